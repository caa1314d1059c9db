package com.hw.cbread.cartoon.entity;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.FuzzyDateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 漫画章节图片与评论实体
 */
public class CartoonData extends BaseEntity {
    private String file_url;
    private String content;
    private String nick_name;
    private String user_image;
    private String create_date;

    public String getFile_url() {
        return file_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getTimeAgo() {
        try {
            return FuzzyDateUtils.formatDateAgo(UserSession.getAppContext(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(create_date));
        } catch (ParseException e) {
            return "";
        }
    }
}
