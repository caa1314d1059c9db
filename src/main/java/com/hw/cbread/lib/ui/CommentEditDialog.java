package com.hw.cbread.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hw.cbread.lib.R;

/**
 * Description: 底部评论输入框
 * <p/>
 * A dialog at the bottom of the screen with a {@link MaxLengthEditText} (R.id.edt_comment) and a
 * post button (R.id.edt_comment_post). The content is set in the constructor, so findViewById
 * works before show(). The post listener receives the post button's click; the caller reads the
 * text and dismisses the dialog. The setters differ only in name: each screen uses its own.
 */
public class CommentEditDialog extends Dialog {

    private final MaxLengthEditText commentInput;
    private final View postButton;

    public CommentEditDialog(Context context, int theme) {
        this(context, theme, null);
    }

    /**
     * @param hint shown in the empty input, e.g. "@nick" for a reply
     */
    public CommentEditDialog(Context context, int theme, String hint) {
        super(context, theme);
        setContentView(R.layout.dialog_comment_edit);
        commentInput = (MaxLengthEditText) findViewById(R.id.edt_comment);
        postButton = findViewById(R.id.edt_comment_post);
        if (hint != null) {
            commentInput.setHint(hint);
        }
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void show() {
        super.show();
        commentInput.requestFocus();
    }

    public void setOnPostClickListener(View.OnClickListener listener) {
        postButton.setOnClickListener(listener);
    }

    public void setPostClickListener(View.OnClickListener listener) {
        setOnPostClickListener(listener);
    }

    public void setPostListener(View.OnClickListener listener) {
        setOnPostClickListener(listener);
    }

    public void setClickListener(View.OnClickListener listener) {
        setOnPostClickListener(listener);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        setOnPostClickListener(listener);
    }
}
