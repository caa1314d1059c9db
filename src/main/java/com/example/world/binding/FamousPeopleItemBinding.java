/*
 * Shows one famous-person row: the bound FamousInfo's name fills the name view, and a tap on
 * checkLayout calls the handler's openPersonalInfo with that entry. Bit 1 marks a new handler and
 * bit 2 a new entry. executeBindings takes and clears the bits under the lock, rewrites the name
 * for bits 2 or 4, and attaches the listener only for bit 4. The handler is read only at tap time,
 * so setting it alone changes no view.
 */
package com.example.world.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.world.famous.FamousInfo;
import com.hw.cbread.world.famous.FamousPeopleActivity;

public class FamousPeopleItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private FamousPeopleActivity handler;
    private FamousInfo famous;
    // flag 1: handler, 2: famous, 4: click listener setup
    private long dirtyFlags = -1;
    private final LinearLayout contentLayout;
    private final LinearLayout checkLayout;
    public final CircleImageView avatar;
    public final TextView name;
    public final RelativeLayout root;
    private final View.OnClickListener clickListener;

    static {
        // These two ids fill slots 3 and 4, the avatar and the RelativeLayout exposed as root;
        // slots 0 to 2 come from tagged views.
        viewsWithIds.put(R.id.item_famous_user, 3);
        viewsWithIds.put(R.id.item_famous_check, 4);
    }

    public FamousPeopleItemBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        Object[] bindings = mapBindings(bindingComponent, rootView, 5, includes, viewsWithIds);
        // The field named root is slot 4 (item_famous_check), while slot 0 is kept as
        // contentLayout.
        this.root = (RelativeLayout) bindings[4];
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.avatar = (CircleImageView) bindings[3];
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.checkLayout = (LinearLayout) bindings[1];
        this.checkLayout.setTag(null);
        setRootTag(rootView);
        // Callback id 1 is ignored on return, because checkLayout is the only clickable view.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops a pending entry bit, but the name still refreshes since mask 6
            // includes bit 4.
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
        // Id 27 takes the handler and 28 the entry; other ids return false and leave the fields
        // unchanged.
        switch (variableId) {
            case 27:
                setHandler((FamousPeopleActivity) variable);
                break;
            case 28:
                setFamous((FamousInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(FamousPeopleActivity Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setFamous(FamousInfo Famous) {
        this.famous = Famous;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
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
        FamousPeopleActivity handler = this.handler;
        FamousInfo famous = this.famous;
        String famousName = null;
        // Example: setFamous gives flags 2, and 6 & 2 is nonzero, so the name is rewritten but the
        // listener is not reattached. After setHandler the flags are 1 and both masks miss.
        if ((6 & dirtyFlags) != 0) {
            if (famous != null) {
                famousName = famous.getName();
            }
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.name, famousName);
        }
        if ((4 & dirtyFlags) != 0) {
            // The listener goes on checkLayout (slot 1), not on the whole row, so only that part
            // reacts to taps.
            this.checkLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        FamousPeopleActivity handler = this.handler;
        FamousInfo famous = this.famous;
        boolean hasHandler = true;
        // Without a handler the tap is dropped; a null entry is still passed to openPersonalInfo.
        if (handler == null) {
            hasHandler = false;
        }
        if (hasHandler) {
            handler.openPersonalInfo(callbackArg_0, famous);
        }
    }

    public static FamousPeopleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag ends in a RuntimeException that quotes it.
        if ("layout/item_famous_people_0".equals(view.getTag())) {
            return new FamousPeopleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
