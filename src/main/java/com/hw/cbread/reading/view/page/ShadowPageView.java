/*
 * Draws a cover-style page turn. While the scheduler reports state 3, it paints the second queued
 * page's bitmap at the origin, then the first page shifted by its offsetX, then a shadow strip
 * along the first page's right edge. In any other scheduler state it requests flushPendingPages,
 * which empties the queue and triggers another draw that shows the tips. An empty queue always
 * shows the tips text.
 */
package com.hw.cbread.reading.view.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 覆盖翻页效果的pageView
 * 注意pageQueue里"页"的顺序关系
 */
public class ShadowPageView extends HorizontalPageView {

    /**
     * Optional; drawn only when set and at least two pages are queued.
     */
    protected Drawable pageShadow = null;

    public ShadowPageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        System.currentTimeMillis();

        if (pageQueue.size() == 0) {
            //显示页面加载中...
            drawTips(canvas);
        }
        else {
            // Reading the scheduler here requires setScheduler to have been called before the
            // first draw with pages queued.
            if (scheduler.getState() == 3) {
                if (pageQueue.size() > 1) { //先绘制位于第二位的页面
                    PageWrapper pw = pageQueue.get(1);
                    Bitmap bm = pw.getPage().getPageBitmap();
                    if (bm == null) {
                        bm = pw.getPage().getPageBitmap();
                    }

                    // A page without a bitmap is left undrawn, so whatever is already on the
                    // canvas shows through.
                    if (bm == null) {
                        //尚未从页面管理器 获得到有效的页面bitmap
                    }
                    else {
                        Bitmap pb = pw.getPage().getPageBitmap();
                        canvas.drawBitmap(pb, 0, 0, paint);
                    }
                }
                // The head is drawn last so it covers the second page, and offsetX slides it
                // horizontally.
                if (pageQueue.size() > 0) { //再绘制位于第一位的页面
                    PageWrapper pw = pageQueue.getFirst();
                    if (pw.getPage().getPageBitmap() != null)
                        canvas.drawBitmap(pw.getPage().getPageBitmap(), pw.getOffsetX(), 0, paint);
                }
                if (pageQueue.size() > 1 && pageShadow != null) {
                    PageWrapper pw = pageQueue.getFirst(); //第一张页面
                    // Mutates the drawable's own bounds Rect and then reapplies it; e.g. a right
                    // edge of 700.6 and an intrinsic width of 30 gives left 700, right 730.
                    Rect shadowRec = pageShadow.getBounds();
                    shadowRec.left = (int)pw.getRightX(); //画在第一张页面的右侧
                    shadowRec.right = shadowRec.left + pageShadow.getIntrinsicWidth();
                    shadowRec.top = 0;
                    shadowRec.bottom = (int)pw.getHeight();
                    pageShadow.setBounds(shadowRec);
                    pageShadow.draw(canvas);
                }
            }
            else if (scheduler.getState() != 3) {
                //非滚动状态 回收所有待绘制页面
                flushPendingPages();
            }

        }
    }

    public void setPageShadow(Drawable shadow) {
        this.pageShadow = shadow;
    }
}
