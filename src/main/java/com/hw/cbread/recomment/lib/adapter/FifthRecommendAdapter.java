/*
 * Binds recommended books into item_fifth_recommend rows, showing the cover, a coloured read
 * count, and the VIP and status tags. onBindItem and onBindViewHolder both store the row binding
 * in currentBinding, so after each bind it points at the row bound most recently. formatCount
 * shortens read counts above ten thousand, using formatOneDecimal to round to one decimal place.
 */
package com.hw.cbread.recomment.lib.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.RecommendLayouts;
import com.hw.cbread.recomment.binding.HeadBookBinding;
import com.hw.cbread.recomment.lib.BookRecommendInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class FifthRecommendAdapter extends BaseBindingAdapter<BookRecommendInfo> {
    private int itemCount = 0;
    /**
     * Binding of the most recently bound row. It is package-visible and replaced on every bind.
     */
    HeadBookBinding currentBinding;
    private List<BookRecommendInfo> datas;

    public FifthRecommendAdapter(List<BookRecommendInfo> datas, int itemCount) {
        super(datas);
        this.datas = datas;
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return itemCount != 0 ? itemCount : 0;
    }

    @Override
    public int getLayoutId() {

        return R.layout.item_fifth_recommend;
    }

    @Override
    protected int getVariableId() {
        return RecommendLayouts.variableId;
    }

    @Override
    protected int getListenerVariableId() {
        return RecommendLayouts.listenerVariableId;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, BookRecommendInfo data) {
        currentBinding = (HeadBookBinding) binding;
        ImageLoader.loadBookCover(data.getCover_url(), ((HeadBookBinding) binding).coverImage);
        // A null all_click is skipped; any other value must parse as an int, or parseInt throws.
        // The count is wrapped in a font tag so that Html.fromHtml colours the number ahead of the
        // fixed suffix.
        if (data.getAll_click() != null) {
            String feedName = "<font color='#f96650'>" + formatCount(Integer.parseInt(data.getAll_click())) + "</font>人已读";
            ((HeadBookBinding) binding).readCountText.setText(Html.fromHtml(feedName));
        }

        if (data.getIs_monthvip())
            ((HeadBookBinding) binding).vipTag.setVisibility(View.VISIBLE);
        else {
            ((HeadBookBinding) binding).vipTag.setVisibility(View.GONE);
        }
        if (data.getBook_status().equals("8")) {
            ((HeadBookBinding) binding).statusTag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reassigned from the holder after the base bind. The holder is cast to BindingViewHolder,
        // so a holder of another type would throw here.
        currentBinding = (HeadBookBinding) ((BindingViewHolder) holder).getBinding();

    }

    private String formatCount(int num) {
        String count = "";
        // Only counts strictly above 10000 are shortened. 10000 prints as "10000", while 123456
        // becomes 12.3456, rounds to 12.3 and prints as "12.3万".
        if (num > 10000) {
            count = String.valueOf(formatOneDecimal(num / 10000.0)) + "万";
        } else {
            count = String.valueOf(num);
        }
        return count;
    }

    public double formatOneDecimal(Double number) {
        // US symbols keep the decimal separator a dot so that parseDouble can read the text back.
        // The trailing space from the pattern is accepted because parseDouble ignores surrounding
        // whitespace.
        NumberFormat nf = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(Double.parseDouble(nf.format(number)));
    }
}
