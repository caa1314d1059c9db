/*
 * Holds the server addresses the app calls, as compile-time string constants. Most join the
 * private HOST_RELEASE base with a path, while web pages use API_WAP_URL, so changing a base
 * changes every URL built on it. Because these are constant expressions, javac copies the final
 * strings into each class that reads them, so edits here need those classes rebuilt too.
 */
package com.hw.cbread.whole;

public class ConstantsApi {

    /**
     * Private, so other classes reach the API host only through the full URLs below. It has no
     * trailing slash, and every path appended to it begins with one.
     */
    private static final String HOST_RELEASE = "http://api.readerapp.example";


    public static final String API_WAP_URL = "http://m.readerapp.example";
    /**
     * Same address as API_WAP_URL plus a trailing slash. The two are separate literals, so
     * changing one does not change the other.
     */
    public static final String API_WAP_INDEX_URL = "http://m.readerapp.example/";

    /**
     * Not built from either base, so it stays as is if the hosts change.
     */
    public static final String API_IMAGE_LINK = "http://img";

    /**
     * URL paths are case-sensitive, so the /newclient/ and /NewclientVC/ prefixes used below must
     * keep their capitalisation exactly as written.
     */
    public static final String API_HOME_RECOMMEND = HOST_RELEASE + "/newclient/index_recommend";
    public static final String API_HOME_MANRECOMMEND = HOST_RELEASE + "/newclient/man_recommend";
    public static final String API_HOME_WOMANRECOMMEND = HOST_RELEASE + "/newclient/woman_recommend";
    public static final String API_HOME_MOVIES = HOST_RELEASE + "/newclient/movies";
    public static final String API_HOME_FREEBOOK = HOST_RELEASE + "/newclient/free_book";
    public static final String API_FIND = HOST_RELEASE + "/newclient/find";
    /**
     * These two are web pages under API_WAP_URL rather than HOST_RELEASE and already carry an
     * app=1 query. A caller adding parameters must join them with & rather than ?.
     */
    public static final String API_FIND_SECOND_ITEM = API_WAP_URL + "/bookreview/commentcircle.html?app=1";
    public static final String API_FIND_THIRD_ITEM = API_WAP_URL + "/famous/index.html?app=1";
    public static final String API_RANK = HOST_RELEASE + "/newclient/rank";
    public static final String API_RANK_XQ = HOST_RELEASE + "/newclient/rank_xq";
    public static final String API_BOOKDEPOSITORY = HOST_RELEASE + "/newclient/newstacks";
    public static final String API_GET_BOOK_FOR_TYPE=HOST_RELEASE+"/newclient/get_book_for_type";
    public static final String API_BOOKINFO = HOST_RELEASE + "/newclient/bookinfo";
    public static final String API_MEET_BOOK = HOST_RELEASE + "/newclient/meet_book";
    public static final String API_SAMENAMECOMIC_LIST = HOST_RELEASE + "/NewclientVC/cartoon_recommend";
    /**
     * API_CHAPTERLIST and API_COMIC_CATALOG resolve to the same /NewclientVC/chapterlist URL.
     * Changing one path leaves the other pointing at the old address.
     */
    public static final String API_CHAPTERLIST = HOST_RELEASE + "/NewclientVC/chapterlist";
    public static final String API_COMICDETAIL_DATA = HOST_RELEASE + "/NewclientVC/cartoon_bookinfo";
    public static final String API_COMIC_CATALOG = HOST_RELEASE + "/NewclientVC/chapterlist";
    public static final String API_COMIC_CHAPTER_CONTENT = HOST_RELEASE + "/NewclientVC/cartoon_content";
    public static final String API_NO_MORE = HOST_RELEASE + "/newclient/chapter_ending";
    public static final String API_FIRST_RECHARGE_CHECK = HOST_RELEASE + "/NewclientVC/check_frist_recharge";


    public static final String API_RECHARGE_RECORD = HOST_RELEASE + "/newclient/user_recharge_record";
    public static final String API_RECHARGE_TIPS = HOST_RELEASE + "/newclient/login_tip";
    public static final String API_RECHARGE_ORDER = HOST_RELEASE + "/newclient/recharge_order_sp1";
    public static final String API_MONTH_VIP = HOST_RELEASE + "/newclient/month_vip";

    public static final String API_MORE_BOOKLIST = HOST_RELEASE + "/newclient/more_booklist";
    public static final String API_MORE_BOOKREWARD = HOST_RELEASE + "/newclient/more_bookreward";
    public static final String API_MORE_RELEASE = HOST_RELEASE + "/newclient/more_release";
    public static final String API_MORE_REVIEW = HOST_RELEASE + "/newclient/more_review";
    public static final String API_FAMOUSPEOPLE = HOST_RELEASE + "/newclient/minglist";
    /**
     * API_CHECKIN, API_READ_SHARE_SUCCESS, API_TASK_SHARE and API_TASK_SHARE_SUCCESS are web
     * addresses on API_WAP_URL, unlike the HOST_RELEASE entries around them. The last three use
     * /Other/ with a capital O.
     */
    public static final String API_CHECKIN = API_WAP_URL + "/other/qiandao.html";
    public static final String API_CHECKIN_INFO = HOST_RELEASE + "/newclient/user_data_sign";
    public static final String API_READ_SHARE_SUCCESS = API_WAP_URL + "/Other/read_task";
    public static final String API_TASK_SHARE = API_WAP_URL + "/Other/share";
    public static final String API_TASK_SHARE_SUCCESS = API_WAP_URL + "/Other/share_task";
    public static final String API_IS_AUTOBUY = HOST_RELEASE + "/newclient/get_book_autobuy";
    public static final String API_AUTOBUY_SETTING = HOST_RELEASE + "/newclient/is_autobuy";
    public static final String API_BIND_MOB = HOST_RELEASE + "/newclient/bindmob";
    public static final String API_DOING = HOST_RELEASE + "/newclient/activity";
    public static final String API_MESSAGE_SIGN = HOST_RELEASE + "/newclient/get_news_ishave";
    public static final String API_MESSAGE_REDPOINT = HOST_RELEASE + "/newclient/all_news_ishave";
    /**
     * The only entry under /client/ rather than /newclient/ or /NewclientVC/.
     */
    public static final String API_VERSION_UPDATE = HOST_RELEASE + "/client/version_update";
    public static final String API_BOOK_COMMENT = HOST_RELEASE + "/newclient/book_comment";

