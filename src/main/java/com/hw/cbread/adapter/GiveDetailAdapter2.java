/*
 * Binds GiveDetailInfo records to one of two row layouts, chosen by the kind of Context the
 * adapter was built with. A GiveDetailActivity context gets item_givedetail with
 * GiveDetailItemBinding. Any other context gets item_vcgivedetail with VcGiveDetailBinding.
 * getLayoutId and onBindItem apply the same instanceof test to the context field, so the inflated
 * layout and the binding cast agree.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.activity.GiveDetailActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.GiveDetailItemBinding;
import com.hw.cbread.databinding.VcGiveDetailBinding;
import com.hw.cbread.entity.GiveDetailInfo;
import com.hw.cbread.lib.utils.KeyboardUtils;

import java.util.ArrayList;

/**
 * Filename:     GiveDetailAdapter2
 * Description: 激励页数据的 适配器
 */
public class GiveDetailAdapter2 extends BaseBindingAdapter<GiveDetailInfo>{
    /**
     * Selects the layout and binding variant; the base constructor receives only the list, not
     * this context.
     */
    Context context;
    @Override
    protected int getVariableId() {
        return 30;
    }

    @Override
    protected int getListenerVariableId() {
        return 27;
    }

    public GiveDetailAdapter2(Context context, ArrayList<GiveDetailInfo> dataList){
        super(dataList);
        this.context =context;
    }

    @Override
    public int getLayoutId() {
        return context instanceof GiveDetailActivity? R.layout.item_givedetail :R.layout.item_vcgivedetail;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, GiveDetailInfo data) {
        super.onBindItem(binding, data);
        if(context instanceof GiveDetailActivity){
            GiveDetailItemBinding binding2 = (GiveDetailItemBinding) binding;
            // Colours the formatted orderprice_text from index 4 for the length of the amount; an
            // amount of "100" gives 4 to 7.
            binding2.tvGiveCoin.setText(KeyboardUtils.setColorSpan(ContextCompat.getColor(context, R.color.fourthtext_bg),context.getString(R.string.orderprice_text,data.getAmount()),4,4 + data.getAmount().length()));
            binding2.tvGiveTime.setText(data.getSubmit_time());
            binding2.tvGiveBookName.setText(context.getString(R.string.givebook_text, data.getBook_name()));
            // A row with no book name hides its top divider instead of showing it.
            if(data.getBook_name() == null){
                binding2.vwTopline.setVisibility(View.INVISIBLE);
            }else{
                binding2.vwTopline.setVisibility(View.VISIBLE);
            }
        }else{
            // Writes the same fields as the branch above, using the differently named views of the
            // vc layout.
            VcGiveDetailBinding binding2 = (VcGiveDetailBinding) binding;
            binding2.coin.setText(KeyboardUtils.setColorSpan(ContextCompat.getColor(context, R.color.fourthtext_bg),context.getString(R.string.orderprice_text,data.getAmount()),4,4 + data.getAmount().length()));
            binding2.time.setText(data.getSubmit_time());
            binding2.bookName.setText(context.getString(R.string.givebook_text, data.getBook_name()));
            if(data.getBook_name() == null){
                binding2.topLine.setVisibility(View.INVISIBLE);
            }else{
                binding2.topLine.setVisibility(View.VISIBLE);
            }
        }
      }

}
