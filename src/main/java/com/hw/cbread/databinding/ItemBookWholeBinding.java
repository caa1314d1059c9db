/*
 * Binds one row of a whole-book list: the book name and description texts come from a book info
 * object, and a click anywhere on the row opens the book through the WholeBookActivity callback.
 * The activity and book info are set through setters or setVariable, each flipping its own dirty
 * bit and requesting a rebind. On each pass executeBindings rewrites the texts when the book info
 * or a full invalidation is dirty, and attaches the click listener only on a full invalidation.
 * The caller fills the other views, such as cover, price and author.
 */
package com.hw.cbread.databinding;

import android.view.View;

public class ItemBookWholeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only views without a bound value appear here; the two bound texts sit in slots 1 and 2 and are
   * found by their binding tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.hw.cbread.R.id.iv_bookcover, 3);
    sViewsWithIds.put(com.hw.cbread.R.id.vw_topline, 4);
    sViewsWithIds.put(com.hw.cbread.R.id.iv_bookmonthsign, 5);
    sViewsWithIds.put(com.hw.cbread.R.id.tv_firstbooksign, 6);
    sViewsWithIds.put(com.hw.cbread.R.id.tv_whole_price, 7);
    sViewsWithIds.put(com.hw.cbread.R.id.ly_bookdescription, 8);
    sViewsWithIds.put(com.hw.cbread.R.id.tv_author, 9);
    sViewsWithIds.put(com.hw.cbread.R.id.tv_bookstatus, 10);
  }

  // views
  public final android.widget.ImageView ivBookcover;
  public final android.widget.ImageView ivBookmonthsign;
  public final android.widget.LinearLayout lyBookdescription;
  private final android.widget.RelativeLayout loRoot;
  public final android.widget.TextView tvAuthor;
  public final android.widget.TextView tvBookName;
  public final android.widget.TextView tvBookStatus;
  public final android.widget.TextView tvDescription;
  public final android.widget.TextView tvFirstbooksign;
  public final android.widget.TextView tvWholePrice;
  public final android.view.View vwTopline;
  // variables
  private com.hw.cbread.activity.WholeBookActivity activity;
  /**
   * Read both in executeBindings for the texts and at click time, when it is passed to the
   * activity.
   */
  private com.hw.cbread.customdialog.data.WholeBookInfo wholeBookInfo;
  // listeners
  private final android.view.View.OnClickListener mCallback5;
  private long mDirtyFlags = -1L;

  public ItemBookWholeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Eleven slots, from the root at 0 up to tv_bookstatus at 10.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.ivBookcover = (android.widget.ImageView) bindings[3];
    this.ivBookmonthsign = (android.widget.ImageView) bindings[5];
    this.lyBookdescription = (android.widget.LinearLayout) bindings[8];
    this.loRoot = (android.widget.RelativeLayout) bindings[0];
    this.loRoot.setTag(null);
    this.tvAuthor = (android.widget.TextView) bindings[9];
    this.tvBookName = (android.widget.TextView) bindings[1];
    this.tvBookName.setTag(null);
    this.tvBookStatus = (android.widget.TextView) bindings[10];
    this.tvDescription = (android.widget.TextView) bindings[2];
    this.tvDescription.setTag(null);
    this.tvFirstbooksign = (android.widget.TextView) bindings[6];
    this.tvWholePrice = (android.widget.TextView) bindings[7];
    this.vwTopline = (android.view.View) bindings[4];
    setRootTag(root);
    // Source id 1 is the only callback id in this binding; the listener forwards root clicks to
    // _internalCallbackOnClick.
    mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit layout: 0x1 activity, 0x2 wholeBookInfo, 0x4 full rebind; 0x4 is also the state
        // right after construction.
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
            setActivity((com.hw.cbread.activity.WholeBookActivity) variable);
            return true;
        // Any id other than these two cases is refused with false; a value of the wrong class for
        // a known id throws from the cast.
        case 66 :
            setWholeBookInfo((com.hw.cbread.customdialog.data.WholeBookInfo) variable);
            return true;
        default:
            return false;
    }
  }

  public void setActivity(com.hw.cbread.activity.WholeBookActivity activity) {
    this.activity = activity;
    synchronized(this) {
        // Setting only the activity raises 0x1, which no branch in executeBindings tests on its
        // own, so the pass that follows changes no view.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  public void setWholeBookInfo(com.hw.cbread.customdialog.data.WholeBookInfo wholeBookInfo) {
    this.wholeBookInfo = wholeBookInfo;
    synchronized(this) {
        // Raises 0x2, which passes the 0x6 test, so the next pass rewrites both texts from the new
        // book info.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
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
    java.lang.String javaLangStringBookInfoDescription = null;
    com.hw.cbread.activity.WholeBookActivity activity = this.activity;
    java.lang.String javaLangStringBookInfoBookName = null;
    com.hw.cbread.customdialog.data.WholeBookInfo wholeBookInfo = this.wholeBookInfo;

    // Example: after setWholeBookInfo the flags are 0x2, and 0x2 & 0x6 is 0x2, so both getters are
    // called when the object is non-null.
    if ((dirtyFlags & 0x6L) != 0) {

        // With null book info both strings stay null and are still handed to setText below.
        if (wholeBookInfo != null) {
            // read wholeBookInfo.description
            javaLangStringBookInfoDescription = wholeBookInfo.getDescription();
            // read wholeBookInfo.bookName
            javaLangStringBookInfoBookName = wholeBookInfo.getBook_name();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

        // Attached only when 0x4 is set, that is on the first pass and after invalidateAll.
        this.loRoot.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, javaLangStringBookInfoBookName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, javaLangStringBookInfoDescription);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.hw.cbread.activity.WholeBookActivity activity = this.activity;
    com.hw.cbread.customdialog.data.WholeBookInfo wholeBookInfo = this.wholeBookInfo;
    boolean viewModelActivityJavaLangObjectNull = false;

    viewModelActivityJavaLangObjectNull = (activity) != (null);
    // Clicks before setActivity are ignored; wholeBookInfo is forwarded even when null.
    if (viewModelActivityJavaLangObjectNull) {



        activity.openBookDetail(callbackArg_0, wholeBookInfo);
    }
  }
  public static ItemBookWholeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/item_book_whole_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemBookWholeBinding(bindingComponent, view);
  }
}
