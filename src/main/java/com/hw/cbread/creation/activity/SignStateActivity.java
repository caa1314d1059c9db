/*
 * Shows a book's signing status from the SignStatusInfo that the launching intent carries under
 * "sign_status_info". initData reads the status code and inflates one of three ViewStubs: failure
 * for -1, -2 and -3, under review for 1 and 3, and success for 5. It then sets the headline text
 * for every code except 5, whose view gets a dated message instead. The head bar's back button
 * finishes the activity, and the other listener hooks do nothing.
 */
package com.hw.cbread.creation.activity;

import android.content.Intent;
import android.view.ViewStub;
import android.widget.TextView;

import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.entity.SignStatusInfo;

import java.util.Calendar;

public class SignStateActivity extends BaseActivity implements HeadBar.HeadBarListener {
    private TextView statusText;
    private TextView messageText;
    SignStatusInfo statusInfo;
    private int status;
    private String successText;

    private final int firstCode = 11;
    private final int secondCode = 22;

    public SignStateActivity() {
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_signstate);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no intent, status keeps its default of 0, which matches none of the branches
            // below, so no stub is inflated.
            statusInfo = (SignStatusInfo) intent.getSerializableExtra("sign_status_info");
            status = statusInfo.getStatus();
        }

        if (status == -1
                || status == -2
                || status == -3) {
            // tv_fail and tv_errormsg are inside the stub's layout, so findViewById can only find
            // them after inflate().
            ViewStub viewStub = (ViewStub) findViewById(R.id.vs_sign_fail);
            viewStub.inflate();
            statusText = (TextView) findViewById(R.id.tv_fail);
            messageText = (TextView) findViewById(R.id.tv_errormsg);
            String errorMessage = statusInfo.getErrormsg();
            messageText.setText(errorMessage);
        } else if (status == 1
                || status == 3) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.vs_sign_audit);
            viewStub.inflate();
            statusText = (TextView) findViewById(R.id.tv_audit);
        } else if (status == 5) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.vs_sign_success);
            viewStub.inflate();

            messageText = (TextView) findViewById(R.id.tv_successmsg);

            // The date is the device's date when the screen is built, not a value from statusInfo.
            // Calendar.MONTH is zero-based, so +1 turns January's 0 into 1.
            Calendar calendar = Calendar.getInstance();
            String bookName = statusInfo.getBook_name();
            successText = "《" + bookName + "》" + "已于" + (calendar.get(Calendar.YEAR)) + "年" +
                    (calendar.get(Calendar.MONTH) + 1) + "月" +
                    (calendar.get(Calendar.DAY_OF_MONTH)) + "日" + "完成签约";
            messageText.setText(successText);
        }

        // The headline is picked in a second pass that relies on statusText being bound by the
        // matching stub branch above. Status 5 has no entry here, because its view only uses
        // messageText.
        if (status == -1) {
            statusText.setText("申请签约失败");
        } else if (status == -2) {
            statusText.setText("合同审核不通过");
        } else if (status == -3) {
            statusText.setText("签约失败");
        } else if (status == 1) {
            statusText.setText("申请签约审核中");
        } else if (status == 3) {
            statusText.setText("合同审核中");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

}
