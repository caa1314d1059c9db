/*
 * Monthly-membership purchase screen. initLayout caches the views, initView wires the header bar
 * and the buy button, and initData fills the profile header from UserSession before requesting the
 * plan list. The reply goes through onApiSuccess and showRechargeInfo into addMonthItems, which
 * builds one row per plan and tracks the chosen row in selectedView; that row's tag holds its
 * plan. Tapping the buy button passes the tagged plan's type and price to PayHelper, and
 * selectedIndex carries over between rebuilds so the same position is preselected.
 */
package com.hw.cbread.my.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.my.R;
import com.hw.cbread.my.api.IMyApi;
import com.hw.cbread.my.entity.MonthRecharge;
import com.hw.cbread.my.entity.RechargeInfo;
import com.hw.cbread.recharge.login.PayHelper;

import java.util.ArrayList;

public class MineMonthActivity extends BaseNetActivity<IMyApi, BaseListEntity<RechargeInfo>> implements View.OnClickListener, HeadBar.HeadBarListener {
    CircleImageView portrait;

    TextView username;
    TextView vipTime;
    TextView benefitDescription;
    TextView enterButton;
    HeadBar headBar;
    LinearLayout monthVipLayout;

    /**
     * The highlighted plan row; its tag is the MonthRecharge read when paying. It stays null until
     * addMonthItems runs with a non-empty list.
     */
    private View selectedView;

    private PayHelper payHelper;
    /**
     * Read once when the activity is created and never reassigned, so the button and row labels
     * reflect VIP status at that moment only.
     */
    private boolean isVip = UserSession.getUserInfo().isVip();

