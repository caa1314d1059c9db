package com.hw.cbread.lib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具类：签名、设备信息、网络、输入法、文字样式
 */
public class KeyboardUtils {

	/**
	 * Colour of the spans built without an explicit colour; the same red as the app's accent.
	 */
	public static final int DEFAULT_HIGHLIGHT_COLOR = 0xFFE8554E;

	private static final String PREFS_DEVICE_ID = "device_id";
	/**
	 * The ANDROID_ID that many early devices share, so it identifies no one.
	 */
	private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{2,}$");
	private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,10}$");

	/**
	 * MD5 of the UTF-8 bytes of s as 32 lowercase hex digits; null is taken as "".
	 */
	public static String md5(String s) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest((s == null ? "" : s).getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder(bytes.length * 2);
			for (byte b : bytes) {
				hex.append(Character.forDigit((b >> 4) & 0xF, 16));
				hex.append(Character.forDigit(b & 0xF, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The request sign: UserSession.computeSign() passes userId + userSignKey here.
	 */
	public static String encode(String s) {
		return md5(s);
	}

	public static String encodeSign(String s) {
		return md5(s);
	}

	/**
	 * The password sign (pass_sign): user id followed by the plain password.
	 */
	public static String encrypt(String s) {
		return md5(s);
	}

	/**
	 * Settings.Secure.ANDROID_ID, or a random UUID when the device gives none. The first value is
	 * stored, so the id stays the same across starts.
	 */
	public static String getDeviceId(Context context) {
		String deviceId = PrefsUtils.getString(context, PREFS_DEVICE_ID);
		if (!TextUtils.isEmpty(deviceId)) {
			return deviceId;
		}
		String androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		if (TextUtils.isEmpty(androidId) || BROKEN_ANDROID_ID.equals(androidId)) {
			deviceId = UUID.randomUUID().toString().replace("-", "");
		} else {
			deviceId = androidId;
		}
		PrefsUtils.putString(context, PREFS_DEVICE_ID, deviceId);
		return deviceId;
	}

	/**
	 * Brand, model and Android release, e.g. "Xiaomi MI 6 Android 8.0.0".
	 */
	public static String getDeviceInfo(Context context) {
		return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
	}

	/**
	 * versionName from the manifest, or "" when the package cannot be read.
	 */
	public static String getVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName == null ? "" : info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Whether the network can be used now; the same test as isNetworkAvailable.
	 */
	public static boolean isAvailable(Context context) {
		return isNetworkAvailable(context);
	}

	/**
	 * A mainland mobile number: 11 digits, "1" then 3 to 9, e.g. "13812345678".
	 */
	public static boolean isMobileNumber(String mobile) {
		return mobile != null && MOBILE.matcher(mobile.trim()).matches();
	}

	/**
	 * A contact is a mobile number, an e-mail address or a QQ number (5 to 11 digits, no leading
	 * 0).
	 */
	public static boolean isValidContact(String contact) {
		if (contact == null) {
			return false;
		}
		String value = contact.trim();
		return isMobileNumber(value) || EMAIL.matcher(value).matches()
				|| QQ.matcher(value).matches();
	}

	public static void hideKeyboard(View view, Context context) {
		if (view == null || context == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void hideSoftInput(View view, Context context) {
		hideKeyboard(view, context);
	}

	public static void closeKeyboard(View view, Context context) {
		hideKeyboard(view, context);
	}

	/**
	 * Gives the view focus and asks for the soft keyboard on it.
	 */
	public static void showKeyboard(View view, Context context) {
		if (view == null || context == null) {
			return;
		}
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public static void openKeyboard(View view, Context context) {
		showKeyboard(view, context);
	}

	/**
	 * Colours text from start (inclusive) to end (exclusive). Both bounds are clamped to the
	 * text, so a range running past the end colours up to the end.
	 */
	public static SpannableStringBuilder highlightText(int color, String text, int start, int end) {
		return span(new ForegroundColorSpan(color), text, start, end);
	}

	/**
	 * Colours the range with DEFAULT_HIGHLIGHT_COLOR.
	 */
	public static SpannableStringBuilder highlightText(String text, int start, int end) {
		return highlightText(DEFAULT_HIGHLIGHT_COLOR, text, start, end);
	}

	public static SpannableStringBuilder colorText(int color, String text, int start, int end) {
		return highlightText(color, text, start, end);
	}

	public static SpannableStringBuilder setColorSpan(int color, String text, int start, int end) {
		return highlightText(color, text, start, end);
	}

	public static SpannableStringBuilder buildColorSpan(int color, String text, int start, int end) {
		return highlightText(color, text, start, end);
	}

	public static SpannableStringBuilder buildColorSpan(String text, int start, int end) {
		return highlightText(DEFAULT_HIGHLIGHT_COLOR, text, start, end);
	}

	public static SpannableStringBuilder getColoredText(int color, String text, int start, int end) {
		return highlightText(color, text, start, end);
	}

	/**
	 * Strikes text through from start to end, with the same clamping as highlightText.
	 */
	public static SpannableStringBuilder setStrikeSpan(String text, int start, int end) {
		return span(new StrikethroughSpan(), text, start, end);
	}

	private static SpannableStringBuilder span(Object what, String text, int start, int end) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
		int length = builder.length();
		int from = Math.max(0, Math.min(start, length));
		int to = Math.max(from, Math.min(end, length));
		if (to > from) {
			builder.setSpan(what, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	/**
	 * Total size of the files under file, in megabytes (1 MB = 1024 * 1024 bytes); 0 for a
	 * missing file.
	 */
	public static double getFolderSize(File file) {
		return getFileBytes(file) / (1024.0 * 1024.0);
	}

	private static long getFileBytes(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getFileBytes(child);
			}
		}
		return size;
	}
}
