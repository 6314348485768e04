/*
 * Binds AdItem rows into a RecyclerView: content as HTML, a number or ad name with an avatar, an
 * optional picture slot sized from half the screen width, and buttons wired to share, open-link,
 * open, favorite and download listeners. Picture loading is deferred: each bind cancels the
 * holder's pending message and posts a fresh one carrying the item. The item list is kept by
 * reference, not copied.
 */
package com.jingchen.pulltorefresh;

import android.support.v7.widget.RecyclerView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvenia.splitmysides.AdManager;
import com.cyvenia.splitmysides.R;
import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.settings.AppSettings;
import com.cyvenia.splitmysides.utils.BitmapUtils;
import com.cyvenia.splitmysides.utils.FileLoader;

import java.util.List;

public class AdAdapter extends RecyclerView.Adapter<AvatarViewHolder>{

    Context context;
    List<AdItem> items;
    Dialog loadingDialog = null;
    TextView tipTextView = null;
	FileLoader imageLoader;
	FileLoader fetcher;
	
    Handler handler = null;
    
    int screenWidth = 0;

    /**
     * Creates the loading dialog up front, so tipTextView is already set when the constructor
     * returns; screenWidth is read once from the default display.
     */
    public AdAdapter(Context context, Handler h, List<AdItem> items, FileLoader loader) {
        this.context = context;
        this.items = items;
        this.imageLoader = loader;
		fetcher = new FileLoader(this.context.getApplicationContext());
		fetcher.setDebug(false);
        
        handler = h;
    	WindowManager wm = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE));
    	
    	DisplayMetrics dm = new DisplayMetrics();
    	wm.getDefaultDisplay().getMetrics(dm);
    	
    	screenWidth = dm.widthPixels;
    	loadingDialog = createLoadingDialog(context, "加载中...");
    }

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return newViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(AvatarViewHolder holder, int position) {
		bindItem(holder, position);
	}
	
    /**
     * Uses only the inner dialog_view layout as the dialog's content at full size, overwrites the
     * tipTextView field as a side effect, and gives the cancel listener this adapter.
     */
    public Dialog createLoadingDialog(Context context, String msg) {  
        // 首先得到整个View   
        final View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);  
        // 获取整个布局   
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);  
        // 提示文字   
        tipTextView = (TextView) v.findViewById(R.id.tipTextView);  
        // 显示文字   
        tipTextView.setText(msg);
        
        // 创建自定义样式的Dialog  
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);  
        loadingDialog.setOnCancelListener(new ProgressCancelListener(this)); 
        // 设置布局   
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(  
                LinearLayout.LayoutParams.MATCH_PARENT,  
                LinearLayout.LayoutParams.MATCH_PARENT)); 
        return loadingDialog;  
  
    } 
	
	public void bindItem(AvatarViewHolder holder, int position) {
		final AdItem item = items.get(position);
        holder.textView.setText(Html.fromHtml(item.content));
            
        holder.textView.setOnLongClickListener(new CopyTextLongClickListener(this, holder));
        // Only rows with bmp react to a click on the whole row; clearing the listener otherwise
        // stops a recycled holder from keeping its previous item's listener.
        if (item.bmp != null)
            holder.itemView.setOnClickListener(new PlayClickListener(this, item));
        else
            holder.itemView.setOnClickListener(null);
        
        
        // Only position 0 can host the ad, and every other row hides adView, since a recycled
        // holder may still have it visible.
        if (position == 0 && AppSettings.adEnabled) {
        			
	        AdManager.getInstance(context).setTextColor(Color.YELLOW);
	        AdManager.getInstance(context).setBackgroundColor(Color.BLACK);
	        holder.adView.setVisibility(View.VISIBLE);
	        AdManager.getInstance(context).showAd(context, holder.adView, 10);
        } else
        	holder.adView.setVisibility(View.GONE);
        
        // qq is unixtime plus the char code of hashId's first letter, e.g. unixtime 1000 and
        // hashId "abc" give 1000 + 97 = 1097; an empty hashId makes charAt throw.
        long qq = item.unixtime + item.hashId.charAt(0);
        holder.speakButton.setOnClickListener(new DownloadClickListener(this, qq, item));

        // Rows without bmp show the number and the launcher icon until the avatar, built from that
        // number at size 100, arrives. It is only fetched while loadPictures.
        if (item.bmp == null) {
        		
	        holder.qqText.setText("" + qq);
	        holder.avatarView.setImageResource(R.drawable.ic_launcher);
	        if (AppSettings.loadPictures) {
	        	String url = "http://q1.qlogo.cn/g?b=qq&nk=" + qq + "&s=100";
	        	imageLoader.loadBitmap(url, true, new ImageLoadCallback2(this, holder));
	        }
	        
        } else {
            holder.qqText.setText(item.adName);
            if (AppSettings.loadPictures) {
            	holder.avatarView.setImageBitmap(BitmapUtils.toCircle(item.bmp));
            }
            
        }

        // Rows without a url show speakButton and no picture slot; with a url the slot becomes a
        // square of half the screen width, e.g. 540 by 540 on a 1080-pixel screen, showing
        // picloading until the picture arrives.
        if (item.url == null || item.url.length() == 0) {
            holder.gifButton.setVisibility(View.GONE);
            holder.speakButton.setVisibility(View.VISIBLE);
        } else {
        		
        	ViewGroup.LayoutParams layout = holder.gifButton.getLayoutParams();
			layout.width = screenWidth / 2;
			layout.height = screenWidth / 2;
			holder.gifButton.setLayoutParams(layout);
			holder.gifButton.setBackgroundResource(R.drawable.picloading);
            holder.gifButton.setVisibility(View.VISIBLE);
	            
            // INVISIBLE rather than GONE keeps the button's space in the row.
            holder.speakButton.setVisibility(View.INVISIBLE);
        }
        
        // Dropping any pending message first means a recycled holder only loads the picture of the
        // item bound last, and clearing the slot's click listener keeps it from acting on the
        // previous item meanwhile.
        holder.handler.removeMessages(0);
        holder.gifButton.setOnClickListener(null);
        
        // The holder's handler loads the picture after a short delay
        Message sendMsg = holder.handler.obtainMessage();
        sendMsg.what = 0;
        sendMsg.obj = item;
        holder.handler.sendMessageDelayed(sendMsg, 500);
        
        // The favorite button is offered only for rows without bmp, so not for rows loadAds builds
        // with an icon.
        if (item.bmp == null)
	        holder.addButton.setVisibility(View.VISIBLE);
        else
	        holder.addButton.setVisibility(View.INVISIBLE);
	        
        holder.qqButton.setOnClickListener(new ShareClickListener(this, item));
        holder.qzoneButton.setOnClickListener(new OpenLinkClickListener(this, item));
        holder.msgButton.setOnClickListener(new OpenClickListener(this, item));
        holder.addButton.setOnClickListener(new FavoriteClickListener(this, item));
	}
	
	public AvatarViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.list_item_layout, null);
    	view.setMinimumWidth(100 * 1024);
        return new AvatarViewHolder(this, view);
	}
}
