package com.hw.cbread.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

/**
 * Description: 可展开收起的文本
 * <p/>
 * A vertical layout holding a TextView (R.id.id_source_textview) and a toggle ImageView
 * (R.id.id_expand_textview), taken from its XML children or made when absent. Text longer than
 * maxCollapsedLines (app:maxCollapsedLines, 3 when not given) is folded to that many lines with
 * the toggle shown; tapping the toggle or the text unfolds it, and tapping again folds it. Text
 * that fits hides the toggle. New text starts folded.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int DEFAULT_MAX_COLLAPSED_LINES = 3;

    private TextView sourceTextView;
    private ImageView expandView;
    private int maxCollapsedLines = DEFAULT_MAX_COLLAPSED_LINES;
    private boolean collapsed = true;
    private boolean relayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
            maxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, DEFAULT_MAX_COLLAPSED_LINES);
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        if (sourceTextView != null) {
            return;
        }
        sourceTextView = (TextView) findViewById(R.id.id_source_textview);
        if (sourceTextView == null) {
            sourceTextView = new TextView(getContext());
            sourceTextView.setId(R.id.id_source_textview);
            addView(sourceTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        expandView = (ImageView) findViewById(R.id.id_expand_textview);
        if (expandView == null) {
            expandView = new ImageView(getContext());
            expandView.setId(R.id.id_expand_textview);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = android.view.Gravity.RIGHT;
            addView(expandView, lp);
        }
        sourceTextView.setOnClickListener(this);
        expandView.setOnClickListener(this);
        expandView.setImageResource(R.drawable.ic_expand_more);
        expandView.setVisibility(GONE);
    }

    public void setText(CharSequence text) {
        findViews();
        collapsed = true;
        relayout = true;
        sourceTextView.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        if (expandView.getVisibility() != VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        sourceTextView.setMaxLines(collapsed ? maxCollapsedLines : Integer.MAX_VALUE);
        expandView.setImageResource(collapsed ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE || sourceTextView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // Measure the whole text first to learn whether it needs folding.
        expandView.setVisibility(GONE);
        sourceTextView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (sourceTextView.getLineCount() <= maxCollapsedLines) {
            return;
        }
        if (collapsed) {
            sourceTextView.setMaxLines(maxCollapsedLines);
        }
        expandView.setImageResource(collapsed ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
        expandView.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
