// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): a ViewPager banner. setPages makes
// each page through the holder creator (Holder.createView, then UpdateUI with the page's item);
// startTurning moves to the next page every interval until stopTurning (a touch pauses it);
// with looping on (the default; setCanLoop, or an XML attribute named canLoop) the pages repeat
// both ways. A dot per page (setPageIndicator: unselected, selected drawable) marks the current page
// at the bottom, placed by setPageIndicatorAlign; a tap on a page reports its index in the list.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    /** With looping, the pages repeat this many times and paging starts in the middle. */
    private static final int LOOP_FACTOR = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager pager;
    private LinearLayout indicator;
    private List<T> data;
    private CBViewHolderCreator<?> creator;
    private int[] indicatorIds;
    private OnItemClickListener clickListener;
    private boolean canLoop = true;
    private boolean turning;
    private long interval;

    private final Runnable turn = new Runnable() {
        @Override public void run() {
            if (!turning) return;
            int virtual = virtualCount();
            if (virtual > 1) {
                int next = pager.getCurrentItem() + 1;
                if (next >= virtual) next = startItem();
                pager.setCurrentItem(next, next > pager.getCurrentItem());
            }
            handler.postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, true);
    }

    public ConvenientBanner(Context context, boolean canLoop) {
        super(context);
        this.canLoop = canLoop;
        init(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("canLoop".equals(attrs.getAttributeName(i))) canLoop = attrs.getAttributeBooleanValue(i, true);
        }
        init(context);
    }

    private void init(Context context) {
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(10);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);
        addView(indicator, lp);
        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                showIndicator(realPosition(position));
            }
        });
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private int count() {
        return data == null ? 0 : data.size();
    }

    private int virtualCount() {
        return canLoop && count() > 1 ? count() * LOOP_FACTOR : count();
    }

    private int startItem() {
        return virtualCount() > count() ? count() * (LOOP_FACTOR / 2) : 0;
    }

    private int realPosition(int position) {
        return count() == 0 ? 0 : position % count();
    }

    /** Pages for the items of datas (kept by reference), made by holderCreator's Holders. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator<?> holderCreator, List<T> datas) {
        creator = holderCreator;
        data = datas;
        resetPages(0);
        return this;
    }

    private void resetPages(int realPosition) {
        pager.setAdapter(new PagesAdapter());
        pager.setCurrentItem(startItem() + realPosition, false);
        buildIndicator();
    }

    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) return;
        this.canLoop = canLoop;
        if (creator != null) resetPages(realPosition(pager.getCurrentItem()));
    }

    /** ids: the drawable of an unselected dot, then of the selected one. */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicator.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (indicatorIds == null || indicatorIds.length < 2) return;
        for (int i = 0; i < count(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(3), 0, dp(3), 0);
            indicator.addView(dot);
        }
        showIndicator(realPosition(pager.getCurrentItem()));
    }

    private void showIndicator(int realPosition) {
        if (indicatorIds == null || indicatorIds.length < 2) return;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == realPosition ? 1 : 0]);
        }
    }

    /** Moves to the next page every interval milliseconds until stopTurning. */
    public ConvenientBanner<T> startTurning(long interval) {
        this.interval = interval;
        turning = true;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, interval);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (turning && action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turn);
        } else if (turning && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            handler.removeCallbacks(turn);
            handler.postDelayed(turn, interval);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            handler.removeCallbacks(turn);
            handler.postDelayed(turn, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class PagesAdapter extends PagerAdapter {
        @Override public int getCount() {
            return virtualCount();
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override public Object instantiateItem(ViewGroup container, int position) {
            final int real = realPosition(position);
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), real, data.get(real));
            page.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    if (clickListener != null) clickListener.onItemClick(real);
                }
            });
            container.addView(page);
            return page;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
