/*
 * Binds rows of a post detail list: the avatar, up to six images in two rows of three, a divider
 * hidden on the first row, and one badge from the top, official or good flags written as literal
 * text. bindItem stores the position in currentPosition before calling super.bindItem, and
 * onBindItem reads that field. The divider choice therefore depends on that call order.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.world.R;
import com.example.world.ViewTypes;
import com.example.world.binding.ItemPostDetailBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.world.bookbar.entity.AttentionUpdate;

import java.util.ArrayList;
import java.util.List;

public class PostDetailAdapter extends BaseBindingAdapter<AttentionUpdate> {
    private Context context;
    /**
     * Shared by bindItem and onBindItem; it holds only the last position passed to bindItem.
     */
    private int currentPosition;

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        // Records the position being bound so onBindItem can check it.
        currentPosition = position;
        // The assignment above must come before this call, so that onBindItem reads the current
        // row's position.
        super.bindItem(holder, position);
    }

    public PostDetailAdapter(Context cxt, List<AttentionUpdate> datas) {
        // Calls the one-argument super constructor and keeps the Context itself, which onBindItem
        // needs to inflate image views.
        super(datas);
        this.context = cxt;
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.postDetail;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_postdetail;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, AttentionUpdate data) {
        ItemPostDetailBinding dBinding = (ItemPostDetailBinding) binding;
        ImageLoader.loadUserImage(data.getUser_image(), dBinding.userImage);
        //加载图片
        if (data.getImg_url() != null) {
            // Both branches empty the image rows first, so recycled rows lose old images. Indices
            // 0-2 fill postImageLine1, 3-5 fill postImageLine2, and images from the seventh on are
            // ignored.
            dBinding.postImageLine1.removeAllViews();
            dBinding.postImageLine2.removeAllViews();
            ArrayList<String> arrImg = data.getImg_url();
            int l = arrImg.size();
            for (int i = 0; i < l; i++) {
                if (i<6){
                    View pictureView = LayoutInflater.from(context).inflate(R.layout.item_postslist_image, null);
                    ImageLoader.loadBookCover(arrImg.get(i).toString(), (ImageView) pictureView.findViewById(R.id.posts_image));
                    if (i < 3) {
                        dBinding.postImageLine1.addView(pictureView);
                    } else {
                        dBinding.postImageLine2.addView(pictureView);
                    }
                }

            }
        } else {
            dBinding.postImageLine1.removeAllViews();
            dBinding.postImageLine2.removeAllViews();
        }
        // currentPosition is the position bindItem is binding, not a parameter.
        if (currentPosition == 0) {
            dBinding.itemDivider.setVisibility(View.GONE);
        } else {
            dBinding.itemDivider.setVisibility(View.VISIBLE);
        }
        // Precedence is top, then official, then good, each matched only by the string "1"; with
        // none set, the badge is hidden.
        if ("1".equals(data.getIs_top())) {
            //置顶
            dBinding.barTop.setVisibility(View.VISIBLE);
            dBinding.barTop.setText("置顶");
        } else if ("1".equals(data.getIs_official())) {
            //官方
            dBinding.barTop.setVisibility(View.VISIBLE);
            dBinding.barTop.setText("官方");
        } else if ("1".equals(data.getIs_good())) {
            //精华
            dBinding.barTop.setVisibility(View.VISIBLE);
            dBinding.barTop.setText("精");
        } else {
            dBinding.barTop.setVisibility(View.GONE);
        }
    }
}
