/*
 * Binds each Welfare entry and its listener into item_welfare, and loads the entry's image into
 * ivWelfare.
 */
package com.hw.cbread.creation.adapter;

import android.databinding.ViewDataBinding;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.ViewTypes;
import com.hw.cbread.creation.binding.ItemWelfareBinding;
import com.hw.cbread.creation.entity.Welfare;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class WelfareAdapter extends BaseBindingAdapter<Welfare> {
	public WelfareAdapter(List<Welfare> datas) {
		super(datas);
	}

	@Override
	public int getLayoutId(){
		return R.layout.item_welfare;
	}

	@Override
	protected int getVariableId() {
		return ViewTypes.WELFARE;
	}

	@Override
	protected int getListenerVariableId() {
		return ViewTypes.WELFARE_LISTENER;
	}

	@Override
	protected void onBindItem(ViewDataBinding viewDataBinding, Welfare data) {
		// super binds the entry and listener variables first, and then the image is loaded on top.
		super.onBindItem(viewDataBinding, data);
		ItemWelfareBinding dataBinding = (ItemWelfareBinding)viewDataBinding;
		// The image goes through the book-cover loader, using the entry's img_url.
		ImageLoader.loadBookCover(data.getImg_url(),dataBinding.ivWelfare);

	}

}
