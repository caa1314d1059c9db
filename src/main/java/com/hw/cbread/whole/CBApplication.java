/*
 * Sets up process-wide state when the app starts and exposes static accessors for it. onCreate
 * stores the instance and context, configures the channel, and registers Xiaomi push. It then
 * registers TalkCommand under action code 8, registers recommendation fragments, initialises the
 * user session and sets the reading cache path. The user accessors delegate to UserSession, so
 * they depend on onCreate having called UserSession.init.
 */
package com.hw.cbread.whole;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.huawei.android.hms.agent.HMSAgent;
import com.hw.cbread.R;
import com.hw.cbread.banner.command.CommandDispatcher;
import com.hw.cbread.comment.ChannelConfig;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.UserInfo;
import com.hw.cbread.lib.utils.ChannelUtils;
import com.hw.cbread.reading.ReadingEnv;
import com.hw.cbread.recomment.lib.RecommendFragmentFactory;
import com.hw.cbread.utils.TalkCommand;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class CBApplication extends Application {
	public static Context mContext;
	private static CBApplication instance;
	private static boolean pluginStatue = false;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// This runs in attachBaseContext, before onCreate, so classes in secondary dex files can
		// load before any startup code touches them.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		HMSAgent.init(this);
		instance = this;
		mContext = getApplicationContext();

		String channelNo = ChannelUtils.getChannelNo(getApplicationContext());
		// The channel number is stored first and then passed again to loadChannels along with the
		// channels string resource.
		ChannelConfig.setChannelNo(channelNo);
		ChannelConfig.loadChannels(mContext.getString(R.string.channels), channelNo);

		initXiaoMiPush();
		// The dispatcher is initialised before register so that the command added under code 8 is
		// kept.
		CommandDispatcher.init();
		CommandDispatcher.register(8, new TalkCommand());

		RecommendFragmentFactory.registerFragments();

		UserSession.init(this);

		ReadingEnv.setBookCachePath("/CBBook");
		ReadingEnv.setContext(getApplicationContext());
	}

	private void initXiaoMiPush() {
		// Push registration happens only in the main process, but the logger below is installed in
		// every process that creates the application.
		if (shouldInit()) {
			MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID",
					"YOUR_MIPUSH_APP_KEY");
		}
		// Every logger callback is empty, so push SDK log output is discarded.
		Logger.setLogger(this,
				new LoggerInterface() {
					// 设置自定义的LoggerInterface实现类，覆盖默认的实现。
					@Override
					public void setTag(String tag) {
					}

					@Override
					public void log(String content, Throwable t) {
					}

					@Override
					public void log(String content) {
					}
				});

	}

	/**
	 * Returns null until onCreate has run in this process.
	 */
	public static CBApplication getInstance() {
		return instance;
	}

	public Context getContext() {
		return mContext;
	}

	public static void setmUserInfo(UserInfo mUserInfo) {
		UserSession.saveUserInfo(mUserInfo);
	}

	public static UserInfo getmUserInfo() {
		return UserSession.getUserInfo();
	}

	public static String getCurrentUserId() {
		return UserSession.getUserId();
	}

	public static void setUserId(String strUserId) {
		UserSession.setUserId(strUserId);
	}

	public static String getUserSignKey() {
		return UserSession.getUserSignKey();
	}

	public static void setUserSignKey(String strUserSignKey) {
		UserSession.setUserSignKey(strUserSignKey);
	}

	public static String getMd5UserSignKey() {
		return UserSession.computeSign();
	}

	public static String getUserFlag() {
		return UserSession.getUserFlag();
	}

	public static void setUserFlag(String mUserFlag) {
		UserSession.setUserFlag(mUserFlag);
	}

	public static void changeUserMoney(int mountMoney, boolean oper) {
		UserSession.addMoney(mountMoney, oper);
	}

	public static boolean isPluginStatue() {
		return pluginStatue;
	}

	public static void setPluginStatue(boolean pluginStatue) {
		CBApplication.pluginStatue = pluginStatue;
	}

	/**
	 * Only the flag value "0" means logged out; any other flag counts as logged in.
	 */
	public static boolean isLogin() {
		String mUserFlag = getUserFlag();
		if (mUserFlag.equals("0")) {
			return false;
		} else {
			return true;
		}
	}

	// 仅当在主进程中运行时才进行推送服务的初始化
	private boolean shouldInit() {
		ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
		// The loop returns true only when an entry has this process's pid and a process name equal
		// to the package name, which Android uses as the default process name.
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		String mainProcessName = getPackageName();
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processInfos) {
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

}
