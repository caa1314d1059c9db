/*
 * Shows the About screen: the app version, copyable contact texts, and an update check through the
 * Umeng update agent. initView writes the version, turns off automatic update popups, installs a
 * listener and starts a check. If that check reports an update, the version text is rewritten and
 * highlighted, a second listener is set and a second check runs; its result shows the update
 * dialog or a toast. Clicking any of the four contact texts copies that text to the clipboard.
 */
package com.hw.cbread.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.ui.TitleLayout;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.utils.Utils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

// 关于我们
public class NewAboutActivity extends BaseActivity implements View.OnClickListener {
    TitleLayout titleLayout;
    TextView officalAddrText; // 官方地址
    TextView versionText; // 版本
    TextView wechatText; // 官方微信
    TextView feedbackQqText; // 意见反馈qq
    TextView serviceQqText;

    /**
     * Set in initData and used to resolve the highlight color inside the update listener.
     */
    Context context;

    @Override
    protected void initData() {
        context = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newabout;
    }

    @Override
    protected void initView() {
        titleLayout.showBack(getString(R.string.aboutus_text));
        versionText.setText(getString(R.string.about_versionname_text, Utils.getVersionName(activityContext)));

        // With the popup off, results reach only the listener, which decides what to show.
        UmengUpdateAgent.setUpdateAutoPopup(false); // 关闭友盟自动弹出更新对话框
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

            @Override
            public void onUpdateReturned(int errorCode, UpdateResponse updateInfo) {
                switch (errorCode) {
                    // The version text becomes the update string, highlighted in the primary
                    // color. The bounds are the version name's length and the full string's
                    // length; for version name "1.2.3" and a 14-character text they are 5 and 14.
                    case 0: // 有更新
                        // 更新版本号并高亮显示
                        versionText.setText(Utils.getColorText(ContextCompat.getColor(context, R.color.primary_color), //
                                getString(R.string.about_versionname_update, Utils.getVersionName(activityContext)), //
                                Utils.getVersionName(activityContext).length(), String.valueOf(
                                        getString(R.string.about_versionname_update, Utils.getVersionName(activityContext)))
                                        .length()));

                        UmengUpdateAgent.setUpdateOnlyWifi(false); // 允许在非Wi-Fi下更新
                        UmengUpdateAgent.setUpdateAutoPopup(false); // 关闭友盟自动提示更新
                        // Set before the second update call so that this call's result is handled
                        // by this listener.
                        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() { // 设置更新监听器

                            @Override
                            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                                // Codes 1 to 3 each show a short toast, and any other code does
                                // nothing.
                                switch (updateStatus) {
                                    case 0: // 有更新
                                        // 显示更新对话框
                                        UmengUpdateAgent.showUpdateDialog(activityContext, updateInfo);
                                        break;
                                    case 1: // 无更新
                                        ToastUtils.showShort(getString(R.string.update_tips1));
                                        break;
                                    case 2: // 无Wi-Fi
                                        ToastUtils.showShort(getString(R.string.update_tips2));
                                        break;
                                    case 3: // 超时
                                        ToastUtils.showShort(getString(R.string.update_tips3));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        // Second check; its result decides between the update dialog and the
                        // toasts.
                        UmengUpdateAgent.update(NewAboutActivity.this); // 开始更新

                        break;
                    default:
                        break;
                }
            }

        });
        // First check; the listener above reacts only when it returns 0 and ignores every other
        // result.
        UmengUpdateAgent.update(this); // 检查更新
    }

    @Override
    protected void initListener() {
        officalAddrText.setOnClickListener(this);
        wechatText.setOnClickListener(this);
        feedbackQqText.setOnClickListener(this);
        serviceQqText.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    // 复制文本
    private void copyToClipboard(TextView editText) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the view's current text, so whatever the layout shows is what lands on the
        // clipboard.
        ClipData clipData = ClipData.newPlainText("newPlainTextLabel", editText.getText());
        cm.setPrimaryClip(clipData);
        // The same toast text is shown for all four items.
        ToastUtils.showShort(getString(R.string.copy_offical_addr));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_offical_addr_text: // 官方地址
                copyToClipboard(officalAddrText);
                break;
            case R.id.tv_wechat_text: // 官方微信
                copyToClipboard(wechatText);
                break;
            case R.id.tv_feedbackqq_text: // 意见反馈qq
                copyToClipboard(feedbackQqText);
                break;
            case R.id.tv_serviceqq_text: // 客服qq
                copyToClipboard(serviceQqText);
                break;

            default:
                break;
        }
    }

}
