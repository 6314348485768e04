package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.cyvenia.splitmysides.R;

/**
 * Holds a header (R.layout.refresh_head), its one content child (the list) and a footer
 * (R.layout.load_more). Pulling down at the list's top draws the header out, pulling up at its end
 * the footer. topOffset is how far the header is out, bottomOffset (zero or negative) the footer.
 * States: 0 pull, 1 release to refresh, 2 refreshing, 3 release to load more, 4 loading, 5 done.
 */
public class PullToRefreshLayout extends ViewGroup {
	float speed = 8;
	float topOffset = 0;
	float bottomOffset = 0;
	float refreshThreshold;
	float loadMoreThreshold;
	int state = 0;
	boolean touching = false;
	// The arrows, whose flip animation the helpers clear.
	View headerView;
	View footerView;
	TimerScheduler timerScheduler;
	PullListener listener;

	private View refreshView;
	private View loadMoreView;
	private View content;
	private View refreshProgress;
	private View loadMoreProgress;
	private TextView refreshText;
	private TextView loadMoreText;
	private float lastY;

	public PullToRefreshLayout(Context context) {
		this(context, null);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		timerScheduler = new TimerScheduler(this, new PullAnimHandler(this));
		LayoutInflater inflater = LayoutInflater.from(context);
		refreshView = inflater.inflate(R.layout.refresh_head, this, false);
		loadMoreView = inflater.inflate(R.layout.load_more, this, false);
		headerView = refreshView.findViewById(R.id.ptr_arrow);
		refreshProgress = refreshView.findViewById(R.id.ptr_progress);
		refreshText = (TextView) refreshView.findViewById(R.id.ptr_state);
		footerView = loadMoreView.findViewById(R.id.ptr_arrow);
		loadMoreProgress = loadMoreView.findViewById(R.id.ptr_progress);
		loadMoreText = (TextView) loadMoreView.findViewById(R.id.ptr_state);
		// The header or footer is fully out at its own height.
		refreshThreshold = refreshView.getLayoutParams().height;
		loadMoreThreshold = loadMoreView.getLayoutParams().height;
		addView(refreshView);
		addView(loadMoreView);
	}

	public void setOnRefreshListener(PullListener listener) {
		this.listener = listener;
	}

	@Override
	public void onViewAdded(View child) {
		if (child != refreshView && child != loadMoreView) {
			content = child;
		}
	}

	public void setState(int state) {
		this.state = state;
		switch (state) {
		case 0:
			refreshText.setText("下拉刷新");
			loadMoreText.setText("上拉加载更多");
			headerView.clearAnimation();
			footerView.clearAnimation();
			headerView.setVisibility(View.VISIBLE);
			footerView.setVisibility(View.VISIBLE);
			refreshProgress.setVisibility(View.GONE);
			loadMoreProgress.setVisibility(View.GONE);
			break;
		case 1:
			refreshText.setText("释放立即刷新");
			flip(headerView);
			break;
		case 2:
			refreshText.setText("正在刷新");
			headerView.clearAnimation();
			headerView.setVisibility(View.GONE);
			refreshProgress.setVisibility(View.VISIBLE);
			break;
		case 3:
			loadMoreText.setText("释放立即加载");
			flip(footerView);
			break;
		case 4:
			loadMoreText.setText("正在加载");
			footerView.clearAnimation();
			footerView.setVisibility(View.GONE);
			loadMoreProgress.setVisibility(View.VISIBLE);
			break;
		case 5:
			// The result text set by finishRefreshing or finishLoadingMore stays while it hides.
			refreshProgress.setVisibility(View.GONE);
			loadMoreProgress.setVisibility(View.GONE);
			break;
		}
	}

	private void flip(View arrow) {
		RotateAnimation anim = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(100);
		anim.setFillAfter(true);
		arrow.startAnimation(anim);
	}

	/**
	 * Moves the offsets back to zero, one PullAnimHandler step every 5 ms. While refreshing or
	 * loading the header or footer stops at its threshold.
	 */
	public void reset() {
		timerScheduler.scheduleTask(5);
	}

	/**
	 * Opens the header and refreshes, as a pull down would.
	 */
	public void autoRefresh() {
		new SmoothScrollTask(this).execute(20);
	}

	/**
	 * Shows the result (0 success, 1 failure), then closes the header a second later.
	 */
	public void finishRefreshing(int result) {
		refreshProgress.setVisibility(View.GONE);
		refreshText.setText(result == 0 ? "刷新成功" : "刷新失败");
		new HideHeaderHandler(this).sendEmptyMessageDelayed(0, 1000);
	}

	/**
	 * Shows the result (0 success, 1 failure), then closes the footer a second later.
	 */
	public void finishLoadingMore(int result) {
		loadMoreProgress.setVisibility(View.GONE);
		loadMoreText.setText(result == 0 ? "加载成功" : "加载失败");
		new HideFooterHandler(this).sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			touching = true;
			timerScheduler.cancelTask();
			break;
		case MotionEvent.ACTION_MOVE:
			// Half the finger's move, so the pull feels heavier than a scroll.
			float dy = (ev.getY() - lastY) / 2;
			lastY = ev.getY();
			int pullState;
			if (topOffset > 0 || (dy > 0 && bottomOffset == 0 && state != 4
					&& !content.canScrollVertically(-1))) {
				topOffset = Math.max(0, topOffset + dy);
				pullState = topOffset >= refreshThreshold ? 1 : 0;
			} else if (bottomOffset < 0 || (dy < 0 && state != 2
					&& !content.canScrollVertically(1))) {
				bottomOffset = Math.min(0, bottomOffset + dy);
				pullState = -bottomOffset >= loadMoreThreshold ? 3 : 0;
			} else {
				break;
			}
			// Only a pull or done state changes with the distance; refreshing and loading stay.
			if (pullState != state && (state <= 1 || state == 3 || state == 5)) {
				setState(pullState);
			}
			requestLayout();
			// While the header or footer is out the list does not scroll.
			if (topOffset > 0 || bottomOffset < 0) {
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touching = false;
			if (state == 1) {
				setState(2);
				if (listener != null) {
					listener.onRefresh(this);
				}
			} else if (state == 3) {
				setState(4);
				if (listener != null) {
					listener.onLoadMore(this);
				}
			}
			if (topOffset > 0 || bottomOffset < 0) {
				reset();
			}
			break;
		}
		super.dispatchTouchEvent(ev);
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int offset = (int) (topOffset + bottomOffset);
		int contentBottom = offset + content.getMeasuredHeight();
		refreshView.layout(0, offset - refreshView.getMeasuredHeight(),
				refreshView.getMeasuredWidth(), offset);
		content.layout(0, offset, content.getMeasuredWidth(), contentBottom);
		loadMoreView.layout(0, contentBottom, loadMoreView.getMeasuredWidth(),
				contentBottom + loadMoreView.getMeasuredHeight());
	}
}
