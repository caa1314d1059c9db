/*
 * Lists audio books for a book id in a recycler view, and swaps in empty or error views when
 * needed. loadData asks getSearchVoiceList for the list, using the reqCode and manual flag
 * supplied by the base class. Replies go through handleResult, which shows the content before the
 * base class takes the result. Tapping an item opens VoiceDetailActivity for that item's book id.
 * The status layout is built by getApiClass the first time the list comes back empty or a request
 * fails, and its retry view reloads the list.
 */
package com.hw.cbread.category.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.R;
import com.hw.cbread.category.adapter.VoiceMoreAdapter;
import com.hw.cbread.category.entity.VoiceMoreInfo;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.statuslayout.OnRetryListener;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;

public class VoiceMoreActivity extends BaseRecyclerViewActivity<CategoryApi, BaseListEntity<VoiceMoreInfo>> implements ViewEventListener {

    private String bookId;
    private HeadBar headBar;
    private StatusLayoutManager statusLayout;

    @Override
    public void onApiSuccess(int reqCode, Object model) {
        // Casts the untyped reply to BaseListEntity before handing it on.
        handleResult(reqCode, (BaseListEntity) model);
    }

    @Override
    public void onViewEvent(View v, Object data) {
        onItemClick(v, (VoiceMoreInfo) data);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_recyclerview);
        // Reads the same "bookid" extra key that VoiceDetailActivity.start uses.
        bookId = getIntent().getStringExtra("bookid");
        headBar = (HeadBar) findViewById(R.id.headBar);
        headBar.setTitle("有声读书");
    }

    @Override
    public void loadData(int reqCode, boolean manual) {
        // Besides user id, sign and book id, the request carries the fixed values "1", "1" and
        // "4.0".
        request(reqCode, ((CategoryApi) api).getSearchVoiceList(UserSession.getUserId(),
                UserSession.computeSign(), bookId, "1", "1",
                "4.0"), manual);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        VoiceMoreAdapter voiceMoreAdapter = new VoiceMoreAdapter(this, dataList);
        // Item clicks reach onViewEvent, which casts the data to VoiceMoreInfo.
        voiceMoreAdapter.setListener(this);
        return voiceMoreAdapter;
    }

    public void onItemClick(View view, VoiceMoreInfo voiceMoreInfo) {
        VoiceDetailActivity.start(this, String.valueOf(voiceMoreInfo.getBook_id()));
    }

    @Override
    public void onEmptyData() {
        // The status layout may not exist yet, so it is built before showEmpty is called.
        getApiClass();
        statusLayout.showEmpty();
    }

    @Override
    public void handleResult(int reqCode, BaseListEntity result) {
        // The null check is needed because the status layout only exists after a first empty list
        // or failure.
        if (statusLayout != null) {
            statusLayout.showContent();
        }
        super.handleResult(reqCode, result);
    }

    @Override
    public void onApiFailure(int reqCode, int errorCode, String msg) {
        getApiClass();
        // The error view is shown before the base class handles the failure.
        statusLayout.showError();
        super.onApiFailure(reqCode, errorCode, msg);
    }

    // Creates the empty/error status layout once and inserts it into the content
    private void getApiClass() {
        // Later calls skip this block and reuse the layout already built.
        if (statusLayout == null) {
            statusLayout = StatusLayoutManager.newBuilder(this)
                    .setEmptyLayout(R.layout.vw_empty)
                    .setErrorLayout(R.layout.vw_error)
                    .setRetryViewId(R.id.Neterror)
                    .setOnRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // Retrying reloads with request code -1 and marks the load as manual.
                            loadData(-1, true);
                        }
                    })
                    .build();
            //noinspection ConstantConditions
            LinearLayout loAllContent = (LinearLayout) findViewById(R.id.loContent);
            // Index 1 puts the status view second in loContent, after the child at index 0.
            loAllContent.addView(statusLayout.getRootView(), 1);
        }
    }
}
