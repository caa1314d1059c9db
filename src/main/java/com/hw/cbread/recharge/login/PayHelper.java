/*
 * Runs an in-app purchase through the HMS pay API. The constructor connects a HuaweiApiClient, and
 * connection problems are either resolved through a system dialog or shown as a toast. startPay or
 * requestPay asks the app server for a signed order, turns it into a PayReq and starts the pay UI
 * through PayResultCallback. The host Activity must forward onActivityResult, where request code
 * 1001 finishes connection fixes and 4001 reads the pay result. There the signature is checked
 * against a built-in public key before the success listener gets the stored amount.
 */
package com.hw.cbread.recharge.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.internal.LinkedTreeMap;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.api.pay.PayResult;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.recharge.api.RechargeApi;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 华为支付
 */

public class PayHelper implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {

    /**
     * Must be an Activity: it is cast to Activity to show the connection-fix dialog and to launch
     * the pay screen.
     */
    private Context context;
    /**
     * May be null; onActivityResult checks it before notifying.
     */
    private PaySuccessListener callback;
    private HuaweiApiClient apiClient;
    /**
     * Amount of the current order, set by startPay (or by requestPay when a channel is given) and
     * handed to the listener after a verified payment.
     */
    private String money;
    /**
     * Holds 4001, but the same literal is also written out where the pay screen starts and where
     * onActivityResult matches it, so any change must be made in all three places.
     */
    private final int payRequestCode;

    public interface PaySuccessListener {
        void onPaySuccess(String money);
    }

