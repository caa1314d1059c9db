/*
 * Shows a bottom-anchored, full-width comment dialog with a text box and a post button, reached
 * through one shared instance tied to a Context. onCreate sets the window's position, size,
 * animation and keyboard, then wires the post button to whatever listener is held at that moment.
 */
package com.hw.cbread.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.hw.cbread.R;

public class EditCommentDialog extends AlertDialog {

    private Context mContext;

    private RelativeLayout mCommentPost;
    private EditText mEditText;

    private View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Shared single instance; it is rebuilt when a caller passes a different Context, and
     * otherwise later calls ignore their theme.
     */
    private static EditCommentDialog editCommentDialog;

    /**
     * The outer check skips the lock in the common case, and the repeat inside the lock stops two
     * threads from both building a dialog. Contexts are compared by identity, so a new Activity
     * instance gets a new dialog.
     */
    public static EditCommentDialog getInstance(Context context,int theme){
        if(editCommentDialog==null||editCommentDialog.mContext!=context){
            synchronized (EditCommentDialog.class){
                if(editCommentDialog==null||editCommentDialog.mContext!=context){
                    editCommentDialog=new EditCommentDialog(context,theme);
                }
            }
        }
        return editCommentDialog;
    }

    public EditCommentDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.anim_share_dialog);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // Clearing these flags lets the window take focus and the input method, and the soft-input
        // mode then asks for the keyboard to show when the dialog opens.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        initPageView();
        initPageViewListener();
    }

    private void initPageView() {
        mEditText = (EditText) findViewById(R.id.edt_comment);
        mCommentPost = (RelativeLayout) findViewById(R.id.edt_comment_post);
    }

    /**
     * The listener is read only here, so setOnClickListener must be called before the dialog is
     * first created or shown; later changes do not reach the button.
     */
    private void initPageViewListener() {
        mCommentPost.setOnClickListener(onClickListener);
    }

}
