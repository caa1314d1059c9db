/*
 * Plain holder for one price option sent by the server: a chapter count, a discount kept as a
 * string, and two integer amounts all_m and dis_m, each with a getter and setter.
 */
package com.hw.cbread.customdialog.data;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 服务器返回的 章节的价格详情
 */
public class ChapterPriceData extends BaseEntity {

    private int chapter_count;

    /**
     * Kept as text, unlike the other three fields.
     */
    private String discount;

    private int all_m;

    private int dis_m;

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getAll_m() {
        return all_m;
    }

    public void setAll_m(int all_m) {
        this.all_m = all_m;
    }

    public int getDis_m() {
        return dis_m;
    }

    public void setDis_m(int dis_m) {
        this.dis_m = dis_m;
    }
}
