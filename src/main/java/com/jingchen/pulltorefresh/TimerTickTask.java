/*
 * Runs on the Timer thread and only sends an empty message, so each tick is handled on the
 * handler's thread.
 */
package com.jingchen.pulltorefresh;

import android.os.Handler;

import java.util.TimerTask;

class TimerTickTask extends TimerTask {
	final TimerScheduler owner;
	private Handler handler;

	public TimerTickTask(TimerScheduler owner, Handler handler) {
		super();
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.obtainMessage().sendToTarget();
	}
}
