/*
 * Binds one row of a book category list: a CommonBookInfo fills the author, title, description and
 * category name, and a tap on the row is forwarded with that book to the Instances object. Values
 * arrive through setVariable or the typed setters. Each setter ORs a bit into dirtyFlags and
 * requests a rebind, and executeBindings consumes those bits to decide which views to refresh. The
 * click callback is built once in the constructor and reads the current fields at tap time, so
 * replacing Instances takes effect without any view update.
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
import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.lib.entity.CommonBookInfo;

/**
 * 书籍分类 Item
 */
public class ItemBookTypeDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final ImageView bookMonthSign;
    public final ImageView firstBookCover;
    public final LinearLayout descriptionLayout;
    private final RelativeLayout rootLayout;
    public final TextView authorName;
    public final TextView description;
    public final TextView bookName;
    public final TextView firstBookSign;
    public final TextView categoryName;
    public final View topLine;
    private final View.OnClickListener clickCallback;
    private CommonBookInfo bookInfo;
    private Instances instances;
    /**
     * Bit 1 is instances, bit 2 bookInfo and bit 4 a full rebind; the initial -1 is overwritten
     * with 4 by the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1L;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that carry no binding expression are looked up by id into slots 5 to 9; slots 0 to
        // 4 are the root and the four bound TextViews, ten slots in all.
        sViewsWithIds.put(R.id.vw_topline, 5);
        sViewsWithIds.put(R.id.iv_firstbookcover, 6);
        sViewsWithIds.put(R.id.iv_bookmonthsign, 7);
        sViewsWithIds.put(R.id.tv_firstbooksign, 8);
        sViewsWithIds.put(R.id.ly_bookdescription, 9);
    }

    public ItemBookTypeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bookMonthSign = (ImageView) bindings[7];
        this.firstBookCover = (ImageView) bindings[6];
        this.descriptionLayout = (LinearLayout) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The views the bindings write to have their tag set to null after lookup; the id-only
        // views keep their tags.
        this.rootLayout.setTag(null);
        this.authorName = (TextView)bindings[3];
        this.authorName.setTag(null);
        this.description = (TextView)bindings[2];
        this.description.setTag(null);
        this.bookName = (TextView)bindings[1];
        this.bookName.setTag(null);
        this.firstBookSign = (TextView)bindings[8];
        this.categoryName = (TextView)bindings[4];
        this.categoryName.setTag(null);
        this.topLine = (View)bindings[5];
        setRootTag(root);
        // The source id 1 is not checked on click, so the row has one callback.
        this.clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets flags to exactly 4, so the first pass attaches the listener and writes all four
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of ORing drops other pending bits safely, since 4 passes both
            // masks used in executeBindings.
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
        // Ids 27 and 22 match those given to notifyPropertyChanged by the setters; a wrongly typed
        // value throws ClassCastException at the cast, and an unknown id returns false.
        switch(variableId) {
            case 27:
                this.setInstances((Instances)variable);
                break;
            case 22:
                this.setBookInfo((CommonBookInfo)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setInstances(Instances Instances) {
        this.instances = Instances;
        synchronized(this) {
            // Bit 1 by itself is masked out by both 6 and 4 (1 & 6 = 0), so a new Instances
            // redraws nothing and is picked up only on the next tap.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setBookInfo(CommonBookInfo CommonBookInfo) {
        this.bookInfo = CommonBookInfo;
        synchronized(this) {
            // With flags 2, 2 & 6 = 2 refreshes the four texts, and 2 & 4 = 0 skips reattaching
            // the click listener.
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
            // Taking and zeroing the flags under the lock keeps a concurrent setter's bit for the
            // following pass instead of erasing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String bookInfoAuthor_name = null;
        Instances instances = this.instances;
        String bookInfoBook_name = null;
        String bookInfoCategory_name = null;
        CommonBookInfo bookInfo = this.bookInfo;
        String bookInfoDescription = null;
        if((dirtyFlags & 6L) != 0L) {
            // When bookInfo is null all four strings remain null and are still written to their
            // TextViews.
            if(bookInfo != null) {
                bookInfoAuthor_name = bookInfo.getAuthor_name();
                bookInfoBook_name = bookInfo.getBook_name();
                bookInfoCategory_name = bookInfo.getCategory_name();
                bookInfoDescription = bookInfo.getDescription();
            }
        }

        if((dirtyFlags & 4L) != 0L) {
            // Attached only on a full rebind; later passes with bit 2 alone leave it in place.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }

        if((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.authorName, bookInfoAuthor_name);
            TextViewBindingAdapter.setText(this.description, bookInfoDescription);
            TextViewBindingAdapter.setText(this.bookName, bookInfoBook_name);
            TextViewBindingAdapter.setText(this.categoryName, bookInfoCategory_name);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Instances instances = this.instances;
        CommonBookInfo bookInfo = this.bookInfo;
        boolean instancesJavaLangObjectNull = false;
        instancesJavaLangObjectNull = instances != null;
        // Without an Instances the tap is dropped; bookInfo may be null and is passed as it is.
        if(instancesJavaLangObjectNull) {
            instances.onViewEvent(callbackArg_0, bookInfo);
        }

    }

    public static ItemBookTypeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's marker throws, and the message includes
        // the tag actually found.
        if(!"layout/item_booktypedetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemBookTypeDetailBinding(bindingComponent, view);
        }
    }
}
