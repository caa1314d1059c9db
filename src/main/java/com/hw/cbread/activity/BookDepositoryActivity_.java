/*
 * Binds the view fields of BookDepositoryActivity once its content view is set. onCreate
 * temporarily makes this instance's OnViewChangedNotifier the current one so that registering
 * itself attaches there, then puts the previous notifier back. Every setContentView overload fires
 * the notifier after the layout is attached. onViewChanged then fills the title, the four tab rows
 * and the pull-to-refresh list by id.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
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

public final class BookDepositoryActivity_
    extends BookDepositoryActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public BookDepositoryActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration must happen before super.onCreate, since the parent's onCreate may already
        // set the layout and expects the fields filled.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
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
        // The notification follows the super call so the new layout's views can be found.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first back press that is not a key repeat calls onBackPressed
        // directly. The key is still passed to super either way.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids and fields do not line up by name: tab_layout_tips1 is the book-type row and
        // tab_layout_tips2 is the order row. An id missing from the layout leaves its field null.
        titleLayout = (TitleLayout) hasViews.findViewById(R.id.ly_title);
        boyTabs = (TabLayout) hasViews.findViewById(R.id.tab_layout_boy);
        bookTypeTabs = (TabLayout) hasViews.findViewById(R.id.tab_layout_tips1);
        girlTabs = (TabLayout) hasViews.findViewById(R.id.tab_layout_girl);
        listView = (PullToRefreshListView) hasViews.findViewById(R.id.lv_refresh);
        orderTabs = (TabLayout) hasViews.findViewById(R.id.tab_layout_tips2);
    }

}
