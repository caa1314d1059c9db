package com.hw.cbread.entity;

import java.util.List;

/**
 * 频道推荐数据实体：轮播图和推荐书籍
 */
public class OldBookRecommend {
    private List<BannerInfo> banner;
    private List<BookData> data;

    public List<BannerInfo> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerInfo> banner) {
        this.banner = banner;
    }

    public List<BookData> getData() {
        return data;
    }

    public void setData(List<BookData> data) {
        this.data = data;
    }

    public static class BannerInfo extends com.hw.cbread.entity.BannerInfo {
    }

    /** 推荐书籍：列表的一行 */
    public static class BookData {
        private String book_id;
        private String book_name;
        private String author_name;
        private String cover_url;
        private String description;

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
