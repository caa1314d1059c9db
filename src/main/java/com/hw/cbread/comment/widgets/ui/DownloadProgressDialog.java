/*
 * A centred, full-width dialog that shows a download's progress as a bar and a line of text, with
 * a cancel label that closes it. The views are looked up in onCreate, so the dialog must have been
 * created before setProgress is called. The caller pushes in each new percentage.
 */
package com.hw.cbread.comment.widgets.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import runtimefixt.rocoosample.dodola.com.comment.R;

/**
 * 自定义的DownloadProgressDialog
 * <p/>
 */
public class DownloadProgressDialog extends android.support.v7.app.AppCompatDialog implements View.OnClickListener {
    /**
     * Kept for formatting the progress string resource.
     */
    private Context context;
    private TextView cancelView;
    private ProgressBar progressBar;
    private TextView progressText;

    public DownloadProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_download_progress);
        // The size is set on the window attributes after setContentView, so the dialog spans the
        // screen width and is only as tall as its content.
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        initViews();
        bindListeners();
    }


    private void initViews() {
        cancelView = (TextView) findViewById(R.id.tvCancel);
        progressText = (TextView) findViewById(R.id.tv_progress_text);
        progressBar = (ProgressBar) findViewById(R.id.pb_download);
        progressBar.setProgress(0);
        // The bar runs from 0 to 100, so setProgress expects a percentage.
        progressBar.setMax(100);
    }

    private void bindListeners() {
        cancelView.setOnClickListener(this);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // A progress of 42 sets the bar to 42 and fills the format argument of
        // download_progress_text with the string "42".
        progressText.setText(context.getString(R.string.download_progress_text, String.valueOf(progress)));
    }

    @Override
    public void onClick(View v) {
        // Only the cancel label is registered for clicks, and it only dismisses the dialog;
        // nothing here stops a download.
        if (v == cancelView) {
            dismiss();
        }
    }
}
