package com.hw.cbread.lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.hw.cbread.lib.R;

/**
 * Description: 星级评分条
 * <p/>
 * Shows a mark from 0 to starCount (5 by default) as a row of stars, each filled by its share of
 * the mark, so 3.5 shows three full stars and half of the fourth. With integer marks on, a mark is
 * rounded up to a whole star. A bar with an OnStarChangeListener is also an input: touching or
 * dragging along it sets the mark under the finger; a bar without one only shows its mark.
 */
public class StarBarView extends View {

    private int starCount = 5;
    private int starSize;
    private int starDistance;
    private float starMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        int defaultDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBarView);
        starCount = Math.max(1, a.getInt(R.styleable.StarBarView_starCount, 5));
        starSize = a.getDimensionPixelSize(R.styleable.StarBarView_starSize, defaultSize);
        starDistance = a.getDimensionPixelSize(R.styleable.StarBarView_starDistance, defaultDistance);
        fillPaint.setColor(a.getColor(R.styleable.StarBarView_starFillColor,
                context.getResources().getColor(R.color.widget_star_fill)));
        emptyPaint.setColor(a.getColor(R.styleable.StarBarView_starEmptyColor,
                context.getResources().getColor(R.color.widget_star_empty)));
        a.recycle();
        buildStarPath();
    }

    /**
     * Clears the mark, so the bar shows empty stars until a mark is set. The listener is not told.
     */
    public void init() {
        starMark = 0;
        invalidate();
    }

    /**
     * Sets the mark, kept between 0 and the star count (rounded up to a whole star with integer
     * marks on, else to one decimal), redraws and tells the listener.
     */
    public void setStarMark(float mark) {
        float value = integerMark ? (float) Math.ceil(mark) : Math.round(mark * 10) / 10f;
        if (value < 0 || Float.isNaN(value)) {
            value = 0;
        }
        if (value > starCount) {
            value = starCount;
        }
        starMark = value;
        invalidate();
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
    }

    public float getStarMark() {
        return starMark;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void refreshStars() {
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    private void buildStarPath() {
        // A five-pointed star in a starSize square, its first point straight up.
        starPath.reset();
        float r = starSize / 2f;
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + starSize * starCount + starDistance * (starCount - 1);
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starDistance);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(starPath, emptyPaint);
            float share = Math.min(1f, Math.max(0f, starMark - i));
            if (share > 0) {
                canvas.clipRect(0, 0, starSize * share, starSize);
                canvas.drawPath(starPath, fillPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onStarChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                setStarMark(markAt(event.getX()));
                if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            default:
                return true;
        }
    }

    private float markAt(float x) {
        float offset = x - getPaddingLeft();
        if (offset <= 0) {
            return 0;
        }
        int step = starSize + starDistance;
        int index = (int) (offset / step);
        if (index >= starCount) {
            return starCount;
        }
        float inStar = Math.min(1f, (offset - index * step) / starSize);
        return index + inStar;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
