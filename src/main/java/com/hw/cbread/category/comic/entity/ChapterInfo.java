/*
 * Carries one comic chapter in two forms: String fields such as rd_progress, rd_status and
 * rd_allprogress hold what is read from a ComicChapter row, while int fields such as progress and
 * playstatus hold the reader's live state. getValues builds a row from those ints plus some
 * Strings and stamps the save time. setValueFromCursor fills only String fields, so a loaded
 * chapter's progress and playstatus stay 0 until set. pre_chapterid and next_chapterid are Objects
 * so that they can hold either the server's false or an id, and isHasPre and isHasNext decode
 * them.
 */
package com.hw.cbread.category.comic.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.hw.cbread.database.dao.DaoEntity;

import java.util.Date;

public class ChapterInfo implements DaoEntity {
    private String chapter_id;
    private String rd_progress;
    private String rd_status;
    private String rd_allprogress;
    private String user_id;
    private String extra;
    private String update_time;
    private String chapter_name;
    private String file_url;
    private Object pre_chapterid;
    private Object next_chapterid;
    private boolean hasPre=false;
    private boolean hasNext=false;
    /**
     * Reader-side progress; getValues stores it as rd_progress text, e.g. 35 becomes "35".
     */
    private int progress;
    private int chapterid;
    private int current_chapterid;
    /**
     * Reader-side play status, stored as rd_status text the same way as progress.
     */
    private int playstatus;
    private String list;
    private int allprogress;
    private int updateTime;

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getRd_progress() {
        return rd_progress;
    }

    public void setRd_progress(String rd_progress) {
        this.rd_progress = rd_progress;
    }

    public String getRd_status() {
        return rd_status;
    }

    public void setRd_status(String rd_status) {
        this.rd_status = rd_status;
    }

    public String getRd_allprogress() {
        return rd_allprogress;
    }

    public void setRd_allprogress(String rd_allprogress) {
        this.rd_allprogress = rd_allprogress;
    }
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public Object getPre_chapterid() {
        return pre_chapterid;
    }

    public void setPre_chapterid(Object pre_chapterid) {
        this.pre_chapterid = pre_chapterid;
    }

    public Object getNext_chapterid() {
        return next_chapterid;
    }

    public void setNext_chapterid(Object next_chapterid) {
        this.next_chapterid = next_chapterid;
    }

    // The server sends false when there is no previous chapter, otherwise an id
    public boolean isHasPre() {
        // Only Boolean false yields false; Boolean true, an id such as 1024, or null all yield
        // true.
        return pre_chapterid instanceof Boolean ? ((Boolean) pre_chapterid).booleanValue() : true;
    }

    public void setHasPre(boolean hasPre) {
        this.hasPre = hasPre;
    }

    // The server sends false when there is no next chapter, otherwise an id
    public boolean isHasNext() {
        // Same rule as isHasPre: Boolean false gives false, and anything else, null included,
        // gives true.
        return next_chapterid instanceof Boolean ? ((Boolean) next_chapterid).booleanValue() : true;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getChapterid() {
        return chapterid;
    }

    public void setChapterid(int chapterid) {
        this.chapterid = chapterid;
    }

    public int getPlaystatus() {
        return playstatus;
    }

    public void setPlaystatus(int playstatus) {
        this.playstatus = playstatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrent_chapterid() {
        return current_chapterid;
    }

    public void setCurrent_chapterid(int current_chapterid) {
        this.current_chapterid = current_chapterid;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public int getAllprogress() {
        return allprogress;
    }

    public void setAllprogress(int allprogress) {
        this.allprogress = allprogress;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        // Keys match the column names HistoryDao's query reads (chapter_id, rd_progress,
        // rd_status).
        values.put("chapter_id", getChapter_id());
        values.put("user_id", getUser_id());
        // The reader sets the progress and status as ints (setProgress, setPlaystatus).
        values.put("rd_progress", String.valueOf(getProgress()));
        values.put("rd_status", String.valueOf(getPlaystatus()));
        values.put("rd_extra", getExtra());
        // Unlike progress and status, this comes from the String field, not from the int
        // allprogress.
        values.put("rd_allprogress",getRd_allprogress());
        // Each save stamps the current time in epoch milliseconds as a long, so rd_time changes on
        // every write.
        values.put("rd_time",new Date ().getTime());
        return values;
    }

    @Override
    public void setValueFromCursor(Cursor cursor) {
        // Reads by position, not by name: indexes 0, 2, 3, 5 and 6. Indexes 1 and 4 are not read,
        // so a cursor with another column order fills the wrong fields.
        setChapter_id(cursor.getString(0));
        setRd_progress(cursor.getString(2));
        setRd_status(cursor.getString(3));
        setRd_allprogress(cursor.getString(5));
        // Index 6 goes to update_time as text; the int updateTime is left untouched.
        setUpdate_time(cursor.getString(6));
    }
}
