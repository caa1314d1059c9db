/*
 * Reader menu button that adds a bookmark through the ReadMenuListener, logging an analytics event
 * first. It keeps one lazily built 48dp icon whose image follows day or night mode.
 */
package com.hw.cbread.reading.view.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hw.cbread.reading.R;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.listener.IReadMenuItem;
import com.hw.cbread.reading.listener.ReadMenuListener;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.umeng.analytics.MobclickAgent;

public class MarkMenuItem implements IReadMenuItem {
    private static final long serialVersionUID = 1L;

    private ImageView icon;

    @Override
    public void onMenuItemClick(Context ctx, ReadInfo data, ReadMenuListener iReadMenuView) {
        // The event is logged before the bookmark is added, so it is recorded even if addBookMark
        // throws.
        MobclickAgent.onEvent(ctx, "um_event_reading_boomark");
        iReadMenuView.addBookMark();
    }


    @Override
    public View menuItemView(Context ctx) {
        if (icon == null) {
            icon = new ImageView(ctx);
            int w = ReaderConfig.dipToPx(ctx, 48);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(w,w);
            icon.setLayoutParams(lp);
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setImageResource(R.mipmap.reading_menu_mark_day);
        }

        return icon;
    }

    @Override
    public void onSwitchDayOrNight(int day) {
        // Values other than 1 (day) and 2 (night) are ignored. icon must already exist from an
        // earlier menuItemView call.
        switch (day) {
            case 1:
                icon.setImageResource(R.mipmap.reading_menu_mark_day);
                break;
            case 2:
                icon.setImageResource(R.mipmap.reading_menu_mark_night);
                break;
        }
    }
}
