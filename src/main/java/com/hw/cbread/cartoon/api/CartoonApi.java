/*
 * Declares the Retrofit GET endpoints the comic screens use for recommendations, rank pages,
 * chapter catalogs, comments, rewards and chapter page content. Every method sends the user id,
 * the request signature and a devos value as query parameters, and returns an unstarted Call whose
 * body is wrapped in HttpResult. Shown callers build it with ApiFactory.create and pass "1" for
 * devos.
 */
package com.hw.cbread.cartoon.api;

import com.hw.cbread.cartoon.entity.Cartoon;
import com.hw.cbread.cartoon.entity.CartoonArea;
import com.hw.cbread.cartoon.entity.Catalogs;
import com.hw.cbread.cartoon.entity.DataIndex;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CartoonApi {

    @GET("newclientVC/cartoon_recommend")
    Call<HttpResult<CartoonArea>> fetchRecommend(
            @Query("user_id") String userId, @Query("user_sign") String userSign,
            @Query("devos") String devos);

    /**
     * order selects which ranking is returned; page_now and page_size page through it, and
     * CartoonListFragment asks for 10 items per page.
     */
    @GET("newclientVC/cartoon_rank")
    Call<HttpResult<BaseListEntity<Cartoon>>> fetchRank(
            @Query("user_id") String userId, @Query("user_sign") String userSign,
            @Query("order") String order, @Query("page_now") int page,
            @Query("page_size") int size, @Query("devos") String devos);

    /**
     * 目录
     */
    @GET("newclientVC/cartoon_clist")
    Call<HttpResult<Catalogs>> fetchCatalogs(
            @Query("user_id") String userId, @Query("user_sign") String userSign,
            @Query("book_id") String bookId, @Query("order") String orders,
            @Query("page_now") int page,@Query("devos") String devos);

    @GET("newclientVC/add_comment")
    Call<HttpResult<Object>> addComment(
            @Query("user_id") String userId, @Query("user_sign") String userSign,
            @Query("book_id") String bookId, @Query("content") String content,
            @Query("devos") String devos);

    /**
     * The reward amount travels as a string; RewardDialog.sendReward fills nick_name from the
     * session and converts bookId and money with String.valueOf.
     */
    @GET("newclientVC/do_reward")
    Call<HttpResult<Object>> doReward(
            @Query("user_id") String userId, @Query("user_sign") String userSign,
            @Query("nick_name") String nickName, @Query("book_id") String bookId,
            @Query("money") String money, @Query("devos") String devos);

    /**
     * Unlike the other endpoints, the paging values here are strings, and is_buy is passed through
     * as given.
     */
    @GET("NewclientVC/cartoon_content")
    Call<HttpResult<DataIndex>> fetchContent(
            @Query("user_id") String userId, @Query("user_sign") String userSign,
            @Query("book_id") String bookId, @Query("chapter_id") String chapterId,
            @Query("is_buy") String isBuy, @Query("page_size") String pageSize,
            @Query("page_now") String page, @Query("devos") String devos);
}
