/*
 * Holds direct references to the views of the recently-read fragment layout: a head bar, a
 * swipe-refresh container and a refresh-capable list inside a linear root. The constructor walks
 * the inflated tree once, stores each view in a final field and marks everything dirty. No
 * variables or observed fields exist, so executeBindings only clears the dirty state and the class
 * acts as a typed view holder.
 */
package com.hw.cbread.databinding;

import android.view.View;

public class FragmentReadrecentlyBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each layout id to its slot in the bindings array; slot 0 is the root, so ids take slots 1
   * to 3.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.hw.cbread.R.id.headBar, 1);
    sViewsWithIds.put(com.hw.cbread.R.id.loSwipeRefresh, 2);
    sViewsWithIds.put(com.hw.cbread.R.id.recyclerview, 3);
  }

  // views
  public final com.hw.cbread.comment.widgets.ui.HeadBar headBar;
  public final android.support.v4.widget.SwipeRefreshLayout loSwipeRefresh;
  private final android.widget.LinearLayout loRoot;
  public final com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView recyclerview;
  /**
   * Starts with all bits set, so the binding reports pending work even before the constructor
   * reaches invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentReadrecentlyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The count 4 is one more than the highest slot used: the root plus three id-mapped views.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.headBar = (com.hw.cbread.comment.widgets.ui.HeadBar) bindings[1];
    this.loSwipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
    this.loRoot = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag read during mapping, before setRootTag attaches this binding to the
    // root.
    this.loRoot.setTag(null);
    this.recyclerview = (com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value, whether the initial -1 or the 0x1 set by invalidateAll, counts as
        // pending until executeBindings resets it to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      default:
        // No variables are declared for this layout, so every id is rejected with false.
        return false;
    }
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static FragmentReadrecentlyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/fragment_readrecently_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentReadrecentlyBinding(bindingComponent, view);
  }
}
