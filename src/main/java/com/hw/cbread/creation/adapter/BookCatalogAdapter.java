/*
 * Lists a book's chapters. BaseBindingAdapter binds each BookCatalog and the shared listener into
 * item_chapterinfo, and then this adapter sets the edit controls and a status label that the
 * layout does not derive on its own.
 */
package com.hw.cbread.creation.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.hw.cbread.creation.R;
import com.hw.cbread.creation.ViewTypes;
import com.hw.cbread.creation.binding.ItemChapterinfoBinding;
import com.hw.cbread.creation.entity.BookCatalog;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;

import java.util.List;

/**
 * 章节目录适配器
 */

public class BookCatalogAdapter extends BaseBindingAdapter<BookCatalog> {

	public BookCatalogAdapter(List<BookCatalog> datas) {
		super(datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_chapterinfo;
	}

	@Override
	protected int getVariableId() {
		return ViewTypes.BOOK_CATALOG;
	}

	@Override
	protected int getListenerVariableId() {
		return ViewTypes.LISTENER;
	}

	@Override
	protected void onBindItem(ViewDataBinding viewDataBinding,
			BookCatalog data) {
		super.onBindItem(viewDataBinding, data);
		ItemChapterinfoBinding itemBinding = (ItemChapterinfoBinding)viewDataBinding;

		//设置编辑状态
		if(data.isEdit()){
			itemBinding.lineView.setVisibility(View.VISIBLE);
			itemBinding.editImage.setVisibility(View.VISIBLE);
		}else{
			itemBinding.lineView.setVisibility(View.GONE);
			itemBinding.editImage.setVisibility(View.GONE);
		}
		// Maps status 1 to "published" and 3 to "chapter masked" in red-orange, and 2 to
		// "unpublished" and 4 to "draft saved" in blue; this method leaves the label unchanged for
		// any other status.
		switch (data.getStatus()){
			case 1:
				itemBinding.publishText.setText("已发布");
				itemBinding.publishText.setTextColor(Color.parseColor("#f96850"));
				break;
			case 2:
				itemBinding.publishText.setText("未发布");
				itemBinding.publishText.setTextColor(Color.parseColor("#0033ff"));
				break;
			case 3:
				itemBinding.publishText.setText("章节已遮蔽");
				itemBinding.publishText.setTextColor(Color.parseColor("#f96850"));
				break;
			case 4:
				itemBinding.publishText.setText("草稿已保存");
				itemBinding.publishText.setTextColor(Color.parseColor("#0033ff"));
				break;
			default:
				break;
		}

		
	}
}
