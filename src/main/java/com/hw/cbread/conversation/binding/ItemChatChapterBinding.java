/*
 * Binds one row of a chapter list, and its only binding effect is a click handler on the root
 * layout. The constructor maps the root and two text views, creates a click callback with source
 * id 1, and calls invalidateAll. The setters store the activity and chapter and set dirty bits.
 * executeBindings consumes those bits but attaches the listener only on a full invalidation. Each
 * click passes the view and the current chapter to the activity. The two text views are exposed as
 * fields and are not filled here.
 */
package com.hw.cbread.conversation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.conversation.R;
import com.hw.cbread.conversation.activity.ChatChapterActivity;
import com.hw.cbread.conversation.entity.ChatChapter;

/**
 * Chat章节列表
 */
public class ItemChatChapterBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 is left for the root
     * layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final TextView chapterName;
    public final TextView signText;

    private ChatChapterActivity activity;
    @SuppressWarnings("FieldCanBeLocal")
    private final View.OnClickListener callback;
    private ChatChapter chapter;
    private final RelativeLayout layoutRoot;

    /**
     * Bit 1 marks a new activity, bit 2 a new chapter and bit 4 a full rebind; the initial -1 is
     * replaced by 4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.tv_chaptername, 1);
        viewsWithIds.put(R.id.tv_sign, 2);
    }

    public ItemChatChapterBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Asks for three slots: 0 is the root and 1 and 2 are the ids listed in viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 3, includes, viewsWithIds);
        layoutRoot = (RelativeLayout) bindings[0];
        layoutRoot.setTag(null);

        chapterName = (TextView) bindings[1];
        signText = (TextView) bindings[2];
        setRootTag(view);

        callback = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits 1 and 2 are dropped; executeBindings acts
            // only on bit 4.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object v) {
        boolean variableSet = true;
        switch (variableId) {
            case 27:
                setActivity((ChatChapterActivity) v);
                break;
            case 13:
                setChapter((ChatChapter) v);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }


    public void setActivity(ChatChapterActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setChapter(ChatChapter Chapter) {
        this.chapter = Chapter;
        synchronized (this) {
            dirtyFlags |= 2L;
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
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears under the lock, so a setter running meanwhile sets its bit for the
            // next pass instead of having it lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatChapterActivity Activity = activity;
        ChatChapter Chapter = chapter;

        // The activity and chapter snapshots above are not read; the click handler reads the
        // fields itself when the click happens.
        if ((dirtyFlags & 4L) != 0) {
            layoutRoot.setOnClickListener(callback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fields are read when the click happens, so the latest chapter is passed even if no
        // rebind ran after setChapter. A null chapter is passed through, and with no activity set
        // the click does nothing.
        ChatChapter chapter = this.chapter;
        ChatChapterActivity activity = this.activity;

        boolean activityNotNull = activity != null;
        if (activityNotNull) {
            activity.onChapterClicked(callbackArg_0, chapter);
        }
    }


    public static ItemChatChapterBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_chat_chapter_0".equals(view.getTag())) {
            return new ItemChatChapterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
