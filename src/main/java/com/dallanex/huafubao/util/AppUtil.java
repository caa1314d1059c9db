package com.dallanex.huafubao.util;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallanex.huafubao.net.NetSyncHelper;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {              // Utils

    public static String smsSendAction = "SMS_SEND_ACTION";
    public static String smsDeliveredAction = "SMS_DELIVERED_ACTION";

    private static boolean nativeLoaded = false;

    static {
        // Loaded once when the class is first used; if the native library is absent, every first
        // touch of AppUtil fails, not only getNString.
        System.loadLibrary("hfswpay");
    }

    /**
     * The method is used to 获取id资源.
     */
    public static int getIdResource(Context context, String name) {
        return getResourceId(context, name, "id");
    }

    /**
     * The method is used to 获取layout资源.
     */
    public static int getLayoutResource(Context context, String name) {
        return getResourceId(context, name, "layout");
    }

    /**
     * The method is used to 获取资源id.
     *
     * @param type    eg: layout/menu/drawable...
     * @return according to name and type, 0 if not found
     */
    private static int getResourceId(Context context, String name, String type) {
        PackageManager pManager = context.getPackageManager();
        Resources resources = null;
        int id = 0;
        try {
            resources = pManager.getResourcesForApplication(context.getPackageName());
            id = resources.getIdentifier(name, type, context.getPackageName());
        } catch (PackageManager.NameNotFoundException e1) {
            // 找不到时返回0
        }
        // Returns 0 when the package or resource is not found; 0 is never a valid resource id, so
        // callers must check for it.
        return id;
    }

    /**
     * The method is used to 获取关键里的高亮数据.
     */
    public static SpannableStringBuilder highlightText(String text, String highStr) {
        SpannableStringBuilder spanStr = null;
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(highStr)) {
            int highIndex = text.indexOf(highStr);
            int highLenth = highStr.length();

            spanStr = new SpannableStringBuilder(text);
            // If highStr does not occur, indexOf gives -1 and setSpan is called with a negative
            // start, which throws.
            spanStr.setSpan(new ForegroundColorSpan(Color.RED), highIndex, highIndex + highLenth,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanStr;
    }

    public static String getDeviceId2(Context context) {
        TelephonyManager tm = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        // Needs the phone-state permission; the result is normalised so callers never see null.
        String deviceId2 = tm.getDeviceId();
        if (TextUtils.isEmpty(deviceId2)) deviceId2 = "";
        return deviceId2;
    }

    public static String orEmpty(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public static String getJsonString(JSONObject json, String key) {
        String value = "";
        try {
            // getString throws for a missing key and for a JSON null, so both turn into "" here,
            // the same as a null object.
            value = json == null ? "" : json.getString(key);
        } catch (JSONException e) {
            value = "";
        }
        return value;
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null) dialog.dismiss();
    }

    public static void sendSms(Context context, String tel, String content) {
        // tel is appended to a fixed prefix, so smsTo is never empty and the check below always
        // passes.
        String smsTo = "1065800810181" + tel,
                smsContent = content;
        if (!TextUtils.isEmpty(smsTo)) {
            //发送短信内容，流程启动参数
            StringBuilder smsString = new StringBuilder();
            smsString.append("smsTo=").append(smsTo).append(":")
                    .append("smsContent=").append(smsContent);
            SmsManager smsManager = SmsManager.getDefault();
            Intent smsSentIntent = new Intent(smsSendAction); //发送成功
            Intent smsDeliveredIntent = new Intent(smsDeliveredAction);//成功发送至接收标志
            // Both PendingIntents use the current time cut to an int as the request code;
            // FLAG_UPDATE_CURRENT replaces the extras of any earlier intent with the same code.
            PendingIntent sentPI = PendingIntent.getBroadcast(
                    context.getApplicationContext(),
                    (int) System.currentTimeMillis(), smsSentIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent deliverPI = PendingIntent.getBroadcast(
                    context.getApplicationContext(),
                    (int) System.currentTimeMillis(), smsDeliveredIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                // Long content is split into parts and each part is sent with the same sent and
                // delivered intents, so a receiver may see one broadcast per part.
                List<String> divideContents = smsManager
                        .divideMessage(smsContent);
                for (String text : divideContents) {
                    smsManager.sendTextMessage(smsTo, null, text, sentPI,
                            deliverPI);
                }
            } catch (Exception e) {
                new StringBuilder().append(
                        "sendSMSNoReceipt 短信权限被拒绝：").append(e.getMessage());
                // Rethrows after building a message that is never used, so a missing SMS
                // permission still reaches the caller.
                throw e;
            }
        }
    }

    //配置文本控件数据，如果为空则隐藏该控件，配置Visibility为gone
    public static void setTextOrHide(TextView tv, String text) {
        if (tv != null) {
            if (TextUtils.isEmpty(text)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(text);
            }
        }
    }

    public static boolean isMapEmpty(Map map) {
        return null == map || 0 == map.size();
    }

    public static String getSubscriberId2(Context context) {
        TelephonyManager tm = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        String subscriberId2 = tm.getSubscriberId();
        if (TextUtils.isEmpty(subscriberId2)) subscriberId2 = "";
        return subscriberId2;
    }

    /**
     * Takes an amount in fen and returns yuan without a trailing ".0". For example, "150" becomes
     * "1.50", then 1.5, then "1.5"; "100" becomes "1.0", then "1".
     */
    public static String formatAmount(String amount) {
        double result = 0.00;
        String origin = "";
        String com;
        if (TextUtils.isEmpty(amount)) {
            com = "";
        } else {
            origin = getAmountLimit(amount);
            result = Double.parseDouble(origin);
            // Double's toString never yields ".00", so only the ".0" branch can strip digits.
            com = result + "";
            if (com.endsWith(".0")) {
                com = com.substring(0, com.length() - 2);
            } else if (com.endsWith(".00")) {
                com = com.substring(0, com.length() - 3);
            }
        }
        return com;
    }

    /**
     * 将以分为单位的金额转为带两位小数的字符串，不足位时前补零
     */
    private static String getAmountLimit(String value) {
        if (value == null || "".equals(value)) {
            return value = "";
        } else {
            long val = 0;
            boolean isNegative = false; // 是否是负数
            if (value.charAt(0) == '+') {
                val = Long.parseLong(value.substring(1));
            } else {
                val = Long.parseLong(value);
            }

            if (val < 0) {
                isNegative = true;
                // Math.abs of Long.MIN_VALUE stays negative, so that one value is not handled.
                val = Math.abs(val);
            }
            value = Long.toString(val);
            // Pads to at least three digits before the point is inserted. For example, "5" becomes
            // "0.05", "-42" becomes "-0.42", and "12345" becomes "123.45".
            if (value.length() == 1) {
                if (isNegative) {
                    value = "-0.0" + value;
                } else {
                    value = "0.0" + value;
                }

            } else if (value.length() == 2) {
                if (isNegative) {
                    value = "-0." + value;
                } else {
                    value = "0." + value;
                }
            } else {
                String beforeStr = value.substring(0, value.length() - 2);
                String afterStr = value.substring(value.length() - 2);
                if (isNegative) {
                    value = "-" + beforeStr + "." + afterStr;
                } else {
                    value = beforeStr + "." + afterStr;
                }
            }
        }
        return value;
    }

    public static String getSimSerial(Context context) {
        TelephonyManager telMgr = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        String simSerial = telMgr.getSimSerialNumber();
        if (TextUtils.isEmpty(simSerial)) simSerial = "";
        return simSerial;
    }

    /**
     * 网络可用的话则调用 NetSyncHelper.sync
     */
    public static void requestIfConnected(Context context, String type) {
        ConnectivityManager connectMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
        boolean result = false;
        if (networkInfo != null){
            result = networkInfo.isAvailable();
        }
        if (result){
            NetSyncHelper.sync(context, type);
        }
    }

    public static void showToast(Context context, String hint) {
        Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
    }

    /**
     * An instance method bound to the native library loaded above, so it needs an AppUtil object.
     */
    public native String getNString(String encryptStr);
}
