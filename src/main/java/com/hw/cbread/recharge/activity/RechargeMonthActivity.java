/*
 * Shows a payment screen that hosts a RechargeFragment built from the amount and coin type passed
 * in the starting Intent. It reuses the recharge-type layout but hides its rl_recharge block, so
 * only the header and the fragment area remain.
 */
package com.hw.cbread.recharge.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.recharge.R;
import com.hw.cbread.recharge.fragment.RechargeFragment;

public class RechargeMonthActivity extends BaseActivity {
	
	String amount;
	String coinType;
	
	private RechargeFragment fragment;
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_rechargetype);
		HeadBar headBar = (HeadBar) findViewById(R.id.headBar);
		headBar.setTitle("支付");
		
		RelativeLayout rl_recharge = (RelativeLayout) findViewById(R.id.rl_recharge);
		rl_recharge.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		// getStringExtra yields null when the starter omitted an extra, and that null is passed
		// straight into the fragment.
		amount = getIntent().getStringExtra("rechargemoney");
		coinType = getIntent().getStringExtra("rechargecointype");
		fragment = RechargeFragment.newInstance(amount,coinType);
		FragmentManager mFragmentManager = getSupportFragmentManager();
		FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
		// replace swaps out whatever fragment already sits in ly_frame.
		mFragmentTransaction.replace(R.id.ly_frame, fragment);
		mFragmentTransaction.commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	@Override
	protected void initListener() {
		
	}

    
}
