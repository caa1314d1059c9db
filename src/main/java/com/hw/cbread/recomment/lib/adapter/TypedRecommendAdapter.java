/*
 * Binds recommendation rows in one of three modes chosen by type. Mode 0 gives every row the
 * item_fourth_recommend_head layout. Mode 1 makes the first row a head row and the rest
 * category-labelled rows. Mode 2 makes the first row a head row with a rank tag and numbers the
 * rest by their place in datas. getItemViewType marks position 0 in the shared isHead flag, which
 * getLayoutId and onBindItem read afterwards.
 */
package com.hw.cbread.recomment.lib.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.RecommendLayouts;
import com.hw.cbread.recomment.binding.CategoryBookBinding;
import com.hw.cbread.recomment.binding.RecommendHeadBinding;
import com.hw.cbread.recomment.lib.BookRecommendInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;

import java.util.List;

public class TypedRecommendAdapter extends BaseBindingAdapter<BookRecommendInfo> {
    private int itemCount = 0;
    //type 类型 0:全部使用头部布局  1按类型推荐 2 月度排行
    protected int type;
    private Boolean isHead = false;
    /**
     * Kept so that mode 2 can find each row's index for its rank number.
     */
    private List<BookRecommendInfo> datas;

    public TypedRecommendAdapter(List<BookRecommendInfo> datas, int itemCount, int type) {
        super(datas);
        this.datas = datas;
        this.itemCount = itemCount;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return itemCount == 0 ? 0 : itemCount;
    }

    @Override
    public int getLayoutId() {
        // Mode 0 ignores isHead, so every position gets the head layout even though
        // getItemViewType still reports types 0 and 1.
        return type == 0 ? R.layout.item_fourth_recommend_head : isHead ? R.layout.item_fourth_recommend_head : R.layout.item_fourth_recommend;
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
    protected int getVariableId() {
        return RecommendLayouts.variableId;
    }

    @Override
    protected int getListenerVariableId() {
        return RecommendLayouts.listenerVariableId;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, BookRecommendInfo data) {
        // Mode 0 casts every row to RecommendHeadBinding, which matches the single layout
        // getLayoutId returns in this mode.
        if (type == 0) {
            RecommendHeadBinding headBookBinding = (RecommendHeadBinding) binding;
            ImageLoader.loadBookCover(data.getCover_url(), headBookBinding.coverImage);
            //VIP标签显示与隐藏
            if (data.getIs_monthvip()) {
                headBookBinding.vipTag.setVisibility(View.VISIBLE);
            } else {
                headBookBinding.vipTag.setVisibility(View.GONE);
            }
            if (data.getBook_status().equals("8")) {
                headBookBinding.statusTag.setVisibility(View.VISIBLE);
            }
        } else if (type == 1) {
            // In mode 1 only position 0 is a head row. Later rows show just the category label on
            // the rounded background.
            if (isHead) {
                RecommendHeadBinding headBookBinding = (RecommendHeadBinding) binding;
                ImageLoader.loadBookCover(data.getCover_url(), headBookBinding.coverImage);
                //VIP标签显示与隐藏
                if (data.getIs_monthvip()) {
                    headBookBinding.vipTag.setVisibility(View.VISIBLE);
                } else {
                    headBookBinding.vipTag.setVisibility(View.GONE);
                }
                if (data.getBook_status().equals("8")) {
                    headBookBinding.statusTag.setVisibility(View.VISIBLE);
                }
            } else {
                CategoryBookBinding categoryBookBinding = (CategoryBookBinding) binding;
                categoryBookBinding.labelText.setBackgroundResource(R.drawable.shape_radius_recomment);
                categoryBookBinding.labelText.setText(data.getCategory_name());
            }
        } else if (type == 2) {
            if (isHead) {
                RecommendHeadBinding headBookBinding = (RecommendHeadBinding) binding;
                ImageLoader.loadBookCover(data.getCover_url(), headBookBinding.coverImage);
                // The mode-2 head row shows a rank tag and no VIP tag.
                headBookBinding.rankTag.setVisibility(View.VISIBLE);
                if (data.getBook_status().equals("8")) {
                    headBookBinding.statusTag.setVisibility(View.VISIBLE);
                }
            } else {
                CategoryBookBinding categoryBookBinding = (CategoryBookBinding) binding;
                categoryBookBinding.labelText.setBackgroundResource(R.mipmap.month_book_other_sign);
                //显示排名序号
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i) == data) {
                        categoryBookBinding.labelText.setTextColor(Color.WHITE);
                        categoryBookBinding.labelText.setText("" + (i + 1));
                    }
                }
            }
        }
    }
}
