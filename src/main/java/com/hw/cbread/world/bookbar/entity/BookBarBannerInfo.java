/*
 * Holds one book-bar banner's data as eight string fields and carries it between Android
 * components as a Parcelable. writeToParcel flattens the fields, and CREATOR rebuilds them through
 * the Parcel constructor. The two must use the same field order, and that order puts brid fourth,
 * not in declaration order.
 */
package com.hw.cbread.world.bookbar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.hw.cbread.comment.entity.BaseEntity;

public class BookBarBannerInfo extends BaseEntity implements Parcelable {

    private String link_type;
    private String type_id;
    private String book_id;
    private String title;
    private String img_url;
    private String brid;

    private String link_url;
    private String recommend_id;
    /**
     * Fields stay null until setters fill them, and writeString accepts null.
     */
    public BookBarBannerInfo() {
    }

    /**
     * The reads follow writeToParcel's order exactly, with brid fourth. A field added or moved
     * here must change at the same position there, or every later field gets the wrong value.
     */
    protected BookBarBannerInfo(Parcel in) {
        link_type = in.readString();
        type_id = in.readString();
        book_id = in.readString();
        brid = in.readString();
        title = in.readString();
        img_url = in.readString();
        link_url = in.readString();
        recommend_id = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild banners, including arrays of them, from a
     * Parcel.
     */
    public static final Creator<BookBarBannerInfo> CREATOR = new Creator<BookBarBannerInfo>() {
        @Override
        public BookBarBannerInfo createFromParcel(Parcel in) {
            return new BookBarBannerInfo(in);
        }

        @Override
        public BookBarBannerInfo[] newArray(int size) {
            // The array starts with null entries, and the framework fills each one through
            // createFromParcel.
            return new BookBarBannerInfo[size];
        }
    };

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_id() {
        return book_id;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return img_url;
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
    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }
    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the constructor's read order.
        dest.writeString(link_type);
        dest.writeString(type_id);
        dest.writeString(book_id);
        dest.writeString(brid);
        dest.writeString(title);
        dest.writeString(img_url);
        dest.writeString(link_url);
        dest.writeString(recommend_id);
    }
}
