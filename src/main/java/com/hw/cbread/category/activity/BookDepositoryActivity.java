/*
 * Shows a paged list of books filtered by four tab rows: two channel rows, a kind row and an order
 * row. Each tab change reloads the list. The tab titles come from string arrays. Each listener
 * writes one or two of the four filter ids and calls reloadBooks, which resets the page and list
 * and requests page 1 through loadData with tag -4. Replies go through onApiSuccess into
 * handleResult, which appends to the dataList shared with the adapter. initData has to call
 * getApiClass, initTabViews, setTabListeners and applyMonthVipFilter in that order, because each
 * step uses fields filled by the one before it.
 */
package com.hw.cbread.category.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.R;
import com.hw.cbread.category.adapter.BookDepositoryAdapter;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements ViewEventListener so that row clicks, forwarded by the adapter's Instances listener,
 * arrive at onViewEvent.
 */
public class BookDepositoryActivity extends BaseRecyclerViewActivity<CategoryApi, BaseListEntity<CommonBookInfo>> implements ViewEventListener {

    Context context = this;
    ArrayList<String> girlCategoryNames;
    ArrayList<String> boyCategoryNames;
    ArrayList<String> bookTypeNames;
    ArrayList<String> orderTypeNames;
    TabLayout girlTabLayout;
    TabLayout boyTabLayout;
    TabLayout categoryTabLayout;
    TabLayout orderTabLayout;
    BookDepositoryAdapter bookAdapter;
    HeadBar headBar;
    /**
     * True while a tab other than the first is chosen in the girl row (boySelected: the boy row).
     * Each channel listener checks the other row's flag before it applies a choice, so only one
     * channel row sets the type ids at a time.
     */
    private boolean girlSelected;
    private boolean boySelected;
    /**
     * All four ids are sent to getNewStacks as strings and start at "0". The channel rows always
     * set bookTypeId and bookSubTypeId together, so a new channel choice fully replaces the
     * previous one.
     */
    private String bookTypeId = "0";
    private String bookSubTypeId = "0";
    private String categoryId = "0";
    private String orderTypeId = "0";

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_depository);
    }

    @Override
    protected void initData() {
        // From the month page the kind starts as monthly ("3"); the kind row changes it after.
        categoryId = TextUtils.isEmpty(getIntent().getStringExtra("monthvipcategory")) ? "0" : "3";
        // The base setup runs first. The steps below use refreshLayout, recyclerView and dataList,
        // none of which this class assigns itself.
        super.initData();
        // Here getApiClass only loads the four title arrays, which initTabViews needs before it
        // can add any tab.
        getApiClass();
        initTabViews();
        // Listeners are attached only after the tabs exist. TabLayout automatically selects the
        // first tab added to each row, and that selection therefore triggers no reload.
        setTabListeners();
        applyMonthVipFilter();
    }

    @Override
    public void onApiSuccess(int tag, Object result) {
        // Every reply is treated as one page of books. The tag then tells handleResult whether to
        // append it.
        handleResult(tag, (BaseListEntity) result);
    }

    @Override
    public void onViewEvent(View v, Object data) {
        // The data is the CommonBookInfo of the clicked row, as passed through the Instances
        // listener.
        openBookDetail(v, (CommonBookInfo) data);
    }

    @Override
    public void loadData(int tag, boolean showProgressBar) {
        // The request is built from the current filter fields and page, with the page size fixed
        // at 10. Example: girl tab 2 plus order tab 1, without the month extra, sends bookTypeId
        // "9", bookSubTypeId "0", categoryId "0", orderTypeId "1", page "1" and size "10".
        request(tag, ((CategoryApi) api).getNewStacks(UserSession.getUserId(), UserSession.computeSign(), "1", bookTypeId, bookSubTypeId, categoryId, orderTypeId, String.valueOf(page), String.valueOf(10), "4.0"), showProgressBar);
    }

    @Override
    public void handleResult(int tag, BaseListEntity listEntity) {
        super.handleResult(tag, listEntity);
        switch (tag) {
            // Tags -4 and -1 append results; on page 1 the list is cleared first so a refresh
            // replaces instead of duplicating: at the start the first page and the tab reloads (-4)
            // are all asked for, and the base appends the first page's.
            case -4:
            case -1: {
                clearListIfFirstPage();
                dataList.addAll(listEntity.getData());
            }
            break;
        }
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        // The adapter is given dataList itself. Clearing or appending in reloadBooks and
        // handleResult therefore changes what it shows.
        bookAdapter = new BookDepositoryAdapter(context, dataList);
        // Wraps this activity and registers it as the click target, which routes row taps to
        // onViewEvent.
        Instances<CommonBookInfo> ba = new Instances(this);
        ba.setOnclick(this);
        bookAdapter.setListener(ba);
        return bookAdapter;
    }

    public void openBookDetail(View v, CommonBookInfo data) {
        // Starts the detail screen through an implicit action string, so the screen is whichever
        // activity handles that action. The book id goes in the "bookid" extra.
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", data.getBook_id());
        startActivity(intent);
    }

    protected void getApiClass() {
        // Each list's size sets how many tabs its row gets. The channel listeners handle positions
        // 0 to 6 only; any further tab selects without changing ids or reloading.
        girlCategoryNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.girlchannel_category)));
        boyCategoryNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.boychannel_category)));
        bookTypeNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.booktype_category)));
        orderTypeNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.ordertype_category)));

    }

    protected void initTabViews() {
        // Turns pull-to-refresh off for this screen.
        refreshLayout.setEnabled(false);

        headBar = (HeadBar) findViewById(R.id.headbar);
        headBar.setTitle(getString(R.string.bookdepository_text));
        girlTabLayout = (TabLayout) findViewById(R.id.tab_layout_girl);
        boyTabLayout = (TabLayout) findViewById(R.id.tab_layout_boy);
        categoryTabLayout = (TabLayout) findViewById(R.id.tab_layout_tips1);
        orderTabLayout = (TabLayout) findViewById(R.id.tab_layout_tips2);
        addTabs(girlCategoryNames, girlTabLayout);
        addTabs(boyCategoryNames, boyTabLayout);
        addTabs(bookTypeNames, categoryTabLayout);
        addTabs(orderTypeNames, orderTabLayout);
    }

    protected void setTabListeners() {

        girlTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The girl row applies a choice only while the boy row holds tab 0. Otherwise it
                // shows a toast saying the two channel rows are single-choice and moves itself
                // back to tab 0. That select fires this listener again for position 0 with
                // boySelected still true, so the else branch runs once more. By then tab 0 is
                // already selected, so the second select only reaches onTabReselected and the
                // chain stops.
                if (!boySelected) {
                    // Any position except 0 marks the girl row as active. Choosing tab 0 releases
                    // the boy row.
                    girlSelected = (tab.getPosition() != 0);
                    page = 1;
                    switch (tab.getPosition()) {
                        case 0: {
                            bookTypeId = "0";
                            bookSubTypeId = "0";
                            reloadBooks();
                        }
                        break;
                        case 1: {
                            // Positions 1 to 3 set bookTypeId and positions 4 to 6 set
                            // bookSubTypeId, with the other id always "0". Example: position 5
                            // sends bookTypeId "0" and bookSubTypeId "108".
                            bookTypeId = "8";
                            bookSubTypeId = "0";
                            reloadBooks();
                        }
                        break;
                        case 2: {
                            bookTypeId = "9";
                            bookSubTypeId = "0";
                            reloadBooks();
                        }
                        break;
                        case 3: {
                            bookTypeId = "10";
                            bookSubTypeId = "0";
                            reloadBooks();
                        }
                        break;
                        case 4: {
                            bookTypeId = "0";
                            bookSubTypeId = "104";
                            reloadBooks();
                        }
                        break;
                        case 5: {
                            bookTypeId = "0";
                            bookSubTypeId = "108";
                            reloadBooks();
                        }
                        break;
                        case 6: {
                            bookTypeId = "0";
                            bookSubTypeId = "109";
                            reloadBooks();
                        }
                        break;
                    }
                } else {
                    ToastUtils.showToast("男频女频为单选项，不允许多选，请重新选择");
                    girlTabLayout.getTabAt(0).select();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        boyTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Mirrors the girl row with the two flags swapped. Every position here sets only
                // bookTypeId and keeps bookSubTypeId at "0"; for example, position 4 sends "4".
                if (!girlSelected) {
                    boySelected = (tab.getPosition() != 0);
                    page = 1;
                    switch (tab.getPosition()) {
                        case 0: {
                            bookTypeId = "0";
                            bookSubTypeId = "0";
                            reloadBooks();
                        }
                        break;
                        case 1: {
                            bookTypeId = "3";
                            bookSubTypeId = "0";
                            reloadBooks();
                        }
                        break;
                        case 2: {
                            bookTypeId = "1";
                            bookSubTypeId = "0";
                            reloadBooks();
                        }
                        break;
                        case 3: {
                            bookTypeId = "2";
                            bookSubTypeId = "0";
                            reloadBooks();
                        }
                        break;
                        case 4: {
                            bookTypeId = "4";
                            bookSubTypeId = "0";
                            reloadBooks();
                        }
                        break;
                        case 5: {
                            bookTypeId = "5";
                            bookSubTypeId = "0";
                            reloadBooks();
                        }
                        break;
                        case 6: {
                            bookTypeId = "6";
                            bookSubTypeId = "0";
                            reloadBooks();
                        }
                        break;
                    }
                } else {
                    ToastUtils.showToast("男频女频为单选项，不允许多选，请重新选择");
                    boyTabLayout.getTabAt(0).select();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        break;
                }
            }

        });
        categoryTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                // The sent id is simply the tab's position, so reordering booktype_category
                // changes what each tab requests. Tab 3 sends "3", the same value the month-vip
                // path uses.
                categoryId = String.valueOf(tab.getPosition());
                reloadBooks();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
        orderTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                // Like the kind row, the order id is the tab position, so ordertype_category's
                // order decides what each tab sends.
                orderTypeId = String.valueOf(tab.getPosition());
                reloadBooks();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }

    protected void applyMonthVipFilter() {
        // Repeats the extra check from initData. When the extra is present, tab 3 is also selected
        // so the kind row shows the month filter that categoryId already holds.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("monthvipcategory"))) {
            // Needs at least four kind tabs. If tab 3 was not already selected, this select fires
            // the kind listener, which sets categoryId to "3" and calls reloadBooks as well.
            categoryTabLayout.getTabAt(3).select();
            categoryId = "3";
            reloadBooks();
        } else {
            reloadBooks();
        }
    }

    /**
     * Resets to page 1, empties the list and asks again as a refresh (-4), whose full page turns
     * load more on, so the chosen list pages on.
     */
    protected void reloadBooks() {
        page = 1;
        // Empties the list right away, before the reply arrives, so the old filter's books stop
        // showing during the request.
        dataList.clear();
        loadData(-4, true);
    }

    protected void clearListIfFirstPage() {
        // Only page 1 scrolls to the top and clears the list. Any later page is appended below the
        // rows already loaded.
        if (page == 1) {
            recyclerView.smoothScrollToPosition(0);
            dataList.clear();
        }
    }

    /**
     * Takes a raw List and uses each element's toString as the tab title. Scrollable mode lets a
     * long row scroll instead of squeezing its tabs.
     */
    private void addTabs(List list, TabLayout tablayout) {
        for (int i = 0; i < list.size(); i++) {
            tablayout.addTab(tablayout.newTab().setCustomView(createTabView(list.get(i).toString())));
        }
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    public View createTabView(String tabTitle) {
        // Inflated with no parent because TabLayout hosts it as a custom view.
        // BookTypeDetailActivity uses the same item layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bookdepository_category, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_category);
        tv.setText(tabTitle);
        return view;
    }

}
