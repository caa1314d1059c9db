/*
 * Binds one book row: a CommonBookInfo supplies the author, title and description text, and a tap
 * on the row is forwarded with that book to the Instances object. Callers hand values in through
 * setVariable or the typed setters. Each setter records a bit in dirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits and updates only the views they cover. The
 * click path runs on its own: the single callback built in the constructor reads the current
 * fields at tap time, so it needs no rebind to see a new Instances.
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
 * 书库 Item
 */
public class ItemBookDepositoryBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final ImageView bookMonthSign;
    public final ImageView firstBookCover;
    public final LinearLayout descriptionLayout;
    public final TextView authorName;
    public final TextView description;
    public final TextView bookName;
    public final TextView firstBookSign;
    public final View topLine;
    private final View.OnClickListener clickCallback;
    private final RelativeLayout rootLayout;
    private CommonBookInfo bookInfo;
    private Instances instances;
    /**
     * Bit 1 marks instances, bit 2 bookInfo and bit 4 a full rebind; the starting -1 is replaced
     * by 4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without a binding expression are found by resource id and placed in slots 4 to 8;
        // slots 0 to 3 hold the views the bindings write to, giving the nine slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.vw_topline, 4);
        sViewsWithIds.put(R.id.iv_firstbookcover, 5);
        sViewsWithIds.put(R.id.iv_bookmonthsign, 6);
        sViewsWithIds.put(R.id.tv_firstbooksign, 7);
        sViewsWithIds.put(R.id.ly_bookdescription, 8);
    }

    public ItemBookDepositoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bookMonthSign = (ImageView) bindings[6];
        this.firstBookCover = (ImageView) bindings[5];
        this.descriptionLayout = (LinearLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slots that carry bindings have their tag reset to null once looked up; the id-only views
        // keep theirs.
        this.rootLayout.setTag(null);
        this.authorName = (TextView)bindings[3];
        this.authorName.setTag(null);
        this.description = (TextView)bindings[2];
        this.description.setTag(null);
        this.bookName = (TextView)bindings[1];
        this.bookName.setTag(null);
        this.firstBookSign = (TextView)bindings[7];
        this.topLine = (View)bindings[4];
        setRootTag(root);
        // _internalCallbackOnClick ignores the source id 1, so this one callback serves the whole
        // row.
        this.clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-rebind bit set, so the first executeBindings both attaches the
        // click listener and fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: any pending bits are replaced by 4, which passes both the
            // 4 and the 6 masks and so still covers every view.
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
        // Ids 27 and 22 are the same ids the setters pass to notifyPropertyChanged; a value of the
        // wrong type fails the cast with ClassCastException, and any other id returns false
        // without touching state.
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
            // Bit 1 alone passes neither the 6 nor the 4 mask in executeBindings (1 & 6 = 0), so a
            // new Instances changes no view; it is only read when the row is tapped.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setBookInfo(CommonBookInfo CommonBookInfo) {
        this.bookInfo = CommonBookInfo;
        synchronized(this) {
            // Bit 2 passes the 6 mask (2 & 6 = 2), so the texts are refreshed, while 2 & 4 = 0
            // leaves the click listener as it was.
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
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String bookInfoAuthor_name = null;
        Instances instances = this.instances;
        String bookInfoBook_name = null;
        CommonBookInfo bookInfo = this.bookInfo;
        String bookInfoDescription = null;
        if((dirtyFlags & 6L) != 0L) {
            // With a null bookInfo the three strings stay null and are still handed to the
            // TextViews below.
            if(bookInfo != null) {
                bookInfoAuthor_name = bookInfo.getAuthor_name();
                bookInfoBook_name = bookInfo.getBook_name();
                bookInfoDescription = bookInfo.getDescription();
            }
        }

        if((dirtyFlags & 4L) != 0L) {
            // The listener is attached only on a full rebind and never needs replacing, because
            // the callback looks up its targets when tapped.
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
        Instances instances = this.instances;
        CommonBookInfo bookInfo = this.bookInfo;
        boolean instancesJavaLangObjectNull = false;
        instancesJavaLangObjectNull = instances != null;
        // A tap before setInstances, or after it was given null, does nothing; bookInfo is passed
        // on even when it is null.
        if(instancesJavaLangObjectNull) {
            instances.onViewEvent(callbackArg_0, bookInfo);
        }

    }

    public static ItemBookDepositoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's marker; for example, a view with no tag
        // throws with a message ending in null.
        if(!"layout/item_bookdepository_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemBookDepositoryBinding(bindingComponent, view);
        }
    }
}
