/*
 * Binds the view fields of ResetPasswordActivity whenever a content view is set, using the same
 * notifier swap during onCreate as the other binding subclasses. onViewChanged also wires the
 * submit button to submitPassword and then calls afterViews. At that point every field has been
 * assigned, so afterViews and the click handler can use them.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.CleanEditText;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResetPasswordActivity_ extends ResetPasswordActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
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
        // The superclass call comes first so the views exist when onViewChanged looks them up.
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
        // Only a first back press on SDK levels below 5 calls onBackPressed, and the key event
        // still goes on to the superclass afterwards.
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
        // Each lookup casts to its field's type; an id absent from the layout leaves that field
        // null.
        titleText = ((TextView) hasViews.findViewById(R.id.tv_title_text));
        saveButton = ((TextView) hasViews.findViewById(R.id.tv_save));
        newPasswordEdit = ((CleanEditText) hasViews.findViewById(R.id.edt_newpassword));
        oldPasswordEdit = ((CleanEditText) hasViews.findViewById(R.id.edt_oldpassword));
        titleBack = ((ImageView) hasViews.findViewById(R.id.iv_title_back));
        confirmPasswordEdit = ((CleanEditText) hasViews.findViewById(R.id.edt_confirmpassword));
        submitButton = ((TextView) hasViews.findViewById(R.id.tv_title_submit));
        // When the layout has no tv_title_submit, no listener is attached and binding goes on
        // without an exception.
        if (submitButton!= null) {
            submitButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The call is qualified with the outer class because this code runs inside the
                    // anonymous listener, where a plain this would mean the listener itself.
                    ResetPasswordActivity_.this.submitPassword();
                }

            });
        }
        // afterViews runs only after all seven fields are assigned, and it runs again on every
        // later setContentView.
        afterViews();
    }

}
