/*
 * Shows a paged, refreshable list of AttentionUpdate posts for one book bar and opens a post when
 * a row is tapped. newInstance stores the bar id and detail type in the arguments, and initView
 * reads them back into fields. loadData then sends those fields with each getPostDetailInfo
 * request, so initView has to run before the first load. Results reach the base class through
 * onApiSuccess and handleResult. Row taps reach onViewEvent through the Instances wrapper that
 * createAdapter attaches to the adapter.
 */
package com.hw.cbread.world.bookbar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.world.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.bookbar.activity.PostHostActivity;
import com.hw.cbread.world.bookbar.adapter.PostDetailAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.AttentionUpdate;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class BookBarDetailFragment extends BaseListFragment<IBookBar, BaseListEntity<AttentionUpdate>, RefreshRecyclerviewBinding> implements ViewEventListener {
    private String postDetailType;
    private String bookBarId;

    @Override
    public void onApiSuccess(int tag, Object data) {
        handleResult(tag, (BaseListEntity) data);
    }

    @Override
    public void onViewEvent(View view, Object extra) {
        openPostDetail(view, (AttentionUpdate) extra);
    }

    /**
     * The two keys written here must match the ones initView reads; a mismatch leaves bookBarId
     * and postDetailType null in every request.
     */
    public static BookBarDetailFragment newInstance(String bookBarId, String bookBarDetailType) {
        Bundle bundle = new Bundle();
        bundle.putString("postdetailtype", bookBarDetailType);
        bundle.putString("bookbarid", bookBarId);

        BookBarDetailFragment fragment = new BookBarDetailFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        Bundle bundle = getArguments();
        // Without arguments both fields stay null and are sent as null in the request.
        if (bundle != null) {
            bookBarId = bundle.getString("bookbarid");
            postDetailType = bundle.getString("postdetailtype");
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    public void loadData(int page, boolean showDialog) {
        // Page size is fixed at 10, and the page number sent comes from the inherited page field.
        request(page, ((IBookBar) api).getPostDetailInfo(UserSession.getUserId(), UserSession.computeSign(), "1", bookBarId, postDetailType, String.valueOf(10), String.valueOf(this.page),"4.0"), showDialog);
    }

    @Override
    public void onApiFailure(int tag, int code, String errorStr) {
        super.onApiFailure(tag, code, errorStr);
    }

    @Override
    public void handleResult(int tag, BaseListEntity data) {
        super.handleResult(tag, data);

    }

    @Override
    public BaseBindingAdapter createAdapter() {
        PostDetailAdapter adapter = new PostDetailAdapter(getActivity(), dataList);
        // The adapter's listener is this Instances wrapper with the fragment set as its click
        // target, so taps arrive at onViewEvent carrying an AttentionUpdate.
        Instances<AttentionUpdate> ba=new Instances<>(getActivity());
        ba.setOnclick(this);
        adapter.setListener(ba);
        return adapter;
    }

    /**
     * The "boobarindex" extra uses the same key PostHostFragment stores as its bar-index flag,
     * which hides the bar-intro row in that header.
     */
    public void openPostDetail(View view, AttentionUpdate data) {
        startActivity(
                new Intent(getActivity(), PostHostActivity.class)
                        .putExtra("barid", data.getBid())
                        .putExtra("postid", data.getId())
                        .putExtra("boobarindex",true)
        );
    }
}
