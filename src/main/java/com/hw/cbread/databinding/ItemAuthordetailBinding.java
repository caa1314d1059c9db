/*
 * Binds one row of an author's book list: the row shows a book's name and description, and a click
 * on the row root goes to the author-detail activity together with that book. The activity and the
 * book arrive through their setters or setVariable, each raising its own dirty bit and requesting
 * a rebind. executeBindings writes the texts when the book or a full invalidation is dirty, and
 * attaches the click listener only on a full invalidation. The click handler reads the current
 * activity and book when the click happens.
 */
package com.hw.cbread.databinding;

import android.view.View;

public class ItemAuthordetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.hw.cbread.R.id.vw_topline, 3);
    sViewsWithIds.put(com.hw.cbread.R.id.iv_bookcover, 4);
    sViewsWithIds.put(com.hw.cbread.R.id.tv_bookstatus, 5);
  }

  // views
  public final android.widget.ImageView ivBookCover;
  /**
   * Slot 0, the row's relative layout; this is the view that receives the click listener.
   */
  public final android.widget.RelativeLayout root;
  public final android.widget.TextView description;
  public final android.widget.TextView bookName;
  public final android.widget.TextView bookStatus;
  public final android.view.View vwTopline;
  // variables
  private com.hw.cbread.activity.AuthorDetailActivty activity;
  private com.hw.cbread.lib.entity.CommonBookInfo bookInfo;
  // listeners
  private final android.view.View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;

  public ItemAuthordetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.ivBookCover = (android.widget.ImageView) bindings[4];
    this.root = (android.widget.RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.description = (android.widget.TextView) bindings[2];
    this.description.setTag(null);
    this.bookName = (android.widget.TextView) bindings[1];
    this.bookName.setTag(null);
    this.bookStatus = (android.widget.TextView) bindings[5];
    this.vwTopline = (android.view.View) bindings[3];
    setRootTag(root);
    // Created once; id 1 comes back as sourceId when the row is clicked, and the same listener
    // object is reattached on every full rebind.
    mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full rebind; 0x1 is the activity and 0x2 the book.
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
        case 27 :
            setActivity((com.hw.cbread.activity.AuthorDetailActivty) variable);
            return true;
        case 22 :
            setBookInfo((com.hw.cbread.lib.entity.CommonBookInfo) variable);
            return true;
        default:
            return false;
    }
  }

  public void setActivity(com.hw.cbread.activity.AuthorDetailActivty activity) {
    this.activity = activity;
    synchronized(this) {
        // Changing only the activity sets 0x1, which fails both the 0x6 and 0x4 tests, so no view
        // is touched; the new activity is picked up at the next click.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  public void setBookInfo(com.hw.cbread.lib.entity.CommonBookInfo bookInfo) {
    this.bookInfo = bookInfo;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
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
    com.hw.cbread.activity.AuthorDetailActivty activity = this.activity;
    java.lang.String javaLangStringBookInfoBookName = null;
    com.hw.cbread.lib.entity.CommonBookInfo bookInfo = this.bookInfo;
    java.lang.String javaLangStringBookInfoDescription = null;

    // 0x6 passes when the book changed (0x2) or on a full rebind (0x4); for example, flags 0x3
    // give 0x2, so the texts are refreshed.
    if ((dirtyFlags & 0x6L) != 0) {

        if (bookInfo != null) {
            // read bookInfo.bookName
            javaLangStringBookInfoBookName = bookInfo.getBook_name();
            // read bookInfo.description
            javaLangStringBookInfoDescription = bookInfo.getDescription();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

        // Tested against 0x4 alone, so the listener is attached on the first pass and after
        // invalidateAll, and never on a book or activity change.
        this.root.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.description, javaLangStringBookInfoDescription);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, javaLangStringBookInfoBookName);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is not consulted because this binding has a single callback.
    com.hw.cbread.activity.AuthorDetailActivty activity = this.activity;
    com.hw.cbread.lib.entity.CommonBookInfo bookInfo = this.bookInfo;
    boolean viewModelActivityJavaLangObjectNull = false;

    // A click before any activity is set is dropped; the book is passed as is and may be null.
    viewModelActivityJavaLangObjectNull = (activity) != (null);
    if (viewModelActivityJavaLangObjectNull) {



        activity.onBookClick(callbackArg_0, bookInfo);
    }
  }
  public static ItemAuthordetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/item_authordetail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemAuthordetailBinding(bindingComponent, view);
  }
}
