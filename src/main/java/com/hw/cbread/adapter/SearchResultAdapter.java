/*
 * Shows up to 20 search suggestions, each with the book name and the first match of keyword
 * wrapped in a coloured font tag. Callers set the public keyword field before rows are bound.
 * bindSearchHolder builds the markup with highlightKeyword, renders it through Html.fromHtml, and
 * forwards taps on the content layout to an optional ItemClickListener along with the tapped book.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.entity.CommonBookInfo;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<CommonBookInfo> items;
    /**
     * Read on every bind, so a new keyword shows only on rows bound after it is set.
     */
    public String keyword = "";

    public SearchResultAdapter(Context context, List<CommonBookInfo> data) {
        inflater = LayoutInflater.from(context);
        this.items = data;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemListener = itemClickListener;
    }

    private ItemClickListener itemListener;

    public static interface ItemClickListener {
        void onItemClick(View view,CommonBookInfo bookInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createSearchHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindSearchHolder((SearchHolder) viewHolder, i);
    }

    public SearchHolder createSearchHolder(ViewGroup parent, int itemTyp) {
        View view = inflater.inflate(R.layout.item_search, parent, false);
        return new SearchHolder(view);
    }

    public void bindSearchHolder(SearchHolder holder, int position) {
        final CommonBookInfo bookInfo = items.get(position);
        // The book name, marked up by highlightKeyword, is parsed back into styled text for
        // display.
        holder.nameText.setText(Html.fromHtml(highlightKeyword(R.color.primary_color, bookInfo.getBook_name(), keyword)));

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (itemListener != null) {
                    itemListener.onItemClick(v,bookInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the list at 20 rows, so 35 results show 20 and 7 results show 7.
        return items.size() > 20 ? 20 : items.size();
    }

    class SearchHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private LinearLayout contentLayout;
        private View silverView;

        public SearchHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_bookname);
            contentLayout = (LinearLayout) view.findViewById(R.id.ly_content);
            silverView = view.findViewById(R.id.ly_silver);
        }
    }

    /**
     * Inserts the closing tag first so the match index stays valid, then the opening tag before
     * the match. For example, "abcde" with keyword "cd" becomes "ab<font
     * color='#f96650'>cd</font>e". Only the first case-sensitive match is marked, and a sentence
     * without the keyword comes back unchanged.
     */
    public static String highlightKeyword(int keywordColorId, String sentence, String keyword) {
        SpannableStringBuilder spb = new SpannableStringBuilder(sentence);
        String searchText = sentence;
        int position;
        position = searchText.indexOf(keyword);
        if (position != -1) {
            spb.insert(position + keyword.length(), "</font>");
            spb.insert(position, "<font color='#f96650'>");
        }
        return spb.toString();
    }
}
