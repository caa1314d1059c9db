package com.hw.cbread.creation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.creation.R;
import com.hw.cbread.creation.entity.UserApplyData;

public class FragmentSignFourthBinding extends android.databinding.l {

    /**
     * Two dirty bits: 0x1 means the data object was replaced and 0x2 means a full rebind. The
     * first full rebind also attaches the text watchers.
     */
    private static final android.databinding.l.b sIncludes;
    private static final SparseIntArray sViewsWithIds;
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
    private android.databinding.f authorNameListener;
    private android.databinding.f bookNameListener;
    private android.databinding.f contactAddressListener;
    private android.databinding.f contactZipcodeListener;
    private long dirtyFlags;
    private android.databinding.f emailListener;
    private android.databinding.f emergencyCallListener;
    private android.databinding.f emergencyKinshipListener;
    private android.databinding.f emergencyNameListener;
    private android.databinding.f genderListener;
    private android.databinding.f idCardListener;
    private android.databinding.f mobileListener;
    private android.databinding.f realNameListener;
    private final LinearLayout rootLayout;
    private UserApplyData userApplyData;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_idcard_front, 13);
        sViewsWithIds.put(R.id.iv_idcard_back, 14);
        sViewsWithIds.put(R.id.tv_back, 15);
    }

    public FragmentSignFourthBinding(android.databinding.d bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Two-way binding: each listener copies its field's current text back into the data
        // object. Edits made while no data object is set are dropped.
        idCardListener = new android.databinding.f() {
            @Override
            public void a() {
                String valueInTvIdCard = android.databinding.a.c.a(tvIdCard);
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
        contactAddressListener = new android.databinding.f() {
            @Override
            public void a() {
                String valueInTvContactAddress = android.databinding.a.c.a(tvContactAddress);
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
        authorNameListener = new android.databinding.f() {
            @Override
            public void a() {
                String valueInTvAuthorName = android.databinding.a.c.a(tvAuthorName);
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
        bookNameListener = new android.databinding.f() {
            @Override
            public void a() {
                String valueInTvBookName = android.databinding.a.c.a(tvBookName);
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
        contactZipcodeListener = new android.databinding.f() {
            @Override
            public void a() {
                String valueInTvContactZipcode = android.databinding.a.c.a(tvContactZipcode);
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
        emailListener = new android.databinding.f() {
            @Override
            public void a() {
                String valueInTvEmail = android.databinding.a.c.a(tvEmail);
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
        emergencyKinshipListener = new android.databinding.f() {
            @Override
            public void a() {
                String valueInTvEmergencyKinship = android.databinding.a.c.a(tvEmergencyKinship);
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
        genderListener = new android.databinding.f() {
            @Override
            public void a() {
                String valueInTvGender = android.databinding.a.c.a(tvGender);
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
        realNameListener = new android.databinding.f() {
            @Override
            public void a() {
                String valueInTvRealName = android.databinding.a.c.a(tvRealName);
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
        mobileListener = new android.databinding.f() {
            @Override
            public void a() {
                String valueInTvMobile = android.databinding.a.c.a(tvMobile);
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
        emergencyNameListener = new android.databinding.f() {
            @Override
            public void a() {
                String valueInTvEmergencyName = android.databinding.a.c.a(tvEmergencyName);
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
        emergencyCallListener = new android.databinding.f() {
            @Override
            public void a() {
                String valueInTvEmergencyCall = android.databinding.a.c.a(tvEmergencyCall);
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
        // Reset to all bits set before the views are looked up. d() then narrows the flags to 0x2,
        // so the first pass fills the text and attaches the watchers.
        dirtyFlags = -1;
        // Bound text fields take slots 1 to 12 and the id-only views take 13 to 15, so the array
        // needs 16 entries. Adding a view means raising this count and the table indices together.
        Object[] bindings = a(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        tvIdCard = (TextView) bindings[3];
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
        a(root);
        d();
    }

    @Override
    public void d() {
        synchronized (this) {
            // Only the full-rebind bit is set. Both branches in c() that test 0x3 still run,
            // because 0x3 includes 0x2.
            dirtyFlags = 0x2;
        }
        h();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean a(int variableId, Object variable) {
        // Id 60 is the data-binding id for userApplyData; any other id is refused so the caller
        // can try another binding.
        boolean flag;
        switch (variableId) {
            default:
                flag = false;
                break;

            case 60:
                setUserApplyData((UserApplyData) variable);
                flag = true;
                break;
        }
        return flag;
    }

    public void setUserApplyData(UserApplyData UserApplyData) {
        // The field is assigned outside the lock and only the flag update is synchronized, so c()
        // may read a data object that is newer than its flags.
        this.userApplyData = UserApplyData;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Observers of this binding are told which property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(60);
        super.h();
    }

    @Override
    protected void c() {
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
        synchronized (this) {
            // The flags are taken and cleared in one locked step. A change that arrives during the
            // pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserApplyData userapplydata = userApplyData;
        // 0x1: data object changed, 0x2: full rebind (text watchers are attached only then)
        if ((dirtyFlags & 0x3) != 0 && userapplydata != null) {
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
        // The fields are rewritten even when the data object is null, which clears any earlier
        // values.
        if ((dirtyFlags & 0x3) != 0) {
            android.databinding.a.c.a(tvIdCard, idCardUserapplydata);
            android.databinding.a.c.a(tvContactAddress, contactAddressUserap);
            android.databinding.a.c.a(tvAuthorName, authorNameUserapplyd);
            android.databinding.a.c.a(tvBookName, bookNameUserapplydat);
            android.databinding.a.c.a(tvContactZipcode, contactZipcodeUserap);
            android.databinding.a.c.a(tvEmail, emailUserapplydata);
            android.databinding.a.c.a(tvEmergencyKinship, emergencyKinshipUser);
            android.databinding.a.c.a(tvGender, genderUserapplydata);
            android.databinding.a.c.a(tvRealName, realNameUserapplydat);
            android.databinding.a.c.a(tvMobile, mobileUserapplydata);
            android.databinding.a.c.a(tvEmergencyName, emergencyNameUserapp);
            android.databinding.a.c.a(tvEmergencyCall, emergencyCallUserapp);
        }
        // Watchers are attached only on a full rebind. Replacing the data object keeps the same
        // listeners, and they read the current field each time they fire.
        if ((dirtyFlags & 0x2) != 0) {
            android.databinding.a.c.a(tvIdCard, null, null, null, idCardListener);
            android.databinding.a.c.a(tvContactAddress, null, null, null, contactAddressListener);
            android.databinding.a.c.a(tvAuthorName, null, null, null, authorNameListener);
            android.databinding.a.c.a(tvBookName, null, null, null, bookNameListener);
            android.databinding.a.c.a(tvContactZipcode, null, null, null, contactZipcodeListener);
            android.databinding.a.c.a(tvEmail, null, null, null, emailListener);
            android.databinding.a.c.a(tvEmergencyKinship, null, null, null, emergencyKinshipListener);
            android.databinding.a.c.a(tvGender, null, null, null, genderListener);
            android.databinding.a.c.a(tvRealName, null, null, null, realNameListener);
            android.databinding.a.c.a(tvMobile, null, null, null, mobileListener);
            android.databinding.a.c.a(tvEmergencyName, null, null, null, emergencyNameListener);
            android.databinding.a.c.a(tvEmergencyCall, null, null, null, emergencyCallListener);
        }
    }

    public static FragmentSignFourthBinding bind(View view, android.databinding.d bindingComponent) {
        // The view must carry this layout's own tag; a view inflated from another layout fails
        // here.
        if ("layout/fragment_signfourth_0".equals(view.getTag())) {
            return new FragmentSignFourthBinding(bindingComponent, view);
        }
        throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
