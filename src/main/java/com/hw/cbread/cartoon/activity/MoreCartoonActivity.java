/*
 * Shows two CartoonListFragment lists, "hot" built with "1" and "new" built with "0", under a
 * two-tab TabLayout. initView reuses fragments already registered under those tags and creates
 * only missing ones, initWidget adds the tabs and shows the first, and each tab selection calls
 * switchTab.
 */
package com.hw.cbread.cartoon.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.cartoon.R;
import com.hw.cbread.cartoon.fragment.CartoonListFragment;
import com.hw.cbread.comment.activity.BaseActivity;

public class MoreCartoonActivity extends BaseActivity
{
    private TabLayout tabLayout;
    private CartoonListFragment hotFragment;
    private CartoonListFragment newFragment;

    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_morecartoon);
        // Looking up by tag finds fragments the manager restored, so a recreated activity does not
        // add duplicates.
        hotFragment = (CartoonListFragment) getSupportFragmentManager().findFragmentByTag("hot");
        if (hotFragment == null)
        {
            hotFragment = CartoonListFragment.newInstance("1");
        }
        newFragment = (CartoonListFragment) getSupportFragmentManager().findFragmentByTag("new");
        if (newFragment == null)
        {
            newFragment = CartoonListFragment.newInstance("0");
        }
    }

    @Override
    protected void initWidget()
    {
        tabLayout = (TabLayout) findViewById(R.id.tab_cartoon);
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView("最热")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView("最新")));
        // Shows the hot list before the listener is attached, since adding tabs alone does not
        // call switchTab.
        switchTab(0);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                switchTab(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
            }
        });
    }

    @Override
    protected void loadData()
    {

    }
    /**
     * Adds the target fragment under its tag on first use, then hides the other and shows it in
     * one committed transaction, so both fragments keep their state between switches.
     */
    private void switchTab(int positon)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (positon == 0)
        {
            if (!hotFragment.isAdded())
            {
                transaction.add(R.id.loContent, hotFragment, "hot");
            }
            transaction.hide(newFragment);
            transaction.show(hotFragment);
        }
        else
        {
            if (!newFragment.isAdded())
            {
                transaction.add(R.id.loContent, newFragment, "new");
            }
            transaction.hide(hotFragment);
            transaction.show(newFragment);
        }
        transaction.commit();
    }

    /**
     * Inflates the tab layout and sets its label; passing null as parent leaves sizing to the tab.
     */
    public View createTabView(String tabTitle)
    {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_select, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_category);
        tv.setText(tabTitle);
        return view;
    }
}
