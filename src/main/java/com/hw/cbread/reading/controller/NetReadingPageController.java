/*
 * Loads chapter text into the reading view along two paths. For online books, start feeds
 * loadChapter, which tries the on-device chapter cache and otherwise requests the chapter from the
 * server, then either shows it (displayChapter) or, when read_flag is 0, keeps it only as a
 * preload and goes on to the next chapter. For SD books, start opens a BookReader and
 * loadAdjacentChapter cuts the file into chapters by the byte offsets held in the chapter list,
 * decoding each range with encoding. The static preloadedChapterCount limits preloading to two
 * chapters ahead, and recentReadInfos tracks the ReadInfo for each chapter requested. save resets
 * the view, the caches and the counter before a new chapter is started.
 */
package com.hw.cbread.reading.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.google.gson.internal.LinkedTreeMap;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.chapterdownload.db.ChapterListDao;
import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.customdialog.ChapterDialog;
import com.hw.cbread.customdialog.api.BuyApi;
import com.hw.cbread.customdialog.listener.IBookDialog;
import com.hw.cbread.customdialog.listener.IChapterDialogListener;
import com.hw.cbread.customdialog.view.ChapterDownloadDialog;
import com.hw.cbread.customdialog.view.WholeDownloadBookDialog;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BookInfo;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.ReadingEnv;
import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.listener.IBookReading;
import com.hw.cbread.reading.reader.BookReader;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.view.MeasureTool;
import com.hw.cbread.reading.view.activity.BookReadActivity;
import com.hw.cbread.reading.view.api.ReadingApi;
import com.hw.cbread.reading.view.page.TextPage;
import com.hw.cbread.reading.view.screen.ReadPageView;
import com.zqc.opencc.android.lib.ChineseConverter;
import com.zqc.opencc.android.lib.ConversionType;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络小说原创章节阅读管理器（加载、保存、返回等）
 */
public class NetReadingPageController extends PageController implements IChapterDialogListener {
    /**
     * 已预加载的章节数量（最多2章）
     */
    private static int preloadedChapterCount = 0;
    /**
     * 章节缓存，保存时清空
     */
    private SparseArray<ChapterInfo> sparseChapters;
    /**
     * 开始读取的段落偏移
     */
    private int startWord = -1;
    /**
     * 分段加载的结束偏移
     */
    private int endOffset;
    /**
     * 当前分段加载偏移量
     */
    private int currentOffset;
    /**
     * 章节读取对象
     */
    private BookReader fileBookReader;
    /**
     * 格式化对象
     */
    private MeasureTool screenManager;
    /**
     * 读取本地文件时章节的起始偏移
     */
    private int segmentStart;
    /**
     * 当前阅读的章节
     */
    private ChapterInfo currentChapter;
    /**
     * 当前定位的章节
     */
    private ChapterInfo seekChapter;
    /**
     * 阅读状态监听器
     */
    private IBookReading bookReadingListener;
    /**
     * onLastChapter calls this directly, so it must be set through setILastChapterListener before
     * the reader can reach the end of a book.
     */
    private LastChapterListener lastChapterListener;
    /**
     * 网络小说分段加载
     */
    private Boolean segmentPending = null;
    /**
     * 小说编码
     */
    private String encoding = "gbk";
    /**
     * Set once loadNextChapter has loaded the final entry of the local chapter list, so the next
     * forward request shows the no-more-chapters toast and returns null; loading any chapter
     * before the last clears it again.
     */
    private boolean atLastChapter = false;
    /**
     * 阅读状态：开始阅读时为1，保存后为0
     */
    private byte readState;
    /**
     * 最近访问过的章节阅读信息
     */
    private List<ReadInfo> recentReadInfos;
    /**
     * 章节列表缓存
     */
    private ChapterListDao chapterCache;
    /**
     * 当前书籍信息
     */
    private BookInfo bookInfo;

    public NetReadingPageController(Activity activity, BookReadActivity readActivity, ReadInfo readInfo) {
        super(activity, readActivity, readInfo);
        sparseChapters = new SparseArray<>(6);
        // The page scheduler's thread adds here (next chapter needed) while the UI thread looks
        // entries up, so the list must allow iterating while it changes.
        recentReadInfos = new CopyOnWriteArrayList<>();
        bookInfo = new BookInfo();
        // Reading state starts at 1; save sets it to 0 and redirectToReadActivity puts it back to
        // 1 after saving.
        readState = 1;
    }

