/*
 * Lists a book's bookmarks for a BaseListView with per-row selection, deletion and
 * jump-to-position. loadBookMarks fills bookMarkItems from a BookMark controller or the
 * BookMarkDao, highest key first, and getView renders each item. Tapping a row's select icon
 * toggles its selected flag, and the bottom bar shows while any item is selected. deleteSelected
 * removes flagged items from the database and the list, then broadcasts a change. onItemClick
 * reopens the reader at the tapped mark through BookReadActivity's instance.
 */
package com.hw.cbread.reading.view.bookmark;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.reading.R;
import com.hw.cbread.reading.data.entity.BookMark;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.db.BookMarkDao;
import com.hw.cbread.reading.view.Theme;
import com.hw.cbread.reading.view.activity.BookReadActivity;
import com.hw.cbread.reading.view.listview.BaseListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 阅读器书签列表Adapter
 */
public class BookMarkAdapter extends BaseAdapter
				implements View.OnClickListener, AdapterView.OnItemClickListener{
	private Context context;
	
	private LayoutInflater layoutInflater;
	/**
	 * Public list whose positions are the ones used by getView, onClick and onItemClick.
	 */
	public ArrayList<BookMarkItem> bookMarkItems;
	private BaseListView editableListView = null;
	private Theme theme = null;
	class ViewHolder {
		LinearLayout bookmarkLayout;
		TextView nameText;
		TextView infoText;
		ImageView selectIcon;
	}

	/**
	 * 书签数据
	 */
	public class BookMarkItem {
		/**
		 * The SparseArray key of the mark, which deleteSelected passes to
		 * BookMarkDao.deleteBookmark.
		 */
		int index;
		int bookId;
		String bookName;
		ReadInfo readInfo;
		boolean selected;
	}
	
	public BookMarkAdapter(Context context, BaseListView editableListView) {
		this.context = context;
		this.editableListView = editableListView;
		layoutInflater = LayoutInflater.from(context);
		bookMarkItems = new ArrayList<BookMarkItem>();
	}

	public void setTheme(Theme theme) {
		this.theme = theme;
		notifyDataSetChanged();
	}

	/**
	 * readInfo must be non-null in both branches, since its book id and name are copied into every
	 * item; a non-null bookMarkcontro replaces the database query.
	 */
	public void loadBookMarks(BookMark bookMarkcontro, ReadInfo readInfo) {
		bookMarkItems.clear();
		SparseArray<ReadInfo> bookMarks;
		if(bookMarkcontro != null){
			bookMarks = bookMarkcontro.getMarkItems();
		}else{
			BookMarkDao markDao = new BookMarkDao(context);
			bookMarks = markDao.queryBookmarks(readInfo.getBook_id());
		}
		// SparseArray keeps keys in ascending order, so walking from the last index lists the
		// highest key first: keys 3, 7, 12 become items 12, 7, 3.
		for (int i = bookMarks.size()-1; i > -1; i--) {
			int key = bookMarks.keyAt(i);
			ReadInfo value = bookMarks.get(key);

			BookMarkItem item = new BookMarkItem();
			item.index = key;
			item.bookId = readInfo.getBook_id();
			item.bookName = readInfo.getBook_name();
			item.readInfo = value;
			item.selected = false;

			bookMarkItems.add(item);
		}

		// Switches the list view between its list and empty states before the redraw.
		if (bookMarkItems.size() > 0) {
			editableListView.showList();
		} else {
			editableListView.showEmpty();
		}
		notifyDataSetChanged();
	}

	public void selectAll() {
		for (int i = 0; i < bookMarkItems.size(); i++) {
			BookMarkItem bookmark = bookMarkItems.get(i);
			bookmark.selected = true;
		}
		notifyDataSetChanged();
	}
	
	public void deselectAll() {
		for (int i = 0; i < bookMarkItems.size(); i++) {
			BookMarkItem bookmark = bookMarkItems.get(i);
			bookmark.selected = false;
		}
		notifyDataSetChanged();
	}
	
	public void deleteSelected() {
		// Selected items are gathered first and removed in a second loop, so the list is not
		// changed while it is being indexed.
		ArrayList<BookMarkItem> deleteItems = new ArrayList<BookMarkItem>();
		for (int i = 0; i < bookMarkItems.size(); i++) {
		BookMarkItem bookmark = bookMarkItems.get(i);
			if (bookmark.selected) {
				bookMarkItems.get(i).selected = false;
				deleteItems.add(bookmark);
			}
		}
			
		for (int i = 0; i < deleteItems.size(); i++) {
			BookMarkItem item = deleteItems.get(i);
			// Each deletion opens a new BookMarkDao and deletes by the mark's key.
			new BookMarkDao(context).deleteBookmark(item.index);
			bookMarkItems.remove(item);
		}

		// When nothing is left, the bottom bar is also hidden, since no item can still be
		// selected.
		if (bookMarkItems.size() == 0) {
			editableListView.showEmpty();
			editableListView.setBottomVisible(false);
		} else {
			editableListView.showList();
		}

		// The redraw and the broadcast happen only when at least one item was removed, so an empty
		// selection sends nothing.
		if (deleteItems.size() > 0) {
			notifyDataSetChanged();
			context.sendBroadcast(new Intent("broadcast_read_data_chg"));
		}
	}

	@Override
	public int getCount() {
		return bookMarkItems.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookMarkItem bookmark = bookMarkItems.get(position);
		ViewHolder holder;
		// A recycled view is reused only when it carries a ViewHolder tag; otherwise a fresh row
		// is inflated and its select icon gets this adapter as click listener.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ViewHolder();
			LinearLayout layout = (LinearLayout)layoutInflater.inflate(
					R.layout.layout_reading_mark_item, null);
			holder.bookmarkLayout = (LinearLayout)layout.findViewById(R.id.read_bookmark);
			holder.nameText = (TextView)layout.findViewById(R.id.name);
			holder.nameText.setText(null);
			holder.infoText = (TextView)layout.findViewById(R.id.info);
			holder.selectIcon = (ImageView)layout.findViewById(R.id.issel);
			holder.selectIcon.setOnClickListener(this);
			convertView = layout;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		// When a theme is set, the row background resource is its batteryFillColor; setTheme
		// redraws all rows.
		if (theme != null) {
			holder.bookmarkLayout.setBackgroundResource(theme.batteryFillColor);
		}
		// The row position is stored on the icon so onClick can find the item; it is reset on
		// every bind because rows are recycled.
		holder.selectIcon.setTag(position);
		// read_time is formatted as year-month-day hours:minutes:seconds, and a null time gives an
		// empty name text.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = "";
		if(bookmark.readInfo.read_time != null){
			date = sDateFormat.format(bookmark.readInfo.read_time);
		}

		holder.nameText.setText(date);
		if (bookmark.readInfo.getLine_text() != null) {
			holder.infoText.setText(bookmark.readInfo.getLine_text());
		}
		
		if (bookmark.selected) {
			holder.selectIcon.setImageResource(R.mipmap.page_way_selected);
		} else {
			holder.selectIcon.setImageResource(R.mipmap.iv_min_sel);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.issel) {
			if (v.getTag() != null) {
				// Toggles the tapped item's flag and swaps the icon directly, without a full
				// notifyDataSetChanged.
				int position = (Integer) v.getTag();
				BookMarkItem bookmark = bookMarkItems.get(position);

				RelativeLayout r = (RelativeLayout) v.getParent();
				TextView view = (TextView) r.findViewById(R.id.info);

				if (bookmark.selected) {
					bookmark.selected = false;
					if (v instanceof ImageView) {
						((ImageView) v).setImageResource(R.mipmap.iv_min_sel);
					}
				} else {
					bookmark.selected = true;
					if (v instanceof ImageView) {
						((ImageView) v).setImageResource(R.mipmap.page_way_selected);
					}
				}
			}
			// After the toggle, scans for any selected item: the bottom bar shows while at least
			// one is selected, so deselecting the last one hides it.
			boolean selected = false;
			for (int i = 0; i < bookMarkItems.size(); i++) {
				BookMarkItem bookmark = bookMarkItems.get(i);
				if (bookmark.selected) {
					selected = true;
					break;
				}
			}
			if (selected) {
				editableListView.setBottomVisible(true);
			} else {
				editableListView.setBottomVisible(false);
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BookReadActivity reader = (BookReadActivity) context;

		BookMarkItem markItem = bookMarkItems.get(position);

		// A fresh ReadInfo carries only the book, chapter and start_word of the mark; open_pos 3,
		// read_flag 2 and is_buy 0 are fixed values passed to startReading.
		ReadInfo readInfo = new ReadInfo();
		readInfo.setBook_id(markItem.bookId);
		readInfo.setBook_name(markItem.bookName);
		readInfo.setChapter_id(markItem.readInfo.getChapter_id());
		readInfo.setChapter_name(markItem.readInfo.getChapter_name());
		readInfo.setStart_word(markItem.readInfo.getStart_word());
		readInfo.setOpen_pos(3);
		readInfo.setRead_flag(2);
		readInfo.setIs_buy(0);
		BookReadActivity.getInstance().startReading(readInfo);
	}
}
