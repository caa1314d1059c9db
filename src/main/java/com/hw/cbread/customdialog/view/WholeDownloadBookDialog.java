/*
 * Batch-download variant of the whole-book dialog with two choices: a free download, selected at
 * start with a cost of 0, and a whole-book download. The chosen view is kept in selectedView.
 * Picking the whole option asks the server whether the book is already bought, stores the answer
 * in bookPurchased and updates the cost line. Confirm writes a history entry, then downloads with
 * flag 1 for the free option, downloads with flag 3 if the book is bought, or else buys or opens
 * recharge.
 */
package com.hw.cbread.customdialog.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.internal.LinkedTreeMap;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryHelper;
import com.hw.cbread.chapterdownload.api.DownloadListener;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.customdialog.R;
import com.hw.cbread.customdialog.api.BuyApi;
import com.hw.cbread.customdialog.batch.BatchSubscribe;
import com.hw.cbread.lib.UserSession;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WholeDownloadBookDialog extends WholeBookDialog implements DownloadListener {

    /**
     * These are the two option views, found after the stub is inflated; selectedView holds one of
     * them and is compared by reference in onClick.
     */
    private TextView freeView;
    private RelativeLayout wholeView;
    private View selectedView;
    /**
     * Stays false until a status reply with the flag set arrives, so confirming before that reply
     * treats the book as not bought.
     */
    private boolean bookPurchased;

    @Override
    protected void fillBookInfo() {
        // Replaces the parent's whole-book stub and details; super is not called, so that stub
        // stays uninflated.
        binding.downloadAllStub.getViewStub().inflate();
        binding.dialogNameText.setText("批量下载");
        // Overwrites any insufficient-balance text set in getView, because the free option is
        // selected first.
        binding.buyButton.setText("确认下载");
        binding.lineView.setBackgroundColor(Color.parseColor("#eeeeee"));
        TextView tvWholePrice = (TextView) binding.getRoot().findViewById(R.id.tv_whole_price);
        // Shown in 元: a stored price of 1250 reads as 12.5元.
        tvWholePrice.setText(chapterInfo.getWhole_price() / 100F + "元");
        freeView = (TextView) binding.getRoot().findViewById(R.id.tv_free);
        freeView.setSelected(true);
        binding.payText.setText(Html.fromHtml("需支付: <font color='#f96650'>0</font>创币"));
        selectedView = freeView;
        freeView.setOnClickListener(clickListener);
        wholeView = (RelativeLayout) binding.getRoot().findViewById(R.id.ry_whole);
        wholeView.setOnClickListener(clickListener);
        MobclickAgent.onEvent(context, "um_event_whole_download_dialog");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_free) {
            freeView.setSelected(true);
            wholeView.setSelected(false);
            // Resets the button and the cost line, undoing any warning the whole option set.
            binding.buyButton.setText("确认下载");
            binding.payText.setText(Html.fromHtml("需支付: <font color='#f96650'>0</font>创币"));
            selectedView = freeView;
        } else if (v.getId() == R.id.ry_whole) {
            wholeView.setSelected(true);
            freeView.setSelected(false);
            selectedView = wholeView;
            // The cost line changes only when the status reply comes back; until then it keeps its
            // previous value.
            loadPurchaseStatus();
        } else if (v.getId() == R.id.bt_buy) {
            // The history entry is written on every confirm, including when the recharge screen
            // opens.
            BookData bookData = new BookData();
            bookData.setBook_id(chapterInfo.getBook_id());
            bookData.setBook_name(chapterInfo.getBook_name());
            bookData.setCover_url(chapterInfo.getBook_cover());
            bookData.setLast_read_chapter_id(chapterInfo.getChapter_id());
            TextHistoryHelper.addTextHistory(context, bookData);
            if (selectedView == freeView) {
                BatchSubscribe.downloadWhole(context, chapterInfo, 1, this);
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (selectedView == wholeView) {
                // The book is already bought, so it downloads straight away with flag 3 and no
                // payment.
                if (bookPurchased) {
                    BatchSubscribe.downloadWhole(context, chapterInfo, 3, this);
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Same balance rule as the parent: the price must not exceed the balance, and
                    // the balance must be non-zero.
                    if (chapterInfo.getWhole_price() <= chapterInfo.getUser_money() && chapterInfo.getUser_money() != 0) {
                        // This is the inherited buyBook; on success it calls the onBuySuccess
                        // override below, which downloads with this dialog as listener. Unlike the
                        // parent, no chapter listener is called here.
                        buyBook();
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent it = new Intent("android.intent.action.cbread_recharge_money");
                        context.startActivity(it);
                    }
                }
            }
        }
    }

    @Override
    protected void onBuySuccess() {
        BatchSubscribe.downloadWhole(context, chapterInfo, 3, this);
    }

    /**
     * Asks the server whether the whole book is bought; a reply without a body or with the flag
     * unset, or a network failure, changes nothing.
     */
    private void loadPurchaseStatus() {
        BuyApi buyApi = ApiFactory.create(BuyApi.class);
        Call<HttpResult<Object>> result = buyApi.getBuyAllBookStatus(UserSession.getUserId(), UserSession.computeSign(),
                chapterInfo.getBook_id());
        result.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response.body() != null  && response.body().isFlag()) {
                    // With the content typed as Object, Gson yields a LinkedTreeMap, from which
                    // the boolean status is read.
                    LinkedTreeMap jsonObject = (LinkedTreeMap) response.body().getContent();
                    bookPurchased = (boolean) jsonObject.get("status");
                    if (bookPurchased) {
                        binding.payText.setText(Html.fromHtml("需支付: <font color='#f96650'>0</font>创币"));
                    } else {
                        // Not bought: the same warning rule as getView applies, and the cost line
                        // shows the raw price in 创币.
                        if (chapterInfo.getWhole_price() > chapterInfo.getUser_money() || chapterInfo.getUser_money() == 0) {
                            binding.buyButton.setText("余额不足，请充值");
                        }
                        binding.payText.setText(Html.fromHtml("需支付: <font color='#f96650'>" + chapterInfo.getWhole_price() + "</font>创币"));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onStart(String bookName) {
        Toast.makeText(context, bookName, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String bookName) {
        Toast.makeText(context, bookName, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String bookName) {
        Toast.makeText(context, bookName, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String bookName) {
        Toast.makeText(context, bookName, Toast.LENGTH_SHORT).show();
    }
}
