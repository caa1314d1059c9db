/*
 * Holds one book's details and adds display getters that build text or flags from the raw values.
 * Word counts and read counts of a thousand or more are shown in units of ten thousand with a 万
 * suffix, and the comment count gets a 评价 suffix. The collection and finish flags come back as
 * booleans, and the off_time date comes back as milliseconds left. Several getters therefore
 * return a different type or form than their setters take, so a value read back is not always the
 * value that was set.
 */
package com.hw.cbread.lib.entity;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.lib.utils.FuzzyTimeUtils;

import java.text.DecimalFormat;
import java.util.Date;

public class BookInfo extends BaseEntity {

    private int word_count;
    private int money;
    private int first_chapter_id;
    private String first_chapter_name;
    private String cover_url;
    private String description;
    private int attribution;
    private int ftype_id; //一级分类Id
    private int stype_id; //二级分类id
    private int status;
    private int is_vip;
    private String last_update_chapter_date;
    private int last_update_chapter_id;
    private String last_update_chapter_name;
    private String author_name;
    private String book_name;
    private int book_id;
    private String keyword;//标签
    private String is_free;
    private String is_recommend;
    private boolean is_vc;
    private String comment_count;
    private int chapter_count;//章节数
    private int score;
    private int is_collection;
    private String book_status;


    private String read_num;//阅读数
    /**
     * Only an is_collection of exactly 1 counts as collected; 0 or any other value reads as not
     * collected.
     */
    private static int COLLECTION= 1; //收藏状态1已经收藏

    private String category_name;//分类名称
    private String month_vip;//月票数
    private String nearing_free;//是否即将免费


    private String is_finish;//完结
    private String off_time;//下架时间


    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getWhole_price() {
        return whole_price;
    }

    public void setWhole_price(int whole_price) {
        this.whole_price = whole_price;
    }

    private int whole_price;

    public String getBook_status() {
        return book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }
    /**
     * Returns word_count unchanged below a thousand, otherwise in units of ten thousand with two
     * decimals and the 万 suffix: 999 gives "999" and 12345 gives "1.23万".
     */
    public String getWords_count(){

        String rs = "";

        float fcount = ((float) word_count) / 10000f;

        // The float 0.1f that 1000 produces is slightly above the double 0.1, so exactly 1000
        // words takes the second branch and shows "0.10万".
        if (fcount < 0.1) {

            rs = String.valueOf(word_count);

        } else {
            // The pattern always writes two decimals and at least one integer digit, rounding
            // half-even as DecimalFormat does by default.
            DecimalFormat fnum = new DecimalFormat("##0.00");
            rs = fnum.format(fcount) + "万";
        }
        return rs ;
    }


    /**
     * Computed on each call rather than stored: milliseconds from now until off_time as parsed
     * with the yyyy-MM-dd pattern, and negative once that moment has passed.
     */
    public long getOff_time() {
        long remaining;
        try {
            remaining = FuzzyTimeUtils.parseDate(off_time, "yyyy-MM-dd").getTime() - new Date().getTime();
        } catch (Exception e) {
            // Any exception, from parsing or from a missing value, is printed and yields 0, so
            // callers cannot tell it apart from a date that is due right now.
            e.printStackTrace();
            remaining = 0L;
        }
        return remaining;
    }

    public void setOff_time(String off_time) {
        this.off_time = off_time;
    }
    public String getComment_count() {
        // The suffix is appended to whatever string is stored, so "12" gives "12评价".
        return comment_count+"评价";
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean is_vc() {
        return is_vc;
    }

    public void setIs_vc(boolean is_vc) {
        this.is_vc = is_vc;
    }



    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getBook_id() {
        return this.book_id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_name() {
        return this.book_name;
    }

    public void setAuthor_name(String author) {
        this.author_name = author;
    }

    public String getAuthor_name() {
        return this.author_name;
    }

    public void setAttribution(int attribution) {
        this.attribution = attribution;
    }

    public int getAttribution() {
        return this.attribution;
    }

    public void setFtype_id(int ftype_id) {
        this.ftype_id = ftype_id;
    }

    public int getFtype_id() {
        return this.ftype_id;
    }

    public void setStype_id(int stype_id) {
        this.stype_id = stype_id;
    }

    public int getStype_id() {
        return this.stype_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_vip() {
        return this.is_vip;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCover_url() {
        return this.cover_url;
    }

    public void setKeyword(String keyword) { this.keyword = keyword; }

    public String getKeyword() { return this.keyword; }

    public int getChapter_count() { return chapter_count; }

    public void setChapter_count(int chapter_count) { this.chapter_count = chapter_count; }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }

    public int getWord_count() {
        return this.word_count;
    }

    public int getFirst_chapter_id() {
        return this.first_chapter_id;
    }

    public void setFirst_chapter_id(int first_chapter_id) {
        this.first_chapter_id = first_chapter_id;
    }

    public String getFirst_chapter_name() {
        return first_chapter_name;
    }

    public void setFirst_chapter_name(String first_chapter_name) {
        this.first_chapter_name = first_chapter_name;
    }

    public void setLast_update_chapter_id(int last_update_chapter_id) {
        this.last_update_chapter_id = last_update_chapter_id;
    }

    public int getLast_update_chapter_id() {
        return this.last_update_chapter_id;
    }

    public void setLast_update_chapter_name(String last_update_chapter_name) { this.last_update_chapter_name = last_update_chapter_name; }

    public boolean getIs_collection() {
        // The setter takes the raw int, but this getter returns only the comparison, so the stored
        // number cannot be read back.
        return this.is_collection==COLLECTION;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public String getLast_update_chapter_name() { return this.last_update_chapter_name; }

    /**
     * read_num must hold a decimal integer when it is set, since Integer.parseInt throws
     * NumberFormatException otherwise. The scaling matches getWords_count, so "25000" gives
     * "2.50万", while an unset value returns a fixed literal.
     */
    public String getRead_num() {
        String rs;
        if (read_num == null) {
            rs = "1523";
        } else {
            float fcount = ((float) Integer.parseInt(read_num)) / 10000f;
            if (fcount < 0.1) {
                // Below a thousand the stored text comes back as given, so any leading zeros it
                // had are kept.
                rs = read_num;
            } else {
                DecimalFormat fnum = new DecimalFormat("##0.00");
                rs = fnum.format(fcount) + "万";
            }
        }
        return rs;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getMonth_vip() {
        return month_vip;
    }

    public void setMonth_vip(String month_vip) {
        this.month_vip = month_vip;
    }

    public String getNearing_free() {
        return nearing_free;
    }

    public void setNearing_free(String nearing_free) {
        this.nearing_free = nearing_free;
    }

    public boolean getIs_finish() {
        // Only the exact, case-sensitive "Y" counts as finished. is_finish must be set before this
        // is called, because equals is called on the field itself.
        return is_finish.equals("Y");
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }

    public String getLast_update_chapter_date() {
        // With no date set, the current time comes back in Date.toString's default format, not in
        // the format the setter would normally receive.
        return last_update_chapter_date==null?new Date().toString():last_update_chapter_date;
    }

    public void setLast_update_chapter_date(String last_update_chapter_date) {
        this.last_update_chapter_date = last_update_chapter_date;
    }
}
