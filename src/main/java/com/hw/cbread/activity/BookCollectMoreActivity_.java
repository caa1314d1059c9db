/*
 * Binds the view fields of BookCollectMoreActivity once a content view is set. During onCreate it
 * makes its own OnViewChangedNotifier the current one, registers itself as a listener there, and
 * afterwards restores the previous notifier. Each setContentView overload then fires the notifier,
 * which calls onViewChanged to look up the tab layout, view pager and title views by id.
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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookCollectMoreActivity_
    extends BookCollectMoreActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public BookCollectMoreActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap wraps super.onCreate so that any setContentView reached from the parent's
        // onCreate already finds this listener registered.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires only after the layout is attached, so findViewById in onViewChanged
        // can see the views.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first, non-repeated back key press is routed to onBackPressed here.
        // In both branches the key still goes on to super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids must exist in the layout the parent sets. findViewById returns null for a
        // missing id, and that null lands in the field.
        tabLayout = (TabLayout) hasViews.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) hasViews.findViewById(R.id.tab_vp);
        titleLayout = (TitleLayout) hasViews.findViewById(R.id.ly_title);
    }

}
