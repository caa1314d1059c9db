/*
 * Gives typed access to the views of the "layout/activity_preview_0" layout: a HeadBar and three
 * TextViews located by id, under a LinearLayout root. Construction maps the view tree into five
 * slots, casts each slot to its field, stores this binding on the root view and schedules a first
 * bind. No variables can be set, so setVariable always returns false and a rebind only resets the
 * dirty flag.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityPreviewBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.headBar, 1);
		sViewsWithIds.put(com.hw.cbread.creation.R.id.tv_chapter, 2);
		sViewsWithIds.put(com.hw.cbread.creation.R.id.tv_title, 3);
		sViewsWithIds.put(com.hw.cbread.creation.R.id.tv_content, 4);
	}
	public final HeadBar headBar;
	private final LinearLayout rootLayout;
	public final TextView tvChapter;
	public final TextView tvContent;
	public final TextView tvTitle;
	private long mDirtyFlags = -1;

	public ActivityPreviewBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.headBar = (HeadBar) bindings[1];
		this.rootLayout = (LinearLayout) bindings[0];
		// The root is found by its layout marker tag rather than by an id. That tag is cleared
		// once mapping has consumed it, before setRootTag stores the binding on the root.
		this.rootLayout.setTag(null);
		this.tvChapter = (TextView) bindings[2];
		this.tvContent = (TextView) bindings[4];
		this.tvTitle = (TextView) bindings[3];
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		// requestRebind defers executeBindings to a later frame instead of running it inline, so
		// several invalidations in a row lead to a single pass.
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

	public static ActivityPreviewBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/activity_preview_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityPreviewBinding(bindingComponent, view);
	}
}
