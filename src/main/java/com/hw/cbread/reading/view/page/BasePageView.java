/*
 * A base for the page-turn views. It holds a queue of PageWrapper pages, the touch-tracking fields
 * that subclasses use, and a Handler that runs refresh and release requests one at a time on the
 * thread that built the view. postRefresh sends message 3, which calls the subclass's
 * refreshPages. flushPendingPages puts message 4 at the front of the message queue; it releases
 * every queued page's buffer, empties the queue and invalidates the view. Any other message goes
 * to handleCustomMessage. The gesture callbacks are no-op defaults, and subclasses that read the
 * scheduler during drawing need setScheduler called first.
 */
package com.hw.cbread.reading.view.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.hw.cbread.reading.R;
import com.hw.cbread.reading.controller.PageScheduler;
import com.hw.cbread.reading.view.MeasureTool;
import com.hw.cbread.reading.view.PageDrawUtils;

import java.util.LinkedList;

/**
 * 阅读翻页视图的基类，维护页队列并通过 Handler 处理刷新与回收消息
 */
public abstract class BasePageView extends View implements GestureDetector.OnGestureListener{

	/**
	 * Events a host receives after registering through setOnBookCallBack; bookCallback stays null
	 * until then.
	 */
	public static interface BookCallback {
		public abstract void onCenterClick();

		public abstract void onPageTapLeft();

		public abstract void onPageTapRight();

		public abstract void onChapterStart();

		public abstract void onChapterEnd();
		
		public abstract void onScrollEnd();
	}
	protected GestureDetector gestureDetector;
	/**
	 * Non-moving states are negative and moving is positive; touchState starts at 0, which matches
	 * none of these constants.
	 */
	protected final int TOUCH_NONE = -1;
	protected final int TOUCH_DOWN = -2;
	protected final int TOUCH_CANCEL = -3;
	protected final int TOUCH_MOVE = 1;

    //for touch
    protected int drawState=1;
	protected int touchState=0;
    /**
     * Set in initView from ViewConfiguration's scaled touch slop, the pixel distance a pointer
     * must travel before a move counts as a drag.
     */
    protected int touchSlop=0;
    protected float startX=0, startY=0;
    protected float lastX=0, lastY=0;
    protected boolean isDragging=false;
    protected float moveX=0;
    protected float moveY=0;
    protected float velocityX=0;
    protected float velocityY=0;
    protected Paint paint = null;
    /**
     * Order matters to subclasses: ShadowPageView draws element 1 underneath and the head on top;
     * getFirstPage and getLastPage read the two ends.
     */
    protected LinkedList<PageWrapper> pageQueue = new LinkedList<PageWrapper>(); //页队列，存放PageWrapper对象
    protected PageScheduler scheduler = null; //页调度器全局变量
	protected BookCallback bookCallback = null;  //书籍回调
    protected MeasureTool config = null;
    protected String tipsText ; //tips 文字


    /**
     * The handler field initializer has already run here, and the no-argument Handler binds to the
     * current thread's Looper, so the view must be built on a Looper thread.
     */
    public BasePageView(Context context) {
        super(context);
        tipsText = context.getString(R.string.bookview_tips);
        initView();
    }

    private void initView() {
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
        paint = new Paint();
        paint.setAntiAlias(true);
        config = MeasureTool.getInstance();
        gestureDetector = new GestureDetector(this.getContext(), this);
    }

    /**
     * Returns null for an empty queue rather than throwing.
     */
    public TextPage getFirstPage() {
    	return pageQueue.size() > 0 ? pageQueue.getFirst().getPage() : null;
    }

    public TextPage getLastPage() {
        return pageQueue.size() > 0 ? pageQueue.getLast().getPage() : null;
    }

    /**
     * 通知刷新页面
     */
    public void postRefresh() {
        // The refresh runs later on the handler's thread, and each call queues its own refresh.
        handler.sendEmptyMessage(3);
    }

    /**
     * 通知绘图线程 将所有待绘制页面回收
     */
    public void flushPendingPages() {
        // Because it jumps ahead of any refresh messages already waiting, the flush runs first;
        // the release happens on the handler thread, not in the caller.
        handler.sendMessageAtFrontOfQueue(handler.obtainMessage(4));
    }

    protected void setTouchState(int state) {
        this.touchState = state;
    }

    protected Handler handler= new Handler(){
        @Override
        public void handleMessage(Message message) {
            switch (message.what)
            {
                case 3:
                    refreshPages();
                    break;
                case 4:
                    // poll removes the head on each pass, so the loop ends with an empty queue.
                    while (pageQueue.size() > 0) {
                        releasePage(pageQueue.poll());
                    }
                    // With the queue now empty, the next onDraw of a subclass such as
                    // ShadowPageView draws the tips text.
                    drawState = 0;
                    invalidate();
                    break;
                default:
                    handleCustomMessage(message);
                    break;
            }
        }
    };

    /**
     * 释放页面占用的绘图缓冲
     */
    protected void releasePage(PageWrapper pw) {
        // Null wrappers and wrappers without a page are skipped; TextPage.release returns the
        // page's buffer to PageManager.
        if (pw != null && pw.getPage() != null) {
            pw.getPage().release();
        }
    }

    //重新计算翻页偏移量
    protected abstract int computeOffset(int offset);
    protected abstract void refreshPages();
    protected abstract void handleCustomMessage(Message message);

    /**
     * Empty default; a subclass that supports programmatic turns must override it.
     */
    public void turn( boolean animation, boolean toRight) {
    }
	public void setOnBookCallBack(BookCallback centerClickCallBack) {
		this.bookCallback = centerClickCallBack;
	}
	/**
	 * Each gesture callback returns false or does nothing, so the detector reports events as
	 * unconsumed unless a subclass overrides it.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}


    public void setScheduler(PageScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Fills the background, then centers tipsText at half the canvas height using the header font
     * size and subtitle color; this leaves the shared paint in that state.
     */
    protected void drawTips(Canvas canvas) {
        PageDrawUtils.drawBackground(canvas, paint);
		paint.setTextSize(config.getHeaderFontSize());
		paint.setColor(config.getTheme().subTitleColor);
        PageDrawUtils.drawCenteredText(canvas, tipsText, canvas.getHeight() / 2,
                paint);
    }

    /**
     * Before the first layout pass the measured width is 0, so the screen width from MeasureTool
     * is used instead.
     */
    public int getMyMeasuredWidth() {
        int w = getMeasuredWidth();
        if (w <= 0) {
            w = MeasureTool.getInstance().getScreenWidth();
        }
        return w;
    }

    /**
     * Same fallback for height, using the screen height when the view is unmeasured.
     */
    public int getMyMeasuredHeight() {
        int h = getMeasuredHeight();
        if (h <= 0) {
            h = MeasureTool.getInstance().getScreenHeight();
        }
        return h;
    }
}
