/*
 * Holds one ranking page as plain mutable state: a list of BookData entries plus the ranking's
 * name and a page count. Each value is read and written through a getter/setter pair, with no
 * checks and no derived values. BookData is a non-static inner class, so every instance is tied to
 * an enclosing BookRankInfo and must be created through one (outer.new BookData()) when built by
 * hand.
 */
package com.hw.cbread.entity;

import java.util.List;

public class BookRankInfo {
    /**
     * Null until setData is called; the list passed in is stored as the same reference, so later
     * changes to the caller's list show through getData.
     */
    private List<BookData> data;
    public class BookData{
        /**
         * Every BookData field, counts included, is kept as a String; nothing here parses or
         * validates them, so any numeric use needs parsing by the caller.
         */
        private String all_count;
        private String name;
        private String word_count;
        private String description;
        private String author_name;
        private String book_name;
        private String cover_url;
        private String is_finish;
        private String book_id;

        public void setAll_count(String all_count) {
            this.all_count = all_count;
        }

        public String getAll_count() {
            return all_count;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setIs_finish(String is_finish) {
            this.is_finish = is_finish;
        }

        public String getIs_finish() {
            return is_finish;
        }

        public void setWord_count(String word_count) {
            this.word_count = word_count;
        }

        public String getWord_count() {
            return word_count;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getCover_url() {
            return cover_url;
        }
    }

    public void setData(List<BookData> data) {
        this.data = data;
    }

    public List<BookData> getData() {
        return data;
    }

    private String rank_name;
    /**
     * Stays 0 when never set, and nothing checks it against the size of data.
     */
    private int totalpage;

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public String getRank_name() {
        return rank_name;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public int getTotalpage() {
        return totalpage;
    }
}
