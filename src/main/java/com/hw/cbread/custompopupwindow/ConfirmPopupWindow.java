package com.hw.cbread.custompopupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 确认弹窗
 * <p/>
 * A card over a dimmed screen with a title, a message or an input, and two buttons: R.id.tv_left
 * and R.id.tv_right. Both buttons go to the listener given to the constructor, which tells them
 * apart by id and dismisses the popup. setContent turns the message into an input with that hint
 * (read back with getInputText). Setters return the popup so calls chain; colours are "#rrggbb".
 */
public class ConfirmPopupWindow extends PopupWindow {

    private final TextView titleView;
    private final TextView messageView;
    private final EditText inputView;
    private final TextView leftView;
    private final TextView rightView;

    public ConfirmPopupWindow(Context context, View.OnClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_confirm, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View content = getContentView();
        titleView = (TextView) content.findViewById(R.id.tv_confirm_title);
        messageView = (TextView) content.findViewById(R.id.tv_confirm_message);
        inputView = (EditText) content.findViewById(R.id.et_confirm_input);
        leftView = (TextView) content.findViewById(R.id.tv_left);
        rightView = (TextView) content.findViewById(R.id.tv_right);
        leftView.setOnClickListener(listener);
        rightView.setOnClickListener(listener);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public ConfirmPopupWindow setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ConfirmPopupWindow setTitleColor(String color) {
        titleView.setTextColor(Color.parseColor(color));
        return this;
    }

    public ConfirmPopupWindow setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        inputView.setVisibility(View.GONE);
        return this;
    }

    public ConfirmPopupWindow setMessageColor(String color) {
        messageView.setTextColor(Color.parseColor(color));
        return this;
    }

    /**
     * Asks for a text instead of showing a message; the hint says what to enter.
     */
    public ConfirmPopupWindow setContent(String hint) {
        inputView.setHint(hint);
        inputView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        return this;
    }

    public ConfirmPopupWindow setLeftText(String text) {
        leftView.setText(text);
        return this;
    }

    public ConfirmPopupWindow setLeftTextColor(String color) {
        leftView.setTextColor(Color.parseColor(color));
        return this;
    }

    public ConfirmPopupWindow setRightText(String text) {
        rightView.setText(text);
        return this;
    }

    public ConfirmPopupWindow setRightTextColor(String color) {
        rightView.setTextColor(Color.parseColor(color));
        return this;
    }

    public ConfirmPopupWindow setCancelText(String text) {
        return setLeftText(text);
    }

    public ConfirmPopupWindow setConfirmText(String text) {
        return setRightText(text);
    }

    /**
     * Readies the popup for showing: an input gets the focus, with the keyboard let up over the
     * screen.
     */
    public ConfirmPopupWindow create(Context context) {
        if (inputView.getVisibility() == View.VISIBLE) {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            inputView.requestFocus();
        }
        return this;
    }

    /**
     * @return the entered text without surrounding blanks, or null when nothing was entered
     */
    public String getInputText() {
        String text = inputView.getText().toString().trim();
        return text.length() == 0 ? null : text;
    }
}
