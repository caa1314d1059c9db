package com.hw.cbread.bookshelf.readbook1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hw.cbread.model.BookItem;
import com.hw.cbread.model.Bookmark;

import java.util.List;

/**
 * The book's bookmarks, a row each (the chapter, the marked text, when); a tapped row is handed
 * to the screen (a ChapterCallback) as the chapter to open.
 */
public class MarksAdapter extends BaseAdapter {
	private final Context context;
	private List<Bookmark> marks;

	public MarksAdapter(Context context, List<Bookmark> marks) {
		this.context = context;
		this.marks = marks;
	}

	public void setMarks(List<Bookmark> marks) {
		this.marks = marks;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return marks == null ? 0 : marks.size();
	}

	@Override
	public Object getItem(int position) {
		return marks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(context)
				.inflate(android.R.layout.simple_list_item_2, parent, false);
		final Bookmark mark = marks.get(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(mark.getChapterName() + "  " + mark.getTime());
		((TextView) row.findViewById(android.R.id.text2)).setText(mark.getText());
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (context instanceof ChapterCallback)
					((ChapterCallback) context).onMarkClicked(toChapter(mark));
			}
		});
		return row;
	}

	private static BookItem toChapter(Bookmark mark) {
		BookItem chapter = new BookItem();
		chapter.setBookId(mark.getBookId());
		chapter.setBookName(mark.getBookName());
		chapter.setChapterOrder(mark.getChapterOrder());
		chapter.setChapterName(mark.getChapterName());
		chapter.setPrevChapterOrder(mark.getPrevChapterOrder());
		chapter.setNextChapterOrder(mark.getNextChapterOrder());
		return chapter;
	}
}
