/*
 * Starts DownloadService for one address and title, then binds to it. Once the connection is made,
 * it hands over the progress listener and begins the download through the binder.
 */
package com.hw.cbread.comment.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class UpdateDownloader {

	private ProgressListener listener;

	public void setListener(ProgressListener callback) {
		listener = callback;
	}

	public void startDownload(Context context, String downurl, String tilte) {

		ServiceConnection conn = new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
				// The listener is read when the connection arrives, so it must be set before then.
				binder.setProgressListener(listener);
				binder.startDownload();
			}
		};
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("download_url", downurl);
		intent.putExtra("title", tilte);

		// Starting the service before binding keeps it running after the connection goes away;
		// both calls use the same intent, whose extras onBind reads.
		context.startService(intent);
		context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}

	public interface ProgressListener {
		public void onProgress(int progress);
	}

}
