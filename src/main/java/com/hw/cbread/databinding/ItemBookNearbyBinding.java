/*
 * Holds typed references to the views of a nearby-book row: cover and status images, name, tag and
 * message texts, and a divider. Nothing is bound to data, so callers fill rows through these
 * fields. Each bind pass merely resets the dirty flags that the constructor's invalidateAll
 * raised.
 */
package com.hw.cbread.databinding;

import android.view.View;

public class ItemBookNearbyBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids map to slots 1 to 6 in the order given, and the constructor reads them back from the
   * bindings array by those slots.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.hw.cbread.R.id.iv_book_cover, 1);
    sViewsWithIds.put(com.hw.cbread.R.id.tv_book_name, 2);
    sViewsWithIds.put(com.hw.cbread.R.id.tv_name_tag, 3);
    sViewsWithIds.put(com.hw.cbread.R.id.iv_book_state, 4);
    sViewsWithIds.put(com.hw.cbread.R.id.tv_msg_nearby, 5);
    sViewsWithIds.put(com.hw.cbread.R.id.vw_line, 6);
  }

  // views
  public final android.widget.ImageView ivBookCover;
  public final android.widget.ImageView ivBookState;
  private final android.widget.LinearLayout loRoot;
  public final android.widget.TextView tvBookName;
  public final android.widget.TextView tvMsgNearby;
  public final android.widget.TextView tvNameTag;
  public final android.view.View vwLine;
  private long mDirtyFlags = -1L;

  public ItemBookNearbyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Seven slots: the root plus six id-mapped views.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.ivBookCover = (android.widget.ImageView) bindings[1];
    this.ivBookState = (android.widget.ImageView) bindings[4];
    this.loRoot = (android.widget.LinearLayout) bindings[0];
    // The root is the only view whose marker tag is cleared here, as no other view carries a bound
    // value.
    this.loRoot.setTag(null);
    this.tvBookName = (android.widget.TextView) bindings[2];
    this.tvMsgNearby = (android.widget.TextView) bindings[5];
    this.tvNameTag = (android.widget.TextView) bindings[3];
    this.vwLine = (android.view.View) bindings[6];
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
    // The switch has no cases, so a change on any observed field reports false and triggers no
    // rebind.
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
  public static ItemBookNearbyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The tag check rejects a view inflated from a different layout; a mismatch throws
    // RuntimeException naming the tag found.
    if (!"layout/item_book_nearby_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemBookNearbyBinding(bindingComponent, view);
  }
}
