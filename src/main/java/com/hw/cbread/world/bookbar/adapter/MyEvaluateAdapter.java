/*
 * Binds evaluation rows, showing the book name inside a fixed label with the name part
 * highlighted.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;

import com.example.world.R;
import com.example.world.ViewTypes;
import com.example.world.binding.ItemMyEvaluateListBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.world.bookbar.entity.MyEvaluate;

import java.util.List;

public class MyEvaluateAdapter extends BaseBindingAdapter<MyEvaluate> {
    public MyEvaluateAdapter(List<MyEvaluate> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_myevaluate_list;
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.myEvaluate;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, MyEvaluate data) {
        ItemMyEvaluateListBinding evaluateBinding  = (ItemMyEvaluateListBinding) binding;
        // The text before the book name is four characters, so the highlight spans 4 to 4 plus the
        // name length; a six-character name gives 4 and 10. A null book name throws at length().
        String string = "作品 《"+data.getBook_name()+ "》";
        evaluateBinding.tvReplyDeatil.setText(KeyboardUtils.highlightText(ContextCompat.getColor(evaluateBinding.getRoot().getContext(),R.color.thirteen_color),string,4,data.getBook_name().length()+4));
    }
}
