/*
 * Subclass of MineMonthActivity that binds its portrait, name, expiry, price, purchase and
 * store-link fields once a layout is set. While the parent's onCreate runs, this instance's
 * OnViewChangedNotifier is the current one and holds the activity as its listener. Afterwards the
 * previous notifier is restored. Each setContentView overload then notifies it, and onViewChanged
 * looks up every view by id.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.ui.TitleBack;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineMonthActivity_ extends MineMonthActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering attaches to the current notifier, so the swap comes first and the restore
        // only after super.onCreate.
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
        // Before API level 5 the platform does not deliver the back key to onBackPressed, so a
        // first, non-repeated press is forwarded here; the event still goes to the parent.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The assignments are independent, so their order does not matter. Each cast must match
        // the view's type in the layout, or a ClassCastException is thrown, and an id missing from
        // the layout leaves its field null.
        usernameText = ((TextView) hasViews.findViewById(R.id.tv_username));
        money4 = ((TextView) hasViews.findViewById(R.id.tv_native_money4));
        portrait = ((CircleImageView) hasViews.findViewById(R.id.iv_userportrait));
        enterMonthBook = ((TextView) hasViews.findViewById(R.id.tv_enter_month_book));
        titleBack = ((TitleBack) hasViews.findViewById(R.id.ly_title));
        money3 = ((TextView) hasViews.findViewById(R.id.tv_native_money3));
        vipTimeText = ((TextView) hasViews.findViewById(R.id.tv_viptime));
        money1 = ((TextView) hasViews.findViewById(R.id.tv_native_money1));
        buyMonthItem3 = ((TextView) hasViews.findViewById(R.id.tv_buymonth_item3));
        money2 = ((TextView) hasViews.findViewById(R.id.tv_native_money2));
        buyMonthItem1 = ((TextView) hasViews.findViewById(R.id.tv_buymonth_item1));
        buyMonthItem4 = ((TextView) hasViews.findViewById(R.id.tv_buymonth_item4));
        buyMonthItem2 = ((TextView) hasViews.findViewById(R.id.tv_buymonth_item2));
        monthTipsLayout = ((RelativeLayout) hasViews.findViewById(R.id.ly_monthtips1));
    }

}
