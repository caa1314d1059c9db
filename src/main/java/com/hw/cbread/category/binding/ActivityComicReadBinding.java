/*
 * Binds the comic reading screen's layout to typed view fields. bind() checks the root's layout
 * tag, the constructor fills a 13-slot array from the static id table and casts each slot into a
 * field, and the binding holds no variables. Its only state is the dirty flag, which invalidateAll
 * sets and executeBindings clears.
 */
package com.hw.cbread.category.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hw.cbread.category.R;

public class ActivityComicReadBinding extends android.databinding.ViewDataBinding {

    public final TextView chapterName;
    public final LinearLayout comicMenu;
    public final RelativeLayout comicShare;
    public final TextView edtComment;
    public final ImageView titleBackIcon;
    public final RelativeLayout comicCommentLayout;
    private final RelativeLayout rootLayout;
    public final TextView nextButton;
    public final TextView previousButton;
    public final LinearLayout titleLayout;
    public final TextView titleCatalogText;
    public final TextView titleText;
    public final ViewFlipper viewFlipper;

    // dirty flag
    private  long dirtyFlags = -1;

    public ActivityComicReadBinding(
            android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // sIncludes and sViewsWithIds are declared further down, but as statics they are set
        // before any instance is built. The slots run from 0 to 12, hence the count of 13.
        final  Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.chapterName = (TextView) bindings[8];
        this.comicMenu = (LinearLayout) bindings[6];
        this.comicShare = (RelativeLayout) bindings[12];
        this.edtComment = (TextView) bindings[11];
        this.titleBackIcon = (ImageView) bindings[3];
        this.comicCommentLayout = (RelativeLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is the layout root. Its marker tag is cleared because setRootTag below records
        // this binding on the view.
        this.rootLayout.setTag(null);
        this.nextButton = (TextView) bindings[9];
        this.previousButton = (TextView) bindings[7];
        this.titleLayout = (LinearLayout) bindings[2];
        this.titleCatalogText = (TextView) bindings[5];
        this.titleText = (TextView) bindings[4];
        this.viewFlipper = (ViewFlipper) bindings[1];
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true; requestRebind then asks
                // the base class to schedule executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }
    
    

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this returns false for any field.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped under the lock so that an invalidateAll racing with this pass
            // is not lost. With no variables, nothing else needs updating.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // maps view ids to their slots in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Every id here comes from the category module's R imported above. Each slot number must
        // match the index the constructor reads, e.g. view_fliper at slot 1 becomes viewFlipper.
        sViewsWithIds.put(R.id.view_fliper, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.iv_title_back, 3);
        sViewsWithIds.put(R.id.tv_title_text, 4);
        sViewsWithIds.put(R.id.tv_title_catalog, 5);
        sViewsWithIds.put(R.id.comic_menu, 6);
        sViewsWithIds.put(R.id.previous, 7);
        sViewsWithIds.put(R.id.chapter_name, 8);
        sViewsWithIds.put(R.id.next, 9);
        sViewsWithIds.put(R.id.ly_comic_comment, 10);
        sViewsWithIds.put(R.id.edt_comment, 11);
        sViewsWithIds.put(R.id.comic_share, 12);
    }

    public static ActivityComicReadBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout before any cast in the constructor can fail.
        if (!"layout/activity_comicread_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityComicReadBinding(bindingComponent, view);
    }
    
}
