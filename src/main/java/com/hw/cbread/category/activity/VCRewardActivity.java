/*
 * Lists the rewards given to one book in a paged, refreshable list built on
 * BaseRecyclerViewActivity. The base class drives loading: loadData sends the reward request for
 * the current page, onApiSuccess passes the response to handleResult, and createAdapter binds the
 * shared dataList. initData adds the title and a header row once the layout exists.
 */
package com.hw.cbread.category.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.R;
import com.hw.cbread.category.adapter.VcRewardAdapter;
import com.hw.cbread.category.entity.VoiceRewardInfo;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;

public class VCRewardActivity extends BaseRecyclerViewActivity<CategoryApi, BaseListEntity<VoiceRewardInfo>> {
    private String bookId;
    /**
     * Assigned at construction; the activity serves as the context for the adapter and for
     * inflating the header.
     */
    Context context = this;
    VcRewardAdapter rewardAdapter;
    HeadBar headBar;


    @Override
    public void loadData(int tag, boolean isLoading) {
        // The base class's tag is passed through as the request code and comes back to
        // handleResult. page is the base class's current page, sent as a string.
        request(tag, ((CategoryApi) api).getBookRewards(UserSession.getUserId(), UserSession
                .computeSign(), bookId, String.valueOf(page), "1"));
    }


    @Override
    public void onApiSuccess(int requestCode, Object entity) {
        // The raw cast hands the response entity to handleResult, so it must be a BaseListEntity.
        handleResult(requestCode, (BaseListEntity) entity);
    }

    public static void start(Context context, String bookId) {
        Intent it = new Intent(context, VCRewardActivity.class);
        it.putExtra("bookid", bookId);
        context.startActivity(it);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.recycler_refresh2);
        // Read in initLayout so bookId is set before the base class runs its first loadData.
        bookId = getIntent().getStringExtra("bookid");
    }

    @Override
    protected void initData() {
        // super.initData runs first. Then the header bar and list header are set up, using views
        // from the layout set in initLayout.
        super.initData();
        getApiClass();
    }


    @Override
    public BaseBindingAdapter createAdapter() {
        rewardAdapter = new VcRewardAdapter(context, dataList);
        return rewardAdapter;
    }


    protected void getApiClass() {
        headBar = (HeadBar) findViewById(R.id.headbar);
        headBar.setTitle("打赏详情");
        // Inflated with no parent, so the layout parameters on the header's root in the XML are
        // not applied.
        View h = LayoutInflater.from(context).inflate(R.layout.list_bookreward_header, null);
        recyclerView.setHeaderView(h);
    }


}
