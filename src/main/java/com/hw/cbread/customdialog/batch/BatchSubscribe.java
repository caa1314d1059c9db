/*
 * Starts batch chapter downloads for a book through the shared ChapterManager. Each method copies
 * the book id and name from the ChapterInfo into a new BookInfo, initialises the manager with the
 * context, sets the first chapter and hands the request off. downloadWhole starts at chapter id 0
 * and passes a download flag; downloadFromChapter starts at the given chapter and passes a chapter
 * count.
 */
package com.hw.cbread.customdialog.batch;

import android.content.Context;

import com.hw.cbread.chapterdownload.api.DownloadListener;
import com.hw.cbread.chapterdownload.manager.ChapterManager;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.lib.entity.BookInfo;
import com.hw.cbread.lib.utils.ToastUtils;

public class BatchSubscribe {

    /**
     * 从第一章起批量下载
     */
    public static void downloadWhole(final Context context, final ChapterInfo chapterInfo, int downFlag, DownloadListener listener) {
        BookInfo bookInfo = new BookInfo();
        bookInfo.setBook_id(chapterInfo.getBook_id());
        bookInfo.setBook_name(chapterInfo.getBook_name());
        ChapterManager.getInstance().init(context);
        // Chapter id 0 starts the download from the beginning of the book, where
        // downloadFromChapter uses the caller's current chapter instead.
        bookInfo.setFirst_chapter_id(0);
        ChapterManager.getInstance().downloadByFlag(bookInfo, downFlag, listener);
        // The success toast shows only when no listener is given, and it shows as soon as the
        // request is handed off, not when the download ends; callers that pass a listener report
        // through it instead.
        if (listener == null) {
            ToastUtils.showToast("批量订阅成功");
        }
    }

    /**
     * 从当前章开始下载
     *
     * @param chapterInfo 当前章节信息
     */
    public static void downloadFromChapter(final Context context, final ChapterInfo chapterInfo, int chapterCount,DownloadListener listener) {
        BookInfo bookInfo = new BookInfo();
        bookInfo.setBook_id(chapterInfo.getBook_id());
        bookInfo.setBook_name(chapterInfo.getBook_name());
        ChapterManager.getInstance().init(context);
        bookInfo.setFirst_chapter_id(chapterInfo.getChapter_id());
        ChapterManager.getInstance().downloadByCount(bookInfo, chapterCount, listener);
        if (listener == null) {
            ToastUtils.showToast("批量订阅成功");
        }
    }
}
