/*
 * Lists the rewards given to one book, ten per page, and links to the full reward record through
 * the right header button. initLayout binds the layout and reads the book id, which loadData sends
 * with each page request. When the base class reports empty data, onEmptyData builds a status
 * layout on first use and shows its empty view. The retry view on that layout reloads the list
 * from the first request.
 */
package com.hw.cbread.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.adapter.BookRewardCheckAdapter;
import com.hw.cbread.bookstore.api.IBookstoreApi;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.databinding.ActivityRecyclerviewBinding;
import com.hw.cbread.entity.BookRewardCheck;
import com.hw.cbread.lib.UserSession;

/**
 * 描述：查看打赏
 */

public class CheckBookRewardActivity extends BaseRecyclerViewActivity<IBookstoreApi, BaseListEntity> implements ViewEventListener, HeadBar.HeadBarListener {

    ActivityRecyclerviewBinding binding;

    private String bookId;

    /**
     * Built lazily by getApiClass, so it stays null until the first empty result.
     */
    private StatusLayoutManager statusLayout;

    @Override
    public void onApiSuccess(int flag, Object o) {
        handleResult(flag, (BaseListEntity) o);
    }

    @Override
    public void onViewEvent(View view, Object o) {
        onRewardClick(view, (BookRewardCheck) o);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recyclerview);
        // The "bookid" extra is read once here and reused by every request and by the right
        // button.
        bookId = getIntent().getExtras().getString("bookid");
        binding.headBar.setHeadBarListener(this);
        binding.headBar.setTitle("查看打赏");
        binding.headBar.setRightText("打赏记录");
    }

    @Override
    public void loadData(int typeId, boolean isHeader) {
        // Page size is fixed at 10, and page is kept by the base class.
        request(typeId, ((IBookstoreApi) api).getBookRewardCheck(UserSession.getUserId(),UserSession.computeSign(),bookId,String.valueOf(10),String.valueOf(page)));
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        BookRewardCheckAdapter bookRewardCheckAdapter = new BookRewardCheckAdapter(this, dataList);
        bookRewardCheckAdapter.setListener(this);
        return bookRewardCheckAdapter;
    }

    /**
     * 功能：解析书籍列表
     */
    @Override
    public void handleResult(int tag, BaseListEntity result) {
        // Delegates unchanged to the base class handling.
        super.handleResult(tag, result);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Opens the detailed reward record for the same book.
        BookRewardDetailActivity.start(this,bookId);
    }


    //点击事件
    public void onRewardClick(View view, BookRewardCheck data) {

    }

    /************************************************* 空数据布局处理 and 网络错误布局处理 ************************************************************/

    @Override
    public void onEmptyData() {
        // The status layout has to exist before showEmpty is called, so it is built first.
        getApiClass();
        statusLayout.showEmpty();
    }

    private void getApiClass() {
        // The null check means the status view is added to the root layout only once, however
        // often the list comes back empty.
        if (statusLayout == null) {
            statusLayout = StatusLayoutManager.newBuilder(this)
                    .setEmptyLayout(R.layout.vw_empty)
                    .setErrorLayout(R.layout.vw_error)
                    .setRetryViewId(R.id.Neterror)
                    .setOnRetryListener(new com.hw.cbread.comment.statuslayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // Retry reloads with flag -1 and isHeader set to true.
                            loadData(-1, true);
                        }
                    }).build();
            // Index 1 places the status view as the second child of the root layout.
            binding.rootLayout.addView(statusLayout.getRootView(), 1);
        }
    }


}
