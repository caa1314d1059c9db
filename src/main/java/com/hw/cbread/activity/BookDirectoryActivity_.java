/*
 * Binds the view fields of BookDirectoryActivity once its content view is set. onCreate installs
 * this instance's notifier as the current one just long enough to register the activity and run
 * the parent's onCreate, then restores the previous notifier. Each setContentView overload fires
 * the notifier, and onViewChanged fills the title bar and chapter layout fields by id.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hw.cbread.R;
import com.hw.cbread.ui.TitleBack;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookDirectoryActivity_
    extends BookDirectoryActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public BookDirectoryActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any setContentView reached during super.onCreate therefore notifies this activity.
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
        // The notification comes after the layout is attached so the lookups can succeed.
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
        // Below SDK level 5, a first back press is sent to onBackPressed, and super still receives
        // the key.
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
        // The ly_title id is bound as a TitleBack here, so the layout must use that view type at
        // this id.
        titleBack = (TitleBack) hasViews.findViewById(R.id.ly_title);
        chapterLayout = (LinearLayout) hasViews.findViewById(R.id.ly_chapter_listview);
    }

}
