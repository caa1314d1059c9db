/*
 * Binds GiveDetailActivity's pull-to-refresh list, title bar and empty-state text after its
 * content view is set. onCreate installs this instance's notifier and registers with it around the
 * parent's creation, so each setContentView override triggers onViewChanged, which assigns the
 * three fields by id. A back-key shim covers platforms below API level 5.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.cbread.R;
import com.hw.cbread.ui.TitleBack;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiveDetailActivity_ extends GiveDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // The previous notifier is saved so it can be restored once the parent's onCreate has
        // finished, keeping later registrations off this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerNotifier(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KEYCODE_BACK; below API level 5 a first, non-repeated press calls
        // onBackPressed here, then the parent still receives the event.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Each setContentView call rebinds these fields; an id missing from the layout leaves its
        // field null, and a view of another type throws ClassCastException.
        refreshListView = (PullToRefreshListView)hasViews.findViewById(R.id.lv_refresh);
        titleBack = (TitleBack)hasViews.findViewById(R.id.ly_title);
        emptyTipsView = (TextView)hasViews.findViewById(R.id.tv_empty_tips);
    }
}
