/*
 * Binds Notification items to item_notification_list, exposed as notification; no view is set by
 * hand here.
 */
package com.hw.cbread.my.adapter;

import android.databinding.ViewDataBinding;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.my.BR;
import com.hw.cbread.my.R;
import com.hw.cbread.my.entity.Notification;

import java.util.List;

/**
 * @class describe  本人消息适配器
 */
public class NotificationAdapter extends BaseBindingAdapter<Notification> {

    public NotificationAdapter(List<Notification> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notification_list;
    }

    @Override
    protected int getVariableId() {
        return BR.notification;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Notification data) {
        // Adds nothing to the base binding step. The listener variable id is not overridden, so it
        // stays at the base class's value.
        super.onBindItem(binding, data);

    }
}
