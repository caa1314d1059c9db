/*
 * Binds a chapter row for the voice chapter dialog. The chapter name from a ChapterInfo is shown
 * in one TextView, and a tap on the row is sent to the VoiceChapterDialog's onChapterItemClick
 * along with the current chapter. Setters record dirty bits and request a rebind. executeBindings
 * refreshes the name on a chapter change or a full rebind, and attaches the click listener only on
 * a full rebind.
 */
package com.hw.cbread.category.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.category.R;
import com.hw.cbread.category.activity.VoiceChapterDialog;
import com.hw.cbread.chapterdownload.data.ChapterInfo;

public class ItemVoiceChapter3Binding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Only the top line is found by id (slot 2); the root and name text are found by their binding
     * tags, for three slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.vw_topline, 2);
    }

    public final RelativeLayout rootLayout;

    public final TextView chapterNameText;

    public final View topLineView;

    private VoiceChapterDialog eventHandler;

    private ChapterInfo chapter;

    /**
     * Bit 0x1 marks a handler change, 0x2 a chapter change and 0x4 a full rebind. It starts at -1
     * and the constructor resets it to 0x4.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    public ItemVoiceChapter3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                includedLayouts, viewIdMap);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chapterNameText = (TextView) bindings[1];
        this.chapterNameText.setTag(null);
        this.topLineView = (View) bindings[2];
        setRootTag(root);
        // The listener is built before invalidateAll so the first executeBindings pass has a
        // non-null listener to attach.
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
        // Id 13 sets the chapter and id 27 the handler; any other id returns false.
        switch (variableId) {
            case 13:
                setChapter((ChapterInfo) variable);
                break;
            case 27:
                setEventHandler((VoiceChapterDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEventHandler(VoiceChapterDialog eventHandler) {
        // The handler is read on each tap, so changing it needs no view refresh; bit 0x1 alone is
        // ignored by executeBindings.
        this.eventHandler = eventHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setChapter(ChapterInfo chapter) {
        // Passing null is allowed and blanks the chapter name on the next pass.
        this.chapter = chapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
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
        java.lang.String chapterChapterName = null;
        com.hw.cbread.category.activity.VoiceChapterDialog eventHandler = this.eventHandler;
        com.hw.cbread.chapterdownload.data.ChapterInfo chapter = this.chapter;

        // For example, setChapter leaves flags at 0x2; 0x2 & 0x6 is nonzero, so the name is read
        // again, or stays null when the chapter is null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (chapter != null) {
                // read chapter.chapter_name
                chapterChapterName = chapter.getChapter_name();
            }
        }
        // Attaching only on the full-rebind bit avoids resetting the listener on every chapter
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.chapterNameText, chapterChapterName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        com.hw.cbread.chapterdownload.data.ChapterInfo chapter = this.chapter;
        com.hw.cbread.category.activity.VoiceChapterDialog eventHandler = this.eventHandler;

        boolean eventHandlerNotNull = eventHandler != null;
        // A tap before any handler is set is dropped; the chapter may be null and is forwarded as
        // is.
        if (eventHandlerNotNull) {
            eventHandler.onChapterItemClick(view, chapter);
        }
    }

    public static ItemVoiceChapter3Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must match the layout this class was built for; a mismatch throws.
        if (!"layout/item_voicechapter3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVoiceChapter3Binding(bindingComponent, view);
    }
}
