package com.hw.cbread.bookshelf.readbook1;

import android.content.Context;

import com.hw.cbread.chapterdownload.api.ChapterApi;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.db.BookmarkDao;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.model.BookItem;
import com.hw.cbread.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The older reader's chapter loader: fetches a chapter (client/chapterinfo), writes its text to
 * AppUtils.getChapterPath(bookId, chapter id), records it (db.BookmarkDao, where the reader looks
 * its chapters up) and hands the callback a BookItem naming it and its
 * neighbours, in the way the request's direction asks (loadChapter), or as one to read
 * (requestChapter, the directory's). A chapter without text (not bought) is told to the user and
 * handed on to no one.
 */
public class BookReader {
	private final Context context;
	private ChapterCallback callback;

	public BookReader(Context context) {
		this.context = context;
	}

	public void setCallback(ChapterCallback callback) {
		this.callback = callback;
	}

	public void setListener(ChapterCallback listener) {
		this.callback = listener;
	}

	public void requestChapter(ChapterStat stat) {
		fetch(stat, true);
	}

	public void loadChapter(ChapterStat stat) {
		fetch(stat, false);
	}

	private void fetch(final ChapterStat stat, final boolean toRead) {
		String order = stat.getChapterOrder();
		ApiFactory.create(ChapterApi.class).fetchChapterInfo(UserSession.getUserId(),
				UserSession.computeSign(), stat.getBookId(),
				order == null || order.length() == 0 ? "0" : order, "0", "1")
				.enqueue(new Callback<HttpResult<BaseListEntity<ChapterInfo>>>() {
					@Override
					public void onResponse(Call<HttpResult<BaseListEntity<ChapterInfo>>> call,
							Response<HttpResult<BaseListEntity<ChapterInfo>>> response) {
						HttpResult<BaseListEntity<ChapterInfo>> result = response.body();
						ChapterInfo chapter = chapterOf(result);
						if (chapter == null) {
							AppUtils.showToast(context, result == null ? "章节加载失败" : result.getMsg());
							return;
						}
						deliver(stat, chapter, toRead);
					}

					@Override
					public void onFailure(Call<HttpResult<BaseListEntity<ChapterInfo>>> call,
							Throwable t) {
						AppUtils.showToast(context, "您的网络好像有些异常哦，请重试");
					}
				});
	}

	/** The chapter a client/chapterinfo answer holds, or null when it holds none. */
	static ChapterInfo chapterOf(HttpResult<BaseListEntity<ChapterInfo>> result) {
		if (result == null || !result.isFlag() || result.getContent() == null
				|| result.getContent().getData() == null || result.getContent().getData().isEmpty())
			return null;
		return result.getContent().getData().get(0);
	}

	private void deliver(ChapterStat stat, ChapterInfo chapter, boolean toRead) {
		if (chapter.getChapter_content() == null || chapter.getChapter_content().length() == 0) {
			AppUtils.showToast(context, "本章需要订阅后阅读");
			return;
		}
		BookItem item = save(context, stat.getBookId(), stat.getBookName(), chapter);
		if (item == null) {
			AppUtils.showToast(context, "章节保存失败");
			return;
		}
		if (callback == null)
			return;
		String direction = stat.getDirection();
		if (toRead)
			callback.onItemRead(item);
		else if ("refresh".equals(direction))
			callback.openChapterRefresh(item);
		else if ("direct".equals(direction))
			callback.openDirectChapter(item);
		else if (context instanceof ChapterCallback && context == callback
				&& ("next".equals(direction) || "per".equals(direction)))
			callback.openChapterAndDraw(item);
		else
			callback.openChapter(item);
	}

	/**
	 * Writes the chapter's text where the reader reads it and records it with its neighbours;
	 * the BookItem naming it, or null when the file can't be written.
	 */
	static BookItem save(Context context, String bookId, String bookName, ChapterInfo chapter) {
		String order = String.valueOf(chapter.getChapter_id());
		try {
			File file = new File(AppUtils.getChapterPath(bookId, order));
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(chapter.getChapter_content().getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			return null;
		}
		BookItem item = new BookItem();
		item.setBookId(bookId);
		item.setBookName(bookName != null ? bookName : chapter.getBook_name());
		item.setChapterOrder(order);
		item.setChapterName(chapter.getChapter_name());
		item.setPrevChapterOrder(chapter.getPrev_chapter_id() > 0
				? String.valueOf(chapter.getPrev_chapter_id()) : "");
		item.setNextChapterOrder(chapter.getNext_chapter_id() > 0
				? String.valueOf(chapter.getNext_chapter_id()) : "");
		item.setAuthor(chapter.getAuthor_name());
		item.setCover(chapter.getBook_cover());
		new BookmarkDao(context).addChapter(item);
		return item;
	}
}
