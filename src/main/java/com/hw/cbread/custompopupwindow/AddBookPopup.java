package com.hw.cbread.custompopupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hw.cbread.activity.SearchHomeActivity;

/**
 * 添加书籍弹窗
 * <p/>
 * A sheet at the bottom of the bookshelf with the shelf's two ways to a new book: searching
 * (SearchHomeActivity) and the bookstore tab of the home (R.id.rbBookstore); cancel closes it.
 */
public class AddBookPopup extends PopupWindow implements View.OnClickListener {

    private final Activity activity;

    public AddBookPopup(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_add_book, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        View content = getContentView();
        content.findViewById(R.id.tv_add_book_search).setOnClickListener(this);
        content.findViewById(R.id.tv_add_book_store).setOnClickListener(this);
        content.findViewById(R.id.tv_add_book_cancel).setOnClickListener(this);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_add_book_search) {
            SearchHomeActivity.start(activity);
        } else if (id == R.id.tv_add_book_store) {
            activity.findViewById(R.id.rbBookstore).performClick();
        }
        dismiss();
    }
}
