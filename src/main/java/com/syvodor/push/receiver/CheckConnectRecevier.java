/*
 * Checks, on each alarm broadcast, that the push socket connection exists and hands a connection
 * check to a worker thread, or starts PushService when the static PushService.connection is still
 * null. onReceive copies that static into the connection field, and notifyAllDisconnected relies
 * on it, so that method only works after onReceive has run on this instance. The two network
 * helpers only read the active network from ConnectivityManager.
 */
package com.syvodor.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvodor.push.service.PushService;
import com.syvodor.push.tool.Logger;
import com.syvodor.push.tool.PushConfig;
import com.syvodor.push.tool.PushUtils;
import com.syvodor.push.tool.SocketConnection;
import com.syvodor.push.tool.TempStore;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过定时机制设置固定时间启动服务去连接推送服务器
 *
 */
public class CheckConnectRecevier extends BroadcastReceiver {
	/**
	 * Copied from PushService.connection at the start of each onReceive and not refreshed
	 * afterwards.
	 */
	SocketConnection connection;

	public static boolean isNetworkAvailable(Context context) {
		if (context != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netinfo = connectivityManager.getActiveNetworkInfo();
			if (netinfo != null) {
				return netinfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * 当前是否为 2G 移动网络（GPRS、EDGE、CDMA、1xRTT、iDEN）
	 */
	boolean isSlowMobileNetwork(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netinfo = connectivityManager.getActiveNetworkInfo();
		boolean slow;
		// Wi-Fi or no active network yields false; among mobile subtypes only the five case values
		// count as slow.
		if (netinfo != null && netinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			switch (netinfo.getSubtype()) {
				case 1:
					slow = true;
					break;
				case 2:
					slow = true;
					break;
				case 4:
					slow = true;
					break;
				case 7:
					slow = true;
					break;
				case 11:
					slow = true;
					break;
				default:
					slow = false;
					break;
			}
		} else {
			slow = false;
		}
		return slow;
	}

	/**
	 * socket断开，向所有已登记的应用发送断开通知
	 */
	void notifyAllDisconnected() {
		try {
			// With a registry, this package's own entry (package name to its appkey meta-data) is
			// put into the map first. The host app is therefore notified along with every
			// registered app, once per map value, and the stored file is never read.
			if (PushConfig.appRegistry != null) {
				HashMap map = PushConfig.appRegistry.getAppMap();
				map.put(connection.getContext().getPackageName(),
						PushUtils.getMetaValue(connection.getContext(), "appkey"));
				for (Object packageName : map.keySet()) {
					String appKey = (String) map.get(packageName);
					Logger.warn("Log",
							"CheckConnectReceive------socket断开，向前台发送---------89------------->" + appKey);
					connection.notifyDisconnected(appKey);
				}
				return;
			}
			// Fallback: serviceData.temp holds a JSON object keyed by app key, and a missing or
			// empty file sends nothing. Keys whose value is not the string ismain are notified,
			// then the host appkey, e.g. {"a":"x","b":"ismain"} notifies a and then the host key.
			String serviceData = new TempStore(connection.getContext(), "serviceData.temp").read();
			if (serviceData != null) {
				try {
					if (serviceData.length() > 0) {
						JSONObject object = new JSONObject(serviceData);
						Iterator<String> iterator = object.keys();
						while (iterator.hasNext()) {
							String key = iterator.next();
							if (!object.get(key).equals("ismain")) {
								connection.notifyDisconnected(key);
							}
						}
						connection.notifyDisconnected(PushUtils.getMetaValue(connection.getContext(), "appkey"));
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		connection = PushService.connection;
		Logger.debug("Log", "CheckConnectReceiver--------------46--------->");
		if (connection == null) {
			Logger.warn("Log", "CheckConnectReceiver------41--------->");
			Context applicationContext = context.getApplicationContext();
			Intent servIntent = new Intent(applicationContext, PushService.class);
			applicationContext.startService(servIntent);
		} else {
			// Only the repeating action triggers a check, which runs off the main thread; other
			// actions with a live connection do nothing.
			if ("repeating".equals(intent.getAction())) {
				Context applicationContext = context.getApplicationContext();
				if (connection == null) {
					Intent servIntent = new Intent(applicationContext.getApplicationContext(), PushService.class);
					applicationContext.startService(servIntent);

				} else {
					// 开启线程检查连接是否断开
					new CheckConnectThread(this).start();
				}
			}
		}

	}
}
