package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.RewardCommonBinding;
import com.hw.cbread.databinding.RewardFirstBinding;
import com.hw.cbread.databinding.RewardSecondBinding;
import com.hw.cbread.entity.BookRewardCheck;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;

import java.util.List;

public class BookRewardCheckAdapter extends BaseBindingAdapter<BookRewardCheck>{
    private Context context;

    /**
     * Per adapter: getItemViewType sets them for the row whose holder is created, and bindItem
     * sets them again for the row being bound.
     */
    private int layoutType;
    private int position;

    /**
     * Distinct view types for row 0, rows 1-2 and the rest.
     */
    private final static int FIRST = 0x00001000;
    private final static int SECOND = 0x00001001;
    private final static int COMMON = 0x00001002;

    public BookRewardCheckAdapter(Context context, List<BookRewardCheck> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 does not update the position field; FIRST binding never reads it.
        if(position==0){
            layoutType = FIRST;
            return FIRST;
        }else if(position == 1 || position ==2){
            layoutType = SECOND;
            this.position=position;
            return SECOND;
        }else {
            layoutType = COMMON;
            this.position = position;
            return COMMON;
        }
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        // Sets layoutType and position for the row being bound.
        getItemViewType(position);
        super.bindItem(holder, position);
    }

    @Override
    public int getLayoutId() {
        // Falls back to reward_common for COMMON and any other value.
        int layoutId = R.layout.reward_common;
        switch (layoutType) {
            case FIRST:
                layoutId = R.layout.reward_first;
                break;
            case SECOND:
                layoutId = R.layout.reward_second;
                break;
        }
        return layoutId;
    }

    // 数据绑定变量 id
    @Override
    protected int getVariableId() {
        // Variable ids 51/53/52 must match the generated ids of reward_first, reward_second and
        // reward_common respectively.
        int variableId = 52;
        switch (layoutType) {

            case FIRST:
                variableId = 51;
                break;
            case SECOND:
                variableId = 53;
                break;
        }
        return variableId;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, BookRewardCheck data) {
        switch (layoutType) {
            case FIRST:
                RewardFirstBinding dataBind = (RewardFirstBinding) binding;
                ImageLoader.loadUserImage(data.getUser_image(), dataBind.avatarImage);
                // The highlight covers indices 3 to 3+amount length, so the consume string must
                // place the amount at index 3.
                dataBind.amountText.setText(KeyboardUtils.highlightText(ContextCompat.getColor(context, R.color.primary_color), context.getString(R.string.consume,  data.getAmount()), 3, 3 + data.getAmount().length()));
                if(data.isUser_vip()){
                    dataBind.monthSignImage.setVisibility(View.VISIBLE);
                } else{
                    dataBind.monthSignImage.setVisibility(View.GONE);
                }
                    break;
            case SECOND:
                RewardSecondBinding dataBinding = (RewardSecondBinding) binding;
                ImageLoader.loadUserImage(data.getUser_image(), dataBinding.avatarImage);
                dataBinding.amountText.setText(KeyboardUtils.highlightText(ContextCompat.getColor(context, R.color.primary_color), context.getString(R.string.consume,  data.getAmount()), 3, 3 + data.getAmount().length()));
                // Position 2 is relabelled third; position 1 is set back to second, so a recycled
                // third-place view is reset.
                if(position==2){
                    dataBinding.rankText.setText("第三名");
                    dataBinding.rankImage.setImageResource(R.mipmap.icon_third);
                } else {
                    dataBinding.rankText.setText("第二名");
                    dataBinding.rankImage.setImageResource(R.mipmap.icon_second);
                }
                if(data.isUser_vip()){
                    dataBinding.monthSignImage.setVisibility(View.VISIBLE);
                } else{
                    dataBinding.monthSignImage.setVisibility(View.GONE);
                }
                break;
            case COMMON:
                RewardCommonBinding commonBinding = (RewardCommonBinding) binding;
                ImageLoader.loadUserImage(data.getUser_image(), commonBinding.avatarImage);
                commonBinding.payforText.setText(KeyboardUtils.highlightText(ContextCompat.getColor(context, R.color.primary_color), context.getString(R.string.consume,  data.getAmount()), 3, 3 + data.getAmount().length()));
                // Shown rank is position+1, e.g. position 5 shows 6.
                commonBinding.numberText.setText(context.getString(R.string.reward_rank, String.valueOf(position+1)));
                if(data.isUser_vip()){
                    commonBinding.monthSignImage.setVisibility(View.VISIBLE);
                } else{
                    commonBinding.monthSignImage.setVisibility(View.GONE);
                }
                break;
        }
    }
}
