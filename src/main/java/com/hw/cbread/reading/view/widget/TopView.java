/*
 * Header bar that inflates its layout into itself and exposes the back area and a visibility
 * toggle for the right-side buttons.
 */
package com.hw.cbread.reading.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.reading.R;

public class TopView extends FrameLayout {

    private LinearLayout backLayout;
    private TextView backText;
    private ImageView backIcon;
    private TextView titleText;
    private View rightButtons;
    private View rightView = null;

    private Context context;

    private RelativeLayout rootLayout;
    View divider;

    /**
     * Only this constructor stores context; initViews reads getContext() instead, so both
     * constructors build the same views.
     */
    public TopView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    protected void initViews() {
        // Passing this as the root attaches the inflated children directly to this FrameLayout, so
        // the findViewById calls below can find them.
        inflate(getContext(), R.layout.layout_reading_topview, this);
        rootLayout=(RelativeLayout)findViewById(R.id.ly_topview);
        backLayout = (LinearLayout) findViewById(R.id.ly_reading_topview_back);
        backText = (TextView) findViewById(R.id.tv_reading_topview_back);
        backIcon = (ImageView) findViewById(R.id.iv_reading_topview_back);
        titleText = (TextView) findViewById(R.id.iv_reading_topview_title);
        divider = findViewById(R.id.view_line1);
        rightButtons = findViewById(R.id.ly_reading_topview_right);
    }

    public View getBackView() {
        return backLayout;
    }

    /**
     * Lets callers compare a clicked view's id with the id of the back area.
     */
    public int getBackViewID() {
        return backLayout.getId();
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setRightButtomsVisibility(int visibility) {
        rightButtons.setVisibility(visibility);
    }
}
