/*
 * Feeds a pull-to-refresh list: each refresh or load-more gesture starts a new LoadThread that
 * reads this loader's context, with refresh true or false and the gesture's layout. items starts
 * empty and is where results are merged; imageLoader caches into the app's cache directory.
 */
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.os.Handler;

import android.support.v7.widget.RecyclerView;

import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.utils.FileLoader;

import java.util.ArrayList;
import java.util.List;

public class DataLoader implements PullListener {
	Context context = null;
	Handler handler = null;
	RecyclerView listView = null;
	AdAdapter adapter = null;
	List<AdItem> items = new ArrayList<AdItem>();
	FileLoader imageLoader = null;
    private  PullToRefreshLayout refreshLayout;

    public DataLoader(Context context, Handler h, RecyclerView listView, PullToRefreshLayout parentLayout) {
        this.context = context;
        handler = h;        
        this.listView = listView;
        this.refreshLayout = parentLayout;
        imageLoader = new FileLoader(this.context.getApplicationContext());
    	imageLoader.setDebug(false);
    	imageLoader.setCacheDir(this.context.getCacheDir().getAbsolutePath());
    }

    private void startLoad(final PullToRefreshLayout layout, boolean refresh) {
    	new LoadThread(this, refresh, layout).start();
    }
        
    public void refreshIfEmpty() {
    		// Only an empty list triggers autoRefresh, so calling this once data has arrived does
    		// nothing.
    		if (items.size() == 0) {
            		refreshLayout.autoRefresh();
    		}
    }
    
	@Override
	public void onRefresh(final PullToRefreshLayout srl) {
    		// A refresh has the list cleared before the new items are added.
    		startLoad(srl, true);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout srl) {
	    	// Passes false, so the existing items are not cleared before the new ones are added.
	    	startLoad(srl, false);
	}
}
