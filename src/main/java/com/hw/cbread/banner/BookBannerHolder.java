package com.hw.cbread.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.hw.cbread.R;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.recomment.lib.BookRecommendInfo;

/**
 * One page of a banner of books: the book's cover, name and author.
 */
public class BookBannerHolder implements Holder<BookRecommendInfo> {
    private View view;

    @Override
    public View createView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.item_channel_book, null);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, BookRecommendInfo data) {
        ImageLoader.loadBookCover(data.getCover_url(), (ImageView) view.findViewById(R.id.iv_bookcover));
        ((TextView) view.findViewById(R.id.tv_bookname)).setText(data.getBook_name());
        ((TextView) view.findViewById(R.id.tv_bookauthor)).setText(data.getAuthor_name());
        ((TextView) view.findViewById(R.id.tv_bookdesc)).setText(data.getDescription());
    }
}
