package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.creation.activity.IncomeActivity;
import com.hw.cbread.creation.activity.IncomeDetailActivity;
import com.hw.cbread.creation.binding.ActivityIncomeDetailBinding;
import com.hw.cbread.creation.entity.BookIncome;
import com.hw.cbread.creation.widgets.RewardSeries;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The creation screen's 收入查询: this month's takings in all and by book (creation.jsonc), and a
 * book's detail with its trend of sales and rewards by day.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorIncomeTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Test
    public void theIncomeListsTheBooksAndABooksDetailDrawsItsTrend() throws Exception {
        Activity creation = CreationTestSupport.openCreationAsWriter();
        creation.findViewById(R.id.ly_check).performClick();
        IncomeActivity income = (IncomeActivity) CreationTestSupport.next(creation);
        RecyclerView list = (RecyclerView) income.findViewById(R.id.recyclerview);
        List<String> rows = new ArrayList<>();
        for (Object o : CreationTestSupport.<List<?>>binding(income, "dataList")) {
            rows.add(((BookIncome) o).getBook_name() + " " + ((BookIncome) o).getIncome());
        }
        assertEquals("[《雪落长安》 48.50, 《星河旧梦》 13.50, 《归舟记》 0.00]", rows.subList(0, 3).toString());
        assertEquals("62.00", CreationTestSupport.<TextView>binding(income, "totalIncomeView").getText().toString());
        assertEquals("5月", CreationTestSupport.<TextView>binding(income, "monthView").getText().toString());

        CreationTestSupport.tapRow(list, 1);
        IncomeDetailActivity detail = (IncomeDetailActivity) CreationTestSupport.next(income);
        ActivityIncomeDetailBinding page = CreationTestSupport.binding(detail, "binding");
        page.executePendingBindings();
        assertEquals("48.50", page.tvNowAll.getText().toString());
        assertEquals("35.50", page.tvNowBuy.getText().toString());
        assertEquals("13.00", page.tvNowReward.getText().toString());
        ArrayList<RewardSeries> trend = CreationTestSupport.binding(page.trendView, "seriesList");
        assertEquals("[12.5, 8.0, 15.0]", trend.get(0).getRewards().toString());
        assertEquals("[3.0, 0.0, 10.0]", trend.get(1).getRewards().toString());
        assertEquals("[1, 2, 3]", CreationTestSupport.binding(page.trendView, "scales").toString());
    }
}
