package com.hw.cbread.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

/**
 * Reads and binds the columns that need care: dates are stored as milliseconds, and a null date
 * or string is stored as NULL.
 */
public class CursorHelper {

    public static Date getDate(Cursor cursor, int index) {
        if (cursor.isNull(index)) {
            return null;
        }
        return new Date(cursor.getLong(index));
    }

    public static Date getTimeValue(Cursor cursor, int index) {
        return getDate(cursor, index);
    }

    public static void bindDate(SQLiteStatement statement, int index, Date date) {
        if (date == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, date.getTime());
        }
    }

    public static void bindString(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
