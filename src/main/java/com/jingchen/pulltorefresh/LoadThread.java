package com.jingchen.pulltorefresh;

import android.os.Looper;

import com.cyvenia.splitmysides.AdManager;
import com.cyvenia.splitmysides.ItemInfo;
import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.model.ApiResponse;
import com.cyvenia.splitmysides.settings.AppSettings;
import com.cyvenia.splitmysides.utils.Logger;
import com.cyvenia.splitmysides.utils.NetHelper;
import com.cyvenia.splitmysides.utils.UrlBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fetches feeds and ads off the main thread, then has the main looper merge them into the
 * loader's items.
 */
class LoadThread extends Thread {
	final DataLoader loader;
	private final boolean refresh;
	private final PullToRefreshLayout layout;
	boolean connected = true;
	
	List<AdItem> results = new ArrayList<AdItem>();
	
	LoadThread(DataLoader loader, boolean refresh, PullToRefreshLayout layout) {
		this.loader = loader;
		this.refresh = refresh;
		this.layout = layout;
	}
	
	private List<AdItem> loadAds() {
		List<AdItem> results = new ArrayList<AdItem>();	
        List itemList = AdManager.getInstance(loader.context).getAdList();
        // At most 5 ads are taken. A null list yields none.
        for (int i = 0 ; itemList != null && i < 5 && i < itemList.size(); i++) {
        	ItemInfo info = (ItemInfo) itemList.get(i);
        	AdItem item = new AdItem();
        	item.bmp = info.getIcon();
        	item.content = "" + info.getDescription() + " " + info.getPath();
        	// Seconds since the epoch.
        	item.unixtime = System.currentTimeMillis() / 1000;
        	item.hashId = info.getName();
        	String[] tags = info.getTags();
        	if (tags != null && tags.length > 0)
        		item.url = info.getTags()[0];
        	
        	item.adName = info.getLabel();
        	
        	results.add(item);
        }
        
        return results;
	}

	private List<AdItem> loadFeed(boolean longText) {
		List<AdItem> results = new ArrayList<AdItem>();	
		
	    final String content = NetHelper.httpGet(UrlBuilder.getRandomJokeUrl(longText));
	    // connected records whether the last fetch returned any content at all.
	    if (content == null)
	    	connected = false;
	    else
	    	connected = true;
	    
	    final ApiResponse response = ApiResponse.parseContent(content);
	    if (response != null && response.result != null 
        		&& response.result.size() > 0) {
	        results.addAll(response.result);
	    } else {
        	Logger.error("MyListener", "parse error");
        }
	    
	    return results;
	}
			
	// Swaps a random element with a time-based one
	private void shuffleItems() {
		// Requires non-empty results, since size is the divisor. v1 and v2 both fall in [0, n).
		// Equal indexes move v2 to the next one, wrapping, e.g. n=5, 3 and 3 becomes 3 and 4. With
		// n=1 the element swaps with itself.
		int v1 = (int) (Math.random() * results.size()) % results.size();
		long v2 = System.currentTimeMillis() % results.size();
		
		if (v1 == v2) {
			v2 = (v1 + 1) % results.size();
		} 
		
		Collections.swap(results, v1, (int) v2);
	}
	
	@Override
	public void run() {
		// Fetch order: text jokes, picture jokes while loadPictures, the same two again, then ads.
		// Shuffling afterwards mixes the ads in.
		results.addAll(loadFeed(true));
		
	    if (AppSettings.loadPictures)
	    	results.addAll(loadFeed(false));
	    
	    results.addAll(loadFeed(true));
	    
	    if (AppSettings.loadPictures)
	    	results.addAll(loadFeed(false));
	    
        if (AppSettings.adEnabled)
        	results.addAll(loadAds());
        
        if (results.size() > 0) {
        	// 2n random swaps, e.g. 10 results get 20 swaps. FavoriteRefreshHandler adds them to
        	// the list on the main thread.
        	for ( int i = 0; i < results.size() * 2; i++)
        		shuffleItems();
        } 
                
    	// Posted on the main looper even when no results arrived, carrying the refresh flag and the
    	// layout.
    	FavoriteRefreshHandler handler = new FavoriteRefreshHandler(this, Looper.getMainLooper(), refresh, layout);
        handler.sendEmptyMessage(0);
	}
}
