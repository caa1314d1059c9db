/*
 * Binds the header of a book comment detail screen. It fills the nickname, content and time-ago
 * text views from a BookCommentInfo. The remaining views (user image, VIP and author labels, the
 * no-comment layout) are exposed as public fields but never written here beyond mapping them. With
 * one variable, setCommentInfo sets bit 1 of dirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the object's lock before pushing the three strings. No
 * click listeners are installed.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.entity.BookCommentInfo;
import com.hw.cbread.lib.ui.CircleImageView;

public class BookCommentDetailHeadBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Ten views found by id fill slots 4–13; slots 0–3 are the root and the three text views
    * located by binding tags.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final TextView author;
   /**
    * Bit 1 means commentInfo changed and bit 2 means a full refresh; mask 3 in executeBindings
    * covers both.
    */
   private long dirtyFlags = -1L;
   public final TextView monthVip;
   public final ImageView noCommentImage;
   public final CircleImageView userImage;
   private BookCommentInfo commentInfo;
   public final TextView yearVip;
   public final RelativeLayout commentLayout;
   public final RelativeLayout noCommentLayout;
   private final LinearLayout rootLayout;
   public final TextView comment;
   public final TextView content;
   public final TextView nickName;
   public final TextView timeAgo;
   public final TextView support;
   public final View topLine;

   static {
      sViewsWithIds.put(com.hw.cbread.R.id.ly_firstcomment, 4);
      sViewsWithIds.put(com.hw.cbread.R.id.vw_topline, 5);
      sViewsWithIds.put(com.hw.cbread.R.id.iv_userimage, 6);
      sViewsWithIds.put(com.hw.cbread.R.id.tv_comment, 7);
      sViewsWithIds.put(com.hw.cbread.R.id.tv_support, 8);
      sViewsWithIds.put(com.hw.cbread.R.id.iv_yearvip, 9);
      sViewsWithIds.put(com.hw.cbread.R.id.iv_monthvip, 10);
      sViewsWithIds.put(com.hw.cbread.R.id.iv_author, 11);
      sViewsWithIds.put(com.hw.cbread.R.id.ly_nocomment, 12);
      sViewsWithIds.put(com.hw.cbread.R.id.iv_nocomment, 13);
   }

   public BookCommentDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // Fourteen slots in all; only the tagged views in slots 0–3 get their tags cleared
      // afterwards.
      Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
      this.author = (TextView)bindings[11];
      this.monthVip = (TextView)bindings[10];
      this.noCommentImage = (ImageView)bindings[13];
      this.userImage = (CircleImageView)bindings[6];
      this.yearVip = (TextView)bindings[9];
      this.commentLayout = (RelativeLayout)bindings[4];
      this.noCommentLayout = (RelativeLayout)bindings[12];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.comment = (TextView)bindings[7];
      this.content = (TextView)bindings[2];
      this.content.setTag(null);
      this.nickName = (TextView)bindings[1];
      this.nickName.setTag(null);
      this.timeAgo = (TextView)bindings[3];
      this.timeAgo.setTag(null);
      this.support = (TextView)bindings[8];
      this.topLine = (View)bindings[5];
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigned, not ORed, so only bit 2 is pending afterwards. It still satisfies mask 3, so
         // the texts are rewritten.
         this.dirtyFlags = 2L;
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
      // Id 6 is the only variable this layout accepts; any other id returns false and leaves state
      // untouched.
      switch(variableId) {
      case 6:
         this.setCommentInfo((BookCommentInfo)variable);
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   public void setCommentInfo(BookCommentInfo bookcommentinfo) {
      this.commentInfo = bookcommentinfo;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so this always returns false and a field change never
      // forces a rebind.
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

      BookCommentInfo commentInfo = this.commentInfo;
      String bookcommentinfoTime_ago = null;
      String bookcommentinfoContent = null;
      String bookcommentinfoNick_name = null;
      // Example: the flags are 1 after setCommentInfo, and 1 & 3 = 1, so the getters run. If
      // commentInfo is null, the getters are skipped and all three views receive null.
      if((dirtyFlags & 3L) != 0L && commentInfo != null) {
         bookcommentinfoTime_ago = commentInfo.getTime_ago();
         bookcommentinfoContent = commentInfo.getContent();
         bookcommentinfoNick_name = commentInfo.getNick_name();
      }

      if((dirtyFlags & 3L) != 0L) {
         TextViewBindingAdapter.setText(this.content, bookcommentinfoContent);
         TextViewBindingAdapter.setText(this.nickName, bookcommentinfoNick_name);
         TextViewBindingAdapter.setText(this.timeAgo, bookcommentinfoTime_ago);
      }

   }

   public static BookCommentDetailHeadBinding bind(View view, DataBindingComponent bindingComponent) {
      // The tag check rejects views inflated from another layout with a RuntimeException naming
      // the tag it found.
      if(!"layout/item_bookcommentdetail_head_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new BookCommentDetailHeadBinding(bindingComponent, view);
      }
   }
}
