package com.hw.cbread.listener;

import android.content.DialogInterface;

public interface DialogListener extends DialogInterface.OnCancelListener, DialogInterface.OnKeyListener {
}
