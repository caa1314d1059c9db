/*
 * Subclass of MineBuyActivity that fills its title, list and empty-tip fields once a layout is
 * set. onCreate makes this instance's OnViewChangedNotifier current while the parent's creation
 * runs, registers the activity as its listener, and restores the prior notifier afterwards. Each
 * setContentView overload notifies it, which leads to onViewChanged.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.cbread.R;
import com.hw.cbread.ui.TitleLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineBuyActivity_ extends MineBuyActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to the notifier that is current, so the swap has to precede
        // registerNotifier and the restore has to follow super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the back key does not reach onBackPressed on its own, so a first,
        // non-repeated press is forwarded here before normal handling.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields are null before any setContentView call, and the parent's initView and
        // listeners call methods on them.
        titleLayout = ((TitleLayout) hasViews.findViewById(R.id.ly_title));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.lv_refresh));
        emptyTips = ((TextView) hasViews.findViewById(R.id.tv_empty_tips));
    }

}
