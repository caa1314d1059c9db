/*
 * Builds a full-width dialog anchored to the bottom edge, whose content and click handling both
 * come from the IBookDialog passed in. The constructor hands this dialog to that object twice, as
 * the dialog and as the click listener, so clicks on the returned view come back through onClick
 * to the same object.
 */
package com.hw.cbread.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.customdialog.listener.IBookDialog;
import com.hw.cbread.customdialog.listener.IChapterDialogListener;

import java.io.Serializable;

/**
 * 相关dialog
 */
public class ChapterDialog extends Dialog implements View.OnClickListener, Serializable {
    private IBookDialog bookDialog;

    public ChapterDialog(Context context, ChapterInfo buyData, IBookDialog iBookDialog, IChapterDialogListener listener, int themeResId) {
        super(context, themeResId);
        this.bookDialog = iBookDialog;
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // With a null IBookDialog no content view is set and every click is ignored.
        if (bookDialog != null) {
            View v = bookDialog.getView(context, buyData, this, listener,this);
            setContentView(v);
        }

        // The window attributes are set to full width and content height, and the window is pinned
        // to the bottom.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        if (bookDialog != null) {
            bookDialog.onClick(v);
        }
    }
}
