package com.hw.cbread.recharge.api;

import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.recharge.entity.Discount;
import com.hw.cbread.recharge.entity.Present;
import com.hw.cbread.recharge.entity.RechargeInfo;
import com.hw.cbread.recharge.entity.RechargeMoney;
import com.hw.cbread.recharge.entity.RechargeTypeInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** 充值模块的Api */
public interface RechargeApi {

    /** 获取充值面额 */
    @FormUrlEncoded @POST("ClientV5/huawei_recharge_item_v50")
    Call<HttpResult<BaseListEntity<RechargeMoney>>> getRechargeItems(@Field("user_id") String user_id,
                                                                     @Field("user_sign") String user_sign,
                                                                     @Field("pay_type") String pay_type,
                                                                     @Field("devos") String devos);


    /** 获取折扣信息 */
    @FormUrlEncoded @POST("clientV5/get_user_coupon")
    Call<HttpResult<BaseListEntity<Discount>>> getUserCoupon(@Field("user_id") String user_id,
                                                             @Field("user_sign") String user_sign,
                                                             @Field("devos") String devos);


    /** 华为支付 */
    @GET("hd/huaWeiPay")
    Call<HttpResult<Object>> huaweiPay(@Query("user_id") String user_id,
                              @Query("user_sign") String user_sign,
                              @Query("rtype") String rtype,
                              @Query("pay_money") String pay_money,
                              @Query("yh_id") String yh_id);


    /** 获取支付成功后的赠送提示信息 */
    @GET("ClientV5/pay_success_tip")
    Call<HttpResult<BaseListEntity<Present>>> getPaySuccessTip(@Query("user_id") String user_id,
                                                               @Query("user_sign") String user_sign,
                                                               @Query("pay_type") String pay_type,
                                                               @Query("money") String money,
                                                               @Query("devos") String devos);


    /** 获取充值方式及各方式的充值面额 */
    @FormUrlEncoded @POST("clientV5/recharge_item_v510")
    Call<HttpResult<BaseListEntity<RechargeInfo>>> getRechargeList(@Field("user_id") String user_id,
                                                                   @Field("user_sign") String user_sign,
                                                                   @Field("devos") String devos);

    /** 获取充值方式 */
    @FormUrlEncoded @POST("client/recharge_type")
    Call<HttpResult<BaseListEntity<RechargeTypeInfo>>> getRechargeTypes(@Field("user_id") String user_id,
                                                                        @Field("user_sign") String user_sign,
                                                                        @Field("devos") String devos);

    /** 获取用户余额 */
    @FormUrlEncoded @POST("client/user_money")
    Call<HttpResult<Object>> getBalance(@Field("user_id") String user_id,
                                        @Field("user_sign") String user_sign,
                                        @Field("devos") String devos);

    /** 向充值方式的支付页下单 */
    @GET
    Call<HttpResult<Object>> createOrder(@retrofit2.http.Url String payUrl,
                                         @retrofit2.http.Header("Referer") String referer,
                                         @Query("pay_type") String pay_type,
                                         @Query("pay_money") String pay_money,
                                         @Query("rtype") String rtype,
                                         @Query("yh_id") String yh_id);
}
