/*
 * Binds the "layout/fragment_book_tag_0" layout: a ScrollView root around a LinearLayout that
 * holds two BookTagGridView instances. The grids are matched by resource id at slots 2 and 3. The
 * inner layout, slot 1, has no entry in the id map and is found by its binding tag instead. With
 * no variables, a rebind only clears the dirty flag.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.hw.cbread.R;
import com.hw.cbread.creation.widgets.BookTagGridView;

public class FragmentBookTagBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slot 1 is left out here. It belongs to the content layout, which is marked with a tag in
		// the layout rather than looked up by id.
		sViewsWithIds.put(R.id.myGridView, 2);
		sViewsWithIds.put(R.id.otherGridView, 3);
	}
	public final LinearLayout contentLayout;
	public final BookTagGridView myGridView;
	public final BookTagGridView otherGridView;
	public final ScrollView scrollView;
	private long mDirtyFlags = -1;

	public FragmentBookTagBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		// Slot 1 is filled from the view's binding tag, so that tag is cleared after the cast, as
		// is the root's tag below.
		this.contentLayout = (LinearLayout) bindings[1];
		this.contentLayout.setTag(null);
		this.myGridView = (BookTagGridView) bindings[2];
		this.otherGridView = (BookTagGridView) bindings[3];
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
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
			mDirtyFlags = 0;
		}
	}

	public static FragmentBookTagBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/fragment_book_tag_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentBookTagBinding(bindingComponent, view);
	}
}
