/*
 * Holds two Cartoon lists, rank and data, on top of BaseEntity; getters return the stored lists
 * themselves and setters replace them, with no copying or null checks.
 */
package com.hw.cbread.cartoon.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

public class CartoonArea extends BaseEntity {
    ArrayList<Cartoon> rank;
    ArrayList<Cartoon> data;

    public ArrayList<Cartoon> getRank() {
        return rank;
    }

    public void setRank(ArrayList<Cartoon> rank) {
        this.rank = rank;
    }

    public ArrayList<Cartoon> getData() {
        return data;
    }

    public void setData(ArrayList<Cartoon> data) {
        this.data = data;
    }
}
