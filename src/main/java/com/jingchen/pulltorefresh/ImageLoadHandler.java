/*
 * Runs picture loading for a row on the looper it was given. A message with what 0 carries an
 * AdItem; if a file exists at its url's temp path, the file is decoded here as a GIF (chosen by
 * url extension) or bitmap, widened to half the screen if narrower, and set as the row's gifButton
 * background with an ImageClickListener. Otherwise the url is downloaded under fileName and
 * ImageLoadCallback applies the same steps. Other what values and null urls are ignored.
 */
package com.jingchen.pulltorefresh;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;

import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.utils.AppUtil;
import com.cyvenia.splitmysides.utils.FileLoader;

import pl.droidsonroids.gif.GifDrawable;

class ImageLoadHandler extends Handler {
	
	final MessageViewHolder owner;
	
    ImageLoadHandler(MessageViewHolder owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	@Override
    public void handleMessage(Message msg) {           	
    	switch (msg.what) {
       	
    	case 0:
    		final AdItem item = (AdItem) msg.obj;
        	if (item.url != null ) {
        		final String fileName = FileLoader.fileNameFor(item.url);
        		final String path = FileLoader.tempFilePath(item.url);
        		
				// A local file is decoded directly. Otherwise it is saved as fileName in tempDir
				// and ImageLoadCallback finishes the job.
				if (AppUtil.fileExists(path)) {
        			Drawable drawable = null;
        			if (item.url.toLowerCase().endsWith(".gif")) {
        				// Any exception from the GIF decoder leaves drawable null, which is then
        				// only logged.
        				try {
        					drawable =  new GifDrawable(path);
        				} catch (Exception e) {
        					e.printStackTrace();
        				}
        			} else {
            			Bitmap b = BitmapFactory.decodeFile(path);
            			drawable = new BitmapDrawable(b);
        			}
        			
        			if (drawable != null) {
        				int w = drawable.getIntrinsicWidth();
        				int h = drawable.getIntrinsicHeight();
			
        				Log.d("chen", "w = " + w + " " +  h);
        				// E.g. a 720-pixel screen gives half width 360, so a 120 by 90 image gets
        				// ratio 3.0 and becomes 360 by 270.
        				if (w < owner.owner.screenWidth / 2 && w > 0 && h > 0) {
	        				float ratio = (float) (owner.owner.screenWidth / 2) / w;
        					w = owner.owner.screenWidth / 2;
	        				h = (int) (h * ratio);
	        			} 
	        			ViewGroup.LayoutParams layout = owner.gifButton.getLayoutParams();
	        			layout.width = w;
	        			layout.height = h;
	        			owner.gifButton.setLayoutParams(layout);
        				owner.gifButton.setBackgroundDrawable(drawable);
            			owner.gifButton.setOnClickListener(new ImageClickListener(this, item));
	        		} else {
	        			Log.e("chen", "decode file faile");
	        		}
        		} else {
        			// The callback keeps this handler and the same holder, so the downloaded
        			// picture lands in the row that asked for it.
        			owner.owner.downloader.download(item.url, fileName, new ImageLoadCallback(this, item, owner));
        		}
        	} 
    		break;
    	}
	}
}
