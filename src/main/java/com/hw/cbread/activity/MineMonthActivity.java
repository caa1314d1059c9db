/*
 * Shows the monthly-membership page: the user's portrait, name, membership expiry and badge, four
 * purchase options with struck-through list prices, and a link to the membership book store. All
 * user data comes from CBApplication's user info object and is read once in initView. Nothing is
 * fetched here, so initData and loadData stay empty. initListener routes the four purchase texts
 * and the store link to onClick. onClick starts RechargeMonthActivity_ with the chosen option's
 * price and type strings, or HomeActivity_ for the store.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.ui.TitleBack;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.utils.ImageLoader;
import com.hw.cbread.utils.Utils;
import com.hw.cbread.whole.CBApplication;

/**
 * 包月会员
 */

public class MineMonthActivity extends BaseActivity implements View.OnClickListener {
    TitleBack titleBack;
    CircleImageView portrait;
    TextView usernameText;
    TextView vipTimeText;
    RelativeLayout monthTipsLayout;
    TextView buyMonthItem1;
    TextView buyMonthItem2;
    TextView buyMonthItem3;
    TextView buyMonthItem4;
    TextView money1;
    TextView money2;
    TextView money3;
    TextView money4;
    TextView enterMonthBook;

    // 初始化数据
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_minemonth;
    }

    // 初始化页面
    @Override
    protected void initView() {
        titleBack.showTitle(getString(R.string.mine_month_text)); // 标题

        // Each price text is struck through from index 0 to its own length, so the whole string is
        // crossed out.
        money1.setText(Utils.getStrikeThroughText(getString(R.string.native_money1), 0, getString(
                R.string.native_money1).length()));
        money2.setText(Utils.getStrikeThroughText(getString(R.string.native_money2), 0, getString(
                R.string.native_money2).length()));
        money3.setText(Utils.getStrikeThroughText(getString(R.string.native_money3), 0, getString(
                R.string.native_money3).length()));
        money4.setText(Utils.getStrikeThroughText(getString(R.string.native_money4), 0, getString(
                R.string.native_money4).length()));

        ImageLoader.loadPortrait(CBApplication.getmUserInfo().getUser_image(), portrait); // 加载用户头像
        usernameText.setText(CBApplication.getmUserInfo().getUser_name()); // 用户名

        // The expiry value is compared with the literal "false". Any other string counts as a
        // membership end time: it goes into the expiry message, and all four purchase buttons are
        // relabelled with the renewal text. With "false" the buttons keep their layout text.
        if (!CBApplication.getmUserInfo().getVip_time().equals("false")) { // 会员到期时间
            vipTimeText.setText(getString(R.string.buy_month_vip_time, CBApplication.getmUserInfo().getVip_time()));
            buyMonthItem1.setText(getString(R.string.recharge_continue));
            buyMonthItem2.setText(getString(R.string.recharge_continue));
            buyMonthItem3.setText(getString(R.string.recharge_continue));
            buyMonthItem4.setText(getString(R.string.recharge_continue));
        } else {
            vipTimeText.setText(getString(R.string.buy_month_no_time));
        }

        // Only types "1" and "2" get a badge; any other value leaves the name without one.
        if (CBApplication.getmUserInfo().getVip_type().equals("1")) { // 包月会员标识
            Drawable drawable = ContextCompat.getDrawable(activityContext, R.mipmap.month_vip_sign);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            usernameText.setCompoundDrawables(null, null, drawable, null);
            // The 6dp gap is converted to pixels for the current screen density.
            usernameText.setCompoundDrawablePadding(DensityUtils.dp2px(activityContext, 6f));
        } else if (CBApplication.getmUserInfo().getVip_type().equals("2")) { // 包年会员标识
            Drawable drawable = ContextCompat.getDrawable(activityContext, R.mipmap.year_vip_sign);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            usernameText.setCompoundDrawables(null, null, drawable, null);
            usernameText.setCompoundDrawablePadding(DensityUtils.dp2px(activityContext, 6f));
        }

    }

    @Override
    protected void initListener() {
        buyMonthItem1.setOnClickListener(this);
        buyMonthItem2.setOnClickListener(this);
        buyMonthItem3.setOnClickListener(this);
        buyMonthItem4.setOnClickListener(this);
        enterMonthBook.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Price and type travel together as string extras, and the type values do not follow
            // button order (item1 sends "3", item3 sends "1"), so change them as pairs.
            case R.id.tv_buymonth_item1:
                // 套餐价格、类型
                startActivity(new Intent(activityContext, RechargeMonthActivity_.class)//
                        .putExtra("rechargemoney", "30")//
                        .putExtra("rechargecointype", "3"));
                break;
            case R.id.tv_buymonth_item2:
                // 套餐价格、类型
                startActivity(new Intent(activityContext, RechargeMonthActivity_.class)//
                        .putExtra("rechargemoney", "85")//
                        .putExtra("rechargecointype", "4"));
                break;
            case R.id.tv_buymonth_item3:
                // 套餐价格、类型
                startActivity(new Intent(activityContext, RechargeMonthActivity_.class)//
                        .putExtra("rechargemoney", "160")//
                        .putExtra("rechargecointype", "1"));
                break;
            case R.id.tv_buymonth_item4:
                // 套餐价格、类型
                startActivity(new Intent(activityContext, RechargeMonthActivity_.class)//
                        .putExtra("rechargemoney", "300")//
                        .putExtra("rechargecointype", "2"));
                break;

            case R.id.tv_enter_month_book: // 进入包月书城
                // The extra's value is the same string as its key, "minemonth".
                startActivity(new Intent(activityContext, HomeActivity_.class).putExtra("minemonth", "minemonth"));
                break;

            default:
                break;
        }
    }


}
