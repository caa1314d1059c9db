package com.hw.cbread.world.bookbar.entity;

import android.content.Context;
import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.lib.utils.KeyboardUtils;

/**
 * 回复与喜欢消息实体
 */
public class ReplyData extends BaseEntity {
    private String pid;
    private String title;
    private String content;
    private String nick_name;
    private String user_image;
    private String submit_time;

    public String getPid() {
        return pid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public String getContentStr() {
        return content != null ? content : "";
    }

    public CharSequence getTitleStr(Context context) {
        String text = "《" + title + "》";
        return KeyboardUtils.highlightText(text, 1, text.length() - 1);
    }
}
