package com.hw.cbread.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 应用工具类：提示、统计、版本、时间、书架和章节路径
 */
public class AppUtils {

	// 统计事件
	public static final String EVENT_BOOKSTORE = "event_bookstore";
	public static final String EVENT_SHELF = "event_shelf";
	public static final String EVENT_MINE = "event_mine";
	public static final String EVENT_EDIT = "event_edit";
	public static final String EVENT_LONG_CLICK = "event_long_click";
	public static final String EVENT_RECHARGE = "event_recharge";
	public static final String EVENT_COMMENT = "event_comment";
	public static final String EVENT_WEIXIN = "event_weixin";
	public static final String EVENT_WEIXIN_MOMENTS = "event_weixin_moments";
	public static final String EVENT_QQ = "event_qq";
	public static final String EVENT_QZONE = "event_qzone";
	public static final String EVENT_SINA_WEIBO = "event_sina_weibo";

	// 分享提示
	public static final String SHARE_ACTION_SEND = "正在分享，请稍候...";
	public static final String SHARE_ACTION_LOADING = "加载中,请稍候...";
	public static final String SHARE_ACTION_SMS = "正在打开短信...";
	public static final String SHARE_ACTION_PLATFORM = "正在打开分享平台...";

	// 当前界面
	public static final int pageNone = 0;
	public static final int pageDirects = 1;
	public static final int pageReader = 2;

	// 当前状态
	public static final int STATE_NONE = 0;
	public static final int STATE_SYSTEM_SETTING = 1;

	/**
	 * The preferences file the shelf and reader screens share.
	 */
	public static final String PREFS_NAME = Config.SHARE_PRE_FILE;
	public static final String PREFS_IN_SHELF = "inshelf_";
	/**
	 * Where saveImage writes, below the storage root.
	 */
	public static final String PHOTO_DIR = "/CBBook/Img/";

	/**
	 * Clicks closer together than this count as one.
	 */
	public static final long FAST_CLICK_INTERVAL = 500;
	/**
	 * A share action blocks the next one for this long.
	 */
	public static final long BUSY_INTERVAL = 2000;

	private static Context appContext;
	private static int currentPage = pageNone;
	private static int currentState = STATE_NONE;
	private static long lastClickTime = -1;
	private static long lastBusyTime = -1;

	/**
	 * Keeps the application context for the helpers that take none; without init they fall back
	 * to UserSession's.
	 */
	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	private static Context getContext() {
		return appContext != null ? appContext : UserSession.getAppContext();
	}

	public static void setCurrentPage(int page) {
		currentPage = page;
	}

	public static int getCurrentPage() {
		return currentPage;
	}

	public static void setCurrentState(int state) {
		currentState = state;
	}

	public static int getCurrentState() {
		return currentState;
	}

	/**
	 * Called once the reader has been started; the reader is then the current page.
	 */
	public static void onReaderOpened() {
		currentPage = pageReader;
	}

	/**
	 * True when the previous accepted click was less than FAST_CLICK_INTERVAL ago; a click that
	 * is not fast becomes the new reference.
	 */
	public static synchronized boolean isFastClick() {
		long now = SystemClock.elapsedRealtime();
		if (lastClickTime >= 0 && now - lastClickTime < FAST_CLICK_INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}

	/**
	 * True while a share action started less than BUSY_INTERVAL ago; otherwise the caller's
	 * action starts now and false is returned.
	 */
	public static synchronized boolean isBusy() {
		long now = SystemClock.elapsedRealtime();
		if (lastBusyTime >= 0 && now - lastBusyTime < BUSY_INTERVAL) {
			return true;
		}
		lastBusyTime = now;
		return false;
	}

	public static void showToast(String message) {
		Context context = getContext();
		if (context != null) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * An Integer message is taken as a string resource id; anything else is shown as its text.
	 */
	public static void showToast(Context context, Object message) {
		String text = message instanceof Integer ? context.getString((Integer) message)
				: String.valueOf(message);
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
	 */
	public static void showToast(Context context, String message, int duration) {
		Toast.makeText(context, message, duration).show();
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static void onEvent(String eventId) {
		Context context = getContext();
		if (context != null) {
			MobclickAgent.onEvent(context, eventId);
		}
	}

	public static void trackEvent(String eventId) {
		onEvent(eventId);
	}

	public static boolean isNetworkAvailable(Context context) {
		return KeyboardUtils.isNetworkAvailable(context);
	}

	public static String getVersionName(Context context) {
		return KeyboardUtils.getVersionName(context);
	}

	/**
	 * The version as shown to the user, e.g. "V1.0".
	 */
	public static String getVersionText(Context context) {
		return "V" + getVersionName(context);
	}

	/**
	 * "screenWidth" and "screenHeight" in pixels (Integer) and "density" (Float).
	 */
	public static Map<String, Object> getScreenInfo(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("screenWidth", dm.widthPixels);
		info.put("screenHeight", dm.heightPixels);
		info.put("density", dm.density);
		return info;
	}

	public static int dip2px(Context context, float dipValue) {
		return DensityUtils.dip2px(context, dipValue);
	}

	/**
	 * The common query parameters of the store pages, URL-encoded:
	 * "userid=...&devid=...&version=...&devos=1".
	 */
	public static String buildUrlParams(Context context, String userId) {
		return "userid=" + urlEncode(userId)
				+ "&devid=" + urlEncode(KeyboardUtils.getDeviceId(context))
				+ "&version=" + urlEncode(getVersionName(context))
				+ "&devos=1";
	}

	private static String urlEncode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * JSON body of the chapter list request: the chapters of bookId updated since sinceDate, for
	 * the user stored under "userid".
	 */
	public static String buildChapterListParams(String sinceDate, String bookId, SharedPreferences prefs) {
		JSONObject params = new JSONObject();
		try {
			params.put("userid", prefs == null ? "" : prefs.getString("userid", ""));
			params.put("bookid", bookId == null ? "" : bookId);
			params.put("updatetime", sinceDate == null ? "" : sinceDate);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return params.toString();
	}

	/**
	 * Today as the number yyyyMMdd, e.g. 20170315; it changes once a day.
	 */
	public static int getToday() {
		return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" of now.
	 */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	/**
	 * "yyyy-MM-dd" of date.
	 */
	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
	}

	/**
	 * Path of a downloaded chapter file: the book files dir, the book id, then the chapter.
	 */
	public static String getChapterPath(String bookId, String chapterOrder) {
		return LocalCacheManager.getBookFilesDir(getContext()) + bookId + "/" + chapterOrder;
	}

	/**
	 * Counts one more read under key and returns the new count, starting from 1.
	 */
	public static int getReadCount(String key) {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		int count = prefs.getInt(key, 0) + 1;
		prefs.edit().putInt(key, count).commit();
		return count;
	}

	/**
	 * Records that the book is on the shelf.
	 */
	public static void markInShelf(String bookId) {
		getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(PREFS_IN_SHELF + bookId, true).commit();
	}

	public static boolean isInShelf(String bookId) {
		return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getBoolean(PREFS_IN_SHELF + bookId, false);
	}

	/**
	 * Saves bitmap as a JPEG named imageName in PHOTO_DIR below the storage root and returns its
	 * path, or null when it could not be written.
	 */
	public static String saveImage(Bitmap bitmap, String imageName) {
		if (bitmap == null || imageName == null || imageName.length() == 0) {
			return null;
		}
		File dir = new File(LocalCacheManager.getStorageRoot(getContext()) + PHOTO_DIR);
		if (!dir.exists() && !dir.mkdirs()) {
			return null;
		}
		File file = new File(dir, imageName);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
