/*
 * About screen that shows the app version and an update badge, visible only when DailyTask's
 * isLatestVersion is false. The update and license rows get click listeners. A detail panel starts
 * hidden, and Back first hides it again when detailShown is set, restoring the two rows, before a
 * later Back finishes the screen. Analytics sessions pause and resume with the activity.
 */
package com.hw.cbread.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.hw.cbread.R;
import com.hw.cbread.task.DailyTask;
import com.hw.cbread.utils.AppLog;
import com.hw.cbread.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 关于
 */
public class PersonalSetAboutActivity extends Activity {
	LinearLayout titleBackLayout;

	private ImageView titleIcon; // TitleBar图标

	private TextView titleText; // TitleBar标题

	RelativeLayout updateLayout;

	RelativeLayout licenseLayout;

	RelativeLayout detailLayout;

	ImageView updateBadge;

	/**
	 * onKeyDown reads this flag to decide whether Back closes the detail panel or the whole
	 * screen.
	 */
	boolean detailShown = false;

	protected void initTitleBar() {
		titleBackLayout = (LinearLayout) findViewById(R.id.ll_titlebar_back);

		titleIcon = (ImageView) findViewById(R.id.tv_titlebar_icon);
		titleText = (TextView) findViewById(R.id.tv_titlebar_text);
		titleBackLayout.setOnClickListener(new AboutBackClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_set_about_layout);
		// initTitleBar must run first, because it looks up titleText and titleIcon, which are used
		// just below.
		initTitleBar();

		titleText.setText("关于");
		// INVISIBLE keeps the icon's space in the title bar, unlike GONE.
		titleIcon.setVisibility(View.INVISIBLE);
		updateLayout = (RelativeLayout) findViewById(R.id.rl_personal_set_about_update);

		licenseLayout = (RelativeLayout) findViewById(R.id.rl_personal_set_about_license);

		detailLayout = (RelativeLayout) findViewById(R.id.rl_personal_set_about_detail);
		detailLayout.setVisibility(View.GONE);
		updateLayout.setOnClickListener(new AboutUpdateClickListener(this));
		licenseLayout.setOnClickListener(new AboutLicenseClickListener(this));
		updateBadge = (ImageView) findViewById(R.id.iv_personal_settings_update_badge);
		((TextView) findViewById(R.id.tv_personal_set_about_version))
				.setText(AppUtils.getVersionName(this));

		// The badge is decided once in onCreate, so it is not refreshed when the user returns to
		// this screen.
		if (new DailyTask(this).isLatestVersion()) {
			AppLog.e("----", "是最新版本");
			updateBadge.setVisibility(View.GONE);
		} else {
			AppLog.e("----", "bu是最新版本");
			updateBadge.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (detailShown) {
				detailShown = false;
				detailLayout.setVisibility(View.GONE);
				updateLayout.setVisibility(View.VISIBLE);
				licenseLayout.setVisibility(View.VISIBLE);
				// With the panel open, the rows are restored and false is returned, so the key is
				// not reported as consumed.
				return false;
			} else {
				finish();
				return true;
			}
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

}
