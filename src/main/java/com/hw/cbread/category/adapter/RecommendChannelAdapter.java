/*
 * Shows ChannelRemmend entries in item_recommend_channel rows, passing the channelRecommend and
 * listener variable ids to BaseBindingAdapter. After the base binding, onBindItem picks a
 * background for the channel name in two steps: the name is matched against six fixed names of the
 * set chosen by isWoman(), giving an index 0 to 5, and that index selects the matching numbered
 * drawable of the same set.
 */
package com.hw.cbread.category.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.hw.cbread.category.R;
import com.hw.cbread.category.ViewTypes;
import com.hw.cbread.category.binding.ItemRecommendChannelBinding;
import com.hw.cbread.category.entity.ChannelRemmend;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;

import java.util.List;

public class RecommendChannelAdapter extends BaseBindingAdapter<ChannelRemmend> {


    public RecommendChannelAdapter(Context context, List<ChannelRemmend> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_channel;
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.channelRecommend;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, ChannelRemmend data) {
        super.onBindItem(binding, data);
        // Stays 0 when no name matches, and setBackgroundResource(0) then removes the background,
        // so an unlisted channel shows none.
        int itemBg = 0;
        ItemRecommendChannelBinding bind = (ItemRecommendChannelBinding) binding;
        if (data.isWoman()) {
            // -1 marks a name outside the six listed; no case of the second switch matches it,
            // which leaves itemBg at 0.
            int type = -1;
            // Exact string match on the channel name; e.g. "青春校园" gives 2, which the next switch
            // turns into item_channel_woman3.
            switch (data.getChannel_name()) {
                case "古代言情":
                    type = 0;
                    break;
                case "现代言情":
                    type = 1;
                    break;
                case "青春校园":
                    type = 2;
                    break;
                case "女生幻想":
                    type = 3;
                    break;
                case "女生悬疑":
                    type = 4;
                    break;
                case "影视同人":
                    type = 5;
                    break;
            }
            // Index n selects item_channel_woman(n+1), so the order of the names above fixes which
            // image each channel gets.
            switch (type) {
                case 0:
                    itemBg = R.drawable.item_channel_woman1;
                    break;
                case 1:
                    itemBg = R.drawable.item_channel_woman2;
                    break;
                case 2:
                    itemBg = R.drawable.item_channel_woman3;
                    break;
                case 3:
                    itemBg = R.drawable.item_channel_woman4;
                    break;
                case 4:
                    itemBg = R.drawable.item_channel_woman5;
                    break;
                case 5:
                    itemBg = R.drawable.item_channel_woman6;
                    break;
            }
        } else {
            int type = -1;
            // Male set: the six names map to 0 to 5 in the listed order; e.g. "历史军事" gives 3 and
            // then item_channel_man4.
            switch (data.getChannel_name()) {
                case "现代都市":
                    type = 0;
                    break;
                case "科幻玄幻":
                    type = 1;
                    break;
                case "武侠仙侠":
                    type = 2;
                    break;
                case "历史军事":
                    type = 3;
                    break;
                case "游戏竞技":
                    type = 4;
                    break;
                case "灵异恐怖":
                    type = 5;
                    break;
            }
            switch (type) {
                case 0:
                    itemBg = R.drawable.item_channel_man1;
                    break;
                case 1:
                    itemBg = R.drawable.item_channel_man2;
                    break;
                case 2:
                    itemBg = R.drawable.item_channel_man3;
                    break;
                case 3:
                    itemBg = R.drawable.item_channel_man4;
                    break;
                case 4:
                    itemBg = R.drawable.item_channel_man5;
                    break;
                case 5:
                    itemBg = R.drawable.item_channel_man6;
                    break;
            }
        }
        // Applied to the channelName view only, for both sets and for the no-match case alike.
        bind.channelName.setBackgroundResource(itemBg);

    }
}
