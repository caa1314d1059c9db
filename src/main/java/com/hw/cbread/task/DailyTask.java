package com.hw.cbread.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.update.AppUpdateInfo;
import com.hw.cbread.comment.update.UpdateApi;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.utils.AppUtils;

import retrofit2.Response;

/**
 * The older screens' once-a-day work: asks the server for a newer version and keeps the answer
 * (and the day it ran) in "cbread_preferences", where isLatestVersion reads it.
 */
public class DailyTask extends AsyncTask<Boolean, Void, Boolean> {

	public static final String PREFS = "cbread_preferences";
	public static final String KEY_LATEST = "isLatestVersion";

	private final Context context;

	public DailyTask(Context context) {
		this.context = context.getApplicationContext();
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** False once the server has named a newer version than the installed one. */
	public boolean isLatestVersion() {
		return prefs().getBoolean(KEY_LATEST, true);
	}

	@Override
	protected Boolean doInBackground(Boolean... params) {
		try {
			String versionCode = String.valueOf(context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode);
			Response<HttpResult<AppUpdateInfo>> response = ApiFactory.create(UpdateApi.class)
					.checkVersion(UserSession.getUserId(), UserSession.computeSign(), versionCode)
					.execute();
			HttpResult<AppUpdateInfo> result = response.body();
			if (result == null)
				return null;
			return !result.isFlag();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Boolean latest) {
		if (latest == null)
			return;
		prefs().edit().putBoolean(KEY_LATEST, latest).putInt("today", AppUtils.getToday()).commit();
	}
}
