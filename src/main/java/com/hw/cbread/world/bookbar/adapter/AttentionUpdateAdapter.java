/*
 * Binds a post row in the attention-update feed. One badge shows the first of the top, official or
 * good flags that equals "1". The avatar is loaded, and up to six post images are inflated into
 * two rows of three. The image rows are emptied before refilling, so a reused row starts clean.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.world.R;
import com.example.world.ViewTypes;
import com.example.world.binding.ItemAttentionUpdateBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.world.bookbar.entity.AttentionUpdate;

import java.util.List;

public class AttentionUpdateAdapter extends BaseBindingAdapter<AttentionUpdate> {
    public AttentionUpdateAdapter(List<AttentionUpdate> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_attention_update;
    }

    @Override
    public int getVariableId() {
        return ViewTypes.attention;
    }

    @Override
    public int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, AttentionUpdate data) {
        ItemAttentionUpdateBinding updateBinding = (ItemAttentionUpdateBinding) binding;
        // Flags are compared with "1".equals, so null or any other value counts as unset. A post
        // flagged both top and good shows only the top badge.
        if ("1".equals(data.getIs_top())) {
            //置顶
            updateBinding.barTop.setVisibility(View.VISIBLE);
            updateBinding.barTop.setText(updateBinding.getRoot().getContext().getString(R.string.tv_istop));
        } else if ("1".equals(data.getIs_official())) {
            //官方
            updateBinding.barTop.setVisibility(View.VISIBLE);
            updateBinding.barTop.setText(updateBinding.getRoot().getContext().getString(R.string.tv_isoffical));
        } else if ("1".equals(data.getIs_good())) {
            //精华
            updateBinding.barTop.setVisibility(View.VISIBLE);
            updateBinding.barTop.setText(updateBinding.getRoot().getContext().getString(R.string.tv_isgood));
        } else {
            updateBinding.barTop.setVisibility(View.GONE);
        }

        ImageLoader.loadUserImage(data.getUser_image(), updateBinding.avatar);
        //加载图片
        updateBinding.imageLayout1.removeAllViews();
        updateBinding.imageLayout2.removeAllViews();
        if (data.getImg_url() != null) {
            int l = data.getImg_url().size();
            for (int i = 0; i < l; i++) {
                // Images past the sixth are skipped. Indices 0-2 go to imageLayout1 and 3-5 to
                // imageLayout2, so with four URLs the first row gets three and the second gets
                // one.
                if (i<6){
                    // Inflating with a null parent means the root layout params of
                    // item_postslist_image are not resolved against the row it is added to.
                    View pictureView = LayoutInflater.from(updateBinding.getRoot().getContext()).inflate(R.layout.item_postslist_image, null);
                    ImageLoader.loadBookCover(data.getImg_url().get(i).toString(), (ImageView) pictureView.findViewById(R.id.posts_image));
                    if (i < 3) {
                        updateBinding.imageLayout1.addView(pictureView);
                    } else {
                        updateBinding.imageLayout2.addView(pictureView);
                    }
                }

            }
        } else {
            // With no image list, both rows are emptied again, so nothing is shown.
            updateBinding.imageLayout1.removeAllViews();
            updateBinding.imageLayout2.removeAllViews();
        }
    }
}
