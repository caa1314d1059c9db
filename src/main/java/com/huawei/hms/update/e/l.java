/*
 * Shows progress in a dialog that cannot be cancelled, taking the percentage directly. a()
 * inflates the progress layout, keeps its bar and label in fields and sets both to 0. a(int)
 * updates them only after that has run and only while the activity from f() is alive and not
 * finishing.
 */
package com.huawei.hms.update.e;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.android.hms.base.R;
import com.huawei.hms.support.log.d;

import java.text.NumberFormat;

public class l extends b {
    private ProgressBar a;
    private TextView b;
    private DialogInterface.OnKeyListener c = new a();

    @Override
    public AlertDialog a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(f(), g());
        View inflate = View.inflate(f(), R.layout.hms_download_progress, null);
        builder.setView(inflate);
        builder.setCancelable(false);
        builder.setOnKeyListener(this.c);
        this.a = (ProgressBar) inflate.findViewById(R.id.download_info_progress);
        this.b = (TextView) inflate.findViewById(R.id.hms_progress_text);
        // Starts both views at 0 percent before the dialog is returned.
        a(0);
        return builder.create();
    }

    /**
     * Unlike the position-and-total variant, position is taken as the percentage itself, with no
     * clamping or division.
     */
    void a(int position) {
        Activity activity = f();
        if (activity == null || activity.isFinishing()) {
            d.c("ProgressNoCancel", "In setDownloading, The activity is null or finishing.");
            return;
        }
        if (!(this.b == null || this.a == null)) {
            // For example, 37 sets the bar to 37 and the label to the format of 0.37, such as 37%.
            this.a.setProgress(position);
            CharSequence format = NumberFormat.getPercentInstance().format(((float) position) / 100.0f);
            this.b.setText(format);
        }
    }

    // Consumes the first back key press so the dialog cannot be dismissed
    private static class a implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    }
}
