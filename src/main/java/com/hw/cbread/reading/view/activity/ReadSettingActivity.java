/*
 * Shows the reader settings screen. The page-turn and script labels come from ReaderConfig, and a
 * checkbox mirrors and sets this book's auto-buy flag on the server. initData reads the intent
 * extras and calls updateLabels, which also sends the auto-buy query; the answer arrives in
 * onApiSuccess. Picking a script sets hasChanged, so leaving the screen reopens BookReadActivity
 * from the passed book JSON.
 */
package com.hw.cbread.reading.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.ReadingEnv;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.view.MeasureTool;
import com.hw.cbread.reading.view.api.ReadingApi;
import com.hw.cbread.reading.view.widget.ChineseScriptDialog;
import com.hw.cbread.reading.view.widget.PageWayDialog;

public class ReadSettingActivity extends BaseNetActivity<ReadingApi, Object>
                                 implements View.OnClickListener, HeadBar.HeadBarListener,
                                            ChineseScriptDialog.ChineseScriptListener,
                                            PageWayDialog.PageWayListener {
    private HeadBar headBar;
    RelativeLayout pageWayLayout;
    RelativeLayout chineseStyleLayout;
    TextView pageWayText;
    TextView chineseStyleText;
    CheckBox traditionalCheckBox;

    /**
     * Set only by onScriptSelected; when true, both back paths reopen the reader through
     * jumpToRead.
     */
    private boolean hasChanged;
    /**
     * Book id as decimal text from the int BOOK_ID extra; it is "0" when the extra is absent.
     */
    String bookId;
    /**
     * JSON of a ReadInfo, parsed only in jumpToRead.
     */
    String bookInfoJson;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_readsetting);

        headBar = (HeadBar) findViewById(R.id.headBar);
        pageWayLayout = (RelativeLayout) findViewById(R.id.ly_readsetting_item1);
        chineseStyleLayout = (RelativeLayout) findViewById(R.id.ly_readsetting_item2);
        pageWayText = (TextView) findViewById(R.id.tv_readsetting_content1);
        chineseStyleText = (TextView) findViewById(R.id.tv_readsetting_content2);
        traditionalCheckBox = (CheckBox) findViewById(R.id.tv_readsetting_content3);
    }

    @Override
    protected void initListeners() {
        headBar.setHeadBarListener(this);
        pageWayLayout.setOnClickListener(this);
        chineseStyleLayout.setOnClickListener(this);
        // Fires on user taps, and also when onApiSuccess calls setChecked with a different state,
        // so each such change sends a set request with request flag -1.
        traditionalCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // checked sends buy_flag "0", unchecked sends "1"
                if (isChecked) {
                    requestAutoBuy("0");
                } else {
                    requestAutoBuy("1");
                }
            }
        });
    }

    @Override
    public void onApiSuccess(int flag, Object data) {
        // Flags match the ints passed to request: -2 is the auto-buy query from updateLabels,
        // while the -1 set request from requestAutoBuy has no case and falls to default.
        switch (flag) {
            case -2:
                int buy_flag = 0;
                // The response body is read as a Gson map, and buy_flag is parsed only when it is
                // a String. Otherwise buy_flag stays 0 and the box is checked, and any parsed
                // value other than 0 or 1 leaves the box unchanged.
                Object objFlag = ((LinkedTreeMap) data).get("buy_flag");
                if (objFlag instanceof String) {
                    buy_flag = Integer.parseInt((String) objFlag);
                }
                if (buy_flag == 0) {
                    traditionalCheckBox.setChecked(true);
                } else if (buy_flag == 1) {
                    traditionalCheckBox.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        bookId = String.valueOf(getIntent().getIntExtra("BOOK_ID", 0));
        bookInfoJson = getIntent().getStringExtra("BOOK_INFO_JSON");

        updateLabels();
    }

    private void updateLabels() {
        // Maps each of three known pageMode values to a shorter label; any other mode leaves the
        // layout's text as is.
        if (ReaderConfig.pageMode.equals("仿真翻页")) {
            pageWayText.setText("覆盖");
        } else if (ReaderConfig.pageMode.equals("水平滑屏")) {
            pageWayText.setText("平移");
        } else if (ReaderConfig.pageMode.equals("上下滑屏")) {
            pageWayText.setText("上下");
        }

        // The script label is chosen by pageAnimationIndex: 1 and 2 pick the two labels, and any
        // other value leaves the text unchanged.
        if (ReaderConfig.pageAnimationIndex == 1) {
            chineseStyleText.setText("简体");
        } else if (ReaderConfig.pageAnimationIndex == 2) {
            chineseStyleText.setText("繁体");
        }

        // Runs after bookId is set in initData; it is sent with request flag -2 and devos "1", and
        // its reply is handled in onApiSuccess.
        request(-2, api.getBookAutoBuy(ReadingEnv.getUserId(), ReadingEnv.getUserSign(), bookId, "1"));
    }


    private void requestAutoBuy(String buyflag) {
        // buyflag is "0" or "1" from the checkbox listener; flag -1 means onApiSuccess does not
        // act on the reply.
        request(-1, api.setBookAutoBuy(ReadingEnv.getUserId(), ReadingEnv.getUserSign(), bookId, buyflag, "1"));
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onClick(View v) {
        if (v == pageWayLayout) {
            PageWayDialog pageWayDialog = new PageWayDialog(this, R.style.ThirdShareDialog);
            pageWayDialog.setListener(this);
            pageWayDialog.show();
        } else if (v == chineseStyleLayout) {
            // When MeasureTool reports fullscreen, a toast is shown instead of the script dialog.
            if (!MeasureTool.getInstance().isFullscreen()) {
                ChineseScriptDialog chineseScriptDialog = new ChineseScriptDialog(this,
                        R.style.ThirdShareDialog);
                chineseScriptDialog.setListener(this);
                chineseScriptDialog.show();
            } else {
                ToastUtils.showToast("当前不支持切换简繁体");
            }
        }
    }

    @Override
    public void onPageWaySelected(String pageView) {
        // Only updates the label; unlike onScriptSelected it leaves hasChanged alone, so a
        // page-way change by itself does not reopen the reader.
        pageWayText.setText(pageView);
    }

    @Override
    public void onScriptSelected(String jorf) {
        chineseStyleText.setText(jorf);
        hasChanged = true;
    }

    @Override
    public void onBackClick() {
        if (hasChanged) {
            jumpToRead();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, and then jumpToRead runs if hasChanged is set.
        super.onBackPressed();
        if (hasChanged) {
            jumpToRead();
        }
    }

    private void jumpToRead() {
        // read_flag 2 and open_pos 0 are set on the parsed ReadInfo before BookReadActivity.open
        // receives it.
        ReadInfo readInfo = new Gson().fromJson(bookInfoJson, ReadInfo.class);
        readInfo.setRead_flag(2);
        readInfo.setOpen_pos(0);
        BookReadActivity.open(this, readInfo);
    }
}
