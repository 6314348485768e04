/*
 * Finishes a picture download started by ImageLoadHandler: it decodes the file at path into a GIF
 * or bitmap drawable, widens it to half the screen if narrower, and installs it as the holder's
 * gifButton background with a FileClickListener. The ok flag is only logged; decoding is attempted
 * either way.
 */
package com.jingchen.pulltorefresh;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;

import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.utils.DownloadListener2;

import java.io.IOException;
import java.io.RandomAccessFile;

import pl.droidsonroids.gif.GifDrawable;

class ImageLoadCallback implements DownloadListener2 {
    private final AdItem item;
    private final MessageViewHolder holder;
    final ImageLoadHandler handler;
    
    ImageLoadCallback(ImageLoadHandler h, AdItem item, MessageViewHolder holder) {
    	this.handler = h;
    	this.item = item;
    	this.holder = holder;
    }
    @Override
    public void onDownloaded(boolean ok, String path, String url) {
		Log.d("chen", ok + " path = " + path);
		Drawable drawable = null;
			
		// GIF is chosen by the item url's extension, not the downloaded path. IO or
		// resource errors leave drawable null.
		if (item.url.toLowerCase().endsWith(".gif")) {
			try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
				drawable =  new GifDrawable(f.getFD());
			}
			 catch (Resources.NotFoundException e) {
				e.printStackTrace();
				drawable = null;
			} catch (IOException e) {
				drawable = null;
				e.printStackTrace();
			}
		} else {
			drawable = new BitmapDrawable(BitmapFactory.decodeFile(path));
		}
		
		if (drawable != null) {
			int w = drawable.getIntrinsicWidth();
			int h = drawable.getIntrinsicHeight();
			
			Log.d("chen", "w = " + w + " " +  h);
			// Widths below half the screen are scaled up keeping the aspect ratio, e.g. half width
			// 540 and a 270 by 200 image give ratio 2.0 and 540 by 400; wider images and
			// non-positive sizes are used as they are.
			if (w < handler.owner.owner.screenWidth / 2 && w > 0 && h > 0) {
				float ratio = (float) (handler.owner.owner.screenWidth / 2) / w;
				w = handler.owner.owner.screenWidth / 2;
				h = (int) (h * ratio);
			} 
			ViewGroup.LayoutParams layout = holder.gifButton.getLayoutParams();
			layout.width = w;
			layout.height = h;
			holder.gifButton.setLayoutParams(layout);
			holder.gifButton.setBackgroundDrawable(drawable);
			// The click listener is set only after a successful decode, so the slot stays
			// unclickable when decoding fails.
			holder.gifButton.setOnClickListener(new FileClickListener(this, item));
		} else {
			Log.e("chen", "decode file faile");
		}
	}
}
