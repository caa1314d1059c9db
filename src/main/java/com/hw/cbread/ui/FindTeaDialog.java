/*
 * An AlertDialog that shows the dialog_findtea layout with the given theme. onCreate sets the
 * content and then looks up the cancel text view, and onClick dismisses the dialog when the cancel
 * view's id arrives.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;

public class FindTeaDialog extends AlertDialog implements View.OnClickListener {

    private Context mContext;
    TextView tv_cancel;

    public FindTeaDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * setContentView must come before initPageView, since findViewById searches the content that
     * was just set.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_findtea);

        initPageView();
        initPageViewListener();
    }

    private void initPageView() {
        tv_cancel = (TextView) findViewById(R.id.tv_findtea_cancel);
    }

    private void initPageViewListener() {

    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view id, and ids other than the cancel view are ignored.
        switch (v.getId()) {
            case R.id.tv_findtea_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
