/*
 * Holds one page of book comments: the total page count plus a list of BookCommentInfo entries,
 * each a set of String fields for one comment and its author.
 */
package com.hw.cbread.entity;

import java.util.List;

public class BookComment {

    /**
     * A primitive int, so it reads 0 until setTotalpage is called, and that 0 looks the same as a
     * response with no pages.
     */
    private int totalpage;

    /**
     * Null until setData runs, so an unset list and an empty page look different to callers.
     */
    private List<BookCommentInfo> data;

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setData(List<BookCommentInfo> data) {
        this.data = data;
    }

    public List<BookCommentInfo> getData() {
        return data;
    }

    /**
     * A static nested class, so it can be created without a BookComment instance, unlike the inner
     * classes in BookDetail and BookCollectDetail.
     */
    public static class BookCommentInfo {
        /**
         * comment_id and user_id are fields this class has beyond BookCommentList.BookCommentData;
         * their accessors come last in the class.
         */
        private String comment_id;
        private String user_id;
        private String title;
        private String content;
        /**
         * clicks, replys, support and opposition are counts kept as Strings. They must be parsed
         * before any arithmetic, and parsing fails on null.
         */
        private String clicks;
        private String replys;
        private String support;
        private String opposition;
        private String create_date;
        private String user_image;
        private String nick_name;
        /**
         * vip_flag is stored as given, with no check of its value.
         */
        private String vip_flag;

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
    }
}
