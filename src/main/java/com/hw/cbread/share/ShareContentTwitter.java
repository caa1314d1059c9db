/*
 * Lets the user edit a text and send it to one of six share targets or by SMS. onCreate opens the
 * "cbread_preferences" file, then initViews reads the intent extras to prefill the text and, when
 * "isshow" is true, shows and wires the platform panel. After that ShareSDK is initialized and a
 * ShareHelper is built with this activity as its PlatformActionListener. Each share method, unless
 * AppUtils reports busy, shows a toast and hands the current input text to the helper. The SDK
 * answers through onComplete, onError and onCancel, which post runnables to mainHandler.
 */
package com.hw.cbread.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mobstat.StatService;
import com.hw.cbread.R;
import com.hw.cbread.utils.AppUtils;
import com.hw.cbread.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * desc 应用分享界面
 * 
 */
public class ShareContentTwitter extends Activity implements PlatformActionListener {

	// 主窗口
	Activity self = this;
	/**
	 * Must be set before initViews, which reads "screenHeight" from it.
	 */
	private SharedPreferences preferences = null;
	ShareHelper shareHelper = null;
	/**
	 * Set true when a share through the first or second platform starts; onCancel sets it back to
	 * false.
	 */
	boolean sending = false;
	/**
	 * Filled from the "sendtype" extra; becomes null when a bundle exists but lacks that key.
	 */
	String sendType = "";

	// 平台面板
	TextView titleView;
	LinearLayout shareItem1,shareItem2,shareItem3,shareItem4,shareItem5,shareItem6;
	private EditText contentInput; // 编辑框
	private LinearLayout bottomBar;
	private boolean showPlatforms = false; // 是否显示平台分享图标
	/**
	 * Static, so it outlives this instance; when the extras match none of the known sources, the
	 * value from an earlier screen stays and is put into the input.
	 */
	private static String shareText; // 分享分送的文字
	private String sourceTag; // 分享来源

	/**
	 * Created with the activity on the main thread, so runnables posted from the SDK callbacks run
	 * on the UI thread.
	 */
	Handler mainHandler = new Handler();

	/**
	 * desc 发送短信
	 * 
	 * @param smsBody
	 */
	private void sendSms(String smsBody) {
		// "smsto:" with no number opens a message composer with no recipient, and the body goes in
		// the "sms_body" extra.
		Uri smsToUri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		intent.putExtra("sms_body", smsBody);
		startActivity(intent);
	}

