/*
 * Finishes an image load that ImageLoadHandler2 started when the file was not cached. It decodes
 * the downloaded file as a GIF or a bitmap, chosen by the url's extension. It then resizes the
 * row's gifButton to the drawable, sets the drawable as its background and attaches a
 * GifClickListener. When ImageLoadHandler2 builds it, owner.holder and holder are the same
 * AvatarViewHolder, and the screen width comes from that holder's AdAdapter.
 */
package com.jingchen.pulltorefresh;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;

import com.cyvenia.splitmysides.utils.DownloadListener2;
import com.cyvenia.splitmysides.model.AdItem;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;

import pl.droidsonroids.gif.GifDrawable;

class GifDownloadCallback implements DownloadListener2{
	
	private final AdItem message;
	private final AvatarViewHolder holder;
	final ImageLoadHandler2 owner;
	
	GifDownloadCallback(ImageLoadHandler2 owner, final AdItem message, AvatarViewHolder holder)
	{
		this.owner = owner;
		this.message = message;
		this.holder = holder;
	}
	
	@Override
	public void onDownloaded(boolean success, final String path, String url) {
		Log.d("gifview", success + " path = " + path);
		Drawable drawable = null;
		// The success flag is only logged. Decoding is tried on the given path either way, and an
		// IOException leaves drawable null. The file is closed once the GIF is decoded.
		if(message.url.toLowerCase().endsWith(".gif")){		
			try (RandomAccessFile raf = new RandomAccessFile(path , "r")) {
						FileDescriptor fd = raf.getFD();
						drawable = new GifDrawable(fd);
					} catch (Resources.NotFoundException e) {
						drawable = null;
						e.printStackTrace();
					} catch (IOException e) {
						drawable = null;
						e.printStackTrace();
				    }
		}
		else{
			final Bitmap bitmap = BitmapFactory.decodeFile(path);
			// new BitmapDrawable never yields null, so the null check below only catches GIF
			// decode failures.
			drawable = new BitmapDrawable(bitmap);
		}
		if(drawable == null){
		  Log.e("gifview", "decode file faile");
		}
		else{
				int width = drawable.getIntrinsicWidth();
				int height = drawable.getIntrinsicHeight();
				Log.d("gifview","w = " + width +" " + height);
				// Scale images narrower than half the screen up to half the screen width
				if(width < owner.holder.host.screenWidth / 2  && width > 0 && height > 0)
				{
					// Example: a screen width of 1080 gives 540, so a 200x150 image gets ratio 2.7
					// and becomes 540x405. The division by 2 is integer, so an odd screen width
					// rounds down.
					float ratio = (owner.holder.host.screenWidth / 2) / (float)width;
					width = owner.holder.host.screenWidth / 2;
					height = (int)(height * ratio);
				}
		        ViewGroup.LayoutParams params = holder.gifButton.getLayoutParams();
		        // Images at least half the screen wide keep their intrinsic size here.
		        params.width = width;
		        params.height=height;
		        holder.gifButton.setLayoutParams(params);			
				
				holder.gifButton.setBackgroundDrawable(drawable);
				holder.gifButton.setOnClickListener(new GifClickListener(this, message));
			}
	}
}
