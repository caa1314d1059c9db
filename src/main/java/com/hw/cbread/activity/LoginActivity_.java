/*
 * Binds LoginActivity's account and password inputs, show-password checkbox, login and register
 * controls and the three social login icons after its content view is set. onCreate installs this
 * instance's notifier and registers with it around the parent's creation; each setContentView
 * override fires onViewChanged, which assigns the fields by id. A back-key shim covers platforms
 * below API level 5, and findViewById is overridden to match the HasViews signature.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.CleanEditText;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // Installing this notifier before the parent's onCreate lets the parent's setContentView
        // bind the inputs before the parent's code that follows it can use them.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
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
        // Key code 4 is KEYCODE_BACK; below API level 5 a first, non-repeated press calls
        // onBackPressed, and the parent still gets the event.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    /**
     * Delegates straight to the Activity lookup, so onViewChanged searches this activity's current
     * content view.
     */
    @Override
    public View findViewById(int id) {
        // HasViews declares the signature from before API 26, which returns View.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Both inputs are cast to CleanEditText; the layout must declare that type for
        // edt_password and edt_account, or this throws ClassCastException.
        passwordEdit = (CleanEditText)hasViews.findViewById(R.id.edt_password);
        forgetPassword = (TextView)hasViews.findViewById(R.id.tv_forgetpassword);
        titleRegister = (TextView)hasViews.findViewById(R.id.tv_title_register);
        titleBack = (ImageView)hasViews.findViewById(R.id.iv_title_back);
        // The show-password checkbox is bound independently of passwordEdit; any link between them
        // is set up by the parent after binding.
        displayPasswordCheck = (CheckBox)hasViews.findViewById(R.id.cb_displaypassword);
        sinaLogin = (ImageView)hasViews.findViewById(R.id.iv_login_sina);
        wechatLogin = (ImageView)hasViews.findViewById(R.id.iv_login_wechat);
        qqLogin = (ImageView)hasViews.findViewById(R.id.iv_login_qq);
        loginButton = (TextView)hasViews.findViewById(R.id.tv_login);
        accountEdit = (CleanEditText)hasViews.findViewById(R.id.edt_account);
    }
}
