package com.hw.cbread.bookshelf.readbook1;

import android.content.Context;

import com.hw.cbread.chapterdownload.api.ChapterApi;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.model.BookItem;
import com.hw.cbread.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches, away from the main thread, the text of each chapter of the directory just parsed
 * (BookDirectsMarksActivity.bookDirects) that isn't on this device yet and that the user may read
 * (a free one, or one the server gives the user), so that it opens without waiting.
 */
public class ChapterFetcher extends Thread {
	private final Context context;
	private final String bookId;
	private final String userId;
	private final List<BookItem> chapters;

	public ChapterFetcher(Context context, String bookId, String userId) {
		this.context = context.getApplicationContext();
		this.bookId = bookId;
		this.userId = userId;
		chapters = new ArrayList<BookItem>(BookDirectsMarksActivity.bookDirects);
	}

	@Override
	public void run() {
		for (BookItem chapter : chapters) {
			if (new File(AppUtils.getChapterPath(bookId, chapter.getChapterOrder())).exists())
				continue;
			try {
				ChapterInfo info = BookReader.chapterOf(ApiFactory.create(ChapterApi.class)
						.fetchChapterInfo(userId, UserSession.computeSign(), bookId,
								chapter.getChapterOrder(), "0", "1")
						.execute().body());
				if (info != null && info.getChapter_content() != null
						&& info.getChapter_content().length() > 0)
					BookReader.save(context, bookId, chapter.getBookName(), info);
			} catch (Exception e) {
				return;
			}
		}
	}
}
