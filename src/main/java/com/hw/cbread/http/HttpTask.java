package com.hw.cbread.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts an HttpRequest away from the main thread and hands the answer's text to the callback on
 * the main thread (null when the request failed or the server refused it).
 */
public class HttpTask extends Thread {

	/** What hears of the request. */
	public interface Callback {
		/** The answer's text, or null. */
		void onResult(String response);

		/** With setShowProgress(true): true as the request starts, false once it has ended. */
		default void onProgress(boolean running) {
		}
	}

	private final HttpRequest request;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private Callback callback;
	private boolean showProgress = true;

	public HttpTask(HttpRequest request) {
		this.request = request;
	}

	public HttpTask setCallback(Callback callback) {
		this.callback = callback;
		return this;
	}

	public HttpTask setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
		return this;
	}

	@Override
	public void run() {
		report(true, null, false);
		String response = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			if (request.getEntity() != null && request.getEntity().getContentType() != null)
				connection.setRequestProperty("Content-Type", request.getEntity().getContentType().getValue());
			OutputStream out = connection.getOutputStream();
			if (request.getEntity() != null)
				request.getEntity().writeTo(out);
			else if (request.getBody() != null)
				out.write(request.getBody().getBytes("UTF-8"));
			out.close();
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream text = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;)
					text.write(buffer, 0, n);
				in.close();
				response = text.toString("UTF-8");
			}
			connection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		report(false, response, true);
	}

	private void report(final boolean running, final String response, final boolean done) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (callback == null)
					return;
				if (showProgress)
					callback.onProgress(running);
				if (done)
					callback.onResult(response);
			}
		});
	}
}
