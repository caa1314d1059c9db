package com.hw.cbread.reading.view.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.view.Theme;

/**
 * Rows of the reading screen's chapter list: the chapter name, and "VIP" for chapters that are
 * sold; the chapter being read is shown in the accent colour.
 */
public class ChapterListAdapter extends ArrayAdapter<ChapterInfo> {
	private static final int CURRENT_COLOR = 0xFFF96650;

	private final int resource;
	private int bookType = 1;
	private int currentChapterId = -1;
	private Theme theme = null;

	public ChapterListAdapter(Context context, int resource) {
		super(context, resource);
		this.resource = resource;
	}

	public void setBookType(int bookType) {
		this.bookType = bookType;
	}

	public void setCurrentChapterId(int chapterId) {
		this.currentChapterId = chapterId;
	}

	public void setTheme(Theme theme) {
		this.theme = theme;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		ChapterInfo chapter = getItem(position);
		TextView name = (TextView) view.findViewById(R.id.tv_chapter_list_name);
		TextView type = (TextView) view.findViewById(R.id.tv_chapter_list_type);
		name.setText(chapter.getChapter_name());
		type.setText(chapter.getIs_vip() == 1 ? "VIP" : "");
		int color = theme != null ? theme.titleTextColor : 0xFF333333;
		name.setTextColor(chapter.getChapter_id() == currentChapterId ? CURRENT_COLOR : color);
		type.setTextColor(theme != null ? theme.subTitleColor : 0xFF999999);
		return view;
	}
}
