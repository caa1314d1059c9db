/*
 * Binds the title layout, the nickname edit box and the save button of ResetNicknameActivity
 * whenever a content view is set, using the same notifier swap during onCreate. onViewChanged only
 * assigns fields and adds no listeners, because the superclass attaches its own in initListeners.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.CleanEditText;
import com.hw.cbread.ui.TitleLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResetNicknameActivity_ extends ResetNicknameActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init(savedInstanceState);
        // The listener is already registered on viewNotifier by this point, so a setContentView
        // call made inside the superclass onCreate reaches onViewChanged.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the superclass call lets the lookups find views in the layout just
        // inflated.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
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
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // Only a first back press on SDK levels below 5 calls onBackPressed, and the key event
            // still goes on to the superclass afterwards.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View findViewById(int id) {
        // HasViews declares the signature from before API 26, which returns View.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // initData and initListeners in the superclass dereference these three fields, so they
        // work only after a setContentView call has run this method; a layout without one of these
        // ids leaves that field null.
        titleLayout = ((TitleLayout) hasViews.findViewById(R.id.ly_title));
        nicknameEdit = ((CleanEditText) hasViews.findViewById(R.id.edt_resetnickname));
        saveButton = ((TextView) hasViews.findViewById(R.id.tv_save));
    }

}
