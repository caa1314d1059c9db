/*
 * Holds the app's shared string constants in one class: server endpoint addresses, key names,
 * result codes and user-facing prompt texts. Nearly every field is static final, so readers get
 * one fixed value, but three login and account endpoint fields are static and not final, so any
 * code may reassign them at runtime and all later readers see the new value. Many endpoints end in
 * "?", "=" or "/", and callers must append the query, id or path segment themselves.
 */
package com.hw.cbread.utils;

public class Config {
    /**
     * URL adds a client path to the same host that URI carries; URI and URI1 hold identical text,
     * so changing one does not change the other.
     */
    public static final String URL = "http://client.alpha.example/client/";
    public static final String URI = "http://client.alpha.example/";
    public static final String URI1 = "http://client.alpha.example/";
    /**
     * These ".action" routes share one host and explicit port with several later payment and
     * account endpoints, so a move of that server means editing each of those fields separately.
     */
    public static final String GET_CHAPTER_URL = "http://203.0.113.92:8283/client/chapter_list.action";
    public static final String GET_CHAPTER_CONTENT_URL = "http://203.0.113.92:8283/client/chapter_content.action";

    public static final String URL_flushcoin = "http://203.0.113.92:8283/client/flushcoin.action";

    /**
     * Not final, unlike its neighbours: code elsewhere can replace this address at runtime, and
     * every later reader of Config.LOGIN_URL then gets the replacement. It also uses the https
     * scheme, while the chapter routes on the same host use http.
     */
    public static String LOGIN_URL = "https://203.0.113.92:8283/client/login_user.action";
    public static String REGISTER_URL = "https://203.0.113.92:8283/client/reg_user.action";
    public static String USERNAME_UPDATA_URL = "http://203.0.113.92:8283/client/username_update.action";
    /**
     * The trailing "?" means callers append query parameters directly, for example URL_BOOKSTORE +
     * "a=1"; the classification and rank endpoints have no "?" and are used as they stand or with
     * the caller's own separator.
     */
    public static final String URL_BOOKSTORE = "http://client.beta.example/index.php/index/index?";
    public static final String URL_BOOKCLASSIFY = "http://client.beta.example/index.php/classification/index";
    public static final String URL_BOOKRANK = "http://client.beta.example/index.php/rank/index";

    public static final String URL_LEFTPANEL = "http://g.alpha.example/index.php/Game?";
    public static final String URL_FIND = "http://g.alpha.example/index.php/Discovery?";
    public static final String URL_PERSONAL = "http://g.alpha.example/index.php/User?";
    public static final String URL_EXIT = "http://g.alpha.example/index.php/Index/Openshow";
    public static final String URL_SEARCH = "http://client.beta.example/index.php/search/index";
    /**
     * The book id goes in differently per endpoint: here and in the comment endpoint it is a path
     * segment after "bid/", while the directory endpoint expects it as the value after "?bid=".
     */
    public static final String URL_BOOKID = "http://g.alpha.example/index.php/Book/Index/bid/";
    // 评论
    public static final String URL_BOOK_COMMENT = "http://g.alpha.example/index.php/Book/Readcomment/bid/";
    // 目录
    public static final String URL_BOOKDIRECTORY = "http://g.alpha.example/index.php/Book/Directory?bid=";
    // 订购
    public static final String URL_ORDER = "http://g.alpha.example/index.php/Readbuy/Order";

    // 书城评论
    public static final String URL_BOOK_PINGLUN = "http://client.beta.example/index.php/book/bookcomment/id/";
    // 书城评论输入页
    public static final String URL_BOOK_PINGLUN_INPUT = "http://client.beta.example/index.php/book/comment/id/";

    /**
     * Bookshelf and banner-count endpoints are fixed .php scripts with no trailing separator, so
     * any parameters must carry their own.
     */
    public static final String URL_BOOKSHELF = "http://client.alpha.example/client/bookshelf.php";
    public static final String URL_BANNERDOT = "http://client.alpha.example/client/get_bookoperationnum.php";

