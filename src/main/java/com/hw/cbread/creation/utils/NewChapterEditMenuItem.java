/*
 * Adds a button to the reader menu that opens the new-chapter editor for the book being read.
 * menuItemView builds one 48dp icon and caches it. onSwitchDayOrNight swaps that icon's image for
 * the day or night theme. onMenuItemClick passes the current book and chapter to
 * AddNewChapterActivity, then finishes the calling activity.
 */
package com.hw.cbread.creation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.activity.AddNewChapterActivity;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.listener.IReadMenuItem;
import com.hw.cbread.reading.listener.ReadMenuListener;
import com.hw.cbread.reading.reader.ReaderConfig;

public class NewChapterEditMenuItem implements IReadMenuItem {
    private static final long serialVersionUID = 4L;

    ImageView menuImage;

    ChapterInfo chapterInfo;

    @Override
    public void onMenuItemClick(Context ctx, ReadInfo data, ReadMenuListener readMenuView) {
        // The ChapterInfo holds the book name, id and cover plus the current chapter id, with
        // status 1. It travels under the extra key chapterInfo.
        chapterInfo = new ChapterInfo();
        chapterInfo.setBook_name(data.getBook_name());
        chapterInfo.setBook_id(data.getBook_id());
        chapterInfo.setBook_cover(data.getCover_url());
        chapterInfo.setChapter_id(data.getChapter_id());
        chapterInfo.setStatus(1);
        Intent intent = new Intent(ctx, AddNewChapterActivity.class);
        intent.putExtra("chapterInfo",chapterInfo);
        ctx.startActivity(intent);
        // ctx must be an Activity, because it is cast so it can be finished once the editor has
        // been started.
        Activity activity = (Activity) ctx;
        activity.finish();
    }

    @Override
    public View menuItemView(Context ctx) {
        // The icon is built only once. Later calls return the same view, which is the one
        // onSwitchDayOrNight updates.
        if (this.menuImage == null) {
            this.menuImage = new ImageView(ctx);
            int length = ReaderConfig.dipToPx(ctx, 48f);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(length, length);
            this.menuImage.setLayoutParams(params);
            this.menuImage.setScaleType(ImageView.ScaleType.CENTER);

            this.menuImage.setImageResource(R.mipmap.reading_menu_edit_day);
        }
        return this.menuImage;
    }

    @Override
    public void onSwitchDayOrNight(int type) {
        // 1 selects the day icon and 2 the night icon; any other value leaves the image unchanged.
        // menuItemView must have run first, because menuImage is only created there.
        switch (type) {
            case 1:
                this.menuImage.setImageResource(R.mipmap.reading_menu_edit_day);
                break;
            case 2:
                this.menuImage.setImageResource(R.mipmap.reading_menu_edit_night);
                break;
        }
    }
}
