/*
 * Gives typed access to the views of the world fragment layout: a divider line and seven text
 * entries under a linear root. The constructor maps the inflated tree into a nine-slot array,
 * copies each slot into its field and requests a bind. No variables or observable fields exist, so
 * later binding passes change no view and only clear the dirty state.
 */
package com.hw.cbread.databinding;

import android.view.View;

public class FragmentWorldBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots follow the order of the puts below, not the field order; for example view_line lands in
   * slot 1 and tv_famous in slot 8.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.hw.cbread.R.id.view_line, 1);
    sViewsWithIds.put(com.hw.cbread.R.id.tv_bookbar, 2);
    sViewsWithIds.put(com.hw.cbread.R.id.bookcollect, 3);
    sViewsWithIds.put(com.hw.cbread.R.id.films, 4);
    sViewsWithIds.put(com.hw.cbread.R.id.hotman, 5);
    sViewsWithIds.put(com.hw.cbread.R.id.tv_meetbook, 6);
    sViewsWithIds.put(com.hw.cbread.R.id.tv_welfare, 7);
    sViewsWithIds.put(com.hw.cbread.R.id.tv_famous, 8);
  }

  // views
  public final android.widget.TextView bookcollect;
  public final android.widget.TextView films;
  public final android.widget.TextView hotman;
  private final android.widget.LinearLayout loRoot;
  public final android.widget.TextView tvBookbar;
  public final android.widget.TextView tvFamous;
  public final android.widget.TextView tvMeetbook;
  public final android.widget.TextView tvWelfare;
  public final android.view.View viewLine;
  private long mDirtyFlags = -1L;

  public FragmentWorldBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Nine slots cover the root at 0 plus the eight id-mapped views at 1 to 8.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.bookcollect = (android.widget.TextView) bindings[3];
    this.films = (android.widget.TextView) bindings[4];
    this.hotman = (android.widget.TextView) bindings[5];
    // The root has no id entry above and is found at slot 0 by mapBindings.
    this.loRoot = (android.widget.LinearLayout) bindings[0];
    this.loRoot.setTag(null);
    this.tvBookbar = (android.widget.TextView) bindings[2];
    this.tvFamous = (android.widget.TextView) bindings[8];
    this.tvMeetbook = (android.widget.TextView) bindings[6];
    this.tvWelfare = (android.widget.TextView) bindings[7];
    this.viewLine = (android.view.View) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit this binding uses, and it stands for a full rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id falls to the default and returns false, telling the caller that this
    // layout binds no variables.
    switch (variableId) {
      default:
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
    // Zeroing the flags under the lock is what turns hasPendingBindings back to false after a
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static FragmentWorldBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/fragment_world_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentWorldBinding(bindingComponent, view);
  }
}
