/*
 * Holds one shelf book with its reading position and latest-chapter details, and converts it to
 * and from rows of the TextBookHistory table. getValues builds a full row with text, progress and
 * segment reset, and setValueFromCursor reads a row back by column position; getBookStr builds a
 * smaller map whose keys partly differ from the table's columns. Dates are kept as text in the
 * yyyy-MM-dd HH:mm:ss pattern and parsed on each read through the per-instance formatter, so a
 * malformed date only shows up when a getter runs. Flag fields hold short codes, such as "1" for
 * set or "Y" for finished, which helper getters turn into booleans or labels.
 */
package com.hw.cbread.bookshelfdb;

import android.content.ContentValues;
import android.database.Cursor;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.database.dao.DaoEntity;
import com.hw.cbread.database.CursorHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BookData extends BaseEntity implements DaoEntity {

    /**
     * Value of is_recommend or month_vip that makes getIsRecommend or getIsMonthVip return true;
     * any other value, null included, gives false.
     */
    public static final String SIGN_FLAG = "1";
    /**
     * The is_finish value that getFinishFlag shows as finished.
     */
    public static final String FINISH_FLAG = "Y";
    /**
     * The is_finish value that isFromSD checks for; such a book gets an empty label from
     * getFinishFlag.
     */
    public static final String ISFROMSD = "-1";

    private int book_id;
    private String book_name;
    private String author_name;
    private int all_chapter;// 章节总数
    private int cindex;  //上次阅读到第几章节
    private int chapter_id;//章节id
    private String chapter_name; // 章节名称
    private int surplus;// 余章
    private String cover_url;//书籍封面图片链接
    private int last_read_chapter_id;// 最后阅读到的章节id
    private String last_read_chapter_name;
    private String line_text;
    private int start_word;
    public Date last_read_time;
    private String last_update_chapter_name = "";// 最后更新的章节名字
    private int last_update_chapter_id;// 最后更新的章节id
    public String last_update_chapter_date;// 最后更新的章节时间
    private String month_vip; // 月票标记 0/1
    public String is_finish;
    public String is_recommend;

    /**
     * Starts as "" so getValues writes an empty string rather than null unless a setter or the
     * cursor stores null; updateBookInfo turns a null back into "".
     */
    private String book_status = "";

    public String getBook_status() {
        return book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public boolean isFromSD() {
        // A null is_finish gives false instead of throwing.
        return is_finish != null && is_finish.equals(ISFROMSD);
    }

    /**
     * One shared formatter per instance, always "yyyy-MM-dd HH:mm:ss". A tool, not
     * data: transient keeps it out of the JSON a book is read from.
     */
    transient SimpleDateFormat currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Kept as the raw text; getSubmit_time parses it again on each call.
     */
    private String submit_time;
    private boolean selected;

    /**
     * With no stored time this returns the current moment, but text that fails to parse returns
     * null, because submitDate stays unset after the stack trace is printed; addBookInfo binds
     * this value as the row's read time.
     */
    public Date getSubmit_time() {
        Date submitDate = null;
        try {
            if (submit_time != null) {
                submitDate = currentTime.parse(submit_time);
            } else {
                submitDate = new Date();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return submitDate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }


    private String type_id;
    private String description;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }


    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }


    public String getMonth_vip() {
        return month_vip;
    }

    public void setMonth_vip(String month_vip) {
        this.month_vip = month_vip;
    }

    public String getLast_update_chapter_name() {
        return last_update_chapter_name;
    }

    public void setLast_update_chapter_name(String last_update_chapter_name) {
        this.last_update_chapter_name = last_update_chapter_name;
    }

    public int getLast_update_chapter_id() {
        return last_update_chapter_id;
    }

    public void setLast_update_chapter_id(int last_update_chapter_id) {
        this.last_update_chapter_id = last_update_chapter_id;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getAll_chapter() {
        return all_chapter;
    }

    public void setAll_chapter(int all_chapter) {
        this.all_chapter = all_chapter;
    }

    public int getLast_read_chapter_id() {
        // A zero id counts as unset and falls back to chapter_id: with last_read_chapter_id 0 and
        // chapter_id 57 this returns 57, while a stored 12 returns 12 whatever chapter_id holds.
        return last_read_chapter_id == 0 ? chapter_id : last_read_chapter_id;
    }

    public void setLast_read_chapter_id(int last_read_chapter_id) {
        this.last_read_chapter_id = last_read_chapter_id;
    }

    public String getLast_read_chapter_name() {
        // Only null triggers the fallback to chapter_name; an empty string is returned as it is.
        return last_read_chapter_name == null ? chapter_name : last_read_chapter_name;
    }

    public void setLast_read_chapter_name(String last_read_chapter_name) {
        this.last_read_chapter_name = last_read_chapter_name;
    }

    public int getCindex() {
        return cindex;
    }

    public void setCindex(int cindex) {
        this.cindex = cindex;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getStart_word() {
        return start_word;
    }

    public void setStart_word(int start_word) {
        this.start_word = start_word;
    }

    public String getLine_text() {
        return line_text;
    }

    public void setLine_text(String line_text) {
        this.line_text = line_text;
    }

    public Date getLast_read_time() {
        return last_read_time;
    }

    public void setLast_read_time(Date last_read_time) {
        this.last_read_time = last_read_time;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }

    /**
     * With no stored date this returns midnight of the epoch day from a time-only parse, using a
     * local formatter so currentTime keeps its full pattern.
     */
    public Date getLast_update_chapter_date() {
        if(last_update_chapter_date == null) {
            SimpleDateFormat timeOnly = new SimpleDateFormat("HH:mm:ss");
            try {
                return timeOnly.parse("00:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Date date = null;
        try {
            // A value without the time part does not match the full pattern and goes to the catch
            // below.
            date = currentTime.parse(last_update_chapter_date);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable string counts as no date (the epoch), as getBookStr and getValues
            // call getTime() on the result.
            date = new Date(0);
        }
        return date;
    }

    /**
     * The Date is held as text in the current pattern, whose full-date form keeps the day.
     */
    public void setLast_update_chapter_date(Date last_update_chapter_date) {
        this.last_update_chapter_date = currentTime.format(last_update_chapter_date);
    }

    /**
     * Stores the text unchecked; it is parsed only when the getter runs.
     */
    public void setLast_update_chapter_date(String last_update_chapter_date) {
        this.last_update_chapter_date = last_update_chapter_date;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getFinishFlag() {
        // The finished code is checked first, so "Y" gives 完结, "-1" gives an empty label, and
        // anything else, null included, gives 连载.
        return FINISH_FLAG.equals(is_finish) ? "完结" : (isFromSD() ? "" : "连载");
    }

    public boolean getIsRecommend() {
        return SIGN_FLAG.equals(is_recommend);
    }

    public boolean getIsMonthVip() {
        return SIGN_FLAG.equals(month_vip);
    }


    /**
     * A smaller map than getValues: book fields plus the latest-chapter date as epoch
     * milliseconds, with month_vip, is_finish, cindex, is_recommend and all_chapter under their
     * field names instead of the table's column names, and no reading-progress or time entries.
     */
    public ContentValues getBookStr() {
        ContentValues values = new ContentValues();
        values.put(TextHistoryDao.BOOK_ID, getBook_id());
        values.put(TextHistoryDao.BOOK_NAME, getBook_name());
        values.put(TextHistoryDao.AUTHOR_NAME, getAuthor_name());
        values.put("month_vip", getMonth_vip());
        values.put("is_finish", getIs_finish());
        values.put(TextHistoryDao.LAST_UPDATE_CHAPTER_NAME, getLast_update_chapter_name());
        values.put(TextHistoryDao.LAST_UPDATE_CHAPTER_ID, getLast_update_chapter_id());
        values.put(TextHistoryDao.COVER_URL, getCover_url());
        values.put(TextHistoryDao.LAST_READ_CHAPTER_ID, getLast_read_chapter_id());
        values.put("cindex", getCindex());
        values.put(TextHistoryDao.LAST_UPDATE_CHAPTER_DATE, getLast_update_chapter_date().getTime());
        values.put("is_recommend", getIs_recommend());
        values.put("all_chapter", getAll_chapter());
        return values;
    }

    @Override
    public ContentValues getValues() {
        // Builds a complete table row; reading text, progress, segment and the plain surplus
        // column are written as zero or empty, so saving through these values resets them, while
        // the character index comes from start_word.
        ContentValues values = new ContentValues();
        values.put(TextHistoryDao.BOOK_ID, getBook_id());
        values.put(TextHistoryDao.BOOK_NAME, getBook_name());
        values.put(TextHistoryDao.LAST_UPDATE_CHAPTER_ID, getLast_update_chapter_id());
        values.put(TextHistoryDao.LAST_UPDATE_CHAPTER_NAME, getLast_update_chapter_name());
        values.put(TextHistoryDao.COVER_URL, getCover_url());
        values.put(TextHistoryDao.SURPLUS, 0);
        values.put(TextHistoryDao.LAST_READ_CHAPTER_ID, getLast_read_chapter_id());
        values.put(TextHistoryDao.RD_CHARINDEX, getStart_word());
        values.put(TextHistoryDao.RD_TEXT, "");
        values.put(TextHistoryDao.RD_PROGRESS, 0);
        values.put(TextHistoryDao.RD_SEGMENTID, 0);
        // Epoch milliseconds at the moment of the call; getTextHistoryByTime sorts on this column.
        values.put(TextHistoryDao.TIME, new Date().getTime());
        values.put(TextHistoryDao.AUTHOR_NAME, getAuthor_name());
        values.put(TextHistoryDao.LAST_READ_CHAPTER_INDEX, getCindex());
        values.put(TextHistoryDao.ALL_CHAPTER_COUNT, getAll_chapter());
        values.put(TextHistoryDao.SURPLUS_CHAPTER_COUNT, getSurplus());
        values.put(TextHistoryDao.LAST_UPDATE_CHAPTER_DATE, getLast_update_chapter_date().getTime());
        values.put(TextHistoryDao.RECOMMEND_SIGN, getIs_recommend());
        values.put(TextHistoryDao.MONTH_SIGN, getMonth_vip());
        values.put(TextHistoryDao.FINISH_STATUS, getIs_finish());
        values.put(TextHistoryDao.LAST_READ_CHAPTER_NAME, getLast_read_chapter_name());
        values.put(TextHistoryDao.BOOK_STATUS, getBook_status());
        return values;
    }

    @Override
    public void setValueFromCursor(Cursor cursor) {
        // Reads by position, so the cursor's columns must come in the order compileInsertStatement
        // lists them; positions 8 to 10 (text, progress, segment) are not read.
        setBook_id(cursor.getInt(0));
        setBook_name(cursor.getString(1));
        setLast_update_chapter_id(cursor.getInt(2));
        setLast_update_chapter_name(cursor.getString(3));
        setCover_url(cursor.getString(4));
        setSurplus(cursor.getInt(5));
        setLast_read_chapter_id(cursor.getInt(6));
        setStart_word(cursor.getInt(7));
        // In that column order index 11 is rd_time, so this is the time of the last progress
        // update or insert.
        setLast_read_time(CursorHelper.getDate(cursor, 11));
        setAuthor_name(cursor.getString(12));
        setCindex(cursor.getInt(13));
        setAll_chapter(cursor.getInt(14));
        // This overwrites the surplus read from index 5 above, so the value from index 15 is what
        // remains.
        setSurplus(cursor.getInt(15));
        setLast_update_chapter_date(CursorHelper.getDate(cursor, 16));
        setIs_recommend(cursor.getString(17));
        setMonth_vip(cursor.getString(18));
        setIs_finish(cursor.getString(19));
        setLast_read_chapter_name(cursor.getString(20));
        setBook_status(cursor.getString(21));
    }
}
