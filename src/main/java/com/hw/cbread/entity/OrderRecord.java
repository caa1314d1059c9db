/*
 * Holds a list of order records, each an OrderRecordInfo carrying book id and name, price, cname
 * and creation time as Strings, exposed only through getters and setters with no checks.
 */
package com.hw.cbread.entity;

import java.util.List;

public class OrderRecord {
    /**
     * Null until setData is called; stored and returned as the same list reference.
     */
    private List<OrderRecordInfo> data;

    public class OrderRecordInfo{
        private String book_id;
        private String book_name;
        /**
         * Held as text, so any sum or comparison of prices needs parsing first, and nothing here
         * guards against a non-numeric value.
         */
        private String price;
        private String cname;
        private String create_time;

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCname() {
            return cname;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_time() {
            return create_time;
        }
    }

    public void setData(List<OrderRecordInfo> data) {
        this.data = data;
    }

    public List<OrderRecordInfo> getData() {
        return data;
    }
}
