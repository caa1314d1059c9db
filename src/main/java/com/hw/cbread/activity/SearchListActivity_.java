/*
 * Binds SearchListActivity's view fields to views in the layout. During onCreate it installs its
 * own notifier so that it registers itself as a listener. Every setContentView overload then fires
 * onViewChanged, which looks up the back button, search button, list and search box by id. Any
 * code that uses those fields must run after a content view is set.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.cbread.R;
import com.hw.cbread.ui.CleanEditText;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchListActivity_ extends SearchListActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the active one during setup and returns
        // the previous one. That lets registerOnViewChangedListener in initNotifier attach to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier( notifier );
        initNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored after super.onCreate, so registrations are confined to
        // this activity's creation.
        OnViewChangedNotifier.replaceNotifier( previousNotifier);
    }

    private void initNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The fields are filled only after the layout is in place, because findViewById needs the
        // content view.
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a non-repeated back key press is routed to onBackPressed. The key is
        // still passed to super afterward.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to a fixed widget type, so the layout's views with these ids must be
        // of those types.
        backButton = (ImageView) hasViews.findViewById(R.id.iv_title_back);
        searchButton = (ImageView) hasViews.findViewById(R.id.iv_title_search);
        listView = (PullToRefreshListView) hasViews.findViewById(R.id.lv_refresh);
        searchEdit = (CleanEditText) hasViews.findViewById(R.id.edt_title_search);
    }
}
