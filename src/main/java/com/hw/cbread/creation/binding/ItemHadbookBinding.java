/*
 * Holds typed references to the views of a book row layout (name, management and preview text,
 * gallery, new-chapter area and toolbar background) but binds no data. It accepts no variables,
 * and executeBindings only clears its dirty bit. Any content on these views must be set through
 * the public fields.
 */
package com.hw.cbread.creation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.creation.R;
import com.hw.cbread.lib.ui.GalleryRecylerView;

public class ItemHadbookBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * All seven non-root views are found by id and fill slots 1 to 7. Slot 0 is the root, so the
     * array has 8 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.cration_content, 1);
        sViewsWithIds.put(com.hw.cbread.R.id.toolbar_bg, 2);
        sViewsWithIds.put(com.hw.cbread.R.id.ly_gallery, 3);
        sViewsWithIds.put(com.hw.cbread.R.id.bookname, 4);
        sViewsWithIds.put(com.hw.cbread.R.id.megementbook, 5);
        sViewsWithIds.put(com.hw.cbread.R.id.preview, 6);
        sViewsWithIds.put(com.hw.cbread.R.id.new_chapter, 7);
    }
    
    public final TextView bookName;
    
    public final RelativeLayout creationContent;
    
    public final GalleryRecylerView galleryView;
    
    private final RelativeLayout rootLayout;
    
    public final TextView manageBook;
    
    public final RelativeLayout newChapterLayout;
    
    public final TextView previewText;
    
    public final ImageView toolbarBg;
    private long mDirtyFlags = -1L;
    
    public ItemHadbookBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bookName = (TextView) bindings[4];
        this.creationContent = (RelativeLayout) bindings[1];
        this.galleryView = (GalleryRecylerView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root was located through its layout tag, so the tag is cleared. The id-mapped views
        // keep theirs.
        this.rootLayout.setTag(null);
        this.manageBook = (TextView) bindings[5];
        this.newChapterLayout = (RelativeLayout) bindings[7];
        this.previewText = (TextView) bindings[6];
        this.toolbarBg = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses, and it means full refresh.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // With no cases, every variable id returns false.
        switch (variableId) {
            default :
                variableSet = false;
                break;
        }
        return variableSet;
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
            // Clearing the flag is the whole pass. It turns hasPendingBindings false without
            // touching any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    /**
     * Only a view tagged with this layout's marker string is accepted. Anything else throws a
     * RuntimeException.
     */
    public static ItemHadbookBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_hadbook_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHadbookBinding(bindingComponent, view);
    }
}
