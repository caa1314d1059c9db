/*
 * Binds BookRecommendInfo entries to item_loadmore rows with a cover, a read count and a month-VIP
 * badge. Counts above 10000 are shortened to units of 万. The count is wrapped in a coloured font
 * tag that Html.fromHtml renders.
 */
package com.hw.cbread.adapter;

import android.databinding.ViewDataBinding;
import android.text.Html;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.LoadMoreItemBinding;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.recomment.lib.BookRecommendInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Filename:     RecommendAdapter
 * Description:- 猜您喜欢 适配器
 */

public class RecommendAdapter extends BaseBindingAdapter<BookRecommendInfo> {
  public RecommendAdapter(List<BookRecommendInfo> datas) {
    super(datas);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_loadmore;
  }

  @Override
  protected int getVariableId() {
    return 9;
  }

  @Override
  protected int getListenerVariableId() {
    return 48;
  }

  @Override
  protected void onBindItem(ViewDataBinding binding, BookRecommendInfo data) {
    LoadMoreItemBinding recommendBinding= (LoadMoreItemBinding) binding;
    ImageLoader.loadBookCover(data.getCover_url(), recommendBinding.coverImage);
    // all_click has to be a decimal integer string; any other value makes Integer.parseInt throw.
    String format_read = "<font color='#f96650'>" + formatReadCount(Integer.parseInt(data.getAll_click())) + "</font>人已读";
    recommendBinding.allClickText.setText(Html.fromHtml(format_read));
    if (data.getIs_monthvip()) {
      recommendBinding.signImage.setVisibility(View.VISIBLE);
    } else {
      recommendBinding.signImage.setVisibility(View.GONE);
    }

  }

  private String formatReadCount(int readCount) {
    // Counts above 10000 switch to 万. For example, 123456 becomes 12.3456, formats to "12.3" and
    // shows as "12.3万". A count of exactly 10000 stays "10000".
    if (readCount > 10000) {
      return  String.valueOf(formatOneDecimal(readCount / 10000.0)) + "万";
    } else {
      return String.valueOf(readCount);
    }
  }

  public double formatOneDecimal(Double d) {
    // Locale.US fixes '.' as the decimal separator so parseDouble can read the formatted text
    // back. Because the result is a double, 20000 shows as "2.0".
    NumberFormat nf = new DecimalFormat("0.0 ", new DecimalFormatSymbols(Locale.US));
    return Double.valueOf(Double.parseDouble(nf.format(d)));
  }

}
