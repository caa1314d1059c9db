/*
 * Holds one book comment: its author, text, counters, flags and ids, with every count kept as a
 * string. Only getTime_ago does any work. It builds relative-time text from the stored create_date
 * on each call instead of storing it, so the result follows the current create_date and the
 * current time.
 */
package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.FuzzyDateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 书评实体
 *
 */
public class BookCommentInfo extends BaseEntity {

    /**
     * Must match yyyy-MM-dd HH:mm:ss for getTime_ago to produce text; any other layout yields an
     * empty string.
     */
    private String create_date;// 创建时间
    private String id;
    private String nick_name;// 作者名
    private String title;// 标题
    private String content;// 内容
    /**
     * Counts such as support, opposition, clicks and replys are strings, so callers that need
     * arithmetic must parse them.
     */
    private String support;// 支持人数
    private String opposition;// 反对人数
    private String clicks;// 点击量
    private String replys;// 回复量
    private String user_image;// 头像
    private String vip_flag;// 是否vip
    private String user_id;
    private String book_id;
    private boolean is_praise;
    private String comment_id;
    private boolean is_author;
    private String time_ago;

    /**
     * Parses create_date and passes the Date to FuzzyDateUtils.formatDateAgo, caching nothing, so
     * every call parses again. If the text does not fit the pattern, such as a value holding only
     * the date part with no time, the ParseException is printed and the empty string it started
     * with is returned.
     */
    public String getTime_ago() {
        String time_ago = "";
        Date date = null;
        try {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe,
            // so no instance is shared between callers.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(getCreate_date());
            // The relative text needs the application context, so UserSession.init must have run
            // before this getter runs.
            time_ago = FuzzyDateUtils.formatDateAgo(UserSession.getAppContext(), date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time_ago;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    public String getClicks() {
        return clicks;
    }

    public void setReplys(String replys) {
        this.replys = replys;
    }

    public String getReplys() {
        return replys;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public String getSupport() {
        return support;
    }

    public void setOpposition(String opposition) {
        this.opposition = opposition;
    }

    public String getOpposition() {
        return opposition;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getVip_flag() {
        return vip_flag;
    }

    public void setVip_flag(String vip_flag) {
        this.vip_flag = vip_flag;
    }

    public boolean is_praise() {
        return is_praise;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public boolean is_author() {
        return is_author;
    }

    public void setIs_author(boolean is_author) {
        this.is_author = is_author;
    }
}
