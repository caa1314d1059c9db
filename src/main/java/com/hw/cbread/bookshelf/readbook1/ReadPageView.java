/*
 * Shows the current page bitmap and animates turns to the neighbouring page in one of three
 * styles, chosen by the stored turnAnimation string. handleTouch turns drags and taps into turns.
 * It asks PageFactory to move a page and draws the target into nextBitmap through prepareNextPage,
 * or asks the ReadBookActivity to change chapter at the first or last page. A Scroller moves the
 * view's scroll position, and computeScroll then resets the turn flags and makes the target page
 * current. setFactory must be called before any touch or flip, because pageFactory is used without
 * a null check outside onDraw.
 */
package com.hw.cbread.bookshelf.readbook1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.hw.cbread.utils.AppLog;
import com.hw.cbread.utils.AppUtils;

import java.io.IOException;

/**
 * 书页动画视图
 */
@SuppressLint("WrongCall")
public class ReadPageView extends View {

    /**
     * Target page of the current turn. Null means no turn is prepared, which gates the factory
     * moves and the drawing in prepareNextPage.
     */
    private Bitmap nextBitmap;
    public Canvas currentCanvas;
    public Canvas nextCanvas;
    private Bitmap pageBitmap;
    private PageFactory pageFactory;

    /**
     * Scroll x where the last turn ended. The resting page is drawn here so that it lies under the
     * viewport. On a 480-wide screen, each next turn moves it 0, 480, 960 and so on, and each
     * previous turn subtracts 480.
     */
    private int pageOffsetX;
    /**
     * Finger x minus touchDownX during the current drag. Positive means a rightward drag, which
     * turns to the previous page.
     */
    private int dragDeltaX;
    public boolean isTurningToNext;
    public boolean isTurningToPrev;
    public boolean isAnimating;
    /**
     * Set once a drag has prepared a turn, so that ACTION_UP finishes it with an animation instead
     * of treating the gesture as a tap.
     */
    public boolean hasPendingTurn;
    public Scroller scroller = null;
    public int animDuration = 1000;
    /**
     * Reset on each ACTION_DOWN and cleared after one chapter request, so a single gesture asks
     * the activity to change chapter at most once.
     */
    public boolean canRequestTurn;
    public int edgeSize = 60;
    private SharedPreferences preferences;
    /** 按下时的X坐标 */
    private float touchDownX;
    /** 滑动阈值（像素） */
    private int touchSlop = 10;
    private ReadBookActivity activity;
    /**
     * Turn style read from and saved to the "trun_anim" preference. onDraw matches "sploce" and
     * "slice", and treats any other value as the default style.
     */
    public String turnAnimation;
    private int screenWidth;
    private int screenHeight;
    private boolean showMark = false;
    private boolean showNextMark = false;
    /**
     * Still 0 when the constructors read it, so screenHeight equals the stored height.
     */
    private float offsetY = 0;

