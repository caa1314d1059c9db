package com.hw.cbread.world.earnmoney.api;

import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.world.earnmoney.entity.InComeRecord;
import com.hw.cbread.world.earnmoney.entity.WithDraw;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for earning money: the income records, the withdrawals, and binding the
 * Alipay account or bank card a withdrawal goes to (checked by a text-message code).
 */
public interface EarnMoneyApi {

    /**
     * 往日收益记录
     */
    @GET("newclient/income_record")
    Call<HttpResult<InComeRecord>> getIncomeRecord(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                                   @Query("devos") String devos);

    /**
     * 转账记录
     */
    @GET("newclient/withdraw_record")
    Call<HttpResult<BaseListEntity<WithDraw>>> getWithdrawRecords(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                                                  @Query("devos") String devos);

    /**
     * 发送验证码
     */
    @GET("client/sms_code")
    Call<HttpResult<Object>> sendSmsCode(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                         @Query("phone") String phone, @Query("devos") String devos, @Query("devid") String devid);

    /**
     * 绑定支付宝
     */
    @GET("newclient/bind_alipay")
    Call<HttpResult<Object>> bindAlipay(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                        @Query("real_name") String realName, @Query("account") String account,
                                        @Query("vcode") String vcode, @Query("devos") String devos);

    /**
     * 绑定银行卡
     */
    @GET("newclient/bind_bankcard")
    Call<HttpResult<Object>> bindBankCard(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                          @Query("real_name") String realName, @Query("account") String account,
                                          @Query("vcode") String vcode, @Query("devos") String devos);
}
