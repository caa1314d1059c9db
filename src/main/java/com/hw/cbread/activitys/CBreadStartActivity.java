/*
 * Start screen that, when external storage is mounted, writes fixed display settings and the
 * measured screen size to the shared "cbread_preferences" store, creates a home-screen shortcut
 * once, and hands over to the bookshelf screen. LoadPageTask ties these steps together: saveConfig
 * runs in doInBackground and goToBookShelf in onPostExecute, so the shelf opens only after the
 * settings are written. Without mounted storage it only shows a dialog whose button closes the
 * dialog and this activity. Analytics sessions from two libraries are paused and resumed with the
 * activity.
 */
package com.hw.cbread.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.hw.cbread.R;
import com.hw.cbread.bookshelf.BookShelfActivity;
import com.hw.cbread.utils.AppLog;
import com.hw.cbread.utils.AppUtils;
import com.hw.cbread.utils.ShortcutUtils;
import com.hw.cbread.view.MessageDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 启动界面
 * 
 */
public class CBreadStartActivity extends Activity {
	CBreadStartActivity activity = this;

	int startupFlag;

	SharedPreferences preferences; // 系统配置存储

	/**
	 * These are the defaults for the image scale query fragments; saveConfig assigns the same
	 * values again before storing them.
	 */
	private String cmScaleTag = "&scaleTag=CM";

	private String middleScaleTag = "&scaleTag=MIDDLE";

	private String smallScaleTag = "&scaleTag=SMALL";

	private String banScaleTag = "&scaleTag=BAN";

	private String promoteScaleTag = "&scaleTag=SMALL1";

	private int bookListId = R.drawable.big_text;

	private int bookShelfId = R.drawable.big_text;

	private int recomPicWidth = 71;

	private int recomPicHeight = 100;

	/**
	 * The field starts at 135 x 179, but saveConfig overwrites it with 160 x 215 before storing,
	 * so the stored picture size is 160 x 215.
	 */
	private int picWidth = 135;

	private int picHeight = 179;

	private int titleSize;

	private int promoteTextSize;

	private int timeElectricPad;

	private int screenWidth;

	private int screenHeight;

	/**
	 * Shows the no-storage message at once and returns the dialog already visible, with the button
	 * text and message set after show(); touching outside the dialog does not dismiss it.
	 */
	public static Dialog createDialog(Context context) {
		Dialog mDialog = new MessageDialog(context, R.style.updatedialog);
		mDialog.show();
		((MessageDialog) mDialog).getButton().setText(
				context.getString(R.string.sdcarde_unable));
		((MessageDialog) mDialog).setMessage(context
				.getString(R.string.sdcarde_unable_info));
		((MessageDialog) mDialog)
				.getButton()
				.setOnClickListener(
						new DialogButtonListener(mDialog, context));
		mDialog.setCanceledOnTouchOutside(false);
		return mDialog;
	}

	/**
	 * 跳转到BookShelfActivity
	 * 
	 */
	final void goToBookShelf() {

		// 创建快捷方式
		createShortcutIfNeeded();
		// finish removes the start screen from the back stack, so Back from the shelf does not
		// return here.
		startActivity(new Intent(activity, BookShelfActivity.class));
		finish();

	}

