/*
 * Runs on the UI thread after FetchContentTask. Non-empty content starts a ContentLoader for the
 * task's URL plus the shared query parameters; empty content calls onNoResult when a result
 * listener is set.
 */
package com.cyvenia.splitmysides;

import com.cyvenia.splitmysides.utils.AppUtil;

class ShowResultRunnable implements Runnable {
	final FetchContentTask	owner;
	final String			content;

	ShowResultRunnable(FetchContentTask fetchContentTask, String content) {
		owner = fetchContentTask;
		this.content = content;
	}

	@Override
	public void run() {
		if (!AppUtil.isEmpty(content)) {
			new ContentLoader(
					owner.context, owner.url + AdManager.queryParams, owner.layout, owner.callback).load();
		} else if (owner.outer.resultListener != null)
			owner.outer.resultListener.onNoResult();
	}

}
