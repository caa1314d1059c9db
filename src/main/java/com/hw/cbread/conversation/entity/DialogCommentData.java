/*
 * Response entity holding a usermoney string and a list of DialogueChapterInfo. Plain accessors
 * with no checks; getData returns the stored list itself, which may be null.
 */
package com.hw.cbread.conversation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

public class DialogCommentData extends BaseEntity{
    private String usermoney;

    public String getUsermoney() {
        return usermoney;
    }

    public void setUsermoney(String usermoney) {
        this.usermoney = usermoney;
    }

    private ArrayList<DialogueChapterInfo> data;

    public ArrayList<DialogueChapterInfo> getData() {
        return data;
    }

    public void setData(ArrayList<DialogueChapterInfo> data) {
        this.data = data;
    }

}
