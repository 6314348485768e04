/*
 * Binds RingItem rows into a RecyclerView: each shows its 1-based position, its topic wrapped in
 * << >>, and its time with a fixed suffix, and clicking the row opens the topic through
 * TopicClickListener. The item list is kept by reference, and the constructor also records the
 * handler and screen width.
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
import com.cyvenia.splitmysides.model.RingItem;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicViewHolder>{

    Context context;
    List<RingItem> items;

    private TextView headerView = null;
    private Handler handler = null;
    
    private int screenWidth = 0;

    public TopicAdapter(Context context, Handler h, List<RingItem> items) {
        this.context = context;
        this.items = items;
     
        handler = h;
    	WindowManager wm = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE));
    	
    	DisplayMetrics dm = new DisplayMetrics();
    	wm.getDefaultDisplay().getMetrics(dm);
    	
    	screenWidth = dm.widthPixels;
    }

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return newViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(TopicViewHolder holder, int position) {
		bindItem(holder, position);
	}

	
	public void bindItem(TopicViewHolder holder, int position) {
		final RingItem item = items.get(position);
    
        // The index comes from the position, not the item, so position 0 shows "1" and the number
        // shifts when items move.
        holder.indexView.setText("" + ( position  + 1));
        holder.topicView.setText("<<" + item.topic + ">>");
        holder.timeView.setText(item.time + "秒");
        
        // A new listener on every bind keeps a recycled row's click tied to its current item.
        holder.itemView.setOnClickListener(new TopicClickListener(this, item));
	}
	
	public TopicViewHolder newViewHolder(ViewGroup parent, int viewType) {
        TopicViewHolder holder = new TopicViewHolder(this, View.inflate(context, R.layout
                .list_item_layout3, null));
        holder.itemView.setMinimumWidth(100 * 1024);
        return holder;
	}
}
