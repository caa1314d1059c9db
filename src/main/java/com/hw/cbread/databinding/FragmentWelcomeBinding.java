/*
 * Wraps the welcome fragment layout, whose root is a single image view and which declares no
 * variables. The constructor picks the image out of the inflated tree, tags the root with this
 * binding and schedules a bind pass. That pass only resets the dirty flags, since nothing in the
 * layout is bound to data.
 */
package com.hw.cbread.databinding;

import android.view.View;

public class FragmentWelcomeBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because no child view needs an id-mapped field; only the root, at slot 0, is mapped.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  public final android.widget.ImageView welcomeImage;
  private long mDirtyFlags = -1L;

  public FragmentWelcomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.welcomeImage = (android.widget.ImageView) bindings[0];
    // The image is also the root, so its marker tag is cleared here before setRootTag attaches the
    // binding.
    this.welcomeImage.setTag(null);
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
  public static FragmentWelcomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/fragment_welcome_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentWelcomeBinding(bindingComponent, view);
  }
}
