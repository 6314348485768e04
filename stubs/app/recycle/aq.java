// Stand-in for the item decoration of an obfuscated recycler-view library (app.recycle).
package app.recycle;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public class aq {

	/** Draw hook, run before the list draws its rows. Draws nothing here. */
	public void a(Canvas c, ad parent) {
	}

	/** Offsets around one row; outRect arrives empty. */
	public void a(Rect outRect, View view, ad parent, be state) {
	}
}
