/*
 * First step of creating a book. It binds a new NewBookInfo to the form and lets the user pick a
 * cover through SelectImageActivity. The head bar's right button checks the title and description,
 * then asks the server whether the name exists (flag -1). A free name sends the filled NewBookInfo
 * to CreationSecondActivity for a result. When that step returns OK with data, this activity
 * finishes too.
 */
package com.hw.cbread.creation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.ActivityCreationFirstBinding;
import com.hw.cbread.creation.entity.NewBookInfo;
import com.hw.cbread.creation.utils.FormValidator;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.lib.utils.clipimage.SelectImageActivity;

public class CreationFirstActivity extends BaseNetActivity<ICreationApi, NewBookInfo> implements View.OnClickListener, HeadBar.HeadBarListener {
    ActivityCreationFirstBinding binding;
    /**
     * Request code for the cover picker result; secondRequestCode marks the result from the second
     * creation step.
     */
    private final int coverRequestCode = 0x4444;
    private final int secondRequestCode = 1;
    private String bookName;
    private String description;
    private NewBookInfo newBook;

    @Override
    public void onApiSuccess(int flag, NewBookInfo data) {
        handleBookCheck(flag, data);
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_creationfirst);
    }

    @Override
    protected void initListeners() {
        // The form binding writes title and description into this object; onRightClick reads them,
        // and the cover result sets its image path.
        newBook = new NewBookInfo();
        binding.setNewbook(newBook);
        setListeners();
    }


    private void setListeners() {
        binding.headBar.setHeadBarListener(this);
        binding.rlCover.setOnClickListener(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CreationFirstActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Checks run in order and the first failure shows its toast. Only a one-character title or
     * description is passed to FormValidator.isValid, with 20 and 140 respectively; longer text
     * goes on to the next check. The non-short-circuit & evaluates both sides, and the length test
     * keeps substring(0,1) in range because empty text is already caught.
     */
    @Override
    public void onRightClick() {
        bookName = newBook.getBook_name();
        description = newBook.getDescription();
        if(TextUtils.isEmpty(bookName)){
            ToastUtils.showToast("请输入作品标题");
        }else if(bookName.length() == 1 & !FormValidator.isValid(bookName.substring(0,1),20)){
            ToastUtils.showToast("请输入正确的标题");
        }else if(TextUtils.isEmpty(description)){
            ToastUtils.showToast("请输入简介");
        }else if(description.length() == 1 & !FormValidator.isValid(description.substring(0,1),140)){
            ToastUtils.showToast("请输入正确的简介");
        }else {
            request(-1,
                    api.checkBookName(UserSession.getUserId(),
                            UserSession.computeSign(),
                            bookName));

        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.rl_cover){
            SelectImageActivity.start(this,64,48,coverRequestCode);
        }
    }

    /**
     * Only RESULT_OK results are handled. The cover result carries its path in the "absouble"
     * extra; that path is shown in the cover view and stored on newBook for the next step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode){
            case Activity.RESULT_OK:
                switch (requestCode){
                    case coverRequestCode:
                        if(data != null ){
                            String address = data.getStringExtra("absouble");
                            ImageLoader.loadBookCover(address,binding.ivAddcover);
                            newBook.setImage_path(address);
                        }
                        break;
                    case secondRequestCode:
                        // The second step sets RESULT_OK with an intent after a book is created,
                        // so this step closes as well.
                        if(data != null){
                            finish();
                        }
                        break;

                }
                break;
        }
    }

    /**
     * Only flag -1 is handled. A name that does not exist opens the second step with the whole
     * NewBookInfo, cover path included; otherwise a toast says the name is taken.
     */
    public void handleBookCheck(int flag,NewBookInfo data){
        switch (flag) {
            case -1:
                if(!data.is_exist()){
                    Intent intent = new Intent(this, CreationSecondActivity.class);
                    intent.putExtra("newBook",newBook);
                    startActivityForResult(intent,secondRequestCode);
                }else{
                    ToastUtils.showToast("书名已存在");
                }
                break;
        }
    }

}
