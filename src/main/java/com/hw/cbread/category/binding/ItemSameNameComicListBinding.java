/*
 * Binds a row showing a same-name comic's title and latest chapter, with the root forwarding taps
 * to a ViewEventListener. Only the comic goes through the dirty-flag path: setComic marks a bit
 * and requests a rebind, and executeBindings writes the two texts. The listener is stored directly
 * by setVariable and is read by the constructor's click lambda at tap time, so it takes effect
 * without any rebind.
 */
package com.hw.cbread.category.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.category.R;
import com.hw.cbread.category.comic.entity.SameNameComic;
import com.hw.cbread.comment.listener.ViewEventListener;

/**
 * Same-name comic row; a tap hands the row's comic to the listener (variable 27). Bit 2 is comic
 * and bit 4 a full rebind; bit 1 is never set.
 */
public class ItemSameNameComicListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by id; slots 0 to 2 are the root and the two bound TextViews, six in
     * all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView lastUpdateChapter;
    public final ImageView comicImage;
    public final TextView comicPlay;
    public final TextView bookName;
    private final RelativeLayout rootLayout;
    private SameNameComic comic;
    private ViewEventListener listener;
    public final View splitLine;
    /**
     * The initial -1 is replaced by 4 through the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.comic_image, 3);
        sViewsWithIds.put(R.id.comic_play, 4);
        sViewsWithIds.put(R.id.split_line, 5);
    }

    public ItemSameNameComicListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.lastUpdateChapter = (TextView)bindings[2];
        this.lastUpdateChapter.setTag(null);
        this.comicImage = (ImageView) bindings[3];
        this.comicPlay = (TextView) bindings[4];
        this.bookName = (TextView)bindings[1];
        this.bookName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The lambda reads the listener and comic fields when tapped, so values set later are
        // used; with no listener the tap does nothing, and a null comic is still passed on.
        this.rootLayout.setOnClickListener(view -> { if (listener != null) listener.onViewEvent(view, comic); });
        this.splitLine = (View)bindings[5];
        setRootTag(root);
        // Only bit 4 remains set, so the first pass writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting pending bits with 4 still refreshes every bound view, since 4 passes the
            // 6 mask.
            this.dirtyFlags = 4L;
        }

        requestRebind();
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
        switch(variableId) {
            // A wrongly typed value throws ClassCastException at the cast; any other id returns
            // false without changing state.
            case 18:
                this.setComic((SameNameComic)variable);
                return variableSet;
            case 27:
                // Stored with no dirty bit, notification or rebind, because no view depends on it.
                this.listener = (ViewEventListener) variable;
                return variableSet;
            default:
                return false;
        }
    }

    public void setComic(SameNameComic SameNameComic) {
        this.comic = SameNameComic;
        synchronized(this) {
            // Flags 2 give 2 & 6 = 2, so both texts are rewritten on the next pass.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(18);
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
            // The flags are taken and cleared together under the lock, so a setComic racing with
            // this pass keeps its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SameNameComic comic = this.comic;
        String comicBook_name = null;
        String comicLast_update_chapter_name = null;
        if((dirtyFlags & 6L) != 0L) {
            // With a null comic both strings stay null and are still written to the TextViews.
            if(comic != null) {
                comicBook_name = comic.getBook_name();
                comicLast_update_chapter_name = comic.getLast_update_chapter_name();
            }
        }

        // Bit 4 passes this mask as well, so a full rebind also rewrites the texts; there is no
        // separate step for it here.
        if((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.lastUpdateChapter, comicLast_update_chapter_name);
            TextViewBindingAdapter.setText(this.bookName, comicBook_name);
        }

    }

    public static ItemSameNameComicListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root whose tag is not this layout's marker, reporting the tag found.
        if(!"layout/item_samename_comic_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemSameNameComicListBinding(bindingComponent, view);
        }
    }
}
