/*
 * Server reply describing a batch chapter purchase: the starting chapter, how many chapters may be
 * bought, the user's balance, the chapter's name and index, and a list of price options as
 * ChapterPriceData. Numeric fields arrive as strings; only the chapter id and buyable-count
 * getters turn them into ints.
 */
package com.hw.cbread.customdialog.data;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 从服务器返回的购买章节的价格详情
 */
public class ChapterBuyData extends BaseEntity {

    private String chapter_id;

    private String can_buy_count;

    private String user_money;
    /**
     * 购买的章节名字
     */
    private String chapter_name;
    /**
     * 当前章是第几章
     */
    private String cindex;

    private ArrayList<ChapterPriceData> money_list;

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    /**
     * A null id gives 0; a non-numeric string such as "12a" makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getChapter_id() {
        return chapter_id != null ? Integer.parseInt(chapter_id) : 0;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getCindex() {
        return cindex;
    }

    public void setCindex(String cindex) {
        this.cindex = cindex;
    }

    /**
     * Parses with the same null-to-0 rule as getChapter_id.
     */
    public int getCan_buy_count() {
        return can_buy_count != null ? Integer.parseInt(can_buy_count) : 0;
    }

    public void setCan_buy_count(String can_buy_count) {
        this.can_buy_count = can_buy_count;
    }

    public ArrayList<ChapterPriceData> getMoney_list() {
        return money_list;
    }

    public void setMoney_list(ArrayList<ChapterPriceData> money_list) {
        this.money_list = money_list;
    }
}
