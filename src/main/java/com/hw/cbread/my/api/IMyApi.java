/*
 * Retrofit interface for the "my" module's server calls: coupons, first-recharge check, monthly
 * VIP items, purchase and recharge records, user profile, news flags and notices. Simple lookups
 * send user_id, user_sign and usually devos as GET query parameters. Record and update calls POST
 * multipart forms, either as a PartMap built by the caller or as named parts. Each call returns a
 * HttpResult wrapping the typed payload.
 */
package com.hw.cbread.my.api;

import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.my.entity.GiveRecordInfo;
import com.hw.cbread.my.entity.MessageTip;
import com.hw.cbread.my.entity.Month;
import com.hw.cbread.my.entity.Notification;
import com.hw.cbread.my.entity.OrderRecodInfo;
import com.hw.cbread.my.entity.PersonalData;
import com.hw.cbread.my.entity.RechargeInfo;
import com.hw.cbread.my.entity.RechargeRecordInfo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IMyApi {
    /**
     * The payload is left as a plain Object, so callers must interpret it themselves.
     */
    @GET("ClientV5/get_coupon_num")
    Call<HttpResult<Object>> getDiscountnum(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("devos") String devos);

    /**
     * Returns a String payload; the form fields come from the caller's map.
     */
    @POST("NewclientVC/check_frist_recharge")
    @Multipart
    Call<HttpResult<String>> checkFirstRecharge(@PartMap Map<String, RequestBody> paramsMap);

    @GET("clientV5/monthvip_item_v510")
    Call<HttpResult<BaseListEntity<RechargeInfo>>> getMonthRecharge(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("devos") String devos);

    @GET("newclientV4/monthvip_item")
    Call<HttpResult<BaseListEntity<Month>>> getMonthType(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("devos") String devos);


    /**
     * Called by RechargeRecordActivity with user_id, user_sign, devos, page_now and version parts.
     */
    @POST("NewclientV4/user_recharge_record")
    @Multipart
    Call<HttpResult<BaseListEntity<RechargeRecordInfo>>> rechargeRecords(@PartMap Map<String, RequestBody> params);

    /**
     * The same path is declared again as payRecordsOfWritting with GiveRecordInfo items;
     * Gson-style mapping only differs in which fields are read.
     */
    @POST("client/new_subscribe")
    @Multipart
    Call<HttpResult<BaseListEntity<OrderRecodInfo>>> myBuys(@PartMap Map<String, RequestBody> paramsMap);

    /**
     * Shares its path with payRecordsOfSound, which maps the items to GiveRecordInfo instead.
     */
    @POST("NewclientVC/subscribe")
    @Multipart
    Call<HttpResult<BaseListEntity<OrderRecodInfo>>> subscribeRecords(@PartMap Map<String, RequestBody> paramsMap);

    @POST("ClientV5/buy_allbook_record")
    @Multipart
    Call<HttpResult<BaseListEntity<OrderRecodInfo>>> wholeBookRecords(@PartMap Map<String, RequestBody> paramsMap);

    /**
     * Same endpoint as payRecordsOfCartoon, with items mapped to OrderRecodInfo.
     */
    @POST("ClientV5/buy_cartoon_record")
    @Multipart
    Call<HttpResult<BaseListEntity<OrderRecodInfo>>> subscribecartoonRecords(@PartMap Map<String, RequestBody> paramsMap);

    @POST("ClientV5/buy_cartoon_record")
    @Multipart
    Call<HttpResult<BaseListEntity<GiveRecordInfo>>> payRecordsOfCartoon(@PartMap Map<String, RequestBody> paramsMap);

    @POST("client/new_subscribe")
    @Multipart
    Call<HttpResult<BaseListEntity<GiveRecordInfo>>> payRecordsOfWritting(@PartMap Map<String, RequestBody> paramsMap);

    @POST("NewclientVC/subscribe")
    @Multipart
    Call<HttpResult<BaseListEntity<GiveRecordInfo>>> payRecordsOfSound(@PartMap Map<String, RequestBody> paramsMap);

    @GET("newclient/get_userinfo")
    Call<HttpResult<PersonalData>> getUserInfo(@Query("user_id") String user_id, @Query("user_sign") String user_sign);

    @GET("newclient/get_news_ishave")
    Call<HttpResult<MessageTip>> haveNews(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("devos") String devos);

    @GET("newclientV4/news_ishave")
    Call<HttpResult<Object>> mineNews(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("devos") String devos);

    /**
     * Every field, user_image included, is sent as a text part.
     */
    @POST("newclient/edit_userinfo")
    @Multipart
    Call<HttpResult<PersonalData>> updateUserInfo(@Part("user_id") RequestBody user_id, @Part("user_sign") RequestBody user_sign,
                                                  @Part("nick_name") RequestBody nick_name,
                                                  @Part("sex") RequestBody sex,
                                                  @Part("birthday") RequestBody birthday,
                                                  @Part("address") RequestBody address,
                                                  @Part("qq") RequestBody qq,
                                                  @Part("mobile") RequestBody mobile,
                                                  @Part("user_image") RequestBody user_image
    );

    /**
     * Same endpoint as updateUserInfo, but the image is sent as a file part whose name and
     * filename come from the MultipartBody.Part itself.
     */
    @POST("newclient/edit_userinfo")
    @Multipart
    Call<HttpResult<PersonalData>> uploadUserInfo2(@Part("user_id") RequestBody user_id, @Part("user_sign") RequestBody user_sign,
                                                   @Part("nick_name") RequestBody nick_name,
                                                   @Part("sex") RequestBody sex,
                                                   @Part("birthday") RequestBody birthday,
                                                   @Part("address") RequestBody address,
                                                   @Part("qq") RequestBody qq,
                                                   @Part("mobile") RequestBody mobile,
                                                   @Part MultipartBody.Part file);

    /**
     * Every map entry becomes a query parameter, so the caller decides the full parameter set.
     */
    @GET("newclient/notice")
    Call<HttpResult<BaseListEntity<Notification>>> notices(@QueryMap Map<String, String> paramsMap);

}
