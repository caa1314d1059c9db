/*
 * Binds one comment row in a book's comment list. It writes the nickname, content, time-ago, reply
 * count and support count from a BookCommentInfo into text views. Clicks on both the whole row and
 * the support view go to the same handler method, onViewEvent. The handler and comment setters
 * each set a dirty bit and request a rebind. executeBindings takes and clears the bits under the
 * object's lock, attaches both listeners only on a full refresh, and rewrites the texts on a
 * comment change or a full refresh. Both click paths pass the clicked view, which is the only
 * thing that tells them apart.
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

import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.entity.BookCommentInfo;
import com.hw.cbread.lib.ui.CircleImageView;

public class BookCommentItemBinding extends ViewDataBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final TextView author;
   private long dirtyFlags = -1L;
   public final TextView monthVip;
   /**
    * Receives every click from this row; while it is null, clicks are ignored.
    */
   private Instances handler;
   public final CircleImageView userImage;
   private BookCommentInfo commentInfo;
   public final TextView yearVip;
   /**
    * Listener with source id 2, attached to the support view.
    */
   private final View.OnClickListener supportClickListener;
   public final RelativeLayout rootLayout;
   public final TextView replys;
   public final TextView content;
   /**
    * Listener with source id 1, attached to the root layout.
    */
   private final View.OnClickListener rootClickListener;
   public final TextView nickName;
   public final TextView timeAgo;
   public final TextView support;
   public final View topLine;

   static {
      // Five views found by id fill slots 6–10; slots 0–5 are the root and the five text views
      // located by binding tags.
      sViewsWithIds.put(com.hw.cbread.R.id.vw_topline, 6);
      sViewsWithIds.put(com.hw.cbread.R.id.iv_userimage, 7);
      sViewsWithIds.put(com.hw.cbread.R.id.iv_yearvip, 8);
      sViewsWithIds.put(com.hw.cbread.R.id.iv_monthvip, 9);
      sViewsWithIds.put(com.hw.cbread.R.id.iv_author, 10);
   }

   public BookCommentItemBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // Eleven slots; the six tagged views have their tags cleared below, and the id-mapped ones
      // do not.
      Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
      this.author = (TextView)bindings[10];
      this.monthVip = (TextView)bindings[9];
      this.userImage = (CircleImageView)bindings[7];
      this.yearVip = (TextView)bindings[8];
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.replys = (TextView)bindings[4];
      this.replys.setTag(null);
      this.content = (TextView)bindings[2];
      this.content.setTag(null);
      this.nickName = (TextView)bindings[1];
      this.nickName.setTag(null);
      this.timeAgo = (TextView)bindings[3];
      this.timeAgo.setTag(null);
      // support both shows the support count and takes its own click listener, so it is written by
      // the bindings and is also clickable.
      this.support = (TextView)bindings[5];
      this.support.setTag(null);
      this.topLine = (View)bindings[6];
      this.setRootTag(root);
      // Ids 2 and 1 are what _internalCallbackOnClick switches on. Both listeners must exist
      // before invalidateAll's rebind attaches them.
      this.supportClickListener = new OnClickListener(this, 2);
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
      // Id 6 sets the comment and id 27 the handler; other ids return false.
      switch(variableId) {
      case 6:
         this.setCommentInfo((BookCommentInfo)variable);
         break;
      case 27:
         this.setHandler((Instances)variable);
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   public void setHandler(Instances event) {
      this.handler = event;
      synchronized(this) {
         // Bit 1 alone matches neither mask, so a new handler changes no view and is picked up at
         // click time.
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(27);
      super.requestRebind();
   }

   public void setCommentInfo(BookCommentInfo bookcommentinfo) {
      this.commentInfo = bookcommentinfo;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(6);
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

      Instances handler = this.handler;
      String bookcommentinfoReplys = null;
      String bookcommentinfoTime_ago = null;
      BookCommentInfo commentInfo = this.commentInfo;
      String bookcommentinfoContent = null;
      String bookcommentinfoNick_name = null;
      String bookcommentinfoSupport = null;
      // Example: flags are 2 from setCommentInfo, and 2 & 6 = 2, so all five getters run. Their
      // strings, which stay null for a null comment, go to the views.
      if((dirtyFlags & 6L) != 0L && commentInfo != null) {
         bookcommentinfoReplys = commentInfo.getReplys();
         bookcommentinfoTime_ago = commentInfo.getTime_ago();
         bookcommentinfoContent = commentInfo.getContent();
         bookcommentinfoNick_name = commentInfo.getNick_name();
         bookcommentinfoSupport = commentInfo.getSupport();
      }

      // Only a full refresh (bit 4) sets the listeners, because the listener objects are final and
      // never change.
      if((dirtyFlags & 4L) != 0L) {
         this.rootLayout.setOnClickListener(this.rootClickListener);
         this.support.setOnClickListener(this.supportClickListener);
      }

      if((dirtyFlags & 6L) != 0L) {
         TextViewBindingAdapter.setText(this.replys, bookcommentinfoReplys);
         TextViewBindingAdapter.setText(this.content, bookcommentinfoContent);
         TextViewBindingAdapter.setText(this.nickName, bookcommentinfoNick_name);
         TextViewBindingAdapter.setText(this.timeAgo, bookcommentinfoTime_ago);
         TextViewBindingAdapter.setText(this.support, bookcommentinfoSupport);
      }

   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      Instances handler;
      BookCommentInfo commentInfo;
      boolean eventObjectnull;
      // Case 2 is the support view and case 1 the row. Both call onViewEvent with the clicked view
      // and the comment current at click time; other source ids do nothing.
      switch(sourceId) {
      case 2:
         handler = this.handler;
         commentInfo = this.commentInfo;
         eventObjectnull = false;
         if(handler != null) {
            eventObjectnull = true;
         }

         if(eventObjectnull) {
            handler.onViewEvent(callbackArg_0, commentInfo);
         }
         break;
      case 1:
         handler = this.handler;
         commentInfo = this.commentInfo;
         eventObjectnull = false;
         if(handler != null) {
            eventObjectnull = true;
         }

         if(eventObjectnull) {
            handler.onViewEvent(callbackArg_0, commentInfo);
         }
      }

   }

   public static BookCommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
      if(!"layout/item_bookcomment_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new BookCommentItemBinding(bindingComponent, view);
      }
   }
}
