/*
 * Shows a book's bookmarks in the base list layout without a top bar, backed by a BookMarkAdapter
 * that both fills the rows and handles row taps. applyTheme recolours the empty view and the
 * divider. The bottom bar's three buttons select all bookmarks, clear the selection or delete the
 * selected ones, each through the adapter.
 */
package com.hw.cbread.reading.view.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.hw.cbread.reading.R;
import com.hw.cbread.reading.data.entity.BookMark;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.view.Theme;
import com.hw.cbread.reading.view.bookmark.BookMarkAdapter;
import com.hw.cbread.reading.view.screen.ChapterListView;

public class BookMarkEditableListView extends BaseListView {

    BookMarkAdapter adapter = null;

    public BookMarkEditableListView(Context context, AttributeSet attrs) {
        super(context, attrs,false);

        // The adapter receives this view as well as the context. It is also set as the item-click
        // listener, so row taps go straight to it.
        adapter = new BookMarkAdapter(getContext(), this);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        listView.setCacheColorHint(0);
        listView.setDividerHeight(2);
        listView.setPadding(30,0,30,0);
        listView.setDivider(ChapterListView.createDivider(getResources().getColor(android.R.color.transparent),
                getResources().getColor(R.color.booklist_v_color)));

        listView.setSelector(android.R.color.transparent);

    }

    /**
     * With a null theme the view keeps its current colours, but the null is still passed on to
     * adapter.setTheme.
     */
    public void applyTheme(Theme theme) {
        if (theme != null) {
            setBackgroundColor(Color.TRANSPARENT);

            emptyView.setTextColor(theme.titleTextColor);
            emptyView.setImgDrawable(theme.progressColor);

            listView.setDivider(ChapterListView.createDivider(getResources().getColor(android.R.color.transparent),
                    theme.chapterTitleColor));
        }

        adapter.setTheme(theme);
    }

    public void loadBookMarks(BookMark bookMark, ReadInfo readInfo) {
        adapter.loadBookMarks(bookMark, readInfo);
    }

    /**
     * Dispatches on the bottom bar's button ids; clicks from any other view fall through and do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.groupone) {
            adapter.selectAll();
        } else if (viewId == R.id.grouptwo) {
            adapter.deselectAll();
        } else if (viewId == R.id.groupthree) {
            adapter.deleteSelected();
        }
    }

}
