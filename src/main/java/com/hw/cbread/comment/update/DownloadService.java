/*
 * Downloads an update package to external storage on a background thread, shows its progress in a
 * custom notification, and then launches the system installer. A client binds, and onBind reads
 * the address and title extras and returns the binder. Calling startDownload on the binder shows
 * the notification and starts a worker thread, which streams the file and posts messages to the
 * handler: 1 with a percentage, 0 on completion and 2 on failure. The handler is created with the
 * service on the main thread, so it updates the notification, forwards progress to the listener
 * and starts installation there.
 */
package com.hw.cbread.comment.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import runtimefixt.rocoosample.dodola.com.comment.R;

/**
 * 下载的后台服务
 * 
 */
public class DownloadService extends Service {

	private String downloadUrl;
	private Notification notification;
	private NotificationManager notificationManager;
	/**
	 * Last percentage shown in the notification and passed to the listener; startDownload resets
	 * it to 0 before each run.
	 */
	private int progress;
	private String stateText;
	private boolean downloaded;
	private DownloadBinder binder;
	private Thread downloadThread;
	public static final String DOWNLOAD_DIR = Environment
			.getExternalStorageDirectory() + "/CBBook/download/apk/";
	/**
	 * Starts as the download directory, and onBind appends the file name taken from the address;
	 * the same path is both written and installed.
	 */
	private String apkPath = Environment.getExternalStorageDirectory()
			+ "/CBBook/download/apk/";
	private UpdateDownloader.ProgressListener progressListener;
	private boolean completed = false;
	private Context context = this;

	/**
	 * 更新状态显示
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0: // 下载完成
				// Removes the progress notification before the installer screen opens.
				notificationManager.cancel(0);
				installDownloadedApk();
				break;
			case 1: // 更新下载进度
				// arg1 is a multiple of 4 from 4 to 96, computed in downloadFile.
				int rate = msg.arg1;
				if (rate < 101) {
					RemoteViews contentview = notification.contentView;
					contentview.setTextViewText(R.id.tv_download_state,
							stateText + "(" + rate + "%)");
					contentview.setProgressBar(R.id.pb_download, 100, rate,
							false);
					progress = rate;
					if (progressListener != null)
						progressListener.onProgress(progress);
				} else {
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notification.contentView = null; // 隐藏当前notification
					completed = true;
					stopSelf();
				}
				// Posting again under the same id 0 replaces the shown notification with the
				// updated RemoteViews.
				notificationManager.notify(0, notification);
				break;
			case 2:
				// On failure the notification is only removed; neither the listener nor any dialog
				// is told.
				notificationManager.cancel(0);
				break;
			}
		}
	};

	private Runnable downloadRunnable = new Runnable() {
		public void run() {
			// If the directory cannot be made, FileOutputStream throws inside downloadFile and the
			// catch below reports the failure.
			File file = new File(DOWNLOAD_DIR);
			if (!file.exists()) {
				file.mkdirs();
			}
			File saveFile = new File(apkPath);
			try {
				downloadFile(downloadUrl, saveFile);
			} catch (Exception e) {
				e.printStackTrace();
				handler.sendEmptyMessage(2);
			}
		}

	};

	public class DownloadBinder extends Binder {

		/**
		 * 开始下载
		 */
		public void startDownload() {
			// A call made while the previous worker thread is still alive does nothing.
			if (downloadThread == null || !downloadThread.isAlive()) {
				progress = 0;
				showNotification(); // 显示通知
				// This intermediate thread only creates and starts the worker thread that runs
				// downloadRunnable.
				new Thread() {
					public void run() {
						DownloadService.this.startDownload(); // 开始下载
					}
				}.start();
			}
		}

