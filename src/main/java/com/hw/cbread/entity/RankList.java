/*
 * Holds two independent lists for a ranking screen: banner entries (BannerInfo) and ranking
 * entries (the inner BookRankInfo). Each element is a bag of fields behind getters and setters,
 * with no validation and no link between the two lists. Both element types are non-static inner
 * classes, so an instance needs an enclosing RankList to be created. Either list stays null until
 * its setter is called.
 */
package com.hw.cbread.entity;

import java.util.List;

public class RankList {
    private List<BannerInfo> banner;

    /**
     * Every field is a String, and link_type is only stored: nothing in this class branches on it
     * or checks it against link_url or book_id.
     */
    public class BannerInfo{
        private String id;
        private String title;
        private String link_type;
        private String link_url;
        private String book_id;
        private String img_url;
        private String brid;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        public String getLink_type() {
            return link_type;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getBrid() {
            return brid;
        }

        public void setBrid(String brid) {
            this.brid = brid;
        }
    }

    public void setBanner(List<BannerInfo> banner) {
        this.banner = banner;
    }

    public List<BannerInfo> getBanner() {
        return banner;
    }

    /**
     * Shares its simple name with the top-level com.hw.cbread.entity.BookRankInfo in the same
     * package. Inside RankList the name resolves to this inner class, so code here that wants the
     * top-level type must use its full name.
     */
    public class BookRankInfo{
        /**
         * The only int field in the class, so it reads as 0 rather than null when never set.
         */
        private int    type_id;
        private String channel;
        private String book_name;
        private String rank_name;
        private String description;
        private String time;

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public int getType_id() {
            return type_id;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChannel() {
            return channel;
        }

        public void setRank_name(String rank_name) {
            this.rank_name = rank_name;
        }

        public String getRank_name() {
            return rank_name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime() {
            return time;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_name() {
            return book_name;
        }
    }

    /**
     * Its element type is the inner BookRankInfo, not the top-level class of that name; the list
     * is stored by reference as given.
     */
    private List<BookRankInfo> data;

    public void setData(List<BookRankInfo> data) {
        this.data = data;
    }

    public List<BookRankInfo> getData() {
        return data;
    }
}
