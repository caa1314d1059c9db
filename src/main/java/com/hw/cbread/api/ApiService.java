/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method becomes a request against
 * the base URL of the Retrofit instance that creates the proxy. Every method returns an unexecuted
 * Call wrapping an HttpResult envelope, so nothing is sent until the caller runs execute() or
 * enqueue(). Each Call object runs only once unless it is cloned. Most methods put their arguments
 * in the query string, and a few send form fields or multipart parts instead. Almost all carry the
 * same user_id and user_sign pair, often with devos, so callers must supply that identity on every
 * request.
 */
package com.hw.cbread.api;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.entity.BaseDataEntity;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.customdialog.data.WholeBookInfo;
import com.hw.cbread.entity.BaseBookCollectData;
import com.hw.cbread.entity.BaseBookDetail;
import com.hw.cbread.entity.BookCommentInfo;
import com.hw.cbread.entity.BookInfoCommentReply;
import com.hw.cbread.entity.BookRecommendIndex;
import com.hw.cbread.entity.BookRewardInfo;
import com.hw.cbread.entity.ChannelClassify;
import com.hw.cbread.entity.CheckinInfo;
import com.hw.cbread.entity.CommentBaseListEntity;
import com.hw.cbread.entity.DiscoverData;
import com.hw.cbread.entity.GiveDetailInfo;
import com.hw.cbread.entity.MissionInfo;
import com.hw.cbread.entity.PreferenceData;
import com.hw.cbread.entity.RBookshelfEntity;
import com.hw.cbread.entity.RankInfo;
import com.hw.cbread.entity.RegisterInfo;
import com.hw.cbread.entity.SignInData;
import com.hw.cbread.entity.TheLastChapterData;
import com.hw.cbread.lib.entity.BookRankDetailInfo;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.entity.UserInfo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    @GET("client/login")
    Call<HttpResult<UserInfo>> login(@Query("user") String userName, @Query("password") String password,
                                     @Query("user_id") String userId, @Query("user_sign") String userSign,
                                     @Query("devid") String deviceId, @Query("devos") String devos);

    /**
     * The new password and pass_sign are both supplied by the caller; nothing here derives one
     * from the other.
     */
    @GET("client/set_password")
    Call<HttpResult<Object>> setPassword(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                         @Query("password") String password, @Query("pass_sign") String pass_sign,
                                         @Query("devos") String devos);

    /**
     * page and pageSize are ints, which Retrofit turns into text with String.valueOf, e.g. page 2
     * and pageSize 20 give page_now=2&page_size=20; the other paged calls in this interface take
     * Strings, so their callers convert first.
     */
    @GET("clientV5/preferential")
    Call<HttpResult<BaseListEntity<WholeBookInfo>>> getPreferentialBooks(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                                                         @Query("sort") String sort, @Query("page_now") int page,
                                                                         @Query("page_size") int pageSize);

    /**
     * Only id is sent, with no user_id or user_sign, so this request does not depend on any user
     * identity.
     */
    @GET("ClientV5/app_open_cover")
    Call<HttpResult<Object>> getAppOpenCover(@Query("id") String id);

    @FormUrlEncoded
    @POST("newclientV4/register_open")
    Call<HttpResult<Object>> thirdPartyLogin(@Field("unionid") String unionid, @Field("openid") String openid,
                                          @Field("user_name") String username, @Field("user_icon") String userIcon,
                                          @Field("devos") String devos, @Field("frid") String frid,
                                          @Field("devid") String devid, @Field("user_sign") String userSign);

    /**
     * Unlike login, which also returns UserInfo, this takes an existing user_id and user_sign
     * rather than credentials.
     */
    @GET("newclient/login_tip")
    Call<HttpResult<UserInfo>> getLoginTip(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                           @Query("devos") String devos);

    /**
     * This is the only record-detail call that also sends page_size; the three record-detail calls
     * below send page_now alone.
     */
    @GET("Client/subscribe_details")
    Call<HttpResult<BaseListEntity<GiveDetailInfo>>> getSubscribeDetails(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                                                         @Query("type") String wht, @Query("book_id") String bookId,
                                                                         @Query("page_now") String pageNow, @Query("page_size") String pageSize,
                                                                         @Query("devos") String devos);

    @GET("clientV5/checkSign")
    Call<HttpResult<SignInData>> getSignInStatus(@Query("user_id") String userId, @Query("user_sign") String userSign);

    /**
     * This method and the next three take the same six parameters in the same order and expect the
     * same GiveDetailInfo list, differing only in path, so a change to one signature does not
     * carry to the others.
     */
    @GET("ClientV5/buy_cartoon_record_detail")
    Call<HttpResult<BaseListEntity<GiveDetailInfo>>> getBuyCartoonRecordDetail(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                                                               @Query("type") String wht, @Query("book_id") String bookId,
                                                                               @Query("page_now") String pageNow, @Query("devos") String devos);

    @GET("ClientV5/reward_cartoon_record_detail")
    Call<HttpResult<BaseListEntity<GiveDetailInfo>>> getRewardCartoonRecordDetail(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                                                                  @Query("type") String wht, @Query("book_id") String bookId,
                                                                                  @Query("page_now") String pageNow, @Query("devos") String devos);

    /**
     * Although it shares the name subscribe, this is a plain GET whose result is parsed exactly
     * like its neighbours' detail lists.
     */
    @GET("NewclientVC/subscribe")
    Call<HttpResult<BaseListEntity<GiveDetailInfo>>> subscribe(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                                               @Query("type") String wht, @Query("book_id") String bookId,
                                                               @Query("page_now") String pageNow, @Query("devos") String devos);

    @GET("NewclientVC/subscribe_details")
    Call<HttpResult<BaseListEntity<GiveDetailInfo>>> getSubscribeDetailsVc(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                                                           @Query("type") String wht, @Query("book_id") String bookId,
                                                                           @Query("page_now") String pageNow, @Query("devos") String devos);

    /**
     * Returns SignInData like getSignInStatus, signIn and makeUpSignIn, so one handler can read
     * the result of all four.
     */
    @GET("clientV5/draw")
    Call<HttpResult<SignInData>> drawReward(@Query("user_id") String userId, @Query("user_sign") String userSign);

    /**
     * The payload sits two levels deep, as a CheckinInfo inside BaseDataEntity inside HttpResult,
     * and callers unwrap both layers.
     */
    @GET("newclient/user_data_sign")
    Call<HttpResult<BaseDataEntity<CheckinInfo>>> getCheckinInfo(@Query("user_id") String userId, @Query("user_sign") String userSign, @Query("devos") String devos);

    /**
     * Shares the BaseDataEntity<RegisterInfo> result type with registerVisitor, so both are parsed
     * the same way.
     */
    @GET("client/user_check")
    Call<HttpResult<BaseDataEntity<RegisterInfo>>> checkUserRegister(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                                     @Query("devos") String devos, @Query("devid") String devid);

    /**
     * The old and new passwords travel under the keys p1 and p2 in that order; both are Strings,
     * so swapping the arguments compiles and silently swaps what is sent.
     */
    @GET("client/update_password")
    Call<HttpResult<Object>> updatePassword(@Query("user_id") String userId, @Query("user_sign") String userSign,
                                            @Query("p1") String odlPassword, @Query("p2") String newPassword,
                                            @Query("devos") String devos);

    /**
     * mobile, devid and vcode are sent exactly as passed; no formatting or checking of the number
     * happens at this layer.
     */
    @GET("newclientV4/bindmob")
    Call<HttpResult<Object>> bindMobile(@Query("user_id") String userId, @Query("user_sign") String sign,
                                        @Query("mobile") String mobile, @Query("devid") String devid,
                                        @Query("vcode") String vcode, @Query("devos") String devos);

    @GET("newclient/seach")
    Call<HttpResult<BaseListEntity<CommonBookInfo>>> searchBooks(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                                 @Query("seach") String searchKey, @Query("devos") String devos);

    /**
     * Sends no user_id, only the device id, devos and user_sign.
     */
    @GET("newclientV4/register")
    Call<HttpResult<BaseDataEntity<RegisterInfo>>> registerVisitor(@Query("devid") String devid, @Query("devos") String devos,
                                                                  @Query("user_sign") String userSign);

    @Multipart
    @POST("newclient/mid_userinfo")
    Call<HttpResult<UserInfo>> getUserInfo(@Part("user_id") RequestBody userId, @Part("user_sign") RequestBody userSign,
                                               @Part("devos") RequestBody devos);

    /**
     * The number goes under the key phone here but under mobile in bindMobile and submitFeedback,
     * so the keys are not interchangeable between calls.
     */
    @GET("client/sms_code")
    Call<HttpResult<Object>> sendSmsCode(@Query("user_id") String userId, @Query("user_sign") String sign,
                                         @Query("phone") String phone, @Query("devos") String devos,
                                         @Query("devid") String devid);

    /**
     * A form POST like thirdPartyLogin, so these values travel in the body, and any null field is
     * omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("newclient/mobile_password")
    Call<HttpResult<Object>> resetPasswordByMobile(@Field("user_id") String userId, @Field("user_sign") String sign,
                                                   @Field("nick_name") String nickname, @Field("password") String password,
                                                   @Field("sex") String sex, @Field("pass_sign") String passSign);

    /**
     * fid, to_uid and score share one signature with the comment content; arguments left null are
     * dropped from the URL, so one method can serve requests that omit some of them.
     */
    @GET("NewclientV4/add_comment")
    Call<HttpResult<Object>> addComment(@Query("user_id") String userId, @Query("user_sign") String sign,
                                        @Query("book_id") String bookId, @Query("fid") String fid,
                                        @Query("to_uid") String toUid, @Query("content") String content,
                                        @Query("nick_name") String nickname, @Query("score") String score,
                                        @Query("devos") String devos);

    /**
     * praise_id and to_uid are separate Strings in adjacent positions, so callers must keep their
     * order.
     */
    @GET("newclientV4/praise")
    Call<HttpResult<Object>> praiseComment(@Query("user_id") String userId, @Query("user_sign") String sign,
                                           @Query("praise_id") String praiseId, @Query("to_uid") String toUid,
                                           @Query("devos") String devos);

    /**
     * The image part has no name in its annotation because Retrofit requires a MultipartBody.Part
     * to carry its own form-data name and filename in its headers, as
     * MultipartBody.Part.createFormData builds them, and rejects a named one.
     */
    @Multipart
    @POST("client/head_img_up")
    Call<HttpResult<Object>> uploadHeadImage(@Part("user_id") RequestBody userId, @Part("user_sign") RequestBody sign,
                                             @Part("devid") RequestBody devid, @Part MultipartBody.Part headImg);

    /**
     * order, page_size, page_now and version are Strings passed through unchanged, so numeric
     * paging values are converted by the caller.
     */
    @GET("client/chapterlist")
    Call<HttpResult<BaseListEntity<ChapterInfo>>> getChapterList(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                                 @Query("devos") String devos, @Query("book_id") String bookId,
                                                                 @Query("order") String order, @Query("page_size") String pageSize,
                                                                 @Query("page_now") String pageNow, @Query("version") String version);

    @GET("newclient/guess_you_like")
    Call<HttpResult<BaseListEntity<CommonBookInfo>>> getGuessYouLikeBooks(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                                          @Query("devos") String devos);

    @GET("newclientV4/get_bookshelf")
    Call<HttpResult<RBookshelfEntity>> getBookshelf(@QueryMap Map<String, String> params);

    @GET("clientV5/sign")
    Call<HttpResult<SignInData>> signIn(@Query("user_id") String userId, @Query("user_sign") String sign);

    /**
     * day is a String passed through as is; the result type matches signIn, so both responses go
     * through the same handling.
     */
    @GET("clientV5/retroactive")
    Call<HttpResult<SignInData>> makeUpSignIn(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                   @Query("day") String day);

    @GET("newclientV4/chapter_end")
    Call<HttpResult<TheLastChapterData>> getLastChapter(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                        @Query("book_id") String bookId);

    @GET("newclient/rank")
    Call<HttpResult<BaseListEntity<RankInfo>>> getRankList(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                           @Query("devos") String devos, @Query("version") String version);

    /**
     * way and rank_type are passed through untouched, and paging uses page_size then page_now as
     * Strings.
     */
    @GET("newclient/rank_xq")
    Call<HttpResult<BaseListEntity<BookRankDetailInfo>>> getRankBookDetails(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                                            @Query("devos") String devos, @Query("way") String way,
                                                                            @Query("rank_type") String rankType, @Query("page_size") String pageSize,
                                                                            @Query("page_now") String pageNow, @Query("version") String version);

    /**
     * Returns a single BookRecommendIndex object rather than a BaseListEntity, so it is not read
     * like the list endpoints around it.
     */
    @GET("newclient/month_vip")
    Call<HttpResult<BookRecommendIndex>> getMonthVipBooks(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                          @Query("devos") String devos, @Query("version") String version);

    @GET("newclient/author_book")
    Call<HttpResult<BaseListEntity<CommonBookInfo>>> getAuthorBooks(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                                    @Query("devos") String devos, @Query("author_uid") String authorUid,
                                                                    @Query("version") String version);

    /**
     * brid is the only selector besides identity and version; the result is a BaseBookCollectData
     * rather than a list.
     */
    @GET("newclientV4/recommend_book_list")
    Call<HttpResult<BaseBookCollectData>> getRecommendBookList(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                               @Query("devos") String devos, @Query("brid") String brid, @Query("version") String version);

    /**
     * pt is passed through unchanged, alongside book_id.
     */
    @GET("newclientV4/bookinfo")
    Call<HttpResult<BaseBookDetail>> getBookInfo(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                 @Query("book_id") String bookId, @Query("devos") String devos, @Query("pt") String pt);

    @GET("client/delect_bookshelf")
    Call<HttpResult<Object>> deleteBookshelfBook(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                 @Query("book_id") String book_id, @Query("devos") String devos);

    /**
     * Shares its path prefix and key names with deleteBookshelfBook, but also sends chapter_id.
     */
    @GET("client/add_bookshelf")
    Call<HttpResult<Object>> addBookshelf(@Query("user_id") String userId, @Query("user_sign") String sign,
                                          @Query("book_id") String book_id, @Query("chapter_id") String chapterId,
                                          @Query("devos") String devos);

    /**
     * Despite the name, the result is parsed as CommonBookInfo entries, the same type searchBooks
     * returns.
     */
    @GET("newclientV4/hotword_v430")
    Call<HttpResult<BaseListEntity<CommonBookInfo>>> getHotWords(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                                 @Query("devos") String devos);

    /**
     * The argument order differs from getMoreHotComments below, with paging before book_id here
     * and after it there; all are Strings, so swapped arguments compile without error.
     */
    @GET("newclientV4/book_comment_v420")
    Call<HttpResult<CommentBaseListEntity>> getBookComments(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                            @Query("page_now") String pageNow, @Query("page_size") String pageSize,
                                                            @Query("book_id") String book_id, @Query("devos") String devos);

    @GET("newclientV4/more_hot_comment")
    Call<HttpResult<BaseListEntity<BookCommentInfo>>> getMoreHotComments(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                                         @Query("book_id") String book_id, @Query("page_now") String pageNow,
                                                                         @Query("page_size") String pageSize, @Query("devos") String devos);

    /**
     * fid is sent with paging; the result is one BookInfoCommentReply object rather than a list
     * wrapper.
     */
    @GET("author/user_comment_reiy")
    Call<HttpResult<BookInfoCommentReply>> getUserCommentReplies(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                                 @Query("page_now") String pageNow, @Query("page_size") String pageSize,
                                                                 @Query("fid") String fId, @Query("devos") String devos);

    @GET("ClientV5/faxian")
    Call<HttpResult<DiscoverData>> getDiscoverData(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                   @Query("devos") String devos);

    /**
     * page_size comes before page_now here, the reverse of getMoreHotComments, so positional calls
     * must follow each signature.
     */
    @GET("newclient/more_bookreward")
    Call<HttpResult<BaseListEntity<BookRewardInfo>>> getMoreBookRewards(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                                        @Query("book_id") String bookId, @Query("page_size") String pageSize,
                                                                        @Query("page_now") String pageNow, @Query("devos") String devos);

    @GET("clientV5/task")
    Call<HttpResult<BaseListEntity<MissionInfo>>> getMissionList(@Query("user_id") String userId, @Query("user_sign") String sign);

    /**
     * task_num is a String, and the HttpResult<Object> result gives callers no typed payload
     * beyond the envelope.
     */
    @GET("clientV5/taskReward")
    Call<HttpResult<Object>> submitMission(@Query("user_id") String userId, @Query("user_sign") String sign, @Query("task_num") String taskNum);

    @GET("ClientV5/fenlei")
    Call<HttpResult<ChannelClassify>> getChannelClassify(@Query("user_id") String userId, @Query("user_sign") String sign,
                                                         @Query("devos") String devos);

    /**
     * platform and devos are separate keys and are both sent; content and mobile are URL-encoded
     * by Retrofit.
     */
    @GET("client/feedback")
    Call<HttpResult<Object>> submitFeedback(@Query("user_id") String userId, @Query("user_sign") String sign,
                                            @Query("content") String content, @Query("mobile") String mobile,
                                            @Query("platform") String platform, @Query("devos") String devos);

    @GET("newclientV4/user_hobby_item")
    Call<HttpResult<PreferenceData>> getUserHobbyItems(@Query("user_id") String userId, @Query("user_sign") String sign);

    /**
     * Like getUserInfo, this is multipart, so the hobby value has to be built into a RequestBody
     * by the caller before the call.
     */
    @Multipart
    @POST("newclientV4/edit_user_hobby")
    Call<HttpResult<Object>> editUserHobby(@Part("user_id") RequestBody userId, @Part("user_sign") RequestBody sign,
                                           @Part("hobby") RequestBody perferences);

    /**
     * Returns the same WholeBookInfo list type as getPreferentialBooks but sends no sort or paging
     * keys.
     */
    @GET("clientV5/discount_recommend")
    Call<HttpResult<BaseListEntity<WholeBookInfo>>> getDiscountRecommendBooks(@Query("user_id") String userId, @Query("user_sign") String userSign);
}
