/*
 * Holds one collection: a header of descriptive String fields in info, and the books it contains
 * in booklist. Both nested types are inner (non-static) classes, so building one in code needs an
 * enclosing instance, for example detail.new BookData(). Every value in them, counts included, is
 * kept as a String.
 */
package com.hw.cbread.entity;

import java.util.List;

public class BookCollectDetail {

    /**
     * Null until setInfo is called; no default object is created.
     */
    private BookCollectInfo info;
    /**
     * Null, not an empty list, until setBooklist runs, so callers that iterate it must check for
     * null first.
     */
    private List<BookData> booklist;

    public void setInfo(BookCollectInfo info) {
        this.info = info;
    }

    public BookCollectInfo getInfo() {
        return info;
    }

    public void setBooklist(List<BookData> booklist) {
        this.booklist = booklist;
    }

    public List<BookData> getBooklist() {
        return booklist;
    }

    /**
     * Header data for the collection; each instance is tied to the BookCollectDetail it was
     * created from.
     */
    public class BookCollectInfo {

        private String id;
        private String title;
        private String description;
        private String images;
        /**
         * click and shoucang hold numbers as text, so any sorting or arithmetic needs a parse,
         * which fails on null or non-numeric text.
         */
        private String click;
        private String shoucang;
        /**
         * Kept as the raw String; no date parsing or format check happens here.
         */
        private String create_date;
        private String channel;
        private String version;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getImages() {
            return images;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getClick() {
            return click;
        }

        public void setShoucang(String shoucang) {
            this.shoucang = shoucang;
        }

        public String getShoucang() {
            return shoucang;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChannel() {
            return channel;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }

    /**
     * One book in the collection. Like BookCollectInfo, it is an inner class and needs an outer
     * instance to be constructed directly.
     */
    public class BookData {
        private String book_name;
        private String book_id;
        private String f_category_id;
        private String cover_url;
        private String description;
        /**
         * is_finish and month_vip are flag-like Strings; this class does not interpret or validate
         * their values.
         */
        private String month_vip;
        private String pen_name;
        /**
         * word_count stays a String, so a value such as "120000" must be parsed before it can be
         * compared as a number. As strings, "9" would sort after "120000".
         */
        private String word_count;
        private String is_finish;
        private String cname;

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setF_category_id(String f_category_id) {
            this.f_category_id = f_category_id;
        }

        public String getF_category_id() {
            return f_category_id;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getMonth_vip() {
            return month_vip;
        }

        public void setMonth_vip(String month_vip) {
            this.month_vip = month_vip;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setPen_name(String pen_name) {
            this.pen_name = pen_name;
        }

        public String getPen_name() {
            return pen_name;
        }

        public void setWord_count(String word_count) {
            this.word_count = word_count;
        }

        public String getWord_count() {
            return word_count;
        }

        public void setIs_finish(String is_finish) {
            this.is_finish = is_finish;
        }

        public String getIs_finish() {
            return is_finish;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCname() {
            return cname;
        }
    }
}
