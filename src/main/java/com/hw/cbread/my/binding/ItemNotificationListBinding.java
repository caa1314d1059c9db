/*
 * Binds one notification row. executeBindings writes a Notification's content and creation date
 * into two TextViews; the avatar, username view and divider are only looked up by id and are never
 * set here. setNotification and invalidateAll record bits in dirtyFlags and request a rebind, and
 * executeBindings reads and clears those bits under the lock before touching the views.
 */
package com.hw.cbread.my.binding;

import android.view.View;

import com.hw.cbread.my.entity.Notification;

public class ItemNotificationListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final com.hw.cbread.lib.ui.CircleImageView avatarImage;
    private final android.widget.LinearLayout rootLayout;
    public final android.view.View divider;
    public final android.widget.TextView contentView;
    public final android.widget.TextView createDateView;
    public final android.widget.TextView usernameView;
    private Notification notification;
    /**
     * Bit 0x1 marks a new notification and 0x2 a full invalidation. The constructor's
     * invalidateAll replaces the starting -1 with 0x2.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hw.cbread.my.R.id.ic_noti_userimage, 3);
        sViewsWithIds.put(com.hw.cbread.my.R.id.tv_noti_username, 4);
        sViewsWithIds.put(com.hw.cbread.my.R.id.item_divider, 5);
    }

    public ItemNotificationListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 2 hold the tagged root, content and date views, and slots 3 to 5 hold the
        // avatar, username and divider from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatarImage = (com.hw.cbread.lib.ui.CircleImageView) bindings[3];
        this.divider = (android.view.View) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (android.widget.TextView) bindings[1];
        this.contentView.setTag(null);
        this.createDateView = (android.widget.TextView) bindings[2];
        this.createDateView.setTag(null);
        // Found by id, so unlike the tagged views its tag is left unchanged.
        this.usernameView = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Matches the id that setNotification passes to notifyPropertyChanged. Any other id is
            // refused with false.
            case 39:
                setNotification((Notification) variable);
                return true;
        }
        return false;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so edits inside a Notification that is already set do not refresh
        // the row until setNotification or invalidateAll is called again.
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
        final Notification notification = this.notification;
        // Example: after setNotification the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // getters run. With a null notification, both texts are set to null, which empties the
        // views.
        final boolean readNotification = (dirtyFlags & 0x3L) != 0 && notification != null;
        final String notificationCreate_date = readNotification ? notification.getCreate_date() : null;
        final String notificationContent = readNotification ? notification.getContent() : null;

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, notificationContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDateView, notificationCreate_date);
        }
    }

    public static ItemNotificationListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, makes this throw instead of returning a binding.
        if (!"layout/item_notification_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotificationListBinding(bindingComponent, view);
    }

}
