/*
 * Retrofit declaration of a GET request for recommended comics, answered with a SameNameComic list
 * wrapped in HttpResult.
 */
package com.hw.cbread.category.comic.api;

import com.hw.cbread.category.comic.entity.SameNameComic;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RecommendApi {

    /**
     * All parameters are Strings, so numbers such as a page size of 10 arrive as "10".
     */
    @GET("NewclientVC/cartoon_recommend")
    Call<HttpResult<BaseListEntity<SameNameComic>>> getRecommendComics(
            @Query("user_id") String user_id,
            @Query("user_sign") String user_sign,
            @Query("devos") String devos,
            @Query("type") String type,
            @Query("page_size") String pageSize,
            @Query("page_now") String page,
            @Query("version") String version);
}
