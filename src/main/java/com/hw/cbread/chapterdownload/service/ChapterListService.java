package com.hw.cbread.chapterdownload.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.hw.cbread.chapterdownload.db.ChapterListDao;
import com.hw.cbread.chapterdownload.api.ChapterApi;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 拉取章节目录Service
 */
public class ChapterListService extends IntentService {
    /**
     * Book id of the current intent, read from the "bookid" extra; String.valueOf turns a missing
     * extra into the text "null", which then fails Integer.parseInt when the result is stored.
     */
    private volatile String bookId;
    /**
     * Sort id sent as the paging cursor; starts at 0 for each new book and is only advanced after
     * a non-empty page is saved, so the next request continues after the last stored chapter.
     */
    private volatile int sortId;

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

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService handles intents one at a time on a worker thread, but the fields are
        // shared, so a later intent overwrites bookId while an earlier enqueue may still be in
        // flight; that callback keeps the book id it asked for.
        String newBookId = String.valueOf(intent.getExtras().get("bookid"));
        if (!newBookId.equals(bookId)) {
            sortId = 0;
        }
        bookId = newBookId;
        requestChapters();
    }

    private void requestChapters() {
        Call<HttpResult<BaseListEntity<ChapterInfo>>> call;
        final String requestBookId = bookId;
        ChapterApi api = ApiFactory.create(ChapterApi.class);
        Log.e("listsync","开始请求");
        call = api.fetchChapterListV4(UserSession.getUserId(), UserSession.computeSign(), requestBookId,String.valueOf(sortId));
        // enqueue is asynchronous, so onHandleIntent returns at once and the service may stop
        // before the response arrives; the callback still runs and writes to the database.
        call.enqueue(new Callback<HttpResult<BaseListEntity<ChapterInfo>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseListEntity<ChapterInfo>>> call,
                                   Response<HttpResult<BaseListEntity<ChapterInfo>>> response) {
                Log.e("listsync","返回请求");

                HttpResult<BaseListEntity<ChapterInfo>> result = response.body();
                // response.body() is null on a non-2xx response, and getContent() may be null,
                // so both are checked before the data is read.
                ArrayList<ChapterInfo> chapterInfos = (result != null && result.isFlag() && result.getContent() != null)
                        ? result.getContent().getData() : null;
                if (chapterInfos != null && chapterInfos.size() != 0) {
                    Log.i("listsync","进入");
                    ChapterListDao chapterListDao = new ChapterListDao(UserSession.appContext);
                    chapterListDao.saveAll(chapterInfos);
                    // Moves the cursor to the highest stored sortid for this book, e.g. after
                    // saving chapters 1 to 50 the next request sends 50.
                    int lastSortId = chapterListDao.findLastByBookId(Integer.parseInt(requestBookId)).getSortid();
                    if (requestBookId.equals(bookId)) {
                        sortId = lastSortId;
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<BaseListEntity<ChapterInfo>>> call, Throwable t) {

            }
        });
    }
}
