package com.hw.cbread.activitys;

import android.view.View;

import com.hw.cbread.comment.update.UpdateChecker;
import com.hw.cbread.lib.UserSession;

/** The system settings' update row: asks the server for a newer version (UpdateChecker offers it). */
class SystemUpdateClickListener implements View.OnClickListener {
	private final SystemSettingActivity activity;

	SystemUpdateClickListener(SystemSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new UpdateChecker(activity).checkUpdate(UserSession.getUserId(), UserSession.computeSign());
	}
}
