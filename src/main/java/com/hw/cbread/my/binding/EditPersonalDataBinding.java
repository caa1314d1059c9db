/*
 * Binds a PersonalData object to an edit-profile form of five EditText fields in both directions.
 * executeBindings copies the object's address, birthday, nickname, telephone and QQ strings into
 * the fields, and five InverseBindingListener fields copy each edited string back through the
 * matching setter. Setters and invalidateAll only set bits in dirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits under the object's lock to decide which views
 * to touch. The constructor must end with invalidateAll, so that the first pass both fills the
 * text and attaches the text watchers, which no later pass attaches.
 */
package com.hw.cbread.my.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.my.entity.PersonalData;

public class EditPersonalDataBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their slot in the array
     * from mapBindings, so that headBar, userImage, manView and womanView can be taken by index.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.EditText addressView;
    public final android.widget.EditText birthdayView;
    public final android.widget.EditText telphoneView;
    public final android.widget.EditText qqView;
    // Two-way binding: copies the edited text back into personalData
    private android.databinding.InverseBindingListener addressWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(addressView);
            PersonalData personalData = EditPersonalDataBinding.this.personalData;


            boolean personalDataJavaLangObjectNull = false;

            // With no PersonalData set, the edit is dropped here: the text stays in the view but
            // is stored nowhere. The other four watchers below follow the same rule.
            personalDataJavaLangObjectNull = (personalData) != (null);
            if (personalDataJavaLangObjectNull) {


                personalData.setAddress(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener birthdayWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(birthdayView);
            PersonalData personalData = EditPersonalDataBinding.this.personalData;


            boolean personalDataJavaLangObjectNull = false;

            personalDataJavaLangObjectNull = (personalData) != (null);
            if (personalDataJavaLangObjectNull) {


                personalData.setBirthday(callbackArg_0);
            }
        }
    };
    public final HeadBar headBar;
    /**
     * Bit 0x1 marks a new personalData, bit 0x2 a full invalidation, and zero means the views are
     * up to date. The starting -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    public final CircleImageView userImage;
    private final LinearLayout rootLayout;
    public final TextView manView;
    public final TextView womanView;
    public final EditText nickNameView;
    /**
     * Set only through setPersonalData or setVariable. It is read by executeBindings and by each
     * watcher at the moment the text changes, so a watcher writes into whichever object is current
     * then.
     */
    private PersonalData personalData;
    private android.databinding.InverseBindingListener nickNameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nickNameView);
            PersonalData personalData = EditPersonalDataBinding.this.personalData;


            boolean personalDataJavaLangObjectNull = false;

            personalDataJavaLangObjectNull = (personalData) != (null);
            if (personalDataJavaLangObjectNull) {


                personalData.setNick_name(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener telphoneWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(telphoneView);
            PersonalData personalData = EditPersonalDataBinding.this.personalData;


            boolean personalDataJavaLangObjectNull = false;

            personalDataJavaLangObjectNull = (personalData) != (null);
            if (personalDataJavaLangObjectNull) {


                personalData.setTelphone(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener qqWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(qqView);
            PersonalData personalData = EditPersonalDataBinding.this.personalData;


            boolean personalDataJavaLangObjectNull = false;

            personalDataJavaLangObjectNull = (personalData) != (null);
            if (personalDataJavaLangObjectNull) {


                personalData.setQq(callbackArg_0);
            }
        }
    };

    static {
        // Slots 6 to 9 come after the tagged views in slots 0 to 5; together they fill the 10
        // slots that the constructor asks mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hw.cbread.R.id.headBar, 6);
        sViewsWithIds.put(com.hw.cbread.my.R.id.iv_userimage, 7);
        sViewsWithIds.put(com.hw.cbread.my.R.id.tv_personaldata_man, 8);
        sViewsWithIds.put(com.hw.cbread.my.R.id.tv_personaldata_woman, 9);
    }

    public EditPersonalDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the layout under root once and fills a 10-slot array. Slots 0 to 5 are views found
        // by their binding tags, and slots 6 to 9 are the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addressView = (android.widget.EditText) bindings[3];
        // The tag is what located this view in mapBindings, and it is cleared once the view is
        // held in a field, as with the other tagged views. The views in slots 6 to 9 were found by
        // id and keep their tags.
        this.addressView.setTag(null);
        this.birthdayView = (android.widget.EditText) bindings[2];
        this.birthdayView.setTag(null);
        this.nickNameView = (android.widget.EditText) bindings[1];
        this.nickNameView.setTag(null);
        this.telphoneView = (android.widget.EditText) bindings[5];
        this.telphoneView.setTag(null);
        this.qqView = (android.widget.EditText) bindings[4];
        this.qqView.setTag(null);
        this.headBar = (com.hw.cbread.comment.widgets.ui.HeadBar) bindings[6];
        this.userImage = (com.hw.cbread.lib.ui.CircleImageView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.manView = (android.widget.TextView) bindings[8];
        this.womanView = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Sets dirtyFlags to 0x2 and requests the first executeBindings pass, which fills all five
        // fields and attaches the watchers.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending bits, but 0x2 on its own passes both
            // masks tested in executeBindings (0x3 and 0x2), so no update is skipped.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, that is from any setter or invalidateAll call until
            // the next executeBindings clears the flags.
            return dirtyFlags != 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // This is the only id accepted, and it matches the id that setPersonalData passes to
            // notifyPropertyChanged. Any other id returns false and changes nothing.
            case 42:
                setPersonalData((PersonalData) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the object, sets bit 0x1 and asks for a rebind. Null is allowed, and it makes the
     * next pass empty all five fields.
     */
    public void setPersonalData(PersonalData personalData) {
        this.personalData = personalData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the bound object is observed, so changes made inside a PersonalData after it
        // was set do not refresh the views. Only another setPersonalData or invalidateAll call
        // does.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock. A setter that runs while this pass is binding
            // sets fresh bits, and those bits survive for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PersonalData personalData = this.personalData;
        // Example: after setPersonalData alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // getters run if the object is non-null. After setPersonalData(null), every string below
        // stays null and the five fields are emptied.
        final boolean readPersonalData = (dirtyFlags & 0x3L) != 0 && personalData != null;
        final String personalDataAddress = readPersonalData ? personalData.getAddress() : null;
        final String personalDataQq = readPersonalData ? personalData.getQq() : null;
        final String personalDataBirthday = readPersonalData ? personalData.getBirthday() : null;
        final String personalDataTelphone = readPersonalData ? personalData.getTelphone() : null;
        final String personalDataNick_name = readPersonalData ? personalData.getNick_name() : null;

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, personalDataAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayView, personalDataBirthday);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameView, personalDataNick_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telphoneView, personalDataTelphone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qqView, personalDataQq);
        }
        // Only an invalidateAll pass sets bit 0x2, so the watchers are attached on the first pass
        // and not again after each setPersonalData.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressView,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, addressWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthdayView,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, birthdayWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameView,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nickNameWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telphoneView,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, telphoneWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.qqView,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, qqWatcher);
        }
    }

    public static EditPersonalDataBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view whose tag equals this layout string. Any other tag, including
        // null, throws before a binding is built.
        if (!"layout/activity_new_edit_personal_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditPersonalDataBinding(bindingComponent, view);
    }

}
