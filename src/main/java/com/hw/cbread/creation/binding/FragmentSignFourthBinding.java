/*
 * Two-way binds a twelve-field application form to a UserApplyData object. executeBindings copies
 * each getter's value into its TextView when the object is replaced (bit 0x1) or on a full rebind
 * (bit 0x2). A full rebind also attaches a text watcher to each view, and that watcher runs an
 * InverseBindingListener. The listener reads the view's current text and passes it to the matching
 * setter on whatever object userApplyData holds at that moment. setUserApplyData, reached directly
 * or through setVariable, raises the data bit and schedules a pass; three more views are found by
 * id and exposed without bindings.
 */
package com.hw.cbread.creation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.creation.R;
import com.hw.cbread.creation.entity.UserApplyData;

public class FragmentSignFourthBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The id table covers only the views with no expression: slots 13 and 14 hold the two
     * ImageViews and slot 15 holds tvBack, while slots 1 to 12 are the bound TextViews.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Exposed for callers to fill or wire up; executeBindings never touches the two ImageViews or
     * tvBack.
     */
    public final ImageView ivIdcardBack;
    public final ImageView ivIdcardFront;
    public final TextView tvAuthorName;
    public final TextView tvBack;
    public final TextView tvBookName;
    public final TextView tvContactAddress;
    public final TextView tvContactZipcode;
    public final TextView tvEmail;
    public final TextView tvEmergencyCall;
    public final TextView tvEmergencyKinship;
    public final TextView tvEmergencyName;
    public final TextView tvGender;
    public final TextView tvIdCard;
    public final TextView tvMobile;
    public final TextView tvRealName;
    /**
     * There is one listener per bound TextView. Each is built in the constructor but receives
     * edits only after executeBindings hands it to setTextWatcher.
     */
    private android.databinding.InverseBindingListener authorNameListener;
    private android.databinding.InverseBindingListener bookNameListener;
    private android.databinding.InverseBindingListener contactAddressListener;
    private android.databinding.InverseBindingListener contactZipcodeListener;
    /**
     * Bit 0x1 is raised by setUserApplyData and bit 0x2 by invalidateAll; every read and write of
     * this field happens under this object's monitor.
     */
    private long dirtyFlags;
    private android.databinding.InverseBindingListener emailListener;
    private android.databinding.InverseBindingListener emergencyCallListener;
    private android.databinding.InverseBindingListener emergencyKinshipListener;
    private android.databinding.InverseBindingListener emergencyNameListener;
    private android.databinding.InverseBindingListener genderListener;
    private android.databinding.InverseBindingListener idCardListener;
    private android.databinding.InverseBindingListener mobileListener;
    private android.databinding.InverseBindingListener realNameListener;
    private final LinearLayout rootLayout;
    /**
     * Read by executeBindings and by each listener at the moment it fires, so replacing the object
     * sends later edits to the new one; this field is not guarded by the monitor.
     */
    private UserApplyData userApplyData;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_idcard_front, 13);
        sViewsWithIds.put(R.id.iv_idcard_back, 14);
        sViewsWithIds.put(R.id.tv_back, 15);
    }

    public FragmentSignFourthBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The listeners are created before mapBindings assigns the view fields they read. This
        // works because watchers are attached only in executeBindings, which needs the
        // invalidateAll at the end of the constructor, after every view field is set.
        idCardListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // The text is read fresh on each change and the object is read after it, so an
                // edit made while userApplyData is null is dropped and never replayed.
                String valueInTvIdCard = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvIdCard);
                UserApplyData userapplydata = userApplyData;
                boolean flag;
                if (userapplydata != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    userapplydata.setId_card(valueInTvIdCard);
                }
            }
        };
        contactAddressListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String valueInTvContactAddress = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvContactAddress);
                UserApplyData userapplydata = userApplyData;
                boolean flag;
                if (userapplydata != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    userapplydata.setContact_address(valueInTvContactAddress);
                }
            }
        };
        // Example: if a name is typed before any object has been set, the text stays only in the
        // view; a later setUserApplyData then triggers a pass that overwrites it with that
        // object's author name.
        authorNameListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String valueInTvAuthorName = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvAuthorName);
                UserApplyData userapplydata = userApplyData;
                boolean flag;
                if (userapplydata != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    userapplydata.setAuthor_name(valueInTvAuthorName);
                }
            }
        };
        bookNameListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String valueInTvBookName = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvBookName);
                UserApplyData userapplydata = userApplyData;
                boolean flag;
                if (userapplydata != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    userapplydata.setBook_name(valueInTvBookName);
                }
            }
        };
        contactZipcodeListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String valueInTvContactZipcode = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvContactZipcode);
                UserApplyData userapplydata = userApplyData;
                boolean flag;
                if (userapplydata != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    userapplydata.setContact_zipcode(valueInTvContactZipcode);
                }
            }
        };
        // No trimming or checking happens here: whatever the view holds, an empty string included,
        // becomes the object's email.
        emailListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String valueInTvEmail = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvEmail);
                UserApplyData userapplydata = userApplyData;
                boolean flag;
                if (userapplydata != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    userapplydata.setEmail(valueInTvEmail);
                }
            }
        };
        emergencyKinshipListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String valueInTvEmergencyKinship = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvEmergencyKinship);
                UserApplyData userapplydata = userApplyData;
                boolean flag;
                if (userapplydata != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    userapplydata.setEmergency_kinship(valueInTvEmergencyKinship);
                }
            }
        };
        // Gender goes through the same plain text path, so any string in the view is handed to
        // setGender unchanged.
        genderListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String valueInTvGender = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvGender);
                UserApplyData userapplydata = userApplyData;
                boolean flag;
                if (userapplydata != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    userapplydata.setGender(valueInTvGender);
                }
            }
        };
        realNameListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String valueInTvRealName = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvRealName);
                UserApplyData userapplydata = userApplyData;
                boolean flag;
                if (userapplydata != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    userapplydata.setReal_name(valueInTvRealName);
                }
            }
        };
        mobileListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String valueInTvMobile = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvMobile);
                UserApplyData userapplydata = userApplyData;
                boolean flag;
                if (userapplydata != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    userapplydata.setMobile(valueInTvMobile);
                }
            }
        };
        emergencyNameListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String valueInTvEmergencyName = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvEmergencyName);
                UserApplyData userapplydata = userApplyData;
                boolean flag;
                if (userapplydata != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    userapplydata.setEmergency_name(valueInTvEmergencyName);
                }
            }
        };
        // This is the last of the twelve listeners; each follows the same read-text, check-object,
        // call-setter sequence, and none of them requests a rebind.
        emergencyCallListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String valueInTvEmergencyCall = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvEmergencyCall);
                UserApplyData userapplydata = userApplyData;
                boolean flag;
                if (userapplydata != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    userapplydata.setEmergency_call(valueInTvEmergencyCall);
                }
            }
        };
        // -1 marks every bit dirty while the views are mapped; invalidateAll below narrows it to
        // 0x2, so the first pass both fills the texts and attaches the watchers.
        dirtyFlags = -1;
        // Sixteen slots: slot 0 is the root, slots 1 to 12 are the views bound by expression, and
        // slots 13 to 15 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        tvIdCard = (TextView) bindings[3];
        // Only the views bound by expression have their tag cleared; the id-mapped ImageViews and
        // tvBack keep whatever tag they carry.
        tvIdCard.setTag(null);
        ivIdcardBack = (ImageView) bindings[14];
        ivIdcardFront = (ImageView) bindings[13];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tvContactAddress = (TextView) bindings[8];
        tvContactAddress.setTag(null);
        tvAuthorName = (TextView) bindings[5];
        tvAuthorName.setTag(null);
        tvBack = (TextView) bindings[15];
        tvBookName = (TextView) bindings[4];
        tvBookName.setTag(null);
        tvContactZipcode = (TextView) bindings[9];
        tvContactZipcode.setTag(null);
        tvEmail = (TextView) bindings[7];
        tvEmail.setTag(null);
        tvEmergencyKinship = (TextView) bindings[12];
        tvEmergencyKinship.setTag(null);
        tvGender = (TextView) bindings[2];
        tvGender.setTag(null);
        tvRealName = (TextView) bindings[1];
        tvRealName.setTag(null);
        tvMobile = (TextView) bindings[6];
        tvMobile.setTag(null);
        tvEmergencyName = (TextView) bindings[10];
        tvEmergencyName.setTag(null);
        tvEmergencyCall = (TextView) bindings[11];
        tvEmergencyCall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning rather than OR-ing drops a pending 0x1. That is harmless, because 0x2 makes the
     * next pass do everything 0x1 would do and also attach the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean flag;
        switch (variableId) {
            default:
                flag = false;
                break;

            // 60 is the only variable id this layout handles, and setUserApplyData passes the same
            // number to notifyPropertyChanged. A value of another type fails the cast with
            // ClassCastException, while null is accepted and clears the object.
            case 60:
                setUserApplyData((UserApplyData) variable);
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * The field is stored before the flag is raised, so a pass that takes bit 0x1 reads the new
     * object. Passing null is allowed, and the next pass then gives all twelve views null text.
     */
    public void setUserApplyData(UserApplyData UserApplyData) {
        this.userApplyData = UserApplyData;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so UserApplyData is held as a plain reference. Changes
     * made through its setters elsewhere reach the views only after another setUserApplyData or
     * invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String emergencyCallUserapp = null;
        String bookNameUserapplydat = null;
        String genderUserapplydata = null;
        String idCardUserapplydata = null;
        String authorNameUserapplyd = null;
        String realNameUserapplydat = null;
        String emergencyKinshipUser = null;
        String contactAddressUserap = null;
        String mobileUserapplydata = null;
        String emailUserapplydata = null;
        String emergencyNameUserapp = null;
        String contactZipcodeUserap = null;
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a setUserApplyData that arrives
        // during the pass raises 0x1 again and gets its own pass, instead of being wiped by this
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The object is read once into a local, so all twelve values come from the same instance
        // even if the field is replaced mid-pass.
        UserApplyData userapplydata = userApplyData;
        // 0x1: data object changed, 0x2: full rebind (text watchers are attached only then)
        if ((dirtyFlags & 0x3) != 0 && userapplydata != null) {
            // Example: on a fresh binding dirtyFlags is 0x2, and a setUserApplyData before the
            // first pass makes it 0x3; the 0x3 mask is non-zero in either case, so all twelve
            // getters are read.
            emergencyCallUserapp = userapplydata.getEmergency_call();
            bookNameUserapplydat = userapplydata.getBook_name();
            genderUserapplydata = userapplydata.getGender();
            idCardUserapplydata = userapplydata.getId_card();
            authorNameUserapplyd = userapplydata.getAuthor_name();
            realNameUserapplydat = userapplydata.getReal_name();
            emergencyKinshipUser = userapplydata.getEmergency_kinship();
            contactAddressUserap = userapplydata.getContact_address();
            mobileUserapplydata = userapplydata.getMobile();
            emailUserapplydata = userapplydata.getEmail();
            emergencyNameUserapp = userapplydata.getEmergency_name();
            contactZipcodeUserap = userapplydata.getContact_zipcode();
        }
        // This test does not check the object, so with null every local stays null and each view
        // is given null text.
        if ((dirtyFlags & 0x3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(tvIdCard, idCardUserapplydata);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvContactAddress, contactAddressUserap);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvAuthorName, authorNameUserapplyd);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvBookName, bookNameUserapplydat);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvContactZipcode, contactZipcodeUserap);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvEmail, emailUserapplydata);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvEmergencyKinship, emergencyKinshipUser);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvGender, genderUserapplydata);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvRealName, realNameUserapplydat);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvMobile, mobileUserapplydata);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvEmergencyName, emergencyNameUserapp);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvEmergencyCall, emergencyCallUserapp);
        }
        // Watchers are attached only after the texts are set, so the first fill does not run back
        // through the listeners into the object. A pass with only 0x1 makes no setTextWatcher
        // calls, so the watchers from the last full pass stay in place.
        if ((dirtyFlags & 0x2) != 0) {
            // The three null arguments leave the before, on and after change callbacks unset, so
            // only the inverse listener reacts to edits.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvIdCard, null, null, null, idCardListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvContactAddress, null, null, null, contactAddressListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvAuthorName, null, null, null, authorNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvBookName, null, null, null, bookNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvContactZipcode, null, null, null, contactZipcodeListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvEmail, null, null, null, emailListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvEmergencyKinship, null, null, null, emergencyKinshipListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvGender, null, null, null, genderListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvRealName, null, null, null, realNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvMobile, null, null, null, mobileListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvEmergencyName, null, null, null, emergencyNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvEmergencyCall, null, null, null, emergencyCallListener);
        }
    }

    /**
     * Accepts only a view tagged with this layout's marker; a null tag or another layout's tag
     * throws a RuntimeException that names the tag it found.
     */
    public static FragmentSignFourthBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_signfourth_0".equals(view.getTag())) {
            return new FragmentSignFourthBinding(bindingComponent, view);
        }
        throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
