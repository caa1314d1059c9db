/*
 * Adds whole-book price fields to CommonBookInfo; both prices are stored as strings, and their
 * getters parse them to ints.
 */
package com.hw.cbread.customdialog.data;

import com.hw.cbread.lib.entity.CommonBookInfo;

public class WholeBookInfo  extends CommonBookInfo {

    private String whole_price;

    private String original_whole_price;

    /**
     * Null gives 0; a non-numeric string throws NumberFormatException.
     */
    public int getWhole_price() {
        return whole_price == null? 0 : Integer.parseInt(whole_price);
    }

    public void setWhole_price(String whole_price) {
        this.whole_price = whole_price;
    }

    public int getOriginal_whole_price() {
        return original_whole_price == null? 0 : Integer.parseInt(original_whole_price);
    }

    public void setOriginal_whole_price(String original_whole_price) {
        this.original_whole_price = original_whole_price;
    }
}
