package com.hw.cbread.conversation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 对话内容实体
 */
public class Dialogue extends BaseEntity {
    private String rid;
    private String lr;
    private String ctype;
    private String content;
    private String time;

    public String getRid() {
        return rid;
    }

    public String getLr() {
        return lr;
    }

    public String getCtype() {
        return ctype;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getColors(int theme) {
        return theme == 0 ? "#333333" : "#dedede";
    }
}
