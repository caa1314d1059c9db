/*
 * Lists CommonBookInfo search results under an optional header, relying on HeaderAdapter for the
 * header offset and click handling. The constructor fills the inherited inflater, context and
 * items fields. createItemViewHolder inflates item_searchbook into a holder that looks up its
 * views once. bindItemViewHolder copies each book's name, author, description, cover, VIP badge
 * and reader count into that holder.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.LinkedList;

public class SearchBookAdapter extends HeaderAdapter<CommonBookInfo> {

    /**
     * The given list is stored as is, so items added to it later show once the adapter is
     * notified.
     */
    public SearchBookAdapter(Context context, LinkedList<CommonBookInfo> dataList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        items = dataList;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int itemTyp) {
        View view = inflater.inflate(R.layout.item_searchbook, parent, false);
        return new SearchBookHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position, final CommonBookInfo commonBookInfo) {
        SearchBookHolder searchBookHolder = (SearchBookHolder) holder;
        searchBookHolder.bookName.setText(commonBookInfo.getBook_name());
        searchBookHolder.authorName.setText(commonBookInfo.getAuthor_name());
        searchBookHolder.description.setText(commonBookInfo.getDescription());
        ImageLoader.loadBookCover(commonBookInfo.getCover_url(), searchBookHolder.cover);

        // A month_vip of "0" hides the badge and anything else shows it. The value must be
        // non-null.
        if (commonBookInfo.getMonth_vip().equals("0")) {
            searchBookHolder.vipBadge.setVisibility(View.GONE);
        } else {
            searchBookHolder.vipBadge.setVisibility(View.VISIBLE);
        }

        // position is the list index from HeaderAdapter, so the first book hides its divider even
        // when a header sits above it.
        if (position == 0) {
            searchBookHolder.topLine.setVisibility(View.INVISIBLE);
        } else {
            searchBookHolder.topLine.setVisibility(View.VISIBLE);
        }

        // The click count is wrapped in a font tag and parsed with Html.fromHtml, so only the
        // number is coloured and the literal "人已读" follows it.
        String readers = "<font color='#f96650'>" + commonBookInfo.getAll_click() + "</font>人已读";
        searchBookHolder.readersCount.setText(Html.fromHtml(readers));
    }

    /**
     * Finds each child view once in the constructor, so binding does no lookups.
     */
    class SearchBookHolder extends HeaderAdapter<CommonBookInfo>.HeaderViewHolder {
        ImageView cover;
        ImageView vipBadge;
        TextView bookName;
        TextView authorName;
        TextView description;
        TextView readersCount;
        View topLine;
        public SearchBookHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_firstbookcover);
            vipBadge = (ImageView)itemView.findViewById(R.id.iv_monthvip);
            bookName = (TextView)itemView.findViewById(R.id.tv_firstbookname);
            authorName = (TextView)itemView.findViewById(R.id.tv_firstbookauthor);
            description = (TextView)itemView.findViewById(R.id.tv_firstbookdescription);
            topLine = itemView.findViewById(R.id.vw_topline);
            readersCount = (TextView)itemView.findViewById(R.id.tv_readers);
        }
    }
}
