/*
 * Extends the BookCommentInfo list of its base with a separate hot_list and a raw bookinfo value,
 * which getBookinfo turns into a new BookInfo on each call.
 */
package com.hw.cbread.entity;

import com.google.gson.internal.LinkedTreeMap;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.lib.entity.BookInfo;

import java.util.ArrayList;

/***
 *
 * 书评区所有评论实体
 */
public class CommentBaseListEntity extends BaseListEntity<BookCommentInfo> {

    private Object bookinfo;
    private ArrayList<BookCommentInfo> hot_list;
    BookInfo commentInfo;

    public ArrayList<BookCommentInfo> getHot_list() {
        return hot_list;
    }

    public void setHot_list(ArrayList<BookCommentInfo> hot_list) {
        this.hot_list = hot_list;
    }

    public Object getBookinfo() {
        // bookinfo must be a non-null LinkedTreeMap, the type Gson gives a JSON object placed in
        // an Object field, and it must contain a score; otherwise the cast, lookup or parse
        // throws.
        LinkedTreeMap map = (LinkedTreeMap)bookinfo;
        commentInfo = new BookInfo();
        commentInfo.setBook_name((String) map.get("book_name"));
        commentInfo.setCover_url((String) map.get("cover_url"));
        commentInfo.setAuthor_name((String) map.get("author_name"));
        commentInfo.setComment_count((String) map.get("comment_count"));
        // toString accepts a numeric or a text score, and Math.round gives the nearest int: 4.6
        // becomes 5, 4.4 becomes 4.
        commentInfo.setScore(Math.round(Float.parseFloat(map.get("score").toString())));
        return commentInfo;
    }

    public void setBookinfo(Object bookinfo) {
        this.bookinfo = bookinfo;
    }
}
