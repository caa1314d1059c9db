package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 打赏、订阅记录明细实体
 */
public class GiveDetailInfo extends BaseEntity {

    private int book_id;
    private String book_name;
    private int chapter_id;
    private String chapter_name;
    private String amount;
    private String price;
    private String submit_time;

    public int getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getPrice() {
        return price;
    }

    public String getSubmit_time() {
        return submit_time;
    }
}
