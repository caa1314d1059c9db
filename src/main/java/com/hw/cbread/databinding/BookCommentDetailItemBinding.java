/*
 * Binds one reply row on a comment detail screen. It shows a BookCommentReply's content and
 * time-ago text, and routes clicks on the row's root layout to the activity's onReplySelected with
 * the current reply. The setters store the activity or reply, set a dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the object's lock and updates only the
 * parts those bits select. The user image, comment name and top line are mapped by id and never
 * written here.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.activity.BookCommentDetailActivity;
import com.hw.cbread.entity.BookCommentReply;
import com.hw.cbread.lib.ui.CircleImageView;

public class BookCommentDetailItemBinding extends ViewDataBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Three views reached by id occupy slots 3–5; slots 0–2 are the root, content and time-ago
    * views found by tag.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private BookCommentDetailActivity activity;
   private BookCommentReply commentInfo;
   /**
    * Bits: 1 for activity, 2 for the reply, 4 for a full refresh.
    */
   private long dirtyFlags = -1L;
   public final CircleImageView userImage;
   private final RelativeLayout rootLayout;
   private final View.OnClickListener rootClickListener;
   public final TextView content;
   public final TextView commentName;
   public final TextView timeAgo;
   public final View topLine;

   static {
      sViewsWithIds.put(com.hw.cbread.R.id.vw_topline, 3);
      sViewsWithIds.put(com.hw.cbread.R.id.iv_userimage, 4);
      sViewsWithIds.put(com.hw.cbread.R.id.tv_commentname, 5);
   }

   public BookCommentDetailItemBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
      this.userImage = (CircleImageView)bindings[4];
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.content = (TextView)bindings[1];
      this.content.setTag(null);
      this.commentName = (TextView)bindings[5];
      // commentName is mapped by id, not by tag, so its tag is left as is and no binding writes to
      // it.
      this.timeAgo = (TextView)bindings[2];
      this.timeAgo.setTag(null);
      this.topLine = (View)bindings[3];
      this.setRootTag(root);
      // Source id 1; it is created before invalidateAll so the first rebind can attach it to the
      // root.
      this.rootClickListener = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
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
      // Id 21 takes the reply and id 27 the activity; both casts throw ClassCastException on a
      // wrong type.
      switch(variableId) {
      case 21:
         this.setCommentInfo((BookCommentReply)variable);
         break;
      case 27:
         this.setActivity((BookCommentDetailActivity)variable);
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   public void setActivity(BookCommentDetailActivity event) {
      this.activity = event;
      synchronized(this) {
         // Bit 1 is outside masks 4 and 6, so swapping the activity triggers a rebind that changes
         // no view. The click reads the new value directly.
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(27);
      super.requestRebind();
   }

   public void setCommentInfo(BookCommentReply commentinfo) {
      this.commentInfo = commentinfo;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(21);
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
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String commentinfoTime_ago = null;
      BookCommentDetailActivity activity = this.activity;
      BookCommentReply commentInfo = this.commentInfo;
      String commentinfoContent = null;
      // Mask 6 fires for a new reply (bit 2) or a full refresh (bit 4). For example, flags 3 after
      // setting both variables give 3 & 6 = 2, so only the texts refresh and the listener is not
      // reattached.
      if((dirtyFlags & 6L) != 0L && commentInfo != null) {
         commentinfoTime_ago = commentInfo.getTime_ago();
         commentinfoContent = commentInfo.getContent();
      }

      if((dirtyFlags & 4L) != 0L) {
         this.rootLayout.setOnClickListener(this.rootClickListener);
      }

      if((dirtyFlags & 6L) != 0L) {
         TextViewBindingAdapter.setText(this.content, commentinfoContent);
         TextViewBindingAdapter.setText(this.timeAgo, commentinfoTime_ago);
      }

   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      BookCommentDetailActivity activity = this.activity;
      // Read at click time, so a reply set after the last rebind is still the one reported.
      // Nothing happens while activity is null.
      BookCommentReply commentInfo = this.commentInfo;
      boolean eventObjectnull = false;
      if(activity != null) {
         eventObjectnull = true;
      }

      if(eventObjectnull) {
         activity.onReplySelected(callbackArg_0, commentInfo);
      }

   }

   public static BookCommentDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
      // Rejects a root whose tag is not this layout's, throwing rather than binding the wrong
      // views.
      if(!"layout/item_bookcommentdetail_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new BookCommentDetailItemBinding(bindingComponent, view);
      }
   }
}
