/*
 * Subclass of EditPersonalData that fills its view fields from the layout. onCreate installs its
 * own notifier as the current one, registers this activity with it, runs the parent onCreate and
 * then restores the previous notifier. Each setContentView overload calls the parent and then
 * notifies, which runs onViewChanged to look up the views by id. The fields the parent relies on
 * are therefore only set once a content view has been set.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.ui.CircleImageView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditPersonalData_
    extends EditPersonalData
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around the parent onCreate, so listeners registered
        // during that call go to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK versions below 5 a first press of the back key calls onBackPressed; the event
        // still goes on to the parent handler.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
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
        // An id missing from the layout leaves its field null, and a view of another type throws
        // ClassCastException on the cast.
        addressEdit = ((EditText) hasViews.findViewById(R.id.ed_personaladdress));
        qqEdit = ((EditText) hasViews.findViewById(R.id.ed_personalqqnumber));
        manView = ((TextView) hasViews.findViewById(R.id.tv_personaldata_man));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title_text));
        phoneEdit = ((EditText) hasViews.findViewById(R.id.ed_personalphone));
        portraitView = ((CircleImageView) hasViews.findViewById(R.id.iv_userimage));
        birthdayEdit = ((EditText) hasViews.findViewById(R.id.ed_personaldata_birth));
        nicknameEdit = ((EditText) hasViews.findViewById(R.id.ed_personalnickname));
        submitView = ((TextView) hasViews.findViewById(R.id.tv_title_submit));
        womanView = ((TextView) hasViews.findViewById(R.id.tv_personaldata_woman));
        backButton = ((ImageView) hasViews.findViewById(R.id.iv_title_back));
    }

}