		/**
		 * 设置进度更新监听
		 * 
		 * @param callback
		 */
		public void setProgressListener(UpdateDownloader.ProgressListener callback) {
			progressListener = callback;
		}

	}

	@Override
	public void onCreate() {
		super.onCreate();
		stateText = getString(R.string.down_state);
		binder = new DownloadBinder();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// 取消FOREGROUND状态
		stopForeground(true);
	}

	@Override
	public IBinder onBind(Intent intent) {
		downloadUrl = intent.getStringExtra("download_url");
		apkPath += extractFileName(downloadUrl);
		// Fills the title into the state text once; the handler later appends the percentage to
		// this text.
		stateText = String.format(stateText, intent.getStringExtra("title"));
		return binder;
	}

	private String extractFileName(String downloadUrl) {
		// Keeps the leading slash, so a/b/app.apk gives /app.apk; an empty or null address gives
		// an empty name, and apkPath stays the bare directory.
		return TextUtils.isEmpty(downloadUrl) ? "" : downloadUrl
				.substring(downloadUrl.lastIndexOf("/"));
	}

	private void showNotification() {
		int icon = R.drawable.ic_notification;
		CharSequence tickerText = getString(R.string.down_ready);
		long when = System.currentTimeMillis();
		notification = new Notification(icon, tickerText, when);
		// The ongoing flag stops the user from swiping the notification away while the download
		// runs.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		RemoteViews contentView = new RemoteViews(getPackageName(),
				R.layout.download_notification_show);
		contentView.setTextViewText(R.id.tv_download_state, stateText);
		notification.contentView = contentView;
		notificationManager.notify(0, notification);
	}

	private void startDownload() {
		downloaded = false;
		startDownloadThread();
	}

	private void startDownloadThread() {
		downloadThread = new Thread(downloadRunnable);
		downloadThread.start();
	}

	/**
	 * 下载并保存
	 * 
	 * @param downloadUrl
	 * @param saveFile
	 * @return 下载的字节总数
	 * @throws Exception
	 */
	public long downloadFile(String downloadUrl, File saveFile)
			throws Exception {
		int downloadCount = 0;
		int currentSize = 0;
		long totalSize = 0;
		HttpURLConnection httpConnection = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL(downloadUrl);
			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setRequestProperty("User-Agent",
					"PacificHttpClient");
			if (currentSize > 0) { // 更新下载
				httpConnection.setRequestProperty("RANGE", "bytes="
						+ currentSize + "-");
			}
			httpConnection.setConnectTimeout(10000);
			httpConnection.setReadTimeout(20000);
			// Taken from the response header and used as the denominator of the percentage below.
			int updateTotalSize = httpConnection.getContentLength();
			if (httpConnection.getResponseCode() == 404) {
				throw new Exception("fail!");
			}
			is = httpConnection.getInputStream();
			fos = new FileOutputStream(saveFile, false); // false：覆盖安装包，true：更新安装包
			byte[] buffer = new byte[1024];
			int readsize;
			while ((readsize = is.read(buffer)) > 0) {
				fos.write(buffer, 0, readsize);
				totalSize += readsize;
				// 每增加4%通知一次进度
				if (downloadCount == 0 || (int) (100 * totalSize / updateTotalSize) - 4 > downloadCount) {
					downloadCount += 4;
					Message msg = handler.obtainMessage();
					msg.what = 1;
					msg.arg1 = downloadCount;
					handler.sendMessage(msg);
				}
			}
			// 下载完成
			handler.sendEmptyMessage(0);
			downloaded = true;
		} finally {
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
			if (is != null) {
				is.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
		return totalSize;
	}

	/** 安装下载好的apk */
	private void installDownloadedApk() {
		File apkfile = new File(apkPath);
		// If the file is missing, nothing happens and no error is shown.
		if (apkfile.exists()) {
			installApk(context, apkfile);
		}
	}

	/** 安装 */
	public static void installApk(Context context, File file) {
		if (file != null && file.exists()) {
			Intent intent = new Intent();
			// NEW_TASK is needed because the activity is started from a service context rather
			// than from an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}
}
