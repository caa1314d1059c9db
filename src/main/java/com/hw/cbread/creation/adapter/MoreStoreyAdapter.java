/*
 * Binds each StoreyInfo reply into item_more_storey, with ViewTypes.MORE_STOREY and
 * MORE_STOREY_LISTENER as its binding variables.
 */
package com.hw.cbread.creation.adapter;

import android.databinding.ViewDataBinding;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.ViewTypes;
import com.hw.cbread.creation.binding.ItemMoreStoreyBinding;
import com.hw.cbread.creation.entity.StoreyInfo;

import java.util.List;

/**
 * <pre>
 *     desc   : 更多楼层适配器
 * </pre>
 */

public class MoreStoreyAdapter extends BaseBindingAdapter<StoreyInfo> {
	public MoreStoreyAdapter(List<StoreyInfo> datas) {
		super(datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_more_storey;
	}

	@Override
	protected int getListenerVariableId() {
		return ViewTypes.MORE_STOREY_LISTENER;
	}

	@Override
	protected int getVariableId() {
		return ViewTypes.MORE_STOREY;
	}
	@Override
	protected void onBindItem(ViewDataBinding viewDataBinding, StoreyInfo data) {
		// Does not call super; it only sets the reply text on storeyText directly.
		ItemMoreStoreyBinding itemBinding = (ItemMoreStoreyBinding) viewDataBinding;

		itemBinding.storeyText.setText(data.getContent());
	}
}
