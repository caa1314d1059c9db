/*
 * One element of the recommendation list that RecommendApi returns and SameNameComicFragment
 * shows. It adds eight String fields with getters and setters to BaseEntity and has no logic of
 * its own.
 */
package com.hw.cbread.category.comic.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class SameNameComic extends BaseEntity {
   /**
    * SameNameComicFragment sends this value as the "bookid" extra when it opens
    * ComicDetailActivity, so it must be set for a click to open the right comic.
    */
   private String book_id;
   private String book_name;
   private String book_type;
   private String cover_url;
   private String is_finish;
   /**
    * Id and name of the newest chapter, both kept as text.
    */
   private String last_update_chapter_id;
   private String last_update_chapter_name;
   /**
    * Click count is held as a String, so numeric sorting needs parsing first; for example, "900"
    * sorts after "1200" as text.
    */
   private String all_click;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_type() {
        return book_type;
    }

    public void setBook_type(String book_type) {
        this.book_type = book_type;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }

    public String getLast_update_chapter_id() {
        return last_update_chapter_id;
    }

    public void setLast_update_chapter_id(String last_update_chapter_id) {
        this.last_update_chapter_id = last_update_chapter_id;
    }

    public String getLast_update_chapter_name() {
        return last_update_chapter_name;
    }

    public void setLast_update_chapter_name(String last_update_chapter_name) {
        this.last_update_chapter_name = last_update_chapter_name;
    }

    public String getAll_click() {
        return all_click;
    }

    public void setAll_click(String all_click) {
        this.all_click = all_click;
    }
}