    public ChapterInfo getSeekChapterInfo() {
        return seekChapter;
    }

    private void setSeekChapterInfo(ChapterInfo seekChapter) {
        this.seekChapter = seekChapter;
    }

    public void setiBookReading(IBookReading listener) {
        bookReadingListener = listener;
    }

    /**
     * 刷新书籍View显示指定的Segment
     */
    private void loadSegment(ChapterLocation segment) {
        Log.d("========", "NetReadingPageControler.loadPageFromMemery");
        // The view is built on demand the first time a segment has to be shown.
        if (readingView == null) {
            createPageView();
        }
        Log.d("520it", "" + (readingView == null) + segment.wordCount);
        readingView.onUpdateCurSegment(segment);
        updateView();
    }

    private void createPageView() {
        // Creation is posted to the UI thread, so it does not finish before this method returns
        // when called from another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                readingView = new ReadPageView(activity, NetReadingPageController.this);
            }
        });
    }

    @Override
    public void start(ReadInfo readInfo) {
        // Screen metrics are set up on every start, before either the online or the local branch
        // runs.
        screenManager = MeasureTool.getInstance();
        screenManager.initMetrics(activity);
        if (!readInfo.isFromSD()) {
            Log.d("========", "NetReadingPageControler.start");
            readState = 1;
            segmentPending = null;
            this.readInfo = readInfo;
            // The saved start offset is used by the next buildBookSegment call only, which then
            // resets it to -1.
            startWord = readInfo.getStart_word();
            // 检查本地获取数据
            loadChapter(readInfo);
        } else {
            // Local-file branch: chapter boundaries come from the chapter list DAO and the text
            // comes straight from the file.
            chapterCache = new ChapterListDao(activity);
            fileBookReader = new BookReader(activity, this.readInfo.getBook_id());
            try {
                fileBookReader.openFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The read range starts at the reader's saved position and ends at the file length;
            // loadNextChapter then narrows it to one chapter.
            currentOffset = fileBookReader.getReadPos();
            endOffset = fileBookReader.getFileLength();
            // A new BookReadActivity is started when the host is another activity; only when none
            // is started is the first chapter read here.
            if (!redirectToReadActivity(activity, readInfo)) {
                loadAdjacentChapter(true);
            }
        }
    }

    /*
     * 获取上/下一章本地小说内容并显示
     */
    private void loadAdjacentChapter(boolean isNext) {
        ChapterInfo chapterInfo = null;
        if (isNext) {
            chapterInfo = loadNextChapter();
        } else {
            chapterInfo = loadPreviousChapter();
        }
        // Null means there was no chapter in that direction and a toast has already been shown, so
        // the view is left unchanged.
        if (chapterInfo != null) {
            ChapterLocation bookSegment = buildBookSegment(chapterInfo);
            // The segment carries the read direction in isCached and the chapter's starting byte
            // offset in wordCount; cacheName is cleared for file chapters.
            bookSegment.isCached = isNext;
            bookSegment.wordCount = segmentStart;
            bookSegment.isLoaded = true;
            bookSegment.cacheName = null;
            hasPermission();
            loadSegment(bookSegment);
        }
    }

    /**
     * Example with chapter start offsets [0, 500, 1200] and a 2000-byte file: from currentOffset
     * 500 it loads bytes 500..1200; the next call loads the last chapter over 1200..2000 and sets
     * atLastChapter; the call after that toasts and returns null.
     */
    private ChapterInfo loadNextChapter() {
        ChapterInfo data = new ChapterInfo();
        ArrayList<ChapterInfo> chapters = new ArrayList<>();
        // With no stored chapter list the loop is skipped and the bytes from currentOffset to the
        // current endOffset are read into a blank ChapterInfo.
        if (chapterCache.findByBookId(String.valueOf(readInfo.getBook_id())) != null) {
            chapters.addAll(chapterCache.findByBookId(String.valueOf(readInfo.getBook_id())));
        }
        if (chapters.size() > 0) {

            // The loop always breaks or returns by k == size - 1, so get(k + 1) below always has
            // an element.
            for (int k = 0; k <= chapters.size(); k++) {
                if (k == chapters.size() - 1) {
                    if (!atLastChapter) {
                        currentOffset = chapters.get(k).getWord_count();
                        endOffset = fileBookReader.getFileLength();
                        data = chapters.get(k);
                        atLastChapter = true;
                        break;
                    } else {
                        ToastUtils.showToast("后面没有更多章节");
                        return null;
                    }
                } else {
                    // Picks the first chapter whose start offset is at or after currentOffset; its
                    // range ends where the following chapter starts.
                    if (currentOffset <= chapters.get(k).getWord_count()) {
                        currentOffset = chapters.get(k).getWord_count();
                        endOffset = chapters.get(k + 1).getWord_count();
                        data = chapters.get(k);
                        atLastChapter = false;
                        break;
                    }
                }
            }
        }

        // Start of this chapter's byte range, later stored in the segment's wordCount.
        segmentStart = currentOffset;
        String strParagraph = "";
        // Reads one line at a time inside [currentOffset, endOffset), decoding each line's bytes
        // with the book encoding and appending it to the chapter text.
        while (currentOffset < endOffset) {
            byte[] paraBuf = fileBookReader.readLineBytes(currentOffset, endOffset);
            currentOffset += paraBuf.length;
            try {
                strParagraph = strParagraph + new String(paraBuf, encoding);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Leaves currentOffset at the chapter end, which is the next chapter's start offset, so
        // the following forward call selects that chapter.
        currentOffset = endOffset;
        data.setChapter_content(strParagraph);
        return data;
    }

    private ChapterInfo loadPreviousChapter() {
        // Works from the segment currently held by the ReadPageView singleton; currentOffset is
        // moved to that chapter's start offset when its id is found.
        ChapterLocation sg = ReadPageView.getInstance().getBookSegment();
        ChapterInfo data = chapterCache.findByChapterId(sg.getChapterId());
        if (data != null) {
            currentOffset = data.getWord_count();
        } else {
            data = new ChapterInfo();
        }

        ArrayList<ChapterInfo> cindex = new ArrayList<>();
        if (chapterCache.findByBookId(String.valueOf(readInfo.getBook_id())) != null) {
            cindex.addAll(chapterCache.findByBookId(String.valueOf(readInfo.getBook_id())));
        }
        if (cindex.size() > 0) {
            // Example with start offsets [0, 500, 1200] and the current chapter at sortid 3
            // starting at 1200: k starts at 2, 1200 >= 1200, so the chapter at index 1 is loaded
            // over bytes 500..1200; at k == 0 there is no earlier chapter and null is returned.
            for (int k = data.getSortid() - 1; k >= 0; k--) {
                if (k == 0) {
                    ToastUtils.showToast("前面没有更多章节");
                    return null;
                } else {
                    if (currentOffset >= cindex.get(k).getWord_count()) {
                        currentOffset = cindex.get(k - 1).getWord_count();
                        endOffset = cindex.get(k).getWord_count();
                        data = cindex.get(k - 1);
                        atLastChapter = false;
                        break;
                    }
                }
            }
        }

        segmentStart = currentOffset;
        String strParagraph = "";
        while (currentOffset < endOffset) {
            byte[] paraBuf = fileBookReader.readLineBytes(currentOffset, endOffset);
            currentOffset += paraBuf.length;
            try {
                strParagraph = strParagraph + new String(paraBuf, encoding);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Unlike loadNextChapter, currentOffset is left where the read loop stopped.
        data.setChapter_content(strParagraph);
        return data;
    }

    /**
     * Loads the local chapter after or before the current one, as next selects.
     */
    public void getSDChapter(ChapterLocation sg, boolean next) {
        ReadInfo readInfo = new ReadInfo();
        readInfo.setBook_id(sg.getBookId());
        readInfo.setBook_name(sg.cacheKey);
        loadAdjacentChapter(next);
    }

    /*
     * 优先获取本地小说缓存，否则联网获取
     */
    protected void loadChapter(ReadInfo readInfo) {
        // 先尝试从缓存中取得章节数据
        boolean hasCache = loadFromCache(readInfo);
        if (hasCache) {
            return;
        }
        // A chapter already tracked in the recent list gets the new request's flags copied onto
        // its tracked entry.
        ReadInfo PrereadInfo = findReadInfo(readInfo.getChapter_id());
        if (PrereadInfo != null) {
            PrereadInfo.setRead_flag(readInfo.getRead_flag());
            PrereadInfo.setIs_buy(readInfo.getIs_buy());
            PrereadInfo.setOpen_pos(readInfo.getOpen_pos());
            PrereadInfo.setStart_word(readInfo.getStart_word());
            // A preload request (read_flag 0) for a chapter already tracked is dropped, so the
            // same chapter is not fetched twice while it is on its way.
            if (readInfo.getRead_flag() == 0) {
                return;
            }
        } else {
            cacheReadInfo(readInfo);
        }
        // Reached on a cache miss for a new chapter, or for a tracked chapter requested with a
        // non-zero read_flag.
        fetchChapterFromNetwork(readInfo);
    }

    private void preloadNextChapter(ReadInfo readInfo, ChapterInfo chapterInfo) {
        // 预加载下一章
        Log.d("========", "NetReadingPageController.preGetNextChapter curPreChapterCount=" + preloadedChapterCount);
        // Example: after chapter 10 is shown the counter is 0, so chapter 11 is requested with
        // read_flag 0; once it loads the counter becomes 1 and chapter 12 is requested; after that
        // the counter is 2 and the chain stops.
        if (preloadedChapterCount < 2 && chapterInfo.getNext_chapter_id() > 0) {
            // The result of clone is checked for null before it is used.
            ReadInfo nextReadInfo = (ReadInfo) readInfo.clone();
            if (nextReadInfo != null) {

                if (chapterInfo.getNext_chapter_id() > 0) {
                    nextReadInfo.setChapter_id(chapterInfo.getNext_chapter_id());
                    // read_flag 0 makes loadFromCache and the network callback keep the chapter as
                    // a preload rather than showing it.
                    nextReadInfo.setRead_flag(0);
                    loadChapter(nextReadInfo);
                }
            }
        }
    }

    /**
     * Requests one chapter, passing is_buy from the ReadInfo, and handles the answer
     * asynchronously; a chapter returned with is_buy 0 and content is cached and then shown or
     * preloaded, and any other answer ends in a toast or the subject-failure listener.
     */
    private void fetchChapterFromNetwork(final ReadInfo readInfo) {
        Log.d("========",
                "NetReadingPageControler.getNetChapterInfo user_id"
                        + ReadingEnv.getUserSign() + " chapter_id"
                        + readInfo.getChapter_id() + "|is_buy="
                        + readInfo.getIs_buy());
        // The chapter list DAO is created again on every network request.
        chapterCache = new ChapterListDao(activity);
        ReadingApi api = ApiFactory.create(ReadingApi.class);
        Call<HttpResult<BaseListEntity<ChapterInfo>>> call = api.getChapterInfo(ReadingEnv.getUserId(),
                ReadingEnv.getUserSign(), String.valueOf(readInfo.getBook_id()),
                String.valueOf(readInfo.getChapter_id()),
                String.valueOf(readInfo.getIs_buy()), "1");
        call.enqueue(new Callback<HttpResult<BaseListEntity<ChapterInfo>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseListEntity<ChapterInfo>>> call, Response<HttpResult<BaseListEntity<ChapterInfo>>> response) {
                HttpResult<BaseListEntity<ChapterInfo>> result = response.body();
                // A response without a body is ignored with no toast.
                if (result == null) {
                    return;
                }
                boolean flag = result.isFlag();
                if (flag) {
                    BaseListEntity<ChapterInfo> chapterInfoBEntity = result.getContent();
                    List<ChapterInfo> chapterInfoList = chapterInfoBEntity.getData();
                    // Only the first item of the returned list is used; currentChapter is updated
                    // even when the chapter turns out to be unusable below.
                    ChapterInfo chapterInfo = chapterInfoList.get(0);
                    currentChapter = chapterInfo;
                    // The user's balance is refreshed from every successful chapter response.
                    UserSession.getUserInfo().setMoney(chapterInfo.getUser_money());
                    int buy = chapterInfo.getIs_buy();
                    if (chapterInfo.getChapter_id() > 0) {
                        ReadInfo preReadInfo = findReadInfo(chapterInfo.getChapter_id());
                        // is_buy 0 from the server is the case where the content can be used; any
                        // other value goes to the subject-failure listener.
                        if (buy == 0) {
                            if (preReadInfo == null) {
                                preReadInfo = new ReadInfo();
                                preReadInfo.setBook_id(chapterInfo.getBook_id());
                                preReadInfo.setBook_name(chapterInfo.getBook_name());
                                preReadInfo.setChapter_id(chapterInfo.getChapter_id());
                                preReadInfo.setChapter_name(chapterInfo.getChapter_name());
                                // An untracked chapter takes its flags and offsets from the
                                // controller's own readInfo.
                                preReadInfo.setRead_flag(NetReadingPageController.this.readInfo.getRead_flag());
                                preReadInfo.setStart_word(NetReadingPageController.this.readInfo.getStart_word());
                                preReadInfo.setOpen_pos(NetReadingPageController.this.readInfo.getOpen_pos());
                            }
                            preReadInfo.setIs_buy(0);
                            NetReadingPageController.this.readInfo.setIs_buy(0);
                            // Empty content is never cached or shown.
                            if (!TextUtils.isEmpty(chapterInfo.getChapter_content())) {
                                // 加入缓存
                                saveChapter(chapterInfo);
                                // Preload answers only raise the counter and continue the chain;
                                // display answers may first start or switch to the reading screen.
                                if (preReadInfo.getRead_flag() == 0) {
                                    preloadedChapterCount++;
                                    preloadNextChapter(preReadInfo, chapterInfo);
                                } else {
                                    if (!redirectToReadActivity(activity, preReadInfo)) {
                                        displayChapter(preReadInfo, chapterInfo);
                                    }
                                }
                            } else if (preReadInfo.getRead_flag() == 2) {
                                Toast.makeText(activity, "订阅出现错误，请稍后再试...", Toast.LENGTH_SHORT).show();
                                readActivity.clearChapters();
                            }
                        } else {
                            // Without a listener or a tracked entry the answer is dropped
                            // silently.
                            if (bookReadingListener != null && preReadInfo != null) {
                                bookReadingListener.onSubjectFailure(NetReadingPageController.this,
                                        activity, preReadInfo, chapterInfo);
                            }
                        }
                    }
                } else {
                    // Code 602 only shows the balance toast; every other failure code also clears
                    // the activity's chapters.
                    if (result.getCode() == 602) {
                        Toast.makeText(activity, "余额不足，请充值后订阅...", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "订阅出现错误，请稍后再试...", Toast.LENGTH_SHORT).show();
                        readActivity.clearChapters();
                    }
                }
            }

            // Network failures are ignored: no toast and no retry.
            @Override
            public void onFailure(Call<HttpResult<BaseListEntity<ChapterInfo>>> call, Throwable t) {
            }
        });
    }

    // 显示数据，获取后续章节
    private void displayChapter(ReadInfo readInfo, ChapterInfo chapterInfo) {
        // pageAnimationIndex 2 converts content, book name and chapter name to traditional
        // Chinese, any other value converts them to simplified.
        if (ReaderConfig.pageAnimationIndex == 2) {
            chapterInfo.setChapter_content(ChineseConverter.convert(chapterInfo.getChapter_content(),
                    ConversionType.S2T, activity));
            chapterInfo.setBook_name(ChineseConverter.convert(chapterInfo.getBook_name(),
                    ConversionType.S2T, activity));
            chapterInfo.setChapter_name(ChineseConverter.convert(chapterInfo.getChapter_name(),
                    ConversionType.S2T, activity));
            // The chapter count is stored as a string here because updateBookInfo reads it back
            // with parseInt.
            chapterInfo.setCindex(String.valueOf(readInfo.getChapter_count()));
        } else {
            chapterInfo.setChapter_content(ChineseConverter.convert(chapterInfo.getChapter_content(),
                    ConversionType.T2S, activity));
            chapterInfo.setBook_name(ChineseConverter.convert(chapterInfo.getBook_name(),
                    ConversionType.T2S, activity));
            chapterInfo.setChapter_name(ChineseConverter.convert(chapterInfo.getChapter_name(),
                    ConversionType.T2S, activity));
            chapterInfo.setCindex(String.valueOf(readInfo.getChapter_count()));
        }

        // Book info and the seek chapter are updated before the segment is built and shown;
        // preloading starts only after the chapter is on screen.
        updateBookInfo(chapterInfo);
        setSeekChapterInfo(chapterInfo);
        ChapterLocation bookSegment = buildBookSegment(chapterInfo);
        hasPermission();
        loadSegment(bookSegment);
        preloadNextChapter(readInfo, chapterInfo);
    }

    /**
     * Copies the chapter's book fields into bookInfo, which DownloadBook uses; the current chapter
     * is recorded as first_chapter_id.
     */
    private void updateBookInfo(ChapterInfo chapterInfo) {
        bookInfo.setBook_id(chapterInfo.getBook_id());
        bookInfo.setBook_name(chapterInfo.getBook_name());
        bookInfo.setAuthor_name(chapterInfo.getAuthor_name());
        bookInfo.setCover_url(chapterInfo.getBook_cover());
        bookInfo.setFirst_chapter_id(chapterInfo.getChapter_id());
        bookInfo.setFirst_chapter_name(chapterInfo.getChapter_name());
        // cindex must hold an integer string; displayChapter always sets it from getChapter_count.
        bookInfo.setChapter_count(Integer.parseInt(chapterInfo.getCindex()));
        bookInfo.setWhole_price(chapterInfo.getWhole_price());
        // Keeps the last-update chapter name non-null.
        if (bookInfo.getLast_update_chapter_name() == null) {
            bookInfo.setLast_update_chapter_name("");
        }
    }

    public BookInfo getBookInfo() {
        return bookInfo;
    }

    //得到下一章信息
    public void getNextChapterInfo(ChapterLocation curSegment, int read_flag) {
        // A next chapter id of 0 means there is no next chapter and nothing is loaded.
        if (curSegment.getNextChapterId() != 0) {
            // Moving forward frees one preload slot, so the chain can fetch one more chapter
            // ahead.
            if (preloadedChapterCount > 0) {
                preloadedChapterCount--;
            }
            ReadInfo nextReadInfo = new ReadInfo();
            nextReadInfo.setBook_id(curSegment.getBookId());
            nextReadInfo.setBook_name(curSegment.cacheKey);
            nextReadInfo.setChapter_id(curSegment.getNextChapterId());
            // Uses the current segment's book and chapter names, since only the next chapter's id
            // is known.
            nextReadInfo.setChapter_name(curSegment.cacheName);
            nextReadInfo.setRead_flag(read_flag);

            loadChapter(nextReadInfo);
        }
    }

    //得到前一章信息
    public void getPreChapterInfo(ChapterLocation curSegment, int read_flag) {
        // A previous chapter id of 0 means this is the first chapter; the preload counter is not
        // changed when going back.
        if (curSegment.getPrevChapterId() != 0) {
            ReadInfo preReadInfo = new ReadInfo();
            preReadInfo.setBook_id(curSegment.getBookId());
            preReadInfo.setBook_name(curSegment.cacheKey);
            preReadInfo.setChapter_id(curSegment.getPrevChapterId());
            preReadInfo.setChapter_name(curSegment.cacheName);
            preReadInfo.setRead_flag(read_flag);
            loadChapter(preReadInfo);
        }
    }


    /**
     * Returns true only when a new BookReadActivity was started, in which case the caller must not
     * show the chapter here.
     */
    protected boolean redirectToReadActivity(Activity activity, final ReadInfo readInfo) {
        boolean redirect = false;
        if (!(activity instanceof BookReadActivity)) {
            redirect = true;
            BookReadActivity.start(activity, readInfo);
        } else {
            final BookReadActivity readActivity = (BookReadActivity) activity;
            // For open_pos 1, 2 or 3 while another screen is shown, the state is saved and the
            // activity is scrolled to screen 1; false is still returned, so the caller goes on to
            // show the chapter.
            if (readInfo.getOpen_pos() == 2 || readInfo.getOpen_pos() == 1
                    || readInfo.getOpen_pos() == 3) {
                if (readActivity.getCurScreen() != 1) {
                    // save clears recentReadInfos and resets the preload counter before the
                    // chapter is shown.
                    save();
                    readState = 1;
                    readActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            readActivity.scrollToScreen(1);
                        }
                    });
                }
            }
        }
        return redirect;
    }

    /**
     * Builds the single segment for a whole chapter; its text goes in userData and cacheName and
     * cacheKey hold the chapter and book names that getNextChapterInfo and getPreChapterInfo read
     * back.
     */
    private ChapterLocation buildBookSegment(ChapterInfo chapterInfo) {
        ChapterLocation bookSegment = new ChapterLocation();
        bookSegment.setBookId(chapterInfo.getBook_id());
        bookSegment.setChapterId(chapterInfo.getChapter_id());
        bookSegment.setPrevChapterId(chapterInfo.getPrev_chapter_id());
        bookSegment.setNextChapterId(chapterInfo.getNext_chapter_id());
        bookSegment.setChapterIndex(chapterInfo.getSortid());
        bookSegment.setSegmentId(0);
        bookSegment.cacheName = chapterInfo.getChapter_name();
        bookSegment.cacheKey = chapterInfo.getBook_name();
        // Only the first segment after start gets the saved offset; -1 (none saved) becomes 0.
        bookSegment.footerOffset = startWord;
        startWord = -1;
        if (bookSegment.footerOffset == -1) {
            bookSegment.footerOffset = 0;
        }
        bookSegment.headerOffset = 0;
        segmentPending = false;
        bookSegment.pageCount = 1;
        bookSegment.userData = chapterInfo.getChapter_content();
        return bookSegment;
    }

    /*
     * 尝试从本地缓存加载章节，预加载时只继续预加载下一章，否则直接显示
     */
    private boolean loadFromCache(ReadInfo readInfo) {
        boolean loaded = false;
        Log.d("========", "NetReadingPageController.loadFromCache");
        // A failed cache read returns null and ends up on the network path.
        ChapterInfo saveChapter = getCachedChapter(readInfo);
        if (saveChapter != null) {
            TextHistoryDao textHistoryDao = new TextHistoryDao(activity);
            BookData bookInfo = textHistoryDao.getTextHistoryInfo(String.valueOf(saveChapter.getBook_id()));
            if (bookInfo == null) {
                bookInfo = new BookData();
            }
            // A cached chapter is used only if it has a next chapter, is the last updated chapter
            // in the reading history, or has id -1; otherwise false is returned and loadChapter
            // fetches it again.
            if (saveChapter.getNext_chapter_id() != 0
                    || bookInfo.getLast_update_chapter_id() == saveChapter.getChapter_id()
                    || saveChapter.getChapter_id() == -1) {
                // A cache hit does not add the chapter to recentReadInfos.
                if (readInfo.getRead_flag() == 0) {
                    preloadedChapterCount++;
                    preloadNextChapter(readInfo, saveChapter);
                    loaded = true;
                } else if (redirectToReadActivity(activity, readInfo)) {
                    loaded = true;
                } else {
                    displayChapter(readInfo, saveChapter);
                    loaded = true;
                }
            }
        }
        return loaded;
    }

    /**
     * Cache write errors are logged and swallowed, so a failed save still lets the chapter be
     * shown.
     */
    protected void saveChapter(ChapterInfo chapterInfo) {
        Log.d("========",
                "NetReadingPageController.saveChapter sign_key="
                        + ReadingEnv.getUserSign());
        try {

            ChapterCache.saveChapter(activity, chapterInfo);
        } catch (Exception e) {
            Log.d("========", "NetReadingPageController.saveChapter Error");
            e.printStackTrace();
        }
    }


    /**
     * Looks the chapter up by book id, book name and chapter id; any exception yields null.
     */
    protected ChapterInfo getCachedChapter(ReadInfo readInfo) {
        ChapterInfo saveChapter = null;
        try {
            ChapterInfo chapter = new ChapterInfo();
            chapter.setBook_id(readInfo.getBook_id());
            chapter.setBook_name(readInfo.getBook_name());
            chapter.setChapter_id(readInfo.getChapter_id());
            saveChapter = ChapterCache.loadChapter(activity, chapter);
        } catch (Exception e) {
            Log.d("========", "NetReadingPageController.getChapter Error");
            e.printStackTrace();
        }
        return saveChapter;
    }

    /**
     * Linear search matching chapter id only; the list holds entries of a single book because
     * cacheReadInfo clears it when the book changes.
     */
    private ReadInfo findReadInfo(int chapter_id) {
        ReadInfo readInfo = null;
        Iterator<ReadInfo> iterator = recentReadInfos.iterator();
        while (iterator.hasNext()) {
            ReadInfo data = iterator.next();
            if (data.getChapter_id() == chapter_id) {
                readInfo = data;
                break;
            }
        }
        return readInfo;
    }

    /*
     * 超过50条时移除最早的一条；换书时清空
     */
    private void cacheReadInfo(ReadInfo data) {
        // Null entries and chapters already tracked are not added.
        if (data != null) {
            int count = recentReadInfos.size();
            if (count == 0) {
                recentReadInfos.add(data);
            } else {
                ReadInfo item = findReadInfo(data.getChapter_id());
                if (item == null) {
                    ReadInfo lastData = recentReadInfos.get(count - 1);
                    // A chapter from a different book than the newest entry empties the list
                    // first.
                    if (data.getBook_id() != lastData.getBook_id()) {
                        recentReadInfos.clear();
                    } else if (count > 50) {
                        recentReadInfos.remove(0);
                    }
                    recentReadInfos.add(data);
                }
            }
        }
    }

    /*
     * 下载阅读书籍
     */
    public void DownloadBook() {
        // Downloads the book held in bookInfo, which displayChapter fills.
        if (bookInfo != null) {
            DownloadBook(bookInfo);
        }
    }

    public void DownloadBook(final BookInfo bookInfo) {
        // The dialog setup runs on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChapterInfo chapterInfo = new ChapterInfo();
                chapterInfo.setBook_id(bookInfo.getBook_id());
                chapterInfo.setBook_name(bookInfo.getBook_name());
                chapterInfo.setBook_cover(bookInfo.getCover_url());
                chapterInfo.setUser_money(UserSession.getUserInfo().getMoney());
                // sortid 0 is passed into the dialog's chapter.
                chapterInfo.setSortid(0);
                showDownloadDialog(chapterInfo, bookInfo);
            }
        });
    }

    private void showDownloadDialog(ChapterInfo chapterInfo, BookInfo bookInfo) {
        // Asks the server whether the book is sold as a whole, then picks the dialog type.
        BuyApi api = ApiFactory.create(BuyApi.class);
        Call<HttpResult<Object>> call = api.getBuyAllBookFlag(UserSession.getUserId(),
                UserSession.computeSign(), chapterInfo.getBook_id());
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                IBookDialog  dialog;
                if (response.body() != null && response.body().isFlag()) {
                    // Gson parses the content as a LinkedTreeMap, and its "status" entry is read
                    // as a boolean; true selects the whole-book dialog with the book's whole
                    // price.
                    boolean isWholeBook = (boolean) ((LinkedTreeMap<?, ?>) response.body().getContent()).get("status");
                    if (isWholeBook) {
                        chapterInfo.setWhole_price(bookInfo.getWhole_price());
                        dialog = new WholeDownloadBookDialog();
                    } else {
                        dialog = new ChapterDownloadDialog();
                    }
                    ChapterDialog downLoadDialog = new ChapterDialog(activity, chapterInfo, dialog,
                            null, R.style.dialog_tran);
                    // The dialog is not shown on an activity that is finishing; a failed or
                    // unflagged response shows nothing.
                    if (!activity.isFinishing()) {
                        downLoadDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

            }
        });
    }

    // 驻留管理
    public boolean isRecycle() {
        // True when there is no activity or when the reading activity is finishing; any other
        // activity reports false.
        if (activity != null && activity instanceof BookReadActivity) {
            return activity.isFinishing();
        } else if (activity == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void save() {
        // Used both on leaving and before switching chapters; it drops the view, both caches and
        // the preload count.
        readState = 0;
        releaseReadingView();
        if (sparseChapters != null) {
            sparseChapters.clear();
        }
        if (recentReadInfos != null) {
            recentReadInfos.clear();
        }
        // The counter is static, so this resets it for every instance.
        preloadedChapterCount = 0;
        // System.gc only requests a collection.
        System.gc();
    }

    @Override
    public void recycle() {
        // The parent's recycling runs first, then the local chapter cache is emptied.
        super.recycle();
        sparseChapters.clear();
        System.gc();
    }

    // 页码交由阅读页面更新
    public void onPageLoaded(TextPage page) {
        // Page numbers are shown by the reading activity.
        readActivity.updatePageIndicator(page);
    }

    public void onLastChapter() {
        // Forwards the end of the book to the listener set by setILastChapterListener.
        lastChapterListener.onLastChapterReached();
    }

    @Override
    public void onCallBack(ChapterInfo chapterInfo) {
        // Starts reading the chosen chapter from scratch: state is saved, start_word -1 opens at
        // offset 0, read_flag 2 makes an empty answer show the error toast, and open_pos 2
        // switches the activity to screen 1.
        save();
        ReadInfo readInfo = new ReadInfo();
        readInfo.setBook_id(chapterInfo.getBook_id());
        readInfo.setBook_name(chapterInfo.getBook_name());
        readInfo.setChapter_id(chapterInfo.getChapter_id());
        readInfo.setChapter_name(chapterInfo.getChapter_name());
        readInfo.setStart_word(-1);
        readInfo.setRead_flag(2);
        readInfo.setIs_buy(chapterInfo.getIs_buy());
        readInfo.setOpen_pos(2);
        start(readInfo);
    }

    public void setILastChapterListener(LastChapterListener listener) {
        lastChapterListener = listener;
    }

    public void updateScrollBookView() {
        // Rebuilds the vertical view only when the page view already exists.
        if (readingView != null) {
            readingView.createVerticalView();
        }
    }

    /**
     * Told when the reader reaches the last chapter of the book.
     */
    public interface LastChapterListener {
        void onLastChapterReached();
    }

}
