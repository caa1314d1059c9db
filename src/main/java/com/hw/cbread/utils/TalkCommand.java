/*
 * Handles a banner action by opening the book conversation screen. It looks up the banner's book
 * in the reading history and starts an implicit intent carrying the book id and the last-read
 * chapter id.
 */
package com.hw.cbread.utils;

import android.content.Context;
import android.content.Intent;

import com.hw.cbread.entity.BannerInfo;
import com.hw.cbread.banner.command.ActionCommand;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;

/**
 * 打开书籍对话页面
 **/
public class TalkCommand implements ActionCommand {

    @Override
    public void excute(Context ctx, BannerInfo bannerInfo) {
        TextHistoryDao textHistoryDao = new TextHistoryDao(ctx);
        BookData bookData = textHistoryDao.getTextHistoryInfo(bannerInfo.getBook_id());
        // The chapter stays 0 when the book has no history entry, so the screen is still opened.
        int chapter = 0;
        if(bookData != null){
            chapter = bookData.getLast_read_chapter_id();
        }

		Intent intent = new Intent("android.intent.action.cbread_conversation");
		intent.putExtra("bookid", bannerInfo.getBook_id());
		intent.putExtra("chapterId", chapter);
		ctx.startActivity(intent);
    }
}
