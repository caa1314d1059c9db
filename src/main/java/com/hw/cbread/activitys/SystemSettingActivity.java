/*
 * System settings screen that records the app state as STATE_SYSTEM_SETTING, shows the version
 * text, and shows an update badge only when DailyTask's isLatestVersion is false. The back, cache,
 * clear and update controls each get a listener built with this activity.
 */
package com.hw.cbread.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.task.DailyTask;
import com.hw.cbread.utils.AppLog;
import com.hw.cbread.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 系统设置
 */
public class SystemSettingActivity extends Activity{
	private RelativeLayout clearLayout;
	private RelativeLayout cacheLayout;
	private RelativeLayout updateLayout;
	
	private TextView titleText;
	private ImageView backIcon;
	Activity activity = this;
	ImageView updateBadge;
	/**
	 * Must run after setContentView, because every view here is looked up by id in that layout.
	 */
	private void initViews(){
		titleText = (TextView) findViewById(R.id.tv_tclbas_title);
		titleText.setText(getResources().getString(R.string.tclbas_id_system));
		
		backIcon=(ImageView)findViewById(R.id.tv_titlebar_back);
		cacheLayout=(RelativeLayout)findViewById(R.id.rl_set_cache);
		clearLayout=(RelativeLayout)findViewById(R.id.rl_set_clear);
		updateLayout=(RelativeLayout)findViewById(R.id.rl_set_update);

		updateBadge=(ImageView)findViewById(R.id.iv_personal_settings_update_badge);
		((TextView) findViewById(R.id.tv_personal_set_about_version)).setText(AppUtils.getVersionText(this));
		
		// Checked once while the views are built; onResume does not repeat the check, so the badge
		// keeps its first setting.
		if(new DailyTask(this).isLatestVersion()){
			AppLog.e("----", "是最新版本");
			updateBadge.setVisibility(View.GONE);
		}else{
			AppLog.e("----", "bu是最新版本");
			updateBadge.setVisibility(View.VISIBLE);
		}
		
		backIcon.setOnClickListener(new SystemBackClickListener(this));
		cacheLayout.setOnClickListener(new SystemCacheClickListener(this));
		clearLayout.setOnClickListener(new SystemClearClickListener(this));
		updateLayout.setOnClickListener(new SystemUpdateClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.setCatchUncaughtExceptions(true);
		
		// The state is set before the layout is inflated, so it is already current while the views
		// are built.
		AppUtils.setCurrentState(AppUtils.STATE_SYSTEM_SETTING);
		setContentView(R.layout.activity_tclbas_system);
		getWindow().setWindowAnimations(0);
		activity = this;
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
