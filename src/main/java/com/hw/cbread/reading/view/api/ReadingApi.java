/*
 * Declares the reading module's Retrofit endpoints as GET calls whose arguments become query
 * parameters. Each method returns an unsent Call wrapping an HttpResult, which the caller must
 * enqueue or execute. The HttpResult is typed Object for loosely shaped replies, or
 * BaseListEntity<ChapterInfo> for chapter data. Every method starts with the user_id and user_sign
 * pair, and most add a devos string.
 */
package com.hw.cbread.reading.view.api;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReadingApi {
    /**
     * Paths are relative and resolve against the base URL of the Retrofit instance that creates
     * this interface; task_num names the task whose reward is asked for.
     */
    @GET("clientV5/taskReward")
    Call<HttpResult<Object>> getTaskReward(@Query("user_id") String userId, @Query("user_sign") String userSign, @Query("task_num") String task_num);

    /**
     * Reads the book's auto-buy state; ReadSettingActivity expects a buy_flag field of "0" or "1"
     * in the reply map.
     */
    @GET("newclient/get_book_autobuy")
    Call<HttpResult<Object>> getBookAutoBuy(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                            @Query("book_id") String bookId, @Query("devos") String version);
    /**
     * Writes the auto-buy state with buy_flag as text; ReadSettingActivity sends "0" when its
     * checkbox is checked and "1" when it is not.
     */
    @GET("newclient/is_autobuy")
    Call<HttpResult<Object>> setBookAutoBuy(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                            @Query("book_id") String bookId, @Query("buy_flag") String buy_flag,
                                            @Query("devos") String version);

    /**
     * Fetches one chapter's info, with is_buy passed through as text alongside the chapter id.
     */
    @GET("client/chapterinfo")
    Call<HttpResult<BaseListEntity<ChapterInfo>>> getChapterInfo(@Query("user_id") String userId,
                                                                 @Query("user_sign") String userSign,
                                                                 @Query("book_id") String bookId,
                                                                 @Query("chapter_id") String chapterId,
                                                                 @Query("is_buy") String is_buy,
                                                                 @Query("devos") String version);

    /**
     * Records chapter_id, chapter_name and sortid of the book on the shelf.
     */
    @GET("newclientV4/update_bookshelf")
    Call<HttpResult<Object>> updateBookshelf(@Query("user_id") String userId,
                                             @Query("user_sign") String userSign,
                                             @Query("book_id") String bookId,
                                             @Query("chapter_id") String chapter_id,
                                             @Query("chapter_name") String chapterName,
                                             @Query("sortid") String sortId,
                                             @Query("devos") String version);

    /**
     * Takes no devos parameter, unlike most calls here.
     */
    @GET("ClientV5/check_book_type")
    Call<HttpResult<Object>> checkBookType(@Query("user_id") String userId,
                                           @Query("user_sign") String userSign,
                                           @Query("book_id") String bookId);

    /**
     * Returns the chapter list of a book wrapped in a BaseListEntity; sortid is passed as text.
     */
    @GET("newclientV4/clist_v430")
    Call<HttpResult<BaseListEntity<ChapterInfo>>> getChapterList(@Query("user_id") String userId,
                                                                 @Query("user_sign") String userSign,
                                                                 @Query("book_id") String bookId,
                                                                 @Query("sortid") String sortId);

    @GET("client/add_bookshelf")
    Call<HttpResult<Object>> addBookshelf(@Query("user_id") String userId,
                                          @Query("user_sign") String userSign,
                                          @Query("book_id") String bookId,
                                          @Query("chapter_id") String chapterId,
                                          @Query("devos") String version);

    /**
     * doReward and doRewardVc send identical parameters to different paths, so the caller picks
     * the endpoint; money is sent as text.
     */
    @GET("client/do_reward")
    Call<HttpResult<Object>> doReward(@Query("user_id") String userId,
                                      @Query("user_sign") String userSign,
                                      @Query("nick_name") String nickName,
                                      @Query("book_id") String bookId,
                                      @Query("money") String money,
                                      @Query("devos") String version);

    @GET("NewclientVC/do_reward")
    Call<HttpResult<Object>> doRewardVc(@Query("user_id") String userId,
                                        @Query("user_sign") String userSign,
                                        @Query("nick_name") String nickName,
                                        @Query("book_id") String bookId,
                                        @Query("money") String money,
                                        @Query("devos") String version);
}
