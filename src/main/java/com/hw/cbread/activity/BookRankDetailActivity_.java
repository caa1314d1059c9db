/*
 * Adds view binding to BookRankDetailActivity by filling its tab strip, title bar and view pager
 * fields from the content view. While the parent onCreate runs, a private notifier is installed
 * and this object is registered on it. Each setContentView variant then fires that notifier, which
 * calls onViewChanged to look the views up by id. The previous notifier is restored after
 * onCreate, so later registrations elsewhere do not land here.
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

 public  final class BookRankDetailActivity_
    extends BookRankDetailActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Owned by this instance; it holds only the listener registered during onCreate and is fired
     * after each content-view change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this instance's notifier, keeping the old one so it can be put back once the
        // parent's onCreate has finished.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier =
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Registration must precede super.onCreate, because a setContentView call made inside it
        // has to reach onViewChanged.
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
        // The view tree exists only after the parent call, so the lookup in onViewChanged can find
        // the views only from this point.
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
        // On SDK levels below 5 a first, non-repeated back press is routed to onBackPressed by
        // hand; on newer levels the platform does this itself.
        if ((SdkVersionHelper
            .getSdkInt()
                < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each field stays null if its id is absent from the current layout, since the cast passes
        // a null result through.
        tabLayout = ((TabLayout) hasViews.findViewById(R.id.tab_layout));
        titleLayout = ((TitleLayout) hasViews.findViewById(R.id.ly_title));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.tab_vp));
    }

}
