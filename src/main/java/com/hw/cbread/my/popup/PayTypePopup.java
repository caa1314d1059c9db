/*
 * Shows a popup listing three pay types and a pay-record row. A tap on a type goes to the
 * PayTypeListener given through setListener and leaves the popup open. A tap on the record row
 * only closes the popup. The constructor finds the child views in the given content view and then
 * attaches listeners, so that view must contain all four ids.
 */
package com.hw.cbread.my.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hw.cbread.my.R;

public class PayTypePopup extends PopupWindow implements View.OnClickListener {
    private View contentView;
    private Context context;
    private LinearLayout lyPayRecord;
    private TextView tvTextbook, tvVcbook, tvCartoon;
    private PayTypeListener listener;

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    public PayTypePopup(Context context, View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.context = context;
        this.contentView = contentView;
        //设置外部可以点击:
        this.setBackgroundDrawable(new ColorDrawable());
        setTouchable(true);
        setOutsideTouchable(true);
        // bindViews must run before bindListeners, because bindListeners dereferences the fields
        // that bindViews fills.
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        tvTextbook = (TextView) contentView.findViewById(R.id.tv_textbook);
        tvVcbook = (TextView) contentView.findViewById(R.id.tv_vcbook);
        tvCartoon = (TextView) contentView.findViewById(R.id.tv_cartoon);
        lyPayRecord = (LinearLayout) contentView.findViewById(R.id.ly_payrecord);
    }

    private void bindListeners() {
        tvTextbook.setOnClickListener(this);
        tvVcbook.setOnClickListener(this);
        tvCartoon.setOnClickListener(this);
        lyPayRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayTypePopup.this.dismiss();
            }
        });
    }

    /**
     * Matches the clicked view by identity against the three type views. With no listener set,
     * taps are ignored.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (v == tvTextbook) {
                listener.onTextbookClick();
            } else if (v == tvVcbook) {
                listener.onVcbookClick();
            } else if (v == tvCartoon) {
                listener.onCartoonClick();
            }
        }
    }

    public interface PayTypeListener {
        void onTextbookClick();

        void onVcbookClick();

        void onCartoonClick();
    }
}
