/*
 * Lists recommended book-bar posts page by page and opens the chosen post in PostHostActivity. It
 * reads no arguments, so loadData builds each getBookBarRecommend request from the session's user
 * id and sign plus the current page. Results go to the base class's handleResult. Row taps reach
 * onViewEvent because createAdapter registers the fragment itself as the adapter's listener.
 */
package com.hw.cbread.world.bookbar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.world.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.bookbar.activity.PostHostActivity;
import com.hw.cbread.world.bookbar.adapter.BookBarRecommendAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.PostsInfo;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class BookBarRecommendFragment extends BaseListFragment<IBookBar, BaseListEntity<PostsInfo>, RefreshRecyclerviewBinding> implements ViewEventListener {

    /**
     * Reassigned every time createAdapter runs, so it always refers to the latest adapter built
     * over dataList.
     */
    BookBarRecommendAdapter adapter;

    @Override
    public void onApiSuccess(int tag, Object data) {
        handleResult(tag, (BaseListEntity) data);
    }

    @Override
    public void onViewEvent(View view, Object extra) {
        openPostHost(view, (PostsInfo) extra);
    }

    /**
     * The bundle is empty but still set, so getArguments returns a bundle rather than null.
     */
    public static BookBarRecommendFragment newInstance() {
        Bundle bundle = new Bundle();

        BookBarRecommendFragment fragment = new BookBarRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData(int page, boolean showDialog) {
        request(page, ((IBookBar) api).getBookBarRecommend(UserSession.getUserId(), UserSession.computeSign(), "1", String.valueOf(this.page)), showDialog);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        adapter = new BookBarRecommendAdapter(getActivity(), dataList);
        adapter.setListener(this);
        return adapter;
    }
    public void openPostHost(View view, PostsInfo data) {
        Intent intent = new Intent(getActivity(), PostHostActivity.class);
        // Only the post id is passed; no bar id or bar-index flag is sent, unlike the detail list.
        intent.putExtra("postid", data.getId());
        startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }
}
