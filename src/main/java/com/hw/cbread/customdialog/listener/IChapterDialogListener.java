/*
 * Callback that receives the chapter once a dialog's purchase is confirmed.
 */
package com.hw.cbread.customdialog.listener;

import com.hw.cbread.chapterdownload.data.ChapterInfo;

import java.io.Serializable;

public interface IChapterDialogListener extends Serializable {

    void onCallBack(ChapterInfo chapterInfo);
}
