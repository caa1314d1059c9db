/*
 * Assigns the parent activity's view fields through AndroidAnnotations' view-change notifier.
 * onCreate makes this instance's notifier current, registers itself as a listener, runs the parent
 * onCreate, then restores the previous notifier. Each setContentView overload notifies after
 * inflating, which calls onViewChanged. onViewChanged looks up every tile, icon, badge and title
 * view by id and stores it in the inherited fields. Those fields are therefore filled only after a
 * setContentView call.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.recharge.widgets.SendMoneyTextView;
import com.hw.cbread.ui.TitleLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RechargeExchangActivity_ extends RechargeExchangActivity
		implements HasViews, OnViewChangedListener
{
	/**
	 * Each activity instance has its own notifier, so lookups for this activity go only to this
	 * activity's listener.
	 */
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier returns the notifier that was current before. It is put back after the
		// parent onCreate, so the swap lasts only for this creation.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
		// Registration must come before super.onCreate, so that any setContentView run inside it
		// reaches onViewChanged.
		registerListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private void registerListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// The notify comes after the parent inflates the layout, so findViewById sees the new
		// hierarchy. The other two overloads do the same.
		this.notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.notifier.notifyViewChanged(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Route the back key to onBackPressed() on API levels below 5
		if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			onBackPressed();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// findViewById returns null for an id missing from the layout. The cast then passes and
		// the field stays null. The order of these lookups does not matter.
		this.sendMoneyText6 = ((SendMoneyTextView) hasViews
				.findViewById(R.id.tv_send_money6));
		this.rechargeMoneyText4 = ((TextView) hasViews
				.findViewById(R.id.tv_recharge_money4));
		this.layoutMoney3 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_recharge_money3));
		this.rechargeMoneyText1 = ((TextView) hasViews
				.findViewById(R.id.tv_recharge_money1));
		this.titleLayout = ((TitleLayout) hasViews.findViewById(R.id.ly_title));
		this.sendMoneyIcon5 = ((ImageView) hasViews
				.findViewById(R.id.iv_send_money5));
		this.rechargeCoinText5 = ((TextView) hasViews
				.findViewById(R.id.tv_recharge_coin5));
		this.layoutMoney2 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_recharge_money2));
		this.rechargeCoinText2 = ((TextView) hasViews
				.findViewById(R.id.tv_recharge_coin2));
		this.sendMoneyText2 = ((SendMoneyTextView) hasViews
				.findViewById(R.id.tv_send_money2));
		this.rechargeCoinText4 = ((TextView) hasViews
				.findViewById(R.id.tv_recharge_coin4));
		this.sendMoneyText4 = ((SendMoneyTextView) hasViews
				.findViewById(R.id.tv_send_money4));
		this.rechargeMoneyText3 = ((TextView) hasViews
				.findViewById(R.id.tv_recharge_money3));
		this.sendMoneyText5 = ((SendMoneyTextView) hasViews
				.findViewById(R.id.tv_send_money5));
		this.rechargeMoneyText5 = ((TextView) hasViews
				.findViewById(R.id.tv_recharge_money5));
		this.rechargeCoinText3 = ((TextView) hasViews
				.findViewById(R.id.tv_recharge_coin3));
		this.rechargeMoneyText2 = ((TextView) hasViews
				.findViewById(R.id.tv_recharge_money2));
		this.rechargeCoinText1 = ((TextView) hasViews
				.findViewById(R.id.tv_recharge_coin1));
		this.rechargeMoneyText6 = ((TextView) hasViews
				.findViewById(R.id.tv_recharge_money6));
		this.rechargeCoinText6 = ((TextView) hasViews
				.findViewById(R.id.tv_recharge_coin6));
		this.layoutMoney4 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_recharge_money4));
		this.layoutMoney5 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_recharge_money5));
		this.sendMoneyText1 = ((SendMoneyTextView) hasViews
				.findViewById(R.id.tv_send_money1));
		this.sendMoneyIcon4 = ((ImageView) hasViews
				.findViewById(R.id.iv_send_money4));
		this.layoutMoney1 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_recharge_money1));
		this.sendMoneyIcon6 = ((ImageView) hasViews
				.findViewById(R.id.iv_send_money6));
		this.sendMoneyIcon2 = ((ImageView) hasViews
				.findViewById(R.id.iv_send_money2));
		this.layoutMoney6 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_recharge_money6));
		this.sendMoneyText3 = ((SendMoneyTextView) hasViews
				.findViewById(R.id.tv_send_money3));
		this.sendMoneyIcon3 = ((ImageView) hasViews
				.findViewById(R.id.iv_send_money3));
		this.sendMoneyIcon1 = ((ImageView) hasViews
				.findViewById(R.id.iv_send_money1));
	}
}
