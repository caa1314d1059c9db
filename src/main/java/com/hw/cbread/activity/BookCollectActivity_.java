/*
 * Binds the title and pull-to-refresh list of BookCollectActivity by id each time a content view
 * is set. While the parent's onCreate runs, this activity is registered on its own notifier, and
 * every setContentView overload fires it so that onViewChanged does the lookups.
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

public final class BookCollectActivity_ extends BookCollectActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public BookCollectActivity_()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Making viewNotifier current first means the registration lands on it and stays in effect
        // through super.onCreate. The prior notifier is restored afterwards.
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
        // The notification comes after super has set the layout, so both lookups see it. Calling
        // setContentView again rebinds them.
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
        // Forwards the first back press to onBackPressed only on API levels below 5, where the
        // platform does not. The key still reaches super.
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // A missing id leaves its field null.
        titleLayout = (TitleLayout)hasViews.findViewById(R.id.ly_title);
        refreshListView = (PullToRefreshListView)hasViews.findViewById(R.id.lv_refresh);
    }
}
