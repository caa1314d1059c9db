/*
 * Holds one banner entry as seven String fields and makes it Parcelable, so it can be written into
 * an Android Parcel and rebuilt from one, for example through Intent extras.
 */
package com.hw.cbread.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerInfo implements Parcelable {

    private String brid;
    private String title;
    private String img_url;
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

    public BannerInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side but not the other shifts every later value into the wrong
     * field.
     */
    protected BannerInfo(Parcel in) {
        brid = in.readString();
        title = in.readString();
        img_url = in.readString();
        link_type = in.readString();
        link_url = in.readString();
        type_id = in.readString();
        book_id = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild single instances and arrays
     * when unparceling.
     */
    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel in) {
            return new BannerInfo(in);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the object holds only Strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is brid, title, img_url, link_type, link_url, type_id, book_id. A null
        // String is written as null and read back as null.
        dest.writeString(brid);
        dest.writeString(title);
        dest.writeString(img_url);
        dest.writeString(link_type);
        dest.writeString(link_url);
        dest.writeString(type_id);
        dest.writeString(book_id);
    }
}
