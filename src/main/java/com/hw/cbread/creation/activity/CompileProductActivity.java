/*
 * Edits an existing book's cover, description, category, tags and finished state, and saves them
 * in one multipart request. On start it asks for the book's current info (reply -1) and the
 * category tree (reply -3). Both replies arrive through handleBookInfo, which also handles the
 * save replies -5 and -6. Edits come back from other screens through onActivityResult, or from
 * dialogs and the category picker, and all of them are written into bookInfo. Saving sends the
 * plain form when no new cover was chosen and adds the cover file part otherwise.
 */
package com.hw.cbread.creation.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.ActivityCompliepreductBinding;
import com.hw.cbread.creation.entity.NewBookInfo;
import com.hw.cbread.creation.entity.TypeInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.lib.utils.clipimage.SelectImageActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompileProductActivity extends BaseNetActivity<ICreationApi, NewBookInfo> implements View.OnClickListener, HeadBar.HeadBarListener {
    private Context context;
    private ActivityCompliepreductBinding binding;
    private String bookId;
    /**
     * Chapter count passed by the caller; the finished/continuing switch is refused while it is 0.
     */
    private int chapterCount;
    private NewBookInfo bookInfo;
    /**
     * onActivityResult tells these codes apart, along with 0x0003 for the tag screen.
     */
    private final int introRequestCode = 0x3333;
    private final int coverRequestCode = 0X4444;
    private ArrayList<TypeInfo> womanTypes;
    private ArrayList<TypeInfo> manTypes;
    /**
     * Stays null until the category reply has been built into options.
     */
    private OptionsPickerView pickerView;
    /**
     * The three picker levels line up by index: gender, then type within that gender, then subtype
     * within that type.
     */
    private ArrayList<String> genderOptions = new ArrayList<>();
    private ArrayList<ArrayList<TypeInfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<TypeInfo>>> options3Items = new ArrayList<>();
    /**
     * Set only after a cropped cover comes back; once set, submitModify uploads the file.
     */
    private File coverFile;


    @Override
    public void onApiSuccess(int flag, NewBookInfo data) {
        handleBookInfo(flag, data);
    }

    /**
     * Both extras are read back in initView; a missing chapter count defaults to 0, which blocks
     * the state switch.
     */
    public static void start(Context mContext, String bookid,int chapterCount){
        android.content.Intent intent = new android.content.Intent(mContext, CompileProductActivity.class);
        intent.putExtra("bookid", bookid);
        intent.putExtra("voice_chapternum",chapterCount);
        mContext.startActivity(intent);
    }



    @Override
    protected void initView() {
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compliepreduct);
        bookId = getIntent().getStringExtra("bookid");
        chapterCount = getIntent().getIntExtra("voice_chapternum",0);
        bookInfo = new NewBookInfo();
        binding.headBar.setHeadBarListener(this);
        // Loads the current book info; handleBookInfo case -1 replaces bookInfo with the reply.
        request(-1, api.getModityIntro(buildIntroParams()));
        // The category picker is built only when this -3 reply arrives. Until then pickerView is
        // null, so tapping ly_classify does nothing.
        request(-3, api.getBookSortInfo());
    }

    /**
     * Signed parameters for the book info request; devos is fixed at "1", as in the author form.
     */
    private HashMap<String, String> buildIntroParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getUserId());
        params.put("user_sign", UserSession.computeSign());
        params.put("book_id", bookId);
        params.put("devos", "1");
        return params;
    }

    @Override
    protected void initListener() {
        binding.modify.setOnClickListener(this);
        binding.bookCover.setOnClickListener(this);
        binding.stateSwitch.setOnClickListener(this);
        binding.lyIntroduct.setOnClickListener(this);
        binding.lyClassify.setOnClickListener(this);
        binding.lyLabel.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.modify || vid == R.id.imageView) {
            SelectImageActivity.startForResult(this, 130, 90, coverRequestCode);
            overridePendingTransition(R.anim.share_slide_in, 0);
        }
        if (vid == R.id.state_switch) {
            // Selected means finished. A selected switch asks to continue serialising and an
            // unselected one asks to finish; the change happens only when the dialog is confirmed.
            if (chapterCount > 0) {
                if (binding.stateSwitch.isSelected()) {
                    showContinueDialog();
                } else {
                    showEndDialog();
                }
            } else {
                ToastUtils.showToast("至少有一个章节才可做此操作");
            }
        }
        if (vid == R.id.ly_introduct) {
            // Passes the current description so the intro screen starts from it; the edited text
            // returns under introRequestCode.
            ModifyIntroActivity.start(this, bookInfo.getDescription(), introRequestCode);
        }
        if (vid == R.id.ly_classify) {
            if (pickerView != null) {
                pickerView.show();
            }
        }
        if (vid == R.id.ly_label) {
            Intent intent = new Intent(this, BookTagActivity.class);
            startActivityForResult(intent, 0x0003);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored and leave bookInfo unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x0003:
                    // The tag screen returns a joined string ending in a full-width comma, stored
                    // as is.
                    bookInfo.setKeyword(data.getStringExtra("keyword"));
                    binding.keyword.setText(bookInfo.getKeyword());
                    break;
                case introRequestCode:
                    String description = data.getStringExtra("book_introduct");
                    binding.description.setText(description);
                    bookInfo.setDescription(description);
                    break;
                case coverRequestCode:
                    if (data != null) {
                        // The returned path is used both for the preview and as the file to
                        // upload.
                        String address = data.getStringExtra("absouble");
                        ImageLoader.loadBookCover(address, binding.bookCover);
                        coverFile = new File(address);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void showContinueDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("标题");
        builder.setMessage("确认继续连载当前作品吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Unselecting marks the book as continuing; the flag is sent only on save.
                binding.stateSwitch.setSelected(false);
                bookInfo.setIs_end(false);
            }
        });
        builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showEndDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("标题");
        builder.setMessage("确认完结当前作品吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                binding.stateSwitch.setSelected(true);
                bookInfo.setIs_end(true);
            }
        });
        builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Turns the woman and man type lists into the three index-aligned picker levels; for example,
     * options3Items.get(1).get(0) is the subtype list of the first man type. It runs once per -3
     * reply and only appends to the lists, never clears them.
     */
    private void initTypeOptions() {
        genderOptions.add("女频");
        genderOptions.add("男频");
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

        // Index 0 is the woman list and 1 the man list, matching the order of genderOptions.
        options2Items.add(womanTypes);
        options2Items.add(manTypes);

        options3Items.add(options3Items_woman);
        options3Items.add(options3Items_man);
    }

    /**
     * Builds the picker over the three levels, so it must run after initTypeOptions has filled
     * them.
     */
    private void initCategoryPicker() {
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Reads the chosen subtype: options 1, 0, 2 pick the third subtype of the first
                // man type. Its fid, cid and name become the book's parent category, category and
                // shown name.
                bookInfo.setF_category_id(options3Items.get(options1).get(options2).get(options3).getFid());
                bookInfo.setCategory_id(options3Items.get(options1).get(options2).get(options3).getCid());
                bookInfo.setCategory_name(options3Items.get(options1).get(options2).get(options3).getName());
                binding.categoryName.setText(bookInfo.getCategory_name());
            }
        })
                // picker appearance and initial options
                .setContentTextSize(18)
                .setDividerColor(0xFFFF0000)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.parseColor("#EEEEEE"))
                .setCancelColor(Color.parseColor("#24AD9D"))
                .setSubmitColor(Color.parseColor("#24AD9D"))
                .setTextColorCenter(0xFF000000)
                .isCenterLabel(true)
                .build();

        pickerView.setPicker(genderOptions, options2Items, options3Items);
    }

    public void handleBookInfo(int flag, NewBookInfo data) {
        switch (flag) {
            // -5 is the save with a cover and -6 the save without; both close the screen.
            case -5:
                ToastUtils.showToast("保存成功!");
                finish();
                break;
            case -6:
                ToastUtils.showToast("保存成功");
                finish();
                break;
            case -1:
                // Replaces the empty NewBookInfo from initView, so later edits write into the
                // server's object and unchanged fields are sent back as received.
                bookInfo = data;
                binding.setNewbook(bookInfo);
                binding.headBar.setTitle(bookInfo.getBook_name());
                ImageLoader.loadBookCover(data.getCover_url(), binding.bookCover);
                // The switch is selected exactly when the book is finished, and onClick relies on
                // this to choose the dialog.
                if (data.is_end()) {
                    binding.stateSwitch.setSelected(true);
                } else {
                    binding.stateSwitch.setSelected(false);
                }
                break;
            case -3:
                // The casts require getWoman and getMan to return ArrayList instances; any other
                // list type throws ClassCastException.
                womanTypes = (ArrayList<TypeInfo>) data.getWoman();
                manTypes = (ArrayList<TypeInfo>) data.getMan();
                initTypeOptions();
                initCategoryPicker();
                break;
            default:
                break;
        }

    }


    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Looks up a content type by the name's extension in the platform file name map, after
     * URL-encoding the name. If no type is found or encoding fails, it returns
     * application/octet-stream.
     */
    private String getMimeType(String url) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = null;
        try {
            type = fileNameMap.getContentTypeFor(URLEncoder.encode(url, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }

    @Override
    public void onRightClick() {
        submitModify();
    }

    private void submitModify(){
        RequestBody m_userid = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody m_user_sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
        // Every field comes from bookInfo, so values not edited here are sent as loaded in case
        // -1.
        RequestBody m_Bookid = RequestBody.create(MultipartBody.FORM, bookInfo.getBook_id());
        RequestBody m_description = RequestBody.create(MultipartBody.FORM, bookInfo.getDescription());
        RequestBody m_fcategoryid = RequestBody.create(MultipartBody.FORM, bookInfo.getF_category_id());
        RequestBody m_categoryid = RequestBody.create(MultipartBody.FORM, bookInfo.getCategory_id());
        // The state switch sets is_end; the form's is_finish carries it as the app writes a finished
        // book elsewhere ("Y").
        RequestBody m_isfinish = RequestBody.create(MultipartBody.FORM, bookInfo.is_end() ? "Y" : "N");
        RequestBody m_keyword = RequestBody.create(MultipartBody.FORM, bookInfo.getKeyword());
        // Without a new cover the request has no file part, and its reply comes back as -6.
        if (coverFile == null) {
            request(-6, api.Modifywithoufile(m_userid, m_user_sign, m_Bookid, m_description, m_fcategoryid, m_categoryid, m_isfinish, m_keyword));
        } else {
            // The cover is always sent in form field "cover" under the file name portrait.jpg,
            // whatever the picked file is called; its reply comes back as -5.
            MediaType mediaType = MediaType.parse(getMimeType("portrait.jpg"));
            RequestBody requestFile = RequestBody.create(mediaType, coverFile);
            MultipartBody.Part files = MultipartBody.Part.createFormData("cover", "portrait.jpg", requestFile);
            request(-5, api.uploadModify(m_userid, m_user_sign, m_Bookid, m_description, m_fcategoryid, m_categoryid, m_isfinish, m_keyword, files));
        }
    }
}
