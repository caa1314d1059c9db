/*
 * Binds a three-entry audiobook recommendation layout. It maps an outer container, three rows each
 * with an avatar image, a name and an author label, an empty-state panel, and a "more" row with
 * its separator line. The constructor assigns every field from the array mapBindings fills using
 * sViewsWithIds, then associates the binding with the root and invalidates it. There are no
 * variables or observed fields, so executeBindings only resets the dirty flags, and the views are
 * filled by outside code through the public fields.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class VoiceBookRecommendBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is the outer container. Each row then takes four consecutive slots: layout, avatar
     * image, name, author. The rows run 2–5, 6–9 and 10–13, followed by the empty panel at 14, the
     * line at 15 and the more row at 16.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_thirdvoice, 1);
        sViewsWithIds.put(R.id.ly_thirdvoice1, 2);
        sViewsWithIds.put(R.id.iv_thirdvoiceauthor1, 3);
        sViewsWithIds.put(R.id.tv_thirdvoicename1, 4);
        sViewsWithIds.put(R.id.tv_thirdvoiceauthor1, 5);
        sViewsWithIds.put(R.id.ly_thirdvoice2, 6);
        sViewsWithIds.put(R.id.iv_thirdvoiceauthor2, 7);
        sViewsWithIds.put(R.id.tv_thirdvoicename2, 8);
        sViewsWithIds.put(R.id.tv_thirdvoiceauthor2, 9);
        sViewsWithIds.put(R.id.ly_thirdvoice3, 10);
        sViewsWithIds.put(R.id.iv_thirdvoiceauthor3, 11);
        sViewsWithIds.put(R.id.tv_thirdvoicename3, 12);
        sViewsWithIds.put(R.id.tv_thirdvoiceauthor3, 13);
        sViewsWithIds.put(R.id.ly_thirdvoiceempty, 14);
        sViewsWithIds.put(R.id.ly_voicemore_line, 15);
        sViewsWithIds.put(R.id.ly_voicemore, 16);
    }
    // views
    public final ImageView thirdVoiceAuthorAvatar1;
    public final ImageView thirdVoiceAuthorAvatar2;
    public final ImageView thirdVoiceAuthorAvatar3;
    public final TextView thirdVoiceAuthorName1;
    public final TextView thirdVoiceAuthorName2;
    public final TextView thirdVoiceAuthorName3;
    public final LinearLayout thirdVoice;
    public final LinearLayout thirdVoice1;
    public final LinearLayout thirdVoice2;
    public final LinearLayout thirdVoice3;
    public final RelativeLayout thirdVoiceEmpty;
    public final TextView thirdVoiceName1;
    public final TextView thirdVoiceName2;
    public final TextView thirdVoiceName3;
    public final RelativeLayout voiceMore;
    public final View voiceMoreLine;
    private final LinearLayout rootLayout;
    /**
     * -1 leaves every bit set, so the binding is pending from construction onward.
     */
    private long dirtyFlags = -1;

    public VoiceBookRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 covers the root plus sixteen ids, with ly_voicemore at 16 as the last index. For
        // example, R.id.ly_thirdvoiceempty maps to 14, so bindings[14] is cast to RelativeLayout
        // as thirdVoiceEmpty.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.thirdVoiceAuthorAvatar1 = (ImageView) bindings[3];
        this.thirdVoiceAuthorAvatar2 = (ImageView) bindings[7];
        this.thirdVoiceAuthorAvatar3 = (ImageView) bindings[11];
        this.thirdVoice = (LinearLayout) bindings[1];
        this.thirdVoice1 = (LinearLayout) bindings[2];
        this.thirdVoice2 = (LinearLayout) bindings[6];
        this.thirdVoice3 = (LinearLayout) bindings[10];
        this.thirdVoiceEmpty = (RelativeLayout) bindings[14];
        this.voiceMore = (RelativeLayout) bindings[16];
        this.voiceMoreLine = (View) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag only after mapBindings has already matched it.
        this.rootLayout.setTag(null);
        this.thirdVoiceAuthorName1 = (TextView) bindings[5];
        this.thirdVoiceAuthorName2 = (TextView) bindings[9];
        this.thirdVoiceAuthorName3 = (TextView) bindings[13];
        this.thirdVoiceName1 = (TextView) bindings[4];
        this.thirdVoiceName2 = (TextView) bindings[8];
        this.thirdVoiceName3 = (TextView) bindings[12];
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock, and applies nothing to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static VoiceBookRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws with the actual tag in the message when it is null or does not match this layout.
        if (!"layout/item_voicebook_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VoiceBookRecommendBinding(bindingComponent, view);
    }

}
