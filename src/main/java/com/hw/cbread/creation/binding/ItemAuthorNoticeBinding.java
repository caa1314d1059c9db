/*
 * Data-binding class for one author-notice list item. It shows an AuthorNotice's content and
 * create_date in two tagged TextViews and exposes the user image, user name and divider by id.
 * setAuthorNotice, also reached through setVariable id 39, stores the notice, sets dirty bit 0x1
 * and schedules a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags
 * under the lock, then writes both texts if either bit is set. Rebinding a reused item with a new
 * notice therefore replaces both lines.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.creation.R;
import com.hw.cbread.creation.entity.AuthorNotice;
import com.hw.cbread.lib.ui.CircleImageView;

public class ItemAuthorNoticeBinding extends
        ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 3 to 5 go to views found by id. Slots 1 and 2 are the bound text views.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ic_noti_userimage, 3);
        viewsWithIds.put(
                R.id.tv_noti_username, 4);
        viewsWithIds.put(
                R.id.item_divider, 5);
    }

    public final TextView contentText;

    public final TextView createDateText;

    public final View dividerView;

    public final CircleImageView userImage;

    private final LinearLayout rootLayout;

    public final TextView usernameText;

    // variables

    private AuthorNotice mAuthorNotice;

    private long dirtyFlags = -1;

    public ItemAuthorNoticeBinding(DataBindingComponent bindingComponent,
                                   View root) {
        super(bindingComponent,

                root,
                0);

        // Six slots: the root, content, create date, user image, user name and divider.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.userImage = (CircleImageView) bindings[3];
        this.dividerView = (View) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        this.createDateText = (TextView) bindings[2];
        this.createDateText.setTag(null);
        // The user name view is id-mapped, not bound. This binding never writes to it.
        this.usernameText = (TextView) bindings[4];
        setRootTag(root);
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
            // Bit 0x2 means rebind everything. The mask 0x3 in executeBindings also catches the
            // 0x1 that setAuthorNotice sets.
            dirtyFlags = 2L;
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
        java.lang.String contentAuthorNotice = null;
        java.lang.String createDateAuthorNotice = null;
        // authorNotice
        AuthorNotice authorNotice = mAuthorNotice;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null notice leaves both strings null, which clears the content and date on a
            // reused item view.
            if (authorNotice != null) {
                // read authorNotice.content
                contentAuthorNotice = authorNotice.getContent();
                // read authorNotice.create_date
                createDateAuthorNotice = authorNotice.getCreate_date();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, contentAuthorNotice);
            TextViewBindingAdapter.setText(this.createDateText, createDateAuthorNotice);
        }
    }

    public void setAuthorNotice(AuthorNotice authorNotice) {
        // Only the flag update is synchronized. executeBindings reads mAuthorNotice when the
        // scheduled pass runs, so the last notice set before that pass is the one shown.
        this.mAuthorNotice = authorNotice;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 39:
                setAuthorNotice((AuthorNotice) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static ItemAuthorNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without the item_author_notice layout tag is rejected with a RuntimeException.
        if (!"layout/item_author_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAuthorNoticeBinding(bindingComponent, view);
    }

}
