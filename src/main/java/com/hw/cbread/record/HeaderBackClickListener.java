package com.hw.cbread.record;

import android.app.Activity;
import android.view.View;

/**
 * 标题栏返回：关闭所在界面
 */
public class HeaderBackClickListener implements View.OnClickListener {
	private final Activity activity;

	public HeaderBackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
