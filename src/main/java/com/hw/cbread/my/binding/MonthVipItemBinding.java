/*
 * Binds one month-VIP list item layout: the constructor collects the item's views, then a bit set
 * of dirty flags records what changed until executeBindings applies it. executeBindings copies the
 * month's title and additional text into two TextViews and attaches one click listener to the
 * recharge button. A click is routed through _internalCallbackOnClick to the event fragment's
 * openRecharge with the current month. Setters, invalidateAll and executeBindings share the dirty
 * flags under a lock on this object. bind refuses any root view that lacks this layout's tag.
 */
package com.hw.cbread.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;

import com.hw.cbread.my.R;
import com.hw.cbread.my.entity.Month;
import com.hw.cbread.my.ui.MonthVipListFragment;

/**
 * LayoutBinding
 */

public class MonthVipItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are registered here by id so mapBindings can put them in
     * slots 4 to 6; slots 0 to 3 hold the root and tagged views, whose tags the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();
    static {
                    sViewIdMap.put(R.id.ly_month, 4);
                sViewIdMap.put(com.hw.cbread.R.id.month_money, 5);
                sViewIdMap.put(com.hw.cbread.R.id.tv_native_money1, 6);
            }
    // views
    public final android.widget.TextView additionalText;
    public final android.widget.LinearLayout monthLayout;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView titleText;
    public final android.widget.TextView moneyText;
    public final android.widget.TextView rechargeButton;
    public final android.widget.TextView nativeMoneyText;
        // variables
    private MonthVipListFragment event;
    private Month month;
    private final android.view.View.OnClickListener clickListener;
    // runtime variables
    private long dirtyFlags = -1L;
    public MonthVipItemBinding(android.databinding.DataBindingComponent component, android.view.View rootView) {
        super(component, rootView, 0);
        // The array has 7 slots, and the casts below depend on these indices: 0 root, 1 title, 2
        // recharge button, 3 additional text, and 4 to 6 from sViewIdMap.
        final Object[] bindings = mapBindings(component, rootView, 7, sIncludes, sViewIdMap);
        this.additionalText = (android.widget.TextView) bindings[3];
        this.additionalText.setTag(null);
        this.monthLayout = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.moneyText = (android.widget.TextView) bindings[5];
        this.rechargeButton = (android.widget.TextView) bindings[2];
        this.rechargeButton.setTag(null);
        this.nativeMoneyText = (android.widget.TextView) bindings[6];
        setRootTag(rootView);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so the texts and the click listener are applied even if no
        // setter is ever called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits rather than adding to them. 0x4 matches both the
                // 0x6 text check and the 0x4 listener check in executeBindings.
                dirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 27 and 35 are the same ids that the setters pass to notifyPropertyChanged. Any other id
        // returns false and stores nothing.
        switch(variableId) {
                    case 27 :
                        setEvent((MonthVipListFragment) variable);
                        break;
                    case 35 :
                        setMonth((com.hw.cbread.my.entity.Month) variable);
                        break;
                default:
                    variableSet = false;
        }
            return variableSet;
    }

        public void setEvent(MonthVipListFragment event) {
                    this.event = event;
                    synchronized(this) {
                        // executeBindings never tests bit 0x1, because event is only read at click
                        // time. The bit still makes hasPendingBindings true until the next bind.
                        dirtyFlags |= 0x1l;
                    }
                    notifyPropertyChanged(27);
                    super.requestRebind();
                }
        public void setMonth(Month month) {
                    this.month = month;
                    synchronized(this) {
                        // 0x2 lies inside the 0x6 mask. For example, setMonth leaves flags at 0x2,
                        // so 0x2 & 0x6 is nonzero and the texts refresh, while 0x2 & 0x4 is 0 and
                        // the listener is left alone.
                        dirtyFlags |= 0x2l;
                    }
                    notifyPropertyChanged(35);
                    super.requestRebind();
                }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no local field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and reset under the lock. A setter that runs during binding
        // therefore sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
                com.hw.cbread.my.ui.MonthVipListFragment event = this.event;
                com.hw.cbread.my.entity.Month month = this.month;
                java.lang.String monthAdditional = null;
                java.lang.String monthTitle = null;
        // If month is null, both texts are set to null, so the TextViews do not keep the previous
        // item's values.
        if ((dirtyFlags & 0x6l) != 0) {
                    // read month != null ? month.title : null
                    monthTitle = month != null ? month.getTitle() : null;
                    // read month != null ? month.additional : null
                    monthAdditional = month != null ? month.getAdditional() : null;
        }
        if ((dirtyFlags & 0x6l) != 0) {
            TextViewBindingAdapter.setText(this.additionalText, monthAdditional);
            TextViewBindingAdapter.setText(this.titleText, monthTitle);
        }
        // The listener is only set on a full rebind, because it reads event and month itself when
        // clicked.
        if ((dirtyFlags & 0x4l) != 0) {
            this.rechargeButton.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // event
        com.hw.cbread.my.ui.MonthVipListFragment event = this.event;
        // month
        com.hw.cbread.my.entity.Month month = this.month;
        // event != null
        boolean eventJavaLangObjectNull = false;


        // event and month are read once into locals. If no event is set, the click does nothing.
        // month is passed on as it stands, possibly null.
        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {
                event.openRecharge(view, month);
        }
    }
    public static MonthVipItemBinding bind(android.view.View view, DataBindingComponent component) {
      // The root's tag must match this layout's tag string; any other view throws instead of being
      // mapped with the wrong indices.
      if (!"layout/monthvip_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
            return new MonthVipItemBinding(component, view);
    }
}
