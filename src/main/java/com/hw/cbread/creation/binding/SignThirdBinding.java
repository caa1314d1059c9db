/*
 * Keeps a form layout and a UserApplyData model in two-way sync: seventeen text fields show the
 * model's string properties and write user edits back into it. Callers set the model through
 * setVariable or setUserApplyData, which set a dirty bit and request a rebind; the library then
 * runs executeBindings, which copies each property into its view and, only on a full invalidation,
 * attaches one InverseBindingListener per field. Each listener reads its view's text and calls the
 * matching setter on whatever model is held at that moment. Changes made inside the model are not
 * observed, so views refresh only when the model is set again or everything is invalidated.
 */
package com.hw.cbread.creation.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hw.cbread.creation.entity.UserApplyData;

public class SignThirdBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids to binding slots 19 to 38 for views that have an id but no binding expression,
     * so mapBindings can place them in the same array as the tagged views; these slots get public
     * fields but no setText call and no listener.
     */
    private static final SparseIntArray VIEWS_WITH_IDS =
            new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_name, 19);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_sex, 20);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_id, 21);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_photo, 22);
        // These two image ids come from the com.hw.cbread R class and not from the creation
        // module's R class, so this table depends on both resource classes.
        VIEWS_WITH_IDS.put(com.hw.cbread.R.id.iv_id_front, 23);
        VIEWS_WITH_IDS.put(com.hw.cbread.R.id.iv_id_back, 24);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_book_name, 25);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_author_name, 26);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_qq, 27);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_mobile, 28);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_email, 29);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_bank_name, 30);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_bank_account, 31);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_bank_city, 32);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_bank_address, 33);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_wrong_address, 34);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_contact_zipcode, 35);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_emergency_name, 36);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_emergency_call, 37);
        VIEWS_WITH_IDS.put(com.hw.cbread.creation.R.id.tv_emergency_kinship, 38);
    }
    public final EditText contactAddressEdit;
    public final TextView authorNameText;
    public final EditText bankAccountEdit;
    public final EditText bankAddressEdit;
    public final EditText bankCityEdit;
    public final EditText bankNameEdit;
    public final EditText contactZipcodeEdit;
    public final EditText emailEdit;
    public final EditText emergencyCallEdit;
    public final EditText emergencyKinshipEdit;
    public final EditText emergencyNameEdit;
    public final EditText idCardEdit;
    public final EditText mobileEdit;
    public final EditText realNameEdit;
    public final EditText qqNumberEdit;
    public final EditText genderEdit;
    public final ImageView idBackImage;
    public final ImageView idFrontImage;
    public final LinearLayout innerLayout;
    public final TextView bookNameText;
    public final TextView contactZipcodeText;
    public final TextView emergencyCallText;
    public final TextView emergencyKinshipText;
    public final TextView emergencyNameText;
    public final TextView wrongAddressText;
    public final TextView wrongAuthorNameText;
    public final TextView wrongBankAccountText;
    public final TextView wrongBankAddressText;
    public final TextView wrongBankCityText;
    public final TextView wrongBankNameText;
    public final TextView wrongBookNameText;
    public final TextView wrongEmailText;
    public final TextView wrongIdText;
    public final TextView wrongMobileText;
    public final TextView wrongNameText;
    public final TextView wrongPhotoText;
    public final TextView wrongQqText;
    public final TextView wrongSexText;
    /**
     * Slot 0, the root of the inflated layout; only its binding tag is touched here.
     */
    private final ScrollView scrollView;
    /**
     * Inverse binding for the contact address field, called by the text watcher that
     * executeBindings attaches. It pushes the field's current text into the model. The model is
     * read from the enclosing binding at call time, so after setUserApplyData the next edit goes
     * to the new object; while no model is set, the edit is dropped and nothing is stored.
     */
    private android.databinding.InverseBindingListener contactAddressListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contactAddressEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDatacontactAddressJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDatacontactAddressJavaLangObjectNull) {

                userApplyData.setContact_address(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as the other listeners, but the source is a plain TextView and not an EditText.
     * Its watcher fires on any text change, including the setText calls in a later
     * executeBindings, which write the shown value back into the model.
     */
    private android.databinding.InverseBindingListener authorNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(authorNameText);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDataauthorNameJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDataauthorNameJavaLangObjectNull) {


                userApplyData.setAuthor_name(callbackArg_0);
            }
        }
    };
    /**
     * The bank account text is stored as a string exactly as typed; no listener here checks format
     * or length before calling the setter.
     */
    private android.databinding.InverseBindingListener bankAccountListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bankAccountEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDatabankAccountJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDatabankAccountJavaLangObjectNull) {


                userApplyData.setBank_account(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener bankAddressListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bankAddressEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDatabankAddressJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDatabankAddressJavaLangObjectNull) {


                userApplyData.setBank_address(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener bankCityListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bankCityEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDatabankCityJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDatabankCityJavaLangObjectNull) {


                userApplyData.setBank_city(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener bankNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bankNameEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDatabankNameJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDatabankNameJavaLangObjectNull) {


                userApplyData.setBank_name(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener contactZipcodeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contactZipcodeEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDatacontactZipcodeJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDatacontactZipcodeJavaLangObjectNull) {


                userApplyData.setContact_zipcode(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener emailListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDataemailJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDataemailJavaLangObjectNull) {


                userApplyData.setEmail(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener emergencyCallListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emergencyCallEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDataemergencyCallJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDataemergencyCallJavaLangObjectNull) {


                userApplyData.setEmergency_call(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener emergencyKinshipListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emergencyKinshipEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDataemergencyKinshipJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDataemergencyKinshipJavaLangObjectNull) {


                userApplyData.setEmergency_kinship(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener emergencyNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emergencyNameEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDataemergencyNameJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDataemergencyNameJavaLangObjectNull) {


                userApplyData.setEmergency_name(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener idCardListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(idCardEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDataidCardJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDataidCardJavaLangObjectNull) {


                userApplyData.setId_card(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener mobileListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mobileEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDatamobileJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDatamobileJavaLangObjectNull) {


                userApplyData.setMobile(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener realNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(realNameEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDatarealNameJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDatarealNameJavaLangObjectNull) {


                userApplyData.setReal_name(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener qqNumberListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(qqNumberEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDataqqNumberJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDataqqNumberJavaLangObjectNull) {


                userApplyData.setQq_number(callbackArg_0);
            }
        }
    };
    /**
     * Gender is also free text from an EditText, passed unchanged to setGender.
     */
    private android.databinding.InverseBindingListener genderListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(genderEdit);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDatagenderJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDatagenderJavaLangObjectNull) {


                userApplyData.setGender(callbackArg_0);
            }
        }
    };
    /**
     * The second TextView-backed listener, alongside the author name one; it writes through
     * setBook_name.
     */
    private android.databinding.InverseBindingListener bookNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bookNameText);
            UserApplyData userApplyData = SignThirdBinding.this.userApplyData;

            boolean userApplyDatabookNameJavaLangObjectNull = (userApplyData) != (null);
            if (userApplyDatabookNameJavaLangObjectNull) {


                userApplyData.setBook_name(callbackArg_0);
            }
        }
    };
    /**
     * The model currently bound. It is null until setUserApplyData runs; while it is null, every
     * bound view is given null text and all edits are discarded by the listeners.
     */
    private UserApplyData userApplyData;
    /**
     * Pending-work bits: 0x1 means the model reference changed, and 0x2 means a full rebind that
     * also reattaches the text watchers. Starting at -1, with all bits set, makes the binding
     * count as pending from the start, before the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    /**
     * Builds the binding over an inflated root. It fills every view field from the mapped array
     * and then schedules the first full pass, so the fields are non-null before any rebind can
     * run.
     */
    public SignThirdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 39 slots: 0 to 18 are views that carry binding tags in the layout, and 19 to 38 are
        // located by id through VIEWS_WITH_IDS.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, INCLUDES, VIEWS_WITH_IDS);
        // Each tagged view has its binding tag cleared after mapping. The id-found views further
        // down, such as the images and labels, were never tagged by the binding and are left as
        // they are.
        this.contactAddressEdit = (EditText) bindings[14];
        this.contactAddressEdit.setTag(null);
        this.authorNameText = (TextView) bindings[6];
        this.authorNameText.setTag(null);
        this.bankAccountEdit = (EditText) bindings[11];
        this.bankAccountEdit.setTag(null);
        this.bankAddressEdit = (EditText) bindings[13];
        this.bankAddressEdit.setTag(null);
        this.bankCityEdit = (EditText) bindings[12];
        this.bankCityEdit.setTag(null);
        this.bankNameEdit = (EditText) bindings[10];
        this.bankNameEdit.setTag(null);
        this.contactZipcodeEdit = (EditText) bindings[15];
        this.contactZipcodeEdit.setTag(null);
        this.emailEdit = (EditText) bindings[9];
        this.emailEdit.setTag(null);
        this.emergencyCallEdit = (EditText) bindings[17];
        this.emergencyCallEdit.setTag(null);
        this.emergencyKinshipEdit = (EditText) bindings[18];
        this.emergencyKinshipEdit.setTag(null);
        this.emergencyNameEdit = (EditText) bindings[16];
        this.emergencyNameEdit.setTag(null);
        this.idCardEdit = (EditText) bindings[4];
        this.idCardEdit.setTag(null);
        this.mobileEdit = (EditText) bindings[8];
        this.mobileEdit.setTag(null);
        this.realNameEdit = (EditText) bindings[2];
        this.realNameEdit.setTag(null);
        this.qqNumberEdit = (EditText) bindings[7];
        this.qqNumberEdit.setTag(null);
        this.genderEdit = (EditText) bindings[3];
        this.genderEdit.setTag(null);
        // The images are taken from slots 24 and 23, matching the ids registered in the static
        // table. No expression binds to them, so they are exposed only for direct use by callers.
        this.idBackImage = (ImageView) bindings[24];
        this.idFrontImage = (ImageView) bindings[23];
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.bookNameText = (TextView) bindings[5];
        this.bookNameText.setTag(null);
        // These labels are looked up by id only. No model data flows into them and none flows out.
        this.contactZipcodeText = (TextView) bindings[35];
        this.emergencyCallText = (TextView) bindings[37];
        this.emergencyKinshipText = (TextView) bindings[38];
        this.emergencyNameText = (TextView) bindings[36];
        this.wrongAddressText = (TextView) bindings[34];
        this.wrongAuthorNameText = (TextView) bindings[26];
        this.wrongBankAccountText = (TextView) bindings[31];
        this.wrongBankAddressText = (TextView) bindings[33];
        this.wrongBankCityText = (TextView) bindings[32];
        this.wrongBankNameText = (TextView) bindings[30];
        this.wrongBookNameText = (TextView) bindings[25];
        this.wrongEmailText = (TextView) bindings[29];
        this.wrongIdText = (TextView) bindings[21];
        this.wrongMobileText = (TextView) bindings[28];
        this.wrongNameText = (TextView) bindings[19];
        this.wrongPhotoText = (TextView) bindings[22];
        this.wrongQqText = (TextView) bindings[27];
        this.wrongSexText = (TextView) bindings[20];
        setRootTag(root);
        // Sets the full-rebind bit 0x2 and schedules the first executeBindings, which fills every
        // field from the model (null at this point) and installs all seventeen watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced. executeBindings tests
            // 0x3 for the text pass, so 0x2 alone still rewrites every view from the model and
            // also reattaches the watchers.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from a rebind request until the executeBindings call that clears the bits. It
     * reads under the same lock that the setters and executeBindings use.
     */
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
        switch (variableId) {
            // Only variable id 60 is recognised, and it is routed to setUserApplyData. The cast
            // throws ClassCastException if a non-null object of another type is passed, while null
            // is accepted and unbinds the model. Any other id returns false and changes nothing.
            case 60:
                setUserApplyData((UserApplyData) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1, notifies observers and asks for a rebind. For example, from
     * a clean state dirtyFlags becomes 0x1, so the next executeBindings passes the 0x3 test and
     * rewrites all seventeen views. It fails the 0x2 test, so the watchers already attached stay
     * in place and keep reading the field at call time.
     */
    public void setUserApplyData(UserApplyData UserApplyData) {
        this.userApplyData = UserApplyData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The binding is itself observable through the library base class, so anything listening
        // to it learns that property 60 changed.
        notifyPropertyChanged(60);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // collapse into one pass.
        super.requestRebind();
    }

    /**
     * No observable fields were registered, because the super constructor was given a count of 0.
     * There is therefore no case to handle, and this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Runs the pending work in two stages: first it copies every model property into its view when
     * either bit is set, then it attaches the inverse listeners only on a full rebind. The bits
     * are taken and cleared first, so work requested during this pass triggers a fresh pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock. A setter that runs concurrently then ORs
        // its bit into the cleared value and its request survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userApplyDatabankAddress = null;
        java.lang.String userApplyDatabankAccount = null;
        java.lang.String userApplyDataemergencyCall = null;
        java.lang.String userApplyDatabankName = null;
        java.lang.String userApplyDatabookName = null;
        java.lang.String userApplyDatagender = null;
        java.lang.String userApplyDataidCard = null;
        java.lang.String userApplyDataauthorName = null;
        java.lang.String userApplyDatarealName = null;
        java.lang.String userApplyDataemergencyKinship = null;
        java.lang.String userApplyDatacontactAddress = null;
        java.lang.String userApplyDatabankCity = null;
        java.lang.String userApplyDatamobile = null;
        java.lang.String userApplyDataqqNumber = null;
        // The model is read once into a local, so every view in this pass is filled from the same
        // object even if the field is replaced meanwhile.
        UserApplyData userApplyData = this.userApplyData;
        java.lang.String userApplyDataemail = null;
        java.lang.String userApplyDataemergencyName = null;
        java.lang.String userApplyDatacontactZipcode = null;

        // Either bit means the views need fresh text: 0x1 after a model change, 0x2 after a full
        // invalidation.
        if ((dirtyFlags & 0x3L) != 0) {


            // With no model, all the locals keep their null defaults and each view below is given
            // null text.
            if (userApplyData != null) {
                // read userApplyData.bank_address
                userApplyDatabankAddress = userApplyData.getBank_address();
                // read userApplyData.bank_account
                userApplyDatabankAccount = userApplyData.getBank_account();
                // read userApplyData.emergency_call
                userApplyDataemergencyCall = userApplyData.getEmergency_call();
                // read userApplyData.bank_name
                userApplyDatabankName = userApplyData.getBank_name();
                // read userApplyData.book_name
                userApplyDatabookName = userApplyData.getBook_name();
                // read userApplyData.gender
                userApplyDatagender = userApplyData.getGender();
                // read userApplyData.id_card
                userApplyDataidCard = userApplyData.getId_card();
                // read userApplyData.author_name
                userApplyDataauthorName = userApplyData.getAuthor_name();
                // read userApplyData.real_name
                userApplyDatarealName = userApplyData.getReal_name();
                // read userApplyData.emergency_kinship
                userApplyDataemergencyKinship = userApplyData.getEmergency_kinship();
                // read userApplyData.contact_address
                userApplyDatacontactAddress = userApplyData.getContact_address();
                // read userApplyData.bank_city
                userApplyDatabankCity = userApplyData.getBank_city();
                // read userApplyData.mobile
                userApplyDatamobile = userApplyData.getMobile();
                // read userApplyData.qq_number
                userApplyDataqqNumber = userApplyData.getQq_number();
                // read userApplyData.email
                userApplyDataemail = userApplyData.getEmail();
                // read userApplyData.emergency_name
                userApplyDataemergencyName = userApplyData.getEmergency_name();
                // read userApplyData.contact_zipcode
                userApplyDatacontactZipcode = userApplyData.getContact_zipcode();
            }
        }
        // Text is written before the watchers are attached, so on the first pass filling the views
        // calls no listener. On later passes the watchers already exist, so any text this changes
        // flows back through the listener into the same model, with the value just read from it.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each setText pairs one view with the property its listener writes back, so a new
            // field needs a local, a getter read above, a line here and a watcher below, all using
            // the same model property.
            TextViewBindingAdapter.setText(this.contactAddressEdit, userApplyDatacontactAddress);
            TextViewBindingAdapter.setText(this.authorNameText, userApplyDataauthorName);
            TextViewBindingAdapter.setText(this.bankAccountEdit, userApplyDatabankAccount);
            TextViewBindingAdapter.setText(this.bankAddressEdit, userApplyDatabankAddress);
            TextViewBindingAdapter.setText(this.bankCityEdit, userApplyDatabankCity);
            TextViewBindingAdapter.setText(this.bankNameEdit, userApplyDatabankName);
            TextViewBindingAdapter.setText(this.contactZipcodeEdit, userApplyDatacontactZipcode);
            TextViewBindingAdapter.setText(this.emailEdit, userApplyDataemail);
            TextViewBindingAdapter.setText(this.emergencyCallEdit, userApplyDataemergencyCall);
            TextViewBindingAdapter.setText(this.emergencyKinshipEdit, userApplyDataemergencyKinship);
            TextViewBindingAdapter.setText(this.emergencyNameEdit, userApplyDataemergencyName);
            TextViewBindingAdapter.setText(this.idCardEdit, userApplyDataidCard);
            TextViewBindingAdapter.setText(this.mobileEdit, userApplyDatamobile);
            TextViewBindingAdapter.setText(this.realNameEdit, userApplyDatarealName);
            TextViewBindingAdapter.setText(this.qqNumberEdit, userApplyDataqqNumber);
            TextViewBindingAdapter.setText(this.genderEdit, userApplyDatagender);
            TextViewBindingAdapter.setText(this.bookNameText, userApplyDatabookName);
        }
        // Only the full-rebind bit reattaches the watchers. Example: with dirtyFlags 0x1, 0x1 &
        // 0x2 is 0, so this block is skipped; with 0x2 it runs once for all seventeen fields.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the inverse-binding slot is used; the before, during and after text-change
            // callbacks are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.contactAddressEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, contactAddressListener);
            TextViewBindingAdapter.setTextWatcher(this.authorNameText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, authorNameListener);
            TextViewBindingAdapter.setTextWatcher(this.bankAccountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, bankAccountListener);
            TextViewBindingAdapter.setTextWatcher(this.bankAddressEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, bankAddressListener);
            TextViewBindingAdapter.setTextWatcher(this.bankCityEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, bankCityListener);
            TextViewBindingAdapter.setTextWatcher(this.bankNameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, bankNameListener);
            TextViewBindingAdapter.setTextWatcher(this.contactZipcodeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, contactZipcodeListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.emergencyCallEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, emergencyCallListener);
            TextViewBindingAdapter.setTextWatcher(this.emergencyKinshipEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, emergencyKinshipListener);
            TextViewBindingAdapter.setTextWatcher(this.emergencyNameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, emergencyNameListener);
            TextViewBindingAdapter.setTextWatcher(this.idCardEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, idCardListener);
            TextViewBindingAdapter.setTextWatcher(this.mobileEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, mobileListener);
            TextViewBindingAdapter.setTextWatcher(this.realNameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, realNameListener);
            TextViewBindingAdapter.setTextWatcher(this.qqNumberEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, qqNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.genderEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, genderListener);
            TextViewBindingAdapter.setTextWatcher(this.bookNameText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, bookNameListener);
        }
    }

    /**
     * Builds the binding for an already inflated view. The root must carry the data binding layout
     * tag for fragment_signthird; otherwise a RuntimeException naming the found tag is thrown
     * before any view is mapped.
     */
    public static SignThirdBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_signthird_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignThirdBinding(bindingComponent, view);
    }
}
