/*
 * Shows a loaded bitmap cropped to a circle, then extracts a palette from the original bitmap
 * asynchronously. PaletteColorCallback uses that palette to tint the music dialog. Null bitmaps
 * are ignored.
 */
package com.cyvenia.splitmysides.utils;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.widget.ImageView;

class ImageViewBitmapCallback implements BitmapCallback {
    private final ImageView imageView;

    ImageViewBitmapCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, String url) {
        if (bitmap != null) {
            imageView.setImageBitmap(BitmapUtils.toCircle(bitmap));
            Palette.generateAsync(bitmap, new PaletteColorCallback(this));
        }
    }

}
