/*
 * Shows a horizontal list of books from the book-bar API and switches between content, empty and
 * error layouts. initLayout binds the layout, creates an empty list and calls loadBooks, which
 * requests with tag -1. onApiSuccess hands the result to showBooks, which acts only on tag -1. It
 * builds a new adapter over the returned list and picks the empty or content layout. onApiFailure
 * keeps books already shown and falls back to the error layout only when none are held, and
 * tapping that layout retries if the network is up.
 */
package com.hw.cbread.world.meetbook;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import com.example.world.R;
import com.example.world.binding.ActivityMeetbookBinding;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.world.bookbar.api.IBookBar;

import java.util.ArrayList;

/**
 * 遇见书吧
 */
public class MeetBookActivity extends BaseNetActivity<IBookBar, BaseListEntity<MeetBookInfo>> implements View.OnClickListener {

    //数据绑定
    ActivityMeetbookBinding binding;
    //书籍数据
    private ArrayList<MeetBookInfo> meetBooks;
    //适配器
    private MeetBookAdapter adapter;


    @Override
    public void onApiSuccess(int tag, BaseListEntity<MeetBookInfo> result) {
        //加载网络数据
        showBooks(tag, result);
    }

    /**
     * All three layouts are hidden while the request runs. Tag -1 is the only tag showBooks
     * handles, so its result replaces the list.
     */
    private void loadBooks() {
        //显示加载中布局
        showLoading();
        //请求网络
        request(-1, api.getMeetBook(UserSession.getUserId(), UserSession.computeSign(), "1", "4.0"));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        //点击无网络
        if (viewId == R.id.ly_http_error) {
            //有网络
            if (KeyboardUtils.isNetworkAvailable(this)) {
                loadBooks();
            } else {
                //无网络
                ToastUtils.showToastResource(R.string.network_tips);
            }
        } else if (viewId == R.id.ly_http_empty) {
            //空数据
        }
    }

    //显示有数据布局
    public void showContent() {
        binding.lyContent.setVisibility(View.VISIBLE);
        binding.lyHttpEmpty.setVisibility(View.GONE);
        binding.lyHttpError
                .setVisibility(View.GONE);
    }

    //显示加载中布局
    public void showLoading() {
        // The loading state is simply all three views gone; this method draws nothing else.
        binding.lyContent.setVisibility(View.GONE);
        binding.lyHttpEmpty.setVisibility(View.GONE);
        binding.lyHttpError.setVisibility(View.GONE);
    }

    //显示空数据布局
    public void showEmpty() {
        binding.lyContent.setVisibility(View.GONE);
        binding.lyHttpEmpty.setVisibility(View.VISIBLE);
        binding.lyHttpError.setVisibility(View.GONE);

    }

    //显示无网布局
    public void showError() {
        binding.lyContent.setVisibility(View.GONE);
        binding.lyHttpEmpty.setVisibility(View.GONE);
        binding.lyHttpError.setVisibility(View.VISIBLE);
    }


    //初始化界面布局
    @Override
    protected void initLayout() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_meetbook);
        meetBooks = new ArrayList<MeetBookInfo>();
        // meetBooks must be non-null before the first request, because onApiFailure reads its
        // size.
        loadBooks();
    }

    //绑定监听器
    @Override
    protected void initListeners() {
        /**
         * 将外层布局的触摸事件转交给列表
         */
        binding.lyMeetbook.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the outer layout is passed on to the list, so a swipe outside the
                // list still scrolls it. The list's return value decides whether the touch counts
                // as consumed.
                return binding.rvMeetbook.dispatchTouchEvent(event);
            }
        });
        //空布局
        binding.lyHttpEmpty.setOnClickListener(this);
        //无网布局
        binding.lyHttpError.setOnClickListener(this);
    }


    public void showBooks(int tag, BaseListEntity<MeetBookInfo> datalist) {

        switch (tag) {
            case -1:
                // The response list replaces the field, so onApiFailure later sees how many books
                // the last load gave. The new adapter holds this same list object.
                meetBooks = datalist.getData();
                adapter = new MeetBookAdapter(MeetBookActivity.this, meetBooks);
                //刷新适配器
                adapter.notifyDataSetChanged();
                // The layout manager and adapter are reset on each successful load, and the list
                // scrolls horizontally.
                binding.rvMeetbook.setLayoutManager(new LinearLayoutManager(MeetBookActivity.this, LinearLayoutManager.HORIZONTAL, false));
                binding.rvMeetbook.setAdapter(adapter);
                // For example, a response with 0 books shows the empty layout and one with 3 books
                // shows the content.
                if (meetBooks.size() == 0) {
                    showEmpty();
                } else if (meetBooks.size() > 0) {
                    showContent();
                }
                break;


        }

    }


    @Override
    public void onApiFailure(int tag, int code, String message) {

        // If an earlier load left books, they stay visible and only the toast reports the failure.
        // Otherwise the error layout, whose click retries, takes their place.
        if (meetBooks.size() == 0) {
            showError();
        } else if (meetBooks.size() > 0) {
            showContent();
        }
        ToastUtils.showToast(getString(R.string.network_tips));
    }
}
