/*
 * Callbacks for a refresh and a load-more, each passed the PullToRefreshLayout involved.
 */
package com.jingchen.pulltorefresh;

/**
 * 刷新加载回调接口
 */
public interface PullListener {
	void onRefresh(PullToRefreshLayout pullToRefreshLayout);
	void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
}
