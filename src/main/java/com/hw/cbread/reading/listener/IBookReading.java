/*
 * Callback contract for the reading screen, covering subscription failure, reading interruption
 * and screen exit. It is Serializable, so an implementation can be written into an Intent or
 * Bundle extra.
 */
package com.hw.cbread.reading.listener;

import android.content.Context;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.customdialog.listener.IChapterDialogListener;
import com.hw.cbread.reading.data.entity.ReadInfo;

import java.io.Serializable;

public interface IBookReading extends Serializable {
    /**
     * 处理弹出订阅框的方法
     */
    void onSubjectFailure(IChapterDialogListener dialogListener, Context context, ReadInfo readInfo, ChapterInfo chapterInfo);

    void onInterrupt(Context context, int bookid, int chapterid, int chapterIndex, int charIndexInChapter, String text,
                     float chapterProgress, int segmentid, String chapterName);

    /**
     * The shown implementation, BookReading, does nothing here and returns false.
     */
    boolean onReadActFinish(Context context, int bottomHeight, final BookData bookData);
}
