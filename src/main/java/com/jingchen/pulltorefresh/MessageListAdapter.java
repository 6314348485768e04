/*
 * Binds a list of AdItem rows to MessageViewHolder views and holds the state their listeners
 * share: a context the listeners cast to Activity, the item list, a download loader, a loading
 * dialog with its tip text, and a handler supplied by the caller. Listeners post message 0 to that
 * handler after forwarding, sharing or sending an SMS, and message 1 when a share download fails.
 * Each bind also posts a delayed message to the holder's own handler to load the row's image.
 */
package com.jingchen.pulltorefresh;

import android.support.v7.widget.RecyclerView;

import android.app.Dialog;
import android.content.Context;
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

import com.cyvenia.splitmysides.R;
import com.cyvenia.splitmysides.utils.FileLoader;
import com.cyvenia.splitmysides.model.AdItem;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter {
	Context context;
	List<AdItem> messages;
	FileLoader fileLoader;
	FileLoader downloader;
	Dialog loadingDialog = null;
	TextView tipView  = null;
	
	/**
	 * Owned by the caller; listeners only post message codes 0 and 1 to it.
	 */
	Handler handler =null;
	
	public  MessageListAdapter (Context context, Handler handler,  List<AdItem> messages,FileLoader fileLoader) {
		this.context = context;
		this.messages = messages;
		this.fileLoader = fileLoader;
		this.handler = handler;
		
		// A separate loader with its log line off serves share downloads, apart from the
		// fileLoader passed in.
		downloader = new FileLoader(context.getApplicationContext());
		downloader.setDebug(false);
		// Built once and shared by every row's ShareClickListener2; this call also sets tipView.
		loadingDialog=createLoadingDialog(context, "加载中...");
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
	}
	
	/**
	 * Field initializers run before the constructor body whatever their position in the class, so
	 * this 0 does not overwrite the width set above.
	 */
	int screenWidth = 0;



	@Override
	public int getItemCount() {
		return messages.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		 return newViewHolder(parent, viewType);
	}
	
	public Dialog createLoadingDialog(Context context, String msg) {  

        LayoutInflater inflater = LayoutInflater.from(context);  
        View v = inflater.inflate(R.layout.loading_dialog, null); 
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view); 
        tipView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        tipView.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setOnCancelListener(new CancelDialogListener(this));
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;

    } 

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// The cast holds because onCreateViewHolder always builds a MessageViewHolder.
		bindItem((MessageViewHolder) viewHolder,  position);
	}

	public void bindItem(final MessageViewHolder viewHolder,
			int position) {

		AdItem message = messages.get(position);
		viewHolder.textView.setText(Html.fromHtml(message.content));
		
		viewHolder.timeView.setText("收藏于" + message.updatetime);
		
		viewHolder.textView.setOnLongClickListener(new CopyLongClickListener(this, viewHolder));
		viewHolder.speakButton.setOnClickListener(new ShareClickListener2(this, message));
	

		// INVISIBLE keeps the speak button's space in the row, while GONE removes the image button
		// from the layout.
		if (message.url != null && message.url.length() != 0) {
			viewHolder.gifButton.setVisibility(View.VISIBLE);
			viewHolder.speakButton.setVisibility(View.INVISIBLE);
		}
		else {
			viewHolder.gifButton.setVisibility(View.GONE);
			viewHolder.speakButton.setVisibility(View.VISIBLE);
		}

		// A recycled holder may still have a pending load for its previous item. Cancelling it and
		// clearing the click listener keeps the old image or tap action from landing on this row.
		viewHolder.handler.removeMessages(0);
		viewHolder.gifButton.setOnClickListener(null);

		// Load the item's image shortly after binding
		Message msg = viewHolder.handler.obtainMessage();
		msg.what = 0;
		msg.obj = message;
		// Because of the removeMessages call above, a row bound again within 500 ms runs only the
		// latest load.
		viewHolder.handler.sendMessageDelayed(msg, 500);

		viewHolder.qqButton.setOnClickListener(new ForwardClickListener(this, message));
		viewHolder.qzoneButton.setOnClickListener(new ContentDownloadClickListener(this, message));
		viewHolder.msgButton.setOnClickListener(new ValidateClickListener(this, message));
		viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, message));

	}

	public MessageViewHolder newViewHolder(ViewGroup parent, int viewType) {
		View v = View.inflate(context, R.layout.list_item_layout2, null);
		v.setMinimumWidth(100 * 1024);
		return new MessageViewHolder(this,  v);
	}

}
