/*
 * Holds a page count and a list of BookCommentData. That comment shape has a title, content, four
 * counters, a date, an avatar and a nickname, but no comment id, user id or VIP field.
 */
package com.hw.cbread.entity;

import java.util.List;

public class BookCommentList {

    /**
     * Defaults to 0 until set, since it is a primitive int.
     */
    private int totalpage;

    /**
     * Null rather than empty until setData is called.
     */
    private List<BookCommentData> data;

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setData(List<BookCommentData> data) {
        this.data = data;
    }

    public List<BookCommentData> getData() {
        return data;
    }

    /**
     * A static nested class, so it can be created on its own. Its fields are a subset of
     * BookComment.BookCommentInfo under the same names.
     */
    public static class BookCommentData {
        private String title;
        private String content;
        /**
         * The counters are Strings, so a value like "12" needs Integer.parseInt before use, and
         * that throws on null or non-numeric text.
         */
        private String clicks;
        private String replys;
        private String support;
        private String opposition;
        /**
         * The date is kept as raw text with no parsing.
         */
        private String create_date;
        /**
         * user_image and nick_name are kept as given; nothing here checks them.
         */
        private String user_image;
        private String nick_name;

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
    }
}
