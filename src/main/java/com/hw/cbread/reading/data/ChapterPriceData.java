/*
 * Carries a chapter-pricing record on top of BaseEntity: chapter count, discount, and whole-book
 * and discounted prices. It has only getters and setters, so nothing here computes dis_m from
 * all_m and discount, and the discount stays an unparsed String.
 */
package com.hw.cbread.reading.data;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 *  章节计费信息类
 */

public class ChapterPriceData extends BaseEntity{

    private int chapter_count;//章数
    private String discount;//折扣
    private int all_m;//全本价格（M币）
    private int dis_m;//折后价格（M币）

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
