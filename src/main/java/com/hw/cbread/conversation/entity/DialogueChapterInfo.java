/*
 * Holds one dialogue chapter: book and chapter metadata, links to the previous and next chapter,
 * counters kept as strings, the list of dialogue lines and the list of roles. As a DaoEntity it
 * writes nine of these fields to ContentValues and reads them back from a cursor by column
 * position. Everything else, including content and roles, is therefore absent from a reloaded
 * instance. getRoleName resolves a role by its 1-based number, and the two colour helpers map a
 * theme number to hex colour strings.
 */
package com.hw.cbread.conversation.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.database.dao.DaoEntity;

import java.util.ArrayList;

/***
 * 编写情景对话的章节信息
 */
public class DialogueChapterInfo extends BaseEntity  implements DaoEntity {

    private int price;
    private int is_vip;
    private int book_id;
    private int chapter_id;
    private String book_name;
    private String chapter_name;
    private String author_name;
    private String book_cover;
    private int volume_id;
    private int sortid;
    private int word_count;
    private String update_time;
    private int prev_chapter_id;
    private int next_chapter_id;
    private int is_buy;
    private String all_comments;
    private String all_click;
    private String all_dashang;
    private String chapter_count;
    private String descriotion;

    /**
     * Neither list is restored by setValueFromCursor, so on a fresh instance loaded from a cursor
     * both stay null.
     */
    private ArrayList<Dialogue> chapter_content;
    private ArrayList<Role> role;

    /**
     * Treats rid as 1-based, so rid 1 returns role.get(0) and rid 3 returns role.get(2). rid 0 or
     * a value above the list size throws IndexOutOfBoundsException, and a null role list throws
     * NullPointerException.
     */
    public Role getRoleName(int rid) {
            return this.role.get(rid - 1);

    }


    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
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

    public String getBook_cover() {
        return book_cover;
    }

    public void setBook_cover(String book_cover) {
        this.book_cover = book_cover;
    }

    public int getVolume_id() {
        return volume_id;
    }

    public void setVolume_id(int volume_id) {
        this.volume_id = volume_id;
    }


    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public int getWord_count() {
        return word_count;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getPrev_chapter_id() {
        return prev_chapter_id;
    }

    public void setPrev_chapter_id(int prev_chapter_id) {
        this.prev_chapter_id = prev_chapter_id;
    }

    public int getNext_chapter_id() {
        return next_chapter_id;
    }

    public void setNext_chapter_id(int next_chapter_id) {
        this.next_chapter_id = next_chapter_id;
    }


    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public String getAll_comments() {
        return all_comments;
    }

    public void setAll_comments(String all_comments) {
        this.all_comments = all_comments;
    }

    public String getAll_click() {
        return all_click;
    }

    public void setAll_click(String all_click) {
        this.all_click = all_click;
    }

    public String getAll_dashang() {
        return all_dashang;
    }

    public void setAll_dashang(String all_dashang) {
        this.all_dashang = all_dashang;
    }

    public String getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(String chapter_count) {
        this.chapter_count = chapter_count;
    }

    public String getDescriotion() {
        return descriotion;
    }

    public void setDescriotion(String descriotion) {
        this.descriotion = descriotion;
    }

    public ArrayList<Dialogue> getChapter_content() {
        return chapter_content;
    }

    public void setChapter_content(ArrayList<Dialogue> chapter_content) {
        this.chapter_content = chapter_content;
    }

    public ArrayList<Role> getRole() {
        return role;
    }

    public void setRole(ArrayList<Role> role) {
        this.role = role;
    }

    @Override
    public ContentValues getValues() {
        // Only these nine fields are stored. Fields such as all_click, role or chapter_content are
        // not, so they keep their defaults after a round trip through setValueFromCursor.
        ContentValues contentValues = new ContentValues();
        contentValues.put("chapter_id", getChapter_id());
        contentValues.put("book_id", getBook_id());
        contentValues.put("chapter_name", getChapter_name());
        contentValues.put("volume_id", getVolume_id());
        contentValues.put("is_vip", getIs_vip());
        contentValues.put("sortid", getSortid());
        contentValues.put("word_count", getWord_count());
        contentValues.put("update_time", getUpdate_time());
        contentValues.put("price", getPrice());
        return contentValues;

    }

    @Override
    public void setValueFromCursor(Cursor cursor) {
        // Reads by position, not by column name, so the query's column order must line up with
        // these indexes: 0 chapter_id, 1 book_id, 2 chapter_name, 3 volume_id, then is_vip at 5
        // through price at 9. Index 4 is not read.
        setChapter_id(cursor.getInt(0));
        setBook_id(cursor.getInt(1));
        setChapter_name(cursor.getString(2));
        setVolume_id(cursor.getInt(3));
        setIs_vip(cursor.getInt(5));
        setSortid(cursor.getInt(6));
        setWord_count(cursor.getInt(7));
        setUpdate_time(cursor.getString(8));
        setPrice(cursor.getInt(9));

    }


    /**
     * Theme 0 gives "#333333"; theme 1 and every other value give "#dedede", since both later
     * branches return the same string.
     */
    public String getColors(int theme){
        return theme==0?"#333333":theme==1?"#dedede":"#dedede";
    }

    /**
     * 背景颜色
     */
    public String getBgColors(int theme) {

        // Only theme 1 gives "#464646"; theme 0 and any other value fall through to "#cdcdcd", the
        // same mapping as Role.getBgColors.
        return theme == 0 ? "#cdcdcd" : theme == 1 ? "#464646" : "#cdcdcd";
    }
}
