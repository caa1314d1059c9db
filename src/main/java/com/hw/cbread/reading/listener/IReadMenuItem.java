/*
 * Contract for a pluggable reading-menu entry: it builds its own view, handles its click with the
 * current ReadInfo and restyles itself when the mode switches.
 */
package com.hw.cbread.reading.listener;

import android.content.Context;
import android.view.View;

import com.hw.cbread.reading.data.entity.ReadInfo;

import java.io.Serializable;

public interface IReadMenuItem extends Serializable {
    /**
     * DAY and NIGHT are the values passed to onSwitchDayOrNight.
     */
    int DAY = 1;
    int NIGHT = 2;

    /**
     * 获取menu
     */
    View menuItemView(Context context);

    /**
     * menu事件
     */
    void onMenuItemClick(Context context, ReadInfo readInfo, ReadMenuListener readMenuListener);

    /**
     * 切换日间/夜间模式
     */
    void onSwitchDayOrNight(int dayOrNight);
}
