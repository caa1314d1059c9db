/*
 * An AlertDialog whose constructor always applies the dialog_tran style and which adds no content
 * or behaviour of its own.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.hw.cbread.R;
import com.hw.cbread.entity.BookInfo;

public class ReadRewardDialog extends AlertDialog {


    public ReadRewardDialog(Context context, int theme, BookInfo mBookInfo) {
        super(context, R.style.dialog_tran);

    }
}
