/*
 * Keeps the signed-in user's state in static fields and mirrors it to preferences through
 * PrefsUtils. init must run first: it stores the application context that every preference read
 * and write uses, creates a fresh UserInfo and loads saved values into memory. Setters update
 * their field and write the same key at once, so the values survive a restart. Getters for id,
 * flag and login status fall back to "0" while the field is still null. isLoggedIn and computeSign
 * derive the login state and the request sign from these fields.
 */
package com.hw.cbread.lib;

import android.content.Context;

import com.hw.cbread.lib.entity.UserInfo;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.PrefsUtils;

/**
 * 用来存放用来的基本信息
 */
public class UserSession {

    private static UserInfo userInfo;
    private static String userSignKey ;
    private static String userFlag  ;//登录关键字段之一
    private static String userId ;
    private static String loginStatus ;
    private static String userStep;
    private static boolean wifi;
    public static Context appContext;

    public static void init(Context appContext) {
        // Holding the application context instead of the one passed in keeps a short-lived
        // activity from being retained by this static field.
        UserSession.appContext = appContext.getApplicationContext();
        userInfo=new UserInfo();
        loadPrefs();
    }

    /**
     * Fills the static fields from preferences. The defaults here ("0" for id, flag and login
     * status, empty text for the rest, 0 money, false identity) are what a device with nothing
     * saved gets.
     */
    private static void loadPrefs(){
        userId=PrefsUtils.getStringOrDefault(appContext, "userId", "0");
        userSignKey= PrefsUtils.getStringOrDefault(appContext,"userSignKey","");
        userFlag=PrefsUtils.getStringOrDefault(appContext,"userFlag","0");
        loginStatus=PrefsUtils.getStringOrDefault(appContext,"loginstatus","0");
        userInfo.setUser_name(PrefsUtils.getStringOrDefault(appContext,"username",""));
        userInfo.setVip_type(PrefsUtils.getStringOrDefault(appContext,"userviptype",""));
        userInfo.setVip_time(PrefsUtils.getStringOrDefault(appContext,"userviptime",""));
        userInfo.setMobile(PrefsUtils.getStringOrDefault(appContext,"usermobile",""));
        userInfo.setMoney(PrefsUtils.getIntOrDefault(appContext,"usermoney",0));
        userInfo.setUser_image(PrefsUtils.getStringOrDefault(appContext,"userportrait",""));
        userInfo.setZhuozhe(PrefsUtils.getBooleanOrDefault(appContext,"useridentity",false));
        userInfo.setAuthor_name(PrefsUtils.getStringOrDefault(appContext,"authorname",""));
        userInfo.setNews_dis_read(PrefsUtils.getStringOrDefault(appContext,"news_count","0"));
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void saveUserInfo(UserInfo info) {
        // Replaces the in-memory object with the caller's instance, then writes its profile fields
        // under the same keys loadPrefs reads them from.
        userInfo=info;
        PrefsUtils.putString(appContext,"userviptype",info.getVip_type());
        PrefsUtils.putString(appContext,"userviptime",info.getVip_time());
        PrefsUtils.putString(appContext,"username",info.getUser_name());
        PrefsUtils.putString(appContext,"usermobile",info.getMobile());
        PrefsUtils.putInt(appContext,"usermoney",info.getMoney());
        PrefsUtils.putString(appContext, "userportrait", info.getUser_image());
        PrefsUtils.putBoolean(appContext,"useridentity", info.isZhuozhe());
        PrefsUtils.putString(appContext, "news_count", info.getNews_dis_read());
    }

    public static UserInfo getUserInfo() {
        // Guards calls made before init, which would otherwise return null.
        if(userInfo==null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }


    public static String getUserId() {
        if(userId==null){
            userId="0";
        }
        return userId;
    }

    public static void setUserId(String strUserId) {
        userId = strUserId;
        PrefsUtils.putString(appContext, "userId", userId);
    }

    public static String getLoginStatus() {
        if(loginStatus==null){
            loginStatus="0";
        }
        return loginStatus;
    }

    public static void setLoginStatus(String StruserStatus) {
        loginStatus = StruserStatus;
        PrefsUtils.putString(appContext, "loginstatus", loginStatus);
    }

    public static String getUserSignKey() {
        return userSignKey;
    }

    public static void setUserSignKey(String strUserSignKey) {
        userSignKey = strUserSignKey;
        PrefsUtils.putString(appContext, "userSignKey", userSignKey);
    }


    public static String computeSign() {
        // Appends the sign key to the user id and encodes the joined text; for example, id "42"
        // and key "ab" encode "42ab". It reads the fields directly, so it reflects the last setter
        // call or loadPrefs.
        return KeyboardUtils.encode(userId + userSignKey);
    }

    public static String getUserFlag() {
        if(userFlag==null){
            userFlag="0";
        }
        return userFlag;
    }

    public static void setUserFlag(String userFlagString) {
        userFlag = userFlagString;
        PrefsUtils.putString(appContext, "userFlag", userFlag);
    }

    public static void addMoney(int money,boolean isadd){
        // Changes the balance in memory only, so the stored usermoney keeps its old value until
        // saveUserInfo runs. With a balance of 10, addMoney(3, false) leaves 7, and nothing stops
        // the balance going below zero. It needs init first, because it reads the field without
        // the null guard in getUserInfo.
        if(isadd){
            userInfo.setMoney(userInfo.getMoney() + money);
        }
        else{
            userInfo.setMoney(userInfo.getMoney() - money);
        }
    }

    /**
     * Login is decided by userFlag alone; "0", also the flag when none is stored, means logged
     * out.
     */
    public static boolean isLoggedIn() {
        return !getUserFlag().equals("0");
    }

    public static String getUserStep() {
        // Reads preferences on every call instead of the cached userStep field, so the result
        // matches what setUserStep last stored.
        String step = PrefsUtils.getString(appContext, "userstep");
        // 未保存时默认为 "1"
        if (step == null) {
            step="1";
        }
        return step;
    }

    public static void setUserStep(String user_step) {
        userStep = user_step;
        PrefsUtils.putString(appContext, "userstep", user_step);
    }

    public static boolean hasFinishedStep(){
        // Any stored step other than "1" counts as finished, for example "2" or "0". With nothing
        // stored, the default "1" gives false.
        return !"1".equals(getUserStep());
    }

    /**
     * A user who has not finished the first steps yet (step "1").
     */
    public static boolean isNewUser() {
        return !hasFinishedStep();
    }

    public static void setWifi(boolean isWifi){
        wifi=isWifi;
    }
}
