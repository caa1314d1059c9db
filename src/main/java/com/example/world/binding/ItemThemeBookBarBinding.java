/*
 * Binds a theme-post row to a ThemeBookBar and a ThemePostsFragment handler. setTheme sets bit 1
 * and setHandler sets bit 2, and each requests a rebind. executeBindings takes and clears the
 * flags, writes title, content and submit time when bit 1 or the full-rebind bit 4 is set, and
 * attaches the click callback to rootLayout only on a full rebind. A click calls the handler's
 * openPostHost with the view and the current theme.
 */
package com.example.world.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.world.bookbar.entity.ThemeBookBar;

public class ItemThemeBookBarBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView submitTime;
    public final TextView content;
    public final TextView title;
    public final View itemDivider;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;
    /**
     * Read only at click time. Its dirty bit (2) matches no mask, so setting it alone triggers no
     * view update.
     */
    private com.hw.cbread.world.bookbar.fragment.ThemePostsFragment handler;

    /**
     * The root view at slot 0. It is the view that receives the click callback.
     */
    public final LinearLayout rootLayout;
    /**
     * The bound theme. If it is null, the next theme bind sets null text on the three text views.
     */
    private ThemeBookBar theme;
    // bit 0: theme, bit 1: handler, bit 2: full rebind
    private long mDirtyFlags = -1;
    private final View.OnClickListener mcallback0;

    static {
        // Slots 4–6 come from these ids, and slots 1–3 are the text views whose tags are cleared.
        sViewsWithIds.put(R.id.lo1, 4);
        sViewsWithIds.put(R.id.lo2, 5);
        sViewsWithIds.put(R.id.item_divider, 6);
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
            // Copying and zeroing under the lock keeps setter bits that arrive mid-bind for
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ThemeBookBar theme = this.theme;
        com.hw.cbread.world.bookbar.fragment.ThemePostsFragment handler = this.handler;
        String title = null;
        String content = null;
        String submitTime = null;
        // Mask 5 combines the theme bit 1 and the full-rebind bit 4. Flags = 1 gives 5 & 1 = 1 and
        // the texts refresh; flags = 2 gives 5 & 2 = 0 and 4 & 2 = 0, so nothing happens.
        if ((5 & dirtyFlags) != 0 && theme != null) {
            content = theme.getContent();
            submitTime = theme.getSubmit_time();
            title = theme.getTitle();
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.submitTime, submitTime);
            TextViewBindingAdapter.setText(this.content, content);
            TextViewBindingAdapter.setText(this.title, title);
        }
        // Only invalidateAll supplies bit 4, so a setter never reattaches the listener.
        if ((4 & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(this.mcallback0);
        }
    }

    public void setHandler(com.hw.cbread.world.bookbar.fragment.ThemePostsFragment Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Ids 27 and 59 pair with setVariable's cases for this setter and setTheme.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Sets bit 1, so the next bind rewrites all three texts from the new theme.
     */
    public void setTheme(ThemeBookBar Theme) {
        this.theme = Theme;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 4, which falls inside both masks, so the texts and the
            // listener are bound again.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public ItemThemeBookBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a 7-slot view array: the root at 0, the text views at 1–3 and the id-mapped views
        // at 4–6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.submitTime = (TextView) bindings[3];
        this.submitTime.setTag(null);
        this.itemDivider = (View) bindings[6];
        this.firstLayout = (LinearLayout) bindings[4];
        this.secondLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.content = (TextView) bindings[2];
        this.content.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first bind finds it.
        this.mcallback0 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 27:
                setHandler((com.hw.cbread.world.bookbar.fragment.ThemePostsFragment) variable);
                break;
            case 59:
                setTheme((ThemeBookBar) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static ItemThemeBookBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that names the tag found unless it matches this layout; a null
        // tag also throws.
        if ("layout/item_themebookbar_0".equals(view.getTag())) {
            return new ItemThemeBookBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time. A null handler drops the click, and a null theme is
        // passed on. The single callback means sourceId needs no check.
        com.hw.cbread.world.bookbar.fragment.ThemePostsFragment handler = this.handler;
        ThemeBookBar theme = this.theme;
        boolean handlerHandlerThemeBookBarNull = false;
        if (handler != null) {
            handlerHandlerThemeBookBarNull = true;
        }
        if (handlerHandlerThemeBookBarNull) {
            handler.openPostHost(callbackArg_0, theme);
        }
    }
}