	/**
	 * 存储系统配置
	 */
	final void saveConfig() {
		// The screen size comes from a map returned by AppUtils.getScreenInfo, and the
		// "screenWidth" and "screenHeight" values are cast to Integer; a missing key would throw
		// on unboxing.
		screenWidth = (Integer) AppUtils.getScreenInfo(activity).get("screenWidth");
		screenHeight = (Integer) AppUtils.getScreenInfo(activity).get("screenHeight");
		bookListId = R.drawable.big_text;
		bookShelfId = R.drawable.big_text;
		// 封面图片
		cmScaleTag = "&scaleTag=CM";
		// 列表图片
		middleScaleTag = "&scaleTag=MIDDLE";
		// 专题广告
		smallScaleTag = "&scaleTag=SMALL";
		// 专题详细
		banScaleTag = "&scaleTag=BAN";
		// 促销图片
		promoteScaleTag = "&scaleTag=SMALL1";
		recomPicWidth = 71;
		recomPicHeight = 100;
		picWidth = 160;
		picHeight = 215;
		titleSize = 25;
		promoteTextSize = 32;
		timeElectricPad = 140;

		startupFlag = 1;
		// Every value is staged in one editor and written with commit, which is synchronous but
		// runs on the task's background thread.
		SharedPreferences.Editor editor = getSharedPreferences("cbread_preferences",
				MODE_PRIVATE).edit();
		editor.putInt("bookListId", bookListId);
		editor.putInt("bookShelfId", bookShelfId);
		editor.putString("coverPicType", cmScaleTag);
		editor.putString("listPicType", middleScaleTag);
		editor.putString("topicAdType", smallScaleTag);
		editor.putString("topicDetailType", banScaleTag);
		editor.putString("promoteImageType", promoteScaleTag);
		editor.putInt("recomPicWidth", recomPicWidth);
		editor.putInt("recomPicHeight", recomPicHeight);
		editor.putInt("picWidth", picWidth);
		editor.putInt("picHeight", picHeight);
		editor.putInt("titleSize", titleSize);
		editor.putInt("promoteTextSize", promoteTextSize);
		editor.putInt("timeElectricPad", timeElectricPad);
		editor.putInt("screenWidth", screenWidth);
		editor.putInt("screenHeight", screenHeight);
		editor.putString("trun_anim", "slice");
		// The default text size is fixed at 18 and is not kept in a field.
		editor.putInt("defaulttextSize", 18).commit();

		editor.commit();
	}

	/**
	 * 创建快捷方式
	 */
	private void createShortcutIfNeeded() {
		try {
			// The stored "shortcut" flag short-circuits the launcher check; once a shortcut is
			// added the flag is saved, so later starts skip both the check and the add.
			if (preferences.getBoolean("shortcut", false)
					|| ShortcutUtils.hasShortcut(activity))
				return;
			ShortcutUtils.addShortcut(activity);
			preferences.edit().putBoolean("shortcut", true).commit();
		} catch (Exception ex) {
			// Any failure while checking or adding the shortcut is only logged, so the move to the
			// shelf still happens.
			AppLog.e("CBreadActivity", ex.getMessage());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MobclickAgent.setCatchUncaughtExceptions(true);

		getWindow().setWindowAnimations(0);

		// Baidu statistics set-up: app channel, a 30-second session timeout, and logs sent on a
		// time-interval strategy with an interval of 1.
		StatService.setAppChannel(this, "110088", true);
		StatService.setSessionTimeOut(30);
		StatService.setOn(this, 1);
		StatService.setLogSenderDelayed(0);
		StatService.setSendLogStrategy(this, SendStrategyEnum.SET_TIME_INTERVAL,1, false);
		StatService.setDebugOn(true);

		preferences = getSharedPreferences("cbread_preferences",
				MODE_PRIVATE);
		// Storage must be mounted before the config task runs; otherwise only the dialog is shown,
		// and nothing is saved or opened.
		boolean isExit = android.os.Environment.MEDIA_MOUNTED
				.equals(android.os.Environment.getExternalStorageState());
		if (isExit) {
			// new Void[1] passes a single null parameter, which doInBackground ignores.
			new LoadPageTask(this).execute(new Void[1]);
		} else {
			createDialog(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(activity);
		StatService.onPause(activity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(activity);
		StatService.onResume(this);
	}

	ImageView logoImage = null;

	/** The no-storage dialog's button: the dialog closes, and the start screen with it. */
	static final class DialogButtonListener implements View.OnClickListener {
		private final Dialog dialog;
		private final Context context;

		DialogButtonListener(Dialog dialog, Context context) {
			this.dialog = dialog;
			this.context = context;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			// Only an Activity context is finished; with any other context, only the dialog
			// closes.
			if (context instanceof Activity)
				((Activity) context).finish();
		}
	}

	/** Stores the screen's settings away from the main thread, then opens the shelf. */
	static final class LoadPageTask extends AsyncTask<Void, Void, Void> {
		private final CBreadStartActivity activity;

		LoadPageTask(CBreadStartActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {
			activity.saveConfig();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// onPostExecute runs on the main thread, so the shelf is started and this screen
			// finished there, after saveConfig has committed.
			activity.goToBookShelf();
		}
	}
}
