/*
 * Binds coupon items for the coupon list in one of two models set at construction. Model 0 styles
 * each item by its status and wires the "use now" button of usable coupons to
 * listener.getApiClass; model 1 shows a selector on every item and reports taps through
 * listener.onDiscountSelected. A single selectedView field is shared across all bound items, and a
 * tap on a new selector clears the previous one, so the adapter keeps one selector marked at a
 * time.
 */
package com.hw.cbread.recharge.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.recharge.R;
import com.hw.cbread.recharge.ViewTypes;
import com.hw.cbread.recharge.databinding.ItemDiscountBinding;
import com.hw.cbread.recharge.entity.Discount;

import java.util.List;

public class DiscountAdapter extends BaseBindingAdapter<Discount> {
    /**
     * The selector view last tapped, shared by all items; null until the first tap.
     */
    private View selectedView = null;
    /**
     * 0 for display-only, 1 for selection, as passed by MyDiscountActivity; other values bind only
     * the limit text.
     */
    private int model;

    /**
     * getApiClass is raised by the "use now" button in model 0, onDiscountSelected by a selector
     * tap in model 1.
     */
    public interface OnDiscountListener {
        void onDiscountSelected(View view, Discount discount);
        void getApiClass();
    }

    public OnDiscountListener listener;

    public void setListener(OnDiscountListener listener) {
        this.listener = listener;
    }

    public DiscountAdapter(List<Discount> datas, int model) {
        super(datas);
        this.model = model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_discount;
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.DISCOUNT_VIEW_TYPE;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, final Discount data) {
        final ItemDiscountBinding itemDiscountBinding = (ItemDiscountBinding) binding;
        // The limit text is set for every model before the status styling.
        itemDiscountBinding.tvLeast.setText("充值" + data.getLimit() + "元以上可用");

        String status = data.getStatus();
        switch (model) {
            case 0:
                // Status "Y" shows the use-now button with normal styling; "U" and "N" hide it,
                // show the ivPass or ivUsed badge respectively and switch the header and date
                // texts to their selected state; other statuses change nothing here.
                if ("Y".equals(status)) {
                    itemDiscountBinding.ivPass.setVisibility(View.GONE);
                    itemDiscountBinding.ivUsed.setVisibility(View.GONE);
                    itemDiscountBinding.tvRightNow.setVisibility(View.VISIBLE);
                    itemDiscountBinding.headBg.setSelected(false);
                    itemDiscountBinding.tvValidity.setSelected(false);
                    itemDiscountBinding.tvEndDate.setSelected(false);
                    itemDiscountBinding.tvRightNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.getApiClass();
                            }
                        }
                    });
                } else if ("U".equals(status)) {
                    itemDiscountBinding.tvRightNow.setVisibility(View.GONE);
                    itemDiscountBinding.ivPass.setVisibility(View.VISIBLE);
                    itemDiscountBinding.ivUsed.setVisibility(View.GONE);
                    itemDiscountBinding.tvValidity.setSelected(true);
                    itemDiscountBinding.tvEndDate.setSelected(true);
                    itemDiscountBinding.headBg.setSelected(true);
                } else if ("N".equals(status)) {
                    itemDiscountBinding.tvRightNow.setVisibility(View.GONE);
                    itemDiscountBinding.ivPass.setVisibility(View.GONE);
                    itemDiscountBinding.ivUsed.setVisibility(View.VISIBLE);
                    itemDiscountBinding.tvValidity.setSelected(true);
                    itemDiscountBinding.headBg.setSelected(true);
                    itemDiscountBinding.tvEndDate.setSelected(true);
                }
                break;
            case 1:
                itemDiscountBinding.ivSelector.setVisibility(View.VISIBLE);
                itemDiscountBinding.ivSelector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // First tap anywhere: this selector becomes the tracked one.
                        if (selectedView == null) {
                            selectedView = view;
                            selectedView.setSelected(true);

                            if (listener != null) {
                                listener.onDiscountSelected(selectedView, data);
                            }
                        } else if (selectedView != null && selectedView != view) {
                            // A different selector was tracked: it is cleared before this one is
                            // marked, so only one stays ticked.
                            if (selectedView.isSelected()) {
                                selectedView.setSelected(false);
                            }
                            selectedView = null;
                            selectedView = view;
                            selectedView.setSelected(true);

                            if (listener != null) {
                                listener.onDiscountSelected(selectedView, data);
                            }
                        } else if (selectedView != null && selectedView == view) {
                            // The same selector tapped again, possibly after the listener cleared
                            // it, is re-marked; every branch reports the coupon to the listener.
                            if (!selectedView.isSelected()) {
                                selectedView.setSelected(true);
                            }

                            if (listener != null) {
                                listener.onDiscountSelected(selectedView, data);
                            }
                        }
                    }
                });
                break;
        }
    }
}
