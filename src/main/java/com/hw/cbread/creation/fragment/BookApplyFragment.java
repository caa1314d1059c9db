/*
 * Collects a signing application for one book and submits it as a multipart form. initView seeds a
 * UserApplyData with the book id and name from the arguments plus the session's author name, and
 * binds it to the layout; initData then registers this fragment as the head bar listener. The
 * right button ("提交") validates the visible fields and, when all pass, sends the request under
 * flag -1. onApiSuccess routes the result to handleSubmitResult, which closes the activity.
 */
package com.hw.cbread.creation.fragment;

import android.os.Bundle;
import android.view.View;

import com.hw.cbread.comment.fragment.BaseNetFragment;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.FragmentFirstBookBinding;
import com.hw.cbread.creation.entity.UserApplyData;
import com.hw.cbread.creation.utils.FormValidator;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ToastUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BookApplyFragment extends BaseNetFragment<ICreationApi, UserApplyData, FragmentFirstBookBinding> implements HeadBar.HeadBarListener {
    private UserApplyData userApplyData;
    private String bookName, authorName, qqNumber, mobile, message, bookIdText;
    private HeadBar headBar;

    @Override
    public void onApiSuccess(int flag, UserApplyData data) {
        handleSubmitResult(flag, data);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_firstbook;
    }

    @Override
    protected void initView() {
        userApplyData = new UserApplyData();
        headBar = (HeadBar) getActivity().findViewById(R.id.headBar);
        headBar.setTitle("申请签约");
        headBar.setRightText("提交");

        Bundle bundle = getArguments();
        if (bundle != null) {
            bookIdText = bundle.getString("bookid");
            bookName = bundle.getString("bookname");
        }
        // The book id arrives as a string and is parsed here; an absent or non-numeric value makes
        // parseInt throw NumberFormatException.
        userApplyData.setBook_id(Integer.parseInt(bookIdText));
        userApplyData.setBook_name(bookName);
        userApplyData.setAuthor_name(UserSession.getUserInfo().getAuthor_name());
        binding.setUserApplyData(userApplyData);
    }

    @Override
    protected void initData() {
        getApiClass();
    }

    private void getApiClass() {
        headBar.setHeadBarListener(this);
    }

    @Override
    public void onBackClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        bookName = binding.bookName.getText().toString();
        authorName = binding.authorName.getText().toString();
        qqNumber = binding.qqNumber.getText().toString();
        mobile = binding.mobile.getText().toString();
        message = binding.message.getText().toString();
        // Checks run in order and stop at the first failure, making only that field's error label
        // visible. For example, an empty QQ number with both name fields filled shows tvWrongQq,
        // and the phone number is not checked. The phone must pass FormValidator.isMobile rather
        // than just being non-empty.
        if (bookName.isEmpty()) {
            binding.tvWrongBook.setVisibility(View.VISIBLE);
        } else if (authorName.isEmpty()) {
            binding.tvWrongName.setVisibility(View.VISIBLE);
        } else if (qqNumber.isEmpty()) {
            binding.tvWrongQq.setVisibility(View.VISIBLE);
        } else if (!FormValidator.isMobile(mobile)) {
            binding.tvWrongPhone.setVisibility(View.VISIBLE);
        } else if (message.isEmpty()) {
            binding.tvWrongLeave.setVisibility(View.VISIBLE);
        } else {
            submitApply();
        }
    }

    /**
     * Every part is a plain form field. The QQ number, phone and message are read from
     * userApplyData, the object bound to the layout, not from the strings checked in onRightClick.
     * author_id carries the session user's is_author value.
     */
    private void submitApply() {
        RequestBody user_id = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody user_sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
        RequestBody book_id = RequestBody.create(MultipartBody.FORM, String.valueOf(userApplyData.getBook_id()));
        RequestBody author_id = RequestBody.create(MultipartBody.FORM, String.valueOf(UserSession.getUserInfo().getIs_author()));
        RequestBody qq_number = RequestBody.create(MultipartBody.FORM, userApplyData.getQq_number());
        RequestBody mobile = RequestBody.create(MultipartBody.FORM, userApplyData.getMobile());
        RequestBody message = RequestBody.create(MultipartBody.FORM, userApplyData.getMessage());

        request(-1, api.putSignFirst(user_id, user_sign, book_id, author_id, qq_number, mobile, message));
    }

    /**
     * Only flag -1, the one submitApply uses, is handled: a toast confirms success and the hosting
     * activity finishes, ending the whole flow. Other flags are ignored.
     */
    public void handleSubmitResult(int flag, UserApplyData data) {
        switch (flag) {
            case -1:
                ToastUtils.showToast("提交成功");
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
