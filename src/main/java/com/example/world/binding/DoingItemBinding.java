/*
 * Shows an activity entry: the bound DoingInfo's title fills the title view, and a tap on the root
 * layout calls the handler's openLink with that entry. Bit 1 marks a new entry and bit 2 a new
 * handler, the reverse of the sibling bindings, so the title mask here is 5 (bits 1 and 4).
 * executeBindings takes and clears the bits under the lock and applies only the marked work; the
 * handler is read only at tap time.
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
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.world.welfare.DoingInfo;
import com.hw.cbread.world.welfare.WelfareActivity;

public class DoingItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private DoingInfo doing;
    private WelfareActivity handler;
    // flag 1: doing, 2: handler, 4: click listener setup
    private long dirtyFlags = -1;
    public final ImageView doingImage;
    public final LinearLayout root;
    public final TextView title;
    private final View.OnClickListener clickListener;

    static {
        viewsWithIds.put(R.id.iv_doing, 2);
    }

    public DoingItemBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // Three slots: 0 is the root layout, 1 the title, and 2 the iv_doing image, which is
        // exposed but never written here.
        Object[] bindings = mapBindings(bindingComponent, rootView, 3, includes, viewsWithIds);
        this.doingImage = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(rootView);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any pending entry bit, yet the title still refreshes because mask
            // 5 includes bit 4.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 takes the entry and 27 the handler; other ids return false.
        switch (variableId) {
            case 25:
                setDoing((DoingInfo) variable);
                break;
            case 27:
                setHandler((WelfareActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDoing(DoingInfo Doing) {
        this.doing = Doing;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setHandler(WelfareActivity Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DoingInfo doing = this.doing;
        WelfareActivity handler = this.handler;
        String doingTitle = null;
        // Example: setDoing gives flags 1, and 5 & 1 is 1, so the title is rewritten. setHandler
        // gives flags 2, where 5 & 2 and 4 & 2 are both 0, so nothing is touched. A null entry
        // leaves the title written with null.
        if ((5 & dirtyFlags) != 0) {
            if (doing != null) {
                doingTitle = doing.getTitle();
            }
        }
        if ((4 & dirtyFlags) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.title, doingTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasHandler = true;
        WelfareActivity handler = this.handler;
        DoingInfo doing = this.doing;
        // The handler and entry are read at tap time. Without a handler the tap is dropped; a null
        // entry is passed on.
        if (handler == null) {
            hasHandler = false;
        }
        if (hasHandler) {
            handler.openLink(callbackArg_0, doing);
        }
    }

    public static DoingItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, null included, ends in a RuntimeException that quotes it.
        if ("layout/item_doing_0".equals(view.getTag())) {
            return new DoingItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
