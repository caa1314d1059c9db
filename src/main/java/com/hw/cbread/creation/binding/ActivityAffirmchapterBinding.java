/*
 * Connects a chapter-confirmation screen to a ChapterInfo model in both directions.
 * setChapterInfo, or setVariable with id 14, stores the model, marks bit 0 of mDirtyFlags and asks
 * for a rebind. executeBindings then copies the book name and chapter name into two private
 * TextViews. On a full invalidation (bit 1), it also attaches two inverse listeners. These write
 * any later edit of those views back into whichever ChapterInfo is current. Every read and write
 * of mDirtyFlags except its initializer happens under the instance lock.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityAffirmchapterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots of the bindings array for views located by id rather than by a
     * binding tag. Here slots 5 to 11 are filled this way, and the tagged views take slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView changeView;
    public final TextView chapterView;
    public final ImageView coverImage;
    public final FrameLayout flSign;
    public final HeadBar headBar;
    public final TextView putDateView;
    public final LinearLayout rootLayout;
    public final TextView timeView;

    private ChapterInfo chapterInfo;
    private final TextView bookNameView;
    private final TextView chapterNameView;
    private final RelativeLayout contentLayout;
    /**
     * Bit 0 means the ChapterInfo changed and bit 1 means everything must be rebound. The initial
     * all-ones value is replaced by invalidateAll before any binding runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout layoutContainer;

    static {
        sViewsWithIds.put(R.id.headBar, 5);
        sViewsWithIds.put(com.hw.cbread.creation.R.id.iv_cover, 6);
        sViewsWithIds.put(com.hw.cbread.creation.R.id.tv_chapter, 7);
        sViewsWithIds.put(com.hw.cbread.creation.R.id.tv_time, 8);
        sViewsWithIds.put(com.hw.cbread.creation.R.id.tv_put_date, 9);
        sViewsWithIds.put(R.id.tv_change, 10);
        sViewsWithIds.put(R.id.fl_sign, 11);
    }

    public ActivityAffirmchapterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns 12 slots, with slot 0 for the root. A cast
        // below fails if the layout puts a different view type at a slot.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flSign = (FrameLayout) bindings[11];
        this.headBar = (HeadBar) bindings[5];
        this.coverImage = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view, so the tag does not
        // stay on the view after binding.
        this.rootLayout.setTag(null);
        this.layoutContainer = (LinearLayout) bindings[1];
        this.layoutContainer.setTag(null);
        this.bookNameView = (TextView) bindings[2];
        this.bookNameView.setTag(null);
        this.chapterNameView = (TextView) bindings[3];
        this.chapterNameView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.changeView = (TextView) bindings[10];
        this.chapterView = (TextView) bindings[7];
        this.putDateView = (TextView) bindings[9];
        this.timeView = (TextView) bindings[8];
        // Registers this binding on the root view. It must happen before invalidateAll, so a
        // binding looked up from the view is already complete.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags rather than OR-ing them, so any pending bit 0 is folded into the
            // full rebind. Bit 1 covers the text and the listener steps.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after each
            // setter call.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 14 is the only one accepted. Every other id returns false, so callers
            // can tell that this layout does not use that variable.
            case 14:
                setChapterInfo((ChapterInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setChapterInfo(ChapterInfo ChapterInfo) {
        this.chapterInfo = ChapterInfo;
        synchronized (this) {
            // Marks only the model bit. The next executeBindings therefore refreshes the text but
            // does not re-attach the listeners.
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding object itself, and then schedules the view update.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable model fields are registered, so field changes never trigger a rebind and
        // this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setter racing with this method
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChapterInfo chapterInfo = this.chapterInfo;
        String chapterChapter_name = null;
        String chapterBook_name = null;
        // Mask 3 matches either bit. For example, flags of 1 after setChapterInfo, or 2 after
        // construction, both read the model. With a null model the strings stay null.
        if ((dirtyFlags & 3) != 0 && chapterInfo != null) {
            chapterChapter_name = chapterInfo.getChapter_name();
            chapterBook_name = chapterInfo.getBook_name();
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs even when the model is null, which clears both views. The adapter skips
            // unchanged text, so a value echoed back from the inverse listener does not reset the
            // view.
            TextViewBindingAdapter.setText(this.bookNameView, chapterBook_name);
            TextViewBindingAdapter.setText(this.chapterNameView, chapterChapter_name);
        }
        // Only a full invalidation, such as the one from the constructor, attaches the watchers. A
        // plain setChapterInfo (flags 1) gives 1 & 2 == 0 and leaves them as they are.
        if ((2 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.bookNameView, null, null, null, this.bookNameListener);
            TextViewBindingAdapter.setTextWatcher(this.chapterNameView, null, null, null, this.chapterNameListener);
        }
    }

    public static ActivityAffirmchapterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout. Any other tag, including null, throws.
        if ("layout/activity_affirmchapter_0".equals(view.getTag())) {
            return new ActivityAffirmchapterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Fires after the user changes the book name view. It reads the current text and stores it on
     * the current ChapterInfo, without marking any dirty bit.
     */
    private InverseBindingListener bookNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String bookNamechapterInfo = TextViewBindingAdapter.getTextString(ActivityAffirmchapterBinding.this.bookNameView);
            ChapterInfo chapterInfo = ActivityAffirmchapterBinding.this.chapterInfo;
            boolean chapterInfoJavaLangObjectNull = false;
            // With no model set, the edited text is dropped and stays only in the view.
            if (chapterInfo != null) {
                chapterInfoJavaLangObjectNull = true;
            }
            if (chapterInfoJavaLangObjectNull) {
                chapterInfo.setBook_name(bookNamechapterInfo);
            }
        }
    };
    /**
     * Same write-back as above for the chapter name view, which goes into setChapter_name of the
     * current model.
     */
    private InverseBindingListener chapterNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String chapterNamechapterInfo = TextViewBindingAdapter.getTextString(ActivityAffirmchapterBinding.this.chapterNameView);
            ChapterInfo chapterInfo = ActivityAffirmchapterBinding.this.chapterInfo;
            boolean chapterInfoJavaLangObjectNull = false;
            if (chapterInfo != null) {
                chapterInfoJavaLangObjectNull = true;
            }
            if (chapterInfoJavaLangObjectNull) {
                chapterInfo.setChapter_name(chapterNamechapterInfo);
            }
        }
    };

}
