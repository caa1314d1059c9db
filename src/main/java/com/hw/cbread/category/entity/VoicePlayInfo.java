/*
 * Tracks playback of one chapter: file address, chapter names and ids, play status and progress.
 * As a DaoEntity, getValues writes only the chapter id, user, progress, status, total progress and
 * a timestamp, and setValueFromCursor reads those back by column position. File address, names and
 * neighbouring chapter ids therefore exist only in memory and are lost after a save and reload.
 */
package com.hw.cbread.category.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.database.dao.DaoEntity;
import com.hw.cbread.lib.UserSession;

import java.util.Date;

public class VoicePlayInfo extends BaseEntity implements DaoEntity {
	private String file_url;// 文件地址
	private String chapter_name;// 标题
	private int playstatus;// 播放状态
	private String pre_chapterid;// 上一章节
	private int current_chapterid;// 当前播放章节
	/**
	 * Kept separately from chapter_name; neither name is persisted by getValues.
	 */
	private String current_chapterName;// 当前播放章节
	private String next_chapterid;// 下一章节
	private int progress;// 播放进度
	private int allprogress;// 播放总进度
	/**
	 * rd_time as getValues stores it: epoch milliseconds.
	 */
	private long updateTime;

	public void setChapter_name(String chapter_name) {
		this.chapter_name = chapter_name;
	}

	public String getChapter_name() {
		return chapter_name;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}

	public String getFile_url() {
		return file_url;
	}

	public int getPlaystatus() {
		return playstatus;
	}

	public void setPlaystatus(int playstatus) {
		this.playstatus = playstatus;
	}

	public String getPre_chapterid() {
		return pre_chapterid;
	}

	public void setPre_chapterid(String pre_chapterid) {
		this.pre_chapterid = pre_chapterid;
	}

	public String getNext_chapterid() {
		return next_chapterid;
	}

	public void setNext_chapterid(String next_chapterid) {
		this.next_chapterid = next_chapterid;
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

	public int getAllprogress() {
		return allprogress;
	}

	public void setAllprogress(int allprogress) {
		this.allprogress = allprogress;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public String getCurrent_chapterName() {
		return current_chapterName;
	}

	public void setCurrent_chapterName(String current_chapterName) {
		this.current_chapterName = current_chapterName;
	}

	@Override
	public ContentValues getValues() {
		ContentValues values = new ContentValues();
		values.put("chapter_id", getCurrent_chapterid());
		// The user id comes from UserSession at write time, not from this object.
		values.put("user_id", UserSession.getUserId());
		values.put("rd_progress", getProgress());
		values.put("rd_status", getPlaystatus());
		values.put("rd_allprogress", getAllprogress());
		// Stamped with the current time on every call, ignoring the updateTime field; saving the
		// same object twice writes two different times.
		values.put("rd_time", new Date().getTime());
		return values;
	}

	@Override
	public void setValueFromCursor(Cursor cursor) {
		// Columns are read by index: 0 chapter id, 2 progress, 3 status, 5 total progress, 6 time.
		// Indices 1 and 4 are skipped, so the query must keep this layout.
		setCurrent_chapterid(cursor.getInt(0));
		setProgress(cursor.getInt(2));
		setPlaystatus(cursor.getInt(3));
		setAllprogress(cursor.getInt(5));
		setUpdateTime(cursor.getLong(6));
	}


}
