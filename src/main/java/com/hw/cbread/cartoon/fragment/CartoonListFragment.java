/*
 * Shows one paged ranking of comics, chosen by the "order" argument, and opens the reader for a
 * tapped comic at the chapter the user last read. The inherited list machinery calls loadData,
 * which asks fetchRank for 10 items per page and hands the call to the base request. order is read
 * from the arguments in initView, so it is set only once initView has run. Clicks reach openReader
 * either from the adapter's listener or from the row binding's handler.
 */
package com.hw.cbread.cartoon.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.cartoon.R;
import com.hw.cbread.cartoon.activity.CartoonReadActivity;
import com.hw.cbread.cartoon.adapter.MoreCartoonAdapter;
import com.hw.cbread.cartoon.api.CartoonApi;
import com.hw.cbread.cartoon.entity.Cartoon;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.lib.UserSession;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class CartoonListFragment extends
        BaseListFragment<CartoonApi, BaseListEntity<Cartoon>, RefreshRecyclerviewBinding>
        implements ViewEventListener {

    private String order;

    /**
     * Adapter events carry the clicked item, which is cast to Cartoon.
     */
    @Override
    public void onViewEvent(View view, Object object) {
        openReader(view, (Cartoon) object);
    }

    /**
     * The ranking order is stored under "order"; initView reads it back and uses "0" when it is
     * absent.
     */
    public static CartoonListFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("order", name);
        CartoonListFragment f = new CartoonListFragment();
        f.setArguments(args);
        return f;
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
    protected void initView() {
        super.initView();
        order = getArguments().getString("order", "0");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void loadData(int page, boolean needLogin) {
        // Sends this.page with a page size of 10 and devos "1", and passes needLogin to the
        // inherited request.
        super.request(page, ((CartoonApi) api).fetchRank(UserSession.getUserId(),
                UserSession.computeSign(), order, this.page, 10, "1"),
                needLogin);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        // Registering this fragment as listener sends row events to onViewEvent.
        MoreCartoonAdapter adapter = new MoreCartoonAdapter(dataList);
        adapter.setListener(this);
        return adapter;
    }

    /**
     * Looks up the reading history by book id and starts at chapter "0" when there is none.
     * Example: a record whose last chapter is 12 opens the reader with chapterId "12". Both values
     * are sent as extras named "bookid" and "chapterId".
     */
    public void openReader(View view, Cartoon data) {
        TextHistoryDao mTextHistoryDao = new TextHistoryDao(getActivity());
        String chapterId = "0";
        BookData info = mTextHistoryDao.getTextHistoryInfo(data.getBook_id());
        if (info != null) {
            chapterId = String.valueOf(info.getLast_read_chapter_id());
        }
        Intent intent = new Intent(getActivity(), CartoonReadActivity.class);
        intent.putExtra("bookid", data.getBook_id());
        intent.putExtra("chapterId", chapterId);
        startActivity(intent);
    }
}
