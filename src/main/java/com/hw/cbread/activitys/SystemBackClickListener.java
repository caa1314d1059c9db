package com.hw.cbread.activitys;

import android.view.View;

/** The system settings' title-bar back: closes the screen. */
class SystemBackClickListener implements View.OnClickListener {
	private final SystemSettingActivity activity;

	SystemBackClickListener(SystemSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
