package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.List;

/**
 * 新建作品信息实体
 */
public class NewBookInfo extends BaseEntity {
    private String book_id;
    private String book_name;
    private String description;
    private String cover_url;
    private String image_path;
    private String channel;
    private String f_category_id;
    private String category_id;
    private String category_name;
    private String keyword;
    private String is_finish;
    private boolean is_end;
    private boolean is_exist;
    private List<String> keyword_list;
    private List<TypeInfo> man;
    private List<TypeInfo> woman;

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getF_category_id() {
        return f_category_id;
    }

    public void setF_category_id(String f_category_id) {
        this.f_category_id = f_category_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public boolean is_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public boolean is_exist() {
        return is_exist;
    }

    public List<String> getKeyword_list() {
        return keyword_list;
    }

    public List<TypeInfo> getMan() {
        return man;
    }

    public List<TypeInfo> getWoman() {
        return woman;
    }
}
