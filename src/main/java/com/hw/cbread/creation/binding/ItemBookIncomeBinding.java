/*
 * Data-binding class for one book-income list row. It writes a BookIncome's income, book_name and
 * bookFirstName into three TextViews. A tap on the row calls IncomeActivity.openBookIncomeDetail
 * with the tapped view and the current BookIncome. setActivity and setBookIncome (ids 27 and 3 in
 * setVariable) store their objects and set dirty bits 0x1 and 0x2, while invalidateAll sets 0x4.
 * executeBindings refreshes the texts on 0x6 and attaches the click listener only on 0x4, because
 * the listener reads the variables when clicked.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.creation.activity.IncomeActivity;
import com.hw.cbread.creation.entity.BookIncome;

public class ItemBookIncomeBinding extends
        ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * No view is looked up by id. All three text views are found through binding tags at slots 1
     * to 3.
     */
    private static final SparseIntArray viewsWithIds = null;

    public final TextView bookFirstNameText;

    public final TextView bookNameText;

    private final RelativeLayout rootLayout;

    // variables
    private IncomeActivity mActivity;

    private BookIncome mBookIncome;
    private final TextView incomeText;
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1;

    public ItemBookIncomeBinding(DataBindingComponent bindingComponent,
                                 View root) {
        super(bindingComponent,

                root,
                0);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.incomeText = (TextView) bindings[3];
        this.incomeText.setTag(null);
        this.bookNameText = (TextView) bindings[2];
        this.bookNameText.setTag(null);
        this.bookFirstNameText = (TextView) bindings[1];
        this.bookFirstNameText.setTag(null);
        setRootTag(root);
        // Created once per binding with callback id 1. It routes clicks to
        // _internalCallbackOnClick on this object.
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * @return is any of the values bound in this binding dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks all values bound in this binding dirty, and causes them to re-evaluate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is the invalidate-all bit, above the variable bits 0x1 (activity) and 0x2
            // (bookIncome).
            dirtyFlags = 4L;
        }
        requestRebind();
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String income = null;
        java.lang.String bookName = null;
        java.lang.String bookFirstName = null;
        // activity
        IncomeActivity activity = mActivity;
        // bookIncome
        BookIncome bookIncome = mBookIncome;

        // 0x6 covers the bookIncome bit and the invalidate-all bit but not the activity bit.
        // Setting only the activity (flags 0x1) skips the text update, because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null BookIncome all three strings stay null and the texts are cleared.
            if (bookIncome != null) {
                // read bookIncome.income
                income = bookIncome.getIncome();
                // read bookIncome.book_name
                bookName = bookIncome.getBook_name();
                // read bookIncome.bookFirstName
                bookFirstName = bookIncome.getBookFirstName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidation. A new activity needs no
            // re-attach because the callback reads mActivity at tap time.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.incomeText, income);
            TextViewBindingAdapter.setText(this.bookNameText, bookName);
            TextViewBindingAdapter.setText(this.bookFirstNameText, bookFirstName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 27:
                setActivity((IncomeActivity) variable);
                break;
            case 3:
                setBookIncome((BookIncome) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(IncomeActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setBookIncome(BookIncome bookIncome) {
        this.mBookIncome = bookIncome;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Reads both variables at tap time. With no activity set the tap does nothing, while a null
     * bookIncome is still passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // activity
        IncomeActivity activity = mActivity;
        // bookIncome
        BookIncome bookIncome = mBookIncome;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.openBookIncomeDetail(callbackArg_0, bookIncome);
        }
    }
    public static ItemBookIncomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root without the item_book_income layout tag by throwing a RuntimeException.
        if (!"layout/item_book_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookIncomeBinding(bindingComponent, view);
    }

}
