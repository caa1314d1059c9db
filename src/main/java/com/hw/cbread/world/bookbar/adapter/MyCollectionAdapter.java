/*
 * Binds collected-post rows: the avatar, a relative time parsed from submit_time, and a preview
 * image. The preview is shown only when the first image URL exists and is non-empty.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.example.world.R;
import com.example.world.ViewTypes;
import com.example.world.binding.ItemMyCollectListBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.FuzzyDateUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.world.bookbar.entity.MyCollection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCollectionAdapter extends BaseBindingAdapter<MyCollection> {
    public MyCollectionAdapter(List<MyCollection> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mycollection_list;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.myCollection;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, MyCollection data) {
        ItemMyCollectListBinding collectBinding = (ItemMyCollectListBinding) binding;
        ImageLoader.loadUserImage(data.getUser_image(), collectBinding.ivAvatar);
        try {
            // submit_time must match yyyy-MM-dd HH:mm:ss. On ParseException the trace is printed
            // and tvTime keeps its previous text.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date postDate = format.parse(data.getSubmit_time());
            String timeago = FuzzyDateUtils.formatDateAgo(collectBinding.getRoot().getContext(), postDate);
            collectBinding.tvTime.setText(timeago);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the first URL is used. The preview is hidden for a null list, an empty list, or a
        // first entry that is null or empty. Every branch sets visibility, so a reused row never
        // shows a stale preview.
        if (data.getImg_url()!=null&&!data.getImg_url().isEmpty()){
            String imgUrl =data.getImg_url().get(0);
            if (imgUrl!=null&&!"".equals(imgUrl)){
                collectBinding.collectionImage.setVisibility(View.VISIBLE);
                ImageLoader.loadUserImage(imgUrl, collectBinding.collectionImage);
            }else {
                collectBinding.collectionImage.setVisibility(View.GONE);
            }
        }else {
            collectBinding.collectionImage.setVisibility(View.GONE);
        }
    }
}