    /**
     * API_VCBOOK_COMMENTDETAIL and API_BOOK_COMMENT share the path name book_comment but differ in
     * prefix, so they are separate URLs.
     */
    public static final String API_VCBOOK_COMMENT = HOST_RELEASE + "/NewclientVC/add_comment";
    public static final String API_VCBOOK_COMMENTDETAIL = HOST_RELEASE + "/NewclientVC/book_comment";
    public static final String API_VCBOOK_REWARD = HOST_RELEASE + "/NewclientVC/do_reward";
    public static final String API_VCBOOK_REWARDDETAIL = HOST_RELEASE + "/NewclientVC/bookfans";
    public static final String API_VCBOOK_SUBSCRIBE = HOST_RELEASE + "/NewclientVC/subscribe";
    public static final String API_VCBOOK_SUBSCRIBEDETAILS = HOST_RELEASE + "/NewclientVC/subscribe_details";
    public static final String API_VCBOOK_VOICEPATH = HOST_RELEASE + "/NewclientVC/voice_path";

    public static final String API_VOICE_BOOKINFO = HOST_RELEASE + "/NewclientVC/voice_bookinfo";
    public static final String API_VOICE_RECOMMEND = HOST_RELEASE + "/NewclientVC/voice_recommend";
    public static final String API_VOICECONTENT = HOST_RELEASE + "/NewclientVC/voice_content";
    public static final String API_LIKE = HOST_RELEASE + "/newclient/post_like_news";
    public static final String API_REPLY = HOST_RELEASE + "/newclient/post_reliy_news";
    public static final String API_ATTENTION = HOST_RELEASE + "/newclient/post_attention_news";

    public static final String API_SEARCH_BOOKVCLIST = HOST_RELEASE + "/newclient/search_bookvclist";

    public static final String API_ENTERBOOKBAR = HOST_RELEASE + "/newclient/read_bar";
    public static final String API_ENTERBOOKBARLIST = HOST_RELEASE + "/newclient/bar_post_list";
    /**
     * API_BAR_POST_LIST and API_ENTERBOOKBARLIST resolve to the same bar_post_list URL. They are
     * separate constants, so both must be updated if that path moves.
     */
    public static final String API_BAR_POST_LIST = HOST_RELEASE + "/newclient/bar_post_list";
    public static final String API_HOSTPOST = HOST_RELEASE + "/newclient/get_postinfo";
    public static final String API_THEMEBOOKBARPOST = HOST_RELEASE + "/newclient/my_post";
    public static final String API_MINEBOOKBAR = HOST_RELEASE + "/newclient/my_bar";
    public static final String API_POST = HOST_RELEASE + "/newclient/add_post";
    /**
     * The identifier is spelled APi_ with a lower-case i, and references must match it exactly.
     */
    public static final String APi_PERSONALINFO = HOST_RELEASE + "/newclient/bar_userinfo";
    public static final String API_USERINFO = HOST_RELEASE + "/newclient/mid_userinfo";
    public static final String API_FIRSTCOMMENT = HOST_RELEASE + "/newclient/add_post_reliy";
    public static final String API_AUTHOR_BOOK = HOST_RELEASE + "/newclient/author_book";
    public static final String API_SECONDCOMMENT = HOST_RELEASE + "/newclient/add_storey_reliy";
    public static final String API_MYRETURNPOST = HOST_RELEASE + "/newclient/my_reliy";
    public static final String API_BOOKBARRECOMMEND = HOST_RELEASE + "/newclient/bar_recommend";
    public static final String API_ATTENTIONBOOKBARORUSER = HOST_RELEASE + "/newclient/attention";
    public static final String API_ATTENTIONUPDATE = HOST_RELEASE + "/newclient/bar_update_list";
    public static final String API_MYCOLLECTION = HOST_RELEASE + "/newclient/my_collection_post";
    public static final String API_MYEVALUATE = HOST_RELEASE + "/newclient/my_bookcomment";
    public static final String API_CANCLECOLLECTION = HOST_RELEASE + "/newclient/del_collention";
    public static final String API_NOTIFICATION = HOST_RELEASE + "/newclient/notice";
    public static final String API_GETPOSTCOMMENT = HOST_RELEASE + "/newclient/get_post_reliy";
    /**
     * Written without spaces around + but built the same way as the others, HOST_RELEASE followed
     * by the path.
     */
    public static final String API_GETMORESTORE_REPLY=HOST_RELEASE+"/newclient/get_more_store_reliy";
    

}
