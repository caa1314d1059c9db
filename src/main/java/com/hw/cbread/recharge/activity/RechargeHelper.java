package com.hw.cbread.recharge.activity;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.UserInfo;
import com.hw.cbread.recharge.api.RechargeApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支付成功后的充值流程：重新取回用户余额并保存
 */
public class RechargeHelper {
    private static RechargeHelper instance;

    private RechargeHelper() {
    }

    public static RechargeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RechargeHelper();
        }
        return instance;
    }

    /**
     * 支付成功：余额以服务器为准
     */
    public void notifyPaySuccess() {
        RechargeApi api = ApiFactory.create(RechargeApi.class);
        api.getBalance(UserSession.getUserId(), UserSession.computeSign(), "1").enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                HttpResult<Object> result = response.body();
                if (result != null && result.isFlag()) {
                    LinkedTreeMap map = (LinkedTreeMap) result.getContent();
                    UserInfo info = UserSession.getUserInfo();
                    info.setMoney(Integer.parseInt((String) map.get("usermoney")));
                    UserSession.saveUserInfo(info);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
            }
        });
    }
}
