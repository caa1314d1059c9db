/*
 * Declares author-side server endpoints as a Retrofit interface. Each method describes one HTTP
 * request and returns a Call whose body is parsed into an HttpResult of the named type. GET
 * methods send their arguments as query parameters, one per @Query or one per entry of a
 * @QueryMap. @Multipart POST methods send each argument as a form part. Several endpoints appear
 * twice, and the two methods differ in an optional file part, a release_date part or the response
 * type.
 */
package com.hw.cbread.creation;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.creation.entity.AuthorNotice;
import com.hw.cbread.creation.entity.BookCatalog;
import com.hw.cbread.creation.entity.CommentInfo;
import com.hw.cbread.creation.entity.Creation;
import com.hw.cbread.creation.entity.IncomeDetail;
import com.hw.cbread.creation.entity.MenageBookInfo;
import com.hw.cbread.creation.entity.MonthIncome;
import com.hw.cbread.creation.entity.NewBookInfo;
import com.hw.cbread.creation.entity.SignStatusInfo;
import com.hw.cbread.creation.entity.StoreyInfo;
import com.hw.cbread.creation.entity.UserApplyData;
import com.hw.cbread.creation.entity.WebTeam;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ICreationApi {

    @GET("author/user_book")
    public Call<HttpResult<Creation>> getCreationData(@Query("user_id") String userId, @Query("user_sign") String userSign);

    /**
     * Each map entry becomes one query parameter; Retrofit throws IllegalArgumentException for a
     * null key or value in the map.
     */
    @GET("newclient/notice")
    public Call<HttpResult<BaseListEntity<AuthorNotice>>> getAuthorNotice(@QueryMap Map<String, String> params);

    /**
     * type is sent as given, and the response list is read as CommentInfo, the same type that
     * uploadComment returns.
     */
    @GET("author/user_comment")
    public Call<HttpResult<BaseListEntity<CommentInfo>>> getCommentData(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("book_id") String book_id, @Query("type") String type);

    /**
     * The comment id is sent under the name fid, not comment_id.
     */
    @GET("author/user_comment_reiy")
    public Call<HttpResult<BaseListEntity<StoreyInfo>>> getSecondCommentData(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("fid") String comment_id);

    /**
     * 作家评论评论评论
     */
    @GET("NewclientV4/add_comment")
    public Call<HttpResult<BaseListEntity<CommentInfo>>> uploadComment(@QueryMap Map<String, String> params);

    /**
     * The caller's map decides which query parameters are sent; nothing here fixes the keys.
     */
    @GET("author/m_chapter_list")
    Call<HttpResult<BaseListEntity<BookCatalog>>> getCatalogList(@QueryMap Map<String, String> params);

    /**
     * Returns the same ChapterInfo type as putChapterInfo and editChapter.
     */
    @GET("author/chapter_info")
    Call<HttpResult<ChapterInfo>> getChapterInfo(@Query("user_id") String userId, @Query("user_sign") String sign, @Query("book_id") String bookId, @Query("chapter_id") String chapterId);

    /**
     * As with getCatalogList, the map supplies every query parameter.
     */
    @GET("author/m_bookinfo")
    Call<HttpResult<MenageBookInfo>> getMenageBookInfo(@QueryMap Map<String, String> params);

    @GET("author/author_income")
    Call<HttpResult<MonthIncome>> authorIncome(@Query("user_id") String userId, @Query("user_sign") String userSign);

    @GET("author/all_income_detail")
    Call<HttpResult<IncomeDetail>> allIncomeDetail(@Query("user_id") String userId, @Query("user_sign") String userSign);

    /**
     * Shares the IncomeDetail response with allIncomeDetail and adds book_id to narrow it to one
     * book.
     */
    @GET("author/book_income_detail")
    Call<HttpResult<IncomeDetail>> bookIncomeDetail(@Query("user_id") String userId, @Query("user_sign") String userSign, @Query("book_id") String book_id);

    /**
     * Takes no arguments, so the request carries no user_id or user_sign.
     */
    @GET("author/book_type")
    Call<HttpResult<NewBookInfo>> getBookSortInfo();

    @Multipart
    @POST("author/add_book")
    Call<HttpResult<NewBookInfo>> updateNewBookInfo(@Part MultipartBody.Part file, @Part("book_name") RequestBody book_name, @Part("author_name") RequestBody author_name,
                                                    @Part("description") RequestBody description, @Part("f_category_id") RequestBody f_category_id, @Part("category_id") RequestBody category_id,
                                                    @Part("keyword") RequestBody keyword, @Part("channel") RequestBody channel, @Part("author_id") RequestBody author_id, @Part("user_id") RequestBody user_id,
                                                    @Part("user_sign") RequestBody user_sign);

    /**
     * The same add_book request with no file part; the other ten parts match updateNewBookInfo.
     */
    @Multipart
    @POST("author/add_book")
    Call<HttpResult<NewBookInfo>> updateNewBookInfo2(@Part("book_name") RequestBody book_name, @Part("author_name") RequestBody author_name,
                                                    @Part("description") RequestBody description, @Part("f_category_id") RequestBody f_category_id, @Part("category_id") RequestBody category_id,
                                                     @Part("keyword") RequestBody keyword, @Part("channel") RequestBody channel, @Part("author_id") RequestBody author_id, @Part("user_id") RequestBody user_id,
                                                     @Part("user_sign") RequestBody user_sign);


    /**
     * Each map entry becomes one part named by its key, so the caller decides every form field.
     */
    @Multipart
    @POST("author/apply_author")
    Call<HttpResult<BaseListEntity<WebTeam>>> getpostTobeAuthor(@PartMap Map<String, RequestBody> params);

    /**
     * Both this and neteditorId return WebTeam lists; neteditorId adds a group_id query parameter.
     */
    @GET("author/neteditor_group")
    Call<HttpResult<BaseListEntity<WebTeam>>> getwebTeamNid(@Query("user_id") String user_id, @Query("user_sign") String user_sign);

    @GET("author/neteditor_for_group")
    Call<HttpResult<BaseListEntity<WebTeam>>> neteditorId(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("group_id") String group_id);

    /**
     * Sends twenty named text parts followed by two unnamed file parts, and Retrofit writes the
     * parts in parameter order.
     */
    @Multipart
    @POST("author/save_self_sign")
    Call<HttpResult<UserApplyData>> putUserApplyData(@Part("user_id") RequestBody user_id, @Part("user_sign") RequestBody user_sign,
                                                     @Part("book_id") RequestBody book_id, @Part("book_name") RequestBody book_name,
                                                     @Part("author_name") RequestBody author_name, @Part("real_name") RequestBody real_name,
                                                     @Part("gender") RequestBody gender, @Part("id_card") RequestBody id_card,
                                                     @Part("qq_number") RequestBody qq_number, @Part("mobile") RequestBody mobile
            , @Part("email") RequestBody email, @Part("bank_account") RequestBody bank_account,
                                                     @Part("bank_name") RequestBody bank_name, @Part("bank_city") RequestBody bank_city,
                                                     @Part("bank_address") RequestBody bank_address, @Part("contact_address") RequestBody contact_address,
                                                     @Part("contact_zipcode") RequestBody contact_zipcode, @Part("emergency_name") RequestBody emergency_name,
                                                     @Part("emergency_call") RequestBody emergency_call, @Part("emergency_kinship") RequestBody emergency_kinship,
                                                     @Part MultipartBody.Part file1, @Part MultipartBody.Part file2);

    /**
     * Sends seven text parts and, unlike save_self_sign, no files.
     */
    @Multipart
    @POST("author/save_sign")
    Call<HttpResult<UserApplyData>> putSignFirst(@Part("user_id") RequestBody user_id, @Part("user_sign") RequestBody user_sign,
                                                 @Part("book_id") RequestBody book_id, @Part("author_id") RequestBody author_id,
                                                 @Part("qq_number") RequestBody qq_number, @Part("mobile") RequestBody mobile
            , @Part("message") RequestBody message);

    /**
     * setCommentTop and setCommentReplyTop hit the same path with the same arguments. They differ
     * only in whether the response list is read as CommentInfo or StoreyInfo.
     */
    @GET("author/set_comment_top")
    Call<HttpResult<BaseListEntity<CommentInfo>>> setCommentTop(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("id") String id);

    @GET("author/set_comment_top")
    Call<HttpResult<BaseListEntity<StoreyInfo>>> setCommentReplyTop(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("id") String id);

    /**
     * book_id selects which book's sign status is returned.
     */
    @GET("author/sign_status")
    Call<HttpResult<SignStatusInfo>> getSignStatus(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
                                                   @Query("book_id") String book_id);

    /**
     * is_timing and release_date are sent as separate parts; putChapterInfo2 posts to the same
     * path without release_date.
     */
    @Multipart
    @POST("author/add_chapter")
    Call<HttpResult<ChapterInfo>> putChapterInfo(@Part("user_id") RequestBody user_id, @Part("user_sign") RequestBody user_sign,
                                                 @Part("book_id") RequestBody book_id, @Part("chapter_name") RequestBody chapter_name,
                                                 @Part("content") RequestBody content, @Part("is_vip") RequestBody is_vip,
                                                 @Part("is_timing") RequestBody is_timing, @Part("release_date") RequestBody release_date);

    @Multipart
    @POST("author/add_chapter")
    Call<HttpResult<ChapterInfo>> putChapterInfo2(@Part("user_id") RequestBody user_id, @Part("user_sign") RequestBody user_sign,
                                                 @Part("book_id") RequestBody book_id, @Part("chapter_name") RequestBody chapter_name,
                                                 @Part("content") RequestBody content, @Part("is_vip") RequestBody is_vip,
                                                 @Part("is_timing") RequestBody is_timing);

    /**
     * editChapter and editChapter2 mirror the add_chapter pair: the second omits release_date, and
     * neither sends is_vip.
     */
    @Multipart
    @POST("author/edit_chapter")
    Call<HttpResult<ChapterInfo>> editChapter(@Part("user_id") RequestBody user_id, @Part("user_sign") RequestBody user_sign,
                                              @Part("book_id") RequestBody book_id, @Part("chapter_id") RequestBody chapter_id,
                                              @Part("chapter_name") RequestBody chapter_name, @Part("content") RequestBody content,
                                              @Part("is_timing") RequestBody is_timing, @Part("release_date") RequestBody release_date);

    @Multipart
    @POST("author/edit_chapter")
    Call<HttpResult<ChapterInfo>> editChapter2(@Part("user_id") RequestBody user_id, @Part("user_sign") RequestBody user_sign,
                                              @Part("book_id") RequestBody book_id, @Part("chapter_id") RequestBody chapter_id,
                                                @Part("chapter_name") RequestBody chapter_name, @Part("content") RequestBody content,
                                               @Part("is_timing") RequestBody is_timing);

    /**
     * Uses the same path as uploadComment, but the response list is read as StoreyInfo instead of
     * CommentInfo.
     */
    @GET("NewclientV4/add_comment")
    Call<HttpResult<BaseListEntity<StoreyInfo>>> uploadCommentReply(@QueryMap Map<String, String> params);

    /**
     * book_name goes in the query string, so Retrofit URL-encodes it.
     */
    @GET("author/check_book_name")
    Call<HttpResult<NewBookInfo>> checkBookName(@Query("user_id") String user_id, @Query("user_sign") String user_sign,@Query("book_name") String book_name);

    @GET("author/get_bookinfo")
    Call<HttpResult<NewBookInfo>> getModityIntro(@QueryMap Map<String, String> params);

    /**
     * Modifywithoufile and uploadModify post the same eight text parts to edit_book; uploadModify
     * adds a cover file part at the end.
     */
    @Multipart
    @POST("author/edit_book")
    Call<HttpResult<NewBookInfo>> Modifywithoufile(@Part("user_id") RequestBody user_id, @Part("user_sign") RequestBody user_sign,
                                                   @Part("book_id") RequestBody book_id, @Part("description") RequestBody description,
                                                   @Part("f_category_id") RequestBody f_category_id, @Part("category_id") RequestBody category_id, @Part("is_finish") RequestBody is_finish, @Part("keyword") RequestBody keyword);

    @Multipart
    @POST("author/edit_book")
    Call<HttpResult<NewBookInfo>> uploadModify(@Part("user_id") RequestBody user_id, @Part("user_sign") RequestBody user_sign,
                                               @Part("book_id") RequestBody book_id, @Part("description") RequestBody description,
                                               @Part("f_category_id") RequestBody f_category_id, @Part("category_id") RequestBody category_id, @Part("is_finish") RequestBody is_finish, @Part("keyword") RequestBody keyword
            , @Part MultipartBody.Part cover
    );
}
