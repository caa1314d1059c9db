/*
 * Holds one recommended book or author entry. Each field has a getter and a setter, and the object
 * can be written to and rebuilt from a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order and type, or every later field shifts. A few getters derive
 * their result: the prices are parsed from strings to int, book_status never comes back null, and
 * the month-VIP flag is computed from month_vip rather than the stored is_monthvip.
 */
package com.hw.cbread.recomment.lib;

import android.os.Parcel;
import android.os.Parcelable;

import com.hw.cbread.comment.entity.BaseEntity;

public class BookRecommendInfo extends BaseEntity implements Parcelable {
    private int book_id;
    private int type_id;
    private String book_name;
    private String cover_url;
    private String c2;
    private String author_name;
    private String description;
    private String status;
    private String view_book_name;
    private int rank_type;
    private String rank_name;
    private String rank_img;
    private String category_name;
    private int author_id;
    private String user_image;
    private String name;
    private int user_id;
    private String book_cover;
    private String month_vip;
    private String author_cover;
    /**
     * Boxed, so it can hold null as well as true or false; the parcel keeps all three states.
     */
    private Boolean is_monthvip;
    private String whole_price; //全文价格
    private String original_whole_price; //原全文价格
    private String all_click;
    private String free_type;
    /**
     * Starts as "", but setBook_status or a parcel can set it to null.
     */
    private String book_status = "";

    /**
     * A null string gives 0. Otherwise Integer.parseInt must succeed: "12" gives 12, while "12.5"
     * or "" throws NumberFormatException. The getter returns int although the setter takes String.
     */
    public int getWhole_price() {
        return whole_price == null ? 0 : Integer.parseInt(whole_price);
    }

    public void setWhole_price(String whole_price) {
        this.whole_price = whole_price;
    }

    public int getOriginal_whole_price() {
        // Same parsing and the same exceptions as getWhole_price.
        return original_whole_price == null ? 0 : Integer.parseInt(original_whole_price);
    }

    public void setOriginal_whole_price(String original_whole_price) {
        this.original_whole_price = original_whole_price;
    }

    public String getBook_status() {
        // Maps null to "" so callers can call equals on the result directly.
        return book_status == null ? "" : book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public String getAll_click() {
        return all_click;
    }

    public void setAll_click(String all_click) {
        this.all_click = all_click;
    }

    public String getFree_type() {
        return free_type;
    }

    public void setFree_type(String free_type) {
        this.free_type = free_type;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRank_type(int rank_type) {
        this.rank_type = rank_type;
    }

    public int getRank_type() {
        return rank_type;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public String getRank_name() {
        return rank_name;
    }

    public void setRank_img(String rank_img) {
        this.rank_img = rank_img;
    }

    public String getRank_img() {
        return rank_img;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    public String getC2() {
        return c2;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setView_book_name(String view_book_name) {
        this.view_book_name = view_book_name;
    }

    public String getView_book_name() {
        return view_book_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getBook_cover() {
        return book_cover;
    }

    public void setBook_cover(String book_cover) {
        this.book_cover = book_cover;
    }

    public String getMonth_vip() {
        return month_vip;
    }

    public void setMonth_vip(String month_vip) {
        this.month_vip = month_vip;
    }

    public String getAuthor_cover() {
        return author_cover;
    }

    public void setAuthor_cover(String author_cover) {
        this.author_cover = author_cover;
    }

    public Boolean getIs_monthvip() {
        // Computed from month_vip only: "1" gives true, and anything else, null included, gives
        // false. The is_monthvip field does not affect the result.
        return "1".equals(month_vip) ? true : false;
    }

    public void setIs_monthvip(Boolean is_monthvip) {
        // The stored value reaches only the parcel; getIs_monthvip ignores it.
        this.is_monthvip = is_monthvip;
    }

    /** For JSON parsers that build it field by field (fastjson needs it). */
    public BookRecommendInfo() {
    }

    protected BookRecommendInfo(Parcel in) {
        // Reads in writeToParcel's order. book_cover comes after the VIP byte, not where it is
        // declared among the fields.
        book_id = in.readInt();
        type_id = in.readInt();
        book_name = in.readString();
        cover_url = in.readString();
        c2 = in.readString();
        author_name = in.readString();
        description = in.readString();
        status = in.readString();
        view_book_name = in.readString();
        rank_type = in.readInt();
        rank_name = in.readString();
        rank_img = in.readString();
        category_name = in.readString();
        author_id = in.readInt();
        user_image = in.readString();
        name = in.readString();
        user_id = in.readInt();
        month_vip = in.readString();
        author_cover = in.readString();
        byte temp_is_monthvip = in.readByte();
        // 0 restores null and 1 restores true; any other byte gives false.
        is_monthvip = temp_is_monthvip == 0 ? null : Boolean.valueOf(temp_is_monthvip == 1);
        book_cover = in.readString();
        free_type = in.readString();
        all_click = in.readString();

        // May read back null; getBook_status absorbs that.
        book_status = in.readString();

        whole_price = in.readString();
        original_whole_price = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<BookRecommendInfo> CREATOR = new Creator<BookRecommendInfo>() {
        @Override
        public BookRecommendInfo createFromParcel(Parcel in) {
            return new BookRecommendInfo(in);
        }

        @Override
        public BookRecommendInfo[] newArray(int size) {
            return new BookRecommendInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(book_id);
        dest.writeInt(type_id);
        dest.writeString(book_name);
        dest.writeString(cover_url);
        dest.writeString(c2);
        dest.writeString(author_name);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(view_book_name);
        dest.writeInt(rank_type);
        dest.writeString(rank_name);
        dest.writeString(rank_img);
        dest.writeString(category_name);
        dest.writeInt(author_id);
        dest.writeString(user_image);
        dest.writeString(name);
        dest.writeInt(user_id);
        dest.writeString(month_vip);
        dest.writeString(author_cover);
        // 0 = null, 1 = true, 2 = false; matches the order read in the Parcel constructor
        dest.writeByte((byte) (is_monthvip == null ? 0 : is_monthvip ? 1 : 2));
        dest.writeString(book_cover);
        dest.writeString(free_type);
        dest.writeString(all_click);
        // book_status, whole_price and original_whole_price are written last, matching the three
        // final reads in the Parcel constructor.
        dest.writeString(book_status);
        dest.writeString(whole_price);
        dest.writeString(original_whole_price);
    }
}
