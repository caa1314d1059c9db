package com.hw.cbread.bookstore.fatx;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 发布：文字和选中的图片（photos 中不是加号格的）一起以 multipart 上传，结果回到主线程
 */
public class UploadUtil {
	private static final String URL = "https://api.service.example/fatx/upload";
	public static ArrayList<PhotoItem> photos;

	public static void upload(String userId, String text, final UploadCallback callback) {
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("user_id", userId == null ? "" : userId)
				.addFormDataPart("content", text);
		int index = 0;
		if (photos != null) {
			for (PhotoItem item : photos) {
				if (item.addButton || item.path == null) continue;
				File file = new File(item.path);
				body.addFormDataPart("photo" + (++index), file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
			}
		}
		final Handler main = new Handler(Looper.getMainLooper());
		new OkHttpClient().newCall(new Request.Builder().url(URL).post(body.build()).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				answer(main, callback, false, "网络错误，发布失败");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				try {
					JSONObject result = new JSONObject(response.body().string());
					answer(main, callback, result.optBoolean("flag"), result.optString("msg"));
				} catch (Exception e) {
					answer(main, callback, false, "发布失败");
				}
			}
		});
	}

	private static void answer(Handler main, final UploadCallback callback, final boolean ok, final String message) {
		main.post(new Runnable() {
			@Override
			public void run() {
				if (ok) {
					callback.onUploaded(message);
				} else {
					callback.onFailed(message);
				}
			}
		});
	}
}
