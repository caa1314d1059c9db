/*
 * Holds direct references to the views of the layout tagged "layout/activity_modifyintro_0": a
 * HeadBar and an EditText found by resource id, plus the LinearLayout root. The constructor walks
 * the view tree once through mapBindings, stores each match by its slot, then marks itself dirty
 * and requests a rebind. With no variables, executeBindings only clears the dirty flag.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityModifyIntroBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
	 * the ids start at 1 and the array size passed below is 3.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.headbar, 1);
		sViewsWithIds.put(com.hw.cbread.creation.R.id.edit_introduct, 2);
	}
	public final EditText editIntroduct;
	public final HeadBar headBar;
	private final LinearLayout rootLayout;
	/**
	 * Starts with every bit set, so the binding counts as pending until the constructor's
	 * invalidateAll narrows the flags to 0x1.
	 */
	private long mDirtyFlags = -1;

	public ActivityModifyIntroBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.editIntroduct = (EditText) bindings[2];
		this.headBar = (HeadBar) bindings[1];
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
			mDirtyFlags = 0;
		}
	}

	public static ActivityModifyIntroBinding bind(View view, DataBindingComponent bindingComponent) {
		// A view with no tag also fails here, because equals on the literal is false for null. So
		// bind throws rather than wrapping an unrelated layout.
		if (!"layout/activity_modifyintro_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityModifyIntroBinding(bindingComponent, view);
	}

}
