/*
 * A data holder for one post in a book bar. It carries the post's text, image URLs, flags,
 * counters, author details and the bar it belongs to. Most flags and counters are Strings taken as
 * given. Whether the current user follows, collected or liked the post is kept as three booleans,
 * and these default to false until set. The only derived value is the comment label, which is
 * built from comment_num on each call.
 */
package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

public class HostPost extends BaseEntity{
    private String bid;
    /**
     * A post may have several images, so their URLs are kept as a list, and the caller's list is
     * stored as passed.
     */
    private ArrayList<String> img_url;
    private String title;
    private String content;
    /**
     * The is_top, is_good and is_official flags are Strings, so callers compare them as text
     * rather than testing a boolean.
     */
    private String is_top;
    private String is_good;
    private String read_num;
    private String is_official;
    private String comment_num;
    private String nick_name;
    private String collection_num;
    private String user_image;
    private boolean is_attention;
    private boolean is_collection;
    private boolean is_like;
    private String user_id;
    private String bar_name;
    private String bar_description;
    private String submit_time;
    private String comment_numStr;


    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public ArrayList<String> getImg_url() {
        return img_url;
    }

    public void setImg_url(ArrayList<String> img_url) {
        this.img_url = img_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getIs_good() { return is_good; }

    public void setIs_good(String is_good) {
        this.is_good = is_good;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getIs_official() {
        return is_official;
    }

    public void setIs_official(String is_official) {
        this.is_official = is_official;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) { this.comment_num = comment_num; }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) { this.nick_name = nick_name; }

    public String getCollection_num() { return collection_num; }

    public void setCollection_num(String collection_num) {
        this.collection_num = collection_num;
    }

    public String getUser_image() { return user_image; }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }


    /**
     * The boolean accessors are named is_attention(), is_collection() and is_like(). They do not
     * follow the getX or isX naming pattern that the String fields use.
     */
    public boolean is_attention() {
        return is_attention;
    }

    public void setIs_attention(boolean is_attention) {
        this.is_attention = is_attention;
    }

    public boolean is_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public String getUser_id() {
        return user_id;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBar_name() {
        return bar_name;
    }

    public void setBar_name(String bar_name) {
        this.bar_name = bar_name;
    }

    public String getBar_description() {
        return bar_description;
    }

    public void setBar_description(String bar_description) {
        this.bar_description = bar_description;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public boolean is_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    /**
     * The label is built from comment_num each time it is read. For example, comment_num "12"
     * yields "评论 12", and a null comment_num yields "评论 null".
     */
    public String getComment_numStr() {
        return "评论 "+comment_num;
    }

    public void setComment_numStr(String comment_numStr) {
        this.comment_numStr = comment_numStr;
    }
}
