/*
 * Fills an about screen and handles two taps. The layout id, view setup and listeners are supplied
 * through BaseActivity's hook methods, and AboutActiviy_ binds the view fields. initViews shows
 * the title with a back action, the version name, and three contact lines whose tails are colored.
 * setListeners opens the dialer from the phone line and runs a Umeng update check from the update
 * row.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.ui.TitleLayout;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

public class AboutActiviy extends BaseActivity {

    /**
     * These fields are bound by AboutActiviy_.onViewChanged when the content view is set, and are
     * null before that.
     */
    TextView versionText;
    TextView qqText;
    TextView phoneText;
    TextView weixinText;
    TitleLayout titleLayout;
    RelativeLayout updateLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        titleLayout.showBack(getString(R.string.about_chuangbie));
        versionText.setText(KeyboardUtils.getVersionName(context));
        // Each contact line gets the thirdtext_bg color over the range from index 6 to the
        // string's length, so the styled part starts after the first six characters. For a
        // 12-character string the range is 6 to 12.
        phoneText.setText(KeyboardUtils.getColoredText(ContextCompat.getColor(context,R.color.thirdtext_bg),
                getString(R.string.tv_about_phone),6, getString(R.string.tv_about_phone).length()));
        qqText.setText(KeyboardUtils.getColoredText(ContextCompat.getColor(context,R.color.thirdtext_bg),
                getString(R.string.tv_about_qq),6, getString(R.string.tv_about_qq).length()));
        weixinText.setText(KeyboardUtils.getColoredText(ContextCompat.getColor(context,R.color.thirdtext_bg),
                getString(R.string.tv_about_weixin),6, getString(R.string.tv_about_weixin).length()));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
         phoneText.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // ACTION_DIAL opens the dialer with the number filled in and places no call. The
                 // number comes from its own string resource, not from the styled label text.
                 Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.tv_about_phone_text)));
                 startActivity(intent);
             }
         });
         updateLayout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // This allows the check on mobile data too and turns off the automatic dialog, so
                 // the listener below decides what the user sees.
                 UmengUpdateAgent.setUpdateOnlyWifi(false);
                 UmengUpdateAgent.setUpdateAutoPopup(false);
                 // The listener is set again on every tap, before update starts the check.
                 UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                     @Override
                     public void onUpdateReturned(int updateStatus,
                                                  UpdateResponse updateInfo) {
                         // Statuses other than these four match no case and give the user no
                         // feedback.
                         switch (updateStatus) {
                             case UpdateStatus.Yes: // has update
                                 // Only a "has update" result opens the Umeng dialog, and it uses
                                 // the response from this check.
                                 UmengUpdateAgent.showUpdateDialog(context, updateInfo);
                                 break;
                             case UpdateStatus.No: // has no update
                                 ToastUtils.showShort(getString(R.string.update_tips1));
                                 break;
                             case UpdateStatus.NoneWifi: // none wifi
                                 ToastUtils.showShort(getString(R.string.update_tips2));
                                 break;
                             case UpdateStatus.Timeout: // time out
                                 ToastUtils.showShort(getString(R.string.update_tips3));
                                 break;
                         }
                     }
                 });
                 UmengUpdateAgent.update(AboutActiviy.this);
             }
         });
    }

    @Override
    protected void releaseResources() {

    }
}
