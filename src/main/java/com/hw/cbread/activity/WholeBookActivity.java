/*
 * Shows a paged list of whole-book offers with two sort tabs. The sortOrder field is shared by
 * loadData and the tab clicks, so later pages keep the chosen order. Tapping the tab that is not
 * active swaps the two tab backgrounds, resets page to 1 and requests the list again as a refresh.
 * Tapping a row opens the book detail screen through an intent action.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.adapter.WholeBookAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.customdialog.data.WholeBookInfo;
import com.hw.cbread.databinding.ActivityWholeBookBinding;
import com.hw.cbread.lib.UserSession;

/**
 * 全本购列表
 */
public class WholeBookActivity extends BaseRecyclerViewActivity<ApiService, BaseListEntity<WholeBookInfo>>
        implements View.OnClickListener, ViewEventListener<WholeBookInfo> {
    private ActivityWholeBookBinding binding;
    /**
     * Starts on "all_dy", the order that the first tab selects.
     */
    private String sortOrder = "all_dy";

    @Override
    public void onViewEvent(View view, WholeBookInfo data) {
        openBookDetail(view, data);
    }

    @Override
    public void loadData(int index, boolean loading) {
        // Requests 10 books per page for the current sortOrder.
        request(index, ((ApiService) api).getPreferentialBooks(UserSession.getUserId(), UserSession.computeSign(), sortOrder, page, 10));
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        WholeBookAdapter adapter = new WholeBookAdapter(this, dataList);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void setLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wholebook);
        bindSortListeners();
    }

    private void bindSortListeners() {
        binding.sort1.setOnClickListener(this);
        binding.sort2.setOnClickListener(this);
    }

    public void openBookDetail(View item, WholeBookInfo data) {
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        // The numeric book id is sent as a string extra, the form the "bookid" extras take in
        // these screens.
        intent.putExtra("bookid", String.valueOf(data.getBook_id()));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sort1:
                // Tapping the tab that is already active sends no request and leaves the list as
                // it is.
                if (!sortOrder.equals("all_dy")) {
                    sortOrder = "all_dy";
                    binding.sort1.setBackgroundResource(R.drawable.shape_radius5_white);
                    binding.sort2.setBackgroundResource(R.drawable.shape_radius5_gray);
                    // Sent as a refresh (-4), starting again from page 1.
                    page = 1;
                    request(-4, ((ApiService) api).getPreferentialBooks(UserSession.getUserId(), UserSession.computeSign(), sortOrder, page, 10));
                }
                break;
            case R.id.tv_sort2:
                if (!sortOrder.equals("create_date")) {
                    sortOrder = "create_date";
                    binding.sort2.setBackgroundResource(R.drawable.shape_radius5_white);
                    binding.sort1.setBackgroundResource(R.drawable.shape_radius5_gray);
                    // This mirrors the first tab, with "create_date" as the order and the
                    // highlight on the second tab.
                    page = 1;
                    request(-4, ((ApiService) api).getPreferentialBooks(UserSession.getUserId(), UserSession.computeSign(), sortOrder, page, 10));
                }
                break;
            default:
                break;
        }
    }
}
