package com.hw.cbread.bookstore.entity;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.entity.BannerInfo;

import java.util.ArrayList;

/**
 * 书单首页数据实体
 */
public class BookCollect extends BaseEntity {
    private ArrayList<BannerInfo> banner;
    private ArrayList<BookCollectData> data;

    public ArrayList<BannerInfo> getBanner() {
        return banner;
    }

    public ArrayList<BookCollectData> getData() {
        return data;
    }
}
