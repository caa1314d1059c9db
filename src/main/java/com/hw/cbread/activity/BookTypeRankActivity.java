/*
 * Two-tab ranking screen for one book type, with a hot tab and a latest tab, each backed by a
 * RankFragment. initData builds both fragments from the "booktypetid" and "booktypefid" extras,
 * giving them "1" and "2" as first arguments. initViews then sets the title from "booktypename"
 * and joins the pager and tab strip, so the fragments must already exist when it runs.
 */
package com.hw.cbread.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.hw.cbread.R;
import com.hw.cbread.adapter.TabPagerAdapter;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.base.BaseFragment;
import com.hw.cbread.fragment.RankFragment;
import com.hw.cbread.fragment.RankFragmentFactory;
import com.hw.cbread.ui.TitleLayout;

import java.util.ArrayList;

public class BookTypeRankActivity extends BaseActivity {

    /**
     * These view fields are not assigned here; BookTypeRankActivity_ fills them by id in
     * onViewChanged.
     */
    TabLayout tabLayout;
    ViewPager viewPager;
    TitleLayout titleLayout;

    private RankFragment hotFragment;
    private RankFragment latestFragment;

    @Override
    protected void initData() {
        String bookTypeTid = getIntent().getStringExtra("booktypetid");
        String bookTypeFid = getIntent().getStringExtra("booktypefid");
        RankFragmentFactory fragmentFactory = new RankFragmentFactory();
        // Each fragment gets its own factory; only the first argument differs between the two
        // tabs.
        hotFragment = fragmentFactory.newInstance("1", bookTypeTid, bookTypeFid);
        fragmentFactory = new RankFragmentFactory();
        latestFragment = fragmentFactory.newInstance("2", bookTypeTid, bookTypeFid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab;
    }

    @Override
    protected void initViews() {
        titleLayout.showBack(getIntent().getStringExtra("booktypename"));
        // Fragment and title lists are matched by index, so tab 0 is the hot fragment and tab 1
        // the latest one.
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(hotFragment);
        fragmentList.add(latestFragment);

        ArrayList<String> tabNameList = new ArrayList<>();
        tabNameList.add(getString(R.string.bookhot_text));
        tabNameList.add(getString(R.string.booklastest_text));

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()).withFragments(fragmentList).withTitles(tabNameList));
        // Tabs take their labels from the adapter titles supplied above.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void setListeners() {
        
    }

    @Override
    protected void loadData() {

    }
}
