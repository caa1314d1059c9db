/*
 * Reacts to connectivity broadcasts by comparing the current mobile and Wi-Fi states with the pair
 * last recorded in a static array. A drop cleans up the connection and sends one disconnect
 * notice. A change that leaves a network connected makes the injected connection reconnect, and a
 * null connection restarts PushService instead. The first broadcast only records the baseline.
 */
package com.syvodor.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.syvodor.push.service.PushService;
import com.syvodor.push.tool.ConnectionCleaner;
import com.syvodor.push.tool.Logger;
import com.syvodor.push.tool.PrefsStore;
import com.syvodor.push.tool.PushConfig;
import com.syvodor.push.tool.PushUtils;
import com.syvodor.push.tool.SocketConnection;

/**
 * 网络断开，连接重连
 *
 */
public class NetworkReceiver extends BroadcastReceiver {
	/**
	 * Shared by all instances: index 0 is mobile, index 1 is Wi-Fi.
	 */
	private static boolean[] connectionState;// 记录网络状态

	private SocketConnection connection = null;

	/**
	 * The only constructor takes an argument, so this receiver can only be registered in code.
	 */
	public NetworkReceiver(SocketConnection connection) {
		this.connection = connection;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// 由于有可能开启GPRS网络切换WiFi网络，但是网络切换ConnectivityManager表现断开状态，所以需要验证
		NetworkInfo gprs = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean gprsConnected = gprs != null && gprs.getState() == NetworkInfo.State.CONNECTED;
		boolean wifiConnected = wifi.getState() == NetworkInfo.State.CONNECTED;

		// 第一次
		if (connectionState == null) {
			connectionState = new boolean[] { gprsConnected, wifiConnected };
			return;
		}

		// b starts true when Wi-Fi is down, mobile is up and Wi-Fi was recorded up, i.e. Wi-Fi
		// just dropped; the next test adds the both-down case. E.g. recorded [true,true], now
		// mobile up and Wi-Fi down: cleanup runs here, then the block below records [true,false]
		// and reconnects.
		try {
			// 确保只是把连接好的网络断开情况设置为断开状态
			boolean b = !(wifiConnected || !gprsConnected || wifiConnected == connectionState[1]);
			if (!wifiConnected && !gprsConnected) {// 如果wifi和gprs都不可用，那么一定是断开了
				b = true;
			}
			if (b) {

				Logger.warn("Log", "网络断开--------------------------->");

				Logger.info("Service", "[PushService] 网络异常，请检查网络状态...");
				
				if (PushConfig.disconnectNotified == false) {

					PushConfig.disconnectNotified = true;
					// 发送广播，socket通道断开
					String appKey = PushUtils.getMetaValue(connection.getContext(), "appkey");
					connection.notifyDisconnected(appKey);
				}
				
				// 强制清理连接
				ConnectionCleaner.clean();
				// State is recorded here only when both are down, so a later return of either
				// network counts as a change below.
				if (!wifiConnected && !gprsConnected) {
					connectionState = new boolean[] { gprsConnected, wifiConnected };
				}
			}
			boolean c = wifiConnected || gprsConnected;
			if (c) {
				// 如果 gprs、wifi连接状态有一个改变，那么就是此情况吧
				b = (wifiConnected ^ connectionState[1])
						|| (gprsConnected ^ connectionState[0]);
				if (wifiConnected ^ connectionState[1]) {
					connectionState[1] = wifiConnected;
				}
				if (gprsConnected ^ connectionState[0]) {
					connectionState[0] = gprsConnected;
				}
			} else {
				b = false;
			}

			if (b && connection != null) {// 重连
				
				Logger.info("Service", "[PushService] 网络连接了...");
				
				Logger.warn("Log", "网络连接------------------>");
				PrefsStore.putString(context, null, null);
				connection.reconnect(true);
			} else {
				// 中间出现connection对象为null
				if (connection == null) {
					// PushService's onStartCommand has no branch for ACTION_RESTART, so the effect
					// comes from the start itself.
					Logger.warn("Log", "网络监听中出现连接对象为null，重新连接服务----------------->");
					Intent intent0 = new Intent(context.getApplicationContext(), PushService.class);
					Bundle bundle = new Bundle();
					bundle.putString("action", "ACTION_RESTART");
					intent0.putExtras(bundle);
					context.getApplicationContext().startService(intent0);
				}
			}

		} catch (Exception ioe) {
		}
	}

}
