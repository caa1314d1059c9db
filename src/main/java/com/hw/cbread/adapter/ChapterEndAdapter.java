/*
 * Shows at most three recommended books on the chapter end page, each as a cover image.
 * getItemCount caps the row count and onBindItem loads the cover. bindItem adds a click handler
 * that opens the book detail screen through an implicit intent.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.ItemChapterEndBinding;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Filename:     ChapterEndAdapter
 * Description:- 阅读尾页推荐 适配器
 */

public class ChapterEndAdapter extends BaseBindingAdapter<CommonBookInfo> {

  /**
   * This is the same list that goes to the base class; the click handlers index into it by
   * position.
   */
  private ArrayList<CommonBookInfo> books;
  private Context context;
  private int maxDisplayCount = 3;

  public ChapterEndAdapter(Context context, ArrayList<CommonBookInfo> datas) {
    super(context, datas);
    this.books = datas;
    this.context = context;
  }

  @Override
  public int getItemCount() {

    // Caps the rows at maxDisplayCount: 5 books give 3 rows, 2 books give 2 rows and an empty list
    // gives 0.
    return books.size() > maxDisplayCount ? maxDisplayCount : books.size();
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_chapterend;
  }

  @Override
  protected int getVariableId() {
    return 8;
  }

  @Override
  protected void onBindItem(ViewDataBinding binding, final CommonBookInfo book) {
    ItemChapterEndBinding bookBinding = (ItemChapterEndBinding) binding;
    ImageLoader.loadBookCover(book.getCover_url(),bookBinding.ivBookCover);
  }

  @Override
  public void bindItem(BindingViewHolder holder, final int position) {
    super.bindItem(holder, position);
    ItemChapterEndBinding binding = (ItemChapterEndBinding) holder.getBinding();
    binding.rootLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Sends the book id as a String extra named "bookid" with the cbread_bookdetail action,
        // using the position captured when the row was bound.
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", String.valueOf(books.get(position).getBook_id()));
        context.startActivity(intent);
      }
    });
  }

}
