/*
 * Binds the album comic screen's layout to typed view fields. bind() checks the root view's layout
 * tag. The constructor then has the base class walk the view tree into a 16-slot array, using the
 * static id-to-slot table, and casts each slot into a field. The layout declares no variables, so
 * setVariable accepts nothing and executeBindings only clears the dirty flag that invalidateAll
 * sets. Callers use the public view fields directly once the binding exists.
 */
package com.hw.cbread.category.binding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.category.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityAlbumComicBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and places only the tagged root
     * and the views whose ids appear in sViewsWithIds.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final TextView comicAnchor;
    public final TextView comicGrade;
    public final ImageView comicImage;
    public final TextView comicPlay;
    public final TextView comicTitle;
    public final TextView comicType;
    public final HeadBar headBar;
    private final RelativeLayout comicRoot;
    private final AppBarLayout appBar;
    public final TextView presentText;
    public final TextView rbAddComment;
    public final RelativeLayout rbRead;
    public final LinearLayout starBar;
    public final TabLayout tabLayout;
    public final ViewPager tabViewPager;
    public final Toolbar toolbar;
    /**
     * Starts with every bit set, so the binding counts as pending from creation; the constructor's
     * invalidateAll then narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1;

    public ActivityAlbumComicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 16 must exceed the highest slot in sViewsWithIds, which is 15. Each cast
        // below throws ClassCastException if the layout changes that view's type, e.g. comic_grade
        // at slot 8 must stay a TextView.
        final  Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.comicAnchor = (TextView) bindings[4];
        this.comicGrade = (TextView) bindings[8];
        this.comicImage = (ImageView) bindings[2];
        this.comicPlay = (TextView) bindings[5];
        this.comicTitle = (TextView) bindings[3];
        this.comicType = (TextView) bindings[6];
        this.headBar = (HeadBar) bindings[10];
        this.comicRoot = (RelativeLayout) bindings[0];
        // Slot 0 is the layout root. Its marker tag is cleared here because setRootTag below
        // records this binding on the view.
        this.comicRoot.setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.presentText = (TextView) bindings[13];
        this.rbAddComment = (TextView) bindings[15];
        this.rbRead = (RelativeLayout) bindings[14];
        this.starBar = (LinearLayout) bindings[7];
        this.tabLayout = (TabLayout) bindings[11];
        this.tabViewPager = (ViewPager) bindings[12];
        this.toolbar = (Toolbar) bindings[9];
        setRootTag(root);
        
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock so this method and executeBindings cannot
        // lose each other's update across threads.
        synchronized(this) {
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
        // This layout declares no variables, so every variableId is refused with false.
        boolean variableSet = false;
        return variableSet;
    }
    
    

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step makes hasPendingBindings return
            // false until the next invalidateAll. No view is written here because there is nothing
            // to bind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    // maps view ids to their slots in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comic_image, 2);
        sViewsWithIds.put(R.id.comic_title, 3);
        sViewsWithIds.put(R.id.comic_anchor, 4);
        sViewsWithIds.put(R.id.comic_play, 5);
        sViewsWithIds.put(R.id.comic_type, 6);
        // Unqualified R is the category module's R, from the import. The starbar, headbar and
        // rb_read ids come from com.hw.cbread's R instead, so each id must exist in the table it
        // is read from.
        sViewsWithIds.put(com.hw.cbread.R.id.starbar, 7);
        sViewsWithIds.put(R.id.comic_grade, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(com.hw.cbread.R.id.headbar, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.tab_vp, 12);
        sViewsWithIds.put(R.id.present, 13);
        sViewsWithIds.put(com.hw.cbread.R.id.rb_read, 14);
        sViewsWithIds.put(R.id.rb_addcomment, 15);
    }

    public static ActivityAlbumComicBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The string literal is the receiver of equals, so a view with a null tag also fails the
        // check, and the message then shows "null".
        if (!"layout/activity_albumcomic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlbumComicBinding(bindingComponent, view);
    }
    
    
}
