/*
 * Declares Retrofit GET endpoints for a book's chapter list, one chapter's dialogue data and a
 * reward request. Each method only builds a Call, and nothing is sent until the caller executes or
 * enqueues it. Every endpoint takes the user id, a user signature and a devos value as query
 * parameters.
 */
package com.hw.cbread.conversation;

import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.conversation.entity.ChatChapter;
import com.hw.cbread.conversation.entity.DialogCommentData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChatApi {

    @GET("clientV5/get_all_chapter")
    Call<HttpResult<BaseListEntity<ChatChapter>>> getAllChapters(
            @Query("user_id") String userId,
            @Query("user_sign") String userSign,
            @Query("book_id") String book_id,
            @Query("devos") String devos
    );

    @GET("clientV5/chat_chapterinfo")
    Call<HttpResult<DialogCommentData>> getChapterInfo(
            @Query("user_id") String userId,
            @Query("user_sign") String userSign,
            @Query("book_id") String book_id,
            @Query("chapter_id") String chapter_id,
            @Query("is_buy") String is_buy,
            @Query("devos") String devos
    );

    /**
     * Unlike the other two endpoints, this one sits under client rather than clientV5, and its
     * payload is left untyped as Object.
     */
    @GET("client/do_reward")
    Call<HttpResult<Object>> doReward(
            @Query("user_id") String userId,
            @Query("user_sign") String userSign,
            @Query("nick_name") String nick_name,
            @Query("book_id") String book_id,
            @Query("money") String money,
            @Query("devos") String devos
    );
}
