/*
 * Lists VoiceRewardInfo entries in item_vcbookreward rows under the rewardInfo variable id.
 * onBindItem sets the nickname, a description with the score highlighted in the primary color, and
 * the avatar, and saves the binding in a field that onBindViewHolder reads to hide the top line on
 * the first row.
 */
package com.hw.cbread.category.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.ViewTypes;
import com.hw.cbread.category.binding.ItemVcBookRewardBinding;
import com.hw.cbread.category.entity.VoiceRewardInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.adapter.BaseBindingAdapter.BindingViewHolder;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;

import java.util.List;

public class VcRewardAdapter extends BaseBindingAdapter<VoiceRewardInfo> {

    ItemVcBookRewardBinding binding;
    /**
     * Kept for the color and string lookups in onBindItem.
     */
    Context context;

    public VcRewardAdapter(Context context, List<VoiceRewardInfo> dataList) {
        super(context, dataList);
        this.context = context;
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.rewardInfo;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only the first row hides topLineView; the view comes from the binding onBindItem last
        // stored.
        if (position == 0) {
            binding.topLineView.setVisibility(View.INVISIBLE);
        } else {
            binding.topLineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vcbookreward;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, VoiceRewardInfo data) {
        super.onBindItem(binding, data);
        this.binding = (ItemVcBookRewardBinding) binding;
        this.binding.rewardNameText.setText(data.getNick_name());
        // Formats reward_description1 with the score and colors from index 3 to 3 plus the score's
        // length, so the score must start at offset 3 of the formatted text; a score of "50" gives
        // the range 3 to 5.
        this.binding.rewardDescriptionText.setText(KeyboardUtils.colorText(ContextCompat.getColor(context, R.color.primary_color), context.getString(R.string.reward_description1, data.getScore()), 3, 3 + data.getScore().length()));
        ImageLoader.loadUserImage(data.getUser_image(), this.binding.portrait);
    }
}
