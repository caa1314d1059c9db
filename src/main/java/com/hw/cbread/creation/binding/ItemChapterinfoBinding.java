/*
 * Data-binding class for one chapter row in a book catalog. It shows a BookCatalog's chapter_name
 * and release_date and forwards taps on the whole row and on the edit image to
 * BookCatalogFragment.handleItemClick. setBookCatalog and setHandler (ids 5 and 27 in setVariable)
 * store their objects and set dirty bits 0x1 and 0x2, while invalidateAll sets 0x4.
 * executeBindings rewrites the texts when 0x1 or 0x4 is set. It attaches both listeners only on
 * 0x4, because they look up the handler and the catalog entry when tapped.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.creation.R;
import com.hw.cbread.creation.entity.BookCatalog;
import com.hw.cbread.creation.fragment.BookCatalogFragment;

public class ItemChapterinfoBinding extends
        ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The publish text, eye image and divider line are reached by id at slots 4 to 6. The chapter
     * name, release date and edit image are bound views at slots 1 to 3.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.publish, 4);
        viewsWithIds.put(
                R.id.iv_eye, 5);
        viewsWithIds.put(
                R.id.vw_line, 6);
    }

    public final TextView chapterNameText;

    public final ImageView editImage;

    public final ImageView eyeImage;

    public final View lineView;

    public final TextView publishText;

    public final RelativeLayout rootLayout;

    public final TextView releaseDateText;

    // variables
    private BookCatalog mBookCatalog;

    private BookCatalogFragment mHandler;

    private long dirtyFlags = -1;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener rootClickListener;

    public ItemChapterinfoBinding(DataBindingComponent bindingComponent,
                                  View root) {
        super(bindingComponent,

                root,
                0);

        // Seven slots: the root plus six child views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.chapterNameText = (TextView) bindings[1];
        this.chapterNameText.setTag(null);
        this.editImage = (ImageView) bindings[3];
        this.editImage.setTag(null);
        this.eyeImage = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.publishText = (TextView) bindings[4];
        this.releaseDateText = (TextView) bindings[2];
        this.releaseDateText.setTag(null);
        this.lineView = (View) bindings[6];
        setRootTag(root);
        // Callback ids tell the two sources apart: 1 for the row and 2 for the edit image. Both
        // lead to _internalCallbackOnClick.
        editClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        rootClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * @return is any of the values bound in this binding dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks all values bound in this binding dirty, and causes them to re-evaluate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is the invalidate-all bit. 0x1 marks bookCatalog and 0x2 marks handler.
            dirtyFlags = 4L;
        }
        requestRebind();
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
        java.lang.String chapterNameBookCatalog = null;
        java.lang.String releaseDateBookCatalog = null;
        // bookCatalog
        BookCatalog bookCatalog = mBookCatalog;
        // handler
        BookCatalogFragment handler = mHandler;

        // Mask 0x5 is 0x1 | 0x4. A new handler alone (flags 0x2) gives 0x2 & 0x5 = 0, so the texts
        // are not rewritten when only the handler changes.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null entry leaves both strings null and blanks both text views.
            if (bookCatalog != null) {
                // read bookCatalog.chapter_name
                chapterNameBookCatalog = bookCatalog.getChapter_name();
                // read bookCatalog.release_date
                releaseDateBookCatalog = bookCatalog.getRelease_date();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.chapterNameText, chapterNameBookCatalog);
            TextViewBindingAdapter.setText(this.releaseDateText, releaseDateBookCatalog);
        }
        // The listeners are attached only on a full invalidation. They fetch mHandler and
        // mBookCatalog at tap time, so later setter calls take effect without re-attaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.editImage.setOnClickListener(editClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                setBookCatalog((BookCatalog) variable);
                break;
            // ItemBookIncomeBinding uses id 27 for its activity. Here the value must be a
            // BookCatalogFragment, or the cast throws ClassCastException.
            case 27:
                setHandler((BookCatalogFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBookCatalog(BookCatalog bookCatalog) {
        this.mBookCatalog = bookCatalog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with the same id 5 that setVariable maps to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setHandler(BookCatalogFragment Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both cases call the same handler method. The handler can tell a row tap from an edit tap
        // only by the view passed as callbackArg_0.
        switch (sourceId) {
            case 1: {
                // handler
                BookCatalogFragment handler = mHandler;
                // bookCatalog
                BookCatalog bookCatalog = mBookCatalog;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                // Taps are ignored while no handler is set. The catalog entry is passed even when
                // it is null.
                if (handlerJavaLangObjectNull) {



                    handler.handleItemClick(callbackArg_0, bookCatalog);
                }
                break;
            }
            case 2: {
                // handler
                BookCatalogFragment handler = mHandler;
                // bookCatalog
                BookCatalog bookCatalog = mBookCatalog;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.handleItemClick(callbackArg_0, bookCatalog);
                }
                break;
            }
        }
    }
    public static ItemChapterinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without the item_chapterinfo layout tag is rejected with a RuntimeException.
        if (!"layout/item_chapterinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChapterinfoBinding(bindingComponent, view);
    }

}
