/*
 * Keeps the fields of one UserApplyData record both in memory and in preferences, each under its
 * own string key through PrefsUtils. init must run before load or save, because it stores the
 * context those steps use. It then fills a new record from the saved keys. save replaces the
 * in-memory record and writes every field back. getUserApplyData hands out whichever record is
 * current.
 */
package com.hw.cbread.creation.utils;

import android.content.Context;

import com.hw.cbread.creation.entity.UserApplyData;
import com.hw.cbread.lib.utils.PrefsUtils;

/**
 * 签约申请信息缓存类
 */

public class UserApplyCache{
    /**
     * This holds the application context rather than the caller's context, so keeping it in a
     * static field does not hold on to an activity.
     */
    public static Context appContext;

    private static UserApplyData userApplyData;

    public static void init(Context context){
        appContext = context.getApplicationContext();
        userApplyData = new UserApplyData();
        loadData();
    }

    /**
     * The key strings here must match those written in save, field for field. A key that was never
     * saved yields the default passed in.
     */
    private static void loadData(){
        userApplyData.setReal_name(PrefsUtils.getStringOrDefault(appContext,"real_name",""));
        userApplyData.setGender(PrefsUtils.getStringOrDefault(appContext,"gender",""));
        userApplyData.setId_card(PrefsUtils.getStringOrDefault(appContext,"id_card",""));
        userApplyData.setImage_url1(PrefsUtils.getStringOrDefault(appContext,"image_url1",""));
        userApplyData.setImage_url2(PrefsUtils.getStringOrDefault(appContext,"image_url2",""));
        userApplyData.setQq_number(PrefsUtils.getStringOrDefault(appContext,"qq_number",""));
        userApplyData.setMobile(PrefsUtils.getStringOrDefault(appContext,"mobile",""));
        userApplyData.setEmail(PrefsUtils.getStringOrDefault(appContext,"email",""));
        userApplyData.setBank_name(PrefsUtils.getStringOrDefault(appContext,"bank_name",""));
        userApplyData.setBank_account(PrefsUtils.getStringOrDefault(appContext,"bank_account",""));
        userApplyData.setBank_city(PrefsUtils.getStringOrDefault(appContext,"bank_city",""));
        userApplyData.setBank_address(PrefsUtils.getStringOrDefault(appContext,"bank_address",""));
        userApplyData.setContact_address(PrefsUtils.getStringOrDefault(appContext,"contact_address",""));
        userApplyData.setContact_zipcode(PrefsUtils.getStringOrDefault(appContext,"contact_zipcode",""));
        userApplyData.setEmergency_name(PrefsUtils.getStringOrDefault(appContext,"emergency_name",""));
        userApplyData.setEmergency_call(PrefsUtils.getStringOrDefault(appContext,"emergency_call",""));
        userApplyData.setEmergency_kinship(PrefsUtils.getStringOrDefault(appContext,"emergency_kinship",""));
    }

    public static void save(UserApplyData data){
        // The passed object itself becomes the cached record. Later changes to it show through
        // getUserApplyData, but they reach preferences only on the next save.
        userApplyData = data;
        PrefsUtils.putString(appContext,"real_name",data.getReal_name());
        PrefsUtils.putString(appContext,"gender",data.getGender());
        PrefsUtils.putString(appContext,"id_card",data.getId_card());
        PrefsUtils.putString(appContext,"image_url1",data.getImage_url1());
        PrefsUtils.putString(appContext,"image_url2",data.getImage_url2());
        PrefsUtils.putString(appContext,"qq_number",data.getQq_number());
        PrefsUtils.putString(appContext,"mobile",data.getMobile());
        PrefsUtils.putString(appContext,"email",data.getEmail());
        PrefsUtils.putString(appContext,"bank_name",data.getBank_name());
        PrefsUtils.putString(appContext,"bank_account",data.getBank_account());
        PrefsUtils.putString(appContext,"bank_city",data.getBank_city());
        PrefsUtils.putString(appContext,"bank_address",data.getBank_address());
        PrefsUtils.putString(appContext,"contact_address",data.getContact_address());
        PrefsUtils.putString(appContext,"contact_zipcode",data.getContact_zipcode());
        PrefsUtils.putString(appContext,"emergency_name",data.getEmergency_name());
        PrefsUtils.putString(appContext,"emergency_call",data.getEmergency_call());
        PrefsUtils.putString(appContext,"emergency_kinship",data.getEmergency_kinship());
    }

    public static UserApplyData getUserApplyData(){
        // Without init this returns a blank record that was never read from preferences. Either
        // way the result is never null.
        if(userApplyData==null){
            userApplyData = new UserApplyData();
        }
        return userApplyData;
    }
}
