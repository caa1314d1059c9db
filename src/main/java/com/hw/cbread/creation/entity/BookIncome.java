/*
 * Holds one book's income row as strings, with two derived accessors used for display.
 */
package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class BookIncome extends BaseEntity {
    private String book_id;
    private String book_name;
    private String income;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        // Builds the result fresh on each call, so a stored name "X" reads back as "《X》" while the
        // field keeps the bare name.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("《").append(book_name).append("》");
        return stringBuilder.toString();
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getBookFirstName() {
        // The null or empty case returns a fixed one-character placeholder before substring(0, 1)
        // runs, so substring never sees an empty string.
        if (book_name == null || "".equals(book_name)) {
            return "创";
        } else {
            return book_name.substring(0, 1);
        }
    }
}
