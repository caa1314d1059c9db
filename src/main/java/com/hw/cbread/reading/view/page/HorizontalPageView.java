package com.hw.cbread.reading.view.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

/**
 * Pages side by side: a turn slides the current page out and the next one in with it ("水平滑屏").
 * While a turn is under way the queue holds two pages and its first one is the moving one: the
 * current page for a turn forward, the previous page for a turn back. At rest it holds only the
 * page on screen.
 */
public class HorizontalPageView extends BasePageView {

	private static final int MSG_ANIMATE = 5;
	private static final int FRAME_DELAY = 16;
	private static final int FRAMES_PER_TURN = 6;

	protected boolean turning = false;
	protected boolean turnNext = true;
	protected boolean turnComplete = true;
	protected boolean neighbourReady = false;

	public HorizontalPageView(Context context) {
		super(context);
	}

	/**
	 * The moving page stays between one page width to the left and its resting place.
	 */
	@Override
	protected int computeOffset(int offset) {
		int width = getMyMeasuredWidth();
		if (offset > 0) {
			return 0;
		}
		return offset < -width ? -width : offset;
	}

	/**
	 * An empty queue takes the page the scheduler opened at; otherwise the page on screen stays.
	 */
	@Override
	protected void refreshPages() {
		if (scheduler != null && pageQueue.size() == 0 && scheduler.hasLoadedPages()) {
			TextPage page = scheduler.getNextPage(null);
			if (page != null) {
				pageQueue.add(new PageWrapper(page, getMyMeasuredWidth(), getMyMeasuredHeight()));
				drawState = 1;
			}
		}
		invalidate();
	}