    @Override
    public void onApiSuccess(int flag, BaseListEntity<RechargeInfo> data) {

        showRechargeInfo(flag, data);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_minemonth);
        username = (TextView) findViewById(R.id.tv_username);
        vipTime = (TextView) findViewById(R.id.tv_viptime);
        headBar = (HeadBar) findViewById(R.id.headBar);
        monthVipLayout = (LinearLayout) findViewById(R.id.ly_monthvip);
        benefitDescription = (TextView) findViewById(R.id.tv_month_benefit1_description);
        portrait = (CircleImageView) findViewById(R.id.iv_userportrait);
        enterButton = (TextView) findViewById(R.id.tv_enter_month_book);
    }

    @Override
    protected void initView() {
        headBar.setHeadBarListener(this);
        enterButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        payHelper = new PayHelper(this, null);

        ImageLoader.loadUserImage(UserSession.getUserInfo().getUser_image(), portrait);

        if (UserSession.isLoggedIn()) {
            username.setText(UserSession.getUserInfo().getUser_name());
        } else {
            // When not logged in, the user name is put into a format string for temporary users.
            username.setText(getString(R.string.temporary_User, UserSession.getUserInfo().getUser_name()));
        }

        // The string "false" means there is no subscription; any other value is shown as the
        // expiry time. A null value would throw here.
        if (!UserSession.getUserInfo().getVip_time().equals("false"))
            vipTime.setText(getString(R.string.buy_month_vip_time, UserSession.getUserInfo().getVip_time()));
        else
            vipTime.setText("你还没开通包月业务");

        // Vip types "1" and "2" each get a different badge drawn to the right of the name; any
        // other type leaves the name without a badge.
        if (UserSession.getUserInfo().getVip_type().equals("1")) {
            Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.month_vip_sign);
            // setCompoundDrawables draws nothing without bounds, so they are set here from the
            // drawable's minimum size.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            username.setCompoundDrawables(null, null, rightDrawable, null);
            username.setCompoundDrawablePadding(DensityUtils.dip2px(this, 6));
        } else if (UserSession.getUserInfo().getVip_type().equals("2")) {
            Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.year_vip_sign);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            username.setCompoundDrawables(null, null, rightDrawable, null);
            username.setCompoundDrawablePadding(DensityUtils.dip2px(this, 6));
        }

        SpannableString spanString = new SpannableString("无限量阅读云墨文苑包月库(图书带有包月标识)的作品");
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        // Bolds the characters at indices 9 to 11 of the literal; the exclusive flags keep the
        // span from growing when text is inserted at its edges.
        spanString.setSpan(span, 9, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        benefitDescription.setText(spanString);

        if (isVip) {
            enterButton.setText("立即续费");
        } else {
            enterButton.setText("立即开通");
        }
        // The flag -1 goes to request, but onApiSuccess ignores flags, so every successful reply
        // redraws the plans.
        request(-1, api.getMonthRecharge(UserSession.getUserId(),
                UserSession.computeSign(),
                "1"));
    }

    @Override
    public void onClick(View v) {
        if (v == enterButton && selectedView != null) {
            // selectedView is only set once items are added, so tapping before the list loads
            // does nothing. The tag holds the plan chosen to be paid for.
            MonthRecharge info = (MonthRecharge) selectedView.getTag();
            payHelper.requestPay(info.getRtype(), info.getMoney(), "0");
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        startActivity(new Intent("android.intent.action.cbread_month"));
    }

    private int selectedIndex = 0;

    /**
     * Only the first element of the list is used, so an empty list throws
     * IndexOutOfBoundsException.
     */
    public void showRechargeInfo(int flag, BaseListEntity<RechargeInfo> data) {
        addMonthItems(data.getData().get(0).getItem());
    }

    private void addMonthItems(ArrayList<MonthRecharge> data) {

        // Clears the earlier rows so that a repeated response does not duplicate them.
        monthVipLayout.removeAllViews();
        int count = data.size();

        for (int i = 0; i < count; i++) {
            // The loop index is copied into a final variable so the click listener can record it.
            final int check = i;
            final MonthRecharge info = data.get(i);

            View view = LayoutInflater.from(MineMonthActivity.this).inflate(R.layout.recharge_monthvip_item, null, false);
            String oldMoney = "原价：" + info.getOld_money();
            TextView oldMoneyText = (TextView) view.findViewById(R.id.tv_native_money1);

            // highlightText covers the whole original-price string, for example all of "原价：30"
            // when old_money is 30.
            oldMoneyText.setText(KeyboardUtils.highlightText(oldMoney, 0, oldMoney.length()));

            ((TextView) view.findViewById(R.id.month_money)).setText(info.getMoney() + "元");
            ((TextView) view.findViewById(R.id.tv_month_title)).setText(info.getTitle());
            ((TextView) view.findViewById(R.id.additional)).setText(info.getAdditional());

            if (isVip) {
                ((TextView) view.findViewById(R.id.tv_buymonth_item1)).setText("续费");
            } else {
                ((TextView) view.findViewById(R.id.tv_buymonth_item1)).setText("开通");
            }


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row first clears the check mark and selected state of the previous
                    // row. Both branches then store this row, tag it with its plan, and record its
                    // index.
                    if (selectedView != null && selectedView != null) {
                        selectedView.findViewById(R.id.checksign).setVisibility(View.GONE);
                        selectedView.findViewById(R.id.ly_content).setSelected(false);

                        selectedView = view;
                        selectedView.findViewById(R.id.checksign).setVisibility(View.VISIBLE);
                        selectedView.findViewById(R.id.ly_content).setSelected(true);
                        selectedView.setTag(info);

                        selectedIndex = check;
                    } else {
                        selectedView = view;

                        selectedView.findViewById(R.id.checksign).setVisibility(View.VISIBLE);
                        selectedView.findViewById(R.id.ly_content).setSelected(true);
                        selectedView.setTag(info);

                        selectedIndex = check;
                    }
                }
            });

            // Preselects the row at selectedIndex, which is the first plan when the activity is
            // new.
            if (i == selectedIndex) {
                selectedView = view;

                selectedView.findViewById(R.id.checksign).setVisibility(View.VISIBLE);
                selectedView.findViewById(R.id.ly_content).setSelected(true);
                selectedView.setTag(info);
            }

            monthVipLayout.addView(view);
        }
    }
}