    /**
     * Connects right away, but paying only works once onConnected has fired, because requestPay
     * refuses to run while the client is not connected.
     */
    public PayHelper(Context activity, PaySuccessListener handler) {
        payRequestCode = 4001;
        callback = handler;
        context = activity;

        apiClient = new HuaweiApiClient.Builder(activity).addApi(HuaweiPay.PAY_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        apiClient.connect();
    }

    @Override
    public void onConnected() {
        Log.d("HW_HMS_PAY", "onConnected: HuaweiApiClient 连接成功");
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects straight away so that a later requestPay finds the client connected again.
        Log.d("HW_HMS_PAY", "HuaweiApiClient 连接断开");
        // 异常断开，需要进行重连
        apiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult arg0) {
        Log.d("HW_HMS_PAY", "HuaweiApiClient连接失败，错误码：" + arg0.getErrorCode());
        // Resolvable errors open a fix-up screen whose result comes back to onActivityResult under
        // request code 1001. Any other error only shows its code to the user.
        if (HuaweiApiAvailability.getInstance().isUserResolvableError(arg0.getErrorCode())) {
            HuaweiApiAvailability.getInstance().resolveError((Activity) context, arg0.getErrorCode(), 1001);
        } else {
            Toast.makeText(context, "HuaweiApiClient连接失败，错误码：" + arg0.getErrorCode(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 断开服务链接
     */
    public void disconnect() {
        // Intended for the host's teardown; after this requestPay shows the not-connected toast
        // until a new connection is made.
        apiClient.disconnect();
    }

    /**
     * 请求支付，支付渠道为空时使用 "0"
     */
    public void requestPay(String pay_channel, final String money, String cjId) {
        // Nothing is queued while disconnected: the user sees a retry message and the call ends.
        if (!apiClient.isConnected()) {
            Toast.makeText(context, "华为支付服务连接失败，请稍后重试...", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "正在发起充值请求，请稍等...", Toast.LENGTH_SHORT).show();
            RechargeApi pay = ApiFactory.create(RechargeApi.class);
            Call<HttpResult<Object>> call;
            // A null channel is sent to the server as "0". In this branch money is not stored,
            // because startPay has already stored it.
            if (pay_channel == null) {
                call = pay.huaweiPay(UserSession.getUserId(), UserSession.computeSign(), "0", money, cjId);
            } else {
                this.money = money;
                call = pay.huaweiPay(UserSession.getUserId(), UserSession.computeSign(), pay_channel, money, cjId);
            }
            //请求支付签名
            call.enqueue(new Callback<HttpResult<Object>>() {
                @Override
                public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                    HttpResult<Object> result = response.body();
                    // A null body (for example on an HTTP error) and a false flag both end with
                    // the same toast, and no payment is started.
                    if (result != null && result.isFlag()) {
                        PayReq payReq = new PayReq();
                        // Gson gives untyped JSON objects as LinkedTreeMap. The order fields sit
                        // under "parameter", while "sign" is at the top level of the content. A
                        // missing "parameter" object ends in a NullPointerException inside this
                        // callback.
                        LinkedTreeMap map = (LinkedTreeMap) result.getContent();
                        LinkedTreeMap param = (LinkedTreeMap) map.get("parameter");
                        payReq.productName = (String) param.get("productName");
                        payReq.productDesc = (String) param.get("productDesc");
                        payReq.merchantId = (String) param.get("merchantId");
                        payReq.applicationID = (String) param.get("applicationID");
                        payReq.amount = (String) param.get("amount");
                        payReq.requestId = (String) param.get("requestId");
                        // The server sends sdkChannel as a string. A non-numeric value throws
                        // NumberFormatException here, and the payment is not started.
                        payReq.sdkChannel = Integer.parseInt((String) param.get("sdkChannel"));
                        // The server key is lower-case "urlver", unlike the urlVer field it fills.
                        payReq.urlVer = (String) param.get("urlver");
                        payReq.country = (String) param.get("country");
                        payReq.currency = (String) param.get("currency");
                        payReq.url = (String) param.get("url");
                        payReq.sign = (String) map.get("sign");

                        // These three fields are fixed on the client and are not taken from the
                        // server response.
                        payReq.merchantName = "示例阅读";
                        payReq.serviceCatalog = "X9";
                        payReq.extReserved = "示例阅读华为支付";

                        // The returned PendingResult reports whether the pay screen can be shown,
                        // not the payment outcome, which arrives later in onActivityResult.
                        PendingResult<PayResult> payResult = HuaweiPay.HuaweiPayApi.pay(apiClient, payReq);
                        payResult.setResultCallback(new PayResultCallback());
                    } else {
                        Toast.makeText(context, "获取华为支付签名失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                    Toast.makeText(context, "获取华为支付签名失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * 处理支付请求结果，成功时启动支付界面
     */
    private class PayResultCallback implements ResultCallback {

        @Override
        public void onResult(Object result) {
            handlePayResult((PayResult) result);
        }


        /**
         * 状态码为0时启动支付界面，否则记录失败原因
         */
        public void handlePayResult(PayResult payResult) {
            Status status = payResult.getStatus();
            // Code 0 means the SDK has a pay screen ready. startResolutionForResult opens it, and
            // its result returns with request code 4001.
            if (status.getStatusCode() == 0) {
                try {
                    status.startResolutionForResult((Activity) context, 4001);
                } catch (IntentSender.SendIntentException e) {
                    Log.e("HW_HMS_PAY", "启动支付失败" + e.getMessage());
                }
            } else {
                // Only logged; the user gets no toast on this path.
                Log.i("HW_HMS_PAY", "支付失败，原因 :" + status.getStatusCode());
            }
        }
    }

    /**
     * 充值
     */
    public void startPay(String payMoeny, String cjId) {
        money = payMoeny;
        requestPay(null, payMoeny, cjId);
    }

    /***
     * 按照支付结果中的参数构造需要签名的数据
     *
     * @param params 支付结果
     * @return 排序好的用于验证签名的目标结果
     */
    private String buildSignContent(Map<String, Object> params) {
        StringBuffer content = new StringBuffer();
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        String value;
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            Object object = params.get(key);
            if (object instanceof String) {
                value = (String) object;
            } else{
                value = String.valueOf(object);
            }
            if (value == null) {
                continue;
            }
            content.append((i == 0 ? "" : "&") + key + "=" + value);
        }
        String signOri = content.toString();
        return signOri;

    }

    /**
     * 使用公钥验证支付结果的签名
     *
     * @param content   用于验证签名的目标结果
     * @param signature 支付结果中的签名
     * @return 验签是否通过的布尔值
     */
    public static boolean verifySign(String content, String signature) {
        boolean result = false;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = android.util.Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkVyLP52qhSw7FHhDx95X9jjG/42SYVLx+aLYUhu/QDZoCpbJkqfx8lEU735j66Htwsich07JDxMqZMC1NwVWpks6m5Tu3WMDOrNCBUQzcgsi+5zEV4FyIROkKyDyDHshihSiCF5mmekSc/9JuTripE0b6LMabB8OiZXNefueAT9m6p+FI8rxtOtJlZnIy2ogKFDQ1cq90dmYSShbnXZR9I7rtGw14CfcoNB6u5GcJk6+BLEPEHpVJS+qQlB6anh6aORV96qv86FbLlE9dCEj2SvMGiQSEkNoipySjYxzUv/HkYE4iPxwnwzxrSukziH6MoqgG7+GOvsVuGcznNxROwIDAQAB", android.util.Base64.DEFAULT);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            java.security.Signature signet = java.security.Signature.getInstance("SHA256WithRSA");
            signet.initVerify(pubKey);
            signet.update(content.getBytes("utf-8"));
            result = signet.verify(android.util.Base64.decode(signature, android.util.Base64.DEFAULT));
        } catch (NoSuchAlgorithmException e) {
            Log.e("HW_HMS_PAY", "doCheck NoSuchAlgorithmException" + e);
        } catch (InvalidKeySpecException e) {
            Log.e("HW_HMS_PAY", "doCheck InvalidKeySpecException" + e);
        } catch (InvalidKeyException e) {
            Log.e("HW_HMS_PAY", "doCheck InvalidKeyException" + e);
        } catch (SignatureException e) {
            Log.e("HW_HMS_PAY", "doCheck SignatureException" + e);
        } catch (UnsupportedEncodingException e) {
            Log.e("HW_HMS_PAY", "doCheck UnsupportedEncodingException" + e);
        }
        return result;
    }


    /**
     * CP调用onActivityResult做支付结果处理，获取对应的支付结果信息
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra defaults to 0 and so takes the resolved path.
                int intentResult = data.getIntExtra("intent.extra.RESULT", 0);

                switch (intentResult) {
                    case 0:
                        Log.d("HW_HMS_PAY", "错误成功解决");
                        // Guards against starting a second connect while one is in progress or
                        // already done.
                        if (!apiClient.isConnecting() && !apiClient.isConnected()) {
                            apiClient.connect();
                        }
                        break;
                    case 8:
                        Log.d("HW_HMS_PAY", "发生内部错误，重试可以解决");
                        break;
                    case 13:
                        Log.d("HW_HMS_PAY", "解决错误过程被用户取消");
                        break;
                    default:
                        Log.d("HW_HMS_PAY", "未知返回码");
                        break;
                }
            } else {
                Toast.makeText(context, "调用解决方案发生错误", Toast.LENGTH_SHORT).show();
                Log.d("HW_HMS_PAY", "调用解决方案发生错误");
            }
        } else if (requestCode == 4001) {
            if (resultCode == Activity.RESULT_OK) {
                // A null result means the Intent held no pay result info. The result then falls to
                // the branch further down that only logs.
                PayResultInfo result = HuaweiPay.HuaweiPayApi.getPayResultInfoFromIntent(data);
                if (result != null) {
                    Map<String, Object> paramsa = new HashMap<>();
                    // Return code 0 is the only case that is signature-checked and may notify the
                    // listener.
                    if (result.getReturnCode() == 0) {
                        //支付成功，验证签名
                        paramsa.put("returnCode", result.getReturnCode());
                        paramsa.put("userName", result.getUserName());
                        paramsa.put("orderID", result.getOrderID());
                        paramsa.put("amount", result.getAmount());
                        paramsa.put("errMsg", result.getErrMsg());
                        paramsa.put("time", result.getTime());
                        paramsa.put("requestId", result.getRequestId());

                        String noSigna = this.buildSignContent(paramsa);
                        boolean success = verifySign(noSigna, result.getSign());
                        // The listener runs only when the signature checks out. On failure the
                        // user is told to confirm the payment on the server.
                        if (success) {
                            Log.d("HW_HMS_PAY", "支付成功");
                            if (callback != null) {
                                callback.onPaySuccess(money);
                            }
                            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("HW_HMS_PAY", "支付成功，但是签名验证失败");
                            Toast.makeText(context, "支付成功，但是签名验证失败,需要到服务器上查询该次支付的情况，然后再进行处理", Toast.LENGTH_SHORT).show();
                        }
                        //打印支付信息
                        Log.d("HW_HMS_PAY", "商户名称: " + result.getUserName());
                        Log.d("HW_HMS_PAY", "订单编号: " + result.getOrderID());
                        Log.d("HW_HMS_PAY", "支付金额: " + result.getAmount());
                        // The pay time is expected as epoch milliseconds in a string. A
                        // non-numeric value is caught and logged, and the rest of the success
                        // handling goes on.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                        String time = result.getTime();
                        if (time != null) {
                            try {
                                Date curDate = new Date(Long.valueOf(time).longValue());
                                String str = formatter.format(curDate);
                                Log.d("HW_HMS_PAY", "交易时间: " + str);
                            } catch (NumberFormatException e) {
                                Log.d("HW_HMS_PAY", "交易时间解析出错 time: " + time);
                            }
                        }
                        Log.d("HW_HMS_PAY", "商户订单号: " + result.getRequestId());
                    } else if (30000 == result.getReturnCode()) {
                        Log.d("HW_HMS_PAY", "支付失败：用户取消" + result.getErrMsg());

                    } else {
                        Log.d("HW_HMS_PAY", "支付失败：" + result.getErrMsg() + " --- ErrorCode: " + result.getReturnCode());
                    }

                } else if (resultCode != 1) {
                    Log.d("HW_HMS_PAY", "支付失败");
                }
            } else {
                // Every result code other than RESULT_OK for the pay screen is reported to the
                // user as not logged in.
                Log.d("HW_HMS_PAY", "resultCode为0, 用户未登录 CP可以处理用户不登录事件");
                Toast.makeText(context, "用户未登录", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
