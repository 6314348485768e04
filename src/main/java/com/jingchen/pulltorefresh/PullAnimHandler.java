/*
 * One tick of the layout's spring-back, driven by TimerScheduler messages. It shrinks whichever of
 * topOffset or bottomOffset is non-zero, holds it at the threshold while state 2 or 4 is active,
 * and cancels the timer once both offsets are zero.
 */
package com.jingchen.pulltorefresh;

import android.os.Handler;
import android.os.Message;

class PullAnimHandler extends Handler {
	final PullToRefreshLayout layout;

	PullAnimHandler(PullToRefreshLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		// Speed is 8 + 5·tan(π/2 · distance / height). For example, a 1000-pixel layout pulled 500
		// pixels moves 8 + 5·tan(π/4) = 13 pixels per tick, and the speed climbs steeply as the
		// pull nears the full height.
		layout.speed = (float) (8 + 5 * Math.tan(Math.PI / 2
				/ layout.getMeasuredHeight()
				* (layout.topOffset + Math.abs(layout.bottomOffset))));
		if (!layout.touching) {
			if (layout.state == 2
					&& layout.topOffset <= layout.refreshThreshold) {
				layout.topOffset = layout.refreshThreshold;
				layout.timerScheduler.cancelTask();
			} else if (layout.state == 4
					&& -layout.bottomOffset <= layout.loadMoreThreshold) {
				layout.bottomOffset = -layout.loadMoreThreshold;
				layout.timerScheduler.cancelTask();
			}
		}
		if (layout.topOffset > 0) {
			layout.topOffset -= layout.speed;
		} else if (layout.bottomOffset < 0) {
			layout.bottomOffset += layout.speed;
		}
		if (layout.topOffset < 0) {
			layout.topOffset = 0;
			layout.headerView.clearAnimation();
			if (layout.state != 2
					&& layout.state != 4) {
				layout.setState(0);
			}
			layout.timerScheduler.cancelTask();
			layout.requestLayout();
		}
		if (layout.bottomOffset > 0) {
			layout.bottomOffset = 0;
			layout.footerView.clearAnimation();
			if (layout.state != 2
					&& layout.state != 4) {
				layout.setState(0);
			}
			layout.timerScheduler.cancelTask();
			layout.requestLayout();
		}
		layout.requestLayout();
		if (layout.topOffset + Math.abs(layout.bottomOffset) == 0) {
			layout.timerScheduler.cancelTask();
		}
	}
}
