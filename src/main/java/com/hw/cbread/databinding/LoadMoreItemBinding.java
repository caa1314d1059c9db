/*
 * Binds one recommended-book row to a BookRecommendInfo and forwards taps on the row to a
 * BookRecommendFragment. The setters store a value, set a bit in dirtyFlags and request a rebind.
 * executeBindings later takes those bits and refreshes only what they cover: the three text views
 * when the book changes, and the row's click listener on a full rebind. A click reads both fields
 * at that moment, so the fragment always gets the latest book.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.bookstore.fragment.BookRecommendFragment;
import com.hw.cbread.recomment.lib.BookRecommendInfo;

public class LoadMoreItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings returns; the static block fills
     * slots 4 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView allClickText;
    public final TextView authorText;
    private BookRecommendFragment event;
    public final ImageView coverImage;
    public final TextView descriptionText;
    /**
     * Bit 1 marks a new recommend, bit 2 a new event and bit 4 a full rebind. The starting -1 sets
     * every bit, but the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1;
    public final LinearLayout descriptionLayout;
    private final View.OnClickListener clickListener;
    private BookRecommendInfo recommend;
    public final TextView nameText;
    public final ImageView signImage;
    public final RelativeLayout titleLayout;
    public final RelativeLayout rootLayout;


    static {
        sViewsWithIds.put(R.id.ry_title, 6);
        sViewsWithIds.put(R.id.tv_allClick, 7);
        sViewsWithIds.put(R.id.ly_fifthbookdescription1, 5);
        sViewsWithIds.put(R.id.iv_fifthbookcover1, 4);
        sViewsWithIds.put(R.id.iv_fifthbooksign1, 8);
    }

    public LoadMoreItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover indices 0 to 8. Slots 0 to 3 are the root and the three text views,
        // whose tags are cleared below. The others come from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.allClickText = (TextView) bindings[7];
        this.coverImage = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag on each view found through its tag, here the root and each text
        // view.
        this.rootLayout.setTag(null);
        this.authorText = (TextView) bindings[3];
        this.authorText.setTag(null);
        this.descriptionLayout = (LinearLayout) bindings[5];
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.signImage = (ImageView) bindings[8];
        this.titleLayout = (RelativeLayout) bindings[6];
        setRootTag(root);
        // Built before invalidateAll so the first executeBindings has a listener to attach; source
        // id 1 reaches _internalCallbackOnClick.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any pending bits are dropped, but bit 4 makes
            // executeBindings redo both the listener and the texts.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only ids 9 and 48. Any other id returns false and leaves the binding untouched,
        // so the caller can tell the variable is not part of this layout.
        switch (variableId) {
            case 9:
                setRecommend((BookRecommendInfo) variable);
                break;
            case 48:
                setEvent((BookRecommendFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRecommend(BookRecommendInfo Recommend) {
        // The field is written before the flag, so the rebind that requestRebind schedules sees
        // the new object; notifyPropertyChanged reports id 9 to observers first.
        this.recommend = Recommend;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setEvent(BookRecommendFragment Event) {
        // Bit 2 makes hasPendingBindings true, yet no branch in executeBindings acts on that bit
        // alone; the new fragment is used at the next click.
        this.event = Event;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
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
        long dirtyFlags = 0;
        String recommendBookName = null;
        String recommendAuthorName = null;
        String recommendDescription = null;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookRecommendInfo recommend = this.recommend;
        BookRecommendFragment event = this.event;
        // Mask 5 is bit 1 or bit 4. After only setRecommend, flags are 1: 1 & 5 = 1 refreshes the
        // texts, 1 & 4 = 0 keeps the listener. A null recommend leaves all three strings null,
        // which clears the texts.
        if ((dirtyFlags & 5) != 0 && recommend != null) {
            recommendBookName = recommend.getBook_name();
            recommendAuthorName = recommend.getAuthor_name();
            recommendDescription = recommend.getDescription();
        }
        // The listener is fixed for the life of the binding, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.authorText, recommendAuthorName);
            TextViewBindingAdapter.setText(this.descriptionText, recommendDescription);
            TextViewBindingAdapter.setText(this.nameText, recommendBookName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean eventJavaLangObjectNull = false;
        BookRecommendInfo recommend = this.recommend;
        BookRecommendFragment event = this.event;
        // Nothing happens while no fragment is set. Otherwise the current recommend is passed on
        // as is, even when it is null.
        if (event != null) {
            eventJavaLangObjectNull = true;
        }
        if (eventJavaLangObjectNull) {
            event.openBookDetail(callbackArg_0, recommend);
        }
    }

    public static LoadMoreItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout's tag string is accepted; any other tag,
        // including null, throws with the tag in the message.
        if ("layout/item_loadmore_0".equals(view.getTag())) {
            return new LoadMoreItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
