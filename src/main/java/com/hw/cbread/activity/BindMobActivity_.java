/*
 * Binds the seven view fields of BindMobActivity, two edit fields, a code button, a back image and
 * three title texts, each time a content view is set. onCreate registers this activity on
 * viewNotifier while the parent is being created. The setContentView overloads fire it, and
 * onViewChanged then does the lookups through the findViewById override.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.CleanEditText;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BindMobActivity_ extends BindMobActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public BindMobActivity_()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Registering happens while viewNotifier is current, and that stays true through
        // super.onCreate. The prior notifier is then restored.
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
        // Binding follows super.setContentView, so the ids resolve in the new layout. A later
        // setContentView rebinds all seven fields.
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
        // Only on platforms below API level 5 is the first back press passed to onBackPressed
        // here. Repeats are skipped, and the event always goes on to super.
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
        backImage = (ImageView)hasViews.findViewById(R.id.iv_title_back);
        codeEdit = (CleanEditText)hasViews.findViewById(R.id.edt_code);
        titleText = (TextView)hasViews.findViewById(R.id.tv_title_text);
        // Both edit fields are cast to CleanEditText, so the layout must use that view for
        // edt_code and edt_mob.
        mobEdit = (CleanEditText)hasViews.findViewById(R.id.edt_mob);
        saveText = (TextView)hasViews.findViewById(R.id.tv_save);
        getCodeButton = (Button)hasViews.findViewById(R.id.btn_getcode);
        nextText = (TextView)hasViews.findViewById(R.id.tv_title_next);
    }
}
