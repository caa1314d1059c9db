/*
 * Binds one voice channel row. The book name and last updated chapter name of a VoiceChannelInfo
 * go into two TextViews, and a tap on the row goes to a VoiceChannelFragment. setVoice and
 * setEventHandler store their values, set dirty bits and request a rebind. executeBindings then
 * refreshes the texts and attaches the click listener on a full rebind. On a tap, the current
 * handler's openVoiceDetail is called with the current voice, so a later handler or voice change
 * takes effect without a rebind. The cover, more button, click count and top line are only exposed
 * as fields.
 */
package com.hw.cbread.category.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.category.R;
import com.hw.cbread.category.entity.VoiceChannelInfo;
import com.hw.cbread.category.fragment.VoiceChannelFragment;

public class ItemVoiceChannelBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Slots 3–6 are found by view id; slots 0–2 (root, book name, chapter name) are found by
     * binding tags, for seven slots in all.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.vw_topline, 3);
        viewIdMap.put(R.id.iv_voicecover, 4);
        viewIdMap.put(R.id.iv_item_more, 5);
        viewIdMap.put(R.id.tv_voice_clicknum, 6);
    }

    public final ImageView moreButton;

    public final ImageView coverImage;

    public final RelativeLayout rootLayout;

    public final TextView clickNumText;

    public final TextView lastUpdateChapterText;

    public final TextView bookNameText;

    public final View topLineView;

    private VoiceChannelFragment eventHandler;

    private VoiceChannelInfo voice;

    /**
     * Bit 0x1 marks a new handler, 0x2 a new voice and 0x4 a full rebind. The constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1L;

    /**
     * A single listener is created once and reused, so attaching it again does not allocate.
     */
    private final View.OnClickListener clickListener;

    public ItemVoiceChannelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7,
                includedLayouts, viewIdMap);
        this.moreButton = (ImageView) bindings[5];
        this.coverImage = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickNumText = (TextView) bindings[6];
        this.lastUpdateChapterText = (TextView) bindings[2];
        this.lastUpdateChapterText.setTag(null);
        this.bookNameText = (TextView) bindings[1];
        this.bookNameText.setTag(null);
        this.topLineView = (View) bindings[3];
        setRootTag(root);
        // Callback id 1 is passed back as the first argument of _internalCallbackOnClick, which
        // ignores it.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 62 sets the voice and id 27 the handler; the cast throws ClassCastException if the
        // wrong type is passed. Other ids return false.
        switch (variableId) {
            case 62:
                setVoice((VoiceChannelInfo) variable);
                break;
            case 27:
                setEventHandler((VoiceChannelFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEventHandler(VoiceChannelFragment eventHandler) {
        // Only bit 0x1 is set, which matches neither mask in executeBindings, so no view is
        // redrawn. The click callback reads this field when the row is tapped.
        this.eventHandler = eventHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setVoice(VoiceChannelInfo voice) {
        // A null voice is accepted; the next pass blanks both texts, and clicks then pass null to
        // the handler.
        this.voice = voice;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String voiceLastUpdateChapterName = null;
        com.hw.cbread.category.fragment.VoiceChannelFragment eventHandler = this.eventHandler;
        com.hw.cbread.category.entity.VoiceChannelInfo voice = this.voice;
        java.lang.String voiceBookName = null;

        // 0x6 picks up a new voice or a full rebind. A handler-only change (flags 0x1) gives 0x1 &
        // 0x6 = 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


            if (voice != null) {
                // read voice.last_update_chapter_name
                voiceLastUpdateChapterName = voice.getLast_update_chapter_name();
                // read voice.book_name
                voiceBookName = voice.getBook_name();
            }
        }
        // Only the full-rebind bit attaches the listener, which happens on the first pass after
        // construction; later setVoice calls (0x2 & 0x4 = 0) leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.lastUpdateChapterText, voiceLastUpdateChapterName);
            TextViewBindingAdapter.setText(this.bookNameText, voiceBookName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Both fields are read when the tap happens, not when the row was bound, so the click
        // always sees the latest values.
        com.hw.cbread.category.fragment.VoiceChannelFragment eventHandler = this.eventHandler;
        com.hw.cbread.category.entity.VoiceChannelInfo voice = this.voice;

        boolean eventHandlerNotNull = eventHandler != null;
        // With no handler set, a tap does nothing; a null voice is still forwarded when a handler
        // exists.
        if (eventHandlerNotNull) {
            eventHandler.openVoiceDetail(view, voice);
        }
    }

    public static ItemVoiceChannelBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the channel layout's tag, otherwise construction is refused with a
        // RuntimeException.
        if (!"layout/item_voicechannel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVoiceChannelBinding(bindingComponent, view);
    }
}
