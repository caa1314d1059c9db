/*
 * Binds the post-editor layout's views to typed fields and has no bound variables. The constructor
 * passes the root view to mapBindings, which fills an 18-slot array using the id-to-index table
 * built in the static block; each slot is then cast to its field. bind() accepts only a view
 * tagged with this layout's name. The dirty-flag methods follow the data-binding contract, but
 * executeBindings has nothing to apply, so a rebind only clears the flags.
 */
package com.example.world.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.world.widgets.RichEditor;

public class NewActivityPostBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText titleInput;
    public final RichEditor editor;
    public final GridView postGrid;
    public final ImageButton keyboardButton;
    public final ImageButton moreButton;
    public final ImageButton pictureButton;
    public final ImageView pictureBg;
    public final ImageButton redoButton;
    public final ImageButton sizeTypeButton;
    public final ImageButton undoButton;
    public final RelativeLayout pictureLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single bit
     * 1, and 0 means nothing is pending. The methods below read and write it under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * The root view, in slot 0 of the bindings array, which mapBindings fills with the root passed
     * in.
     */
    private final RelativeLayout rootLayout;
    public final TextView pictureNumText;
    public final LinearLayout pictureSign;
    public final TextView closeText;
    public final TextView byteText;
    public final TextView pictureCountText;
    public final TextView postText;

    static {
        // Indices run from 1 to 17 with no gaps, and slot 0 is left for the root, which is why
        // mapBindings is given an array size of 18.
        sViewsWithIds.put(R.id.tv_close, 1);
        sViewsWithIds.put(com.example.world.R.id.tv_editor_byte, 2);
        sViewsWithIds.put(R.id.tv_post, 3);
        sViewsWithIds.put(R.id.ed_input_title, 4);
        sViewsWithIds.put(com.example.world.R.id.editor, 5);
        sViewsWithIds.put(com.example.world.R.id.picture_sign, 6);
        sViewsWithIds.put(com.example.world.R.id.picture_num, 7);
        sViewsWithIds.put(R.id.iv_keyboard, 8);
        sViewsWithIds.put(R.id.iv_undo, 9);
        sViewsWithIds.put(R.id.iv_redo, 10);
        sViewsWithIds.put(R.id.iv_sizetype, 11);
        sViewsWithIds.put(R.id.ly_picture, 12);
        sViewsWithIds.put(com.example.world.R.id.iv_picture, 13);
        sViewsWithIds.put(com.example.world.R.id.iv_picture_bg, 14);
        sViewsWithIds.put(com.example.world.R.id.tv_picture_num, 15);
        sViewsWithIds.put(com.example.world.R.id.iv_more, 16);
        sViewsWithIds.put(com.example.world.R.id.gv_post, 17);
    }

    public NewActivityPostBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable local fields, so onFieldChange never has a field id to
        // handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.titleInput = (EditText) bindings[4];
        this.editor = (RichEditor) bindings[5];
        this.postGrid = (GridView) bindings[17];
        this.keyboardButton = (ImageButton) bindings[8];
        this.moreButton = (ImageButton) bindings[16];
        this.pictureButton = (ImageButton) bindings[13];
        this.pictureBg = (ImageView) bindings[14];
        this.redoButton = (ImageButton) bindings[10];
        this.sizeTypeButton = (ImageButton) bindings[11];
        this.undoButton = (ImageButton) bindings[9];
        this.pictureLayout = (RelativeLayout) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked, now that the root has been captured.
        this.rootLayout.setTag(null);
        this.pictureNumText = (TextView) bindings[7];
        this.pictureSign = (LinearLayout) bindings[6];
        this.closeText = (TextView) bindings[1];
        this.byteText = (TextView) bindings[2];
        this.pictureCountText = (TextView) bindings[15];
        this.postText = (TextView) bindings[3];
        // Stores this binding on the root so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used because the layout has no variables to track separately.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered; any call reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    // The layout has no bound variables; only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static NewActivityPostBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from this layout carries the tag layout/new_activity_post_0 and is
        // wrapped. Any other tag, including null, reaches the exception, whose message shows that
        // tag.
        if ("layout/new_activity_post_0".equals(view.getTag())) {
            return new NewActivityPostBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
