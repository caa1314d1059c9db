/*
 * Default IBookReading. It handles a failed chapter subscription by choosing between a purchase
 * dialog, a recharge screen or a plain toast, based on the read flag and the chapter's buy state.
 * For a purchase, showBuyDialog asks the server whether the book is sold whole and then shows a
 * ChapterDialog of the matching kind. The listener and context from the latest onSubjectFailure
 * call are kept in fields, because the network callback runs later and reads them from there. The
 * interrupt and finish hooks do nothing.
 */
package com.hw.cbread.reading.manager;

import android.content.Context;
import android.content.Intent;

import com.google.gson.internal.LinkedTreeMap;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.customdialog.ChapterDialog;
import com.hw.cbread.customdialog.api.BuyApi;
import com.hw.cbread.customdialog.listener.IBookDialog;
import com.hw.cbread.customdialog.listener.IChapterDialogListener;
import com.hw.cbread.customdialog.view.SubscribeBookDialog;
import com.hw.cbread.customdialog.view.WholeBookDialog;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.listener.IBookReading;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookReading implements IBookReading {
    private static final long serialVersionUID = -1L;

    private IChapterDialogListener chapterDialogListener;
    private Context context;

    @Override
    public void onSubjectFailure(IChapterDialogListener dialogListener, Context context, ReadInfo readInfo, ChapterInfo chapterInfo) {
        this.chapterDialogListener = dialogListener;
        this.context = context;

        // Only read flag 2 leads to any action. Within it, buy state 1 opens the purchase dialog,
        // and only when a listener was given. State 2 shows a tip and starts recharging, state 3
        // shows a different tip, and any other state does nothing.
        final int requestFlag = readInfo.getRead_flag();
        final int buy = chapterInfo.getIs_buy();

        if (requestFlag == 2) {
            switch (buy) {
                case 1:
                    if (this.chapterDialogListener != null) {
                        MobclickAgent.onEvent(context, "um_reading_subject_window");
                        showBuyDialog(chapterInfo);
                    }
                    break;
                case 2:
                    ToastUtils.showToastResource(R.string.reading_chapter_buy_tips1);
                    // 去充值
                    Intent intent = new Intent("android.intent.action.cbread_recharge_money");
                    // The activity is found only through this implicit action string, so some
                    // installed activity must declare it in an intent filter, or startActivity
                    // throws ActivityNotFoundException.
                    context.startActivity(intent);
                    break;
                case 3:
                    ToastUtils.showToastResource(R.string.reading_chapter_buy_tips2);
                    // 不弹出订阅框
                    break;
                default:
                    break;
            }
        }
    }

    private void showBuyDialog(final ChapterInfo chapterInfo) {
        BuyApi buyApi = ApiFactory.create(BuyApi.class);

        // The request carries the user id, a computed sign and the chapter's book id, and is sent
        // asynchronously with enqueue.
        Call<HttpResult<Object>> buy = buyApi.getBuyAllBookFlag(UserSession.getUserId(), UserSession.computeSign(), chapterInfo.getBook_id());

        buy.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                // A null body or a false flag ends the response silently, with no dialog.
                if (response.body() != null && response.body().isFlag()) {
                    IBookDialog iBookDialog;
                    //true 表示全本订阅
                    boolean data = (boolean) ((LinkedTreeMap) response.body().getContent()).get("status");
                    if (data) {
                        iBookDialog = new WholeBookDialog();
                    } else {
                        iBookDialog = new SubscribeBookDialog();
                    }
                    ChapterDialog chapterDialog = new ChapterDialog(context, chapterInfo, iBookDialog, chapterDialogListener, R.style.dialog_tran);
                    // Any exception from show, such as when the context's window is no longer
                    // valid, is printed and not passed on.
                    try {
                        chapterDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onInterrupt(Context context, int bookid, int chapterid, int chapterIndex, int charIndexInChapter, String text,
                            float chapterProgress, int segmentid, String chapterName) {
        //no impl
    }

    @Override
    public boolean onReadActFinish(Context context, int bottomHeight, final BookData bookData) {
        return false;
    }

}
