/*
 * Binds the six view fields of AboutActiviy by id whenever a content view is set. onCreate makes
 * viewNotifier current, registers this activity on it, runs the parent's creation, and then
 * restores the previous notifier. Each setContentView overload fires the notifier, and that calls
 * onViewChanged with this activity as the view source.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.TitleLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutActiviy_ extends AboutActiviy
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public AboutActiviy_()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The notifier is made current before registering and stays current through
        // super.onCreate. After that, the earlier current notifier is put back.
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
        // Binding runs after the parent has installed the layout, so the lookups see the new
        // hierarchy. Calling setContentView again rebinds every field.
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
        // onBackPressed exists only from API level 5. Below that level, a first back press with
        // repeat count 0 is routed to it by hand, so holding the key does not trigger it again.
        // The event still goes on to super.
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View findViewById(int id) {
        // HasViews declares the signature from before API 26, which returns View.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // These six fields are the ones AboutActiviy reads: five in initViews and updateLayout in
        // setListeners.
        versionText = (TextView)hasViews.findViewById(R.id.tv_versionname);
        qqText = (TextView)hasViews.findViewById(R.id.tv_about_qq);
        phoneText = (TextView)hasViews.findViewById(R.id.tv_about_phone);
        weixinText = (TextView)hasViews.findViewById(R.id.tv_about_weixin);
        titleLayout = (TitleLayout)hasViews.findViewById(R.id.ly_title);
        updateLayout = (RelativeLayout)hasViews.findViewById(R.id.ly_check_update);
    }
}
