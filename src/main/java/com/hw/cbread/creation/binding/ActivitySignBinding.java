/*
 * Binds the "layout/activity_sign_0" layout, exposing a HeadBar, a header TextView, a row of step
 * images and frames, and a FrameLayout, all found by resource id. The constructor passes thirteen
 * slots to mapBindings: one for the root plus the twelve ids registered below. It casts each slot
 * to its declared widget type, so a widget type changed in the layout shows up here as a
 * ClassCastException. After storing itself on the root view it requests a first bind, which has no
 * values to push and only clears the dirty flag.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivitySignBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Ids come from two R classes. The slot numbers here must stay in step with the array indices
	 * read in the constructor; for example, the id at slot 12 is read back as flSign from
	 * bindings[12].
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.headBar, 1);
		sViewsWithIds.put(R.id.tv_top, 2);
		sViewsWithIds.put(R.id.ll_step, 3);
		sViewsWithIds.put(com.hw.cbread.creation.R.id.iv_step_orange1, 4);
		sViewsWithIds.put(com.hw.cbread.creation.R.id.iv_step_white2, 5);
		sViewsWithIds.put(R.id.rl_step2, 6);
		sViewsWithIds.put(com.hw.cbread.creation.R.id.textView, 7);
		sViewsWithIds.put(com.hw.cbread.creation.R.id.iv_step_white3, 8);
		sViewsWithIds.put(R.id.rl_step3, 9);
		sViewsWithIds.put(com.hw.cbread.creation.R.id.iv_step_white4, 10);
		sViewsWithIds.put(R.id.rl_step4, 11);
		sViewsWithIds.put(R.id.fl_sign, 12);
	}
	public final FrameLayout flSign;
	public final HeadBar headBar;
	public final ImageView ivStepOrange1;
	public final ImageView ivStepWhite2;
	public final ImageView ivStepWhite3;
	public final ImageView ivStepWhite4;
	public final LinearLayout llStep;
	private final LinearLayout rootLayout;
	public final FrameLayout rlStep2;
	public final FrameLayout rlStep3;
	public final FrameLayout rlStep4;
	public final TextView textView;
	public final TextView tvTop;
	private long mDirtyFlags = -1;

	public ActivitySignBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The slot count 13 is one more than the highest slot number in sViewsWithIds, so that
		// every registered index fits in the returned array.
		final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
		this.flSign = (FrameLayout) bindings[12];
		this.headBar = (HeadBar) bindings[1];
		this.ivStepOrange1 = (ImageView) bindings[4];
		this.ivStepWhite2 = (ImageView) bindings[5];
		this.ivStepWhite3 = (ImageView) bindings[8];
		this.ivStepWhite4 = (ImageView) bindings[10];
		this.llStep = (LinearLayout) bindings[3];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.rlStep2 = (FrameLayout) bindings[6];
		this.rlStep3 = (FrameLayout) bindings[9];
		this.rlStep4 = (FrameLayout) bindings[11];
		this.textView = (TextView) bindings[7];
		this.tvTop = (TextView) bindings[2];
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
			// mDirtyFlags is read under the same lock that invalidateAll and executeBindings use,
			// so a check that races with a rebind sees either the set value or the cleared value.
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

	public static ActivitySignBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/activity_sign_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivitySignBinding(bindingComponent, view);
	}
}
