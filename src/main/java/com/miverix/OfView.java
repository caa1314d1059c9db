/*
 * Hosts an offer wall page in a full-screen WebView, downloads APKs into one of two DownloadTask
 * slots, and builds award requests for installed apps. onCreate reads identity values from the
 * launching intent, builds the page URL, and creates AppInfoStore before any page can load. Slot
 * state that must outlive the activity is kept in AppInfoStore: section appInfoOne for slot 0 and
 * appInfoTwo for slot 1. On every resume, checkNeedAwardPoint reads those sections and, once a
 * recorded package is installed and enough time has passed, calls reportInstallAward.
 */
package com.miverix;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.miverix.prefs.AppInfoStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfView extends Activity {
	private WebView webView = null;
	String url = null;
	final Handler handler = new Handler();
	ProgressDialog progressDialog = null;
	
	int pendingIndex = 0;
	
	/**
	 * Holds exactly two download slots; startDownload, recordApkInfo and saveTaskState all index
	 * this array with 0 or 1.
	 */
	DownloadTask[] downloadTasks = {new DownloadTask("", 1710), new DownloadTask("", 1711)};
	
	private AppInfoStore appInfoStore = null;

	final String logTag = "OffersView";

    // 积分墙加载url的基本地址
    private String baseUrl = "http://mysdk.offerwall.example/index.php?";
    // 装载参数的字串地址
    private String urlParams = "";
    
    /**
     * appId, udid, macId and pkgName come from the intent extras in readExtras and are sent
     * unchanged with every award request; pkgName here is the host's package name, not a
     * downloaded app's.
     */
    private String appId = "";
    private String udid = "";
    private String macId = "";
    private String pkgName = "";
    
    /**
     * 解析文件名
     * */
    private String extractFileName(String url, String extens) {
    	// Expects extens to occur in url: the end index points just past the extension, and the
    	// start is the character after the last slash before it; e.g. "/files/game.apk?id=7&"
    	// yields "game.apk".
    	int filenameIndex = url.indexOf(extens, 0) + extens.length();
    	int startIndex = url.lastIndexOf("/", filenameIndex)+1;
    	return url.substring(startIndex, filenameIndex);
    }
    
	// 请求领取积分
	private void requestAwardPoints(int flashFlag) {
		
		// The flag maps 1 to appInfoOne and any other value to appInfoTwo, unlike setInUsing and
		// saveTaskState, which map task index 0 to appInfoOne.
		String op = flashFlag==1?"appInfoOne":"appInfoTwo";
	
        List<com.a.a.b.a_2> params = new ArrayList<com.a.a.b.a_2>();
        params.add(new com.a.a.b.a_2("app_id", appId));
        params.add(new com.a.a.b.a_2("udid", udid));
        params.add(new com.a.a.b.a_2("mac_id", macId));
        params.add(new com.a.a.b.a_2("package_name", pkgName));
        // app_displayid is read from the persisted slot section, so saveTaskState must already
        // have stored appAdId for this slot.
        params.add(new com.a.a.b.a_2("app_displayid", appInfoStore.getString(op, "appAdId")));
        com.a.a.a_2 req=new com.a.a.a_2(null,"http://dev.offerwall.example/index.php/api/checkGGinfoByUserAndroid",params, 
        		new CheckInfoCallback(this, flashFlag));      
        com.a.a.c.a().a(req);
	}
	
	void showDownloadProgress(int progressValue,String id, int notificationId) {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager notificationManager = (NotificationManager) getSystemService(ns);

		// The same notificationId is passed on every call, so each call replaces the previous
		// progress notification instead of adding one.
		Notification notification = new Notification(android.R.drawable.stat_sys_download, null, System.currentTimeMillis());
		notification.iconLevel = progressValue;

		Context context = getApplicationContext();
		String expandedText = "进度: " + progressValue + "%";

		Intent notificationIntent = new Intent();
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		notification.iconLevel = progressValue;
		// The notification is ongoing, so it stays until cancelled; a call with progressValue at
		// 100 or more posts it and then removes it at once.
		notification.flags |= Notification.FLAG_ONGOING_EVENT|Notification.FLAG_AUTO_CANCEL;

		notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(expandedText).setContentText(id).setContentIntent(contentIntent).build();

		notificationManager.notify(notificationId, notification);
		
		if(progressValue >= 100)
		{
			notificationManager.cancel(notificationId);
		}
	}

	// 设置或清除下载任务的使用标识
	void setInUsing(int taskIndex, boolean inUsing) {
		// Marking a slot in use only sets the flag, but releasing it clears the whole section,
		// dropping the stored ad id, path, package, version, point and install time.
		String op = (taskIndex==0)?"appInfoOne":"appInfoTwo";
		if(appInfoStore != null)
		{
				if(inUsing)
					appInfoStore.putBoolean(op, "inUsing", inUsing);
				else
					appInfoStore.clear(op);
		}
	}
	
	//记录下载任务的包名和版本号
	void recordApkInfo(Context context, String apkFilePath, int taskIndex) {
		String versionName = null;
		// This local pkgName shadows the field of the same name; only the downloaded APK's package
		// is written to the slot.
		String pkgName = null;
		// If the archive cannot be parsed, info is null and both values stay null, so the slot
		// records a null package and version.
		PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
		if (info != null) {
			ApplicationInfo appInfo = info.applicationInfo;
			versionName = info.versionName;
			pkgName = appInfo.packageName;
		}
		
		downloadTasks[taskIndex].setPackageInfo(pkgName, versionName);
	}
	
	/**
	 * 读取传递过来的数据（bundle）*/
	private void readExtras(Bundle bundle) {
        if (bundle != null) {
        	urlParams = bundle.getString("URL_PARAMS"); 
        	appId = bundle.getString("EXT_APPID"); 
        	udid = bundle.getString("EXT_UDID"); 
        	macId = bundle.getString("EXT_MACID"); 
        	pkgName = bundle.getString("EXT_PKGNAME"); 
        	LogUtil.d(logTag,"urlParams: ["+urlParams+"]");
        } else {        	
        	LogUtil.e(logTag, " offers meta data initialization fail.");
        }
    }
	
	/**
	 * NEW_TASK is set because context may be a non-activity context; the package-archive MIME type
	 * opens the APK with the system installer.
	 */
	void installApk(File file, Context context) {
		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
	
	/**
	 * 开始下载
	 * param url 下载的需要地址
	 * */
	void startDownload(String url) {

		String savePath = null;
	    String sdcardState = Environment.getExternalStorageState();
	    // Files go under offersfile on external storage when it is mounted, otherwise under the
	    // app's private files directory; mkdirs creates the folder on first use.
	    if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
	      savePath = Environment.getExternalStorageDirectory().getPath()+"/offersfile";
	    } else {
	      savePath = getFilesDir().getPath()+"/offersfile";
	    }
	    
	    File saveFilePath = new File(savePath);
	    if(!saveFilePath.exists()) {
	    	saveFilePath.mkdirs();
	    }
	    
	    String fileName = extractFileName(url,".apk");
	    // id and point are pulled from the download URL's query, so the URL must carry both, each
	    // followed by an ampersand.
	    String adId = extractParam(url,"id=");
	    String point = extractParam(url,"point=");
	    
	    savePath = savePath+"/"+fileName;

		int taskIndex = 0;
	    
	    String logPrefix = "jjjjjjjjjjjjjjjjjjj"+fileName+"huhuhu"+downloadTasks[0].fileName+"sssssssssss"+downloadTasks[1].fileName;
	    LogUtil.e(logTag,logPrefix);
	    // Slot 0 is taken only if the file differs from slot 1's file, slot 0 is not running, and
	    // its persisted section is not in use, which keeps one file from filling both slots.
	    // Example: slot 0 is running game.apk and game.apk is requested again; slot 0 fails on
	    // running, slot 1 fails on the name match, so the toast is shown.
	    if(!fileName.equals(downloadTasks[1].fileName) && !downloadTasks[0].isRunning() && !appInfoStore.getBoolean("appInfoOne","inUsing")) {
	    	downloadTasks[0].fileName = fileName;
	    	downloadTasks[0].filePath = savePath;
	    	downloadTasks[0].adId = adId;
	    	downloadTasks[0].point = point;
	    	downloadTasks[0].setRunning(true);
	    	taskIndex = 0;
	    } else if(!fileName.equals(downloadTasks[0].fileName) && !downloadTasks[1].isRunning() && !appInfoStore.getBoolean("appInfoTwo","inUsing")) {
	    	downloadTasks[1].fileName = fileName;
	    	downloadTasks[1].filePath = savePath;
	    	downloadTasks[1].adId = adId;
	    	downloadTasks[1].point = point;
	    	downloadTasks[1].setRunning(true);
	    	taskIndex = 1;
	    } else {
	    	Toast.makeText(getApplicationContext(), "当前下载任务过多，请稍后下载！", Toast.LENGTH_LONG).show();
	    	LogUtil.e(logTag,"downloading task more than two, please waiting!");
			return;
	    }
	    
	    // taskIndex is handed to DownloadCallback so later steps can address the same slot.
	    new a.a.a.a_2().a(url, savePath, true, new DownloadCallback(this, taskIndex));
	}
	
	// 按传递参数名获得参数值
	final String extractParam(String fullurl, String params) {
		// Returns the text between the first match of params and the next ampersand; for
		// "a.apk?id=7&point=20&" and "id=" it yields "7".
		int startIndex = fullurl.indexOf(params, 0)+params.length();
		int lastIndex = fullurl.indexOf("&", startIndex);
		return fullurl.substring(startIndex, lastIndex);
	}
	
	// 下载成功安装完成后， 请求领取积分
	final void reportInstallAward(int flashFlag) {

		// The flag is 1 for the appInfoOne section and 2 for appInfoTwo, matching the calls in
		// checkNeedAwardPoint.
		String op = flashFlag==1?"appInfoOne":"appInfoTwo";
		
        List<com.a.a.b.a_2> params = new ArrayList<com.a.a.b.a_2>();
        params.add(new com.a.a.b.a_2("app_id", appId));
        params.add(new com.a.a.b.a_2("udid", udid));
        params.add(new com.a.a.b.a_2("mac_id", macId));
        params.add(new com.a.a.b.a_2("package_name", pkgName));
        params.add(new com.a.a.b.a_2("app_displayid", appInfoStore.getString(op, "appAdId")));
        params.add(new com.a.a.b.a_2("app_pkgname", appInfoStore.getString(op, "appPkgName")));
        params.add(new com.a.a.b.a_2("app_version", appInfoStore.getString(op, "appVersion")));
        // All four app values come from the slot section written by saveTaskState, not from the
        // in-memory DownloadTask.
        params.add(new com.a.a.b.a_2("spend_point", appInfoStore.getString(op, "appAdPoint")));

        LogUtil.d(logTag,"connectServerInstallSucessAwardPoint app_pkgname is "+appInfoStore.getString(op, "appPkgName")
        		+"app_version is " +appInfoStore.getString(op, "appVersion")
        		+"spend_point --" +appInfoStore.getString(op, "appAdPoint")
        		+"app_displayid" +appInfoStore.getString(op, "appAdId")
        		+ "------------");
        com.a.a.a_2 req=new com.a.a.a_2(null,"http://dev.offerwall.example/index.php/api/finishAppAndroid",params,
        		new FinishAwardCallback(this, flashFlag));      
        com.a.a.c.a().a(req);
	}

	// 保存下载任务的状态参数
	final void saveTaskState(int taskIndex) {
		// Snapshots the in-memory slot into its persisted section so checkNeedAwardPoint can act
		// after the activity is recreated.
		String op = (taskIndex==0)?"appInfoOne":"appInfoTwo";
		if(appInfoStore != null)
		{
			appInfoStore.putString(op, "appAdId", downloadTasks[taskIndex].adId);
			appInfoStore.putString(op, "appName",  downloadTasks[taskIndex].fileName);
			appInfoStore.putString(op, "appPath", downloadTasks[taskIndex].filePath);
			appInfoStore.putString(op, "appVersion", downloadTasks[taskIndex].version);
			appInfoStore.putString(op, "appPkgName", downloadTasks[taskIndex].pkgName);
			appInfoStore.putString(op, "appAdPoint", downloadTasks[taskIndex].point);
			appInfoStore.putLong(op,"gotoInstallTime", downloadTasks[taskIndex].gotoInstallTime);
		}
	}
	
	// 检测是否有应用安装成功，从而发送领取奖励请求
	public boolean checkNeedAwardPoint() {
		// Returns false only when an in-use slot's package is installed but its try-out time has
		// not yet passed; onResume shows a toast in that case.
		boolean returnBoolean = true;
		
		if(appInfoStore!=null){			
			
			// Slot two is examined only when slot one is not in use, so at most one award is
			// handled per call.
			if(appInfoStore.getBoolean("appInfoOne", "inUsing"))
			{
				if(isPackageInstalled(this,appInfoStore.getString("appInfoOne", "appPkgName")))
				{
					long nowTime = System.currentTimeMillis();
					long downloadGotoInstallTime = appInfoStore.getLong("appInfoOne","gotoInstallTime");
					// The award needs a recorded install time and at least 60000 ms since it; e.g.
					// recorded at 1000 and now 50000 gives 49000, so the method returns false.
					if(downloadGotoInstallTime>0 && nowTime-downloadGotoInstallTime >= 60000L){
						//如果安装第一次成功,发送请求给服务器
						reportInstallAward(1);
						LogUtil.d(logTag,"in checkNeedAwardPoint xml is one =============");
					}
					else                                                                            
						returnBoolean = false;
				}
				else{
					LogUtil.d(logTag,"in checkNeedAwardPoint xml is one =======---but no appfind======");
					// The recorded package is not installed, so the slot is released and its
					// section cleared.
					setInUsing(0, false);
				}
			}
			
			else if(appInfoStore.getBoolean("appInfoTwo", "inUsing"))
			{
				if(isPackageInstalled(this,appInfoStore.getString("appInfoTwo", "appPkgName")))
				{
					long nowTime = System.currentTimeMillis();
					long downloadGotoInstallTime = appInfoStore.getLong("appInfoTwo","gotoInstallTime");
					if(downloadGotoInstallTime>0  && nowTime-downloadGotoInstallTime >= 60000L){
						//如果安装第一次成功,发送请求给服务器
						reportInstallAward(2);	
						LogUtil.d(logTag,"in checkNeedAwardPoint xml is two =============");
					}
					else                                                                            
						returnBoolean = false;
				}
				else{
					LogUtil.d(logTag,"in checkNeedAwardPoint xml is two =====---but no appfind========");
					setInUsing(1, false);
				}
			}
		}
			
			return returnBoolean;
	}
	
	// 安装包名检测
	public boolean isPackageInstalled(Context context, String packageName) {
	    boolean mInstalled = false; 
		try 
	    { 
	    	// A null or empty name counts as not installed; otherwise a NameNotFoundException from
	    	// getApplicationInfo means absent.
	    	if(packageName!=null && !"".equals(packageName))
	    	{
		        PackageManager pm = context.getPackageManager(); 
		        pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES); 
		        mInstalled = true; 
	    	}
	    } 
	    catch(PackageManager.NameNotFoundException ex) 
	    { 
	        mInstalled = false; 
	    } 
	    return mInstalled; 
	} 
	
	
    // 初始化积分墙的view界面，并加载url
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        // Extras are read first because the page URL is built from urlParams.
        readExtras(getIntent().getExtras());
        LogUtil.d(logTag,"========================");

        url =  baseUrl + urlParams;
        // 特殊字符编码
        url = url.replaceAll(" ", "%20");
        
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
		webView = new WebView(this);
		setContentView(webView);
		progressDialog = ProgressDialog.show(OfView.this, "正在加载","请等待...");

		WebSettings settings = webView.getSettings();
		// 开启Javascript交互功能
		settings.setJavaScriptEnabled(true);
		// 设置url加载新页面不调取系统默认浏览器
		webView.setWebViewClient(new OffersWebViewClient(this));
        
		webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // 初始化shareprefrence工具类
        appInfoStore = new AppInfoStore(this);

        LogUtil.d(logTag,"load web url: " + System.currentTimeMillis());
        webView.setDownloadListener(new DownloadListenerImpl(this));
        webView.loadUrl(url);
    }

    // 监听返回键退出界面事件，让webview能够自动后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean didit = false;
        // Back moves through the WebView's history first and only leaves the activity when there
        // is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            didit = true;
        } else {
            didit = super.onKeyDown(keyCode, event);
        }
        return didit;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The award check runs on every return to the foreground, for example after the user comes
        // back from the installer.
        if(!checkNeedAwardPoint()) {
        	Toast.makeText(getApplicationContext(), "新下载应用需试用 1 分钟，才能获得积分！", Toast.LENGTH_LONG).show();
        }
        
        if (url != null && webView != null) {
        	// Reloads the offer page each time the activity resumes, including right after
        	// onCreate.
        	webView.loadUrl(url);
        }
    }
}
