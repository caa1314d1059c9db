package com.hw.cbread.activitys;

import android.view.View;

import com.hw.cbread.comment.update.UpdateChecker;
import com.hw.cbread.lib.UserSession;

/** The about screen's update row: asks the server for a newer version (UpdateChecker offers it). */
class AboutUpdateClickListener implements View.OnClickListener {
	private final PersonalSetAboutActivity activity;

	AboutUpdateClickListener(PersonalSetAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new UpdateChecker(activity).checkUpdate(UserSession.getUserId(), UserSession.computeSign());
	}
}
