/*
 * Base for dialogs that sit at the bottom of the screen and close when the user taps outside them.
 * Subclasses build their content in init, which this constructor runs.
 */
package com.hw.cbread.reading.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.reading.listener.ReadingCallbackMarker;

abstract public class BaseDialog extends Dialog {
    protected ReadingCallbackMarker listener = null;
    protected ChapterInfo chapterInfo = null;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        // 设置Dialog位于屏幕下方
        getWindow().setGravity(Gravity.BOTTOM);

        // 设置点击外部可关闭对话框
        setCanceledOnTouchOutside(true);

        // This runs during super construction, before any subclass field initializer or
        // constructor body has run.
        init(context);
    }

    abstract protected void init(Context context);
}
