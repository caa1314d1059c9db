/*
 * Reader menu button that opens the audio edition of the current book. It chooses a screen from
 * the book's voice sign type and passes the voice book id, not the text book id. Its 48dp icon
 * follows day or night mode.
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

public class VoiceBookMenuItem implements IReadMenuItem {
    private static final long serialVersionUID = 4L;

    private ImageView icon;

    public VoiceBookMenuItem() {
    }

    @Override
    public void onMenuItemClick(Context ctx, ReadInfo data, ReadMenuListener iReadMenuView) {
        // Type 1 opens the detail screen and type 2 the "more" screen. Any other type leaves
        // action null, so the click does nothing.
        String action = null;

        int voicetypeInt = data.getVoiceSignType();
        if (voicetypeInt == 1){
            action = "android.intent.action.cbread_voice_datail";
        }else if (voicetypeInt == 2){
            action = "android.intent.action.cbread_voice_more";
        }

        if(action != null){
            Intent intent = new Intent(action);
            intent.putExtra("bookid", String.valueOf(data.getVoiceBookId()));
            ctx.startActivity(intent);
        }
    }


    @Override
    public View menuItemView(Context ctx) {
        // Unlike the other menu items, this builds a new icon on every call, so onSwitchDayOrNight
        // updates only the view returned last.
        icon = new ImageView(ctx);
        int w = ReaderConfig.dipToPx(ctx, 48);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(w,w);
        icon.setLayoutParams(lp);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setImageResource(R.mipmap.reading_menu_voice_day);
        return icon;
    }

    /**
     * Requires menuItemView to have run first, since icon starts as null.
     */
    @Override
    public void onSwitchDayOrNight(int day) {
        switch (day) {
            case 1:
                icon.setImageResource(R.mipmap.reading_menu_voice_day);
                break;
            case 2:
                icon.setImageResource(R.mipmap.reading_menu_voice_night);
                break;
        }
    }
}