    // 充值列表
    public static final String URL_PAY = "http://203.0.113.92:8283/client/recharge_list.action";

    /**
     * Order endpoints differ in how the caller adds data: some take nothing appended, while others
     * end in "?type=" or "?userid=" and need that value appended directly.
     */
    public static final String URL_PAY_SMS_ORDER = "http://client.alpha.example/client/lthj_order.php";
    // UM充值
    public static final String URL_PAY_HFSW_ORDER = "http://client.alpha.example/client/um_new_order.php";
    public static final String URL_PAY_CARD_ORDER = "http://203.0.113.92:8283/client/appconsume_request.action?type=";
    public static final String URL_PAY_INAPP_ORDER = "http://client.alpha.example/client/recharge_cdma.php?userid=";
    public static final String DOT = "http://client.alpha.example/client/phone_dot.php";
    public static final String URL_PAY_ALIPAY_ORDER = "http://203.0.113.92:8283/client/alipaySign.action?type=";
    public static final String URL_PAY_MM_ORDER = "http://client.alpha.example/client/recharge_mm.php?userid=";
    public static final String URL_PAY_WO_ORDER = "http://client.alpha.example/client/recharge_wo_order.php?userid=";
    // 购买日志，消费日志
    public static final String URL_PAY_LOG = "http://client.beta.example/index.php/index/buy/userid/";
    /**
     * Both log endpoints end in "/userid/", so the user id is appended as a path segment, not as a
     * query value.
     */
    public static final String URL_XIAOFEI_LOG = "http://client.beta.example/index.php/index/expense/userid/";
    /**
     * Both mail endpoints end in "?", ready for a query string to be appended.
     */
    public static final String URL_MAIL_NUB = "http://g.alpha.example/index.php/Discovery/Messagenum?";
    public static final String URL_MAIL_LIST = "http://g.alpha.example/index.php/Discovery/Mail?";
    public static final String URL_RECHARGE = "http://client.alpha.example/client/recharge_index.php?";
    // 图片上传路由
    public static final String URL_UPLOAD_IMAGE = "http://g.alpha.example/index.php/Discovery/Posting";
    // 书籍封面地址
    public static final String URL_BOOK_ICON = "http://www.beta.example/Public/images/cover/";

    /**
     * From here on the values are plain key names, not addresses; what gets matched is the string
     * value, not the field name, so changing the text breaks agreement with anything already
     * stored or sent under the old name.
     */
    public static final String USER_ICON = "userIcon";// 头像
    public static final String USER_NICK_NAME = "nickname";
    public static final String USER_ID = "userid";
    public static final String IS_LOGIN = "islogin";
    public static final String USER_LEVEL = "userlevel";
    public static final String USER_COIN = "coin";
    public static final String IS_REGISTER = "isregister";
    public static final String USER_TYPE = "usertype";
    public static final String IS_SHOW_BANNER = "is_show_banner";
    /**
     * CHANNEL_KET holds a file name, not a key-value pair.
     */
    public static final String CHANNEL_KET = "key.ini";

    /**
     * Result codes are strings, so they must be compared with equals on text: a reply of "1"
     * matches SUC_DATA, while "01" or an integer 1 would not.
     */
    public static final String SUC_DATA = "1";
    public static final String FAIL_DATA = "0";

    // 检查版本，是否是最新的
    public static final String CHECK_ISNEWVERSION = "isNewVersion";

    // 分享渠道
    public static final String SHARE_CHANNEL = "channel";

    // 获取书籍评论数量的页面
    public static final String GET_COMMENT_URL = "http://client.alpha.example/client/return_commentnum.php";
    // 获取书籍评论等级的路由
    public static final String GET_COMMENTSCORETYPE_URL = "http://client.alpha.example/client/return_commentscoretype.php";
    // 保存书籍评分的路由
    public static final String SAVE_BOOKCOMMENTSCORE_URL = "http://client.alpha.example/client/save_bookcommentscore.php";
    // 获取客户端推送信息
    public static final String GET_PUSH_BANNER_URL = "http://client.alpha.example/client/get_bookoperation.php";

