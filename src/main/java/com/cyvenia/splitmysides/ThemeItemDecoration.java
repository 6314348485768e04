package com.cyvenia.splitmysides;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import app.recycle.ad;
import app.recycle.aq;
import app.recycle.be;

/**
 * Left and right insets are always 0. padding is the vertical gap, in whatever units the caller
 * passes.
 */
public class ThemeItemDecoration  extends aq {
	
    private int padding;

    public ThemeItemDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void a(Canvas c, ad parent) {
        super.a(c, parent);
    }

	@Override
	public void a(Rect outRect, View view, ad parent,
			be state) {
		// space below every item, and above the first one
		outRect.left = 0;
		outRect.right = 0;
		outRect.bottom = padding;
		
		// top is set only when this check holds; otherwise it keeps the value it arrived with.
		if (parent.c(view) == 0) {
			outRect.top = padding;
		}
	}
}
