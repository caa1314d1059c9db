/*
 * Opens a book described by a ReadInfo and routes it to the matching reader. A ReadingManager
 * instance holds a context, the ReadInfo, an optional IBookReading and the reader menu items. When
 * an IBookReading is set, loadChapterAndRead first fetches the chapter, caches it and saves it to
 * the bookshelf, and only then starts the reader; otherwise startReadActivity opens the reader
 * directly. openDefault asks the server for the book type and sends talk, voice and cartoon books
 * to their own activities by intent action, with every other type going through openFromBookShelf.
 * If a fetched chapter's is_buy is not 0, a subscription dialog opens, and its onCallBack retries
 * loadChapterAndRead with read_flag 2.
 */
package com.hw.cbread.reading.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.bookshelfdb.TextHistoryHelper;
import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.chapterdownload.db.ChapterListDao;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.chapterdownload.service.ChapterListService;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.ui.LoadingDialog;
import com.hw.cbread.customdialog.ChapterDialog;
import com.hw.cbread.customdialog.api.BuyApi;
import com.hw.cbread.customdialog.listener.IBookDialog;
import com.hw.cbread.customdialog.listener.IChapterDialogListener;
import com.hw.cbread.customdialog.view.SubscribeBookDialog;
import com.hw.cbread.customdialog.view.WholeBookDialog;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.ReadingEnv;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.listener.IBookReading;
import com.hw.cbread.reading.listener.IReadMenuItem;
import com.hw.cbread.reading.view.activity.BookReadActivity;
import com.hw.cbread.reading.view.api.ReadingApi;
import com.hw.cbread.reading.view.menu.BookCommentMenuItem;
import com.hw.cbread.reading.view.menu.BookShareMenuItem;
import com.hw.cbread.reading.view.menu.MarkMenuItem;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadingManager implements IChapterDialogListener {
    /**
     * Static, so one value is shared by every instance; only the response callback in
     * openByBookType writes it.
     */
    private static  String contentType;
    /**
     * Used for dialogs, toasts and starting the reader and the other book activities; the chapter
     * list service uses UserSession.appContext instead.
     */
    private Context context;
    private ReadInfo readInfo;
    private IBookReading bookReading;
    private ArrayList<IReadMenuItem> menuItems;
    /**
     * Keys for the extras that startReadActivity puts on the BookReadActivity intent: the menu
     * list, the ReadInfo as a Gson JSON string, and the IBookReading when one is set.
     */
    public static final String READING = "READING";
    public static final String READ_INFO = "ReadInfo";
    public static final String MENU_LIST = "MENU_LIST";
    /**
     * Values of the "data" field from the book type check. openByBookType tests only TALKBOOK,
     * VOICEBOOK and CARTOONBOOK, so "0" or any unknown value goes to the ordinary reader.
     */
    public static final String NORMALBOOK="0";
    public static final String TALKBOOK="1";
    public static final String VOICEBOOK="2";
    public static final String CARTOONBOOK="3";


    public ReadingManager(Context context) {
        this.context = context;
    }

    public void setMenuItems(ArrayList<IReadMenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public void setiBookReading(IBookReading iBookReading) {
        bookReading = iBookReading;
    }

    public void setReadInfo(ReadInfo readInfo) {
        this.readInfo = readInfo;
    }

    /**
     * setReadInfo must be called first, because both branches read fields of readInfo.
     */
    public void openBookReading() {
        if (bookReading != null) {
            loadChapterAndRead(readInfo);
        } else {
            // Because this.readInfo is already set, startReadActivity keeps it and sends the menu
            // items from setMenuItems, or an empty list if none were set.
            startReadActivity(readInfo);
        }
    }


    /**
     * 该函数打开电子阅读器 电子书，若点击的是对话书，则跳转到对话书阅读页面
     *
     * @param bookReading 若不为空，则先下载章节内容再进入阅读页
     */
    public static void openDefault(Context context, ReadInfo readInfo, IBookReading bookReading) {
        // The numeric book id is sent as text, e.g. 1024 becomes "1024".
        String open_pos = String.valueOf(readInfo.getBook_id());
        openByBookType(open_pos,context, readInfo, bookReading);
    }
    /*
    打开阅读器并记录到文本阅读历史
     */
    public static void goSDReading(Context context, ReadInfo readInfo) {
        // A fresh manager has no readInfo and no IBookReading, so the reader gets this ReadInfo
        // and the default share, comment and mark menus.
        ReadingManager readingManager = new ReadingManager(context);
        readingManager.startReadActivity(readInfo);
        // The history entry carries only the book id and name, with is_finish fixed at "-1".
        BookData bookData = new BookData();
        bookData.setBook_id(readInfo.getBook_id());
        bookData.setBook_name(readInfo.getBook_name());
        bookData.setIs_finish("-1");
        new TextHistoryDao(context).addTextHistoryInfo(bookData);
    }

    /*
     * 打开电子书，并更新书架
     */
    public static void openFromBookShelf(Context context, ReadInfo readInfo, IBookReading bookReading) {
        ReadingManager readingManager = new ReadingManager(context);
        if (bookReading != null) {
            //加载小说章节数据
            readingManager.setiBookReading(bookReading);
            // In this branch the bookshelf is updated inside loadChapterAndRead, and only after
            // the chapter content has been downloaded and cached.
            readingManager.loadChapterAndRead(readInfo);
        } else {
            readingManager.startReadActivity(readInfo);
            // Copies the ReadInfo fields into a ChapterInfo so saveToBookShelf can be reused; the
            // author name is left empty.
            ChapterInfo chapterInfo = new ChapterInfo();
            chapterInfo.setBook_id(readInfo.getBook_id());
            chapterInfo.setBook_name(readInfo.getBook_name());
            chapterInfo.setChapter_id(readInfo.getChapter_id());
            chapterInfo.setChapter_name(readInfo.getChapter_name());
            chapterInfo.setBook_cover(readInfo.getCover_url());
            chapterInfo.setAuthor_name("");
            readingManager.saveToBookShelf(chapterInfo);


        }
    }

    //根据书的类型不一样点击不同的item进入不同的阅读器
    private static String openByBookType(final String book_id, final Context context, final ReadInfo readInfo, final IBookReading bookReading) {
        // The type check sends the user id, the computed sign and the book id.
        ReadingApi api = ApiFactory.create(ReadingApi.class);
        Call<HttpResult<Object>> call = api.checkBookType(UserSession.getUserId(), UserSession.computeSign(), book_id);
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                Log.i("520it", "success");
                HttpResult<Object> objectHttpResult = response.body();
                // A null body does nothing at all: no toast and no reader.
                if (objectHttpResult != null) {
                    // When the target type is Object, Gson turns a JSON object into a
                    // LinkedTreeMap, so the type code is read from its "data" entry as a String.
                    LinkedTreeMap data = (LinkedTreeMap) objectHttpResult.getContent();
                    contentType = (String) data.get("data");
                    // E.g. "1" opens the conversation activity. The cartoon branch passes
                    // chapterId as a String, but this branch passes the raw getChapter_id value,
                    // so each receiver must read the matching type.
                    if (contentType != null && contentType.equals(TALKBOOK)) {
                        Intent intent = new Intent("android.intent.action.cbread_conversation");
                        intent.putExtra("bookid", String.valueOf(readInfo.getBook_id()));
                        intent.putExtra("chapterId", readInfo.getChapter_id());
                        context.startActivity(intent);
                    } else if (contentType != null && contentType.equals(VOICEBOOK)) {
                        Intent intent = new Intent("android.intent.action.cbread_voiceplay");
                        intent.putExtra("bookid", String.valueOf(readInfo.getBook_id()));
                        intent.putExtra("voice_name", readInfo.getBook_name());
                        intent.putExtra("voice_chapterid", readInfo.getChapter_id());
                        intent.putExtra("voice_cover", readInfo.getCover_url());
                        context.startActivity(intent);
                    } else if (contentType != null && contentType.equals(CARTOONBOOK)) {
                        Intent intent = new Intent("android.intent.action.cbread_cartoon_read");
                        intent.putExtra("bookid", String.valueOf(readInfo.getBook_id()));
                        intent.putExtra("chapterId", String.valueOf(readInfo.getChapter_id()));
                        context.startActivity(intent);
                    } else {
                        // Any other value, including null and "0", opens the ordinary reader with
                        // the same IBookReading.
                        openFromBookShelf(context, readInfo, bookReading);
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                Log.i("520it", "failure");
                // A failed request shows only a toast and opens nothing.
                ToastUtils.showToast("网络请求失败");

            }
        });
        return contentType;
    }

    /*
    下载章节内容并缓存
    根据is_buy标志进入阅读器或弹出订阅提示
     */
    private void loadChapterAndRead(final ReadInfo readInfo) {
        // Shown before the request. Every exit from both callbacks dismisses it, either before an
        // early return or at the shared dismiss near the end of onResponse.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        ReadingApi readingApi = ApiFactory.create(ReadingApi.class);
        // Book id, chapter id and is_buy are sent as strings together with the constant "1"; the
        // user id and sign come from ReadingEnv, not UserSession.
        Call<HttpResult<BaseListEntity<ChapterInfo>>> listCall = readingApi.getChapterInfo(ReadingEnv.getUserId(),
                ReadingEnv.getUserSign(), String.valueOf(readInfo.getBook_id()),
                String.valueOf(readInfo.getChapter_id()), String.valueOf(readInfo.getIs_buy()), "1");
        listCall.enqueue(new Callback<HttpResult<BaseListEntity<ChapterInfo>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseListEntity<ChapterInfo>>> call, Response<HttpResult<BaseListEntity<ChapterInfo>>> response) {
                HttpResult<BaseListEntity<ChapterInfo>> bodyA = response.body();
                if (bodyA == null) {
                    loadingDialog.dismiss();
                    return;
                }
                boolean flag = bodyA.isFlag();
                if (flag) {
                    BaseListEntity<ChapterInfo> entity = bodyA.getContent();
                    // Only the first entry is used; an empty data list dismisses the loading
                    // dialog and opens nothing.
                    if (entity.getData() == null || entity.getData().isEmpty()) {
                        loadingDialog.dismiss();
                        return;
                    }
                    ChapterInfo chapterInfo = entity.getData().get(0);
                    // A chapter id of zero or below ends the attempt silently, with no toast.
                    int bought_flag = chapterInfo.getIs_buy();
                    if (chapterInfo.getChapter_id() <= 0) {
                        loadingDialog.dismiss();
                        return;
                    }
                    // If is_buy is 0 and the content is non-empty, the chapter is cached and the
                    // reader opens. If the content is empty, a toast appears only when read_flag
                    // is 2, which onCallBack sets. Any other is_buy value leads to
                    // showChapterDialog.
                    if (bought_flag == 0) {
                        if (!TextUtils.isEmpty(chapterInfo.getChapter_content())) {
                            try {
                                //缓存章节内容
                                ChapterCache.saveChapter(context,chapterInfo);
                                // Copies the returned chapter's ids and names into readInfo, so
                                // the reader starts on the chapter the server actually returned.
                                readInfo.setBook_id(chapterInfo.getBook_id());
                                readInfo.setBook_name(chapterInfo.getBook_name());
                                readInfo.setChapter_id(chapterInfo.getChapter_id());
                                readInfo.setChapter_name(chapterInfo.getChapter_name());
                                saveToBookShelf(chapterInfo);
                                // 打开本地内容
                                startReadActivity(readInfo);
                            } catch (IOException e) {
                                // If caching fails, the bookshelf update and the reader are both
                                // skipped; the loading dialog is still dismissed below.
                                e.printStackTrace();
                            }
                        } else {
                            if (readInfo.getRead_flag() == 2) {//购买之后
                                Toast.makeText(context, "订阅出现错误，请稍后再试...", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // 自动订阅弹窗
                        showChapterDialog(chapterInfo);

                    }
                } else {
                    // When the flag is false, code 602 shows the insufficient-balance toast and
                    // every other code shows the generic subscription error.
                    if (bodyA.getCode() == 602) { //余额不足时
                        Toast.makeText(context, "余额不足，请充值后订阅...", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "订阅出现错误，请稍后再试...", Toast.LENGTH_SHORT).show();
                    }
                }
                // This is the only dismissal for paths that did not return early, including the
                // one that just started the subscription dialog request.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<HttpResult<BaseListEntity<ChapterInfo>>> call, Throwable t) {
                // A network failure closes the loading dialog with no message.
                loadingDialog.dismiss();
            }
        });

    }

    /*
    开始电子书阅读器
    如果尚未设置readInfo，则使用传进来的readInfo和默认菜单
     */
    private void startReadActivity(ReadInfo readInfo) {

        //开启章节列表服务
        startChapterListService(readInfo.getBook_id(),readInfo.getLast_update_chapter_id());
        // The chapter list service is started before this check, whichever ReadInfo ends up used.
        // If no ReadInfo is held yet, the argument is adopted along with default menus; otherwise
        // this.readInfo, not the argument, is what gets serialized.
        if (this.readInfo == null) {
            setReadInfo(readInfo);
            //添加默认的菜单
            ArrayList<IReadMenuItem> menuItems = new ArrayList<>();
            menuItems.add(new BookShareMenuItem());
            menuItems.add(new BookCommentMenuItem());
            menuItems.add(new MarkMenuItem());
            setMenuItems(menuItems);
        } else {
            // Makes sure the MENU_LIST extra is at least an empty list and never null.
            if (this.menuItems == null) {
                this.menuItems = new ArrayList<>();
            }
        }
        Intent intent = new Intent(context, BookReadActivity.class);
        intent.putExtra(MENU_LIST, menuItems);
        // The ReadInfo travels as a Gson JSON string, so the reader must parse it back with Gson.
        String data = new Gson().toJson(this.readInfo);
        intent.putExtra(READ_INFO, data);
        if (bookReading != null) {
            intent.putExtra(READING, bookReading);
        }
        context.startActivity(intent);
    }

    /*
    更新书架
     */
    private void saveToBookShelf(ChapterInfo chapterInfo) {
        BookData bookData = new BookData();
        bookData.setBook_id(chapterInfo.getBook_id());
        bookData.setBook_name(chapterInfo.getBook_name());
        bookData.setAuthor_name(chapterInfo.getAuthor_name());
        bookData.setCover_url(chapterInfo.getBook_cover());
        // Surplus and cindex are reset to 0, and the last read chapter is taken from the given
        // chapter.
        bookData.setSurplus(0);
        bookData.setCindex(0);
        bookData.setLast_read_chapter_name(chapterInfo.getChapter_name());
        bookData.setLast_read_chapter_id(chapterInfo.getChapter_id());
        // TextHistoryHelper.addBookList takes a list, so the single record is wrapped in one.
        ArrayList<BookData> bookDatas = new ArrayList<BookData>();
        bookDatas.add(bookData);
        TextHistoryHelper.addBookList(context, bookDatas);
    }

    /**
     * 设置目录下载服务

     */
    private void startChapterListService(int bookid, int lastUpdate) {
        // Uses UserSession.appContext, so this works on the application context rather than the
        // manager's context.
        ChapterListDao dao=new ChapterListDao(UserSession.appContext);
        //第一次阅读或者目录有更新
        if(dao.findLastByBookId(bookid)!=null) {
            // Runs the same lookup a second time through a new DAO to read the last chapter id.
            int lastChapterId = new ChapterListDao(UserSession.appContext).findLastByBookId(bookid).getChapter_id();
            if (lastChapterId != lastUpdate) {
                Intent intent = new Intent(UserSession.appContext, ChapterListService.class);
                intent.putExtra("bookid", bookid);
                UserSession.appContext.startService(intent);
            }
        }else{
            Intent intent = new Intent(UserSession.appContext, ChapterListService.class);
            intent.putExtra("bookid", bookid);
            UserSession.appContext.startService(intent);
        }

    }

    /*
    显示自动订阅弹窗
     */
    private void showChapterDialog(final ChapterInfo chapter) {
        // Before choosing a dialog, asks the server for the whole-book buy status of the chapter's
        // book.
        BuyApi buyApi = ApiFactory.create(BuyApi.class);
        Call<HttpResult<Object>> call = buyApi.getBuyAllBookStatus(UserSession.getUserId(),UserSession.computeSign(), chapter.getBook_id());
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                // A null body or a false flag shows no dialog and no message.
                if(response.body()!=null && response.body().isFlag()){
                    IBookDialog subscribeBookDialog;
                    //status为true显示整本订阅，否则显示边看边订
                    boolean status=(Boolean) ((LinkedTreeMap) response.body().getContent()).get("status");
                    if(status){
                        subscribeBookDialog = new WholeBookDialog();//整本订阅
                    }else {
                        subscribeBookDialog = new SubscribeBookDialog();//边看边订
                    }
                    // Passing ReadingManager.this makes the dialog report back through onCallBack.
                    ChapterDialog chapterDialog = new ChapterDialog(context, chapter, subscribeBookDialog,
                            ReadingManager.this, R.style.dialog_tran);
                    // Any exception thrown while showing the dialog is printed and ignored, so the
                    // request callback never fails.
                    try {
                        chapterDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // A failed status request shows nothing; the loading dialog was already dismissed by
            // loadChapterAndRead.
            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

            }
        });
    }


    @Override
    public void onCallBack(ChapterInfo chapterInfo) {
        // Builds a new ReadInfo from the chapter the dialog returned. start_word is -1 and
        // open_pos is 2. read_flag 2 makes an empty-content response show the subscription error
        // toast. is_buy is copied so the retry request sends the dialog's value.
        ReadInfo readInfo = new ReadInfo();
        readInfo.setBook_id(chapterInfo.getBook_id());
        readInfo.setBook_name(chapterInfo.getBook_name());
        readInfo.setChapter_id(chapterInfo.getChapter_id());
        readInfo.setChapter_name(chapterInfo.getChapter_name());
        readInfo.setStart_word(-1);
        readInfo.setRead_flag(2);
        readInfo.setIs_buy(chapterInfo.getIs_buy());
        readInfo.setOpen_pos(2);
        loadChapterAndRead(readInfo);
    }
}
