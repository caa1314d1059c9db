/*
 * Activity built on BaseActivity whose layout id is 0 and whose init hooks all do nothing.
 */
package com.hw.cbread.activity;

import com.hw.cbread.base.BaseActivity;

/**
 * 解绑手机
 */
public class RelieveBindMob extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected void beforeInit() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void afterInit() {

	}

}
