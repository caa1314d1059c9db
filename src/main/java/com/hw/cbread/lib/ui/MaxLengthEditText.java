package com.hw.cbread.lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import com.hw.cbread.lib.R;

/**
 * Description: 限制字数的输入框
 * <p/>
 * Holds at most maxTextLength characters (app:maxTextLength, 300 when not given). Typing or
 * pasting past the limit keeps only what fits and shows a toast naming the limit.
 */
public class MaxLengthEditText extends EditText {

    private static final int DEFAULT_MAX_LENGTH = 300;

    private int maxLength = DEFAULT_MAX_LENGTH;

    public MaxLengthEditText(Context context) {
        this(context, null);
    }

    public MaxLengthEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaxLengthEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxLengthEditText);
            maxLength = a.getInt(R.styleable.MaxLengthEditText_maxTextLength, DEFAULT_MAX_LENGTH);
            a.recycle();
        }
        setFilters(new InputFilter[]{new LimitFilter()});
    }

    private class LimitFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int room = maxLength - (dest.length() - (dend - dstart));
            if (room >= end - start) {
                // Everything fits: keep the input as typed.
                return null;
            }
            Toast.makeText(getContext(), getContext().getString(R.string.widget_max_length_reached, maxLength),
                    Toast.LENGTH_SHORT).show();
            if (room <= 0) {
                return "";
            }
            int keep = start + room;
            // A surrogate pair is kept or dropped whole.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                keep--;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }
}
