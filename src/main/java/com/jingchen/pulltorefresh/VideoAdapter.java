/*
 * Binds VideoEntry rows into a RecyclerView: description, a publish line of date and time, the
 * length, and a poster that starts PlayerActivity for the entry when clicked. Posters load through
 * the adapter's own FileLoader; each bind shows picloading, tags posterView with the poster url
 * and asks for the bitmap, and PosterCallback applies it only if the tag still matches. The
 * constructor also records the handler and screen width.
 */
package com.jingchen.pulltorefresh;

import android.support.v7.widget.RecyclerView;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvenia.splitmysides.R;
import com.cyvenia.splitmysides.model.VideoEntry;
import com.cyvenia.splitmysides.utils.FileLoader;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder>{

    Context context;
    List<VideoEntry> items;

    private TextView headerView = null;
    private Handler handler = null;
    
    private int screenWidth = 0;

    private FileLoader loader = null;
    
    
    public VideoAdapter(Context context, Handler h, List<VideoEntry> items) {
        this.context = context;
        this.items = items;
     
        handler = h;
    	WindowManager wm = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE));
    	
    	DisplayMetrics dm = new DisplayMetrics();
    	wm.getDefaultDisplay().getMetrics(dm);
    	
    	screenWidth = dm.widthPixels;
    	
        // Created from the application context with debug off; no cache directory is set on it
        // here.
        loader = new FileLoader(context.getApplicationContext());
		loader.setDebug(false);
		
    }

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return newViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(VideoViewHolder holder, int position) {
		bindItem(holder, position);
	}

	public void bindItem(VideoViewHolder holder, int position) {
		final VideoEntry item = items.get(position);
    
        holder.descriptionView.setText(item.description);
        holder.timeView.setText("发布于" + item.date + " " + item.time);
        holder.durationView.setText(item.length);

        holder.posterView.setOnClickListener(new VideoClickListener(this, item));
        holder.posterView.setImageResource(R.drawable.picloading);
        // The tag must be set before loadBitmap: if the row is rebound before the poster arrives,
        // the tag holds the new url and the stale callback's bitmap is dropped.
        holder.posterView.setTag(item.poster);
        
        // The callback compares the loaded url with the poster the row shows now before applying it.
        loader.loadBitmap(item.poster, true, new PosterCallback(this, holder));
        // The row itself gets a click listener that does nothing; only the poster starts playback.
        holder.itemView.setOnClickListener(new NoOpClickListener(this));
        
	}
	
	public VideoViewHolder newViewHolder(ViewGroup parent, int viewType) {
        VideoViewHolder holder = new VideoViewHolder(this, View.inflate(context, R.layout
                .list_item_layout4, null));
        holder.itemView.setMinimumWidth(100 * 1024);
        return holder;
	}
}
