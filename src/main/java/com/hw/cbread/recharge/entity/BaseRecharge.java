package com.hw.cbread.recharge.entity;

import android.app.Activity;
import android.widget.Toast;

import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.recharge.api.RechargeApi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 一种充值方式的支付（由 PayBuilder 按充值方式创建）：向该方式的支付页下单，再把订单交给该方式的支付服务
 */
public abstract class BaseRecharge {

    protected final Activity activity;
    /** 充值方式的状态 */
    protected final String status;
    /** 支付页地址 */
    protected final String payUrl;
    /** 支付页要求的来源页 */
    protected final String referer;

    protected BaseRecharge(Activity activity, String status, String payUrl, String referer) {
        this.activity = activity;
        this.status = status;
        this.payUrl = payUrl;
        this.referer = referer;
    }

    /**
     * 下单并支付
     *
     * @param wayId    充值方式
     * @param money    支付金额（元）
     * @param rtype    包月类型，充值创币时为 "0"
     * @param couponId 优惠券，不用时为 "0" 或空
     */
    public void pay(String wayId, String money, String rtype, String couponId) {
        RechargeApi api = ApiFactory.create(RechargeApi.class);
        api.createOrder(payUrl, referer, wayId, money, rtype, couponId).enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                HttpResult<Object> result = response.body();
                if (result != null && result.isFlag()) {
                    onOrder((Map<String, Object>) result.getContent());
                } else {
                    Toast.makeText(activity, result == null ? "下单失败" : result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                Toast.makeText(activity, "下单失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 把支付页答复的订单交给支付服务
     */
    protected abstract void onOrder(Map<String, Object> order);
}
