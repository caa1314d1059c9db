/*
 * A title bar view that inflates a back icon, a centre title and a right-hand text button into
 * itself, then styles them from the CustomHeaderBar XML attributes. Clicks on the back and right
 * views go to a registered HeadBarListener. With no listener, the back icon finishes the hosting
 * Activity and the right view does nothing. Setters let code change the title and the right view's
 * text or background after construction.
 */
package com.hw.cbread.comment.widgets.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import runtimefixt.rocoosample.dodola.com.comment.R;

/**
 * Description: 自定义的headbar
 * <p/>
 */
public class HeadBar extends FrameLayout implements View.OnClickListener {
    /**
     * Public so that callers can style the title and right views directly.
     */
    public TextView titleView;
    public TextView rightView;
    private ImageView backView;
    private HeadBarListener listener;
    /**
     * Title kept by setTitle when the title view does not exist yet. applyAttributes gives it
     * priority over the XML headText.
     */
    private String pendingTitle;

    public HeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated before initViews so that the findViewById lookups find its
        // children. Attaching to this makes the bar their parent.
        LayoutInflater.from(context).inflate(R.layout.headbar, this, true);
        initViews();
        bindClicks();
        applyAttributes(context, attrs);
    }

    protected void initViews() {
        backView = (ImageView) findViewById(R.id.ivHeadBack);
        titleView = (TextView) findViewById(R.id.tvHeadTitle);
        rightView = (TextView) findViewById(R.id.tvHeadRight);
    }

    protected void bindClicks() {
        backView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    protected void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomHeaderBar);
        String headText = typedArray.getString(R.styleable.CustomHeaderBar_headText);
        // A missing number attribute reads as 0 and a missing string as null. The checks below
        // skip those values, so the layout's own defaults stay in place.
        int pixel = typedArray.getDimensionPixelSize(R.styleable.CustomHeaderBar_headTextSize, 0);
        int textColor = typedArray.getColor(R.styleable.CustomHeaderBar_headTextColor, 0);
        int left = typedArray.getResourceId(R.styleable.CustomHeaderBar_leftSrc, 0);
        int right = typedArray.getResourceId(R.styleable.CustomHeaderBar_rightSrc, 0);
        int rightBg = typedArray.getResourceId(R.styleable.CustomHeaderBar_rightSrcBg, 0);
        int leftBg = typedArray.getResourceId(R.styleable.CustomHeaderBar_leftSrcBg, 0);
        String rightText = typedArray.getString(R.styleable.CustomHeaderBar_headRightText);
        int rpixel = typedArray.getDimensionPixelSize(R.styleable.CustomHeaderBar_headRightTextSize, 0);
        int rtextColor = typedArray.getColor(R.styleable.CustomHeaderBar_headRightTextColor, 0);

        if (leftBg != 0) {
            backView.setBackgroundResource(leftBg);
        }
        if (rightBg != 0) {
            rightView.setBackgroundResource(rightBg);
        }
        // The back icon is hidden unless leftSrc names a drawable.
        if (left == 0) {
            backView.setVisibility(GONE);
        } else {
            backView.setImageResource(left);
        }
        if (pendingTitle != null) {
            titleView.setText(pendingTitle);
        } else if (headText != null) {
            titleView.setText(headText);
        }
        if (pixel != 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel);
        }
        if (textColor != 0) {
            titleView.setTextColor(textColor);
        }
        // The right view starts hidden when there is no headRightText. A rightSrc drawable makes
        // it visible again and places the drawable to the right of its text.
        if (rightText != null) {
            rightView.setText(rightText);
        } else {
            rightView.setVisibility(GONE);
        }
        if (rpixel != 0) {
            rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rpixel);
        }
        if (rtextColor != 0) {
            rightView.setTextColor(rtextColor);
        }
        if (right != 0) {
            rightView.setVisibility(VISIBLE);
            rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, right, 0);
        }
        // The TypedArray is recycled once all values are read, so it can be reused.
        typedArray.recycle();
    }

    /**
     * 向上通信的headbar事件
     */
    public interface HeadBarListener {
        void onBackClick();

        void onRightClick();
    }

    /**
     * 注册点击监听
     *
     * @param headBarListener headBarListener
     */
    public void setHeadBarListener(HeadBarListener headBarListener) {
        listener = headBarListener;
    }

    /**
     * 设置标题
     *
     * @param text 相应的标题
     */
    public void setTitle(String text) {
        if (titleView != null) {
            titleView.setText(text);
        } else {
            pendingTitle = text;
        }
    }

    /**
     * 设置右边的文字
     *
     * @param text String
     */
    public void setRightText(String text) {
        // Setting text also shows the right view, which may have been hidden when the XML gave no
        // right text.
        if (rightView != null) {
            rightView.setText(text);
            rightView.setVisibility(VISIBLE);
        }
    }

    /**
     * 获取右边的文字
     */
    public String getRightText() {
        return rightView.getText().toString();
    }

    /**
     * 设置右边的图片
     */
    public void setRightSrc(int resource) {
        // Unlike rightSrc from XML, which becomes a compound drawable, this sets the resource as
        // the background.
        rightView.setBackgroundResource(resource);
        rightView.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == R.id.ivHeadBack) {
                listener.onBackClick();
            } else if (v.getId() == R.id.tvHeadRight) {
                listener.onRightClick();
            }
        } else {
            // Without a listener only the back icon does anything, and only when the context is an
            // Activity; in every other case the click is ignored.
            if (getContext() instanceof Activity) {
                if (v.getId() == R.id.ivHeadBack) {
                    ((Activity) getContext()).finish();
                }
            }
        }
    }
}