	/**
	 * desc 初始化视图
	 */
	private void initViews() {
		this.findViewById(R.id.com_title_bar_network).setVisibility(View.INVISIBLE);
		// The title-bar back view, whose click listener is set further down.
		bottomBar = (LinearLayout) this.findViewById(R.id.com_title_bar_back);
		((TextView) this.findViewById(R.id.com_dialog_content_msg)).setText(getResources().getString(R.string.share_copy_link));
		titleView = (TextView) this.findViewById(R.id.share_title);
		titleView.setOnClickListener(new ShareTitleClickListener(this));

		contentInput = (EditText) this.findViewById(R.id.share_content_input);
		// The saved height defaults to 480; for example 1280 gives 18 sp text, while 800 or less
		// gives 14 sp.
		if (preferences.getInt("screenHeight", 480) > 800) {
			contentInput.setTextSize(18);
		} else {
			contentInput.setTextSize(14);
		}
		// Caps the text at 400 characters, and the filter also trims a longer prefilled text set
		// below.
		contentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});

		Bundle b = this.getIntent().getExtras();
		// These reads are skipped when the extras bundle is missing, keeping the field defaults.
		if (b != null) {
			// Both reads are done only with a bundle; a missing "isshow" gives false and hides the
			// panel.
			sendType = b.getString("sendtype");
			showPlatforms = b.getBoolean("isshow");
		}
		if ((b != null) && (b.size() > 0)) {
			sourceTag = b.getString("fromTag");
			if ("bookShelf".equals(sourceTag)) {
				shareText = b.getString("bookName");
			} else if ("bookRead".equals(sourceTag)) {
				// For example book "A" and selection "B" gives the begin string, then 《A》“B...”,
				// then the end string.
				shareText = getString(R.string.share_content_begin) + "《" + b.getString("bookName") + "》" + "“" + b.getString("selection") + "...”" + getString(R.string.share_bookread_end);
			} else if ("comments".equals(sourceTag)) {
				shareText = getString(R.string.share_content_begin) + b.getString("selection");
			}
			contentInput.setText(shareText);
		}

		bottomBar.setOnClickListener(new ShareBottomBarClickListener(this));

		// 开关
		LinearLayout sharePlatform = (LinearLayout) this.findViewById(R.id.share_platform);
		// Item views are looked up and wired only in this branch, so the shareItem fields stay
		// null when the panel is hidden.
		if (showPlatforms) {
			sharePlatform.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.GONE);
			
			shareItem1 = (LinearLayout) this.findViewById(R.id.share_item1);
			shareItem1.setOnClickListener(new ShareItem1ClickListener(this));
			
			shareItem2 = (LinearLayout) this.findViewById(R.id.share_item2);
			shareItem2.setOnClickListener(new ShareItem2ClickListener(this));
			
			shareItem3 = (LinearLayout) this.findViewById(R.id.share_item3);
			shareItem3.setOnClickListener(new ShareItem3ClickListener(this));
			
			shareItem4 = (LinearLayout) this.findViewById(R.id.share_item4);
			shareItem4.setOnClickListener(new ShareItem4ClickListener(this));
			
			shareItem5 = (LinearLayout) this.findViewById(R.id.share_item5);
			shareItem5.setOnClickListener(new ShareItem5ClickListener(this));
			
			shareItem6 = (LinearLayout) this.findViewById(R.id.share_item6);
			shareItem6.setOnClickListener(new ShareItem6ClickListener(this));
		} else {
			sharePlatform.setVisibility(View.GONE);
		}
	}

	/**
	 * A busy state skips the share, and any exception from the helper is printed and swallowed,
	 * leaving the screen open with no error shown.
	 */
	public void shareToFirstPlatform() {
		if (!AppUtils.isBusy()) {
			sending = true;
			AppUtils.showToast(AppUtils.SHARE_ACTION_SEND);
			try {
				shareHelper.shareToFirstPlatform(contentInput.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
				e.getMessage();
			}
		}
	}

	public void shareToSecondPlatform() {
		if (!AppUtils.isBusy()) {
			sending = true;
			AppUtils.showToast(AppUtils.SHARE_ACTION_SEND);
			try {
				shareHelper.shareToSecondPlatform(contentInput.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
				e.getMessage();
			}
		}
	}

	public void shareToThirdPlatform() {
		if (!AppUtils.isBusy()) {
			AppUtils.showToast(AppUtils.SHARE_ACTION_LOADING);
			// The third, fourth and sixth targets also show a cancelable loading dialog, which is
			// not dismissed in these methods.
			LoadingDialog.create(self).setCancelable(true).setMessage("加载中,请稍候...").show();
			try {
				shareHelper.shareToThirdPlatform(contentInput.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
				e.getMessage();
			}
		}
	}

	public void shareBySms() {
		// The input text is used only when shareText is empty, so a prefilled text is sent even if
		// the user edited the input; SMS is not blocked by the busy check.
		if (shareText == null || shareText.length() == 0) {
			shareText = contentInput.getText().toString();
		}
		AppUtils.showToast(AppUtils.SHARE_ACTION_SMS);
		this.sendSms(shareText);
	}

	public void shareToFourthPlatform() {
		if (!AppUtils.isBusy()) {
			AppUtils.showToast(AppUtils.SHARE_ACTION_PLATFORM);
			LoadingDialog.create(self).setCancelable(true).setMessage("加载中,请稍候...").show();
			try {
				shareHelper.shareToFourthPlatform(contentInput.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
				e.getMessage();
			}
		}
	}

	public void shareToFifthPlatform() {
		if (!AppUtils.isBusy()) {
			AppUtils.showToast(AppUtils.SHARE_ACTION_PLATFORM);
			try {
				shareHelper.shareToFifthPlatform(contentInput.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
				e.getMessage();
			}
		}
	}

	public void shareToSixthPlatform() {
		if (!AppUtils.isBusy()) {
			AppUtils.showToast(AppUtils.SHARE_ACTION_PLATFORM);
			LoadingDialog.create(self).setCancelable(true).setMessage("加载中,请稍候...").show();
			try {
				shareHelper.shareToSixthPlatform(contentInput.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
				e.getMessage();
			}
		}
	}

	/**
	 * 第三方应用授权时取消操作
	 */
	@Override
	public void onCancel(Platform platform, int i) {
		// The UI reaction is posted to the main thread, while sending is reset right away on the
		// callback's thread.
		mainHandler.post(new ShareCancelRunnable(this));
		sending = false;

	}

	/**
	 * 第三方应用授权或分享后成功的回调
	 */
	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
		// The UI work for success is deferred to the main thread through the handler.
		mainHandler.post(new ShareCompleteRunnable(this));
	}

	/**
	 * 第三方应用授权或分享后出现错误的回调
	 */
	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
		// Errors are likewise handled by a runnable posted to the main thread.
		mainHandler.post(new ShareErrorRunnable(this));
	}

	/**
	 * Android 平台生命周期回调方法 =》 创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_layout_windows);

		preferences = self.getSharedPreferences("cbread_preferences", Context.MODE_PRIVATE);
		initViews();
		// If the helper fails to build, shareHelper stays null and later share calls fail inside
		// their try blocks, where the error is swallowed.
		ShareSDK.initSDK(self);
		try {
			shareHelper = new ShareHelper(self);
			shareHelper.setPlatformActionListener(this);
		} catch (Exception e) {
			e.printStackTrace();
			e.getMessage();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The two analytics services are paused and resumed in pairs with the activity.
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
