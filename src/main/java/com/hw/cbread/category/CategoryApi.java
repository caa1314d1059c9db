/*
 * Retrofit service declaring the category module's GET endpoints: recommendation and free-book
 * pages, voice book details, content, audio paths, chapters, comments and rewards, and several
 * paged book lists. Each method only builds a Call; nothing is sent until the caller executes or
 * enqueues it, and the reply is read as an HttpResult wrapping the declared body type. URLs ending
 * in .shtml carry their values as path segments, the rest send them as query parameters, and every
 * parameter, page numbers included, is passed as a String.
 */
package com.hw.cbread.category;

import com.hw.cbread.category.entity.BookRecommendIndex;
import com.hw.cbread.category.entity.VCBookCommentInfo;
import com.hw.cbread.category.entity.VoiceRewardInfo;
import com.hw.cbread.category.entity.VoiceChannelInfo;
import com.hw.cbread.category.entity.VoiceComment;
import com.hw.cbread.category.entity.VoiceMoreInfo;
import com.hw.cbread.category.entity.VoicePlay;
import com.hw.cbread.category.entity.VoicePlayInfo;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.entity.BaseDataEntity;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.entity.CommonBookInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CategoryApi {

    // 推荐-男生
    @GET("newclient/man_recommend/devos/{devos}.shtml")
    Call<HttpResult<BookRecommendIndex>> getManRecommend(@Path("devos") String devos);

    // 推荐-女生
    @GET("newclient/woman_recommend/devos/{devos}.shtml")
    Call<HttpResult<BookRecommendIndex>> getWomanRecommend(@Path("devos") String devos);

    @GET("newclient/movies/user_id/{uid}/user_sign/{sign}/devos/{devos}/version/{version}.shtml")
    Call<HttpResult<BookRecommendIndex>> getMovies(@Path("uid") String user_id, @Path("sign") String user_sign, @Path("devos") String devos, @Path("version") String version);

    /**
     * Fetches one voice book by book_id; the body is an HttpResult around a BaseDataEntity of
     * VoiceComment, so callers unwrap two layers to reach the entity.
     */
    @GET("NewclientVC/voice_bookinfo")
    Call<HttpResult<BaseDataEntity<VoiceComment>>> getVoiceBookInfo(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                                    @Query("book_id") String book_id, @Query("devos") String devos);

    /**
     * Same identity and device parameters as voice_bookinfo plus chapter_id, which selects the
     * chapter whose VoicePlay content is returned.
     */
    @GET("NewclientVC/voice_content")
    Call<HttpResult<BaseDataEntity<VoicePlay>>> getVoiceContent(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                                @Query("book_id") String book_id, @Query("chapter_id") String chapter_id,
                                                                @Query("devos") String devos);

    /**
     * Paged comments for one book, with both page values sent as strings; for page 2 of 20,
     * callers pass "20" and "2", and since Retrofit appends query parameters in declaration order
     * the URL carries page_size=20&page_now=2 after book_id.
     */
    @GET("NewclientVC/book_comment")
    Call<HttpResult<BaseListEntity<VCBookCommentInfo>>> getBookComments(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                                        @Query("book_id") String book_id, @Query("page_size") String page_size,
                                                                        @Query("page_now") String page_now, @Query("version") String version);

    /**
     * Paged list of CommonBookInfo narrowed by channel; unlike getBookComments it also sends
     * devos.
     */
    @GET("newclient/finish_book")
    Call<HttpResult<BaseListEntity<CommonBookInfo>>> getFinishBooks(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                                    @Query("devos") String devos, @Query("channel") String channel, @Query("page_size") String page_size,
                                                                    @Query("page_now") String page_now, @Query("version") String version);

    //分类详情列表
    @GET("ClientV5/fenlei_detail")
    Call<HttpResult<BaseListEntity<CommonBookInfo>>> getCategoryBooks(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                                      @Query("ftype") String ftype, @Query("stype") String stype,
                                                                      @Query("book_type") String book_type, @Query("order_type") String order_type,
                                                                      @Query("page_now") String page_now, @Query("page_size") String page_size,
                                                                      @Query("devos") String devos);

    /**
     * Takes the same five parameters as getVoiceContent against a different endpoint and yields a
     * VoicePlayInfo for that chapter.
     */
    @GET("NewclientVC/voice_path")
    Call<HttpResult<BaseDataEntity<VoicePlayInfo>>> getVoicePath(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                                 @Query("book_id") String book_id, @Query("chapter_id") String chapter_id, @Query("devos") String devos);

    /**
     * type is passed to the server unchanged; results come back as a BaseListEntity of
     * VoiceMoreInfo for the given book_id.
     */
    @GET("newclient/search_bookvclist")
    Call<HttpResult<BaseListEntity<VoiceMoreInfo>>> getSearchVoiceList(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                                       @Query("book_id") String book_id, @Query("type") String type,
                                                                       @Query("devos") String devos, @Query("version") String version);

    /**
     * Paged voice recommendations for the given type, returned as VoiceChannelInfo entries.
     */
    @GET("NewclientVC/voice_recommend")
    Call<HttpResult<BaseListEntity<VoiceChannelInfo>>> getVoiceRecommend(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                                         @Query("devos") String devos, @Query("type") String type,
                                                                         @Query("page_size") String page_size, @Query("page_now") String page_now,
                                                                         @Query("version") String version);

    //获取有声小说章节列表
    @GET("NewclientVC/chapterlist1")
    Call<HttpResult<BaseListEntity<ChapterInfo>>> getChapterList(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                                 @Query("devos") String devos, @Query("book_id") String book_id,
                                                                 @Query("book_type") String book_type, @Query("order") String order,
                                                                 @Query("page_size") String page_size, @Query("page_now") String page_now,
                                                                 @Query("version") String version);

    /**
     * Paged by page_now alone; no page_size is sent, so the page length is whatever the server
     * uses.
     */
    @GET("NewclientVC/bookfans1")
    Call<HttpResult<BaseListEntity<VoiceRewardInfo>>> getBookRewards(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                                  @Query("book_id") String book_id, @Query("page_now") String page_now,
                                                                  @Query("devos") String devos);

    //添加书评
    @GET("NewclientVC/add_comment")
    Call<HttpResult<Object>> addComment(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                        @Query("nick_name") String nick_name, @Query("book_id") String book_id,
                                        @Query("content") String content, @Query("score") String score,
                                        @Query("devos") String devos);

    /**
     * Takes the same five parameters as getMoreRelease and differs only in endpoint; both return a
     * page of CommonBookInfo chosen by page_now.
     */
    @GET("newclient/more_review")
    Call<HttpResult<BaseListEntity<CommonBookInfo>>> getMoreReview(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                                   @Query("page_now") String page_now, @Query("devos") String devos,
                                                                   @Query("version") String version);

    @GET("newclient/more_release")
    Call<HttpResult<BaseListEntity<CommonBookInfo>>> getMoreRelease(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                                    @Query("page_now") String page_now, @Query("devos") String devos,
                                                                    @Query("version") String version);

    /**
     * The two category ids, book_type and order_type are passed through as given, alongside
     * page_now and page_size for paging.
     */
    @GET("newclient/newstacks")
    Call<HttpResult<BaseListEntity<CommonBookInfo>>> getNewStacks(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                                  @Query("devos") String devos, @Query("f_category_id") String f_category_id,
                                                                  @Query("category_id") String category_id, @Query("book_type") String book_type,
                                                                  @Query("order_type") String order_type, @Query("page_now") String page_now,
                                                                  @Query("page_size") String page_size, @Query("version") String version);

    /**
     * Like getMovies, places user_id, user_sign and devos in path segments of a .shtml URL, so all
     * three must be non-null.
     */
    @GET("newclient/free_book/user_id/{uid}/user_sign/{sign}/devos/{devos}.shtml")
    Call<HttpResult<BookRecommendIndex>> getFreeBook(@Path("uid") String user_id, @Path("sign") String user_sign, @Path("devos") String devos);
}
