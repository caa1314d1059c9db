/*
 * Shows an author's income screen: a list header with the total income and month, above a list of
 * per-book income rows loaded by the authorIncome request. Results from both handleResult and
 * onApiSuccess go through bindMonthIncome, which hides any status overlay, fills the header when
 * the flag is -1, and then hands the data to the base list handling. Empty or failed loads build a
 * status overlay on first use, and its retry reloads with tag -1. The header detail row opens
 * IncomeDetailActivity without a book id, while a tapped book row passes KEY_BOOK_ID.
 */
package com.hw.cbread.creation.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.statuslayout.OnRetryListener;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.adapter.BookIncomeAdapter;
import com.hw.cbread.creation.entity.BookIncome;
import com.hw.cbread.creation.entity.MonthIncome;
import com.hw.cbread.lib.UserSession;

public class IncomeActivity extends BaseRecyclerViewActivity<ICreationApi, BaseListEntity> implements ViewEventListener {

    /**
     * Assigned in initData from the inflated header, and bindMonthIncome writes to them, so they
     * must exist before a flag -1 result is bound.
     */
    private TextView totalIncomeView;
    private TextView monthView;
    /**
     * Null until the first empty or failed result, which is why bindMonthIncome checks it before
     * calling showContent.
     */
    private StatusLayoutManager statusLayout;

    @Override
    public void handleResult(int flag, BaseListEntity entity) {
        // The entity is cast to MonthIncome, so any other result type throws ClassCastException
        // here.
        bindMonthIncome(flag, (MonthIncome) entity);
    }

    @Override
    public void onApiSuccess(int flag, Object data) {
        bindMonthIncome(flag, (MonthIncome) data);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_income);
    }

    @Override
    protected void initView() {
        super.initView();
        HeadBar headBar = (HeadBar) findViewById(R.id.headbar);
        headBar.setHeadBarListener(new HeadBar.HeadBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    protected void initData() {
        applyStatusBar();
        // Inflated with no parent because it becomes the recycler view's header below rather than
        // a child of a layout.
        View headview = LayoutInflater.from(this).inflate(R.layout.inflate_income_head, null);
        totalIncomeView = (TextView) headview.findViewById(R.id.tvIncomeTotal);
        monthView = (TextView) headview.findViewById(R.id.tvMonth);
        headview.findViewById(R.id.loIncomeDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IncomeActivity.this, IncomeDetailActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setHeaderView(headview);
        super.initData();
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
        // Sends the user id with a freshly computed sign and passes the tag through, so the tag
        // comes back as the flag in the result callbacks.
        request(tag, ((ICreationApi) api).authorIncome(UserSession.getUserId(), UserSession.computeSign()), isLoading);
    }

    public void bindMonthIncome(int flag, MonthIncome data) {
        if (statusLayout != null) {
            statusLayout.showContent();
        }
        // Only flag -1, the tag the retry listener also uses, refreshes the header texts; other
        // flags go straight to the base list handling.
        if (flag == -1) {
            totalIncomeView.setText(data.getAll_income());
            monthView.setText(data.getLogtime());
        }
        // Runs for every flag after the header update, passing the MonthIncome as the list entity.
        super.handleResult(flag, data);
    }

    @Override
    public void onEmptyData() {
        // Empty and failure paths both build the overlay first, because showEmpty and showError
        // need a non-null statusLayout.
        initStatusLayout();
        statusLayout.showEmpty();
    }

    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {
        initStatusLayout();
        statusLayout.showError();
        super.onApiFailure(flag, code, errorMsg);
    }

    private void initStatusLayout() {
        // Built at most once, so repeated empty or error results reuse the same overlay instead of
        // adding another view to loContent.
        if (statusLayout == null) {
            statusLayout = StatusLayoutManager.newBuilder(this)
                    .setEmptyLayout(R.layout.vw_empty)
                    .setErrorLayout(R.layout.vw_error)
                    .setRetryViewId(R.id.Neterror)
                    .setOnRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // Retrying with tag -1 and a loading indicator also refreshes the
                            // header, because bindMonthIncome updates it only for that flag.
                            loadData(-1, true);
                        }
                    }).build();
            LinearLayout contentLayout = (LinearLayout) findViewById(R.id.loContent);
            // Inserted at index 1 of loContent, so it sits as that layout's second child.
            contentLayout.addView(statusLayout.getRootView(), 1);
        }
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        BookIncomeAdapter adapter = new BookIncomeAdapter(dataList);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void onViewEvent(View view, Object data) {
        // Row events from BookIncomeAdapter carry a BookIncome as data.
        openBookIncomeDetail(view, (BookIncome) data);
    }

    public void openBookIncomeDetail(View view, BookIncome data) {
        Intent intent = new Intent(this, IncomeDetailActivity.class);
        // With this extra set, IncomeDetailActivity requests the single-book detail instead of the
        // all-income detail.
        intent.putExtra("KEY_BOOK_ID", data.getBook_id());
        startActivity(intent);
    }
}
