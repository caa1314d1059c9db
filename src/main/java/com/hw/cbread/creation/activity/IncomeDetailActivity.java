/*
 * Shows author income detail through data binding, either for all books or for the one book named
 * by the KEY_BOOK_ID extra. initLayout creates the binding, and initData sets the tip label and
 * sends one request with flag -1. onApiSuccess passes the result to bindIncomeDetail, which sets
 * the binding variable and gives the trend view its data points and scales. applyStatusBar colours
 * the status bar with the method each API level supports.
 */
package com.hw.cbread.creation.activity;

import android.annotation.TargetApi;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;

import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.utils.SystemBarTintManager;
import com.hw.cbread.creation.BR;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.ActivityIncomeDetailBinding;
import com.hw.cbread.creation.entity.IncomeDetail;
import com.hw.cbread.lib.UserSession;

/**
 * 说明：作者收入详情
 */

public class IncomeDetailActivity extends BaseNetActivity<ICreationApi, IncomeDetail> {

    private ActivityIncomeDetailBinding binding;

    @Override
    public void onApiSuccess(int flag, IncomeDetail data) {
        bindIncomeDetail(flag, data);
    }

    @Override
    protected void initLayout() {
        // The binding is created here and used by initData and bindIncomeDetail, so initLayout has
        // to run before either of them.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_income_detail);


    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        applyStatusBar();
        // The tip string is parsed with Html.fromHtml, so any markup in the resource is rendered
        // rather than shown as text.
        binding.tvIncomeLbl.setText(Html.fromHtml(getString(R.string.income_trend_tip)));
        String bookId = getIntent().getStringExtra("KEY_BOOK_ID");
        // With no extra, as when opened from the income header, the all-income detail is
        // requested; otherwise the book id is sent.
        if (bookId == null) {
            request(-1,api.allIncomeDetail(UserSession.getUserId(), UserSession.computeSign()),true);
        }else {
            request(-1,api.bookIncomeDetail(
                    UserSession.getUserId(),
                    UserSession.computeSign(),
                    bookId),true);
        }

    }

    @Override
    protected void applyStatusBar() {
        // API 23+ uses Activity.getColor and 21–22 use ContextCompat, since Context.getColor(int)
        // only exists from 23. On 19–20 the status bar colour cannot be set, so the bar is made
        // translucent and tinted; below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.primary_color));

        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color
                    .primary_color));
        } else if (Build.VERSION.SDK_INT >= 19) {
            setStatusBarTranslucent(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.primary_color);
        }
    }


    @TargetApi(19)
    private void setStatusBarTranslucent(boolean on) {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // Only this bit is changed: on ORs it into the flags and off ANDs with its complement, so
        // other window flags are kept.
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }

    public void bindIncomeDetail(int flag, IncomeDetail data) {
        binding.setVariable(BR.incomeDetail, data);
        // The trend view receives the reward trend values together with their scale values from
        // the same result.
        binding.trendView.setDataWithScales(data.getRewardTrendDatas(), data.getTrendScaleDatas());
    }


}
