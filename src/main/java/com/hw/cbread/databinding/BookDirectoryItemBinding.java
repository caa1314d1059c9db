/*
 * Binds one row of a book's chapter directory. It puts a ChapterInfo's chapter name into a text
 * view and forwards clicks on the row's root layout to the fragment's onChapterClick. Setting the
 * fragment or the chapter stores it, sets a dirty bit and requests a rebind. executeBindings takes
 * and clears the bits under the object's lock, attaches the listener on a full refresh, and
 * rewrites the name on a chapter change or a full refresh. The chapter type view and the top line
 * are only mapped and exposed.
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

import com.hw.cbread.R;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.fragment.BookDirectoryFragment;

public class BookDirectoryItemBinding extends ViewDataBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Two id-mapped views take slots 2–3; slots 0–1 are the root and the name view found by tag.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final TextView chapterType;
   /**
    * Bits: 1 for the handler, 2 for the chapter, 4 for a full refresh.
    */
   private long dirtyFlags = -1L;
   private BookDirectoryFragment handler;
   private ChapterInfo chapterInfo;
   private final View.OnClickListener rootClickListener;
   public final RelativeLayout rootLayout;
   public final TextView chapterName;
   public final View topLine;

   static {
      sViewsWithIds.put(R.id.vw_topline, 2);
      sViewsWithIds.put(R.id.tv_chaptertype, 3);
   }

   public BookDirectoryItemBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.chapterName = (TextView)bindings[1];
      this.chapterName.setTag(null);
      this.chapterType = (TextView)bindings[3];
      this.topLine = (View)bindings[2];
      this.setRootTag(root);
      // Source id 1, the only click source in this row. It is assigned before invalidateAll so the
      // first rebind can attach it.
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
      // Id 15 takes the chapter and id 27 the fragment; other ids return false.
      switch(variableId) {
      case 15:
         this.setChapterInfo((ChapterInfo)variable);
         break;
      case 27:
         this.setHandler((BookDirectoryFragment)variable);
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   public void setHandler(BookDirectoryFragment event) {
      this.handler = event;
      synchronized(this) {
         // Bit 1 misses both masks 4 and 6, so the rebind it requests updates no view. The new
         // fragment is read on the next click.
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(27);
      super.requestRebind();
   }

   public void setChapterInfo(ChapterInfo chapterinfo) {
      this.chapterInfo = chapterinfo;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(15);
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

      BookDirectoryFragment handler = this.handler;
      ChapterInfo chapterInfo = this.chapterInfo;
      String chapterinfoChapter_name = null;
      // Example: flags are 4 after construction, and 4 & 6 = 4, so with no chapter set the name is
      // written as null and the listener is attached in the same pass.
      if((dirtyFlags & 6L) != 0L && chapterInfo != null) {
         chapterinfoChapter_name = chapterInfo.getChapter_name();
      }

      if((dirtyFlags & 4L) != 0L) {
         this.rootLayout.setOnClickListener(this.rootClickListener);
      }

      if((dirtyFlags & 6L) != 0L) {
         TextViewBindingAdapter.setText(this.chapterName, chapterinfoChapter_name);
      }

   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // Both fields are read at click time. The chapter passed may be null, and with no handler
      // the click is ignored.
      ChapterInfo chapterInfo = this.chapterInfo;
      BookDirectoryFragment handler = this.handler;
      boolean eventObjectnull = false;
      if(handler != null) {
         eventObjectnull = true;
      }

      if(eventObjectnull) {
         handler.onChapterClick(callbackArg_0, chapterInfo);
      }

   }

   public static BookDirectoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
      // Throws for a root view not tagged for this layout instead of mapping the wrong hierarchy.
      if(!"layout/item_bookdirectory_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new BookDirectoryItemBinding(bindingComponent, view);
      }
   }
}
