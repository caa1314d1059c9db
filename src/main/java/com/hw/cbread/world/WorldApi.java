/*
 * Declares Retrofit endpoints for this part of the app. Each method turns its annotated parameters
 * into query-string pairs on a GET request and returns an unexecuted Call. That Call yields the
 * server's HttpResult envelope, around either a list or a single record. The caller decides
 * whether to run it synchronously or enqueue it.
 */
package com.hw.cbread.world;

import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.world.famous.CommentFamousData;
import com.hw.cbread.world.famous.FamousInfo;
import com.hw.cbread.world.famous.PersonalInfo;
import com.hw.cbread.world.welfare.DoingInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface WorldApi {
    //招募情况或活动进展
    @GET("newclient/activity")
    Call<HttpResult<BaseListEntity<DoingInfo>>> getDoingInfo(
            @Query("user_id") String user_id,
            @Query("user_sign") String user_sign,
            @Query("devos") String devos,
            @Query("version") String version);

    //名人堂
    @GET("newclient/minglist")
    Call<HttpResult<BaseListEntity<FamousInfo>>> getFamousDataList(@QueryMap Map<String, String> map);

    //名人堂详情
    @GET("newclientV4/celebrity_list")
    Call<HttpResult<CommentFamousData>> getCommonBookInfo(@Query("user_id") String user_id,
                                                          @Query("user_sign") String user_sign,
                                                          @Query("author_uid") String author_uid);
    //名人堂个人信息
    @GET("newclient/bar_userinfo")
    Call<HttpResult<PersonalInfo>> getPersonalInfo(@Query("user_id") String user_id,
                                                         @Query("user_sign") String user_sign,
                                                         @Query("other_uid") String author_uid,
                                                         @Query("devos") String devos);

}
