/*
 * Shows the settings menu, where each row opens another screen. initView sets the title with a
 * back control, and initListener gives each of the five rows its own click handler. initData and
 * loadData are empty, because the screen keeps no state and loads nothing. The views are bound by
 * SettingActivity_ when the layout is set, so initView and initListener need that binding done
 * first.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.ui.TitleLayout;

/**
 * 设置页
 *
 */
public class SettingActivity extends BaseActivity {


    TitleLayout titleLayout;

    TextView changePasswordView;

    TextView bindMobileView;

    TextView feedbackView;

    TextView agreementView;

    TextView changeUserView;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        titleLayout.showBack(getResources().getString(R.string.setting));
    }

    @Override
    protected void initListener() {
        changePasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ResetPasswordActivity_.class));
            }
        });

        bindMobileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, BindMobileActivity_.class));
            }
        });

        feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, NewFeedBackActivity_.class));
            }
        });

        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebViewActivity reads this address from the linkurl extra in initData and loads
                // it in loadData.
                startActivity(new Intent(context, WebViewActivity_.class).putExtra("linkurl", "http://hd.bookapp.example/mianze"));
            }
        });

        changeUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, LoginActivity_.class));
                // finish follows, so that after switching user, pressing back on the login screen
                // does not return to this settings page.
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
