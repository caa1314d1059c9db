package com.hw.cbread.entity;

/**
 * Plain holder for one banner entry. Every field is a String and stays null unless a setter runs.
 */
public class BannerInfo {

    private String brid;
    private String title;
    private String img_url;
    /**
     * The link kind and its target are stored side by side; nothing in this class checks that they
     * match.
     */
    private String link_type;
    private String link_url;
    private String type_id;
    private String book_id;

    public void setLink_type(String link_type){
        this.link_type = link_type;
    }
    public String getLink_type(){
        return this.link_type;
    }
    public void setType_id(String type_id){
        this.type_id = type_id;
    }
    public String getType_id(){
        return this.type_id;
    }
    public void setBook_id(String book_id){
        this.book_id = book_id;
    }
    public String getBook_id(){
        return this.book_id;
    }
    public void setTitle(String title){
        this.title = title;
    }
    public String getTitle(){
        return this.title;
    }
    public void setImg_url(String img_url){
        this.img_url = img_url;
    }
    public String getImg_url(){
        return this.img_url;
    }

    public String getBrid() {
        return brid;
    }

    public void setBrid(String brid) {
        this.brid = brid;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
