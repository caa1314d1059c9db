/*
 * Whole-book purchase dialog. getView keeps the host's context, chapter, listeners and dialog,
 * inflates the layout and shows the price and balance. It then calls fillBookInfo and
 * bindClickListener, which subclasses override. A click on bt_buy either starts the purchase or
 * opens the recharge screen, then dismisses the dialog. buyBook sends the purchase asynchronously,
 * and on a successful reply onBuySuccess starts the whole-book download with flag 3 and no
 * listener, so BatchSubscribe shows its success toast.
 */
package com.hw.cbread.customdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.customdialog.R;
import com.hw.cbread.customdialog.api.BuyApi;
import com.hw.cbread.customdialog.batch.BatchSubscribe;
import com.hw.cbread.customdialog.databinding.LayoutWholeChapterDialogBinding;
import com.hw.cbread.customdialog.listener.IBookDialog;
import com.hw.cbread.customdialog.listener.IChapterDialogListener;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 全本购买对话框
 */
public class WholeBookDialog implements IBookDialog {

    /**
     * All six fields are set only in getView, so onClick and buyBook depend on getView having run
     * first.
     */
    protected LayoutWholeChapterDialogBinding binding;
    protected Context context;
    protected ChapterInfo chapterInfo;
    protected IChapterDialogListener listener;
    protected View.OnClickListener clickListener;
    protected Dialog dialog;

    @Override
    public View getView(Context context, ChapterInfo chapterInfo, View.OnClickListener clickListener,
                        IChapterDialogListener chapterDialogListener, Dialog dialog) {
        this.context = context;
        this.chapterInfo = chapterInfo;
        this.clickListener = clickListener;
        this.dialog = dialog;
        this.listener = chapterDialogListener;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_whole_chapter_dialog, null, false);
        // This line and the balance line show raw integer amounts in 创币, while fillBookInfo shows
        // the price divided by 100 in 元.
        binding.payText.setText(Html.fromHtml("需支付: <font color='#f96650'>" + chapterInfo.getWhole_price() + "</font>创币"));
        binding.balanceText.setText(Html.fromHtml("账户余额: <font color='#f96650'>" + chapterInfo.getUser_money() + "</font>创币"));
        // The balance counts as insufficient when the price exceeds it or when it is 0: price 500
        // with balance 300 fails, and so does price 0 with balance 0.
        if (chapterInfo.getWhole_price() > chapterInfo.getUser_money() || chapterInfo.getUser_money() == 0) {
            binding.buyButton.setText("余额不足，请充值");
        }
        // fillBookInfo runs after the balance check, so an override that sets the button text
        // replaces the warning.
        fillBookInfo();
        bindClickListener();
        return binding.getRoot();
    }

    protected void bindClickListener() {
        binding.buyButton.setOnClickListener(clickListener);
    }

    protected void fillBookInfo() {
        MobclickAgent.onEvent(context, "um_event_read_whole_dialog");
        // Inflating the same stub twice throws, so this runs once per binding; the stub's views
        // are then found through the root.
        binding.allBookStub.getViewStub().inflate();
        binding.dialogNameText.setText("全本购买");
        ImageView ivBookCover = (ImageView) binding.getRoot().findViewById(R.id.iv_book_cover);
        ImageLoader.loadBookCover(chapterInfo.getBook_cover(), ivBookCover);
        TextView tvBookName = (TextView) binding.getRoot().findViewById(R.id.tv_book_name);
        tvBookName.setText(chapterInfo.getBook_name());
        TextView tvWord = (TextView) binding.getRoot().findViewById(R.id.tv_word);
        tvWord.setText("字数: " + chapterInfo.getWord_count() + "字");
        TextView tvMoney = (TextView) binding.getRoot().findViewById(R.id.tv_money);
        // A stored price of 1250 is shown as "价格: 12.5元".
        tvMoney.setText("价格: " + chapterInfo.getWhole_price() / 100F + "元");
        TextView tvOriginalMoney = (TextView) binding.getRoot().findViewById(R.id.tv_original_money);
        tvOriginalMoney.setText(Html.fromHtml("原价: " + chapterInfo.getOriginal_whole_price() / 100F + "元"));
        tvOriginalMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_buy) {
            // This is the inverse of the warning test in getView: price 300 with balance 500 buys,
            // while a zero balance always leads to recharge.
            if (chapterInfo.getWhole_price() <= chapterInfo.getUser_money() && chapterInfo.getUser_money() != 0) {
                buyBook();
                // The listener receives the chapter as soon as the request is queued, before the
                // server has answered.
                if (listener != null) {
                    listener.onCallBack(chapterInfo);
                }
            } else {
                Intent it = new Intent("android.intent.action.cbread_recharge_money");
                context.startActivity(it);
            }
            // The dialog is dismissed in both branches; an exception from dismiss is only printed.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void buyBook() {
        BuyApi buyApi = ApiFactory.create(BuyApi.class);
        Call<HttpResult<Object>> result = buyApi.queryBuyAllBook(UserSession.getUserId(), UserSession.computeSign(), chapterInfo.getBook_id());
        result.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                // A reply without a body, or with the flag unset, is shown as insufficient balance
                // on the buy button; a network failure below does nothing.
                if (response.body() != null  && response.body().isFlag()) {
                    onBuySuccess();
                }else{
                    binding.buyButton.setText("余额不足，请充值");
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
            }
        });
    }

    /**
     * Uses flag 3 with a null listener; WholeDownloadBookDialog overrides this to pass itself as
     * the listener.
     */
    protected void onBuySuccess() {
        BatchSubscribe.downloadWhole(context, chapterInfo, 3, null);
    }
}
