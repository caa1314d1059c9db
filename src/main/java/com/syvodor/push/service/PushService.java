/*
 * Runs as a long-lived service that owns the static socket connection the receivers share.
 * onCreate registers the package receiver, runs a one-time update, starts the keep-alive manager
 * and calls doInit2, which may send a boot request and always starts the init thread. serviceState
 * decides what onDestroy does: 101 closes the connection and starts the service again, while 100,
 * set by the disconnect command or setServiceState, lets it stop. onStartCommand dispatches on the
 * action extra to disconnect, download, install, alias and message-pause commands.
 */
package com.syvodor.push.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import com.syvodor.push.model.DownloadNotification;
import com.syvodor.push.model.PushMessage;
import com.syvodor.push.receiver.PackageActionsReceiver;
import com.syvodor.push.tool.ConnectionCleaner;
import com.syvodor.push.tool.DownloadManager;
import com.syvodor.push.tool.KeepAliveManager;
import com.syvodor.push.tool.Logger;
import com.syvodor.push.tool.PrefsStore;
import com.syvodor.push.tool.PushConfig;
import com.syvodor.push.tool.PushUpdater;
import com.syvodor.push.tool.PushUtils;
import com.syvodor.push.tool.SocketConnection;
import com.syvodor.push.tool.TempStore;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class PushService extends Service {
	
	/**
	 * 101 while running normally, 100 once a stop is intended; onDestroy restarts the service only
	 * on 101, so a stop must set 100 before teardown.
	 */
	private int serviceState;

	/**
	 * Static so receivers can read it; created in startSocketConnect and set to null by onDestroy
	 * and by the disconnect command.
	 */
	public static SocketConnection connection = null;
	private static boolean isRunning = false;
	private KeepAliveManager keepAlive;

	// 作为开关,指示接受消息的管道是否接受消息
	static boolean receiveEnabled = true;

	private PackageActionsReceiver packageReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);

	}

	@Override
	public void onCreate() {
		Logger.setEnabled(false);
		
		if (packageReceiver == null) {
			packageReceiver = new PackageActionsReceiver(connection);
		} 
		
		IntentFilter packageFilter = new IntentFilter();
		packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
		packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
		packageFilter.addAction("android.intent.action.PACKAGE_RESTARTED");
		// Package broadcasts carry a package: URI, so without this data scheme the filter would
		// match none of them.
		packageFilter.addDataScheme("package");
		registerReceiver(packageReceiver, packageFilter); // 监听软件包变化
		
		serviceState = 101;
		
		// The stored isUpdate flag limits this PushUpdater run to the first creation, not every
		// creation.
		if (!PrefsStore.getBoolean(this, "isUpdate")) {
			new PushUpdater(getApplicationContext(), 2).execute();
			PrefsStore.putBoolean(this, "isUpdate", true);
		}

		keepAlive = new KeepAliveManager(this);
		keepAlive.start();
		receiveEnabled = true;
		doInit2();
		super.onCreate();
	}

	/**
	 * 根据应用是否为主应用，清理对应包的记录
	 */
	void handlePackageState(Context context, String packageName) {
		// The context argument is not used. A main app (registry, or ismain 1) removes the
		// package's entry if present. A non-main app calls putString with null key and value, and
		// in the ismain 0 case only when the package has an entry. Other ismain values and
		// exceptions do nothing.
		try {
			if (PushConfig.appRegistry != null) {
				if (PushConfig.appRegistry.isMain()) {
					if (PrefsStore.getString(this, packageName) != null) {
						PrefsStore.putString(this, packageName, null);
					}
				} else {
					PrefsStore.putString(this, null, null);
				}
			} else {
				String ismain = PrefsStore.getString(this, "ismain");
				if (ismain != null) {
					if (ismain.equals("1")) {
						if (PrefsStore.getString(this, packageName) != null) {
							PrefsStore.putString(this, packageName, null);
						}
					} else if (ismain.equals("0") && PrefsStore.getString(this, packageName) != null) {
						PrefsStore.putString(this, null, null);
					}
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * 初始化
	 */
	final void doInit2() {

		Logger.verbose("Log", "PushService---------------431--------doInit()------>");

		TempStore tempStore = new TempStore(this, "remark.temp");
		String tempRemark = tempStore.read();
		// A non-blank remark.temp skips the boot request; otherwise the request carries the token,
		// the appkey, type 2 and an empty ver. InitThread starts either way.
		if (tempRemark != null && tempRemark.trim().length() > 0) {
		} else {
			String url = String.format(PushConfig.getServerUrl()
					+ "boot?token=%s&appkey=%s&type=2&ver=",
					PushUtils.getToken(this),
					PushUtils.getMetaValue(this, "appkey"));
			new BootRequestThread(this, url).start();
		}

		new InitThread(this).start();

	}

	/**
	 * 建立socket连接
	 */
	void startSocketConnect() {
		Logger.verbose("Log", "PushService-------441--startSocketConnect()---->");
		// Created once and reused; every call resets and reconnects it, and a failure is only
		// printed.
		if (connection == null) {
			connection = new SocketConnection(this);
		}
		try {
			connection.reset();
			connection.connect();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {

		Logger.debug("Log", "PushService-------onDestroy-------266---");
		if (keepAlive != null) {
			keepAlive.stop();
			keepAlive = null;
		}

		// 意外销毁，尝试重启
		if (serviceState == 101) {
			// Only an unplanned destroy, with state still 101, closes the connection and asks for
			// a new start. Service callbacks run on the main thread, so the new instance's
			// onCreate can only follow this method's return and sees connection as null.
			try {
				if (connection != null)
					connection.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			 
			Intent servIntent = new Intent(this, PushService.class);
			startService(servIntent);// 重启服务
		}

		if (connection != null) {
			connection = null;
		}
		
		super.onDestroy();
	}

	/**
	 * 控件状态标识
	 * 100：销毁状态
	 * 101：启动状态（默认）
	 * @param state
	 */
	public final void setServiceState(int state) {
		// Any call marks the service as intentionally stopped, so the next onDestroy won't restart
		// it.
		this.serviceState = 100;
	}

	public BroadcastReceiver connectReceiver = new ConnectReceiver(this);
	public BroadcastReceiver alarmReceiver = new AlarmReceiver(this);
	
	
	
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent comes from a sticky restart, and no extras means no command; both just
		// return the default.
		if (intent == null){
			return super.onStartCommand(intent, flags, startId);
		}
		else
		{
			
			Bundle extras = intent.getExtras();
			if (extras == null) {
				return super.onStartCommand(intent, flags, startId);
			}
			
			String action = extras.getString("action");
			if ("disconnect".equals(action)) {
				try {
					// 服务销毁,反注册取消广播接收
					Logger.verbose("Log", "PushService----------213----------退出----->"); 
					
					Logger.verbose("Log", "PushService-----------456--------后台销毁（退出连接）-------->");
					
					serviceState = 100;
					receiveEnabled = false;
					ConnectionCleaner.clean();
					
					// Each step has its own try, so one failure, such as unregistering a receiver
					// that was never registered, does not skip the rest.
					try
					{
						SocketConnection pushConnection = SocketConnection.getInstance();
						pushConnection.disconnect(this,true);
					}catch(Exception ex)
					{
						
					}
					
					try
					{
						connection.stop();
					}catch(Exception ex)
					{
						
					}
					
					try
					{
						unregisterReceiver(connectReceiver);
					}catch(Exception ex)
					{
						
					}
					
					try
					{
						unregisterReceiver(alarmReceiver);
					}catch(Exception ex)
					{
						
					}
					
					
					try
					{
						// 反注册包广播接收器
						if (packageReceiver != null) {
							unregisterReceiver(packageReceiver);
							packageReceiver = null;
						}
					}catch(Exception ex)
					{
						
					}
					
					// 关闭socket通道
					connection.close();

					// The close just before has no try of its own: a null connection throws into
					// the outer catch and no notification is sent. The main app tells clients over
					// the client action, with its package as appPName. A non-main app tells the
					// main service over the service action and sends its own state-change
					// broadcast at most once, guarded by the disconnectNotified flag that
					// NetworkReceiver also sets. Value 2 marks these messages.
					if (PushConfig.appRegistry != null) {
						if (PushConfig.appRegistry.isMain()) {

							// 发送广播，socket通道断开
							Bundle bundle = new Bundle();
							bundle.putInt("value", 2);
							String appPName = this.getPackageName();
							bundle.putString("appPName", appPName);
							connection.sendMessage(bundle, PushConfig.clientAction);
							connection = null;
						} else {
							// 发送广播，socket通道断开
							Bundle bundle = new Bundle();
							bundle.putInt("value", 2);
							String packageName = this.getPackageName();
							bundle.putString("packageName", packageName);
							PushUtils.send(new PushMessage(this, bundle,
									PushConfig.serviceAction));
							
							// 只发送一次
							if(PushConfig.disconnectNotified == false)
							{
								PushConfig.disconnectNotified = true;
								// 发送广播，socket通道断开
								String appKey = PushUtils.getMetaValue(this, "appkey");
								broadcastDisconnect(appKey);
							}
							connection = null;
						}
					} else {

						// Without a registry the ismain preference picks the same two paths, 1 for
						// main and any other value for non-main. A missing preference sends
						// nothing, and in the non-main case this path leaves connection set.
						String ismain = PrefsStore.getString(this, "ismain");
						if (ismain != null) {
							if (ismain.equals("1")) {

								// 发送广播，socket通道断开
								Bundle bundle = new Bundle();
								bundle.putInt("value", 2);
								String appPName = this.getPackageName();
								bundle.putString("appPName", appPName);
								connection.sendMessage(bundle, PushConfig.clientAction);
								connection = null;
							} else {

								// 发送广播，socket通道断开
								Bundle bundle = new Bundle();
								bundle.putInt("value", 2);
								String packageName = this.getPackageName();
								bundle.putString("packageName", packageName);
								PushUtils.send(new PushMessage(this, bundle,
										PushConfig.serviceAction));
								
								// 只发送一次
								if(PushConfig.disconnectNotified == false)
								{
									PushConfig.disconnectNotified = true;
									String appKey = PushUtils.getMetaValue(this, "appkey");
									broadcastDisconnect(appKey);
								}
								
							}
						}
					}
					 
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if ("ACTION_DOWNLOAD".equals(action)) {
				String json = extras.getString("value");

				try {
					// Expected keys are appName, isOnstall (1 means install after download),
					// notifyInfo and url; a missing key throws and no prompt is shown.
					JSONObject obj = new JSONObject(json);
					// 得到资源包名
					String appName = obj.getString("appName");
					// 得到下载完成后是否提示安装
					boolean isOnstall = obj.getInt("isOnstall") == 1;
					// 得到提示信息
					String text = obj.getString("notifyInfo");
					// 得到下载路径
					String url = obj.getString("url");
					DownloadNotification dn = new DownloadNotification();
					dn.setAppName(appName);
					dn.setConfirmText("下载");
					dn.setCancelText("取消");
					dn.setContext(this);
					dn.setMessage(text);
					dn.setInstallAfterDownload(isOnstall);
					dn.setUrl(url);
					dn.setTitle("下载提示");

					new DownloadManager().show(dn);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("ACTION_ONSTALL".equals(action)) {
				String path = extras.getString("path");
				Intent intent2 = new Intent();
				// A service has no activity task, so starting an activity from it needs
				// FLAG_ACTIVITY_NEW_TASK.
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent2.setAction(android.content.Intent.ACTION_VIEW);
				intent2.setDataAndType(Uri.fromFile(new File(path)),
						"application/vnd.android.package-archive");
				startActivity(intent2);
			} else if ("ACTION_BINDALAIS".equals(action)) {
				String appKey = PushUtils.getMetaValue(this, "appkey");
				// E.g. alias bob with appkey K1 gives bob-K1, and a missing alias extra gives
				// null-K1. Without a connection the alias goes to the main service as a value 3
				// message.
				String alias = extras.getString("alias") + "-" + appKey;// 别名
				if (connection != null) {
					connection.bindAlias(alias);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("value", 3);
					bundle.putString("alias", alias);
					PushUtils.send(new PushMessage(this, bundle,
							PushConfig.serviceAction));
				}
			} else if ("STOPMESSAGE".equals(action) )
			{
				Logger.info("Log", "[PushService] 暂停接受消息...");
				String appKey = PushUtils.getMetaValue(this, "appkey");
				// The pause flag is a boolean preference keyed by this app's appkey; STARTMESSAGE
				// writes false.
				PrefsStore.putBoolean(this, appKey, true);
			}else if ("STARTMESSAGE".equals(action))
			{
				Logger.info("Log", "[PushService] 可以接收消息...");
				String appKey = PushUtils.getMetaValue(this, "appkey");
				PrefsStore.putBoolean(this, appKey, false);
				Logger.debug("Log", "PushService-------283---->"+PrefsStore.getBoolean(this, appKey));
			}
			
			return super.onStartCommand(intent, START_STICKY, startId);
		}
	}
	
	/**
	 * The action is built from the appkey, e.g. com.syvodor.push.message.K1 for K1.
	 */
	private void broadcastDisconnect(String appKey)
	{
		Logger.warn("Log", "PushService-----------514-------socket通道断开---向前台发送广播----->"+appKey);
	
		// 发送广播，socket通道断开
		Bundle bundle = new Bundle();
		bundle.putString("key", "MESSAGE_KEY_PUSHSTATECHANGED");
		bundle.putInt("value", 2);
		PushUtils.send(new PushMessage(this, bundle,
				"com.syvodor.push.message." + appKey));
	}
}
