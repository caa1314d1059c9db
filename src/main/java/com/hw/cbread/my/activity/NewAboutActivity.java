/*
 * About screen showing the app version and several contact texts. Tapping a contact copies its
 * text to the clipboard, and tapping the version line starts an update check. initData also runs
 * one check. UpdateChecker reports back through onUpdateSuccess, which restyles the version text,
 * or onUpdateError, which restores the plain version line.
 */
package com.hw.cbread.my.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.update.AppUpdateInfo;
import com.hw.cbread.comment.update.UpdateChecker;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.my.R;

public class NewAboutActivity extends BaseActivity implements View.OnClickListener, UpdateChecker.UpdateResultListener {
    TextView addressText;
    TextView versionText;
    TextView wechatText;
    TextView feedbackQqText;
    TextView serviceQqText;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_newabout);
        addressText = (TextView) findViewById(R.id.tv_offical_addr_text);
        versionText = (TextView) findViewById(R.id.tv_version_updata_text);
        wechatText = (TextView) findViewById(R.id.tv_wechat_text);
        feedbackQqText = (TextView) findViewById(R.id.tv_feedbackqq_text);
        serviceQqText = (TextView) findViewById(R.id.tv_serviceqq_text);
    }

    @Override
    protected void initView() {
        addressText.setOnClickListener(this);
        wechatText.setOnClickListener(this);
        feedbackQqText.setOnClickListener(this);
        serviceQqText.setOnClickListener(this);
        versionText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        versionText.setText(getString(R.string.about_versionname_text, KeyboardUtils.getVersionName(this)));

        checkUpdate();
    }

    private void checkUpdate() {
        // A new checker is built on each call with this activity as its listener, so repeated taps
        // can leave several checks running at once.
        UpdateChecker appUpdateManager = new UpdateChecker(this);
        appUpdateManager.setResultListener(this);
        appUpdateManager.checkUpdate(UserSession.getUserId(), UserSession.computeSign());
    }

    private void copyToClipboard(TextView editText) {
        ClipboardManager cm = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        // Copies the view's current text as plain text under a fixed label; the toast message is
        // the same whichever field was copied.
        ClipData mClipData = ClipData.newPlainText("newPlainTextLabel", editText.getText());
        cm.setPrimaryClip(mClipData);
        ToastUtils.showToast(getString(R.string.copy_offical_addr));
    }

    @Override
    public void onClick(View v) {
        // Every clickable view other than versionText is a TextView, so the cast in the else
        // branch holds.
        if (v == versionText) {
            checkUpdate();
        } else {
            copyToClipboard((TextView) v);
        }
    }

    @Override
    public void onUpdateSuccess(AppUpdateInfo data) {
        // Colors the formatted update string from the version-name length up to its end; for
        // example, with version "2.1" and a 10-character result, characters 3 to 9 are colored.
        versionText.setText(KeyboardUtils.buildColorSpan(ContextCompat.getColor(this, R.color.primary_color),
                getString(R.string.about_versionname_update, KeyboardUtils.getVersionName(this)),
                KeyboardUtils.getVersionName(this).length(),
                getString(R.string.about_versionname_update, KeyboardUtils.getVersionName(this)).length()));
    }

    @Override
    public void onUpdateError(String msg) {
        versionText.setText(getString(R.string.about_versionname_text, KeyboardUtils.getVersionName(this)));
    }
}
