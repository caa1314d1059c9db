/*
 * Second step of the signing flow: it shows the applicant's details and identity-card images
 * received from an earlier step, and uploads them in one multipart request. initView takes a
 * serialized UserApplyData from the arguments, binds it, loads both images, keeps them as files
 * and derives the gender code. It then configures the shared head bar and shows step two. The
 * right button calls submitUserInfo, which posts the form under flag -1, and onApiSuccess passes
 * the result to handleSubmitResult. Both the head bar's back action and the tvBack view delegate
 * to the activity's back handling.
 */
package com.hw.cbread.creation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.hw.cbread.comment.fragment.BaseNetFragment;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.FragmentSignFourthBinding;
import com.hw.cbread.creation.entity.UserApplyData;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ToastUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignFourthFragment extends BaseNetFragment<ICreationApi, UserApplyData, FragmentSignFourthBinding> implements View.OnClickListener,
        HeadBar.HeadBarListener {

    private UserApplyData userApplyData;
    /**
     * Key under which the previous step must store the serialized UserApplyData in this fragment's
     * arguments.
     */
    private final String userApplyDataKey = "userApplyData";
    private Bundle arguments;
    private String gender;
    /**
     * Set only in initView, and only when userApplyData is present. submitUserInfo reads them, so
     * the data must have arrived before the right button is pressed.
     */
    private File image1File, image2File;

    @Override
    public void onApiSuccess(int flag, UserApplyData data) {
        handleSubmitResult(flag, data);
    }

    @Override
    protected void initData() {
        binding.tvBack.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signfourth;
    }

    @Override
    protected void initView() {
        arguments = getArguments();
        if (arguments != null) {
            userApplyData = (UserApplyData) arguments.getSerializable(userApplyDataKey);
        }
        binding.setUserApplyData(userApplyData);

        if (userApplyData != null) {
            ImageLoader.loadBookCover(userApplyData.getImage_url1(), binding.ivIdcardFront);
            ImageLoader.loadBookCover(userApplyData.getImage_url2(), binding.ivIdcardBack);
            // The image URLs are treated as local file paths: the same strings the image loader
            // displays are wrapped as Files for the upload.
            image1File = new File(userApplyData.getImage_url1());
            image2File = new File(userApplyData.getImage_url2());

            // The form sends a numeric code: "男" maps to "1", and any other value, including an
            // empty string, maps to "2". A null gender throws here.
            if (userApplyData.getGender().equals("男"))
                gender = "1";
            else
                gender = "2";
        }

        getApiClass();
    }

    private void getApiClass() {
        HeadBar headBar = (HeadBar) getActivity().findViewById(R.id.headBar);
        headBar.setHeadBarListener(this);
        headBar.setTitle("申请签约(2/4)");
        headBar.setRightText("下一步");

        FrameLayout fl = (FrameLayout) getActivity().findViewById(R.id.rl_step2);
        fl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        submitUserInfo();
    }

    /**
     * For flag -1, success shows a toast and finishes the activity, so the flow ends after a
     * successful upload. Other flags are ignored.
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

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * Text fields travel as form parts in the order the API method expects. author_name comes from
     * the session rather than from userApplyData, and the gender part uses the code computed in
     * initView.
     */
    private void submitUserInfo() {
        RequestBody user_id = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody user_sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
        RequestBody book_id = RequestBody.create(MultipartBody.FORM, String.valueOf(userApplyData.getBook_id()));
        RequestBody book_name = RequestBody.create(MultipartBody.FORM, userApplyData.getBook_name());
        RequestBody author_name = RequestBody.create(MultipartBody.FORM, UserSession.getUserInfo().getAuthor_name());
        RequestBody real_name = RequestBody.create(MultipartBody.FORM, userApplyData.getReal_name());
        RequestBody gender1 = RequestBody.create(MultipartBody.FORM, gender);
        RequestBody id_card = RequestBody.create(MultipartBody.FORM, userApplyData.getId_card());
        RequestBody qq_number = RequestBody.create(MultipartBody.FORM, userApplyData.getQq_number());
        RequestBody mobile = RequestBody.create(MultipartBody.FORM, userApplyData.getMobile());
        RequestBody email = RequestBody.create(MultipartBody.FORM, userApplyData.getEmail());
        RequestBody bank_account = RequestBody.create(MultipartBody.FORM, userApplyData.getBank_account());
        RequestBody bank_name = RequestBody.create(MultipartBody.FORM, userApplyData.getBank_name());
        RequestBody bank_city = RequestBody.create(MultipartBody.FORM, userApplyData.getBank_city());
        RequestBody bank_address = RequestBody.create(MultipartBody.FORM, userApplyData.getBank_address());
        RequestBody contact_address = RequestBody.create(MultipartBody.FORM, userApplyData.getContact_address());
        RequestBody contact_zipcode = RequestBody.create(MultipartBody.FORM, userApplyData.getContact_zipcode());
        RequestBody emergency_name = RequestBody.create(MultipartBody.FORM, userApplyData.getEmergency_name());
        RequestBody emergency_call = RequestBody.create(MultipartBody.FORM, userApplyData.getEmergency_call());
        RequestBody emergency_kinship = RequestBody.create(MultipartBody.FORM, userApplyData.getEmergency_kinship());


        // MIME types are looked up from the fixed upload names, not from the real files, so both
        // parts get the type registered for ".jpg" whatever the images are. The parts are named p1
        // and p2, with file names portrait1.jpg and portrait2.jpg.
        MediaType fileType1 = MediaType.parse(getMimeType("portrait1.jpg"));
        MediaType fileType2 = MediaType.parse(getMimeType("portrait2.jpg"));
        RequestBody photoRequestBody1 = RequestBody.create(fileType1, image1File);
        RequestBody photoRequestBody2 = RequestBody.create(fileType2, image2File);
        MultipartBody.Part photo1 =
                MultipartBody.Part.createFormData("p1", "portrait1.jpg",
                        photoRequestBody1);
        MultipartBody.Part photo2 =
                MultipartBody.Part.createFormData("p2", "portrait2.jpg",
                        photoRequestBody2);

        request(-1, api.putUserApplyData(user_id, user_sign,
                book_id, book_name, author_name, real_name, gender1, id_card, qq_number, mobile,
                email, bank_account, bank_name, bank_city, bank_address, contact_address,
                contact_zipcode, emergency_name, emergency_call, emergency_kinship, photo1, photo2));
    }


    /**
     * Resolves a content type from the name's extension using the JDK's file-name map. The name is
     * URL-encoded first, which leaves "portrait1.jpg" unchanged. A lookup miss ends in
     * "application/octet-stream", and so does the encoding exception, which UTF-8 never actually
     * raises.
     */
    private String getMimeType(String filePath) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = null;
        try {
            contentTypeFor = fileNameMap.getContentTypeFor(URLEncoder.encode(filePath, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    @Override
    public void onClick(View v) {
        getActivity().onBackPressed();
    }
}
