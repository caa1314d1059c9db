package com.hw.cbread.bookstore.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 取一张预览图：缓存目录里没有就先下载到那里，再解码，结果交回主线程
 */
class ImageLoadTask implements Runnable {
	private final PreviewActivity activity;
	private final String fileName;
	private final OnLoadListener loadListener;
	private final String url;

	ImageLoadTask(PreviewActivity activity, String fileName, OnLoadListener loadListener, String url) {
		this.activity = activity;
		this.fileName = fileName;
		this.loadListener = loadListener;
		this.url = url;
	}

	@Override
	public void run() {
		File file = new File(activity.getCacheDir(), "preview_" + fileName);
		Bitmap bitmap = null;
		try {
			if (!file.exists()) {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				File part = new File(file.getPath() + ".part");
				InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(part);
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
				connection.disconnect();
				part.renameTo(file);
			}
			bitmap = BitmapFactory.decodeFile(file.getPath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		final Bitmap result = bitmap;
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				if (loadListener == null) return;
				if (result != null) {
					loadListener.onLoaded(result);
				} else {
					loadListener.onLoadFailed();
				}
			}
		});
	}
}
