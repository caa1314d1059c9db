/*
 * Binds ChapterInfo to the ComicChapter table that HistoryDao joins; saveChapter hands one chapter
 * to the inherited replace.
 */
package com.hw.cbread.category.comic.dao;

import android.content.Context;

import com.hw.cbread.category.comic.entity.ChapterInfo;
import com.hw.cbread.database.dao.EntityDao;

public class ChapterDao extends EntityDao<ChapterInfo> {
    public ChapterDao(Context context) {
        super("ComicChapter", context);
    }
public void saveChapter(ChapterInfo chapterInfo){
    replace(chapterInfo);
}
}
