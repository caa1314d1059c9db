/*
 * Binds the comment-list header layout to a book entity, filling the book-name and author-name
 * text views from it. Callers hand the book in through setBookInfo or setVariable; each call
 * raises a dirty bit and schedules a rebind. executeBindings later reads the book's getters and
 * writes both texts. Bit 0x1 tracks the book and bit 0x2 a full invalidation, and callers fill the
 * remaining views themselves through the public fields.
 */
package com.hw.cbread.databinding;

import android.view.View;

public class HeaderCommentBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 and 2 are absent here because the two text views that carry bound values are located
   * by their binding tags, not by id.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.hw.cbread.R.id.bookcover, 3);
    sViewsWithIds.put(com.hw.cbread.R.id.iv_account, 4);
    sViewsWithIds.put(com.hw.cbread.R.id.starbar, 5);
    sViewsWithIds.put(com.hw.cbread.R.id.scorce, 6);
    sViewsWithIds.put(com.hw.cbread.R.id.reading, 7);
    sViewsWithIds.put(com.hw.cbread.R.id.vw_topline, 8);
    sViewsWithIds.put(com.hw.cbread.R.id.ly_hot_comment, 9);
    sViewsWithIds.put(com.hw.cbread.R.id.all_hot_comment, 10);
  }

  // views
  public final android.widget.TextView allHotComment;
  public final android.widget.TextView authorName;
  public final android.widget.ImageView bookCover;
  public final android.widget.TextView bookName;
  public final android.widget.ImageView ivAccount;
  public final android.widget.LinearLayout lyHotComment;
  private final android.widget.LinearLayout loRoot;
  public final android.widget.TextView reading;
  public final android.widget.TextView scorce;
  public final com.hw.cbread.lib.ui.StarBarView starBar;
  public final android.view.View vwTopline;
  // variables
  private com.hw.cbread.lib.entity.BookInfo bookInfo;
  private long mDirtyFlags = -1L;

  public HeaderCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Eleven slots span the root at 0 through all_hot_comment at 10.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.allHotComment = (android.widget.TextView) bindings[10];
    this.authorName = (android.widget.TextView) bindings[2];
    // Text views that receive bound values have their marker tags cleared once they are captured.
    this.authorName.setTag(null);
    this.bookCover = (android.widget.ImageView) bindings[3];
    this.bookName = (android.widget.TextView) bindings[1];
    this.bookName.setTag(null);
    this.ivAccount = (android.widget.ImageView) bindings[4];
    this.lyHotComment = (android.widget.LinearLayout) bindings[9];
    this.loRoot = (android.widget.LinearLayout) bindings[0];
    this.loRoot.setTag(null);
    this.reading = (android.widget.TextView) bindings[7];
    this.scorce = (android.widget.TextView) bindings[6];
    this.starBar = (com.hw.cbread.lib.ui.StarBarView) bindings[5];
    this.vwTopline = (android.view.View) bindings[8];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidation uses 0x2, a bit distinct from the 0x1 set for bookInfo, so both
        // paths pass the 0x3 test in executeBindings.
        mDirtyFlags = 0x2L;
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
        // This id matches the one passed to notifyPropertyChanged in setBookInfo; a value of the
        // wrong type for this id fails the cast with ClassCastException.
        case 8 :
            setBookInfo((com.hw.cbread.lib.entity.BookInfo) variable);
            return true;
        default:
            return false;
    }
  }

  public void setBookInfo(com.hw.cbread.lib.entity.BookInfo bookInfo) {
    // The field is written outside the lock; only the dirty bit is guarded. The rebind is only
    // requested, so the texts change on a later pass, not in this call.
    this.bookInfo = bookInfo;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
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
    java.lang.String javaLangStringBookInfoAuthorName = null;
    java.lang.String javaLangStringBookInfoBookName = null;
    com.hw.cbread.lib.entity.BookInfo bookInfo = this.bookInfo;

    // With flags 0x1 after setBookInfo, 0x1 & 0x3 is 1, so the getters run; at construction the
    // flag is 0x2 and the same branch is taken.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null book leaves both strings null, and those nulls are still written to the views
        // below.
        if (bookInfo != null) {
            // read bookInfo.authorName
            javaLangStringBookInfoAuthorName = bookInfo.getAuthor_name();
            // read bookInfo.bookName
            javaLangStringBookInfoBookName = bookInfo.getBook_name();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, javaLangStringBookInfoAuthorName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, javaLangStringBookInfoBookName);
    }
  }
  public static HeaderCommentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/header_comment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HeaderCommentBinding(bindingComponent, view);
  }
}
