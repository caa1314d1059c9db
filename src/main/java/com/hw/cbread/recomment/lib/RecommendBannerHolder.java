/*
 * Supplies the page view for a ConvenientBanner carousel of recommended books. createView inflates
 * the item layout and caches its child views in fields. UpdateUI casts each page's data to
 * BookRecommendInfo and fills those views through bindData. createView must run before UpdateUI,
 * since bindData writes into the cached views.
 */
package com.hw.cbread.recomment.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.recomment.R;

public class RecommendBannerHolder implements Holder {
    ImageView monthSignIcon;
    ImageView coverImage;
    TextView nameText;
    TextView authorText;
    TextView descriptionText;
    private View rootView;
    private int bookId;

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // The data must be a BookRecommendInfo; any other type throws ClassCastException here.
        bindData(context, position, (BookRecommendInfo) data);
    }

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so the banner supplies the page's sizing.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_first_freeread, null);
        monthSignIcon = (ImageView) rootView.findViewById(R.id.iv_bookmonthsign);
        coverImage = (ImageView) rootView.findViewById(R.id.iv_firstrecommendbookcover);
        nameText = (TextView) rootView.findViewById(R.id.tv_firstrecommendbookname);
        authorText = (TextView) rootView.findViewById(R.id.tv_firstrecommendbookauthor);
        descriptionText = (TextView) rootView.findViewById(R.id.tv_firstrecommendbookdescription);
        return rootView;
    }

    public void bindData(Context context, int position, BookRecommendInfo bookRecommendInfo) {
        // The cover loads from its URL through ImageLoader, while the text fields below are set at
        // once.
        ImageLoader.loadBookCover(bookRecommendInfo.getCover_url(), coverImage);//加载网络图片
        bookId = bookRecommendInfo.getBook_id();
        nameText.setText(bookRecommendInfo.getBook_name());
        authorText.setText(bookRecommendInfo.getAuthor_name());
        descriptionText.setText(bookRecommendInfo.getDescription());

        // The badge shows only when the month VIP flag equals "1". Any other value hides it with
        // INVISIBLE, which keeps its space in the layout. getMonth_vip must not return null, since
        // equals is called on it.
        if(bookRecommendInfo.getMonth_vip().equals("1")){
            monthSignIcon.setVisibility(View.VISIBLE);
        } else {
            monthSignIcon.setVisibility(View.INVISIBLE);
        }
    }
}
