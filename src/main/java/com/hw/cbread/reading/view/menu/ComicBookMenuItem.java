/*
 * Reader menu button that opens the comic detail screen for the current book. The 48dp icon is
 * built once and reused. A click starts an activity by a custom intent action, passing the book id
 * as a string "bookid" extra, and the image follows day or night mode.
 */
package com.hw.cbread.reading.view.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hw.cbread.reading.R;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.listener.IReadMenuItem;
import com.hw.cbread.reading.listener.ReadMenuListener;
import com.hw.cbread.reading.reader.ReaderConfig;

public class ComicBookMenuItem implements IReadMenuItem {
    private static final long serialVersionUID = 3L;

    private ImageView icon;

    @Override
    public void onMenuItemClick(Context ctx, ReadInfo data, ReadMenuListener iReadMenuView) {
        Intent intent = new Intent("android.intent.action.cbread_comic_detail");
        intent.putExtra("bookid", String.valueOf(data.getBook_id()));
        ctx.startActivity(intent);
    }

    @Override
    public View menuItemView(Context ctx) {
        if (icon == null) {
            icon = new ImageView(ctx);
            int w = ReaderConfig.dipToPx(ctx, 48);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(w,w);
            icon.setLayoutParams(lp);
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setImageResource(R.mipmap.reading_menu_comic_day);
        }

        return icon;
    }

    /**
     * 1 is day and 2 is night; any other value keeps the current image. icon is null until
     * menuItemView has been called, so that call must come first.
     */
    @Override
    public void onSwitchDayOrNight(int day) {
        switch (day) {
            case 1:
                icon.setImageResource(R.mipmap.reading_menu_comic_day);
                break;
            case 2:
                icon.setImageResource(R.mipmap.reading_menu_comic_night);
                break;
        }
    }
}
