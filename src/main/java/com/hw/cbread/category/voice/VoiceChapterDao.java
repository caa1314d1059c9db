/*
 * Saves and looks up voice chapter play records in the VoiceChapter table through EntityDao, one
 * row returned per chapter id.
 */
package com.hw.cbread.category.voice;

import android.content.Context;

import com.hw.cbread.category.entity.VoicePlayInfo;
import com.hw.cbread.database.dao.EntityDao;

public class VoiceChapterDao extends EntityDao<VoicePlayInfo> {

    public VoiceChapterDao(Context context) {
        super("VoiceChapter", context);
    }

    public void save(VoicePlayInfo entity) {
        replace(entity);
    }

    /**
     * The int id is bound as a string argument to the placeholder.
     */
    public VoicePlayInfo findByChapterId(int chapter_id) {
        String sql = "SELECT * FROM VoiceChapter WHERE chapter_id = ?";
        return rawQuery(sql, new String[]{String.valueOf(chapter_id)});
    }
}
