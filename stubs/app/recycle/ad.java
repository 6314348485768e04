// Stand-in for the list view of an obfuscated recycler-view library (app.recycle): a plain
// ListView whose rows come from an aj adapter. Item decorations' offsets are added to each row's
// own padding when it is bound, and their draw hook runs before the rows are drawn.
package app.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ad extends ListView {
	private final List<aq> decorations = new ArrayList<aq>();
	private final be state = new be();

	public ad(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Rows are spaced by the decorations, not by list dividers.
		setDivider(null);
	}

	/** Adds an item decoration; rows are bound again so its offsets apply. */
	public void a(aq decoration) {
		decorations.add(decoration);
		invalidateViews();
	}

	/** Adapter position of the row holding view (a row view or one inside it), or -1. */
	public int c(View view) {
		for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
			Object tag = ((View) v).getTag();
			if (tag instanceof bh) {
				return ((bh) tag).position;
			}
		}
		return -1;
	}

	/** Sets a just-bound row's padding to its own plus every decoration's offsets. */
	void applyOffsets(bh holder) {
		Rect sum = new Rect();
		Rect r = new Rect();
		for (aq d : decorations) {
			r.setEmpty();
			d.a(r, holder.view, this, state);
			sum.left += r.left;
			sum.top += r.top;
			sum.right += r.right;
			sum.bottom += r.bottom;
		}
		Rect p = holder.padding;
		holder.view.setPadding(p.left + sum.left, p.top + sum.top, p.right + sum.right, p.bottom + sum.bottom);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		for (aq d : decorations) {
			d.a(canvas, this);
		}
		super.dispatchDraw(canvas);
	}
}
