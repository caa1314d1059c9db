/*
 * Watches package restart, add and remove broadcasts. A restart of any package starts PushService.
 * Removal of another package is handed to a PackageRemovedThread built with this receiver, and
 * handlePackageRemoved forwards such a removal to the main or client side as a value 1 message. An
 * add or remove also runs PushUpdater once PushUtils.isReady holds, and events for this app's own
 * package are ignored apart from restarts.
 */
package com.syvodor.push.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.syvodor.push.model.PushMessage;
import com.syvodor.push.service.PushService;
import com.syvodor.push.tool.PrefsStore;
import com.syvodor.push.tool.PushConfig;
import com.syvodor.push.tool.PushUpdater;
import com.syvodor.push.tool.PushUtils;
import com.syvodor.push.tool.SocketConnection;
import com.syvodor.push.tool.TempStore;

import java.util.List;

public class PackageActionsReceiver extends BroadcastReceiver {
	private final String actionRestarted = "android.intent.action.PACKAGE_RESTARTED";
	private final String actionRemoved = "android.intent.action.PACKAGE_REMOVED";
	private final String actionAdded = "android.intent.action.PACKAGE_ADDED";

	/**
	 * Captured once at construction. PushService.onCreate passes its static connection, which may
	 * still be null then, and while it is null the no-registry path in handlePackageRemoved sends
	 * nothing.
	 */
	SocketConnection pushConnection = null;
	
	public PackageActionsReceiver(SocketConnection pushConnection) {
		super();
		this.pushConnection = pushConnection;
	}

	/**
	 * 处理被卸载的应用
	 */
	void handlePackageRemoved(Intent intent, Context context) {
		if (PushUtils.isReady(context)) {
			try {
				String dataString = intent.getDataString();
				// The data string looks like package:com.a.b; everything after the first colon is
				// the name, here com.a.b.
				String packageName = dataString.substring(dataString.indexOf(":") + 1);
				Log.w("Log", "<------PackageActoinReceiver------------74--------->" + packageName);
				if (PushConfig.appRegistry != null) {
					String stored = PrefsStore.getString(context, packageName);
					Log.w("Log", stored + "<------PackageActoinReceiver------------78--------->" + packageName);
					// A main app forwards every removal on the service action; a non-main app
					// forwards, on the client action, only packages it has a stored entry for.
					if (PushConfig.appRegistry.isMain()) {
						Bundle bundle = new Bundle();
						bundle.putInt("value", 1);
						bundle.putString("packageName", packageName);
						PushUtils.send(new PushMessage(context, bundle, PushConfig.serviceAction));
					} else if (!PushConfig.appRegistry.isMain() && stored != null) {
						Bundle bundle = new Bundle();
						bundle.putInt("value", 1);
						bundle.putString("packageName", packageName);
						PushUtils.send(new PushMessage(context, bundle, PushConfig.clientAction));
					}
				} else {
					try {
						if (pushConnection != null) {
							String serviceData = new TempStore(context, "serviceData.temp").read();
							String ismain = PrefsStore.getString(context, "ismain");
							// The no-registry path decides from stored data: the temp file must be
							// non-empty and not the text null, and the ismain preference picks the
							// action, 1 for service and anything else for client.
							if (serviceData != null && !serviceData.equals("null") && serviceData.length() > 0
									&& ismain != null) {
								if (ismain.equals("1")) {
									Bundle bundle = new Bundle();
									bundle.putInt("value", 1);
									bundle.putString("packageName", packageName);
									PushUtils.send(new PushMessage(context, bundle, PushConfig.serviceAction));
								} else {
									Bundle bundle = new Bundle();
									bundle.putInt("value", 1);
									bundle.putString("packageName", packageName);
									PushUtils.send(new PushMessage(context, bundle, PushConfig.clientAction));
								}
							}
						}
					} catch (Exception ex) {
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Any exception, such as a null list, yields false.
	 */
	private static boolean isServiceRunning(List<ActivityManager.RunningServiceInfo> serviceList,String className) {
        try
        {
			for(int i=0;i<serviceList.size();i++)  
			{  
			  if(className.equals(serviceList.get(i).service.getClassName()))  
			  {  
			   return true;  
			  }  
			} 
        }catch(Exception ex)
        {
        }
		return false;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		Log.d("Log", "PackageActionReceivr--------------------36---------->"+action);
		try {

			if (action.equals(actionRestarted)) {

				Log.w("Log", "有包被重启了");
				ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
				// Only the first 30 running services are searched and the result is only logged;
				// PushService is started either way.
				List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
				Log.w("Log", "有包被重启了，PushService是否是开启状态--------->" + isServiceRunning(serviceList, "com.syvodor.push.service.PushService")); 
				Intent startIntent = new Intent(context, PushService.class);
				context.startService(startIntent);// 启动自己服务
			} else {
				// Try to extract the package name which is available for ADDED
				// and REMOVED actions.
				String packageName = intent.getDataString().replace("package:", "");
					
				// 过滤掉自己
				if (context.getPackageName().equals(packageName))
					return;

				if (action.equals(actionRemoved)) {
					// 开启子线程处理被卸载的应用
					new PackageRemovedThread(this, intent, context).start();
				}
			}

			// A restart never matches here, and own-package events returned above, so only adds
			// and removes of other packages run the updater.
			if (action.equals(actionAdded) || action.equals(actionRemoved)) {// 有安装包和卸载包的时候
				if (PushUtils.isReady(context))
					new PushUpdater(context.getApplicationContext(), 2).execute();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
