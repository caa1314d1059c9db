package com.hw.cbread.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

/**
 * The launcher shortcut of the older start screen: whether one is pinned, and asking the
 * launcher to pin one that opens the activity it was asked from.
 */
public class ShortcutUtils {
	static final String ID = "cbread_start";

	public static boolean hasShortcut(Activity activity) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
			return false;
		ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
		for (ShortcutInfo info : manager.getPinnedShortcuts())
			if (ID.equals(info.getId()))
				return true;
		return false;
	}

	public static void addShortcut(Activity activity) {
		Intent open = new Intent(activity, activity.getClass()).setAction(Intent.ACTION_MAIN);
		CharSequence label = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
			if (manager.isRequestPinShortcutSupported())
				manager.requestPinShortcut(new ShortcutInfo.Builder(activity, ID).setShortLabel(label)
						.setIcon(Icon.createWithResource(activity, activity.getApplicationInfo().icon))
						.setIntent(open).build(), null);
			return;
		}
		Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, open);
		install.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
		install.putExtra("duplicate", false);
		((Context) activity).sendBroadcast(install);
	}
}
