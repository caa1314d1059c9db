/*
 * Fetches a book's chapter list page by page and stores it locally. Each intent names a book in
 * the "bookid" extra, and the service asks the API for chapters after currentSortId. On a
 * successful, non-empty reply it saves them through ChapterListDao and moves currentSortId on, so
 * the next intent for the same book continues from there. Switching to another book resets the
 * position to 0.
 */
package com.hw.cbread.reading;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.hw.cbread.chapterdownload.db.ChapterListDao;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.view.api.ReadingApi;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChapterListService extends IntentService {
    private String bookId;
    private int currentSortId;

    public ChapterListService() {
        super("Download");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Runs on the IntentService worker thread, but the request is enqueued asynchronously, so this
     * returns before the reply arrives. bookId and currentSortId last only as long as this service
     * instance.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // String.valueOf turns a missing extra into the text "null", which then counts as a
        // different book.
        String newBookId = String.valueOf(intent.getExtras().get("bookid"));
        if (!newBookId.equals(this.bookId)) {
            currentSortId = 0;
        }
        this.bookId = newBookId;
        downloadChapters();
    }

    private void downloadChapters() {
        // Captured so the callback still knows which book it asked for after later intents change
        // bookId.
        final String requestBookId = bookId;
        ReadingApi api = ApiFactory.create(ReadingApi.class);
        Log.e("readerlog", "开始请求");
        Call<HttpResult<BaseListEntity<ChapterInfo>>> call = api.getChapterList(ReadingEnv.getUserId(), ReadingEnv.getUserSign(), requestBookId, String.valueOf(currentSortId));
        call.enqueue(new Callback<HttpResult<BaseListEntity<ChapterInfo>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseListEntity<ChapterInfo>>> call, Response<HttpResult<BaseListEntity<ChapterInfo>>> response) {
                Log.e("readerlog", "返回请求");
                HttpResult<BaseListEntity<ChapterInfo>> result = response.body();
                // A null body (non-success status), missing content, a false flag or an empty list
                // each end the callback without saving anything or moving currentSortId.
                if (result == null || result.getContent() == null)
                    return;
                ArrayList<ChapterInfo> chapterInfos = result.getContent().getData();
                if (!result.isFlag()
                        || chapterInfos == null
                        || chapterInfos.size() == 0)
                    return;
                Log.i("readerlog", "进入");
                ChapterListDao chapterListDao = new ChapterListDao(UserSession.appContext);
                chapterListDao.saveAll(chapterInfos);
                // The last stored sort id of the book asked for becomes the start point for the
                // next request, unless another book has been asked for since.
                int lastSortId = chapterListDao.findLastByBookId(Integer.parseInt(requestBookId)).getSortid();
                if (requestBookId.equals(bookId)) {
                    currentSortId = lastSortId;
                }
            }

            @Override
            public void onFailure(Call<HttpResult<BaseListEntity<ChapterInfo>>> call, Throwable t) {

            }
        });
    }
}
