/*
 * Gathers a user's sign-in state in one object: the draw prize list, a present and a record,
 * streak and totals, and the signed days. Extending BaseDataEntity of BookData, it also carries
 * whatever that base holds. The nested Present and Record classes are plain string holders.
 */
package com.hw.cbread.entity;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.comment.entity.BaseDataEntity;
import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

public class SignInData extends BaseDataEntity<BookData>{
    /**
     * Each entry is a DrawInfo, so every prize carries an image name, a description and a winning
     * flag.
     */
    private ArrayList<DrawInfo> price_list;
    private Present present;
    private Record record;
    private int hasDraw;
    private boolean is_sign;
    /**
     * An int here, while CheckinInfo keeps a field of the same name as a String.
     */
    private int serial_sign;
    /**
     * Each sign_in entry is a raw string; nothing here parses or orders the list.
     */
    private ArrayList<String> sign_in;
    /**
     * Both totals are strings and must be parsed before any arithmetic.
     */
    private String total_sign;
    private String total_record;

    public ArrayList<DrawInfo> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(ArrayList<DrawInfo> price_list) {
        this.price_list = price_list;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }

    public int getHasDraw() {
        return hasDraw;
    }

    public void setHasDraw(int hasDraw) {
        this.hasDraw = hasDraw;
    }

    public boolean is_sign() {
        return is_sign;
    }

    public void setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
    }

    public int getSerial_sign() {
        return serial_sign;
    }

    public void setSerial_sign(int serial_sign) {
        this.serial_sign = serial_sign;
    }

    public ArrayList<String> getSign_in() {
        return sign_in;
    }

    public void setSign_in(ArrayList<String> sign_in) {
        this.sign_in = sign_in;
    }

    public String getTotal_sign() {
        return total_sign;
    }

    public void setTotal_sign(String total_sign) {
        this.total_sign = total_sign;
    }

    public String getTotal_record() {
        return total_record;
    }

    public void setTotal_record(String total_record) {
        this.total_record = total_record;
    }

    public Present getPresent() {
        return present;
    }

    public void setPresent(Present present) {
        this.present = present;
    }


    /**
     * Holds a type code and an amount, both as text with no validation.
     */
    public static class Present extends BaseEntity {
        private String ptype;
        private String money;

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * Its present field is a String, separate from the outer Present object, and times is likewise
     * text.
     */
    public static class Record extends BaseEntity{
        private String times;
        private String present;

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getPresent() {
            return present;
        }

        public void setPresent(String present) {
            this.present = present;
        }
    }
}
