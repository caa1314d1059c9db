/*
 * Settings screen linking to account, feedback, agreement and about pages through implicit intent
 * actions, plus a cache-clearing row. On layout it shows the size of Glide's photo cache,
 * formatted to two decimals. Clearing empties Glide's disk cache and the local book folder on a
 * background thread, and the app's internal and external caches on the UI thread. Switching user
 * opens login and closes this screen.
 */
package com.hw.cbread.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.lib.utils.CacheUtils;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.my.R;

import java.io.File;
import java.text.DecimalFormat;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
	TextView feedbackText;
	TextView changePasswordText;
	TextView bindMobileText;
	TextView userAgreementText;
	RelativeLayout clearCacheLayout;
	TextView cacheSizeText;

	TextView changeUserText;

	TextView aboutUsText;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_setting);

		feedbackText = (TextView) findViewById(R.id.tv_feedback);
		changePasswordText = (TextView) findViewById(R.id.tv_change_password);
		bindMobileText = (TextView) findViewById(R.id.tv_bind_mobile);
		userAgreementText = (TextView) findViewById(R.id.tv_user_agreement);
		changeUserText = (TextView) findViewById(R.id.tv_change_user);
		aboutUsText = (TextView) findViewById(R.id.tvAboutus);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.loClearCache);
		cacheSizeText = (TextView) findViewById(R.id.tvCache);
		// The size shown is only the Glide photo cache folder, not the other folders cleared
		// below.
		File cacheFile = Glide.getPhotoCacheDir(this);
		DecimalFormat df = new DecimalFormat("#0.00");
		cacheSizeText.setText(getString(R.string.cache_size_text, df.format(KeyboardUtils.getFolderSize(cacheFile))));
	}

	@Override
	protected void initView() {
		changePasswordText.setOnClickListener(this);
		bindMobileText.setOnClickListener(this);
		feedbackText.setOnClickListener(this);
		userAgreementText.setOnClickListener(this);
		changeUserText.setOnClickListener(this);
		aboutUsText.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		// RESULT_OK is set as soon as the screen starts, so the caller gets it however the user
		// leaves.
		setResult(RESULT_OK);
	}

	@Override
	public void onClick(View v) {
		if (v == userAgreementText) {
			startActivity(new Intent("android.intent.action.cbread_webview").putExtra("linkurl", "http://hd.readerapp.example/mianze"));
		} else if (v == changePasswordText) {
			startActivity(new Intent("android.intent.action.cbread_resetpw"));
		} else if(v == feedbackText){
			startActivity(new Intent("android.intent.action.cbread_feedback"));
		} else if(v == bindMobileText){
			startActivity(new Intent("android.intent.action.cbread_bind_mobile"));
		}else if(v == aboutUsText){
			startActivity(new Intent("android.intent.action.cbread_aboutus"));
		}
		else if (v == clearCacheLayout) {
			// Glide's clearDiskCache must run off the main thread, hence the worker thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					Glide.get(getApplicationContext()).clearDiskCache();
					// The caller must pass a localbookpath extra; new File(null) throws
					// NullPointerException on this worker thread.
					File rootDir = new File(getIntent().getStringExtra("localbookpath"));
					clearDirectory(rootDir);
				}
			}).start();
			// These run at once on the UI thread, so the toast and the zero size appear before the
			// background deletion has finished.
			CacheUtils.clearInternalCache(this);
			CacheUtils.clearExternalCache(this);
			ToastUtils.showToast("清除缓存成功");
			cacheSizeText.setText("缓存大小：0.00M");
		} else if(v == changeUserText){
			startActivity(new Intent("android.intent.action.cbread_login"));
			// Finishing here drops the settings screen from the back stack once login opens.
			finish();
		}
	}

	/**
	 * Deletes everything inside the directory but keeps the directory itself. Each subdirectory is
	 * emptied by recursion before it is deleted, since File.delete fails on a non-empty directory.
	 * listFiles returns null for a non-directory or on I/O error, and then nothing is done. Failed
	 * deletes are ignored.
	 */
	public static void clearDirectory(File directory) {
		if (directory.exists()) {
			File[] files = directory.listFiles();
			if (files != null) {
				for (File file : files) {
					if (file.isDirectory()) {
						clearDirectory(file);
						try {
							file.delete();
						} catch (Exception e) {
						}
					} else {
						if(file.exists()) {
							try {
								file.delete();
							} catch (Exception e) {
							}
						}
					}
				}
			}
		}
	}
}
