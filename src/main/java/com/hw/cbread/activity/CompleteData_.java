/*
 * Binds CompleteData's view fields through the androidannotations notifier. onCreate makes this
 * instance's notifier current, registers itself as the listener, runs super.onCreate and then
 * restores the old notifier. Each setContentView overload then fires onViewChanged, which looks up
 * all eleven views by id. Until that happens every view field of CompleteData is null, so initView
 * and initListener depend on the layout being set first.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.ui.CleanEditText;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompleteData_ extends CompleteData implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Must come after replaceNotifier so the listener is added to this instance's notifier and
		// not to the previous one.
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
		// Below SDK 5, a back key press that is not a repeat goes to onBackPressed, and
		// super.onKeyDown still runs.
		if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.onBackPressed();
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
		// Each cast must match the widget type in activity_completedata; a different type throws
		// ClassCastException here.
		womanButton = ((TextView) hasViews.findViewById(R.id.tv_completedata_woman));
		showPasswordCheck = ((CheckBox) hasViews.findViewById(R.id.ch_completedata_password));
		userImage = ((CircleImageView) hasViews.findViewById(R.id.iv_userimage));
		reliefCheck = ((CheckBox) hasViews.findViewById(R.id.ck_completedata_relief));
		titleText = ((TextView) hasViews.findViewById(R.id.tv_title_text));
		backButton = ((ImageView) hasViews.findViewById(R.id.iv_title_back));
		manButton = ((TextView) hasViews.findViewById(R.id.tv_completedata_man));
		reliefButton = ((TextView) hasViews.findViewById(R.id.tv_completedata_relief));
		registerButton = ((TextView) hasViews.findViewById(R.id.tv_title_register));
		passwordEdit = ((CleanEditText) hasViews.findViewById(R.id.ed_completedata_password));
		nicknameEdit = ((EditText) hasViews.findViewById(R.id.ed_completedata_nickname));
	}
}
