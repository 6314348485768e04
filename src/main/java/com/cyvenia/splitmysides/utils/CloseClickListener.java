/*
 * Dismisses whichever picture dialog LinkOpener.picDialog holds when clicked; the field itself
 * stays set.
 */
package com.cyvenia.splitmysides.utils;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        LinkOpener.picDialog.dismiss();
    }
}
