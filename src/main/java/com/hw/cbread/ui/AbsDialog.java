/*
 * Base for dialogs anchored to the bottom of the screen. Each constructor applies the theme, pins
 * the window to the bottom edge, lets a touch outside cancel it and then calls the subclass's init
 * hook. An optional DialogListener is registered as both the cancel listener and the key listener.
 */
package com.hw.cbread.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.hw.cbread.listener.DialogListener;
import com.hw.cbread.chapterdownload.data.ChapterInfo;

public abstract class AbsDialog extends Dialog {
    protected DialogListener iDialogListener = null;
    protected ChapterInfo chapterInfo = null;

    public AbsDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM); // 出现在底部
        setCanceledOnTouchOutside(true);//在界面外点击是否取消
        init(context);
    }

    public AbsDialog(Context context, int themeResId, DialogListener iDialogListener) {
        super(context, themeResId);
        setIDialogListener(iDialogListener);

        getWindow().setGravity(Gravity.BOTTOM); // 出现在底部
        setCanceledOnTouchOutside(true);//在界面外点击是否取消
        init(context);
    }


    public AbsDialog(Context context, int themeResId, ChapterInfo chapterInfo, DialogListener iDialogListener) {
        super(context, themeResId);
        // Fields are assigned before init runs, so a subclass can read chapterInfo and
        // iDialogListener inside init; subclass fields with their own initializers are not yet set
        // at that point.
        this.chapterInfo = chapterInfo;
        setIDialogListener(iDialogListener);

        getWindow().setGravity(Gravity.BOTTOM); // 出现在底部
        setCanceledOnTouchOutside(true);//在界面外点击是否取消
        init(context);
    }

    public void setIDialogListener(DialogListener iDialogListener) {
        this.iDialogListener = iDialogListener;
        setOnCancelListener(iDialogListener);
        setOnKeyListener(iDialogListener);
    }
    //初始化dialog布局
    protected abstract void init(Context context);


}
