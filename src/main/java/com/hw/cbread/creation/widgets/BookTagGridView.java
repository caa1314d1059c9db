package com.hw.cbread.creation.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.hw.cbread.view.MyGridView;

/**
 * Description: 作品标签网格
 * <p/>
 * A MyGridView (all rows measured, no scrolling of its own, for use inside a ScrollView) that
 * lays tags out four to a row unless android:numColumns says otherwise.
 */
public class BookTagGridView extends MyGridView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public BookTagGridView(Context context) {
        this(context, null);
    }

    public BookTagGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "numColumns") == null) {
            setNumColumns(4);
        }
    }
}
