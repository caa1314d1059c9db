/*
 * Reading-settings screen that shows the current page-turn mode and opens a bottom dialog to pick
 * another. Whenever the checkbox toggles, it sends the auto-purchase choice for one book to the
 * server. The view fields are assigned by the subclass ReadSettingActivity_ once the layout is
 * set, so they are null before then.
 */
package com.hw.cbread.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.ui.PageWayDialog;
import com.hw.cbread.ui.TitleBack;
import com.hw.cbread.whole.CBApplication;
import com.hw.cbread.whole.GlobalValue;
import com.zhy.http.okhttp.OkHttpUtils;

public class ReadSettingActivity extends BaseActivity implements View.OnClickListener ,PageWayDialog.OnPageWayClickListener{
    TitleBack titleBack;
    RelativeLayout pageWayItem;
    RelativeLayout readingItem2;
    RelativeLayout readingItem3;
    TextView pageWayText;
    CheckBox autoBuyCheckBox;
    /**
     * Book id from the launching intent, kept as text; a missing "bookid" extra yields "0".
     */
    String bookId;
    @Override
    protected void initData() {
        bookId=String.valueOf(getIntent().getIntExtra("bookid",0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_readsetting;
    }

    @Override
    protected void initView() {
            titleBack.showTitle(getString(R.string.reading_setting));
    }

    @Override
    protected void initListener() {
        pageWayItem.setOnClickListener(this);
        autoBuyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked box sends flag "0" and an unchecked one "1". Every toggle issues one
                // request, including a programmatic setChecked that changes the state.
                if(isChecked){
                    requestAutoBuy("0");
                }else{
                    requestAutoBuy("1");
                }
            }
        });
    }

    @Override
    protected void initValue() {
        // Maps the stored page mode to its display label by comparing it with the mode strings. If
        // none matches, the label keeps its layout text.
        if(GlobalValue.pageMode.equals(getString(R.string.page_mode_3d))){
             pageWayText.setText(getString(R.string.pageway_item1));
        }else if(GlobalValue.pageMode.equals(getString(R.string.page_mode_horizontal))){
            pageWayText.setText(getString(R.string.pageway_item2));
        }else if(GlobalValue.pageMode.equals(getString(R.string.page_mode_vertical))){
            pageWayText.setText(getString(R.string.pageway_item3));
        }
        // The box is always set checked at start; nothing shown here reads the book's current
        // setting first.
        autoBuyCheckBox.setChecked(true);
    }

    private void requestAutoBuy(String buyflag){//0自动扣费、1取消自动扣费
        // The loading dialog stays up until onResponse dismisses it, before the result is handled.
        showLoadingDialog();
        OkHttpUtils.get()
                .url("https://api.reader.example/newclient/is_autobuy")
                .tag(this)
                .addParams("user_id", CBApplication.getUserIdString())
                .addParams("user_sign", CBApplication.getMd5UserSignKey())
                .addParams("book_id", bookId)
                .addParams("buy_flag", buyflag)
                .addParams("devos", "1")
                .build()
                .execute(new ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        dismissLoadingDialog();
                        onAutoBuyResult(response);
                    }
                });
    }
    private void onAutoBuyResult(String response){

    }

    @Override
    public void onClick(View v) {
        // Only the page-way row has this listener registered, so its id is the only case handled.
        switch (v.getId()){
            case R.id.ly_readsetting_item1:
                // The dialog reports the chosen mode through onPageWayClick, which only updates
                // the label text here.
                PageWayDialog pageWayDialog = new PageWayDialog(bs, R.style.ThirdShareDialog);
                pageWayDialog.setOnPageWayClickListener(this);
                pageWayDialog.getWindow().setGravity(Gravity.BOTTOM);
                pageWayDialog.getWindow().setWindowAnimations(R.style.anim_share_dialog);
                pageWayDialog.show();
                break;
        }
    }

    @Override
    public void onPageWayClick(String pageView) {
        pageWayText.setText(pageView);
    }
}
