/*
 * Subclass of ReadSettingActivity that binds its title, page-way label, auto-buy checkbox and
 * three setting rows after a layout is set. A per-instance notifier is made current for the length
 * of onCreate, so the listener registered there attaches to it. Every setContentView overload
 * calls the base method and then fires the notifier, which runs onViewChanged. The parent's code
 * dereferences these fields, so it works only after a content view has been set through one of
 * these overrides.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.TitleBack;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReadSettingActivity_
    extends ReadSettingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring the previous notifier after super.onCreate keeps registrations by objects
        // created later from attaching to this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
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
        // On API levels below 5, where the back key is not routed to onBackPressed, the first
        // press calls it here. The key is still passed to the base handler.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBack = ((TitleBack) hasViews.findViewById(R.id.ly_title));
        pageWayText = ((TextView) hasViews.findViewById(R.id.tv_readsetting_content1));
        // The auto-buy checkbox is looked up under a tv_-prefixed id. The cast throws
        // ClassCastException unless that view is a CheckBox.
        autoBuyCheckBox = ((CheckBox) hasViews.findViewById(R.id.tv_readsetting_content3));
        readingItem3 = ((RelativeLayout) hasViews.findViewById(R.id.ly_readsetting_item3));
        pageWayItem = ((RelativeLayout) hasViews.findViewById(R.id.ly_readsetting_item1));
        readingItem2 = ((RelativeLayout) hasViews.findViewById(R.id.ly_readsetting_item2));
    }

}
