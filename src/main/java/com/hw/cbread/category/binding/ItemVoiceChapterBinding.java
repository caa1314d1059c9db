/*
 * Binds a chapter row in the voice directory list. Only the chapter name from a ChapterInfo is
 * written, to one TextView; the start icon, update time and status texts are found and exposed but
 * never set here. Taps on the row call the VoiceDirectoryFragment's onChapterClick with whichever
 * chapter and handler are current at tap time. Setters mark dirty bits and request a rebind.
 * executeBindings copies and clears the bits under the lock, then updates the text and, on a full
 * rebind, attaches the listener.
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
import com.hw.cbread.category.fragment.VoiceDirectoryFragment;
import com.hw.cbread.chapterdownload.data.ChapterInfo;

public class ItemVoiceChapterBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Slots 2–5 come from view ids; the root (slot 0) and chapter name (slot 1) come from binding
     * tags, so mapBindings is asked for six slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.vw_topline, 2);
        viewIdMap.put(R.id.iv_voice_start, 3);
        viewIdMap.put(R.id.tv_voiceupdatetime, 4);
        viewIdMap.put(R.id.tv_voice_status, 5);
    }

    public final ImageView startImage;

    public final RelativeLayout rootLayout;

    public final TextView statusText;

    public final TextView chapterNameText;

    public final TextView updateTimeText;

    public final View topLineView;

    private VoiceDirectoryFragment eventHandler;

    private ChapterInfo chapter;

    /**
     * The bits are 0x1 for the handler, 0x2 for the chapter and 0x4 for a full rebind. The -1
     * start means all bits are dirty until invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    public ItemVoiceChapterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6,
                includedLayouts, viewIdMap);
        this.startImage = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.chapterNameText = (TextView) bindings[1];
        this.chapterNameText.setTag(null);
        this.updateTimeText = (TextView) bindings[4];
        this.topLineView = (View) bindings[2];
        setRootTag(root);
        // Callback id 1 is passed back to _internalCallbackOnClick as i, which does not use it.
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
        // Unlike the dialog row, which uses 13, this layout takes the chapter under id 15. Id 27
        // sets the handler and other ids return false.
        switch (variableId) {
            case 15:
                setChapter((ChapterInfo) variable);
                break;
            case 27:
                setEventHandler((VoiceDirectoryFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEventHandler(VoiceDirectoryFragment eventHandler) {
        // Handler changes need no redraw; executeBindings masks out 0x1, and the click path reads
        // the field directly.
        this.eventHandler = eventHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setChapter(ChapterInfo chapter) {
        // A null chapter blanks the name on the next pass and is passed to the handler on click.
        this.chapter = chapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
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
        // The lock makes the read-and-clear atomic, so a setter called concurrently either lands
        // before and is applied now, or after and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String chapterChapterName = null;
        com.hw.cbread.category.fragment.VoiceDirectoryFragment eventHandler = this.eventHandler;
        com.hw.cbread.chapterdownload.data.ChapterInfo chapter = this.chapter;

        // 0x2 or 0x4 causes a re-read; with flags 0x5 (handler plus full rebind), 0x5 & 0x6 = 0x4,
        // so the name is still refreshed.
        if ((dirtyFlags & 0x6L) != 0) {


            if (chapter != null) {
                // read chapter.chapter_name
                chapterChapterName = chapter.getChapter_name();
            }
        }
        // The row's click listener is set once per full rebind and then kept.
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
        com.hw.cbread.category.fragment.VoiceDirectoryFragment eventHandler = this.eventHandler;

        boolean eventHandlerNotNull = eventHandler != null;
        // Without a handler the tap is ignored.
        if (eventHandlerNotNull) {
            eventHandler.onChapterClick(view, chapter);
        }
    }

    public static ItemVoiceChapterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not name the voice chapter layout.
        if (!"layout/item_voicechapter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVoiceChapterBinding(bindingComponent, view);
    }
}
