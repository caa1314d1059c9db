package com.hw.cbread.reading.view.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.hw.cbread.reading.data.TextLine;

import java.util.List;

/**
 * Pages one under the other, scrolled by drag ("上下滑屏"). The queue holds the pages in view from
 * the top; the first one is drawn at its offsetY, the others below it one page height apart.
 */
public class VerticalPageView extends BasePageView {

	private boolean edgeNotified;

	public VerticalPageView(Context context) {
		super(context);
	}

	/**
	 * The first page never comes down past the top of the view.
	 */
	@Override
	protected int computeOffset(int offset) {
		return offset > 0 ? 0 : offset;
	}

	@Override
	protected void refreshPages() {
		if (scheduler != null && pageQueue.size() == 0 && scheduler.hasLoadedPages()) {
			TextPage page = scheduler.getNextPage(null);
			if (page != null) {
				pageQueue.add(new PageWrapper(page, getMyMeasuredWidth(), getMyMeasuredHeight()));
				drawState = 1;
			}
		}
		fillBelow();
		invalidate();
	}

	@Override
	protected void handleCustomMessage(Message message) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (pageQueue.size() == 0) {
			drawTips(canvas);
			return;
		}
		float y = pageQueue.getFirst().getOffsetY();
		for (PageWrapper pw : pageQueue) {
			Bitmap bitmap = pw.getPage().getPageBitmap();
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, 0, y, paint);
			}
			y += pw.getHeight();
		}
	}

	/**
	 * Moves the pages up (negative dy) or down; pages leaving the view give back their buffers, the
	 * next and previous pages come in as room opens. Returns whether anything moved.
	 */
	protected boolean scrollPages(float dy) {
		if (pageQueue.size() == 0 || scheduler == null || scheduler.getState() != 3) {
			return false;
		}
		PageWrapper first = pageQueue.getFirst();
		float offset = first.getOffsetY() + dy;
		while (offset > 0) {
			TextPage current = pageQueue.getFirst().getPage();
			if (!scheduler.hasPrePage(current)) {
				break;
			}
			TextPage prev = scheduler.getPrePage(current);
			if (prev == null) {
				break;
			}
			PageWrapper pw = new PageWrapper(prev, getMyMeasuredWidth(), getMyMeasuredHeight());
			offset -= pw.getHeight();
			pageQueue.addFirst(pw);
		}
		float firstOffset = first.getOffsetY();
		pageQueue.getFirst().setOffsetY(computeOffset((int) offset));
		while (pageQueue.size() > 1 && pageQueue.getFirst().getOffsetY() + pageQueue.getFirst().getHeight() <= 0) {
			PageWrapper gone = pageQueue.removeFirst();
			pageQueue.getFirst().setOffsetY(gone.getOffsetY() + gone.getHeight());
			releasePage(gone);
		}
		while (pageQueue.size() > 1 && bottomGap() + pageQueue.getLast().getHeight() <= 0) {
			releasePage(pageQueue.removeLast());
		}
		fillBelow();
		if (bottomGap() > 0) {
			PageWrapper top = pageQueue.getFirst();
			top.setOffsetY(computeOffset((int) (top.getOffsetY() + bottomGap())));
		}
		invalidate();
		return pageQueue.getFirst() != first || pageQueue.getFirst().getOffsetY() != firstOffset;
	}

	/**
	 * How far the last page's bottom sits above the bottom of the view.
	 */
	private float bottomGap() {
		float bottom = pageQueue.getFirst().getOffsetY();
		for (PageWrapper pw : pageQueue) {
			bottom += pw.getHeight();
		}
		return getMyMeasuredHeight() - bottom;
	}

	private void fillBelow() {
		if (pageQueue.size() == 0 || scheduler == null || scheduler.getState() != 3) {
			return;
		}
		while (bottomGap() > 0) {
			TextPage last = pageQueue.getLast().getPage();
			if (!scheduler.hasNextPage(last)) {
				break;
			}
			TextPage next = scheduler.getNextPage(last);
			if (next == null) {
				break;
			}
			pageQueue.add(new PageWrapper(next, getMyMeasuredWidth(), getMyMeasuredHeight()));
		}
	}

	/**
	 * Scrolls one page; at the top of the first page or the end of the last one the host hears of
	 * it as with the horizontal views. Like theirs, a turn asked from another thread runs on the
	 * view's own.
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
		int height = getMyMeasuredHeight();
		boolean moved = scrollPages(toRight ? -height : height);
		if (!moved && bookCallback != null) {
			if (toRight) {
				bookCallback.onCenterClick();
			} else {
				bookCallback.onPageTapRight();
			}
		} else if (bookCallback != null) {
			bookCallback.onChapterEnd();
			bookCallback.onScrollEnd();
		}
	}

	/**
	 * The first line whose top is in view.
	 */
	public TextLine getFirstVisiableLine() {
		float pageTop = pageQueue.size() > 0 ? pageQueue.getFirst().getOffsetY() : 0;
		for (PageWrapper pw : pageQueue) {
			TextPage page = pw.getPage();
			List<TextLine> lines = page.getLines();
			for (TextLine line : lines) {
				if (pageTop + page.toLocalY(line.y) >= 0) {
					return line;
				}
			}
			pageTop += pw.getHeight();
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int height = getMyMeasuredHeight();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startX = lastX = event.getX();
				startY = lastY = event.getY();
				isDragging = false;
				edgeNotified = false;
				setTouchState(TOUCH_DOWN);
				return true;
			case MotionEvent.ACTION_MOVE:
				moveY = event.getY() - startY;
				if (!isDragging && Math.abs(moveY) > touchSlop) {
					isDragging = true;
					setTouchState(TOUCH_MOVE);
					if (bookCallback != null) {
						bookCallback.onChapterEnd();
					}
				}
				if (isDragging) {
					if (scrollPages(event.getY() - lastY)) {
						edgeNotified = false;
					} else if (bookCallback != null && !edgeNotified) {
						if (event.getY() < lastY) {
							edgeNotified = true;
							bookCallback.onCenterClick();
						} else if (event.getY() > lastY) {
							edgeNotified = true;
							bookCallback.onPageTapRight();
						}
					}
				}
				lastX = event.getX();
				lastY = event.getY();
				return true;
			case MotionEvent.ACTION_UP:
				if (isDragging) {
					if (bookCallback != null) {
						bookCallback.onScrollEnd();
					}
				} else if (event.getY() < height / 3f) {
					turn(false, false);
				} else if (event.getY() > height * 2 / 3f) {
					turn(false, true);
				} else if (bookCallback != null) {
					bookCallback.onChapterStart();
				}
				isDragging = false;
				setTouchState(TOUCH_NONE);
				return true;
			default:
				isDragging = false;
				setTouchState(TOUCH_CANCEL);
				return true;
		}
	}
}
