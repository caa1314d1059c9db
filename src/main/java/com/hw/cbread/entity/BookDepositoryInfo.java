package com.hw.cbread.entity;

/**
 * 书库书籍实体
 */
public class BookDepositoryInfo {
    private String book_id;

    public String getBook_id() {
        return book_id;
    }
}
