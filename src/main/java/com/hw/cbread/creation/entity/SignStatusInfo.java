package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 签约状态实体
 */
public class SignStatusInfo extends BaseEntity {
    private String book_id;
    private String book_name;
    private int status;
    private String contract_url;
    private String errormsg;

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

    public int getStatus() {
        return status;
    }

    public String getContract_url() {
        return contract_url;
    }

    public String getErrormsg() {
        return errormsg;
    }
}
