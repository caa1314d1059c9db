/*
 * Adds view binding and a back-key path to SearchContentActivity. onCreate makes this activity's
 * notifier current, registers the activity with it, runs the parent's onCreate and then puts the
 * earlier notifier back. Whenever any setContentView overload runs, the notifier calls
 * onViewChanged, which looks up the search box, title bar, list and search button by id. An id
 * missing from the layout leaves its field null.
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
import com.hw.cbread.ui.TitleBack;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchContentActivity_ extends SearchContentActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // init must run while this notifier is current, because registerOnViewChangedListener
        // attaches to the current notifier.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: on API 4 a first back press with repeat count 0 calls onBackPressed and then
        // super.onKeyDown; a held key with repeat count 1 skips the call by hand.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchEdit = ((CleanEditText) hasViews.findViewById(R.id.edt_search));
        titleBar = ((TitleBack) hasViews.findViewById(R.id.ly_title));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.lv_refresh));
        searchButton = ((ImageView) hasViews.findViewById(R.id.iv_search));
    }

}
