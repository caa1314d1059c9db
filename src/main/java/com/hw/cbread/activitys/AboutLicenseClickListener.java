package com.hw.cbread.activitys;

import android.view.View;

/** The about screen's licence row: shows the detail panel in place of the two rows (Back hides it). */
class AboutLicenseClickListener implements View.OnClickListener {
	private final PersonalSetAboutActivity activity;

	AboutLicenseClickListener(PersonalSetAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.detailShown = true;
		activity.detailLayout.setVisibility(View.VISIBLE);
		activity.updateLayout.setVisibility(View.GONE);
		activity.licenseLayout.setVisibility(View.GONE);
	}
}
