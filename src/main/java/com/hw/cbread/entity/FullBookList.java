/*
 * Holds one page of a book listing: a page count and a list of FullBookData entries, each a set of
 * String attributes such as id, cover, author, finish state and latest chapter. Every member is a
 * plain getter/setter over a private field, with no validation, copying or derived value, so the
 * object carries whatever its producer put in. FullBookData is a non-static inner class and needs
 * an enclosing FullBookList instance to be created.
 */
package com.hw.cbread.entity;

import java.util.List;

public class FullBookList {
    /**
     * Left at 0 if never set; nothing checks it against how many entries data holds.
     */
    private int totalpage;
    public class FullBookData{
        private String book_id;
        private String cover_url;
        private String book_name;
        private String author_name;
        private String description;
        private String is_finish;
        private String word_count;
        private String last_update_chapter_name;
        private String last_update_chapter_id;
        /**
         * Kept as a String with no parsing or format check, so ordering by this value with String
         * comparison compares text, not time.
         */
        private String create_date;

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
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

        public void setLast_update_chapter_name(String last_update_chapter_name) {
            this.last_update_chapter_name = last_update_chapter_name;
        }

        public String getLast_update_chapter_name() {
            return last_update_chapter_name;
        }

        public void setLast_update_chapter_id(String last_update_chapter_id) {
            this.last_update_chapter_id = last_update_chapter_id;
        }

        public String getLast_update_chapter_id() {
            return last_update_chapter_id;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getCreate_date() {
            return create_date;
        }
    }

    /**
     * Declared after the inner class but an ordinary field; it is null until setData runs, and the
     * list reference is stored as given rather than copied.
     */
    private List<FullBookData> data;

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setData(List<FullBookData> data) {
        this.data = data;
    }

    public List<FullBookData> getData() {
        return data;
    }
}
