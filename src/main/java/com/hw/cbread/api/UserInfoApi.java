/*
 * Declares one Retrofit GET for newclient/mid_userinfo, the path ApiService.getUserInfo posts as
 * multipart, sending identity, devos and version as query parameters instead.
 */
package com.hw.cbread.api;

import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.entity.UserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserInfoApi {

    @GET("newclient/mid_userinfo")
    Call<HttpResult<UserInfo>> getMidUserInfo(@Query("user_id") String userId, @Query("user_sign") String sign,
                                              @Query("devos") String devos, @Query("version") String version);
}
