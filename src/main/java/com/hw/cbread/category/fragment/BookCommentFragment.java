/*
 * Paged list fragment that shows the comments for one book. The book id travels through the
 * fragment arguments. Each load asks the category API for the current page and hands the call to
 * the base class's request handling, which fills dataList for VcBookCommentAdapter.
 */
package com.hw.cbread.category.fragment;

import android.os.Bundle;

import com.hw.cbread.category.R;
import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.adapter.VcBookCommentAdapter;
import com.hw.cbread.category.entity.VCBookCommentInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class BookCommentFragment extends BaseListFragment<CategoryApi, BaseListEntity<VCBookCommentInfo>, RefreshRecyclerviewBinding> {
    private String bookId;

    public static BookCommentFragment newInstance(String bookId) {
        Bundle args = new Bundle();
        args.putString("bookid", bookId);
        BookCommentFragment fragment = new BookCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments is non-null only when the fragment was built with newInstance, and the key
        // must match the one written there.
        bookId = getArguments().getString("bookid");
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
    public void loadData(int tag, boolean showLoadingBg) {
        // The session user id and sign are read fresh on every call. page comes from the base
        // class, so first loads and later pages share this one request.
        request(tag, ((CategoryApi) api).getBookComments(UserSession.getUserId(), UserSession.computeSign(), bookId,
                String.valueOf(10), String.valueOf(page), "4.0"), showLoadingBg);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        return new VcBookCommentAdapter(getActivity(), dataList);
    }
}
