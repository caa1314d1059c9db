package com.hw.cbread.bookshelf.readbook1;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hw.cbread.model.BookItem;

import java.util.LinkedList;

/**
 * The directory's chapters, a row each: its name, "VIP" for a sold one, and the one being read
 * marked out. The rows belong to the screen handed in; the list's own listener takes their taps.
 */
public class ChapterAdapter extends BaseAdapter {
	private final Context context;
	private LinkedList<BookItem> chapters;

	public ChapterAdapter(Context context, ChapterCallback screen, LinkedList<BookItem> chapters) {
		this.context = context;
		this.chapters = chapters;
	}

	public void setChapters(LinkedList<BookItem> chapters) {
		this.chapters = chapters;
	}

	@Override
	public int getCount() {
		return chapters == null ? 0 : chapters.size();
	}

	@Override
	public Object getItem(int position) {
		return chapters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
				.inflate(android.R.layout.simple_list_item_1, parent, false));
		BookItem chapter = chapters.get(position);
		row.setText(chapter.getChapterName() + ("Y".equalsIgnoreCase(chapter.getVip()) ? "  VIP" : ""));
		row.setTextColor(chapter.isCurrent() ? 0xff8f8428 : Color.BLACK);
		return row;
	}
}
