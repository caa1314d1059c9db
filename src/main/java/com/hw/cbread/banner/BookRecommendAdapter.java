package com.hw.cbread.banner;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.entity.OldBookRecommend;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

/**
 * 频道推荐书籍列表：每行一本书（封面、书名、作者、简介），点击打开书籍详情
 */
public class BookRecommendAdapter extends BaseAdapter {
    private final Context context;
    private final List<OldBookRecommend.BookData> books;

    public BookRecommendAdapter(Context context, List<OldBookRecommend.BookData> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public OldBookRecommend.BookData getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_channel_book, parent, false);
        final OldBookRecommend.BookData book = getItem(position);
        ImageLoader.loadBookCover(book.getCover_url(), (ImageView) view.findViewById(R.id.iv_bookcover));
        ((TextView) view.findViewById(R.id.tv_bookname)).setText(book.getBook_name());
        ((TextView) view.findViewById(R.id.tv_bookauthor)).setText(book.getAuthor_name());
        ((TextView) view.findViewById(R.id.tv_bookdesc)).setText(book.getDescription());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent("android.intent.action.cbread_bookdetail")
                        .putExtra("bookid", book.getBook_id()));
            }
        });
        return view;
    }
}
