/*
 * A list fragment that shows the books of one author. newInstance stores the author id under
 * "typeid". initView reads it back, and loadData then asks WorldApi for that author's book info.
 * The result is cast to CommentFamousData and goes to the base list handling. Each row uses
 * AuthorBookAdapter with this fragment as its listener, so tapping a book goes through onViewEvent
 * to a book-detail intent.
 */
package com.hw.cbread.world.famous;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.world.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.world.WorldApi;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class AuthorDetailFragment extends BaseListFragment<WorldApi, BaseListEntity, RefreshRecyclerviewBinding> implements ViewEventListener {
    /**
     * authorId stays null unless the fragment was created with arguments holding "typeid", and
     * that null value is then sent to the request.
     */
    private String authorId;

    @Override
    public int getVariableId() {
        // Returns 0, so no binding variable id is given for the fragment itself.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null ) {
            // The argument key "typeid" must match the one newInstance writes.
            authorId = bundle.getString("typeid");
        }
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
       // The request takes the current user id and a freshly computed sign, together with
       // authorId, so initView must have run before loadData.
       request(tag, ((WorldApi)api).getCommonBookInfo(UserSession.getUserId(), UserSession.computeSign(), authorId), isLoading);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        AuthorBookAdapter adapter = new AuthorBookAdapter(getActivity(), dataList);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void onApiSuccess(int flag, Object result) {
        // The result is cast to CommentFamousData and goes to the overload that passes it to the
        // base handling.
        handleResult(flag, (CommentFamousData) result);
    }

    public void handleResult(int flag, CommentFamousData result) {
        super.handleResult(flag, result);
    }

    public static AuthorDetailFragment newInstance (String param1) {
        Bundle args = new Bundle();
        args.putString("typeid", param1);
        AuthorDetailFragment fragment = new AuthorDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewEvent(View v, Object data) {
        openBookDetail(v, (CommonBookInfo)data);
    }

    /**
     * This override takes the base list type, narrows it with a cast, and sends it through the
     * same CommentFamousData overload that onApiSuccess uses.
     */
    @Override
    public void handleResult(int flag, BaseListEntity result) {
        handleResult(flag, (CommentFamousData) result);
    }

    public void openBookDetail(View v, CommonBookInfo data) {
        // The detail screen is opened by the custom action string, not by a class, with the book
        // id in the "bookid" extra.
        startActivity(new Intent("android.intent.action.cbread_bookdetail").putExtra("bookid", data.getBook_id()));
    }

}
