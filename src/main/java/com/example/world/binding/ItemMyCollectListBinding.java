/*
 * Binds one row of the collection list to a MyCollection and a MyCollectActivity through the
 * Android data binding library. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock and
 * writes only the affected text values into the views. The constructor looks up the views once,
 * creates the click callback and forces a complete first bind through invalidateAll. A click on
 * the root view goes through _internalCallbackOnClick to the activity, together with whatever
 * collection is bound at that moment.
 */
package com.example.world.binding;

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

import com.example.world.R;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.world.bookbar.activity.MyCollectActivity;
import com.hw.cbread.world.bookbar.entity.MyCollection;

public class ItemMyCollectListBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4–10 of the array that mapBindings fills; slots 0–3 hold the root
     * and the three text views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private MyCollectActivity activity;
    // bit 0: activity, bit 1: collection, bit 2: full rebind
    private long mDirtyFlags = -1;
    /**
     * The bound collection. It may be null, in which case the next bind sets null text on all
     * three text views.
     */
    private MyCollection mboundField0;
    private final RelativeLayout mboundView0;
    public final ImageView collectionImage;
    public final View itemDivider;
    public final CircleImageView ivAvatar;
    public final TextView tvName;
    public final LinearLayout lyBarTitle;
    public final TextView readCommentLike;
    public final LinearLayout recommend;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvTime;
    /**
     * The only click listener, created with callback id 1. It forwards clicks to
     * _internalCallbackOnClick and is attached to the root only on a full rebind.
     */
    private final View.OnClickListener mcallback0;

    static {
        sViewsWithIds.put(R.id.recommend, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.ly_bar_title, 7);
        sViewsWithIds.put(R.id.read_comment_like, 8);
        sViewsWithIds.put(R.id.collection_image, 9);
        sViewsWithIds.put(R.id.item_divider, 10);
    }

    /**
     * Stores the activity that the click handler reads. Its dirty bit (1) is in neither mask that
     * executeBindings tests, so calling this alone changes no view.
     */
    public void setActivity(MyCollectActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 27 is the same value that setVariable routes to this setter.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Sets bit 2, which is inside the mask 6. For flags = 2, 6 & 2 = 2, so name, title and content
     * are refreshed; 4 & 2 = 0, so the click listener is not attached again.
     */
    public void setCollection(MyCollection Field0) {
        this.mboundField0 = Field0;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Id 16 pairs with the case in setVariable that calls this setter.
        notifyPropertyChanged(16);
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
        // The flags are copied and reset inside the lock, so a setter that runs during this bind
        // marks a new pass instead of having its bit wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyCollectActivity activity = this.activity;
        MyCollection mboundField0 = this.mboundField0;
        String title = null;
        String barName = null;
        String nickName = null;
        // The getters run only for a non-null collection. Otherwise all three strings stay null
        // and the views are cleared.
        if ((6 & dirtyFlags) != 0 && mboundField0 != null) {
            barName = mboundField0.getBar_name();
            nickName = mboundField0.getNick_name();
            title = mboundField0.getTitle();
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.tvName, nickName);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            // tvContent shows the bar name, not a content value.
            TextViewBindingAdapter.setText(this.tvContent, barName);
        }
        // Only the full-rebind bit (4, set by invalidateAll) attaches the listener; ordinary
        // setter changes never reattach it.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mcallback0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read when the click happens, so the handler gets the collection bound at
        // that time. sourceId is ignored because only one callback exists. A missing activity
        // drops the click, while a null collection is passed on unchanged.
        MyCollection Field0 = this.mboundField0;
        MyCollectActivity Activity = this.activity;
        boolean handlerActivityJavaLangObjectNull = false;
        if (Activity != null) {
            handlerActivityJavaLangObjectNull = true;
        }
        if (handlerActivityJavaLangObjectNull) {
            Activity.openCollectPost(callbackArg_0, Field0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is still due, including the initial -1 and the full-rebind
            // bit.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 4 rather than OR-ing it in. Since 4 is inside each mask
            // tested in executeBindings, this alone refreshes the texts and attaches the listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public ItemMyCollectListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an 11-slot array with the layout's views, indexed by the slots above.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.collectionImage = (ImageView) bindings[9];
        this.itemDivider = (View) bindings[10];
        this.ivAvatar = (CircleImageView) bindings[5];
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.lyBarTitle = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readCommentLike = (TextView) bindings[8];
        this.recommend = (LinearLayout) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvTime = (TextView) bindings[6];
        setRootTag(root);
        this.mcallback0 = new OnClickListener(this, 1);
        // Assigned after mcallback0 so the first bind has a listener to attach.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 16:
                setCollection((MyCollection) variable);
                break;
            case 27:
                setActivity((MyCollectActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static ItemMyCollectListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag makes equals false and the method throws, so the view must be
        // inflated from the matching layout.
        if ("layout/item_mycollection_list_0".equals(view.getTag())) {
            return new ItemMyCollectListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
