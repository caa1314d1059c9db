/*
 * Saves and looks up voice listening history in the VoiceHistory table through EntityDao, found by
 * book id.
 */
package com.hw.cbread.category.voice;

import android.content.Context;

import com.hw.cbread.category.entity.VoiceHistory;
import com.hw.cbread.database.dao.EntityDao;

public class VoiceHistoryDao extends EntityDao<VoiceHistory> {

    public VoiceHistoryDao(Context context) {
        super("VoiceHistory", context);
    }

    public void save(VoiceHistory entity) {
        replace(entity);
    }

    public VoiceHistory findByBookId(String book_id) {
        String sql = "SELECT * FROM VoiceHistory WHERE book_id = ?";
        // The book id is bound to the placeholder as given.
        return rawQuery(sql, new String[]{book_id});
    }

}
