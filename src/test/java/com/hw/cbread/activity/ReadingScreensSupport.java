package com.hw.cbread.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finding what a screen shows by its text, as a reader sees it. */
final class ReadingScreensSupport {
    private ReadingScreensSupport() {
    }

    /** The first view showing text that contains the given text, or null. */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on the view, taken by the nearest view that handles clicks. */
    static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AccountTestSupport.tap(view);
    }
}
