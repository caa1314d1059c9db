/*
 * Binds recommended whole-book entries into grid cells and shows no more than three of them. The
 * base adapter takes the layout id and variable id from this class. onBindItem fills the cover and
 * two prices converted from hundredths, and bindItem adds a click handler that opens book detail
 * for the cell's position.
 */
package com.hw.cbread.customdialog.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.customdialog.DialogConstants;
import com.hw.cbread.customdialog.R;
import com.hw.cbread.customdialog.databinding.ItemRecommendWholeBinding;
import com.hw.cbread.customdialog.data.WholeBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.ArrayList;

/**
 * 推荐全本的书籍adapter
 */

public class WholeBookAdapter extends BaseBindingAdapter<WholeBookInfo> {

    private ArrayList<WholeBookInfo> books;
    /**
     * Must stay equal to the literal 3 in getItemCount and to the grid's column count.
     */
    private int spanCount = 3;
    private Context context;

    public WholeBookAdapter(Context context, ArrayList<WholeBookInfo> mList) {
        super(context, mList);
        books = mList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A list of 5 shows 3 cells and a list of 2 shows 2; an empty list shows none.
        return books.size() > 3 ? spanCount : books.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_whole;
    }

    @Override
    protected int getVariableId() {
        return DialogConstants.BOOK_VARIABLE_ID;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, WholeBookInfo book) {
        ItemRecommendWholeBinding b = (ItemRecommendWholeBinding) binding;
        ImageLoader.loadBookCover(book.getCover_url(), b.coverImage);
        // Dividing by 100.0f gives a float string, so 1990 shows as "原价:19.9元" and 2000 as
        // "原价:20.0元".
        b.originalPriceText.setText(Html.fromHtml("原价:" + book.getOriginal_whole_price() / 100.0f + "元"));
        // setFlags replaces the paint's whole flag set with the strike-through flag alone.
        b.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        b.priceText.setText(book.getWhole_price() / 100.0f + "元");
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        // The base binding runs first. The listener then looks up books at the position captured
        // here, so a click reads whatever that index holds at click time.
        super.bindItem(holder, position);
        ItemRecommendWholeBinding b = (ItemRecommendWholeBinding) holder.getBinding();
        b.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.cbread_bookdetail");
                // The id is sent as a string extra under "bookid".
                intent.putExtra("bookid", String.valueOf(books.get(position).getBook_id()));
                context.startActivity(intent);
            }
        });
    }
}
