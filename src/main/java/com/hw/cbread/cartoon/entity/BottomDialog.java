/*
 * Abstract base for dialogs that sit at the bottom of the screen and close on an outside tap;
 * subclasses build their views in setupContent.
 */
package com.hw.cbread.cartoon.entity;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

/**
 * 弹出dialog预留窗
 */
public abstract class BottomDialog extends Dialog {

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);//显示界面底部
        setCanceledOnTouchOutside(true);//点击界面其他地方关闭
        // Runs last and from inside this constructor, so a subclass's own fields are not yet
        // assigned when setupContent executes; it should work from the context argument.
        setupContent(context);
    }

    /**
     * 填充内容
     *
     * @param context
     */
    protected abstract void setupContent(Context context);
}
