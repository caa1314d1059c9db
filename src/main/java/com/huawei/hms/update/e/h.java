/*
 * Shows progress as a bar and a percent label, computed from a position and a total. a() inflates
 * the progress layout into a dialog that cannot be cancelled, stores the bar and label in fields
 * and sets them to zero. a(int, int) depends on that having run, since both fields are null until
 * then and updates are skipped.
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

public class h extends b {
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
        // Starts the bar and label at 0 percent before the dialog is returned.
        a(0, 0);
        return builder.create();
    }

    void a(int position, int sum) {
        Activity activity = f();
        // Returns without touching the views when there is no live activity, for example once it
        // is finishing.
        if (activity == null || activity.isFinishing()) {
            d.c("DownloadProgress", "In setDownloading, The activity is null or finishing.");
            return;
        }
        if (!(this.b == null || this.a == null)) {
            // A negative position, or a total of zero or less, gives 0, which also avoids dividing
            // by zero.
            if (position < 0 || sum <= 0) {
                position = 0;
            } else {
                // The multiplication is done in long to avoid int overflow: 30,000,000 of
                // 60,000,000 gives 3,000,000,000 / 60,000,000 = 50, while int math would wrap
                // first. A position past the total gives more than 100.
                position = (int) ((((long) position) * 100) / ((long) sum));
            }
            this.a.setProgress(position);
            // The integer percent is turned back into a fraction for the percent formatter, so 50
            // becomes 0.5 and is shown in the device locale's format, such as 50%.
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
