/*
 * Binds the pull-to-refresh list and title of AuthorDetailActivty by id each time a content view
 * is set. onCreate registers this activity on its own notifier while the parent is created, and
 * the three setContentView overloads fire that notifier so onViewChanged runs.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.cbread.R;
import com.hw.cbread.ui.TitleLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthorDetailActivty_ extends AuthorDetailActivty
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public AuthorDetailActivty_()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // viewNotifier stays current across super.onCreate, so registration lands on it. The
        // previous notifier returns afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initAnnotations(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void initAnnotations(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Every overload notifies after super has placed the view, so the fields always point into
        // the hierarchy that was installed last.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Below API level 5 there is no platform dispatch to onBackPressed, so the first back
        // press is sent there here. Key repeats are ignored, and super still gets the event.
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Either field is null if its id is missing from the layout.
        refreshListView = (PullToRefreshListView)hasViews.findViewById(R.id.lv_refresh);
        titleLayout = (TitleLayout)hasViews.findViewById(R.id.ly_title);
    }
}
