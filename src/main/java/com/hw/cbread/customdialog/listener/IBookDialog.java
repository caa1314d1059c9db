/*
 * Contract for pluggable dialog content: getView builds the view from the chapter, the listeners
 * and the hosting dialog, and onClick handles clicks on that view.
 */
package com.hw.cbread.customdialog.listener;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.hw.cbread.chapterdownload.data.ChapterInfo;

import java.io.Serializable;

public interface IBookDialog extends Serializable {

    /**
     * @param chapterListener 点击确定购买章,或者下载,需要调用此接口
     */
    View getView(Context context, ChapterInfo chapterInfo, View.OnClickListener clickListener,
                 IChapterDialogListener chapterListener, Dialog dialog);

    void onClick(View v);
}
