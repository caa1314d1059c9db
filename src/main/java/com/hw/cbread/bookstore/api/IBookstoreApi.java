/*
 * Declares the bookstore endpoints as a Retrofit service interface. Each method maps to one GET
 * path relative to the client's base URL and returns an unexecuted Call, so nothing is sent until
 * the caller runs execute or enqueue. Each response body is parsed into HttpResult, and the list
 * endpoints wrap their items in BaseListEntity. Every request carries user_id and user_sign as
 * query parameters.
 */
package com.hw.cbread.bookstore.api;

import com.hw.cbread.bookstore.entity.BookCollect;
import com.hw.cbread.entity.BookCollectInfo;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.entity.BookRecommend;
import com.hw.cbread.entity.BookRewardCheck;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IBookstoreApi {

    /**
     * 获取首页数据
     */
    @GET("clientV5/index_recommend_v510")
    Call<HttpResult<BookRecommend>> getBookRecommendDatas(@Query("user_id") String user_id,
                                                          @Query("user_sign") String user_sign,
                                                          @Query("page_now") int page_now);

    @GET("newclient/more_booklist")
    Call<HttpResult<BaseListEntity<BookCollectInfo>>> getMoreBookList(@Query("user_id") String user_id,
                                                                      @Query("user_sign") String user_sign,
                                                                      @Query("devos") String devos,
                                                                      @Query("type") String type,
                                                                      @Query("page_size") String page_size,
                                                                      @Query("page_now") String page_now,
                                                                      @Query("version") String version);


    /**
     * devos is written into the path, so a value of android requests
     * client/book_recommend/devos/android.shtml. Retrofit rejects a null path value when it builds
     * the request.
     */
    @GET("client/book_recommend/devos/{devos}.shtml")
    Call<HttpResult<BookCollect>> getBookCollectDatas(@Path("devos") String devos,
                                                      @Query("user_id") String user_id,
                                                      @Query("user_sign") String user_sign);

    /**
     * 作者打赏排行榜
     */
    @GET("author/book_fans")
    Call<HttpResult<BaseListEntity<BookRewardCheck>>> getBookRewardCheck(@Query("user_id") String user_id,
                                                                         @Query("user_sign") String user_sign,
                                                                         @Query("book_id") String book_id,
                                                                         @Query("page_size") String page_size,
                                                                         @Query("page_now") String page_now);

}
