/*
 * Handler that puts the layout into state 5 and then resets it whenever a message arrives.
 */
package com.jingchen.pulltorefresh;

import android.os.Handler;
import android.os.Message;

class HideHeaderHandler extends Handler {
	final PullToRefreshLayout layout;

	HideHeaderHandler(PullToRefreshLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		layout.setState(5);
		layout.reset();
	}
}
