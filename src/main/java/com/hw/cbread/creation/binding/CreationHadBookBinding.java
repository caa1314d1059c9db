/*
 * Binds the "layout/creation_had_book_0" layout: a FrameLayout root that includes the title bar
 * layout and holds two ViewStubs. The included title bar becomes a nested CreationTitlebarBinding
 * in slot 1, and the stubs are wrapped in ViewStubProxy objects in slots 2 and 3. Invalidating,
 * checking for pending work and executing bindings are all passed on to the nested title bar
 * binding, so this binding counts as dirty while its child is. Stub children are flushed only once
 * they are inflated.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.hw.cbread.creation.R;

public class CreationHadBookBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
	private static final SparseIntArray sViewsWithIds;
	static {
		// Declares that the root, slot 0, includes creation_titlebar at slot 1. mapBindings then
		// creates a CreationTitlebarBinding for it rather than storing a plain view.
		sIncludes.setIncludes(0, new String[] { "creation_titlebar" },
				new int[] { 1 },
				new int[] { R.layout.creation_titlebar });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.head_author, 2);
		sViewsWithIds.put(R.id.head_user, 3);
	}
	public final ViewStubProxy headAuthor;
	public final ViewStubProxy headUser;
	private final FrameLayout rootLayout;
	public final CreationTitlebarBinding creationTitlebar;
	private long mDirtyFlags = -1;

	public CreationHadBookBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.headAuthor = new ViewStubProxy((ViewStub) bindings[2]);
		this.headAuthor.setContainingBinding(this);
		this.headUser = new ViewStubProxy((ViewStub) bindings[3]);
		this.headUser.setContainingBinding(this);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.creationTitlebar = (CreationTitlebarBinding) bindings[1];
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Uses bit 0x2 for a full invalidation instead of 0x1; any nonzero value marks the
			// binding as pending. The child title bar is invalidated as well, so both rebind
			// together.
			mDirtyFlags = 0x2L;
		}
		creationTitlebar.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (creationTitlebar.hasPendingBindings()) {
			return true;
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
		// The included title bar is flushed on every pass whatever this binding's own flags held,
		// so its views are current before the stub children run.
		creationTitlebar.executePendingBindings();
		if (headAuthor.getBinding() != null) {
			headAuthor.getBinding().executePendingBindings();
		}
		if (headUser.getBinding() != null) {
			headUser.getBinding().executePendingBindings();
		}
	}

	public static CreationHadBookBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/creation_had_book_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CreationHadBookBinding(bindingComponent, view);
	}
}
