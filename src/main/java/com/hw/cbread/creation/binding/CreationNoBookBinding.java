/*
 * Binds the "layout/creation_no_book_0" layout: a LinearLayout root holding an ImageView and a
 * TextView, both found by id. Construction maps three slots, keeps the two widgets as public
 * fields and the root as a private field, then schedules a bind that has no data to apply.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class CreationNoBookBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Both ids come from the com.hw.cbread R class. Slot numbers 1 and 2 are the indices that
		// the constructor reads back as ivCreateBook and bookName.
		sViewsWithIds.put(R.id.iv_createbook, 1);
		sViewsWithIds.put(R.id.bookname, 2);
	}
	public final TextView bookName;
	public final ImageView ivCreateBook;
	private final LinearLayout rootLayout;
	private long mDirtyFlags = -1;

	public CreationNoBookBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.bookName = (TextView) bindings[2];
		this.ivCreateBook = (ImageView) bindings[1];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Only the dirty flag is reset. The widgets carry no bound expressions, so there is
			// nothing to push to them.
			mDirtyFlags = 0;
		}
	}

	public static CreationNoBookBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/creation_no_book_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CreationNoBookBinding(bindingComponent, view);
	}

}