    /**
     * The context must be a ReadBookActivity, because it is cast to one. The page bitmap size
     * comes from the stored screenWidth and screenHeight preferences, with 480 x 800 as defaults.
     */
    public ReadPageView(Context context) {
        super(context);
        activity = (ReadBookActivity) context;
        this.scroller = new Scroller(activity);
        preferences = context.getSharedPreferences("cbread_preferences",
                Context.MODE_PRIVATE);
        turnAnimation = preferences.getString("trun_anim", "turn");
        screenWidth = preferences.getInt("screenWidth", 480);
        int screenh = preferences.getInt("screenHeight", 800);
        screenHeight = screenh - (int) offsetY;
        pageBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
                Bitmap.Config.RGB_565);
        currentCanvas = new Canvas(pageBitmap);
        // Screens 240 px wide or less use 50 instead of 60, and both values are passed through
        // AppUtils.dip2px.
        if (screenWidth <= 240){
        edgeSize = 50;
        }
        edgeSize = AppUtils.dip2px(context, edgeSize);
    }

    /**
     * Same setup as the one-argument constructor, for inflation from a layout.
     */
    public ReadPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (ReadBookActivity) context;
        this.scroller = new Scroller(activity);
        preferences = context.getSharedPreferences("cbread_preferences",
                Context.MODE_PRIVATE);
        turnAnimation = preferences.getString("trun_anim", "turn");
        screenWidth = preferences.getInt("screenWidth", 480);
        int screenh = preferences.getInt("screenHeight", 800);
        screenHeight = screenh - (int) offsetY;
        pageBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
                Bitmap.Config.RGB_565);
        currentCanvas = new Canvas(pageBitmap);
        if (screenWidth <= 240){
            edgeSize = 50;
        }
        edgeSize = AppUtils.dip2px(context, edgeSize);
    }

    /**
     * Cuts a running turn short: it jumps to the scroller's current x, records that as the resting
     * offset, and makes any prepared target page the current one.
     */
    public void finishAnimation() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();

            scrollTo(scroller.getCurrX(), 0);

            pageOffsetX = scroller.getCurrX();
            dragDeltaX = 0;
        }
        if (nextBitmap != null) {
            pageBitmap = Bitmap.createBitmap(nextBitmap);
            currentCanvas = new Canvas(pageBitmap);
            nextBitmap = null;
        }
    }

    /**
     * Overridden by PageWidget, which keeps its own pair of bitmaps instead.
     */
    public void setPages(final Bitmap curPage, final Bitmap nextPage) {
        this.pageBitmap = curPage;
        this.nextBitmap = nextPage;
    }

    public boolean handleTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch aborts any running turn and snaps to where it had reached, so
            // pageOffsetX matches the view's scroll before a new drag starts.
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
                scrollTo(scroller.getCurrX(), 0);
                pageOffsetX = scroller.getCurrX();
                dragDeltaX = 0;
            }
            scrollTo(scroller.getCurrX(), 0);
            canRequestTurn = true;
            touchDownX = event.getX();
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Only a move beyond touchSlop (10 px) in either direction starts a turn, so small
            // jitters count as a tap.
            dragDeltaX = (int) (event.getX() - touchDownX);
            if (dragDeltaX > touchSlop) {
                try {
                    // The factory moves only while no target is prepared. prepareNextPage then
                    // sets nextBitmap, so later move events do not keep advancing the factory.
                    if (nextBitmap == null) {
                        pageFactory.prePage();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // At the first page, a chapter change is requested once per gesture. If the
                // activity refuses, the event is reported unhandled and no turn is prepared.
                if (pageFactory.isFirstPage()) {
                    if (canRequestTurn) {
                        canRequestTurn = false;
                        if (!activity.goToPrevChapter()) {
                            return false;
                        }
                        prepareNextPage();
                        // Scrolling opposite to the drag keeps the page under the finger. A +100
                        // drag scrolls to 100 px left of the current x.
                        scrollTo(scroller.getCurrX() - dragDeltaX, 0);
                        isTurningToNext = false;
                        isTurningToPrev = true;
                        hasPendingTurn = true;
                    }
                } else {
                    prepareNextPage();
                    scrollTo(scroller.getCurrX() - dragDeltaX, 0);
                    isTurningToNext = false;
                    isTurningToPrev = true;
                    hasPendingTurn = true;
                }
            }

            if (dragDeltaX < -touchSlop) {
                try {
                    if (nextBitmap == null) {
                        pageFactory.nextPage();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // At the last page, a chapter change is requested only if no target page is
                // already prepared.
                if (pageFactory.isLastPage() && nextBitmap == null) {
                    if (canRequestTurn) {
                        canRequestTurn = false;
                        if (!activity.goToNextChapter()) {
                            return false;
                        }
                        prepareNextPage();

                        scrollTo(scroller.getCurrX() - dragDeltaX, 0);
                        isTurningToNext = true;
                        isTurningToPrev = false;
                        hasPendingTurn = true;
                    }
                } else {
                    prepareNextPage();

                    scrollTo(scroller.getCurrX() - dragDeltaX, 0);
                    isTurningToNext = true;
                    isTurningToPrev = false;
                    hasPendingTurn = true;
                }
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Releases that AppUtils.isFastClick reports are consumed without any turn.
            if (AppUtils.isFastClick()) {
                return true;
            }
            isAnimating = true;

            if (hasPendingTurn) {
                if (isTurningToNext) {
                    // The animation continues from the dragged position to a full page width. With
                    // a 480 width and a drag of -100, it starts at currX + 100 and moves 380 more.
                    // A +100 previous drag starts at currX - 100 and moves -380.
                    scroller.startScroll(scroller.getCurrX() - dragDeltaX, 0, screenWidth + dragDeltaX, 0, animDuration);
                }
                if (isTurningToPrev) {
                    scroller.startScroll(scroller.getCurrX() - dragDeltaX, 0, -(screenWidth - dragDeltaX), 0, animDuration);
                }
                postInvalidate();
            } else {
                // A tap turns forward on the right half and back on the left half. A tap at
                // exactly half width, such as 240 on a 480 screen, does nothing.
                if (touchDownX > screenWidth >> 1 && Math.abs(touchDownX - event.getX()) <= touchSlop) {
                    flipToNext();
                } else if (touchDownX < screenWidth >> 1 && Math.abs(touchDownX - event.getX()) <= touchSlop) {
                    flipToPrevious();
                }
                postInvalidate();
            }
            return true;
        }
        return true;
    }

    /**
     * Turns one page forward with a full-width scroll. At the last page it first asks the activity
     * for the next chapter, only while canRequestTurn is set.
     */
    public void flipToNext() {
        try {
            if (nextBitmap == null) {
                pageFactory.nextPage();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (pageFactory.isLastPage()) {
            if (canRequestTurn) {
                canRequestTurn = false;
                if (!activity.goToNextChapter()) {
                    return;
                }
                prepareNextPage();
                isTurningToNext = true;
                isTurningToPrev = false;
                scroller.startScroll(scroller.getCurrX(), 0, screenWidth, 0, animDuration);
            }
        } else {
            prepareNextPage();
            isTurningToNext = true;
            isTurningToPrev = false;
            scroller.startScroll(scroller.getCurrX(), 0, screenWidth, 0, animDuration);
        }
    }

    /**
     * Mirror of flipToNext: the same steps, for the previous page or chapter, scrolling by
     * -screenWidth.
     */
    public void flipToPrevious() {
        try {
            if (nextBitmap == null) {
                pageFactory.prePage();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (pageFactory.isFirstPage()) {
            if (canRequestTurn) {
                canRequestTurn = false;
                if (!activity.goToPrevChapter()) {
                    return;
                }
                prepareNextPage();
                isTurningToNext = false;
                isTurningToPrev = true;
                scroller.startScroll(scroller.getCurrX(), 0, -screenWidth, 0, animDuration);
            }
        } else {
            prepareNextPage();
            isTurningToNext = false;
            isTurningToPrev = true;
            scroller.startScroll(scroller.getCurrX(), 0, -screenWidth, 0, animDuration);
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each step moves the view and redraws. Finalisation runs only
        // while isAnimating is set, which ACTION_UP sets, so it happens once per released gesture.
        synchronized (scroller) {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                postInvalidate();
            } else if (isAnimating) {
                dragDeltaX = 0;
                // The end of the scroll becomes the new resting offset, so the page just reached
                // stays under the viewport.
                pageOffsetX = scroller.getCurrX();

                hasPendingTurn = false;
                isAnimating = false;

                if (isTurningToNext) {
                    isTurningToNext = false;
                }

                if (isTurningToPrev) {
                    isTurningToPrev = false;
                }

                // The target becomes the current page, and clearing nextBitmap lets the next turn
                // prepare a fresh target.
                if (nextBitmap != null) {
                    pageBitmap = Bitmap.createBitmap(nextBitmap);
                    currentCanvas = new Canvas(pageBitmap);
                    nextBitmap = null;
                }

            }
        }
    }

    private void drawOverlayShadow(Canvas canvas, int x) {
    }

    private void drawOverlay(Canvas canvas, int x) {
    }

    /**
     * Draws whatever page the factory currently points at, so it must run after prePage or
     * nextPage. It allocates and draws only when no target exists, so repeated calls in one turn
     * do nothing.
     */
    synchronized public void prepareNextPage() {
        if (nextBitmap == null) {
            nextBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
                    Bitmap.Config.RGB_565);
            nextCanvas = new Canvas(nextBitmap);
            pageFactory.drawPage(nextCanvas);
        }
    }

    @SuppressLint("WrongCall")
    public void recycleBitmaps() {
        if (nextBitmap != null && !nextBitmap.isRecycled()) {
            nextBitmap.recycle();
        }
        if (pageBitmap != null && !pageBitmap.isRecycled()) {
            pageBitmap.recycle();
        }

        System.gc();
    }

    public String getTrun_anim() {
        return turnAnimation;
    }

    /**
     * Saves under the same key the constructors read, so the choice survives a restart. commit
     * writes synchronously.
     */
    public void setTrun_anim(String trun_anim) {
        this.turnAnimation = trun_anim;
        preferences.edit().putString("trun_anim", trun_anim).commit();
    }

    /**
     * Scrolling shifts everything drawn, so drawing a bitmap at the scroll x pins it on screen,
     * while drawing it at pageOffsetX lets it move with the scroll. The three styles differ in
     * which page is pinned.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (pageFactory != null && pageBitmap != null && !pageBitmap.isRecycled()) {
            AppLog.e("ReadPageView", "isShowNextMark = " + showNextMark + "isShowMark = " + showMark);
            // Both pages sit side by side, the target one screen width to the right or left, and
            // the viewport pans across them.
            if (turnAnimation.equals("sploce")) {

                if (isTurningToNext || isTurningToPrev) {
                    // 左右翻
                    if (isTurningToNext) {
                        canvas.drawBitmap(pageBitmap, pageOffsetX, offsetY, null);
                        drawOverlay(canvas, pageOffsetX);
                        canvas.drawBitmap(nextBitmap, pageOffsetX + screenWidth, offsetY, null);
                        drawOverlayShadow(canvas, pageOffsetX + screenWidth);
                        pageFactory.drawMark(canvas, pageOffsetX + screenWidth);
                        pageFactory.drawNextMark(canvas, pageOffsetX + screenWidth);
                    } else if (isTurningToPrev) {
                        canvas.drawBitmap(pageBitmap, pageOffsetX, offsetY, null);
                        drawOverlay(canvas, pageOffsetX);
                        canvas.drawBitmap(nextBitmap, pageOffsetX - screenWidth, offsetY, null);
                        drawOverlayShadow(canvas, pageOffsetX - screenWidth);
                        pageFactory.drawMark(canvas, pageOffsetX - screenWidth);
                        pageFactory.drawNextMark(canvas, pageOffsetX - screenWidth);
                    }

                } else {
                    canvas.drawBitmap(pageBitmap, pageOffsetX, offsetY, null);
                    drawOverlay(canvas, pageOffsetX);
                    pageFactory.drawMark(canvas, pageOffsetX);
                    pageFactory.drawNextMark(canvas, pageOffsetX);
                }
            } else if (turnAnimation.equals("slice")) {

                // For a forward turn, the target is pinned and the current page, drawn on top,
                // slides off to uncover it. For a backward turn, the current page is pinned and
                // the target slides in over it from the left.
                if (isTurningToNext || isTurningToPrev) {
                    if (isTurningToNext && !isAnimating) {
                        canvas.drawBitmap(nextBitmap, scroller.getCurrX() - dragDeltaX, offsetY, null);
                        drawOverlayShadow(canvas, scroller.getCurrX() - dragDeltaX);
                        canvas.drawBitmap(pageBitmap, pageOffsetX, offsetY, null);
                        drawOverlay(canvas, pageOffsetX);
                        pageFactory.drawMark(canvas, pageOffsetX - dragDeltaX);
                        pageFactory.drawNextMark(canvas, pageOffsetX - dragDeltaX);
                    } else if (isTurningToNext && isAnimating) {
                        canvas.drawBitmap(nextBitmap, scroller.getCurrX(), offsetY, null);
                        drawOverlayShadow(canvas, scroller.getCurrX());
                        canvas.drawBitmap(pageBitmap, pageOffsetX, offsetY, null);
                        drawOverlay(canvas, pageOffsetX);
                        pageFactory.drawMark(canvas, scroller.getCurrX());
                        pageFactory.drawNextMark(canvas, scroller.getCurrX());
                    } else if (isTurningToPrev && !isAnimating) {
                        canvas.drawBitmap(pageBitmap, scroller.getCurrX() - dragDeltaX, offsetY, null);
                        drawOverlay(canvas, scroller.getCurrX() - dragDeltaX);
                        canvas.drawBitmap(nextBitmap, pageOffsetX - screenWidth, offsetY, null);
                        drawOverlayShadow(canvas, pageOffsetX - screenWidth);
                        pageFactory.drawMark(canvas, pageOffsetX - screenWidth);
                        pageFactory.drawNextMark(canvas, pageOffsetX - screenWidth);
                    } else if (isTurningToPrev && isAnimating) {
                        canvas.drawBitmap(pageBitmap, scroller.getCurrX(), offsetY, null);
                        drawOverlay(canvas, scroller.getCurrX());
                        canvas.drawBitmap(nextBitmap, pageOffsetX - screenWidth, offsetY, null);
                        drawOverlayShadow(canvas, pageOffsetX - screenWidth);
                        pageFactory.drawMark(canvas, pageOffsetX - screenWidth);
                        pageFactory.drawNextMark(canvas, pageOffsetX - screenWidth);
                    }

                } else {
                    canvas.drawBitmap(pageBitmap, pageOffsetX, offsetY, null);
                    drawOverlay(canvas, pageOffsetX);
                    pageFactory.drawMark(canvas, pageOffsetX);
                    pageFactory.drawNextMark(canvas, pageOffsetX);
                }

            } else {

                // During a turn only the target page is drawn, pinned to the drag or scroll
                // position, so it replaces the current page without sliding.
                if (isTurningToNext || isTurningToPrev) {
                    if (!isAnimating) {
                        canvas.drawBitmap(nextBitmap, pageOffsetX - dragDeltaX, offsetY, null);
                        drawOverlayShadow(canvas, pageOffsetX - dragDeltaX);
                        pageFactory.drawMark(canvas, pageOffsetX - dragDeltaX);
                        pageFactory.drawNextMark(canvas, pageOffsetX - dragDeltaX);

                    } else if (isAnimating) {
                        canvas.drawBitmap(nextBitmap, scroller.getCurrX(), offsetY, null);
                        drawOverlayShadow(canvas, scroller.getCurrX());
                        pageFactory.drawMark(canvas, scroller.getCurrX());
                        pageFactory.drawNextMark(canvas, scroller.getCurrX());

                    }
                } else {
                    canvas.drawBitmap(pageBitmap, pageOffsetX, offsetY, null);
                    drawOverlay(canvas, pageOffsetX);
                    pageFactory.drawMark(canvas, pageOffsetX);
                    pageFactory.drawNextMark(canvas, pageOffsetX);
                }
            }
        }
    }

    /**
     * Must be called before handleTouch, flipToNext, flipToPrevious or prepareNextPage. onDraw
     * draws nothing until it has been called.
     */
    public void setFactory(PageFactory pageFactory) {
        this.pageFactory = pageFactory;
    }

    public void setShowMark(boolean isShowMark) {
        this.showMark = isShowMark;
    }

    public void setShowNextMark(boolean isShowNextMark) {
        this.showNextMark = isShowNextMark;
    }

}
