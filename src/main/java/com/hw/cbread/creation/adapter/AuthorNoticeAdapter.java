/*
 * Binds each AuthorNotice to the item_author_notice layout through BaseBindingAdapter, passing it
 * as the ViewTypes.AUTHOR_NOTICE binding variable.
 */
package com.hw.cbread.creation.adapter;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.ViewTypes;
import com.hw.cbread.creation.entity.AuthorNotice;

import java.util.List;

public class AuthorNoticeAdapter extends BaseBindingAdapter<AuthorNotice>{
	public AuthorNoticeAdapter(List<AuthorNotice> datas) {
		super(datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_author_notice;
	}

	@Override
	protected int getVariableId() {
		return ViewTypes.AUTHOR_NOTICE;
	}
}
