/*
 * Binds VCBookCommentInfo items to item_vcbookcomment rows under the commentInfo variable id. For
 * each comment it loads the user image, shows the creation time through FuzzyTimeUtils using the
 * context saved at construction, marks as many stars as the score and sets a text label for that
 * score.
 */
package com.hw.cbread.category.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.ViewTypes;
import com.hw.cbread.category.binding.ItemVcBookCommentBinding;
import com.hw.cbread.category.entity.VCBookCommentInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.FuzzyTimeUtils;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VcBookCommentAdapter extends BaseBindingAdapter<VCBookCommentInfo> {

    /**
     * Needed for time formatting, because the base is constructed here without a context.
     */
    private Context context;

    public VcBookCommentAdapter(Context cxt, List<VCBookCommentInfo> datas) {
        super(datas);
        context = cxt;
    }


    @Override
    protected int getVariableId() {
        return ViewTypes.commentInfo;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vcbookcomment;
    }


    @Override
    protected void onBindItem(ViewDataBinding binding, VCBookCommentInfo data) {
        ItemVcBookCommentBinding itemBinding = (ItemVcBookCommentBinding) binding;
        ImageLoader.loadUserImage(data.getUser_image(), itemBinding.userCover);
        itemBinding.timeText.setText(FuzzyTimeUtils.formatSecondsAgo(context, data.getCreate_date()));
        // Added in display order so index i is star i+1.
        ArrayList<View> scoreStarList = new ArrayList<>();
        scoreStarList.add(itemBinding.scoreStar1);
        scoreStarList.add(itemBinding.scoreStar2);
        scoreStarList.add(itemBinding.scoreStar3);
        scoreStarList.add(itemBinding.scoreStar4);
        scoreStarList.add(itemBinding.scoreStar5);
        for (int i = 0; i < scoreStarList.size(); i++) {
            // Selects stars with index below the score: a score of 3 selects stars 1 to 3 and
            // clears 4 and 5; 0 or less selects none, above 5 selects all five; clearing the rest
            // matters because rows are reused.
            if (i <= data.getScore() - 1) {
                scoreStarList.get(i).setSelected(true);
            } else {
                scoreStarList.get(i).setSelected(false);
            }
        }
        // Labels rise from no rating at 0 to the strongest recommendation at 5; a score outside 0
        // to 5 matches no case and leaves the text view as it was.
        switch (data.getScore()) {
            case 0:
                itemBinding.voiceScoreText.setText("没有评分");
                break;
            case 1:
                itemBinding.voiceScoreText.setText("不好");
                break;
            case 2:
                itemBinding.voiceScoreText.setText("一般");
                break;
            case 3:
                itemBinding.voiceScoreText.setText("还行");
                break;
            case 4:
                itemBinding.voiceScoreText.setText("不错");
                break;
            case 5:
                itemBinding.voiceScoreText.setText("力荐");
                break;
        }
    }

}
