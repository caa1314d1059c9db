package com.hw.cbread.activitys;

import android.view.View;

/** The about screen's title-bar back: closes the screen. */
class AboutBackClickListener implements View.OnClickListener {
	private final PersonalSetAboutActivity activity;

	AboutBackClickListener(PersonalSetAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
