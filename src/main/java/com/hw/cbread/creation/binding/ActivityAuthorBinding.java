/*
 * Binds an author profile form to an Author model in both directions. setAuthor, or setVariable
 * with id 2, stores the model and sets dirty bit 0. A full invalidation sets bit 1.
 * executeBindings pushes nine Author string fields into six EditTexts and three TextViews when
 * either bit is set. Only on bit 1 does it attach nine inverse listeners. Each listener copies its
 * view's text back into the matching Author setter whenever that text changes. The head bar, the
 * two divider lines and the two container layouts are found by id and only exposed as public
 * fields.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.entity.Author;

public class ActivityAuthorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot map for views found by id. It covers slots 10 to 14, while slots 0 to 9
     * come from binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText addressEdit;
    public final EditText authorNameEdit;
    public final LinearLayout confirmLayout;
    public final HeadBar headBar;
    public final EditText idcardEdit;
    public final View lineOne;
    public final View lineTwo;
    public final EditText mobileEdit;
    public final TextView neteditorIdView;
    public final EditText qqEdit;
    public final EditText realNameEdit;
    public final LinearLayout rootLayout;
    public final LinearLayout webTeamLayout;
    public final TextView webeditTeamView;
    public final TextView webeditView;
    private Author author;
    /**
     * Bit 0 means a new Author and bit 1 means a full rebind, including the listeners. The
     * all-ones initializer never survives the constructor.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.headbar, 10);
        sViewsWithIds.put(com.hw.cbread.creation.R.id.line_horizontal_one, 11);
        sViewsWithIds.put(com.hw.cbread.creation.R.id.ly_web__team, 12);
        sViewsWithIds.put(com.hw.cbread.creation.R.id.line_horizontal_two, 13);
        sViewsWithIds.put(com.hw.cbread.creation.R.id.ly_confirm_edit, 14);
    }

    public ActivityAuthorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 15 slots, with slot 0 for the root. Each cast below assumes the layout places
        // that view type at that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.webeditView = (TextView) bindings[7];
        // Each tagged view has its binding tag cleared once mapBindings has found it. Views taken
        // by id (headBar, lineOne, lineTwo, confirmLayout, webTeamLayout) keep their tags.
        this.webeditView.setTag(null);
        this.neteditorIdView = (TextView) bindings[9];
        this.neteditorIdView.setTag(null);
        this.addressEdit = (EditText) bindings[6];
        this.addressEdit.setTag(null);
        this.idcardEdit = (EditText) bindings[5];
        this.idcardEdit.setTag(null);
        this.qqEdit = (EditText) bindings[2];
        this.qqEdit.setTag(null);
        this.realNameEdit = (EditText) bindings[4];
        this.realNameEdit.setTag(null);
        this.mobileEdit = (EditText) bindings[3];
        this.mobileEdit.setTag(null);
        this.authorNameEdit = (EditText) bindings[1];
        this.authorNameEdit.setTag(null);
        this.headBar = (HeadBar) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lineOne = (View) bindings[11];
        this.lineTwo = (View) bindings[13];
        this.confirmLayout = (LinearLayout) bindings[14];
        this.webTeamLayout = (LinearLayout) bindings[12];
        this.webeditTeamView = (TextView) bindings[8];
        this.webeditTeamView.setTag(null);
        // The binding must be attached to the root before the first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. A pending model bit is subsumed, because bit 1 alone
            // passes the mask-3 test in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value means a rebind is outstanding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 2 is the only variable this layout takes. Other ids return false and leave the
            // state unchanged.
            case 2:
                setAuthor((Author) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAuthor(Author Author) {
        this.author = Author;
        synchronized (this) {
            // Only bit 0, so this update rewrites the nine texts without touching the watchers.
            this.mDirtyFlags |= 1;
        }
        // Notifies property observers of this binding about variable 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Author is not observed field by field, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed atomically. Later setter calls set new bits and
            // schedule their own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String authorWebedit = null;
        String authorNeteditor_id = null;
        String authorAddress = null;
        String authorIdcard = null;
        String authorQq = null;
        String authorReal_name = null;
        String authorMobile = null;
        String authorAuthor_name = null;
        Author author = this.author;
        String authorWebediteam = null;
        // With flags 1 (new Author) or 2 (full rebind) all nine getters are read. If author is
        // null, every local stays null and all nine views are cleared below.
        if ((3 & dirtyFlags) != 0 && author != null) {
            authorWebedit = author.getWebedit();
            authorNeteditor_id = author.getNeteditor_id();
            authorAddress = author.getAddress();
            authorIdcard = author.getIdcard();
            authorQq = author.getQq();
            authorReal_name = author.getReal_name();
            authorMobile = author.getMobile();
            authorAuthor_name = author.getAuthor_name();
            authorWebediteam = author.getWebediteam();
        }
        if ((3 & dirtyFlags) != 0) {
            // The text views are written in one block. Because the adapter ignores unchanged text,
            // the value a watcher just stored does not bounce back into the view or move the
            // cursor.
            TextViewBindingAdapter.setText(this.webeditView, authorWebedit);
            TextViewBindingAdapter.setText(this.neteditorIdView, authorNeteditor_id);
            TextViewBindingAdapter.setText(this.addressEdit, authorAddress);
            TextViewBindingAdapter.setText(this.idcardEdit, authorIdcard);
            TextViewBindingAdapter.setText(this.qqEdit, authorQq);
            TextViewBindingAdapter.setText(this.realNameEdit, authorReal_name);
            TextViewBindingAdapter.setText(this.mobileEdit, authorMobile);
            TextViewBindingAdapter.setText(this.authorNameEdit, authorAuthor_name);
            TextViewBindingAdapter.setText(this.webeditTeamView, authorWebediteam);
        }
        // Only a full invalidation attaches the watchers. For example, the constructor leaves
        // flags at 2, so 2 & 2 is nonzero on the first pass. A later setAuthor leaves 1 & 2 == 0.
        if ((2 & dirtyFlags) != 0) {
            // Each watcher is attached with no before, on or after callbacks, and only the inverse
            // listener is notified after a text change. webeditView, neteditorIdView and
            // webeditTeamView are TextViews but are wired the same way as the EditTexts.
            TextViewBindingAdapter.setTextWatcher(this.webeditView, null, null, null, this.webeditWatcher);
            TextViewBindingAdapter.setTextWatcher(this.neteditorIdView, null, null, null, this.neteditorIdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, null, null, this.addressWatcher);
            TextViewBindingAdapter.setTextWatcher(this.idcardEdit, null, null, null, this.idcardWatcher);
            TextViewBindingAdapter.setTextWatcher(this.qqEdit, null, null, null, this.qqWatcher);
            TextViewBindingAdapter.setTextWatcher(this.realNameEdit, null, null, null, this.realNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mobileEdit, null, null, null, this.mobileWatcher);
            TextViewBindingAdapter.setTextWatcher(this.authorNameEdit, null, null, null, this.authorNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.webeditTeamView, null, null, null, this.webediteamWatcher);
        }
    }

    public static ActivityAuthorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks that the view was inflated from this layout. A mismatched or missing tag throws
        // with the tag in the message.
        if ("layout/activity_author_0".equals(view.getTag())) {
            return new ActivityAuthorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * Copies the text of webeditView into the current Author's webedit field on every change.
     */
    private InverseBindingListener webeditWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String webeditAuthor = TextViewBindingAdapter.getTextString(ActivityAuthorBinding.this.webeditView);
            Author author = ActivityAuthorBinding.this.author;
            boolean authorJavaLangObjectNull = false;
            // The write-back needs a model. Before setAuthor, or after setting null, edits are
            // kept only in the view.
            if (author != null) {
                authorJavaLangObjectNull = true;
            }
            if (authorJavaLangObjectNull) {
                author.setWebedit(webeditAuthor);
            }
        }
    };
    /**
     * Copies the text of neteditorIdView into setNeteditor_id of the current Author.
     */
    private InverseBindingListener neteditorIdWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String neteditor_idAuthor = TextViewBindingAdapter.getTextString(ActivityAuthorBinding.this.neteditorIdView);
            Author author = ActivityAuthorBinding.this.author;
            boolean authorJavaLangObjectNull = false;
            if (author != null) {
                authorJavaLangObjectNull = true;
            }
            if (authorJavaLangObjectNull) {
                author.setNeteditor_id(neteditor_idAuthor);
            }
        }
    };
    /**
     * Copies the text of addressEdit into the current Author's address. The same null-model skip
     * applies.
     */
    private InverseBindingListener addressWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressAuthor = TextViewBindingAdapter.getTextString(ActivityAuthorBinding.this.addressEdit);
            Author author = ActivityAuthorBinding.this.author;
            boolean authorJavaLangObjectNull = false;
            if (author != null) {
                authorJavaLangObjectNull = true;
            }
            if (authorJavaLangObjectNull) {
                author.setAddress(addressAuthor);
            }
        }
    };
    /**
     * Copies the text of idcardEdit into setIdcard of the current Author.
     */
    private InverseBindingListener idcardWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String idcardAuthor = TextViewBindingAdapter.getTextString(ActivityAuthorBinding.this.idcardEdit);
            Author author = ActivityAuthorBinding.this.author;
            boolean authorJavaLangObjectNull = false;
            if (author != null) {
                authorJavaLangObjectNull = true;
            }
            if (authorJavaLangObjectNull) {
                author.setIdcard(idcardAuthor);
            }
        }
    };
    /**
     * Copies the text of qqEdit into setQq of the current Author, and drops it when no Author is
     * set.
     */
    private InverseBindingListener qqWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String qqAuthor = TextViewBindingAdapter.getTextString(ActivityAuthorBinding.this.qqEdit);
            Author author = ActivityAuthorBinding.this.author;
            boolean authorJavaLangObjectNull = false;
            if (author != null) {
                authorJavaLangObjectNull = true;
            }
            if (authorJavaLangObjectNull) {
                author.setQq(qqAuthor);
            }
        }
    };
    /**
     * Copies the text of realNameEdit into setReal_name of the current Author.
     */
    private InverseBindingListener realNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String real_nameAuthor = TextViewBindingAdapter.getTextString(ActivityAuthorBinding.this.realNameEdit);
            Author author = ActivityAuthorBinding.this.author;
            boolean authorJavaLangObjectNull = false;
            if (author != null) {
                authorJavaLangObjectNull = true;
            }
            if (authorJavaLangObjectNull) {
                author.setReal_name(real_nameAuthor);
            }
        }
    };
    /**
     * Copies the text of mobileEdit into setMobile of the current Author.
     */
    private InverseBindingListener mobileWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mobileAuthor = TextViewBindingAdapter.getTextString(ActivityAuthorBinding.this.mobileEdit);
            Author author = ActivityAuthorBinding.this.author;
            boolean authorJavaLangObjectNull = false;
            if (author != null) {
                authorJavaLangObjectNull = true;
            }
            if (authorJavaLangObjectNull) {
                author.setMobile(mobileAuthor);
            }
        }
    };
    /**
     * Copies the text of authorNameEdit into setAuthor_name of the current Author.
     */
    private InverseBindingListener authorNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String author_nameAuthor = TextViewBindingAdapter.getTextString(ActivityAuthorBinding.this.authorNameEdit);
            Author author = ActivityAuthorBinding.this.author;
            boolean authorJavaLangObjectNull = false;
            if (author != null) {
                authorJavaLangObjectNull = true;
            }
            if (authorJavaLangObjectNull) {
                author.setAuthor_name(author_nameAuthor);
            }
        }
    };
    /**
     * Copies the text of webeditTeamView into setWebediteam of the current Author. This is the
     * ninth listener, and all nine are attached together on a full rebind.
     */
    private InverseBindingListener webediteamWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String webediteamAuthor = TextViewBindingAdapter.getTextString(ActivityAuthorBinding.this.webeditTeamView);
            Author author = ActivityAuthorBinding.this.author;
            boolean authorJavaLangObjectNull = false;
            if (author != null) {
                authorJavaLangObjectNull = true;
            }
            if (authorJavaLangObjectNull) {
                author.setWebediteam(webediteamAuthor);
            }
        }
    };

}
