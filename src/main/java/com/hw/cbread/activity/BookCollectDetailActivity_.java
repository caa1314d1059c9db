/*
 * Binds three fields of BookCollectDetailActivity by id whenever a content view is set: a share
 * image, a pull-to-refresh list and the title. onCreate registers this activity on viewNotifier
 * while the parent is created. The setContentView overloads notify it, and that runs
 * onViewChanged.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.cbread.R;
import com.hw.cbread.ui.TitleBack;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookCollectDetailActivity_ extends BookCollectDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public BookCollectDetailActivity_()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // viewNotifier is current across initAnnotations and super.onCreate, and the previous
        // notifier comes back at the end.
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
        // Lookups run once super has installed the layout, and each later setContentView repeats
        // them against the new hierarchy.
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
        // Only below API level 5 is the first back press sent to onBackPressed here. Repeats are
        // ignored, and super always gets the event.
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        shareImage = (ImageView)hasViews.findViewById(R.id.iv_title_share);
        refreshListView = (PullToRefreshListView)hasViews.findViewById(R.id.lv_refresh);
        // Here ly_title is cast to TitleBack, not TitleLayout, so in this layout the view under
        // that id must be a TitleBack.
        titleBack = (TitleBack)hasViews.findViewById(R.id.ly_title);
    }
}
