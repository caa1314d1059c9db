/*
 * Lists the books of one category named by intent extras, narrowed by a pay row and an update row
 * whose tab positions map to ids from resource arrays. initView reads the extras and arrays and
 * finds the views. initData relies on those fields to fill the tab rows, pre-select the month tab
 * when asked, and only then attach the listeners. A tab change stores its id, resets to page 1,
 * clears the list and requests again with tag -1. Replies pass through onApiSuccess to the base
 * result handling, and a book click opens its detail screen.
 */
package com.hw.cbread.category.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.R;
import com.hw.cbread.category.adapter.BookTypeDetailAdapter;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.CommonBookInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookTypeDetailActivity extends BaseRecyclerViewActivity<CategoryApi, BaseListEntity<CommonBookInfo>> implements ViewEventListener {

    private String bookTypeId = "0";
    private String orderTypeId = "0";
    ArrayList<String> bookTypeNames;
    ArrayList<String> orderTypeNames;
    ArrayList<String> bookTypeIds;
    ArrayList<String> orderTypeIds;
    String bookTypeName;
    String bookTypeTid;
    String bookTypeFid;
    TabLayout payTabLayout;
    TabLayout updateTabLayout;
    private HeadBar headBar;

    @Override
    public void onApiSuccess(int tag, Object result) {
        handleResult(tag, (BaseListEntity) result);
    }

    @Override
    public void onViewEvent(View v, Object data) {
        openBookDetail(v, (CommonBookInfo) data);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_booktypedetail);
    }

    @Override
    protected void initData() {
        super.initData();
        // Tabs are added before any listener exists, so the automatic selection of each row's
        // first tab loads nothing.
        addTabs(bookTypeNames, payTabLayout);
        addTabs(orderTypeNames, updateTabLayout);
        // bookTypeId is "3" only when initView found the monthvipcategory extra. Selecting tab 3
        // here happens before listeners are attached, so the id is assigned directly, and the
        // intent title is replaced with a fixed one.
        if (bookTypeId.equals("3")) {
            payTabLayout.getTabAt(3).select();
            bookTypeId = "3";
            headBar.setTitle("书库");
        }
        // Attaches the tab listeners; it must come after the pre-selection above so that
        // pre-selection does not start a load.
        getApiClass();
    }

    private void getApiClass() {
        payTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the position through bookTypeIds, so booktype_ids needs at least as many
                // entries as booktype_category. Tab 2 sends bookTypeIds[2].
                bookTypeId = bookTypeIds.get(tab.getPosition());
                page = 1;
                dataList.clear();
                // Clears the list at once. Tag -1 leaves how the reply is added to the base
                // handleResult, which this class does not extend.
                loadData(-1, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
        updateTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Same pattern for the update row, mapped through ordertype_ids.
                orderTypeId = orderTypeIds.get(tab.getPosition());
                page = 1;
                dataList.clear();
                loadData(-1, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }

    @Override
    protected void initView() {
        super.initView();
        payTabLayout = (TabLayout) findViewById(R.id.tab_layout_pay);
        updateTabLayout = (TabLayout) findViewById(R.id.tab_layout_update);
        headBar = (HeadBar) findViewById(R.id.headBar);
        bookTypeName = getIntent().getStringExtra("booktypename");
        bookTypeTid = getIntent().getStringExtra("booktypetid");
        bookTypeFid = getIntent().getStringExtra("booktypefid");
        // The same extra as in BookDepositoryActivity. Here it sets the pay-type id to "3", which
        // initData then reflects in the tabs.
        bookTypeId = TextUtils.isEmpty(getIntent().getStringExtra("monthvipcategory")) ? "0" : "3";
        headBar.setTitle(bookTypeName);
        bookTypeNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.booktype_category)));
        orderTypeNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.ordertype_category)));
        bookTypeIds = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.booktype_ids)));
        orderTypeIds = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.ordertype_ids)));
    }

    private void addTabs(List list, TabLayout tablayout) {
        for (int i = 0; i < list.size(); i++) {
            tablayout.addTab(tablayout.newTab().setCustomView(createTabView(list.get(i).toString())));
        }
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    public View createTabView(String tabTitle) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_bookdepository_category, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_category);
        tv.setText(tabTitle);
        return view;
    }

    @Override
    public void loadData(int tag, boolean showProgressBar) {
        // fid and tid are sent exactly as read from the intent. getStringExtra returns null for a
        // missing extra, and that null is passed through unchanged. The page size is fixed at 10.
        request(tag, ((CategoryApi) api).getCategoryBooks(UserSession.getUserId(), UserSession.computeSign(), bookTypeFid, bookTypeTid, bookTypeId, orderTypeId, String.valueOf(page), String.valueOf(10), "1"), showProgressBar);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        BookTypeDetailAdapter mAdapter = new BookTypeDetailAdapter(this, dataList);
        Instances<CommonBookInfo> ba = new Instances(this);
        ba.setOnclick(this);
        mAdapter.setListener(ba);
        return mAdapter;
    }

    public void openBookDetail(View v, CommonBookInfo data) {
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", data.getBook_id());
        startActivity(intent);
    }

    @Override
    public void handleResult(int tag, BaseListEntity listEntity) {
        super.handleResult(tag, listEntity);
    }

    @Override
    public void onEmptyData() {
        dataList.clear();
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(createAdapter());
    }

}
