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

    public List<BookData> getData() {
        return data;
    }

    public static class BannerInfo extends com.hw.cbread.entity.BannerInfo {
    }

    public static class BookData {
    }
}
