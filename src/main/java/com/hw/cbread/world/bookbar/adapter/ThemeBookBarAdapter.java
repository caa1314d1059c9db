/*
 * Binds a theme book bar row with up to six thumbnails, laid out in two rows of three.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.world.BR;
import com.example.world.R;
import com.example.world.binding.ItemThemeBookBarBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.world.bookbar.entity.ThemeBookBar;

import java.util.List;

public class ThemeBookBarAdapter extends BaseBindingAdapter<ThemeBookBar> {

    public ThemeBookBarAdapter(List<ThemeBookBar> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_themebookbar;
    }

    @Override
    protected int getListenerVariableId() {
        return BR.listener;
    }

    @Override
    protected int getVariableId() {
        return BR.themeBookBar;
    }


    @Override
    protected void onBindItem(ViewDataBinding binding, ThemeBookBar data) {
        ItemThemeBookBarBinding themeBinding = (ItemThemeBookBarBinding) binding;
        // Rows are reused, so both thumbnail rows are cleared before new images are added.
        themeBinding.firstLayout.removeAllViews();
        themeBinding.secondLayout.removeAllViews();
        // With no URL list, both rows stay empty.
        if (data.getImg_url() != null) {
            int length = data.getImg_url().size();
            for (int i = 0; i < length; i++) {
                // Only the first six URLs are shown: indexes 0–2 go to the first row and 3–5 to
                // the second. So 8 URLs give 3 + 3, and the last two are skipped.
                if (i < 6) {
                    View pictureView = LayoutInflater.from(themeBinding.getRoot().getContext()).inflate(R.layout.item_postslist_image, null);
                    ImageLoader.loadUserImage(data.getImg_url().get(i).toString(), (ImageView) pictureView.findViewById(R.id.posts_image));
                    if (i < 3) {
                        themeBinding.firstLayout.addView(pictureView);
                    } else {
                        themeBinding.secondLayout.addView(pictureView);
                    }
                }
            }
        } else {
            themeBinding.firstLayout.removeAllViews();
            themeBinding.secondLayout.removeAllViews();
        }
    }
}
