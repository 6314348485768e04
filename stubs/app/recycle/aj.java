// Stand-in for the adapter of an obfuscated recycler-view library (app.recycle): a BaseAdapter
// that creates a holder per row view (kept in the view's tag), binds it, and lets the ad list
// apply its decorations. The notify methods refresh the whole list.
package app.recycle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class aj<VH extends bh> extends BaseAdapter {

	/** Row count. */
	public abstract int a();

	/** Creates a holder for a new row view. */
	public abstract VH a(ViewGroup parent, int viewType);

	/** Binds the item at position to holder. */
	public abstract void a(VH holder, int position);

	public void notifyInserted(int start, int count) {
		notifyDataSetChanged();
	}

	public void notifyRemoved(int start, int count) {
		notifyDataSetChanged();
	}

	/** One row at position was removed. */
	public void c(int position) {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return a();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup parent) {
		VH holder = convertView == null ? a(parent, 0) : (VH) convertView.getTag();
		holder.view.setTag(holder);
		holder.position = position;
		a(holder, position);
		if (parent instanceof ad) {
			((ad) parent).applyOffsets(holder);
		}
		return holder.view;
	}
}
