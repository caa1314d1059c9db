package com.hw.cbread.activitys;

import android.view.View;

import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.utils.AppUtils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The system settings' cache row: tells how much the web pages' caches (the folders the clear row
 * deletes) hold now.
 */
class SystemCacheClickListener implements View.OnClickListener {
	private final SystemSettingActivity activity;

	SystemCacheClickListener(SystemSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		double size = KeyboardUtils.getFolderSize(new File(activity.getFilesDir(), "webcache"))
				+ KeyboardUtils.getFolderSize(new File(activity.getCacheDir(), "webviewCache"));
		AppUtils.showToast(activity, "缓存大小：" + new DecimalFormat("0.00").format(size) + "M");
	}
}
