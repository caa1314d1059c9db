/*
 * Binds fragment_home, a title row with a logo and a search area above a TabLayout and a
 * ViewPager, to typed fields. mapBindings finds the views once and each is cast into its final
 * field. The binding then flags itself dirty and schedules a rebind. Having no variables, it
 * applies nothing on rebind beyond clearing those flags.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class FragmentHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Nine slots result: the root at 0 plus eight ids. tab_layout at 7 and tab_vp at 8 are
        // read back as tabLayout and tabVp.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ly_title, 1);
        viewsWithIds.put(R.id.iv_title_logo, 2);
        viewsWithIds.put(R.id.ly_title_search, 3);
        viewsWithIds.put(R.id.tv_search, 4);
        viewsWithIds.put(R.id.iv_title_search, 5);
        viewsWithIds.put(R.id.vw_line, 6);
        viewsWithIds.put(R.id.tab_layout, 7);
        viewsWithIds.put(R.id.tab_vp, 8);
    }

    private long mDirtyFlags = -1L;
    public final ImageView ivTitleLogo;
    public final ImageView ivTitleSearch;
    public final LinearLayout lyTitle;
    public final LinearLayout lyTitleSearch;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager tabVp;
    public final TextView tvSearch;
    public final View vwLine;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, FragmentHomeBinding.includes, FragmentHomeBinding.viewsWithIds);
        this.ivTitleLogo = (ImageView) bindings[2];
        this.ivTitleSearch = (ImageView) bindings[5];
        this.lyTitle = (LinearLayout) bindings[1];
        this.lyTitleSearch = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings has used it, leaving the view untagged
        // for any later bind check.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[7];
        this.tabVp = (ViewPager) bindings[8];
        this.tvSearch = (TextView) bindings[4];
        this.vwLine = (View) bindings[6];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Only bit 0x1 is set, and any non-zero value makes hasPendingBindings report
                    // true until executeBindings runs.
                    this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any variableId is refused with false and the
        // argument is ignored.
        boolean variableSet = false;
        return variableSet;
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    // The view must carry the tag of the layout this binding was generated for.
    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, as on a view already bound, fails this comparison without a
        // NullPointerException because the literal is the receiver.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
