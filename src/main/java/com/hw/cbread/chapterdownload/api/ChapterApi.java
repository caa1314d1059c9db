/*
 * Declares the Retrofit endpoints used to download a book's chapters. Two chapter-list requests
 * share one path: one is sized by page_size and the other by down_flag. A third chapter-list
 * request on another path is keyed by sortid, and a fourth fetches one chapter's detail. Every
 * call carries user_id and user_sign, and all but the sortid one also send devos. Each method
 * returns an unexecuted Call, so the caller decides whether to enqueue it or execute it.
 */
package com.hw.cbread.chapterdownload.api;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.chapterdownload.data.ChapterList;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Every parameter is a string, so numeric ids must be converted by the caller, as ChapterManager
 * does with Integer.toString and String.valueOf.
 */
public interface ChapterApi {
	
	// 章节列表(分页查询)
	@GET("client/chapterlist")
	Call<HttpResult<ChapterList>> fetchChapterPage(
            @Query("user_id") String user_id,
            @Query("user_sign") String user_sign,
            @Query("book_id") String book_id,
            @Query("min_chapter_id") String min_chapter_id,
            @Query("page_size") String page_size,
            @Query("devos") String devos
    );

	/**
     * 获取章节列表
     */
    @GET("newclientV4/clist_v430")
    Call<HttpResult<BaseListEntity<ChapterInfo>>> fetchChapterListV4(
            @Query("user_id") String user_id,
            @Query("user_sign") String user_sign,
            @Query("book_id") String book_id,
            @Query("sortid") String sortid
    );

    
 // 章节列表(按类型加载)
    @GET("client/chapterlist")
    Call<HttpResult<ChapterList>> fetchChapterListByFlag(
            @Query("user_id") String user_id,
            @Query("user_sign") String user_sign,
            @Query("book_id") String book_id,
            @Query("min_chapter_id") String min_chapter_id,
            @Query("down_flag") String down_flag,
            @Query("devos") String devos
    );

    // 章节详情
	@GET("client/chapterinfo")
    Call<HttpResult<BaseListEntity<ChapterInfo>>> fetchChapterInfo(
            @Query("user_id") String user_id,
            @Query("user_sign") String user_sign,
            @Query("book_id") String book_id,
            @Query("chapter_id") String chapter_id,
            @Query("is_buy") String is_buy,
            @Query("devos") String devos
    );
}
