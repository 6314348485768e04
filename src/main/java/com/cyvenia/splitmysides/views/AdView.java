package com.cyvenia.splitmysides.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The container an ad is placed in (the adtop bar and a joke row's ad slot).
 */
public class AdView extends LinearLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
