/*
 * Back button handler for the settings screen; a tap finishes the activity it holds.
 */
package com.cyvenia.splitmysides;

import android.view.View;

class SetBackClickListener implements View.OnClickListener {
    final SetActivity activity;

    SetBackClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	activity.finish();
    }
}
