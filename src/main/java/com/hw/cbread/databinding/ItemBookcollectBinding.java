/*
 * Binds one row of a book-collection list to a collection entry, showing its description and
 * forwarding row clicks to a BookCollectMoreFragment set as the listener. The entry and the
 * listener come in through setters or setVariable; each raises a dirty bit and requests a rebind.
 * executeBindings later writes the description and, on a full invalidation, attaches the click
 * listener. The click handler reads the current listener and entry at the time of the click.
 */
package com.hw.cbread.databinding;

import android.view.View;

public class ItemBookcollectBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only the divider and cover are id-mapped; the description text in slot 1 is located by its
   * binding tag.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.hw.cbread.R.id.vw_topline, 2);
    sViewsWithIds.put(com.hw.cbread.R.id.iv_bookcollectcover, 3);
  }

  // views
  public final android.widget.ImageView ivBookcollectcover;
  public final android.widget.RelativeLayout root;
  public final android.widget.TextView description;
  public final android.view.View vwTopline;
  // variables
  private com.hw.cbread.entity.BookCollectInfo bookCollectInfo;
  /**
   * Receives row clicks through onBookCollectClick; changing it triggers no view update.
   */
  private com.hw.cbread.fragment.BookCollectMoreFragment listener;
  // listeners
  private final android.view.View.OnClickListener mCallback2;
  private long mDirtyFlags = -1L;

  public ItemBookcollectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.ivBookcollectcover = (android.widget.ImageView) bindings[3];
    this.root = (android.widget.RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.description = (android.widget.TextView) bindings[1];
    this.description.setTag(null);
    this.vwTopline = (android.view.View) bindings[2];
    setRootTag(root);
    // One callback with source id 1 serves the whole row.
    mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; bookCollectInfo uses 0x2 and listener uses 0x1.
        mDirtyFlags = 0x4L;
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
        // Both cases store the value and return true, signalling that the variable belongs to this
        // layout; any other id returns false.
        case 17 :
            setBookCollectInfo((com.hw.cbread.entity.BookCollectInfo) variable);
            return true;
        case 27 :
            setListener((com.hw.cbread.fragment.BookCollectMoreFragment) variable);
            return true;
        default:
            return false;
    }
  }

  public void setBookCollectInfo(com.hw.cbread.entity.BookCollectInfo bookCollectInfo) {
    this.bookCollectInfo = bookCollectInfo;
    synchronized(this) {
        // 0x2 passes the 0x6 test, so the next pass refreshes the description; for example, flags
        // 0x2 & 0x6 give 0x2.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  public void setListener(com.hw.cbread.fragment.BookCollectMoreFragment listener) {
    this.listener = listener;
    synchronized(this) {
        // 0x1 fails both the 0x6 and 0x4 tests, so a new listener changes no view and takes effect
        // at the next click.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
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
    java.lang.String javaLangStringInfoDescription = null;
    com.hw.cbread.fragment.BookCollectMoreFragment listener = this.listener;
    com.hw.cbread.entity.BookCollectInfo bookCollectInfo = this.bookCollectInfo;

    if ((dirtyFlags & 0x6L) != 0) {

        // A null entry leaves the description string null, and that null is still passed to
        // setText.
        if (bookCollectInfo != null) {
            // read bookCollectInfo.description
            javaLangStringInfoDescription = bookCollectInfo.getDescription();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

        // The listener object is attached only on a full rebind, so swapping the fragment never
        // needs a reattachment.
        this.root.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.description, javaLangStringInfoDescription);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.hw.cbread.fragment.BookCollectMoreFragment listener = this.listener;
    com.hw.cbread.entity.BookCollectInfo bookCollectInfo = this.bookCollectInfo;
    boolean viewModelActivityJavaLangObjectNull = false;

    viewModelActivityJavaLangObjectNull = (listener) != (null);
    // A click before setListener is dropped; the entry is forwarded even when null.
    if (viewModelActivityJavaLangObjectNull) {



        listener.onBookCollectClick(callbackArg_0, bookCollectInfo);
    }
  }
  public static ItemBookcollectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view inflated from another layout fails this check and raises RuntimeException with its
    // actual tag.
    if (!"layout/item_bookcollect_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemBookcollectBinding(bindingComponent, view);
  }
}