	@Override
	protected void handleCustomMessage(Message message) {
		if (message.what == MSG_ANIMATE && turning) {
			stepTurn();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (pageQueue.size() == 0) {
			drawTips(canvas);
			return;
		}
		PageWrapper first = pageQueue.getFirst();
		drawPage(canvas, first, first.getOffsetX());
		if (pageQueue.size() > 1) {
			drawPage(canvas, pageQueue.get(1), first.getRightX());
		}
	}

	private void drawPage(Canvas canvas, PageWrapper pw, float x) {
		Bitmap bitmap = pw.getPage().getPageBitmap();
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, x, 0, paint);
		}
	}

	/**
	 * toRight turns forward. Without a page that way the host hears of it: past the last page
	 * through onCenterClick, before the first through onPageTapRight. Called from another thread
	 * (the scheduler's, when a chapter jump lands), the turn runs on the view's own.
	 */
	@Override
	public void turn(final boolean animation, final boolean toRight) {
		if (Looper.myLooper() != handler.getLooper()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					turn(animation, toRight);
				}
			});
			return;
		}
		if (turning) {
			finishTurn();
		}
		if (pageQueue.size() == 0) {
			return;
		}
		if (!takeNeighbour(toRight)) {
			reachEnd(toRight);
			return;
		}
		if (bookCallback != null) {
			bookCallback.onChapterEnd();
		}
		turnComplete = true;
		if (animation) {
			startTurn();
		} else {
			finishTurn();
		}
	}

	private void reachEnd(boolean forward) {
		if (bookCallback == null) {
			return;
		}
		if (forward) {
			bookCallback.onCenterClick();
		} else {
			bookCallback.onPageTapRight();
		}
	}

	/**
	 * Puts the page before or after the one on screen into the queue, ready to move.
	 */
	protected boolean takeNeighbour(boolean forward) {
		if (scheduler == null || scheduler.getState() != 3 || pageQueue.size() != 1) {
			return false;
		}
		TextPage current = pageQueue.getFirst().getPage();
		int width = getMyMeasuredWidth();
		int height = getMyMeasuredHeight();
		turnNext = forward;
		if (forward) {
			if (!scheduler.hasNextPage(current)) {
				return false;
			}
			TextPage next = scheduler.getNextPage(current);
			if (next == null) {
				return false;
			}
			pageQueue.getFirst().setOffsetX(0);
			pageQueue.add(new PageWrapper(next, width, height));
		} else {
			if (!scheduler.hasPrePage(current)) {
				return false;
			}
			TextPage prev = scheduler.getPrePage(current);
			if (prev == null) {
				return false;
			}
			PageWrapper pw = new PageWrapper(prev, width, height);
			pw.setOffsetX(-width);
			pageQueue.addFirst(pw);
		}
		return true;
	}

	private void startTurn() {
		turning = true;
		handler.removeMessages(MSG_ANIMATE);
		handler.sendEmptyMessage(MSG_ANIMATE);
	}

	private void stepTurn() {
		if (pageQueue.size() < 2) {
			turning = false;
			return;
		}
		int width = getMyMeasuredWidth();
		PageWrapper first = pageQueue.getFirst();
		float target = (turnNext == turnComplete) ? -width : 0;
		float step = (float) width / FRAMES_PER_TURN;
		float offset = first.getOffsetX();
		if (Math.abs(target - offset) <= step) {
			finishTurn();
			return;
		}
		first.setOffsetX(computeOffset((int) (offset + (target > offset ? step : -step))));
		invalidate();
		handler.sendEmptyMessageDelayed(MSG_ANIMATE, FRAME_DELAY);
	}

	/**
	 * Leaves the queue with the page the turn ended on; the other one gives back its buffer.
	 */
	protected void finishTurn() {
		turning = false;
		handler.removeMessages(MSG_ANIMATE);
		if (pageQueue.size() < 2) {
			return;
		}
		PageWrapper first = pageQueue.get(0);
		PageWrapper second = pageQueue.get(1);
		boolean keepSecond = turnNext == turnComplete;
		PageWrapper keep = keepSecond ? second : first;
		PageWrapper drop = keepSecond ? first : second;
		pageQueue.clear();
		keep.setOffsetX(0);
		pageQueue.add(keep);
		releasePage(drop);
		invalidate();
		if (turnComplete && bookCallback != null) {
			bookCallback.onScrollEnd();
		}
	}

	/**
	 * A tap on the left third turns back, on the right third forward, in the middle it asks for the
	 * menu. A drag moves the page with the finger and, let go past a sixth of the width, turns.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int width = getMyMeasuredWidth();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				if (turning) {
					finishTurn();
				}
				startX = lastX = event.getX();
				startY = lastY = event.getY();
				isDragging = false;
				neighbourReady = false;
				setTouchState(TOUCH_DOWN);
				return true;
			case MotionEvent.ACTION_MOVE:
				moveX = event.getX() - startX;
				if (!isDragging && Math.abs(moveX) > touchSlop) {
					isDragging = true;
					setTouchState(TOUCH_MOVE);
					neighbourReady = pageQueue.size() == 1 && takeNeighbour(moveX < 0);
					if (neighbourReady && bookCallback != null) {
						bookCallback.onChapterEnd();
					}
				}
				if (isDragging && neighbourReady) {
					float offset = turnNext ? Math.min(0, moveX) : -width + Math.max(0, moveX);
					pageQueue.getFirst().setOffsetX(computeOffset((int) offset));
					invalidate();
				}
				lastX = event.getX();
				lastY = event.getY();
				return true;
			case MotionEvent.ACTION_UP:
				if (isDragging) {
					if (neighbourReady) {
						moveX = event.getX() - startX;
						turnComplete = Math.abs(moveX) > width / 6f && (moveX < 0) == turnNext;
						startTurn();
					} else {
						reachEnd(moveX < 0);
					}
				} else {
					tap(event.getX(), width);
				}
				isDragging = false;
				setTouchState(TOUCH_NONE);
				return true;
			case MotionEvent.ACTION_CANCEL:
				if (isDragging && neighbourReady) {
					turnComplete = false;
					startTurn();
				}
				isDragging = false;
				setTouchState(TOUCH_CANCEL);
				return true;
			default:
				return true;
		}
	}

	private void tap(float x, int width) {
		if (x < width / 3f) {
			turn(true, false);
		} else if (x > width * 2 / 3f) {
			turn(true, true);
		} else if (bookCallback != null) {
			bookCallback.onChapterStart();
		}
	}
}