    // 购买道具的路由
    public static final String SEND_EGG_FLOWER_URL = "http://client.alpha.example/client/buy_props.php";

    /**
     * Used as a fixed .php route with nothing appended.
     */
    public static final String DOWN_GAME_UOLODA = "http://client.alpha.example/client/game_coin.php";
    // 判断计费点是否显示购买按钮
    public static final String IS_SHOWBUYBUTTON_URL = "http://client.alpha.example/client/isbook_vip.php";
    // 上传日志的链接
    public static final String POST_ERROR_LOG_URL = "http://client.alpha.example/client/phone_logs.php";

    // 版本升级路由
    public static final String UPDATE_VERSION = "http://203.0.113.92:8283/client/version_update.action";
    /**
     * Ends in "?", so callback parameters are appended after it.
     */
    public static final String GET_CETCALLBACK_URL = "http://client.alpha.example/client/recharge_finish.php?";

    public static final String POST_SUBSCRIPTION_URL = "http://203.0.113.92:8283/client/post_subscription.action";
    // 图片
    public static final String PIC_URL = "http://client.alpha.example/get_resource.php?id=";
    /**
     * Same resource script as PIC_URL, on a different host.
     */
    public static final String PIC_URL_TEST = "http://manager.alpha.example/client/get_resource.php?id=";
    /**
     * Each scale suffix starts with "&", so it only forms a valid query after a URL that already
     * has one: PIC_URL + "42" + PIC_LOW gives the query id=42&scaleTag=LOW.
     */
    public static final String PIC_LOW = "&scaleTag=LOW";
    public static final String PIC_MID = "&scaleTag=MIDDLE";
    public static final String PIC_CM = "&scaleTag=CM";
    public static final String PIC_CL = "&scaleTag=CL";

    /**
     * Key names kept as string values; USER_LD_VERSION and USER_LD_VERSION_LAST are distinct keys,
     * so the two can hold different versions at once.
     */
    public static final String USER_LD_URL = "user_ld_url";
    public static final String USER_LD_VERSION = "user_ld_version";

    public static final String USER_LD_VERSION_LAST = "user_ld_version_last";

    // SharedPreferences
    public static final String SHARE_PRE_FILE = "cbread_preferences";
    /**
     * Ends in "?bookid=", so the book id is appended as the query value.
     */
    public static final String ORDER = "http://client.alpha.example/service/order_client.php?bookid=";
    // 桌面快捷方式
    public static final String SHORTCUT = "shortcut";
    /**
     * Key name only; it holds no date itself.
     */
    public static final String TODAY = "today";
    // 金币名称
    public static final String gold_name = "创币";
    // 日志上传状态
    public static final String LOG_UPLOAD_STATUS = "log_status";
    public static final String ISTOAST = "isToast";
    // 提示语
    public static final String VERSION_IS_CHECKING = "正在检测中，请稍候";
    /**
     * Prompt texts shown to the user; editing them changes only the wording displayed, not any
     * matching logic.
     */
    public static final String VERSION_IS_NEW_PROMT = "已经是最新版本哦";
    public static final String NETWORK_LINKING_PROMT = "网络连接失败!";
    public static final String PAY_FAIL_PROMT = "亲，充值失败，再试一次吧";
    public static final String WEIBO_SEND_SUCC_PROMT = "分享成功喽";
    public static final String WEIBO_SEND_SAME_PROMT = "亲，不能发布重复内容哦";
    public static final String SHARE_CONTENT_EMPTY_PROMT = "亲，你还没有输入分享内容哦";
    public static final String NEAR_ISFULL_PROMT = "亲，您的书架已满，快去整理一下吧";
    public static final String READ_HAD_MARKED_PROMT = "书签已添加过哦";
    public static final String NETWORK_LINK_ERROR_PROMT = "您的网络好像有些异常哦，请重试";
    public static final String SMS_FAIL_PROMT = "亲，充值失败了，请确认手机网络正常后再试一次吧";
    // 请求用户名密码不正确
    public static final String USER_PASSWORD_ERROR = "用户名密码不正确";
}
