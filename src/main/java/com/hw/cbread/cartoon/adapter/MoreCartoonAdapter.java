/*
 * Binds a Cartoon to the item_more_cartoon data-binding layout through BaseBindingAdapter. It
 * returns the two CartoonConstants values as the variable ids the base adapter asks for.
 * onBindItem also loads the cover and adds up to three keyword tags, each styled by its index.
 */
package com.hw.cbread.cartoon.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.cartoon.CartoonConstants;
import com.hw.cbread.cartoon.R;
import com.hw.cbread.cartoon.databinding.ItemMoreCartoonBinding;
import com.hw.cbread.cartoon.entity.Cartoon;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MoreCartoonAdapter extends BaseBindingAdapter<Cartoon> {

    public MoreCartoonAdapter(List<Cartoon> datas) {
        super(datas);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_more_cartoon;
    }

    /**
     * Returns CartoonConstants.SPAN_START as the id of the item data variable.
     */
    @Override
    protected int getVariableId() {
        return CartoonConstants.SPAN_START;
    }

    /**
     * Returns CartoonConstants.SPAN_END as the id of the listener variable.
     */
    @Override
    protected int getListenerVariableId() {
        return CartoonConstants.SPAN_END;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Cartoon data) {
        ItemMoreCartoonBinding itemMoreCartoonBinding = (ItemMoreCartoonBinding) binding;

        Context context = itemMoreCartoonBinding.getRoot().getContext();
        ImageLoader.loadUserImage(data.getCover_url(), itemMoreCartoonBinding.coverView);
        ArrayList<String> keywords = data.getKeyword();
        // The background and text color arrays are parallel: index i picks both, so the second
        // keyword gets shape_tag2 with the second color.
        int[] tagsBg = new int[] {R.drawable.shape_tag1, R.drawable.shape_tag2, R.drawable.shape_tag3};
        String[] tagsTextColor = new String[] {"#3981ff", "#ff78bb", "#39c6d2"};

        // Bindings are reused, so earlier tags are removed first. With 5 keywords the loop stops
        // at 3 tags, and with 2 keywords it adds 2.
        itemMoreCartoonBinding.tagsLayout.removeAllViews();
        // Only as many tags as there are tag styles
        for (int i = 0; i < keywords.size() && i < tagsBg.length; i++) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                          ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each tag gets a 10dp right margin and 8dp/2dp padding; setTextSize(float) takes the
            // size in sp.
            layoutParams.setMargins(0, 0, DensityUtils.dp2px(context, 10), 0);
            textView.setPadding(DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 2),
                    DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 2));
            textView.setTextSize(11.5f);
            textView.setText(keywords.get(i));
            textView.setTextColor(Color.parseColor(tagsTextColor[i]));
            textView.setBackgroundDrawable(context.getResources().getDrawable(tagsBg[i]));
            textView.setLayoutParams(layoutParams);
            itemMoreCartoonBinding.tagsLayout.addView(textView);
        }
    }
}
