/*
 * Connects SetPasswordActivity to its layout and wires its save action. onCreate makes this
 * instance's notifier current, registers the activity, runs the parent's creation and restores the
 * previous notifier. After each setContentView call, the notifier triggers onViewChanged, which
 * binds the two password fields, the title layout and the save label, and attaches a click
 * listener that calls savePassword. The activity therefore needs the layout set before any of
 * those fields or the save action is used.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.CleanEditText;
import com.hw.cbread.ui.TitleLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetPasswordActivity_ extends SetPasswordActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Registration in init binds to whichever notifier is current, so the swap has to come
        // before it.
        init(savedInstanceState);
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
        // Below API 5 the platform does not route the back key to onBackPressed, so the first
        // press with no repeat is sent there here; the key event still reaches super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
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
        newPasswordEdit = ((CleanEditText) hasViews.findViewById(R.id.edt_newpassword));
        titleLayout = ((TitleLayout) hasViews.findViewById(R.id.ly_title));
        confirmPasswordEdit = ((CleanEditText) hasViews.findViewById(R.id.edt_confirmpassword));
        saveView = ((TextView) hasViews.findViewById(R.id.tv_save));
        // If the layout has no tv_save view, the save action is never wired and nothing throws.
        if (saveView!= null) {
            saveView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        savePassword();
                    }

                }
            );
        }
    }

}
