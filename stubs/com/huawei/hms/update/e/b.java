// Stand-in for the HMS SDK's base of its update dialogs under its obfuscated name
// com.huawei.hms.update.e.b (not the real SDK), which the dialogs h and l in the sources extend:
// a() builds the dialog, f() is the activity it shows on, g() the dialog theme (0, the activity's
// own). show(activity) builds and shows it.
package com.huawei.hms.update.e;

import android.app.Activity;
import android.app.AlertDialog;

public abstract class b {
    private Activity activity;
    private AlertDialog dialog;

    public abstract AlertDialog a();

    public void show(Activity activity) {
        this.activity = activity;
        dialog = a();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected Activity f() {
        return activity;
    }

    protected int g() {
        return 0;
    }
}
