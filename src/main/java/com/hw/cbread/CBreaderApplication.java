/*
 * Sets up process-wide state when the app starts: it opens the private "cbread_preferences" store,
 * publishes itself through a static field, initialises the helper, and wires the push agent's
 * message and notification-click handlers.
 */
package com.hw.cbread;

import android.app.Application;
import android.content.SharedPreferences;

import com.hw.cbread.utils.ApplicationHelper;
import com.umeng.message.PushAgent;

public class CBreaderApplication extends Application {

	/**
	 * Set only in onCreate, so it is null until the process's Application has been created.
	 */
	public static CBreaderApplication instance; 
	
	SharedPreferences preferences = null ;
	@Override
	public void onCreate() {
		super.onCreate();
		preferences = getSharedPreferences("cbread_preferences", MODE_PRIVATE); 
		instance = this ;
		ApplicationHelper.getInstance().init(this);
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.setDebugMode(false);
		mPushAgent.setMessageHandler(new MessageHandler(this));
		mPushAgent.setNotificationClickHandler(new NotificationClickHandler(this));
	}

}
