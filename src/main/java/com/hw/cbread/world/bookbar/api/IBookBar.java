/*
 * Declares the book-bar HTTP endpoints as a Retrofit service interface. Each method returns a
 * `Call` of `HttpResult` around the expected payload. Each call is either handed to a list
 * screen's request helper or enqueued directly, as the fragments here do for likes and replies.
 * Inputs go in as individual query parameters, a query map, path segments or multipart parts.
 * Several paths back more than one method with different parameters or result types: my_bar,
 * add_post, attention, add_post_reliy and meet_book.
 */
package com.hw.cbread.world.bookbar.api;

import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.world.bookbar.entity.Attention;
import com.hw.cbread.world.bookbar.entity.AttentionUpdate;
import com.hw.cbread.world.bookbar.entity.BaseBookBarData;
import com.hw.cbread.world.bookbar.entity.BookBarInfo;
import com.hw.cbread.world.bookbar.entity.EnterBookBar;
import com.hw.cbread.world.bookbar.entity.HostPost;
import com.hw.cbread.world.bookbar.entity.Like;
import com.hw.cbread.world.bookbar.entity.MoreReply;
import com.hw.cbread.world.bookbar.entity.MyCollection;
import com.hw.cbread.world.bookbar.entity.MyEvaluate;
import com.hw.cbread.world.bookbar.entity.PostComment;
import com.hw.cbread.world.bookbar.entity.PostsInfo;
import com.hw.cbread.world.bookbar.entity.ReplyData;
import com.hw.cbread.world.bookbar.entity.ReturnPost;
import com.hw.cbread.world.bookbar.entity.ThemeBookBar;
import com.hw.cbread.world.meetbook.MeetBookInfo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IBookBar {

    /**
     * 书吧首页信息
     */
    @GET("newclient/read_bar")
    Call<HttpResult<BookBarInfo>> getBookBarData(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("bid") String bid, @Query("devos") String devos);

    /**
     * 根据type请求不同的帖子
     */
    @GET("newclient/bar_post_list")
    Call<HttpResult<EnterBookBar>> getEnterBookBarList(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("page_now") String page_now, @Query("bid") String bid, @Query("page_size") String page_size, @Query("type") String type, @Query("devos") String devos);

    /**
     * 书吧帖子更新列表
     */
    @GET("newclient/bar_update_list")
    Call<HttpResult<BaseListEntity<AttentionUpdate>>> getBarUpdateList(@QueryMap Map<String, String> params);

    /**
     * 获取帖子列表
     */
    @GET("newclientV4/bar_post_list")
    Call<HttpResult<BaseListEntity<AttentionUpdate>>> getPostDetailInfo(@Query("user_id") String userid, @Query("user_sign") String user_sign,
                                                                         @Query("devos") String devos, @Query("bid") String bid,
                                                                         @Query("type") String type, @Query("page_size") String page_size,
                                                                         @Query("page_now") String page_now, @Query("version") String version);


    /**
     * 获取我的书吧列表
     */
    @GET("newclient/my_bar")
    Call<HttpResult<BaseListEntity<BookBarInfo>>> getHotbookbar(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("devos") String devos);

    /**
     * 获取我的书吧
     */
    @GET("newclient/my_bar")
    Call<HttpResult<BaseBookBarData>>getMinebookbar(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("devos") String devos);


    /**
     * 获取我的帖子列表
     */
    @GET("newclient/my_post/user_id/{uid}/user_sign/{sign}/devos/{devos}/page_now/{page}.shtml")
    Call<HttpResult<BaseListEntity<ThemeBookBar>>> getPosts(@Path("uid") String uid, @Path("sign") String sign, @Path("devos") String devos, @Path("page") String pagenow);

    /**
     * 获取我的回贴列表
     */
    @GET("newclient/my_reliy/user_id/{uid}/user_sign/{sign}/devos/{devos}/page_now/{page}.shtml")
    Call<HttpResult<BaseListEntity<ReturnPost>>> getReplyPosts(@Path("uid") String uid, @Path("sign") String sign, @Path("devos") String devos, @Path("page") String pagenow);


    /**
     * 我的留言列表
     */
    @GET("newclient/post_reliy_news")
    Call<HttpResult<BaseListEntity<ReplyData>>> getBookbarReplys(@QueryMap Map<String, String> map);

    /**
     * 我的留言列表
     */
    @GET("newclientV4/get_reply_news")
    Call<HttpResult<BaseListEntity<ReplyData>>> getBookReplys(@QueryMap Map<String, String> map);



    /**
     * 我的喜欢列表
     */
    @GET("newclient/post_like_news")
    Call<HttpResult<BaseListEntity<Like>>> getBookbarLikes(@QueryMap Map<String, String> map);

    /**
     * 我的喜欢列表
     */
    @GET("newclientV4/get_praise_news")
    Call<HttpResult<BaseListEntity<ReplyData>>> getBookLikes(@QueryMap Map<String, String> map);


    /**
     * 我的收藏帖子列表
     */
    @GET("newclient/my_collection_post")
    Call<HttpResult<BaseListEntity<MyCollection>>> getCollects(@QueryMap Map<String, String> map);

    /**
     * 删除收藏帖子
     */
    @GET("newclient/del_collention")
    Call<HttpResult<Object>> delCollection(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("devos") String devos, @Query("post_id") String post_id);

    /**
     * 我的评价列表
     */
    @GET("newclient/my_bookcomment")
    Call<HttpResult<BaseListEntity<MyEvaluate>>> getEvaluates(@QueryMap Map<String, String> map);

    /**
     * 发帖
     */
    @POST("newclient/add_post")
    Call<HttpResult<String>> bookbarPost(@Body MultipartBody file);

    @Multipart
    @POST("newclient/add_post")
    Call<HttpResult<String>> bookbarPost(@PartMap Map<String, RequestBody> params);


    @Multipart
    @POST("newclient/add_post")
    Call<HttpResult<String>> bookbarPost(@PartMap Map<String, RequestBody> params,
                                         @Part("user_id") RequestBody phone,
                                         @Part("user_sign") RequestBody pwd,
                                         @Part("bar_id") RequestBody bar_id,
                                         @Part("title") RequestBody title,
                                         @Part("content") RequestBody content);

    /**
     * 关注书吧和用户
     */
    @GET("newclient/attention")
    Call<HttpResult<Object>> getAttentionBookBarorUser(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("devos") String devos, @Query("to_uid") String to_uid, @Query("type") String type);

    /**
     * 关注收藏帖子
     */
    @GET("newclient/attention")
    Call<HttpResult<Object>> getCollection(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("post_uid") String post_uid, @Query("to_uid") String to_uid, @Query("type") String type);

    /**
     * 获取帖子详情
     */
    @GET("newclient/get_postinfo")
    Call<HttpResult<HostPost>> getPostInfo(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("devos") String devos, @Query("post_id") String post_id);

    /**
     * 获取帖子评论信息
     */
    @GET("newclient/get_post_reliy")
    Call<HttpResult<BaseListEntity<PostComment>>> getPostReliy(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("post_id") String post_id, @Query("post_uid") String post_uid, @Query("show_landlord") String show_landlord, @Query("sort_type") String sort_type, @Query("page_size") String page_size, @Query("page_now") String page_now);

    /**
     * 获取多条评论滴帖子
     */
    @GET("newclient/get_more_store_reliy")
    Call<HttpResult<BaseListEntity<MoreReply>>> getMoreReply(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("devos") String devos, @Query("rid") String rid, @Query("post_uid") String post_uid, @Query("page_size") String page_size, @Query("page_now") String page_now);


    /**
     * 点赞
     */
    @GET("newclient/set_praise")
    Call<HttpResult<Object>> likeHostPost(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("devos") String devos, @Query("post_id") String post_id, @Query("to_uid") String to_uid, @Query("praise_id") String praise_id, @Query("type") String type);

    /**
     * 回复帖子
     */
    @GET("newclient/add_post_reliy")
    Call<HttpResult<Object>> replyHostPost(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("devos") String devos,
                                           @Query("bar_id") String barid, @Query("post_id") String post_id, @Query("to_uid") String to_uid, @Query("content") String content);

    /**
     * 二级回复评论
     *
     * rid 为一级回复ID
     */
    @GET("newclient/add_post_reliy")
    Call<HttpResult<Object>> replyFirstReply(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("devos") String devos,
                                             @Query("bar_id") String barid, @Query("post_id") String post_id, @Query("to_uid") String to_uid, @Query("rid") String rid, @Query("content") String content);

    /**
     * 书吧推荐
     */
    @GET("newclientV4/bar_recommend")
    Call<HttpResult<BaseListEntity<PostsInfo>>> getBookBarRecommend(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("devos") String devos, @Query("page_now") String page_now);

    /**
     * 关注书吧动态
     */
    @GET("newclient/post_attention_news")
    Call<HttpResult<BaseListEntity<Attention>>> getAttention(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("page_now") String page_now, @Query("devos") String devos, @Query("page_size") String page_size);

    /**
     * 获取最新读书会相关内容
     */
    @GET("newclient/meet_book")
    Call<HttpResult<BaseListEntity<MeetBookInfo>>> getMeetBook(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("devos") String devos, @Query("version") String version);

    /**
     * 获取读书会动态
     */
    @GET("newclient/meet_book")
    Call<HttpResult<Object>> meetbookData(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("devos") String devos, @Query("version") String version);

    /**
     * 获取最新数据的红点提示
     */
    @GET("newclient/all_news_ishave")
    Call<HttpResult<BaseBookBarData>> getMessageRedpoint(@Query("user_id") String userid, @Query("user_sign") String user_sign, @Query("devos") String devos);

}
