/*
 * Binds the "layout/activity_signstate_0" layout, which holds a HeadBar and three ViewStubs for
 * different sign states. Each stub is wrapped in a ViewStubProxy tied to this binding, so
 * whichever stub the screen later inflates gets its own child binding. executeBindings then
 * flushes the pending bindings of each inflated child. Stubs that were never inflated report no
 * binding and are skipped.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivitySignStateBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.headBar, 1);
		sViewsWithIds.put(R.id.vs_sign_success, 2);
		sViewsWithIds.put(R.id.vs_sign_fail, 3);
		sViewsWithIds.put(R.id.vs_sign_audit, 4);
	}
	public final HeadBar headBar;
	private final LinearLayout rootLayout;
	public final ViewStubProxy vsSignAudit;
	public final ViewStubProxy vsSignFail;
	public final ViewStubProxy vsSignSuccess;
	private long mDirtyFlags = -1;

	public ActivitySignStateBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.headBar = (HeadBar) bindings[1];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		// setContainingBinding links the proxy to this binding, so the layout inflated from the
		// stub is bound with the same DataBindingComponent.
		this.vsSignAudit = new ViewStubProxy((ViewStub) bindings[4]);
		this.vsSignAudit.setContainingBinding(this);
		this.vsSignFail = new ViewStubProxy((ViewStub) bindings[3]);
		this.vsSignFail.setContainingBinding(this);
		this.vsSignSuccess = new ViewStubProxy((ViewStub) bindings[2]);
		this.vsSignSuccess.setContainingBinding(this);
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
		// getBinding stays null until the stub is inflated, so each child is checked before its
		// bindings are executed. A screen that shows only one state therefore flushes only that
		// one.
		if (vsSignAudit.getBinding() != null) {
			vsSignAudit.getBinding().executePendingBindings();
		}
		if (vsSignFail.getBinding() != null) {
			vsSignFail.getBinding().executePendingBindings();
		}
		if (vsSignSuccess.getBinding() != null) {
			vsSignSuccess.getBinding().executePendingBindings();
		}
	}

	public static ActivitySignStateBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/activity_signstate_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivitySignStateBinding(bindingComponent, view);
	}
}
