package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.recomment.lib.BookRecommendData;
import com.hw.cbread.recomment.lib.BookRecommendInfo;

import java.util.ArrayList;

/**
 * 书城推荐数据实体：banner 为轮播图，list 为推荐模块，data 为猜你喜欢的书籍
 */
public class BookRecommend extends BaseListEntity<BookRecommendInfo> {

    private ArrayList<BannerInfo> banner;
    private ArrayList<BookRecommendData> list;

    public ArrayList<BannerInfo> getBanner() {
        return banner;
    }

    public ArrayList<BookRecommendData> getList() {
        return list;
    }

    public void setBanner(ArrayList<BannerInfo> banner) {
        this.banner = banner;
    }

    public void setList(ArrayList<BookRecommendData> list) {
        this.list = list;
    }
}
