/*
 * Binds HomeActivity's title bar, search controls, bookshelf icons and bottom tab radio buttons
 * after its content view is set. onCreate installs this instance's notifier and registers with it
 * around the parent's creation; each setContentView override then fires onViewChanged, which
 * assigns the fields by id. A back-key shim covers platforms below API level 5.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.NewTitleLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeActivity_ extends HomeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // Saves the current notifier and installs this one so the registration below and any
        // setContentView during the parent's onCreate reach this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
        // Restored after creation so listeners registered later go to the previous notifier, not
        // this one.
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
        // Key code 4 is KEYCODE_BACK; only below API level 5 and only on a non-repeated press is
        // onBackPressed called here, and the parent still gets the event.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // divider is kept as a plain View, so no cast can fail; any view type with id view_line1
        // works.
        divider = hasViews.findViewById(R.id.view_line1);
        bookshelfRadio = (RadioButton)hasViews.findViewById(R.id.rb_bookshelf);
        searchIcon = (ImageView)hasViews.findViewById(R.id.iv_title_search);
        // The radio group and its three buttons (bookshelf, recommend, account) are bound
        // separately, so code can use the group for checked-change events and each button for
        // state.
        bottomTabBar = (RadioGroup)hasViews.findViewById(R.id.rg_bottom_tab_bar);
        accountRadio = (RadioButton)hasViews.findViewById(R.id.rb_account);
        newTitleLayout = (NewTitleLayout)hasViews.findViewById(R.id.ly_title);
        searchText = (TextView)hasViews.findViewById(R.id.tv_search);
        // Both fields are bound to the same search icon view
        searchIconAlias = searchIcon;
        // From here on, fields are assigned after searchIconAlias; a missing id leaves only that
        // field null and does not stop the rest.
        titleNewsLayout = (RelativeLayout)hasViews.findViewById(R.id.ly_title_news);
        titleCertain = (TextView)hasViews.findViewById(R.id.tv_title_certain);
        bookRecommendRadio = (RadioButton)hasViews.findViewById(R.id.rb_bookrecommend);
        titleSetting = (ImageView)hasViews.findViewById(R.id.iv_title_setting);
        bookshelfIcon = (ImageView)hasViews.findViewById(R.id.iv_bookshelf_icon);
        bookshelfMenu = (ImageView)hasViews.findViewById(R.id.iv_bookshelf_menu);
        // Every setContentView rebinds all of these, so listeners set on the old views do not
        // carry over to the new ones.
        titleCancel = (TextView)hasViews.findViewById(R.id.tv_title_cancel);
    }
}
