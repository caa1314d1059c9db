/*
 * Shows a list whose first row uses the large item_fifth_recommend layout and every later row uses
 * item_common_book. getItemViewType returns 0 for position 0 and 1 otherwise, and also stores that
 * choice in isHead. getLayoutId and onBindItem then read isHead, so both follow the most recent
 * getItemViewType call, and the binding cast in onBindItem must match the layout chosen at that
 * point. The head row also gets side padding, a coloured read count shortened by formatCount, and
 * a hidden extra view.
 */
package com.hw.cbread.recomment.lib.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.Html;
import android.view.View;

import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.RecommendLayouts;
import com.hw.cbread.recomment.binding.CommonBookBinding;
import com.hw.cbread.recomment.binding.HeadBookBinding;
import com.hw.cbread.recomment.lib.BookRecommendInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

//第一项使用大图布局,其余使用通用布局
public class RecommendHeadBookAdapter extends BaseBindingAdapter<BookRecommendInfo> {
    private int itemCount = 0;
    /**
     * Used only to convert dp to pixels for the head row's padding.
     */
    private Context context;
    /**
     * Shared flag written by getItemViewType and read by getLayoutId and onBindItem. True selects
     * the head layout and HeadBookBinding.
     */
    private Boolean isHead = false;

    public RecommendHeadBookAdapter(Context context, List<BookRecommendInfo> datas, int itemCount) {
        super(datas);
        this.itemCount = itemCount;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return itemCount == 0 ? 0 : itemCount;
    }

    @Override
    public int getLayoutId() {
        return isHead ? R.layout.item_fifth_recommend : R.layout.item_common_book;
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
    public int getItemViewType(int position) {
        int isType = 0;
        if (position == 0) {
            isHead = true;
            isType = 0;
        } else {
            isHead = false;
            isType = 1;
        }
        return isType;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, BookRecommendInfo data) {
        if (isHead) {
            HeadBookBinding headBookBinding = (HeadBookBinding) binding;
            ImageLoader.loadBookCover(data.getCover_url(), headBookBinding.coverImage);
            // Adds 6 dp of left and right padding, converted for the device's density. Top and
            // bottom padding stay 0.
            headBookBinding.bookLayout.setPadding(DensityUtils.dp2px(context, 6.0F),
                    0, DensityUtils.dp2px(context, 6.0F), 0);
            // There is no null check here, so the head row's all_click must be a parseable int or
            // parseInt throws.
            String feedName = "<font color='#f96650'>" + formatCount(Integer.parseInt(data.getAll_click())) + "</font>人已读";
            headBookBinding.readCountText.setText(Html.fromHtml(feedName));
            headBookBinding.extraView.setVisibility(View.GONE);
            if (data.getIs_monthvip())
                headBookBinding.vipTag.setVisibility(View.VISIBLE);
            else {
                headBookBinding.vipTag.setVisibility(View.GONE);
            }
            if (data.getBook_status().equals("8")) {
                headBookBinding.statusTag.setVisibility(View.VISIBLE);
            }
        } else {
            CommonBookBinding commonBookBinding = (CommonBookBinding) binding;
            ImageLoader.loadBookCover(data.getCover_url(), commonBookBinding.coverImage);
            if (data.getIs_monthvip())
                commonBookBinding.vipTag.setVisibility(View.VISIBLE);
            else {
                commonBookBinding.vipTag.setVisibility(View.GONE);
            }
            if (data.getBook_status().equals("8")) {
                commonBookBinding.statusTag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shortens large counts to ten-thousands: 25000 becomes 2.5 and prints as "2.5万", while 9999
     * prints unchanged.
     */
    private String formatCount(int num) {
        String count = "";
        if (num > 10000) {
            count = String.valueOf(formatOneDecimal(num / 10000.0)) + "万";
        } else {
            count = String.valueOf(num);
        }
        return count;
    }

    /**
     * Rounds to one decimal by formatting to text and parsing it back. For example, 3.14159
     * formats as "3.1 " and returns 3.1.
     */
    public double formatOneDecimal(Double number) {
        NumberFormat nf = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(Double.parseDouble(nf.format(number)));
    }
}
