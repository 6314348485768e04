// Stand-in for the row holder of an obfuscated recycler-view library (app.recycle): keeps the
// row view, the position it was last bound to, and the view's own padding.
package app.recycle;

import android.graphics.Rect;
import android.view.View;

public class bh {
	final View view;
	final Rect padding;
	int position = -1;

	public bh(View itemView) {
		view = itemView;
		padding = new Rect(itemView.getPaddingLeft(), itemView.getPaddingTop(),
				itemView.getPaddingRight(), itemView.getPaddingBottom());
	}
}
