/*
 * Bottom sheet for choosing one of three page modes, each shown as a row with a check icon.
 * onCreate places and animates the window, inflates the layout, checks the row whose label equals
 * ReaderConfig.pageMode, then wires up clicks. A click stores that row's mode string in the static
 * field and in ReadingSettings under "PageMode", shows only that row's icon, reports a shorter
 * label to the optional listener, and closes the dialog.
 */
package com.hw.cbread.reading.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hw.cbread.reading.R;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.reader.ReadingSettings;

public class PageWayDialog extends android.support.v7.app.AppCompatDialog implements
        View.OnClickListener {
    private Context context;
    private RelativeLayout mode1Layout;
    private RelativeLayout mode2Layout;
    private RelativeLayout mode3Layout;
    private ImageView mode1Icon;
    private ImageView mode2Icon;
    private ImageView mode3Icon;


    /**
     * This is optional; when it is null a selection is still saved, just not reported.
     */
    private PageWayListener listener;
    public void setListener(PageWayListener onPageWayClickListener) {
        listener = onPageWayClickListener;
    }
    public PageWayDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置Dialog位于屏幕下方
        getWindow().setGravity(Gravity.BOTTOM);
        // 设置dialog进出的动画
        getWindow().setWindowAnimations(R.style.anim_share_dialog);
        setContentView(R.layout.dialog_pageway);
        initViews();
        // This is ordered after initViews, which assigns the layouts bound here.
        bindListeners();
    }

    private void initViews() {
        mode1Layout = (RelativeLayout) findViewById(R.id.ly_pageway_item1);
        mode2Layout = (RelativeLayout) findViewById(R.id.ly_pageway_item2);
        mode3Layout = (RelativeLayout) findViewById(R.id.ly_pageway_item3);
        mode1Icon = (ImageView) findViewById(R.id.iv_pageway_item1);
        mode2Icon = (ImageView) findViewById(R.id.iv_pageway_item2);
        mode3Icon = (ImageView) findViewById(R.id.iv_pageway_item3);
        // ReaderConfig.pageMode must be non-null here; a value matching none of the three strings
        // checks no row.
        if (ReaderConfig.pageMode.equals("仿真翻页")){
            mode1Icon.setVisibility(View.VISIBLE);
        } else if (ReaderConfig.pageMode.equals("水平滑屏")){
            mode2Icon.setVisibility(View.VISIBLE);
        } else if (ReaderConfig.pageMode.equals("上下滑屏")){
            mode3Icon.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        mode1Layout.setOnClickListener(this);
        mode2Layout.setOnClickListener(this);
        mode3Layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mode1Layout) {
            ReaderConfig.pageMode = "仿真翻页";
            // The stored value is the full mode string, while the listener gets a different short
            // label: "仿真翻页" is saved but "覆盖" is reported.
            ReadingSettings.getInstance().putString("PageMode",ReaderConfig.pageMode);
            mode1Icon.setVisibility(View.VISIBLE);
            // All three icons are set on every click, so exactly one stays visible afterwards.
            mode2Icon.setVisibility(View.INVISIBLE);
            mode3Icon.setVisibility(View.INVISIBLE);
            if (listener != null)
                listener.onPageWaySelected("覆盖");
        } else if (v == mode2Layout) {
            ReaderConfig.pageMode = "水平滑屏";
            ReadingSettings.getInstance().putString("PageMode",ReaderConfig.pageMode);
            mode1Icon.setVisibility(View.INVISIBLE);
            mode2Icon.setVisibility(View.VISIBLE);
            mode3Icon.setVisibility(View.INVISIBLE);
            if (listener != null)
                listener.onPageWaySelected("平移");
        } else if (v == mode3Layout) {
            ReaderConfig.pageMode = "上下滑屏";
            ReadingSettings.getInstance().putString("PageMode",ReaderConfig.pageMode);
            mode1Icon.setVisibility(View.INVISIBLE);
            mode2Icon.setVisibility(View.INVISIBLE);
            mode3Icon.setVisibility(View.VISIBLE);
            if (listener != null)
                listener.onPageWaySelected("上下");
        }

        // Each bound row reaches this line, so any selection closes the sheet.
        dismiss();
    }

    /**
     * Implementers receive the short label, not the string stored in ReaderConfig.
     */
    public interface PageWayListener {
        void onPageWaySelected(String mode);
    }
}
