/*
 * Binds each BookIncome into item_book_income as the ViewTypes.BOOK_INCOME variable, with the
 * shared listener bound as ViewTypes.LISTENER.
 */
package com.hw.cbread.creation.adapter;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.ViewTypes;
import com.hw.cbread.creation.entity.BookIncome;

import java.util.List;

public class BookIncomeAdapter extends BaseBindingAdapter<BookIncome> {
	public BookIncomeAdapter(List<BookIncome> datas) {
		super(datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_book_income;
	}

	@Override
	protected int getListenerVariableId() {
		return ViewTypes.LISTENER;
	}

	@Override
	protected int getVariableId() {
		return ViewTypes.BOOK_INCOME;
	}

}
