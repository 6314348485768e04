/*
 * Keeps at most one repeating TimerTickTask on a single Timer that posts to the layout's handler.
 * A new schedule cancels the previous task first, then runs at once and every millis milliseconds
 * after.
 */
package com.jingchen.pulltorefresh;

import android.os.Handler;

import java.util.Timer;

class TimerScheduler {
	final PullToRefreshLayout layout;
	private Handler handler;
	private TimerTickTask task;
	private Timer timer;

	public TimerScheduler(PullToRefreshLayout layout, Handler handler) {
		this.layout = layout;
		this.handler = handler;
		this.timer = new Timer();
	}

	public void cancelTask() {
		if (this.task != null) {
			task.cancel();
			task = null;
		}
	}

	public void scheduleTask(long millis) {
		if (this.task != null) {
			task.cancel();
			task = null;
		}
		this.task = new TimerTickTask(this, this.handler);
		this.timer.schedule(task, 0, millis);
	}
}
