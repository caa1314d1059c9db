/*
 * Shows two channel tabs in a ViewPager with a TabLayout under a back-button header, one
 * ChannelFragment per tab. initData creates both fragments; initView, which needs those fragments
 * and the bound views, builds the pager and links the tabs to it.
 */
package com.hw.cbread.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.hw.cbread.R;
import com.hw.cbread.adapter.TabPagerAdapter;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.base.BaseFragment;
import com.hw.cbread.fragment.ChannelFragment;
import com.hw.cbread.fragment.ChannelFragmentFactory;
import com.hw.cbread.ui.TitleLayout;

import java.util.ArrayList;

public class FullChannelActivity
        extends BaseActivity
{
    /**
     * Package-private so FullChannelActivity_ can assign these three views in onViewChanged.
     */
    TitleLayout titleLayout;
    ViewPager viewPager;
    TabLayout tabLayout;
    private ChannelFragment girlFragment;
    private ChannelFragment boyFragment;

    @Override
    protected void initData()
    {
        boyFragment = new ChannelFragmentFactory().newInstance("1");
        girlFragment = new ChannelFragmentFactory().newInstance("2");
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_tab;
    }

    @Override
    protected void initView()
    {
        titleLayout.showBack(getString(R.string.fullchannel_text));
        // The girl fragment goes first and the title list follows the same order, so index 0 is
        // the girl channel and index 1 the boy channel; reorder both lists together. If initData
        // has not run, nulls are added here.
        ArrayList<BaseFragment> fragmentlist = new ArrayList<>();
        fragmentlist.add(girlFragment);
        fragmentlist.add(boyFragment);
        ArrayList<String> taplist = new ArrayList<>();
        taplist.add(getString(R.string.girlchannel_text));
        taplist.add(getString(R.string.boychannel_text));
        viewPager.setAdapter(new TabPagerAdapter(f()).setFragmentList(fragmentlist).setTitleList(taplist));
        // Called after setAdapter so the tabs are built from the adapter's pages and their titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener()
    {

    }

    @Override
    protected void initEvent()
    {

    }
}
