/*
 * Spacing for RecyclerView rows: no side insets, and drawing is left to the default.
 */
package com.cyvenia.splitmysides;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import android.support.v7.widget.RecyclerView;

public class ThemeItemDecoration  extends RecyclerView.ItemDecoration {
	
    private int padding;

    public ThemeItemDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        super.onDraw(c, parent);
    }

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		// space below every item, and above the first one
		outRect.left = 0;
		outRect.right = 0;
		outRect.bottom = padding;
		
		// getChildAdapterPosition gives NO_POSITION (-1) for a view no longer in the adapter, so
		// such a view gets no top gap.
		if (parent.getChildAdapterPosition(view) == 0) {
			outRect.top = padding;
		}
	}
}
