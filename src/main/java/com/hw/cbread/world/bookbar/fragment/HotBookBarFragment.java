/*
 * Shows a list of `BookBarInfo` entries loaded from the my_bar endpoint for the signed-in user,
 * and opens `BookBarIndexActivity` for the entry tapped. Loading, paging state and result handling
 * come from `BaseListFragment`; this class supplies the request, the adapter and the click target.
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
import com.hw.cbread.world.bookbar.activity.BookBarIndexActivity;
import com.hw.cbread.world.bookbar.adapter.BookBarAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.BookBarInfo;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class HotBookBarFragment extends BaseListFragment<IBookBar, BaseListEntity<BookBarInfo>, RefreshRecyclerviewBinding> implements ViewEventListener {

    @Override
    public void onApiSuccess(int flag, Object response) {
        handleResult(flag, (BaseListEntity) response);
    }

    @Override
    public void onViewEvent(View v, Object data) {
        openBookBar(v, (BookBarInfo) data);
    }

    /**
     * Always gives the fragment an empty arguments bundle, since it takes no parameters.
     */
    public static HotBookBarFragment newInstance() {
        Bundle args = new Bundle();
        HotBookBarFragment fragment = new HotBookBarFragment();
        fragment.setArguments(args);
        return fragment;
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
    public void loadData(int flag, boolean showLoading) {
        // No page or size is sent, so every load, including a load-more, asks for the same list;
        // "1" is passed as devos.
        request(flag, ((IBookBar) api).getHotbookbar(UserSession.getUserId(), UserSession.computeSign(), "1"), showLoading);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        BookBarAdapter mAdapter = new BookBarAdapter(dataList);
        // The fragment itself is the listener, so row events arrive in `onViewEvent` and are cast
        // to `BookBarInfo`.
        mAdapter.setListener(this);
        return mAdapter;
    }

    public void openBookBar(View view, BookBarInfo data) {
        Intent intent = new Intent(getActivity(), BookBarIndexActivity.class);
        // The opened screen receives the bar's id under "barid" and its name under "bartitle".
        intent.putExtra("barid", data.getId()).putExtra("bartitle", data.getBar_name());
        startActivity(intent);
    }

    @Override
    public void handleResult(int flag, BaseListEntity data) {
        super.handleResult(flag, data);
    }
}
