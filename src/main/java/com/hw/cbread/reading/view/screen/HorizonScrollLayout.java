package com.hw.cbread.reading.view.screen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * Lays its children side by side, one screen wide each, and pages between them by drag or by
 * snapToScreen. The reading screen uses it for [help (chapters, bookmarks), reading]; the help
 * view uses it for [chapter list, bookmark list].
 */
public class HorizonScrollLayout extends ViewGroup {

	public interface OnScrollListener {
		void onScreenChanged(int curScreen, int oldScreen);
	}

	public interface OnScrollPositionListener {
		void onScrollPosition(int pageWidth, int pageHeight, int lastScrollX, int curScrollX,
				int lastScrollY, int curScrollY);
	}

	private static final int SNAP_VELOCITY = 600;
	private static final int SNAP_DURATION = 300;

	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int touchSlop;
	private float downX;
	private float lastMotionX;
	private boolean dragging = false;

	private int curScreen = 0;
	private int pendingOldScreen = -1;
	private boolean touchScroll = true;
	private boolean bounceScroll = true;
	private boolean doubleTouchForceScroll = false;

	private Drawable shadow = null;
	private int shadowWidth = 0;
	private boolean shadowRight = true;

	private OnScrollListener scrollListener = null;
	private OnScrollPositionListener positionListener = null;

	private final Runnable settle = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				scrollTo(scroller.getCurrX(), scroller.getCurrY());
				postOnAnimation(this);
			} else {
				scrollTo(scroller.getFinalX(), scroller.getFinalY());
				notifyScreenChanged();
			}
		}
	};

	public HorizonScrollLayout(Context context) {
		this(context, null);
	}

	public HorizonScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context, new DecelerateInterpolator());
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setWillNotDraw(false);
	}

	public void setShadow(Drawable shadow) {
		this.shadow = shadow;
	}

	public void setShadowWidth(int width) {
		this.shadowWidth = width;
	}

	public void setIsShadowRight(boolean right) {
		this.shadowRight = right;
	}

	public void setBounceScroll(boolean bounce) {
		this.bounceScroll = bounce;
	}

	public void setTouchScroll(boolean touchScroll) {
		this.touchScroll = touchScroll;
	}

	public void setDoubleTouchForse2Scroll(boolean force) {
		this.doubleTouchForceScroll = force;
	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.scrollListener = listener;
	}

	public void setOnScrollPositionListenser(OnScrollPositionListener listener) {
		this.positionListener = listener;
	}

	public void setDefaultScreen(int screen) {
		curScreen = screen;
		if (getWidth() > 0) {
			scrollTo(curScreen * getWidth(), 0);
		}
	}

	public int getCurScreen() {
		return curScreen;
	}

	/**
	 * Jumps without animation.
	 */
	public void setToScreen(int screen) {
		screen = clamp(screen);
		int old = curScreen;
		removeCallbacks(settle);
		scroller.forceFinished(true);
		curScreen = screen;
		scrollTo(screen * getWidth(), 0);
		if (old != screen && scrollListener != null) {
			scrollListener.onScreenChanged(screen, old);
		}
	}

	/**
	 * Scrolls to the screen; getCurScreen reports it at once, the listener hears of it when the
	 * scroll ends.
	 */
	public void snapToScreen(int screen) {
		screen = clamp(screen);
		if (pendingOldScreen < 0) {
			pendingOldScreen = curScreen;
		}
		curScreen = screen;
		int dx = screen * getWidth() - getScrollX();
		removeCallbacks(settle);
		if (getWidth() <= 0 || dx == 0) {
			scroller.forceFinished(true);
			scrollTo(screen * getWidth(), 0);
			notifyScreenChanged();
			return;
		}
		scroller.forceFinished(true);
		scroller.startScroll(getScrollX(), 0, dx, 0, SNAP_DURATION);
		postOnAnimation(settle);
	}

	private void notifyScreenChanged() {
		int old = pendingOldScreen;
		pendingOldScreen = -1;
		if (old >= 0 && scrollListener != null) {
			scrollListener.onScreenChanged(curScreen, old);
		}
	}

	private int clamp(int screen) {
		int max = getChildCount() - 1;
		if (screen > max) {
			screen = max;
		}
		return screen < 0 ? 0 : screen;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidthSpec, childHeightSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, height);
		}
		if (scroller.isFinished()) {
			scrollTo(curScreen * width, 0);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (positionListener != null && getWidth() > 0) {
			positionListener.onScrollPosition(getWidth(), getHeight(), oldl, l, oldt, t);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadow == null || shadowWidth <= 0) {
			return;
		}
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (shadowRight && i < count - 1) {
				shadow.setBounds(child.getRight(), 0, child.getRight() + shadowWidth, getHeight());
				shadow.draw(canvas);
			} else if (!shadowRight && i > 0) {
				shadow.setBounds(child.getLeft() - shadowWidth, 0, child.getLeft(), getHeight());
				shadow.draw(canvas);
			}
		}
	}

	private boolean canDrag(MotionEvent ev) {
		return touchScroll || (doubleTouchForceScroll && ev.getPointerCount() >= 2);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = lastMotionX = ev.getX();
				dragging = !scroller.isFinished();
				break;
			case MotionEvent.ACTION_MOVE:
				if (!dragging && canDrag(ev) && Math.abs(ev.getX() - downX) > touchSlop) {
					dragging = true;
					lastMotionX = ev.getX();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				dragging = false;
				break;
			default:
				break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = lastMotionX = ev.getX();
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!dragging && canDrag(ev) && Math.abs(ev.getX() - downX) > touchSlop) {
					dragging = true;
				}
				if (dragging) {
					int delta = (int) (lastMotionX - ev.getX());
					lastMotionX = ev.getX();
					int target = getScrollX() + delta;
					int max = (getChildCount() - 1) * getWidth();
					if (!bounceScroll) {
						target = Math.max(0, Math.min(max, target));
					}
					scrollTo(target, 0);
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					velocityTracker.computeCurrentVelocity(1000);
					float velocity = velocityTracker.getXVelocity();
					int width = Math.max(1, getWidth());
					int target = (getScrollX() + width / 2) / width;
					if (velocity > SNAP_VELOCITY && curScreen > 0) {
						target = curScreen - 1;
					} else if (velocity < -SNAP_VELOCITY && curScreen < getChildCount() - 1) {
						target = curScreen + 1;
					}
					snapToScreen(target);
				}
				dragging = false;
				velocityTracker.recycle();
				velocityTracker = null;
				return true;
			default:
				return true;
		}
	}
}
