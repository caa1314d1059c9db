/*
 * Declares Retrofit GET endpoints for the purchase flow: whole-book and batch-chapter checks, a
 * chapter price sum, the batch purchase itself, and two whole-book status queries. Every call
 * carries user_id and user_sign plus a book id, and each one returns an HttpResult-wrapped Call
 * that the caller must execute or enqueue. The relative paths resolve against the Retrofit base
 * URL.
 */
package com.hw.cbread.customdialog.api;

import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.customdialog.data.ChapterBuyData;
import com.hw.cbread.customdialog.data.ChapterPriceData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 购买相关接口api
 */

public interface BuyApi {

    /**
     * 全本购买检查接口
     */
    @GET("ClientV5/user_buy_all_book")
    Call<HttpResult<Object>> queryBuyAllBook(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("book_id") int book_id);

    /**
     * 批量购买检查接口
     */
    @GET("ClientV5/buy_more_chapter_check")
    Call<HttpResult<ChapterBuyData>> checkBuyMoreChapter(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("book_id") int book_id, @Query("cindex") int start_cindex);

    /**
     * 批量购买依据
     */
    @GET("ClientV5/chapter_price_sum")
    Call<HttpResult<ChapterPriceData>> getChapterPriceSum(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("cindex") int cindex, @Query("chapter_count") int chapter_count,
                                                          @Query("book_id") int book_id);

    /**
     * 批量购买接口
     */
    @GET("ClientV5/do_buy_more_chapter")
    Call<HttpResult<Object>> buyMoreChapter(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("book_id") int book_id, @Query("chapter_id") int chapter_id, @Query("cindex") int start_cindex, @Query("buy_count") int count);

    /**
     * 全本购买情况回调接口
     */
    @GET("clientV5/buy_allbook_flag")
    Call<HttpResult<Object>> getBuyAllBookFlag(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("book_id") int book_id);


    /**
     * Takes the same parameters as getBuyAllBookFlag, and its data field is typed Object, so the
     * caller reads the payload itself.
     */
    @GET("clientV5/buy_allbook_status")
    Call<HttpResult<Object>> getBuyAllBookStatus(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("book_id") int book_id);
}
