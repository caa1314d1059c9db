/*
 * Shows a screen from the activity_message layout whose TitleBack header shows the message title;
 * its data, listener and event hooks do nothing.
 */
package com.hw.cbread.activity;

import com.hw.cbread.R;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.ui.TitleBack;

public class MessageActivity extends BaseActivity {

	TitleBack titleBack;

	@Override
	protected void initData() {}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_message;
	}

	@Override
	protected void initView() {
		titleBack.showTitle(getString(R.string.message));
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initEvent() {

	}

}
