package com.hw.cbread.activitys;

import android.content.Context;
import android.view.View;

import com.hw.cbread.utils.AppUtils;

import java.io.File;

/**
 * The system settings' clear row: deletes the web pages' caches (the databases and folders the
 * shelf's web views keep) and marks the store pages to load afresh.
 */
class SystemClearClickListener implements View.OnClickListener {
	private final SystemSettingActivity activity;

	SystemClearClickListener(SystemSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getSharedPreferences("cbread_preferences", Context.MODE_PRIVATE).edit()
				.putBoolean("isLoadHomeWebView", false).putBoolean("isLoadfindWebView", false)
				.putBoolean("isLoadpersonalWebView", false).commit();
		activity.deleteDatabase("webview.db");
		activity.deleteDatabase("webviewCache.db");
		delete(new File(activity.getFilesDir(), "webcache"));
		delete(new File(activity.getCacheDir(), "webviewCache"));
		AppUtils.showToast(activity, "缓存已清除");
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}
}
