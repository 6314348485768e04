package com.cyvenia.splitmysides.utils;

import android.support.v7.graphics.Palette;
import android.widget.RelativeLayout;

import com.cyvenia.splitmysides.R;

class PaletteColorCallback implements Palette.PaletteAsyncListener {
    final ImageViewBitmapCallback holder;

    PaletteColorCallback(ImageViewBitmapCallback imageViewBitmapCallback) {
        this.holder = imageViewBitmapCallback;
    }

    @Override
    public void onGenerated(Palette palette) {
        Palette.Swatch swatch = palette.getVibrantSwatch();
        // If the first lookup gives null, the second is tried. If both are null, the background is
        // left unchanged.
        if (swatch == null) {
            swatch = palette.getMutedSwatch();
        }
        if (swatch != null && LinkOpener.musicDialog != null) {
            // Reads the current LinkOpener.musicDialog, so the colour lands on whichever music
            // dialog is open when this runs; with none open, it is not applied.
            RelativeLayout bg = (RelativeLayout) LinkOpener.musicDialog.findViewById(R.id.bg);
            bg.setBackgroundColor(swatch.getRgb());
        }
    }
}
