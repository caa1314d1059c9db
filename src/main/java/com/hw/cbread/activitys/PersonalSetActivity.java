/*
 * Settings hub whose rows open the about screen, the system settings screen and the feedback
 * service, while the title bar's back closes it. Each listener is a static nested class that holds
 * the activity. On Back, it reads "userid" from "cbread_preferences"; when none is stored, it asks
 * the current BookShelfActivity, if there is one, to switch to its shelf tab, and then finishes.
 */
package com.hw.cbread.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.hw.cbread.R;
import com.hw.cbread.bookshelf.BookShelfActivity;
import com.umeng.fb.UMFeedbackService;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 设置总界面
 */
public class PersonalSetActivity extends Activity {

	// 意见反馈
	RelativeLayout feedbackLayout;

	RelativeLayout accountLayout;

	// 关于
	RelativeLayout aboutLayout;

	// 保存系统配置
	SharedPreferences preferences;

	LinearLayout titleBackLayout;

	private ImageView titleIcon; // TitleBar图标

	private TextView titleText; // TitleBar标题

	protected void initTitleBar() {
		titleBackLayout = (LinearLayout) findViewById(R.id.ll_titlebar_back);

		titleIcon = (ImageView) findViewById(R.id.tv_titlebar_icon);
		titleText = (TextView) findViewById(R.id.tv_titlebar_text);
		titleBackLayout.setOnClickListener(new SettingBackClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.personal_set_layout);

		initTitleBar();
		// This is the same store the start screen writes to, and it is read again on Back.
		preferences = getSharedPreferences("cbread_preferences",
				MODE_PRIVATE);
		titleText.setText("设置");
		titleIcon.setVisibility(View.INVISIBLE);
		aboutLayout = (RelativeLayout) findViewById(R.id.rl_personal_set_about);
		// The account row gets the listener named for the cache.
		aboutLayout.setOnClickListener(new SettingAboutClickListener(this));
		accountLayout = (RelativeLayout) findViewById(R.id.rl_personal_data);
		feedbackLayout = (RelativeLayout) findViewById(R.id.rl_personal_set_feedback);
		accountLayout.setOnClickListener(new SettingCacheClickListener(this));
		feedbackLayout.setOnClickListener(new SettingFeedbackClickListener(
				this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Both keys default to the empty string, so a missing user id reads as "" rather than
			// null.
			String userId = preferences.getString("userid", "");
			String nickNameString = preferences.getString("nickname",
					"");
			if (nickNameString != null) {
				if (nickNameString.length() <= 0) {

				}
			}
			// An empty user id switches the shelf to its shelf tab; the static
			// BookShelfActivity.mContext is checked for null first, so with no shelf instance this
			// step is skipped.
			if (userId == null || "".equals(userId)) {
				if (BookShelfActivity.mContext != null) {
					BookShelfActivity.mContext
							.tabChange(R.id.shelfTab);
				}
			}
			// finish runs on every Back press, whether or not a user id is stored.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	/** The title bar's back: closes the screen. */
	static final class SettingBackClickListener implements View.OnClickListener {
		/**
		 * Each listener keeps its activity in a final field for as long as the view holds the
		 * listener.
		 */
		private final PersonalSetActivity activity;

		SettingBackClickListener(PersonalSetActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/** About: the about screen. */
	static final class SettingAboutClickListener implements View.OnClickListener {
		private final PersonalSetActivity activity;

		SettingAboutClickListener(PersonalSetActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The about screen opens on top, and this screen stays beneath it.
			activity.startActivity(new Intent(activity, PersonalSetAboutActivity.class));
		}
	}

	/** The cache: the system settings, where the cache is cleared. */
	static final class SettingCacheClickListener implements View.OnClickListener {
		private final PersonalSetActivity activity;

		SettingCacheClickListener(PersonalSetActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.startActivity(new Intent(activity, SystemSettingActivity.class));
		}
	}

	/** Feedback: the feedback service's screen. */
	static final class SettingFeedbackClickListener implements View.OnClickListener {
		private final PersonalSetActivity activity;

		SettingFeedbackClickListener(PersonalSetActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The feedback screen comes entirely from the Umeng feedback SDK, with this activity
			// as its context.
			UMFeedbackService.openUmengFeedbackSDK(activity);
		}
	}
}
