/*
 * Binds the "layout/creation_titlebar_0" layout: a RelativeLayout root with a back image, a title
 * TextView, and refresh and create images. Unlike most bindings here, the root is a public field.
 * CreationHadBookBinding holds an instance of this class for its included title bar and calls
 * invalidateAll, hasPendingBindings and executePendingBindings on it. Any work added here
 * therefore also runs inside that binding's passes.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class CreationTitlebarBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slot numbers follow the order the views are read in the constructor: bindings[1] is the
		// back image, [2] the title, [3] refresh and [4] create.
		sViewsWithIds.put(R.id.iv_title_back, 1);
		sViewsWithIds.put(com.hw.cbread.creation.R.id.tv_title, 2);
		sViewsWithIds.put(R.id.iv_create_refresh, 3);
		sViewsWithIds.put(R.id.iv_title_create, 4);
	}
	public final ImageView ivCreateRefresh;
	public final ImageView ivTitleBack;
	public final ImageView ivTitleCreate;
	public final RelativeLayout rootLayout;
	public final TextView tvTitle;
	private long mDirtyFlags = -1;

	public CreationTitlebarBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.ivCreateRefresh = (ImageView) bindings[3];
		this.ivTitleBack = (ImageView) bindings[1];
		this.ivTitleCreate = (ImageView) bindings[4];
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvTitle = (TextView) bindings[2];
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

	/**
	 * A missing or mismatched tag throws with the tag that was found. Binding the wrong view fails
	 * at once instead of casting the wrong children later.
	 */
	public static CreationTitlebarBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/creation_titlebar_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CreationTitlebarBinding(bindingComponent, view);
	}

}
