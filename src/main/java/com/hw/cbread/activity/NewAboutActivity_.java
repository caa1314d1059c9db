/*
 * Subclass of NewAboutActivity that assigns its title, version and contact text fields whenever a
 * layout is set. For the length of the parent's onCreate it makes its own OnViewChangedNotifier
 * the current one and registers itself there, then puts the previous notifier back. Each
 * setContentView overload fires the notifier, which ends in onViewChanged.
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

public final class NewAboutActivity_ extends NewAboutActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener attaches to whichever notifier is current, so the order must be kept: swap,
        // register, super.onCreate, restore.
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
        // On API levels below 5 the platform does not turn the back key into onBackPressed, so a
        // first, non-repeated press is forwarded here before normal handling.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        officalAddrText = ((TextView) hasViews.findViewById(R.id.tv_offical_addr_text));
        // Bound to tv_version_updata_text; the parent writes the version and the update highlight
        // into this view.
        versionText = ((TextView) hasViews.findViewById(R.id.tv_version_updata_text));
        titleLayout = ((TitleLayout) hasViews.findViewById(R.id.ly_title));
        feedbackQqText = ((TextView) hasViews.findViewById(R.id.tv_feedbackqq_text));
        wechatText = ((TextView) hasViews.findViewById(R.id.tv_wechat_text));
        serviceQqText = ((TextView) hasViews.findViewById(R.id.tv_serviceqq_text));
    }

}
