/*
 * Binds the fragment_discover layout to typed fields: several RelativeLayout rows, ImageViews,
 * TextViews and an error LinearLayout. Views with ids are located through viewsWithIds. Three
 * views without ids are found by their data binding tags, and those tags are cleared afterwards.
 * The binding holds no variables, so its rebind cycle only toggles the dirty flags.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class FragmentDiscoverBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 0 to 2 are absent from this table because the root, linearLayout2 and clTop have
        // no ids and are located by their layout tags. That is why the ids start at 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_line, 3);
        viewsWithIds.put(R.id.ly_film, 4);
        viewsWithIds.put(R.id.tv_ip, 5);
        viewsWithIds.put(R.id.ly_meetbook, 6);
        viewsWithIds.put(R.id.tv_meet, 7);
        viewsWithIds.put(R.id.ly_cartoon, 8);
        viewsWithIds.put(R.id.tv_cartoon, 9);
        viewsWithIds.put(R.id.ly_author_read, 10);
        viewsWithIds.put(R.id.voiceBook, 11);
        viewsWithIds.put(R.id.ly_second_topic, 12);
        viewsWithIds.put(R.id.tv_second_topic, 13);
        viewsWithIds.put(R.id.ly_shuba, 14);
        viewsWithIds.put(R.id.ly_famous, 15);
        viewsWithIds.put(R.id.ly_fulishe, 16);
        viewsWithIds.put(R.id.Neterror, 17);
    }

    private long mDirtyFlags = -1L;
    /**
     * Field names differ from the ids: ly_film at slot 4 becomes filmLayout, and R.id.voiceBook at
     * 11 becomes voiceBook.
     */
    public final LinearLayout Neterror;
    public final RelativeLayout authorReadLayout;
    public final RelativeLayout cartoonLayout;
    public final LinearLayout clTop;
    public final ImageView famousImage;
    public final RelativeLayout filmLayout;
    public final ImageView fuliImage;
    public final LinearLayout linearLayout2;
    public final RelativeLayout meetBookLayout;
    public final RelativeLayout secondTopicLayout;
    public final ImageView shubaImage;
    private final LinearLayout rootLayout;
    public final TextView cartoonText;
    public final TextView ipText;
    public final TextView meetText;
    public final TextView secondTopicText;
    public final View viewLine;
    public final LinearLayout voiceBook;

    public FragmentDiscoverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots hold the root, two tagged containers and the fifteen ids above.
        // Renumbering viewsWithIds changes which view each cast below receives, and a type
        // mismatch surfaces here as a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, FragmentDiscoverBinding.includes, FragmentDiscoverBinding.viewsWithIds);
        this.Neterror = (LinearLayout) bindings[17];
        this.clTop = (LinearLayout) bindings[2];
        // Tags are wiped only on views found by tag. That is why clTop, linearLayout2 and the root
        // get setTag(null) but the id-based views do not.
        this.clTop.setTag(null);
        this.authorReadLayout = (RelativeLayout) bindings[10];
        this.cartoonLayout = (RelativeLayout) bindings[8];
        this.famousImage = (ImageView) bindings[15];
        this.filmLayout = (RelativeLayout) bindings[4];
        this.fuliImage = (ImageView) bindings[16];
        this.linearLayout2 = (LinearLayout) bindings[1];
        this.linearLayout2.setTag(null);
        this.meetBookLayout = (RelativeLayout) bindings[6];
        this.secondTopicLayout = (RelativeLayout) bindings[12];
        this.shubaImage = (ImageView) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cartoonText = (TextView) bindings[9];
        this.ipText = (TextView) bindings[5];
        this.meetText = (TextView) bindings[7];
        this.secondTopicText = (TextView) bindings[13];
        this.viewLine = (View) bindings[3];
        this.voiceBook = (LinearLayout) bindings[11];
        // setRootTag attaches this binding to the root view, so the binding can be retrieved from
        // the view later.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // The flags are read and zeroed under the same lock that invalidateAll uses. A flag
            // set after this reset stays pending for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    // The view must carry the tag of the layout this binding was generated for.
    public static FragmentDiscoverBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_discover_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDiscoverBinding(bindingComponent, view);
    }
}
