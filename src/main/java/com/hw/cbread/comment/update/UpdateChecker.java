/*
 * Asks the server whether a newer app version exists and, when it does, prompts the user and
 * drives the download. checkUpdate sends the installed version code asynchronously. A flagged
 * reply goes to the optional result listener and opens a dialog, whose accept button starts
 * UpdateDownloader with this object as its progress listener. Progress then arrives in onProgress,
 * which feeds the progress dialog until the last value.
 */
package com.hw.cbread.comment.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.ui.DownloadProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import runtimefixt.rocoosample.dodola.com.comment.R;

public class UpdateChecker implements UpdateDownloader.ProgressListener {

	private Context context;
	/**
	 * Created only after the user accepts the update, and onProgress relies on it existing by
	 * then.
	 */
	private DownloadProgressDialog progressDialog;
	/**
	 * Optional, and each call to it is null-checked.
	 */
	UpdateResultListener resultListener;

	public UpdateChecker(Context context) {
		this.context = context;
	}

	public void setResultListener(UpdateResultListener onUpdateResult) {
		resultListener = onUpdateResult;
	}

	public interface UpdateResultListener {
		void onUpdateSuccess(AppUpdateInfo appUpdateInfo);

		void onUpdateError(String resultMsg);
	}

	private void showUpdateDialog(final AppUpdateInfo appUpdateInfo) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context)
				.setTitle(context.getString(R.string.version_update))
				.setMessage(appUpdateInfo.getUpdate_log())
				.setNegativeButton(context.getString(R.string.use_old_version),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Declining only closes the dialog and stores nothing, so the next
								// check prompts again.
								dialog.dismiss();
							}
						})
				.setPositiveButton(context.getString(R.string.use_new_version),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								UpdateDownloader downManager = new UpdateDownloader();
								progressDialog = new DownloadProgressDialog(
										context, R.style.CustomDialog);
								// Shown before the download starts, so it is already showing when
								// onProgress first runs.
								progressDialog.show();
								downManager.setListener(UpdateChecker.this);
								downManager
										.startDownload(context,
												appUpdateInfo.getDown_url(),
												appUpdateInfo.getVersion_name());
							}
						});
		alertDialog.show();
	}

	/**
	 * 获取应用最新版本号
	 */
	public void checkUpdate(String user_id, String user_sign) {
		UpdateApi api = ApiFactory.create(UpdateApi.class);
		Call<HttpResult<AppUpdateInfo>> call = api.checkVersion(user_id,
				user_sign, getVersionCode());
		call.enqueue(new Callback<HttpResult<AppUpdateInfo>>() {
			@Override
			public void onResponse(Call<HttpResult<AppUpdateInfo>> call,
					Response<HttpResult<AppUpdateInfo>> response) {
				try {
					HttpResult<AppUpdateInfo> result = response.body();
					if (result != null && result.isFlag()) {
						if (resultListener != null)
							resultListener.onUpdateSuccess(result.getContent());
						// The dialog opens for every flagged reply, whatever the listener does
						// with it.
						showUpdateDialog(result.getContent());
					} else {
						if (resultListener != null)
							resultListener.onUpdateError(result.getMsg());
					}
				} catch (Exception e) {
					// Any exception here, including one thrown by the listener or the dialog, is
					// printed and swallowed.
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(Call<HttpResult<AppUpdateInfo>> call,
					Throwable t) {
				if (resultListener != null)
					resultListener.onUpdateError(t.getMessage());

			}
		});
	}

	@Override
	public void onProgress(int progress) {
		if (progressDialog.isShowing()) {
			progressDialog.setProgress(progress);
			// 96 is the highest value DownloadService ever reports, because of its 4% stepping, so
			// it marks the end of the download.
			if (progress == 96)
				progressDialog.dismiss();
		}
	}

	/**
	 * 获取当前应用的版本号
	 * 
	 * @return
	 */
	private String getVersionCode() {
		String versionCode;
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			versionCode = String.valueOf(info.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Falls back to "-1" when the package lookup fails.
			versionCode = "-1";
		}
		return versionCode;
	}
}
