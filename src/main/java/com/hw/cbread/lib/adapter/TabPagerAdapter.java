/*
 * A pager adapter whose pages and tab titles come from two lists set through chained setters. The
 * page count follows the fragment list and is 0 while it is unset. getPageTitle indexes titles by
 * the same position, so titles must be set and hold at least as many entries.
 */
package com.hw.cbread.lib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<? extends Fragment> fragments;
    private ArrayList<String> titles;
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public TabPagerAdapter setFragments(ArrayList<? extends Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public TabPagerAdapter setTitles(ArrayList<String> titles) {
        this.titles = titles;
        return this;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
