/*
 * A dialog for picking one of three page modes, which keeps the choice in two places: the static
 * GlobalValue.pageMode and the "PageMode" entry of LocalSettingPreference. onCreate inflates
 * dialog_pageway, marks the row that matches the current mode and makes this dialog the click
 * listener of all three rows. A row click writes to both places, moves the marker to that row,
 * tells the optional listener and closes the dialog.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hw.cbread.R;
import com.hw.cbread.whole.GlobalValue;
import com.hw.cbread.whole.LocalSettingPreference;

public class PageWayDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Needed for every resource string lookup, both when comparing the current mode and when
     * writing the new one.
     */
    private Context mContext;

    private RelativeLayout lyPagewayItem1;
    private RelativeLayout lyPagewayItem2;
    private RelativeLayout lyPagewayItem3;

    private ImageView ivPagewayItem1;
    private ImageView ivPagewayItem2;
    private ImageView ivPagewayItem3;

    public OnPageWayClickListener getOnPageWayClickListener() {
        return onPageWayClickListener;
    }

    public void setOnPageWayClickListener(OnPageWayClickListener onPageWayClickListener) {
        this.onPageWayClickListener = onPageWayClickListener;
    }

    /**
     * Optional; when null, a selection is still saved but no one is notified.
     */
    private OnPageWayClickListener onPageWayClickListener;

    /**
     * Called with the pageway_item1..3 label of the chosen row, which is a different resource from
     * the page_mode value saved in GlobalValue.
     */
    public interface OnPageWayClickListener {
        void onPageWayClick(String pageWay);
    }

    /**
     * The views do not exist yet; they are looked up in onCreate, which runs when the dialog is
     * first shown.
     */
    public PageWayDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before initPageView, whose lookups would return null without this layout.
        setContentView(R.layout.dialog_pageway);

        initPageView();

        initPageViewListener();

    }

    private void initPageView() {
        lyPagewayItem1 = (RelativeLayout) findViewById(R.id.ly_pageway_item1);
        lyPagewayItem2 = (RelativeLayout) findViewById(R.id.ly_pageway_item2);
        lyPagewayItem3 = (RelativeLayout) findViewById(R.id.ly_pageway_item3);
        ivPagewayItem1 = (ImageView) findViewById(R.id.iv_pageway_item1);
        ivPagewayItem2 = (ImageView) findViewById(R.id.iv_pageway_item2);
        ivPagewayItem3 = (ImageView) findViewById(R.id.iv_pageway_item3);

        // GlobalValue.pageMode must be non-null here, since equals is called on it. Only the
        // matching marker is set visible and the other two keep their state from the layout; a
        // value that matches none of the three strings marks no row.
        if (GlobalValue.pageMode.equals(mContext.getString(R.string.page_mode_3d))) {
            ivPagewayItem1.setVisibility(View.VISIBLE);
        } else if (GlobalValue.pageMode.equals(mContext.getString(R.string.page_mode_horizontal))) {
            ivPagewayItem2.setVisibility(View.VISIBLE);
        } else if (GlobalValue.pageMode.equals(mContext.getString(R.string.page_mode_vertical))) {
            ivPagewayItem3.setVisibility(View.VISIBLE);
        }
    }

    private void initPageViewListener() {
        lyPagewayItem1.setOnClickListener(this);
        lyPagewayItem2.setOnClickListener(this);
        lyPagewayItem3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case runs the same steps in order: set the static mode, store a fixed literal under
        // "PageMode" (not the resource string held in GlobalValue), show only its own marker,
        // notify the listener, then dismiss. For example, tapping item2 sets page_mode_horizontal
        // and reports pageway_item2.
        switch (v.getId()) {
            case R.id.ly_pageway_item1:
                GlobalValue.pageMode = mContext.getString(R.string.page_mode_3d);
                LocalSettingPreference.getInstance().setValue("PageMode",
                        "\u4eff\u771f\u7ffb\u9875");
                ivPagewayItem1.setVisibility(View.VISIBLE);
                ivPagewayItem2.setVisibility(View.INVISIBLE);
                ivPagewayItem3.setVisibility(View.INVISIBLE);

                if (onPageWayClickListener != null) {
                    onPageWayClickListener.onPageWayClick(mContext.getString(R.string.pageway_item1));
                }
                dismiss();
                break;
            case R.id.ly_pageway_item2:
                GlobalValue.pageMode = mContext.getString(R.string.page_mode_horizontal);
                LocalSettingPreference.getInstance().setValue("PageMode",
                        "\u6c34\u5e73\u6ed1\u5c4f");
                ivPagewayItem1.setVisibility(View.INVISIBLE);
                ivPagewayItem2.setVisibility(View.VISIBLE);
                ivPagewayItem3.setVisibility(View.INVISIBLE);

                if (onPageWayClickListener != null) {
                    onPageWayClickListener.onPageWayClick(mContext.getString(R.string.pageway_item2));
                }
                dismiss();
                break;
            case R.id.ly_pageway_item3:
                GlobalValue.pageMode = mContext.getString(R.string.page_mode_vertical);
                LocalSettingPreference.getInstance().setValue("PageMode",
                        "\u4e0a\u4e0b\u6ed1\u5c4f");
                ivPagewayItem1.setVisibility(View.INVISIBLE);
                ivPagewayItem2.setVisibility(View.INVISIBLE);
                ivPagewayItem3.setVisibility(View.VISIBLE);

                if (onPageWayClickListener != null) {
                    onPageWayClickListener.onPageWayClick(mContext.getString(R.string.pageway_item3));
                }
                dismiss();
                break;

            // Only the three rows are registered, so other ids are not expected.
            default:
                break;
        }
    }

}
