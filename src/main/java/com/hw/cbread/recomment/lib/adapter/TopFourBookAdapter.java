/*
 * Lays out a recommendation list where positions 0 to 3 use the item_common_book row with cover
 * and tags. Every later position uses item_fourth_recommend, which shows the book's category name
 * on a rounded label with padded sides. getItemViewType stores the choice in isHead, which
 * getLayoutId and onBindItem read afterwards, so both depend on the last type lookup. Unlike the
 * other adapters here, this one also passes the context to the base constructor.
 */
package com.hw.cbread.recomment.lib.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.RecommendLayouts;
import com.hw.cbread.recomment.binding.CategoryBookBinding;
import com.hw.cbread.recomment.binding.CommonBookBinding;
import com.hw.cbread.recomment.lib.BookRecommendInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;

import java.util.List;

/**
 * 顶部四部书
 */
public class TopFourBookAdapter extends BaseBindingAdapter<BookRecommendInfo> {

    /**
     * Reported row count, taken as given. With itemCount 6, rows 0 to 3 are book rows and rows 4
     * and 5 are category rows.
     */
    private int itemCount = 0;
    private Context context;
    private Boolean isHead = false;

    public TopFourBookAdapter(Context context, List<BookRecommendInfo> datas, int itemCount) {
        super(context, datas);
        this.itemCount = itemCount;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return itemCount == 0 ? 0 : itemCount;
    }

    @Override
    public int getLayoutId() {
        return isHead ? R.layout.item_common_book : R.layout.item_fourth_recommend;
    }

    @Override
    public int getItemViewType(int position) {
        int isType = 0;
        // Positions below 4 get type 0, so a list of four or fewer rows uses only the book layout.
        if (position < 4) {
            isHead = true;
            isType = 0;
        } else {
            isHead = false;
            isType = 1;
        }
        return isType;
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
        if (isHead) {
            CommonBookBinding bookBinding = (CommonBookBinding) binding;
            ImageLoader.loadBookCover(data.getCover_url(), bookBinding.coverImage);
            if (data.getIs_monthvip())
                bookBinding.vipTag.setVisibility(View.VISIBLE);
            else {
                bookBinding.vipTag.setVisibility(View.GONE);
            }
            if (data.getBook_status().equals("8")) {
                bookBinding.statusTag.setVisibility(View.VISIBLE);
            }
        } else {
            CategoryBookBinding categoryBookBinding = (CategoryBookBinding) binding;
            // Adds 7 dp of side padding, converted through context. The label background is set in
            // code on every category row.
            categoryBookBinding.bookLayout.setPadding(DensityUtils.dp2px(context, 7.0F),
                    0, DensityUtils.dp2px(context, 7.0F), 0);
            categoryBookBinding.labelText.setBackgroundResource(R.drawable.shape_radius_recomment);
            categoryBookBinding.labelText.setText(data.getCategory_name());
        }

    }
}
