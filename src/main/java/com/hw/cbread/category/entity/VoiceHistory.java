/*
 * Maps a listening-history row to and from the database as a DaoEntity: getValues builds the row
 * to write and setValueFromCursor refills fields from a query result.
 */
package com.hw.cbread.category.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.hw.cbread.database.dao.DaoEntity;
import com.hw.cbread.lib.UserSession;

public class VoiceHistory implements DaoEntity {
	private String book_id;
	/**
	 * Defaults to "0", so getValues never writes a null chapter id when the setter is skipped.
	 */
	private String historychapter_id = "0";
	private String user_id;
	private String extra;

	public String getBook_id() {
		return book_id;
	}

	public void setBook_id(String book_id) {
		this.book_id = book_id;
	}

	public String getHistorychapter_id() {
		return historychapter_id;
	}

	public void setHistorychapter_id(String historychapter_id) {
		this.historychapter_id = historychapter_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getExtra() {
		// A null extra is reported as an empty string, which is also what getValues stores.
		return extra==null ? "":extra;
	}

	public void setExtra(String extra) {
		this.extra = extra ;
	}

	@Override
	public ContentValues getValues() {
		ContentValues values = new ContentValues();
		values.put("book_id", getBook_id());
		values.put("historychapter_id", getHistorychapter_id());
		// Taken from UserSession, not the user_id field, so setUser_id does not change what is
		// written.
		values.put("user_id", UserSession.getUserId());
		values.put("extra", getExtra());
		return values;
	}

	@Override
	public void setValueFromCursor(Cursor cursor) {
		// Reads by column position: index 2 as chapter id, index 3 as extra. The query must keep
		// that order, and book_id and user_id are not restored.
		setHistorychapter_id(cursor.getString(2));
		setExtra(cursor.getString(3));
	}

}
