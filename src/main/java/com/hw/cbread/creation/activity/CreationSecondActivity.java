/*
 * Second step of creating a book. It receives the NewBookInfo from the first step, adds the tag
 * fragment and requests the category tree (flag -1). The response builds a three-level picker:
 * channel (女频/男频), first-level category, second-level category. Choosing an entry sets the channel
 * and category ids. The right button joins the chosen tags into a keyword string. Once a channel
 * is set, it submits a multipart form: flag -5 with a cover file, flag -6 without. Either success
 * opens MenageBookActivity, returns RESULT_OK with isSuccess and finishes.
 */
package com.hw.cbread.creation.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.ActivityCreationSecondBinding;
import com.hw.cbread.creation.entity.NewBookInfo;
import com.hw.cbread.creation.entity.TypeInfo;
import com.hw.cbread.creation.fragment.BookTagFragment;
import com.hw.cbread.lib.UserSession;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreationSecondActivity extends BaseNetActivity<ICreationApi, NewBookInfo> implements View.OnClickListener, HeadBar.HeadBarListener {


    ActivityCreationSecondBinding binding;
    private BookTagFragment tagFragment;
    private String keywordText;
    private OptionsPickerView picker;
    private NewBookInfo newBook;
    private TypeInfo selectedType;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Taken from the first step's image path. When it is null, submitBook sends the form without a
     * cover file.
     */
    private String coverPath;
    /*关键字数组*/
    private ArrayList<String> keywords = new ArrayList<>();
    /*关键字Id数组*/
    private ArrayList<String> keywordIds = new ArrayList<>();
    /*性别选项数组*/
    private ArrayList<String> sexOptions = new ArrayList<>();
    /*分类（0女频 1男频）*/
    private ArrayList<ArrayList<TypeInfo>> typeLists = new ArrayList<>();
    /*分类树（0女频 1男频）（二级）*/
    private ArrayList<ArrayList<ArrayList<TypeInfo>>> typeTree = new ArrayList<>();

    /**
     * Filled from the flag -1 response and read only by buildPickerData. The woman list is added
     * to typeLists before the man list, to match the order of sexOptions.
     */
    private ArrayList<TypeInfo> manTypes;
    private ArrayList<TypeInfo> womanTypes;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_creationsecond);

    }

    @Override
    protected void initData() {
        // The "newBook" key and Serializable type must match what CreationFirstActivity puts in
        // the intent.
        newBook = (NewBookInfo) getIntent().getSerializableExtra("newBook");
        coverPath = newBook.getImage_path();
        newBook.setBook_name(newBook.getBook_name());
        newBook.setDescription(newBook.getDescription());
        showTagFragment();
        request(-1,api.getBookSortInfo());
    }

    @Override
    public void onApiSuccess(int flag, NewBookInfo data) {
        handleResult(flag, data);
    }

    /**
     * A RESULT_OK result for request code 1 carries a TypeInfo under "typeInfo". It sets channel
     * and category ids and highlights the sort label, the same as a picker selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode){
            case Activity.RESULT_OK:
                switch (requestCode){
                    case 1:
                        if(data != null){
                            selectedType = (TypeInfo) data.getSerializableExtra("typeInfo");
                            newBook.setChannel(selectedType.getChannel());
                            newBook.setF_category_id(selectedType.getFid());
                            newBook.setCategory_id(selectedType.getCid());
                            binding.tvSort.setText(selectedType.getName());
                            binding.tvSort.setTextColor(Color.parseColor("#f96850"));
                        }
                        break;

                }
                break;
        }
    }

    @Override
    protected void initListeners() {
        setListeners();
    }


    private void setListeners() {
        binding.headBar.setHeadBarListener(this);
        binding.tvSort.setOnClickListener(this);
    }


    //加载标签fragment
    private void showTagFragment() {
        // Called once from initData. It uses add, so a second call would put another tag fragment
        // in the container.
        fragmentManager = this.getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        tagFragment = new BookTagFragment();
        fragmentTransaction.add(R.id.fl_book_tag, tagFragment);
        //提交事务
        fragmentTransaction.commit();
    }


    /**
     * 提交作品信息到服务器
     */
    private void submitBook() {
        // Every field is sent as its own form-typed part. The author_id part is filled from
        // getIs_author, and author_name comes from the session's user info.
        RequestBody user_id = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody user_sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
        RequestBody book_name = RequestBody.create(MultipartBody.FORM,newBook.getBook_name());
        RequestBody author_name = RequestBody.create(MultipartBody.FORM, UserSession.getUserInfo().getAuthor_name());
        RequestBody description = RequestBody.create(MultipartBody.FORM,newBook.getDescription());
        RequestBody f_category_id = RequestBody.create(MultipartBody.FORM, String.valueOf(newBook.getF_category_id()));
        RequestBody category_id = RequestBody.create(MultipartBody.FORM, String.valueOf(newBook.getCategory_id()));
        RequestBody keyword = RequestBody.create(MultipartBody.FORM, newBook.getKeyword());
        RequestBody channel = RequestBody.create(MultipartBody.FORM, newBook.getChannel());
        RequestBody author_id = RequestBody.create(MultipartBody.FORM, String.valueOf(UserSession.getUserInfo().getIs_author()));

        // A null coverPath selects updateNewBookInfo2 with flag -6 and no file. Otherwise the file
        // is sent as the "cover" part under the name portrait.jpg with flag -5.
        if (coverPath == null) {
            request(-6, api.updateNewBookInfo2(book_name,
                    author_name,
                    description,
                    f_category_id,
                    category_id,
                    keyword,
                    channel,
                    author_id,
                    user_id,
                    user_sign));
        } else {
            // The MIME type comes from the fixed name portrait.jpg, not from the picked file's
            // real name.
            MediaType mediaType = MediaType.parse(getMimeType("portrait.jpg"));
            RequestBody requestFile = RequestBody.create(mediaType, new File(coverPath));
            MultipartBody.Part files = MultipartBody.Part.createFormData("cover", "portrait.jpg", requestFile);
            request(-5, api.updateNewBookInfo(files,
                    book_name,
                    author_name,
                    description,
                    f_category_id,
                    category_id,
                    keyword,
                    channel,
                    author_id,
                    user_id,
                    user_sign));
        }
    }


    /**
     * 通过文件名获取文件媒体类型
     */
    private String getMimeType(String fileName) {
        // The lookup goes through the platform's file-name map after URL-encoding the name. Every
        // Java platform supports UTF-8, so the catch is not expected to run. An unknown type falls
        // back to application/octet-stream.
        FileNameMap ffileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = null;
        try {
            contentTypeFor = ffileNameMap.getContentTypeFor(URLEncoder.encode(fileName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }


    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * 提交推荐关键字
     */
    @Override
    public void onRightClick() {
        // Each chosen tag is followed by a full-width comma, so ["A","B"] becomes "A，B，" with a
        // trailing comma. Submission happens only once a channel has been picked; otherwise the
        // button does nothing and shows no message.
        keywords = tagFragment.getMyTags();
        keywordIds = tagFragment.getOtherTags();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keywords.size(); i++) {
            sb.append(keywords.get(i) + "，");
        }
        keywordText = sb.toString();
        newBook.setKeyword(keywordText);
        if (newBook.getChannel() != null) {
            submitBook();
        }
    }




    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_sort) {
            // picker is built only after the category response arrives, so taps before that are
            // ignored.
            if (picker != null) {
                picker.show();
            }
        }
    }

    /**
     * Index 0 is women and index 1 is men in sexOptions, typeLists and typeTree alike, because the
     * picker uses one index across all three. Each first-level type's getType_list becomes its
     * second-level list. The lists are appended to, so this must run once per response.
     */
    private void buildPickerData() {
        sexOptions.add("女频");
        sexOptions.add("男频");

        ArrayList<ArrayList<TypeInfo>> options3Items_woman = new ArrayList<>();
        ArrayList<ArrayList<TypeInfo>> options3Items_man = new ArrayList<>();
        if (womanTypes != null) {
            for (int i = 0; i < womanTypes.size(); i++) {
                options3Items_woman.add((ArrayList<TypeInfo>) womanTypes.get(i).getType_list());
            }
        }


        if (manTypes != null) {
            for (int i = 0; i < manTypes.size(); i++) {
                options3Items_man.add((ArrayList<TypeInfo>) manTypes.get(i).getType_list());
            }
        }

        typeLists.add(womanTypes);
        typeLists.add(manTypes);
        typeTree.add(options3Items_woman);
        typeTree.add(options3Items_man);
    }

    private void showPicker(){

        // The indices walk the tree: options1 picks the channel, options2 the first-level category
        // and options3 the second-level entry in typeTree. For example, options1 = 1 reads "男频"
        // and sets channel "man".
        picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (sexOptions.get(options1).equals("女频")) {
                    newBook.setChannel("woman");
                } else {
                    newBook.setChannel("man");
                }
                newBook.setF_category_id(typeTree.get(options1).get(options2).get(options3).getFid());
                newBook.setCategory_id(typeTree.get(options1).get(options2).get(options3).getCid());
                binding.tvSort.setText(typeTree.get(options1).get(options2).get(options3).getName());
                binding.tvSort.setTextColor(Color.parseColor("#f96850"));
            }
        }).setContentTextSize(18).setDividerColor(0xffFF0000)
                .setSelectOptions(0, 1).setBgColor(0xffffffff)
                .setTitleBgColor(Color.parseColor("#EEEEEE")).setCancelColor(Color.parseColor("#24AD9D"))
                .setSubmitColor(Color.parseColor("#24AD9D"))
                .setTextColorCenter(0xff000000)
                .isCenterLabel(true)
                .build();
        picker.setPicker(sexOptions, typeLists, typeTree);
    }
    /**
     * Flag -1 carries the category tree and builds the picker. Flags -5 and -6 are the with-cover
     * and without-cover submissions and are handled the same way.
     */
    public void handleResult(int flag ,NewBookInfo data){
        switch (flag){

            //请求书籍相关分类
            case -1:
                womanTypes = (ArrayList<TypeInfo>) data.getWoman();
                manTypes = (ArrayList<TypeInfo>) data.getMan();
                buildPickerData();
                showPicker();
                break;

            // 提交创建书籍
            case -5:
                // newBook is replaced by the server's record, whose book id and name open the
                // management page before the result goes back to the first step.
                newBook = data;
                MenageBookActivity.start(this, data.getBook_id(),data.getBook_name());
                Intent intent = new Intent();
                intent.putExtra("isSuccess",true);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case -6:
                newBook =data;
                MenageBookActivity.start(this, data.getBook_id(),data.getBook_name());
                Intent intent2 = new Intent();
                intent2.putExtra("isSuccess",true);
                setResult(RESULT_OK,intent2);
                finish();
                break;

        }
    }
}
