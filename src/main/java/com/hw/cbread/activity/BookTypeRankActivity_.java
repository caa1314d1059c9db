/*
 * Adds view binding to BookTypeRankActivity by filling its title bar, view pager and tab strip
 * fields from the content view. During the parent onCreate a private notifier is installed with
 * this object registered on it. Each setContentView variant fires it, so onViewChanged finds the
 * views by id before initViews uses them. The previous notifier is restored after onCreate.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.hw.cbread.R;
import com.hw.cbread.ui.TitleLayout;

import org.androidannotations.api.SdkVersionHelper;

 public  final class BookTypeRankActivity_
    extends BookTypeRankActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Per-instance notifier, fired after each content-view change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is saved so it can be restored after the parent onCreate has run.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier =
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Registration has to happen first, or a content view set inside super.onCreate would
        // leave the fields null.
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerListener(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier
            .registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the parent call, once the layout is attached and its views can be
        // found.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 a first back press is forwarded to onBackPressed by hand.
        if ((SdkVersionHelper
            .getSdkInt()
                < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // If an id is missing from the layout, its field stays null and initViews would fail when
        // it dereferences it.
        titleLayout = ((TitleLayout) hasViews.findViewById(R.id.ly_title));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.tab_vp));
        tabLayout = ((TabLayout) hasViews.findViewById(R.id.tab_layout));
    }

}
