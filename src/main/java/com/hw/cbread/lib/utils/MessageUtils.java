package com.hw.cbread.lib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 以短提示显示一条消息
 */
public class MessageUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
