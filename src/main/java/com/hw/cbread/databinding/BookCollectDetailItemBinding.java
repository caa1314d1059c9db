/*
 * Binds one row of a collected-book list. It copies the book name, pen name and description from a
 * CommonBookInfo into three text views, and forwards clicks on the row's root layout to the
 * activity's onBookClick. Each of the two setters stores its field, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock and
 * updates only the parts the bits select. Instances come from bind, which checks the root view's
 * tag before building the binding.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.activity.BookCollectDetailActivity;
import com.hw.cbread.lib.entity.CommonBookInfo;

public class BookCollectDetailItemBinding extends ViewDataBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to slots 4–6 of the bindings array, for views reached by id rather than by
    * binding tag; slots 0–3 hold the tagged views.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final ImageView firstBookCover;
   /**
    * Pending-change bits, guarded by this object's lock: 1 means activity changed, 2 means
    * bookInfo changed, 4 means a full refresh. The masks in executeBindings test these bits.
    */
   private long dirtyFlags = -1L;
   private BookCollectDetailActivity activity;
   private CommonBookInfo bookInfo;
   private final RelativeLayout rootLayout;
   public final TextView penName;
   public final TextView description;
   public final TextView bookName;
   public final ImageView monthVip;
   private final View.OnClickListener clickListener;
   public final View topLine;

   static {
      sViewsWithIds.put(com.hw.cbread.R.id.vw_topline, 4);
      sViewsWithIds.put(com.hw.cbread.R.id.iv_firstbookcover, 5);
      sViewsWithIds.put(com.hw.cbread.R.id.iv_monthvip, 6);
   }

   public BookCollectDetailItemBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // Seven slots in all: the root and three text views come from tags, and the rest come
      // through sViewsWithIds. Only the tagged views get their tags cleared below.
      Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
      this.firstBookCover = (ImageView)bindings[5];
      this.monthVip = (ImageView)bindings[6];
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.penName = (TextView)bindings[2];
      this.penName.setTag(null);
      this.description = (TextView)bindings[3];
      this.description.setTag(null);
      this.bookName = (TextView)bindings[1];
      this.bookName.setTag(null);
      this.topLine = (View)bindings[4];
      this.setRootTag(root);
      // Source id 1 is passed back to _internalCallbackOnClick. The listener must exist before
      // invalidateAll, because its rebind attaches it to the root.
      this.clickListener = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces rather than ORs in the bits, so the only pending flag becomes the full-refresh
         // bit. Mask 6 also matches it, so both the texts and the listener are redone.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Returns false for ids other than 22 and 27, so the caller knows the variable does not
      // belong to this layout. A wrong object type for a known id throws ClassCastException.
      switch(variableId) {
      case 22:
         this.setBookInfo((CommonBookInfo)variable);
         break;
      case 27:
         this.setActivity((BookCollectDetailActivity)variable);
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   public void setActivity(BookCollectDetailActivity event) {
      this.activity = event;
      synchronized(this) {
         // Bit 1 matches neither mask 4 nor mask 6 in executeBindings, so a new activity changes
         // no view; it only takes effect when a click reads the field.
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(27);
      super.requestRebind();
   }

   public void setBookInfo(CommonBookInfo commonbookinfo) {
      this.bookInfo = commonbookinfo;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(22);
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
      long dirtyFlags;
      synchronized(this) {
         // Snapshots and clears under the lock, so a setter that runs during the view updates sets
         // fresh bits and gets its own rebind instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BookCollectDetailActivity activity = this.activity;
      String commonbookinfoDescription = null;
      String commonbookinfoPen_name = null;
      CommonBookInfo bookInfo = this.bookInfo;
      String commonbookinfoBook_name = null;
      // Example: after setBookInfo alone the flags are 2; 2 & 6 = 2, so the texts refresh, while 2
      // & 4 = 0 leaves the listener alone. A null bookInfo leaves all three strings null.
      if((dirtyFlags & 6L) != 0L && bookInfo != null) {
         commonbookinfoBook_name = bookInfo.getBook_name();
         commonbookinfoPen_name = bookInfo.getPen_name();
         commonbookinfoDescription = bookInfo.getDescription();
      }

      if((dirtyFlags & 4L) != 0L) {
         this.rootLayout.setOnClickListener(this.clickListener);
      }

      if((dirtyFlags & 6L) != 0L) {
         TextViewBindingAdapter.setText(this.penName, commonbookinfoPen_name);
         TextViewBindingAdapter.setText(this.description, commonbookinfoDescription);
         TextViewBindingAdapter.setText(this.bookName, commonbookinfoBook_name);
      }

   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // Reads both fields at click time, so the row reports whatever book is bound now, possibly
      // null. With no activity the click is dropped.
      BookCollectDetailActivity activity = this.activity;
      CommonBookInfo bookInfo = this.bookInfo;
      boolean eventObjectnull = false;
      if(activity != null) {
         eventObjectnull = true;
      }

      if(eventObjectnull) {
         activity.onBookClick(callbackArg_0, bookInfo);
      }

   }

   public static BookCollectDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
      // Only a root view tagged for this layout is accepted; any other tag, or none, throws before
      // construction.
      if(!"layout/item_bookcollectdetail_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new BookCollectDetailItemBinding(bindingComponent, view);
      }
   }
}
