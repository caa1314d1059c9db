/*
 * Binds one day cell of a sign-in grid to a SignInDateInfo and forwards taps on the cell to a
 * SignInActivity. The setters store their value, set a dirty bit and request a rebind.
 * executeBindings writes the day string into its text view and, on a full rebind, attaches the
 * click listener. The gold, repair and box images are exposed for the caller to show or hide.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.activity.SignInActivity;
import com.hw.cbread.entity.SignInDateInfo;

public class SignInDateItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 come from view ids; slot 1 is the day text, found by tag like the root in slot
     * 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private SignInActivity activity;
    public final ImageView boxImage;
    public final RelativeLayout dateLayout;
    public final ImageView goldImage;
    public final TextView signDayText;
    private SignInDateInfo signInDate;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a new activity, bit 2 a new signInDate and bit 4 a full rebind; the
     * constructor's invalidateAll replaces -1 with 4.
     */
    private long dirtyFlags = -1;
    public final ImageView repairImage;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ry_date, 2);
        sViewsWithIds.put(R.id.iv_gold, 3);
        sViewsWithIds.put(R.id.iv_repair, 4);
        sViewsWithIds.put(R.id.iv_box, 5);
    }

    public SignInDateItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.boxImage = (ImageView) bindings[5];
        this.goldImage = (ImageView) bindings[3];
        this.repairImage = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tags on the root and the day text once they are found.
        this.rootLayout.setTag(null);
        this.dateLayout = (RelativeLayout) bindings[2];
        this.signDayText = (TextView) bindings[1];
        this.signDayText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass can attach it; source id 1 reaches
        // _internalCallbackOnClick.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits, since bit 4 redoes both the listener and the day text.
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
        // Id 27 stores the activity and id 56 the day info; other ids return false.
        switch (variableId) {
            case 27:
                setActivity((SignInActivity) variable);
                break;
            case 56:
                setSignInDate((SignInDateInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(SignInActivity Activity) {
        this.activity = Activity;
        // Bit 1 lies outside both masks in executeBindings, so a new activity redraws nothing and
        // takes effect at the next click.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setSignInDate(SignInDateInfo SignInDate) {
        this.signInDate = SignInDate;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(56);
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
        String signInDateSignDay = null;
        synchronized (this) {
            // Flags are copied and reset under the lock, so bits from a concurrent setter wait for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SignInActivity activity = this.activity;
        SignInDateInfo signInDate = this.signInDate;
        // Mask 6 is bit 2 or bit 4. After setSignInDate, flags are 2: 2 & 6 = 2 rewrites the day
        // text and 2 & 4 = 0 leaves the listener. A null signInDate writes null, which clears the
        // text.
        if ((dirtyFlags & 6) != 0 && signInDate != null) {
            signInDateSignDay = signInDate.getSign_day();
        }
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.signDayText, signInDateSignDay);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean activityJavaLangObjectNull = false;
        SignInActivity activity = this.activity;
        SignInDateInfo signInDate = this.signInDate;
        // Taps are ignored until an activity is set; then it gets the clicked view and the current
        // signInDate, which may be null.
        if (activity != null) {
            activityJavaLangObjectNull = true;
        }
        if (activityJavaLangObjectNull) {
            activity.onSignDayClick(callbackArg_0, signInDate);
        }
    }

    public static SignInDateItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's string; any other tag throws, naming the
        // tag.
        if ("layout/item_signin_date_0".equals(view.getTag())) {
            return new SignInDateItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
