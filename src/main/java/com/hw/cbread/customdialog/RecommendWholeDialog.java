/*
 * Shows a centered dialog that lists recommended whole-book offers in a three-column grid, with a
 * "more" button and a close button. The constructor inflates the layout through data binding,
 * passes the list to WholeBookAdapter and registers the dialog as click listener on both buttons.
 * onClick then either starts an activity by implicit action or dismisses the dialog.
 */
package com.hw.cbread.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.hw.cbread.customdialog.adapter.WholeBookAdapter;
import com.hw.cbread.customdialog.databinding.RecommendWholeBinding;
import com.hw.cbread.customdialog.data.WholeBookInfo;

import java.util.ArrayList;

/**
 * 书架全本推荐dialog
 */

public class RecommendWholeDialog extends Dialog implements View.OnClickListener {

    private RecommendWholeBinding binding;
    /**
     * Kept so onClick can start an activity after construction.
     */
    private Context context;
    private WholeBookAdapter adapter;

    public RecommendWholeDialog(Context context, ArrayList<WholeBookInfo> lists, int theme) {
        super(context, theme);
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_recommend_whole, null, false);
        setContentView(binding.getRoot());
        adapter = new WholeBookAdapter(context,lists);
        binding.recyclerView.setAdapter(adapter);
        // Three columns match the adapter's cap of three items, so the grid shows at most one row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.moreButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The "more" button sends the custom action with no extras; the close button only
        // dismisses, and any other view is ignored.
        if (view.getId() == R.id.bt_more) {
            context.startActivity(new Intent("android.intent.action.cbread_whole_book"));
        } else if (view.getId() == R.id.iv_finish) {
            dismiss();
        }
    }
}
