/*
 * Shows a bookshelf menu as a popup window over a content view supplied by the caller, and sends
 * taps on its four rows to one click listener the caller also supplies. The constructor sets up
 * the window first, then finds the rows in the content view and wires the listener to them, so the
 * view must already contain all four row ids.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.hw.cbread.R;

public class BookShelfMenuPop extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private Context context;
    private LinearLayout lyPackBookshelf,lyGridBookshelf,lyListBookshelf,lyDefaultBook;

    private View.OnClickListener bookShelfMenuOnClickListener;

    public View.OnClickListener getBookShelfMenuOnClickListener() {
        return bookShelfMenuOnClickListener;
    }

    /**
     * This only stores the listener. The rows keep the one wired in the constructor, so a listener
     * set here does not reach them.
     */
    public void setBookShelfMenuOnClickListener(View.OnClickListener bookShelfMenuOnClickListener) {
        this.bookShelfMenuOnClickListener = bookShelfMenuOnClickListener;
    }

    public BookShelfMenuPop(Context context, View contentView, int width, int height,
                            boolean focusable,
                            View.OnClickListener bookShelfMenuOnClickListener) {
        super(contentView, width, height, focusable);
        this.context = context;
        this.contentView = contentView;
        this.bookShelfMenuOnClickListener = bookShelfMenuOnClickListener;

        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        initViews();
        initPageViewListener();
    }

    private void initViews() {
        lyPackBookshelf = (LinearLayout) contentView.findViewById(R.id.ly_pack_bookshelf);
        lyGridBookshelf = (LinearLayout) contentView.findViewById(R.id.ly_grid_bookshelf);
        lyListBookshelf = (LinearLayout) contentView.findViewById(R.id.ly_list_bookshelf);
        lyDefaultBook = (LinearLayout) contentView.findViewById(R.id.ly_add_book);
    }

    /**
     * All four rows share one listener, so the caller tells them apart by the clicked view's id; a
     * null listener leaves the rows with no click handling.
     */
    private void initPageViewListener(){
        lyPackBookshelf.setOnClickListener(bookShelfMenuOnClickListener);
        lyGridBookshelf.setOnClickListener(bookShelfMenuOnClickListener);
        lyListBookshelf.setOnClickListener(bookShelfMenuOnClickListener);
        lyDefaultBook.setOnClickListener(bookShelfMenuOnClickListener);
    }

    @Override
    public void onClick(View v) {
    }
}
