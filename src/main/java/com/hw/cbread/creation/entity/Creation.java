/*
 * Groups two lists delivered together: managed books as MenageBookInfo entries, and the Welfare
 * entries held in fuli.
 */
package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

public class Creation extends BaseEntity {
    private ArrayList<MenageBookInfo> data;

    private ArrayList<Welfare> fuli;

    public ArrayList<MenageBookInfo> getData() {
        return data;
    }

    public void setData(ArrayList<MenageBookInfo> data) {
        this.data = data;
    }

    public ArrayList<Welfare> getFuli() {
        return fuli;
    }

    public void setFuli(ArrayList<Welfare> fuli) {
        this.fuli = fuli;
    }
}
