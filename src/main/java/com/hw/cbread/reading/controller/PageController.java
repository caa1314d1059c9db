/*
 * Keeps the state of one local reading session: the host Activity and the reading Activity, the
 * book's ReadInfo, the current ReadPageView and a cached BookMark. Bookmark calls pair the
 * in-memory BookMark with BookMarkDao, changing the database first and then mirroring the change
 * in the cache. The cache reflects stored marks only after initBookMark or getCurrentBookMark has
 * loaded it, although addBookMark(ReadInfo) loads it on demand. updateView attaches the reading
 * view into the reading Activity's content layout, and save or recycle drop it.
 */
package com.hw.cbread.reading.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.hw.cbread.reading.R;
import com.hw.cbread.reading.db.BookMarkDao;
import com.hw.cbread.reading.data.entity.BookMark;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.listener.ReadingMarker;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.reader.ScreenSettings;
import com.hw.cbread.reading.view.Theme;
import com.hw.cbread.reading.view.activity.BookReadActivity;
import com.hw.cbread.reading.view.screen.ReadPageView;

public class PageController {
    /**
     * Type code returned by getPageControllerType; onPageScrollComplete inspects the view only
     * when the type matches it.
     */
    public static final byte PAGE_TYPE_LCL_READ = 7; // 本地阅读页面

    // 阅读界面类型
    protected byte pageType;
    protected Object protocolData;
    // 阅读时使用的主Activity
    protected Activity activity;
    // 阅读界面Activity
    protected BookReadActivity readActivity = null;
    // 阅读界面View
    protected ReadPageView readingView = null;
    // 书信息
    protected ReadInfo readInfo;
    // 书架标志
    private boolean inBookshelf = false;
    // 阅读字数总计
    private int readWordSum = 0;
    // 书签
    protected BookMark bookMark;

    /**
     * Stores both activities and the book info; pageType starts at 0 and readingView stays null
     * until something assigns the protected field.
     */
    public PageController(Activity activity, BookReadActivity context, ReadInfo readInfo) {
        this.readActivity = context;
        this.activity = activity;
        this.readInfo = readInfo;
        this.pageType = 0;
    }

    /**
     * When external storage is not readable, this shows the sdCardNotExist toast and returns
     * without replacing readInfo, so the earlier book info stays in effect.
     */
    public void start(ReadInfo readInfo) {
        if (!ScreenSettings.isExternalStorageReadable()) {
            Toast.makeText(this.activity, activity.getString(R.string.sdCardNotExist), Toast.LENGTH_SHORT).show();
            return;
        }

        this.readInfo = readInfo;
    }

    public BookReadActivity getReadActivity() {
        return readActivity;
    }

    public Context getContext() {
        return activity;
    }

    public boolean isInBookshelf() {
        return inBookshelf;
    }

    public void setInBookshelf(boolean isIn) {
        inBookshelf = isIn;
    }

    public void onChapterChangeNotify(int chapterid) {
    }

    /**
     * Drops the reference to the reading view and then asks the VM to collect garbage; after this
     * getReadingView returns null.
     */
    public void save() {
        releaseReadingView();
        System.gc();
    }

    /**
     * With append true the count accumulates, otherwise it is replaced: starting at 100, (50,
     * true) gives 150 while (50, false) gives 50.
     */
    public void addReadWordsum(int wordsum, boolean append) {
        if (append) {
            readWordSum += wordsum;
        } else {
            readWordSum = wordsum;
        }
    }

    public ReadPageView getReadingView() {
        return readingView;
    }

    /**
     * Clears readingView only when one is set; afterwards postInvalidate, addBookMark() and theme
     * notifications skip the view because each checks for null.
     */
    protected void releaseReadingView() {
        if (readingView != null) {
            if (ReadPageView.getInstance() != null) {
                ReadPageView.getInstance().isSimulateFlipEnabled();
            }
            if (readingView instanceof ReadingMarker) {
                readingView.onActivityResume();
            }
            readingView = null;
        }
    }

    public void onPageScrollComplete() {
        if (getPageControllerType() == PAGE_TYPE_LCL_READ) {
            if (readingView != null) {
                float endPercent = readingView.getEndPercent();
                if (endPercent >= 0.9f) {
                }
            }
        }
    }

    protected void updateView() {
        attachReadingView();
    }

