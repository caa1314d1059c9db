/*
 * Turns the inherited subscription dialog into a batch-download dialog with two screens. One is
 * the download view, with a free whole-book download and a paid download from the current chapter.
 * The other is a rules screen, opened by tv_rule and closed by iv_back. Each download goes through
 * BatchSubscribe with this dialog as the DownloadListener, so BatchSubscribe shows no toast of its
 * own. A paid range is bought first in buyChapters, and downloadChapter runs only after the server
 * confirms.
 */
package com.hw.cbread.customdialog.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryHelper;
import com.hw.cbread.chapterdownload.api.DownloadListener;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.customdialog.R;
import com.hw.cbread.customdialog.api.BuyApi;
import com.hw.cbread.customdialog.batch.BatchSubscribe;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.DensityUtils;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChapterDownloadDialog extends SubscribeBookDialog implements DownloadListener {

    @Override
    protected void initViews() {
        binding.bookNameText.setText("批量下载");
        buttonText = "确认下载";
        updateBuyButton(buttonText);
        binding.contentLayout.setVisibility(View.VISIBLE);
        // Once inflated, the stub is later reached through getRoot(). The rule and back branches depend
        // on this.
        binding.buyMoreStub.getViewStub().inflate();
        binding.payLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.mainLayout.getLayoutParams();
        // dip2px converts 100dp to pixels for the screen density, so the height keeps its physical
        // size across screens.
        layoutParams.height = DensityUtils.dip2px(context, 100);
        binding.mainLayout.setLayoutParams(layoutParams);
        binding.downloadFreeLayout.setVisibility(View.VISIBLE);
        binding.downloadFreeLayout.setOnClickListener(clickListener);
        sortId = 0;
        loadBuyOptions();
        // Records an analytics event each time the dialog's views are set up.
        MobclickAgent.onEvent(context, "um_event_batch_download_dialog");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ry_download_free) {
            // Saves the book and its current chapter as a reading-history entry before the
            // download starts.
            loadDiscountPrice();
            // Flag 1 with first chapter id 0 requests the whole book; passing this sends progress
            // to this dialog's toasts instead of BatchSubscribe's.
            BatchSubscribe.downloadWhole(context, chapterInfo, 1, this);
            // An exception from dismiss is only printed, so the download that has already started
            // is not affected.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.tv_rule) {
            binding.bookNameText.setText("批量下载规则");
            binding.buyMoreStub.getRoot().setVisibility(View.GONE);
            binding.downloadFreeLayout.setVisibility(View.GONE);
            binding.ruleLayout.setVisibility(View.VISIBLE);
            // getViewStub() is non-null only until the stub is inflated. After the first time the already
            // inflated view is shown again instead.
            if (binding.ruleStub.getViewStub() != null) {
                binding.ruleStub.getViewStub().inflate();
            } else {
                binding.ruleStub.getRoot().setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.ruleStub.getRoot().getLayoutParams();
            // The rules screen gets a fixed 385dp height, converted to pixels, while the main and
            // content areas are hidden below.
            lp.height = DensityUtils.dip2px(context, 385);
            binding.ruleStub.getRoot().setLayoutParams(lp);
            binding.mainLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_back) {
            // Back undoes the rule branch view by view: it restores the title and the download
            // layout and hides the rules.
            binding.bookNameText.setText("批量下载");
            binding.downloadFreeLayout.setVisibility(View.VISIBLE);
            binding.ruleStub.getRoot().setVisibility(View.GONE);
            binding.buyMoreStub.getRoot().setVisibility(View.VISIBLE);
            binding.ruleLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.mainLayout.setVisibility(View.VISIBLE);
        } else {
            // Any other id falls through to the inherited click handling.
            super.onClick(v);
        }

    }

    @Override
    protected void downloadChapter() {
        // The history entry is written first, so it records the chapter id as it was before the
        // next line overwrites it.
        loadDiscountPrice();
        // downloadFromChapter reads its start from chapterInfo, so the chapter id returned by the
        // server must be copied in before the call.
        chapterInfo.setChapter_id(chapterBuyData.getChapter_id());
        BatchSubscribe.downloadFromChapter(context, chapterInfo, chapterCount, this);
    }

    @Override
    protected void buyChapters() {
        BuyApi buyApi = ApiFactory.create(BuyApi.class);
        Call<HttpResult<Object>> result = buyApi.buyMoreChapter(UserSession.getUserId(), UserSession.computeSign(),
                chapterInfo.getBook_id(), chapterBuyData.getChapter_id(), chapterInfo.getSortid(), chapterCount);
        result.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                // The download starts only when the reply has a body and its flag is set; any
                // other reply, and a network failure below, ends silently.
                if (response.body() != null  && response.body().isFlag()) {
                    downloadChapter();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
            }
        });
    }

    /**
     * Each callback toasts the text it receives, which the download code supplies as bookName.
     */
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

    /**
     * Writes the book id, name, cover and current chapter id as a reading-history entry through
     * TextHistoryHelper; it reads and stores no price.
     */
    private void loadDiscountPrice() {
        BookData bookData = new BookData();
        bookData.setBook_id(chapterInfo.getBook_id());
        bookData.setBook_name(chapterInfo.getBook_name());
        bookData.setCover_url(chapterInfo.getBook_cover());
        bookData.setLast_read_chapter_id(chapterInfo.getChapter_id());
        TextHistoryHelper.addTextHistory(context, bookData);
    }
}
