/*
 * Runs one step of a multi-step signing application. It fills a UserApplyData from the fragment
 * arguments, the cached draft and the session, binds it to the form, and lets the user pick two ID
 * photos. The head bar's right button validates the form. Only when every check passes does it
 * save the data to UserApplyCache and replace this fragment with SignFourthFragment, passing the
 * data under applyDataKey. frontSelected links each photo click to the later onActivityResult, so
 * the returned image goes into the right slot.
 */
package com.hw.cbread.creation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.hw.cbread.comment.fragment.BaseBindingFragment;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.SignThirdBinding;
import com.hw.cbread.creation.entity.UserApplyData;
import com.hw.cbread.creation.utils.FormValidator;
import com.hw.cbread.creation.utils.UserApplyCache;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.clipimage.SelectImageActivity;

/**
 * 用户申请签约3-填写认证信息
 */
public class SignThirdFragment extends BaseBindingFragment<SignThirdBinding> implements View.OnClickListener, View.OnFocusChangeListener, HeadBar.HeadBarListener {

    /**
     * Bundle key under which the next step receives applyData.
     */
    private final String applyDataKey = "userApplyData";
    private UserApplyData applyData;
    private SignFourthFragment stepFragment;

    private int bookId;
    private String bookName;
    private Bundle arguments;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Tells which photo slot the pending image pick belongs to; onClick sets it and
     * onActivityResult reads it.
     */
    private boolean frontSelected = true;
    /**
     * Set only after a full validation pass. onRightClick navigates only while it is true, and
     * nothing resets it to false.
     */
    private boolean submitted = false;

    private final int imageRequestCode = 0x4444;

    @Override
    protected void initData() {
        bindListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signthird;
    }

