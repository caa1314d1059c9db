/*
 * Binds one book row on the film list screen: a CommonBookInfo fills the author, title and
 * description, and a tap on the row calls the FilmMoreAcitivty with that book. setVariable routes
 * id 27 to setActivity and id 22 to setBookInfo. Each setter marks a dirty bit and requests a
 * rebind, and executeBindings reads and clears the bits to decide which views to write. The click
 * callback created in the constructor looks up the activity and book at tap time, so it always
 * uses the latest values whether or not a rebind has run.
 */
package com.hw.cbread.category.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.category.R;
import com.hw.cbread.category.activity.FilmMoreAcitivty;
import com.hw.cbread.lib.entity.CommonBookInfo;

public class ItemFilmMoreBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final ImageView firstBookCover;
    public final LinearLayout descriptionLayout;
    private final RelativeLayout rootLayout;
    public final TextView authorName;
    public final TextView description;
    public final TextView bookName;
    public final TextView firstBookSign;
    public final View topLine;
    private final android.view.View.OnClickListener clickCallback;
    private CommonBookInfo bookInfo;
    private FilmMoreAcitivty activity;
    /**
     * Bit 1 is the activity, bit 2 bookInfo and bit 4 a full rebind; the -1 start value is
     * replaced by 4 as soon as the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-only views go into slots 4 to 7; slots 0 to 3 hold the root and the three bound
        // TextViews, eight in all.
        sViewsWithIds.put(R.id.vw_topline, 4);
        sViewsWithIds.put(R.id.iv_firstbookcover, 5);
        sViewsWithIds.put(R.id.tv_firstbooksign, 6);
        sViewsWithIds.put(R.id.ly_bookdescription, 7);
    }

    public ItemFilmMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.firstBookCover = (ImageView) bindings[5];
        this.descriptionLayout = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Bound views have their tag cleared after lookup; the id-only views are left untouched.
        this.rootLayout.setTag(null);
        this.authorName = (TextView)bindings[3];
        this.authorName.setTag(null);
        this.description = (TextView)bindings[2];
        this.description.setTag(null);
        this.bookName = (TextView)bindings[1];
        this.bookName.setTag(null);
        this.firstBookSign = (TextView)bindings[6];
        this.topLine = (View)bindings[4];
        setRootTag(root);
        // The single callback carries source id 1, which _internalCallbackOnClick does not
        // inspect.
        this.clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Flags become exactly 4, so the first executeBindings attaches the listener and writes
        // every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting rather than ORing is harmless here: 4 passes both the 4 and 6 masks, so
            // every view is still covered.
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
        // Ids match those passed to notifyPropertyChanged below; a value of the wrong class fails
        // with ClassCastException, and other ids return false.
        switch(variableId) {
            case 27:
                this.setActivity((FilmMoreAcitivty)variable);
                break;
            case 22:
                this.setBookInfo((CommonBookInfo)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(FilmMoreAcitivty FilmMoreAcitivty) {
        this.activity = FilmMoreAcitivty;
        synchronized(this) {
            // Bit 1 alone passes neither mask in executeBindings (1 & 6 = 0, 1 & 4 = 0), so
            // setting the activity updates no view.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setBookInfo(CommonBookInfo CommonBookInfo) {
        this.bookInfo = CommonBookInfo;
        synchronized(this) {
            // Flags 2 give 2 & 6 = 2, which rewrites the texts, and 2 & 4 = 0, which leaves the
            // listener alone.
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
            // The flags are snapshotted and zeroed together under the lock, so a setter running
            // mid-pass leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String bookInfoAuthor_name = null;
        FilmMoreAcitivty activity = this.activity;
        String bookInfoBook_name = null;
        CommonBookInfo bookInfo = this.bookInfo;
        String bookInfoDescription = null;
        if((dirtyFlags & 6L) != 0L) {
            // A null bookInfo leaves the three strings null, and they are written to the TextViews
            // anyway.
            if(bookInfo != null) {
                bookInfoAuthor_name = bookInfo.getAuthor_name();
                bookInfoBook_name = bookInfo.getBook_name();
                bookInfoDescription = bookInfo.getDescription();
            }
        }

        if((dirtyFlags & 4L) != 0L) {
            // The listener is set only on a full rebind; bit 2 on its own never reaches here.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }

        if((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.authorName, bookInfoAuthor_name);
            TextViewBindingAdapter.setText(this.description, bookInfoDescription);
            TextViewBindingAdapter.setText(this.bookName, bookInfoBook_name);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        FilmMoreAcitivty activity = this.activity;
        CommonBookInfo bookInfo = this.bookInfo;
        boolean activityJavaLangObjectNull = false;
        activityJavaLangObjectNull = activity != null;
        // With no activity set, the tap does nothing; a null bookInfo is still passed through.
        if(activityJavaLangObjectNull) {
            activity.onBookClicked(callbackArg_0, bookInfo);
        }

    }

    public static ItemFilmMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root not tagged with this layout's marker and reports the tag it found.
        if(!"layout/item_filmmore_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemFilmMoreBinding(bindingComponent, view);
        }
    }
}
