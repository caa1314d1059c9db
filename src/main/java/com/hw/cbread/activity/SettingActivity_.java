/*
 * Wraps SettingActivity with view binding and a back-key path for old platforms. onCreate puts
 * this instance's notifier in place, registers the activity as a listener, runs SettingActivity's
 * creation and then restores whichever notifier was current before. Every setContentView overload
 * reports the change, and onViewChanged then assigns the title layout and the five menu rows by
 * id.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.TitleLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_ extends SettingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        // Any setContentView made during super.onCreate reaches onViewChanged, because init
        // registered the listener just before.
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
        // On API 4 and lower the first back press, with repeat count 0, calls onBackPressed by
        // hand before super.onKeyDown; on later releases the platform makes that call itself.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These are the fields initListener attaches handlers to, so each id must exist in
        // activity_setting.
        feedbackView = ((TextView) hasViews.findViewById(R.id.tv_feedback));
        changePasswordView = ((TextView) hasViews.findViewById(R.id.tv_change_password));
        changeUserView = ((TextView) hasViews.findViewById(R.id.tv_change_user));
        titleLayout = ((TitleLayout) hasViews.findViewById(R.id.ly_title));
        agreementView = ((TextView) hasViews.findViewById(R.id.tv_user_agreement));
        bindMobileView = ((TextView) hasViews.findViewById(R.id.tv_bind_mobile));
    }

}