    @Override
    protected void initView() {
        arguments = getArguments();
        if (arguments != null) {
            // bookid arrives as a String; Integer.parseInt throws NumberFormatException if the
            // value is absent or not numeric.
            bookId = Integer.parseInt(arguments.getString("bookid"));
            bookName = arguments.getString("bookname");
        }
        // A cached draft restores both photos into their image views; without one, a fresh object
        // is used.
        applyData = UserApplyCache.getUserApplyData();
        if (applyData != null) {
            ImageLoader.loadBookCover(applyData.getImage_url1(), binding.idFrontImage);
            ImageLoader.loadBookCover(applyData.getImage_url2(), binding.idBackImage);
        } else {
            applyData = new UserApplyData();
        }
        // Book id, book name and author name are overwritten even on a cached draft, so the draft
        // matches the book opened now and the logged-in author.
        applyData.setBook_id(bookId);
        applyData.setBook_name(bookName);
        applyData.setAuthor_name(UserSession.getUserInfo().getAuthor_name());
        binding.setUserApplyData(applyData);
        setupHeadBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored, which leaves the previous photo and
        // URL in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case imageRequestCode: {
                    if (data != null) {
                        if (frontSelected) {
                            // The path from the "absouble" extra is both shown in the view and
                            // stored as image_url1 or image_url2, keeping the view and the data in
                            // step.
                            String address = data.getStringExtra("absouble");
                            ImageLoader.loadBookCover(address, binding.idFrontImage);
                            applyData.setImage_url1(address);
                        } else {
                            String address = data.getStringExtra("absouble");
                            ImageLoader.loadBookCover(address, binding.idBackImage);
                            applyData.setImage_url2(address);
                        }
                    }
                }
                break;
            }
        }
    }

    private void setupHeadBar() {
        HeadBar headBar = (HeadBar) getActivity().findViewById(R.id.headBar);
        headBar.setHeadBarListener(this);
        headBar.setTitle("申请签约(1/4)");
        headBar.setRightText("下一步");
        ((LinearLayout) getActivity().findViewById(R.id.ll_step)).setVisibility(View.VISIBLE);
    }

    /**
     * Every field registered here hides all error labels through onFocusChange when focus moves to
     * or from it.
     */
    private void bindListeners() {
        binding.idFrontImage.setOnClickListener(this);
        binding.idBackImage.setOnClickListener(this);
        binding.realNameEdit.setOnFocusChangeListener(this);
        binding.idCardEdit.setOnFocusChangeListener(this);
        binding.qqNumberEdit.setOnFocusChangeListener(this);
        binding.emergencyNameEdit.setOnFocusChangeListener(this);
        binding.emergencyCallEdit.setOnFocusChangeListener(this);
        binding.emailEdit.setOnFocusChangeListener(this);
        binding.contactAddressEdit.setOnFocusChangeListener(this);
        // qqNumberEdit gets the same listener a second time; setting it again only replaces it with the
        // same listener.
        binding.qqNumberEdit.setOnFocusChangeListener(this);
        binding.contactZipcodeEdit.setOnFocusChangeListener(this);
        binding.bankNameEdit.setOnFocusChangeListener(this);
        binding.bankAddressEdit.setOnFocusChangeListener(this);
        binding.bankAccountEdit.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // A front click also hides the ID error label. Both branches pass the same size arguments
        // and differ only in the last one: 0 for front, 1 for back.
        if (viewId == R.id.iv_id_front) {
            frontSelected = true;
            binding.wrongIdText.setVisibility(View.INVISIBLE);
            SelectImageActivity.startForResult(this, 79, 130, imageRequestCode, 0);
        } else if (viewId == R.id.iv_id_back) {
            frontSelected = false;
            SelectImageActivity.startForResult(this, 79, 130, imageRequestCode,
                    1);
        }
    }

    @Override
    public void onBackClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        // validateAndSubmit runs first and may set submitted. The replace is added to the back
        // stack, so Back returns to this step.
        validateAndSubmit();
        if (submitted) {
            arguments = new Bundle();
            arguments.putSerializable(applyDataKey, applyData);
            fragmentManager = getActivity().getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
            stepFragment = new SignFourthFragment();
            stepFragment.setArguments(arguments);
            transaction.replace(R.id.fl_sign, stepFragment);
            transaction.addToBackStack((String) null);
            transaction.commit();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing only that field's error
     * label. For example, with a valid name but a bad email, only wrongEmailText appears and the
     * ID card is not checked yet. The data is saved and submitted is set only when every check
     * passes and applyData is non-null.
     */
    private void validateAndSubmit() {
        if (!FormValidator.isValidName(binding.realNameEdit.getText().toString())) {
            binding.wrongNameText.setVisibility(View.VISIBLE);
        } else if (!FormValidator.isValidEmail(binding.emailEdit.getText().toString())) {
            binding.wrongEmailText.setVisibility(View.VISIBLE);
        } else if (!FormValidator.IdCardValidator.isValid(binding.idCardEdit.getText().toString())) {
            binding.wrongIdText.setVisibility(View.VISIBLE);
        } else if (binding.idFrontImage.getDrawable() == null || binding.idBackImage.getDrawable() == null) {
            binding.wrongPhotoText.setVisibility(View.VISIBLE);
        } else if (binding.contactAddressEdit.getText().toString().isEmpty()) {
            binding.wrongAddressText.setVisibility(View.VISIBLE);
        } else if (!FormValidator.isValidPhone(binding.mobileEdit.getText().toString())) {
            binding.wrongMobileText.setVisibility(View.VISIBLE);
        } else if (!FormValidator.isValidQq(binding.qqNumberEdit.getText().toString())) {
            binding.wrongQqText.setVisibility(View.VISIBLE);
        } else if (!FormValidator.isValidPostcode(binding.contactZipcodeEdit.getText().toString())) {
            binding.wrongAddressText.setVisibility(View.VISIBLE);
        } else if (binding.bankNameEdit.getText().toString().isEmpty()) {
            binding.wrongBankNameText.setVisibility(View.VISIBLE);
        } else if (binding.bankAddressEdit.getText().toString().isEmpty()) {
            binding.wrongBankAddressText.setVisibility(View.VISIBLE);
        } else if (!FormValidator.isValidBankCard(binding.bankAccountEdit.getText().toString())) {
            binding.wrongBankAccountText.setVisibility(View.VISIBLE);
        } else if (applyData != null) {
            //保存用户申请签约资料
            UserApplyCache.save(applyData);
            submitted = true;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any focus change, gained or lost, hides every error label, so an earlier validation
        // message disappears as soon as the user moves between fields.
        binding.wrongPhotoText.setVisibility(View.INVISIBLE);
        binding.wrongNameText.setVisibility(View.INVISIBLE);
        binding.wrongEmailText.setVisibility(View.INVISIBLE);
        binding.wrongIdText.setVisibility(View.INVISIBLE);
        binding.wrongMobileText.setVisibility(View.INVISIBLE);
        binding.wrongQqText.setVisibility(View.INVISIBLE);
        binding.wrongAddressText.setVisibility(View.INVISIBLE);
        binding.wrongBankAddressText.setVisibility(View.INVISIBLE);
        binding.wrongBankNameText.setVisibility(View.INVISIBLE);
        binding.wrongBankAccountText.setVisibility(View.INVISIBLE);
    }
}
