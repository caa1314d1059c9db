/*
 * Binds the eight view fields of BindMobileActivity by id whenever a content view is set. These
 * are two layouts, named for a bound and an unbound state, a number text, two inputs, two buttons
 * and a title. onCreate keeps viewNotifier current during the parent's creation with this activity
 * registered on it. Each setContentView overload triggers onViewChanged.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.CleanEditText;
import com.hw.cbread.ui.TitleLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BindMobileActivity_ extends BindMobileActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public BindMobileActivity_()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Registration and super.onCreate both run while viewNotifier is current, and the earlier
        // notifier is put back at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initAnnotations(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void initAnnotations(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // The fields are looked up only after super has set the layout. They point into the
        // hierarchy installed last.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // On API levels below 5 the first back press is forwarded to onBackPressed here, and
        // held-key repeats are ignored. super still handles the key.
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View findViewById(int id) {
        // HasViews declares the signature from before API 26, which returns View.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Missing ids leave their fields null. Each cast throws if the view under that id has
        // another type.
        bindedLayout = (LinearLayout)hasViews.findViewById(R.id.ly_binded);
        getCodeButton = (Button)hasViews.findViewById(R.id.btn_getcode);
        mobText = (TextView)hasViews.findViewById(R.id.text_mob);
        mobEdit = (CleanEditText)hasViews.findViewById(R.id.edt_mob);
        notBindLayout = (LinearLayout)hasViews.findViewById(R.id.ly_not_bind);
        bindMobButton = (Button)hasViews.findViewById(R.id.btn_bindmob);
        // codeEdit is cast only to EditText, while mobEdit is cast to CleanEditText.
        codeEdit = (EditText)hasViews.findViewById(R.id.edt_code);
        titleLayout = (TitleLayout)hasViews.findViewById(R.id.ly_title);
    }
}