    private void attachReadingView() {
        Log.d("========", "LocalReadingPageController.updateCurrentPageController add ReadExView");
        ViewGroup pageView = readActivity.getContentLayout();
        // Reattaches only when there is no view or it has lost its parent. ReadPageView children
        // at the front of the content layout are removed first, then the reading view is made
        // visible and inserted at index 0, so it is drawn beneath later children.
        if (readingView == null || readingView.getParent() == null) {
            int count = pageView.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = pageView.getChildAt(0);
                if (v instanceof ReadPageView) {
                    pageView.removeView(v);
                    count--;
                    i--;
                }
            }
            readingView.setVisibility(View.VISIBLE);
            pageView.addView(readingView, 0);
        }
    }

    /**
     * Passes the new theme and the host activity to the attached view; with no view only the log
     * line runs.
     */
    public void onReadingBackgroupChangedNotify(Theme theme) {
        Log.d("========", "LocalReadingPageController.onReadingBackgroupChangedNotify theme id" + theme.order);
        if (this.readingView != null) {
            readingView.onThemeChanged(activity, theme);
        }
    }

    public void setReadingPercent(int percent) {
    }

    public byte getPageControllerType() {
        return PAGE_TYPE_LCL_READ;
    }

    /**
     * Returns whatever ScreenSettings.setOrientation reports for the reading activity and the
     * current ReaderConfig.backgroundIndex.
     */
    protected boolean hasPermission() {
        return ScreenSettings.setOrientation(readActivity, ReaderConfig.backgroundIndex);
    }

    public boolean handleBackKeyEvent() {
        return false;
    }

    public int getCurPagePid() {
        return 1;
    }

    public Object getProtocolData() {
        return this.protocolData;
    }

    public void showToast(final int time, final int msgResId) {
        showMessageOnUi(msgResId);
    }

    protected void showMessageOnUi(final int msgResId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public BookMark getBookMark() {
        return bookMark;
    }

    public void setBookMark(BookMark bookMark) {
        this.bookMark = bookMark;
    }

    /**
     * Always discards the cached BookMark and rebuilds it from the database for the given book,
     * unlike initBookMark, which keeps an existing cache.
     */
    public BookMark getCurrentBookMark(ReadInfo readInfo) {
        bookMark = null;
        bookMark = new BookMark(readInfo.getBook_id(), readInfo.getBook_name());
        BookMarkDao bf = new BookMarkDao(activity);
        bookMark.setMarkItems(bf.queryBookmarks(readInfo.getBook_id()));
        return bookMark;
    }

    /**
     * True only when a BookMark is cached and its markItems list is non-null and non-empty.
     */
    public boolean isExistBookMark() {
        return !(bookMark == null || (bookMark.markItems == null || bookMark.markItems.size() <= 0));
    }

    /**
     * Loads marks from the database only on first use; a cache that already exists is kept
     * unchanged, even if it was built for another book.
     */
    public void initBookMark(ReadInfo readInfo) {
        if (bookMark == null) {
            Log.d("========", "LocalReadingPageControler.initBookMark null");
            bookMark = new BookMark(readInfo.getBook_id(), readInfo.getBook_name());
            BookMarkDao bf = new BookMarkDao(activity);
            bookMark.setMarkItems(bf.queryBookmarks(readInfo.getBook_id()));
        } else {
            Log.d("========", "LocalReadingPageControler.initBookMark no null");
        }
    }

    public void addBookMark() {
        Log.d("========", "LocalReadingPageController.addBookMark()");
        if (readingView != null) {
            readingView.addBookmarkAtPosition();
        }
    }

    /**
     * Skips positions the cache already marks. Otherwise it inserts into the database first and
     * uses the id returned by addBookmark, narrowed to int, as the mark id of the cached entry, so
     * removeBookMark can later match both copies.
     */
    public void addBookMark(ReadInfo readInfo) {
        Log.d("========", "LocalReadingPageController.addBookMark(readInfo)" + readInfo.getBook_id());
        if (bookMark == null) {
            initBookMark(readInfo);
        }
        if (!bookMark.hasMark(readInfo)) {
            BookMarkDao bf = new BookMarkDao(activity);
            int mark_id = (int) bf.addBookmark(readInfo);

            bookMark.add(mark_id, readInfo);
        }
    }

    /**
     * Deletes from the database even when no cache is loaded, then removes the same id from the
     * cache if one is present.
     */
    public void removeBookMark(int mark_id) {
        BookMarkDao bf = new BookMarkDao(activity);
        bf.deleteBookmark(mark_id);
        if (bookMark != null) {
            bookMark.delete(mark_id);
        }
    }

    public void postInvalidate() {
        if (readingView != null) {
            readingView.postInvalidate();
        }
    }

    public void saveReadingHistory(int bookid, int chapterid, int chapterIndex, int charIndexInChapter, String text, float progress, int segmentId, String chapterName) {

    }

    /**
     * save runs first and releases the reading view, then another garbage collection is requested.
     */
    public void recycle() {
        save();
        if (readingView != null) {
            readingView.isSimulateFlipEnabled();
        }
        System.gc();
    }
}
