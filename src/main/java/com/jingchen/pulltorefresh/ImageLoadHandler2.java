/*
 * Loads one row's image on the main looper. For message 0 carrying an AdItem with a url, it
 * decodes the cached temp file if there is one and fits gifButton to it. Otherwise it starts a
 * download through the host's fetcher, and GifDownloadCallback finishes the same work. Other
 * message codes and items with a null url are ignored.
 */
package com.jingchen.pulltorefresh;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;

import com.cyvenia.splitmysides.utils.AppUtil;
import com.cyvenia.splitmysides.utils.FileLoader;
import com.cyvenia.splitmysides.model.AdItem;

import pl.droidsonroids.gif.GifDrawable;

class ImageLoadHandler2 extends Handler{
	
	final AvatarViewHolder holder;
	
	ImageLoadHandler2(AvatarViewHolder holder, Looper looper){
		super(looper);
		this.holder = holder;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 0)
		{
		   final AdItem mess = (AdItem) msg.obj;
		   if (mess.url != null) {
				String url = mess.url;
				// filename names the download target, while path is where the cached copy is
				// looked for; both are derived from the url.
				final String filename = FileLoader.fileNameFor(url);
				final String path = FileLoader.tempFilePath(url);
				
				Drawable drawable = null;
				
				if(AppUtil.fileExists(path))
				{			
					// The extension picks the decoder, ignoring case. A GIF that fails to decode
					// leaves drawable null and is only logged.
					if(url.toLowerCase().endsWith(".gif")){
						try {
							drawable = new GifDrawable(path);
						} catch (Exception e) {
							drawable = null;
							e.printStackTrace();
						} 
					}
					else{
						drawable = new BitmapDrawable(BitmapFactory.decodeFile(path));
					}
					if(drawable != null)
					{
						int width = drawable.getIntrinsicWidth();
						int height = drawable.getIntrinsicHeight();
						Log.d("gifview","w = " + width +" " + height);
						
						// Scale images narrower than half the screen up to half the screen width
						if(width < holder.host.screenWidth / 2  && width > 0 && height > 0)
						{
							// As in GifDownloadCallback: with a screen width of 720, a 100x80
							// image scales by 3.6 to 360x288.
							float ratio = (holder.host.screenWidth / 2) / (float)width;
							width = holder.host.screenWidth / 2;
							height = (int)(height * ratio);
						}
						
				        ViewGroup.LayoutParams params = holder.gifButton.getLayoutParams();
				        params.width = width;
				        params.height=height;
				        holder.gifButton.setLayoutParams(params);			
						
						holder.gifButton.setBackgroundDrawable(drawable);
						holder.gifButton.setOnClickListener(new ImageClickListener2(this, mess));
					}
					else
					{
						Log.e("gifview", "decode file faile");
					}
				}
				else
				{
				  // The callback gets this handler and the holder, so its click listener reaches
				  // the host context the same way ImageClickListener2 does.
				  this.holder.host.fetcher.download(url, filename, new GifDownloadCallback(this, mess, holder));
				}
			}
		}
	}
}
