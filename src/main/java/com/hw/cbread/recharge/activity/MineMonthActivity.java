/*
 * Builds the monthly-membership purchase screen. It fills the user header from UserAuth, requests
 * the month recharge list, and then shows one row per payment way and one card per month option of
 * the chosen way. The first way in the response is selected by default, and its items fill the
 * month cards. Tapping another way rebuilds the cards from that way's items and keeps the
 * previously tapped month position when it still fits. Each selected row or card is tagged with
 * its data object, and the open button reads both tags to build a recharge through PayBuilder and
 * start payment.
 */
package com.hw.cbread.recharge.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserAuth;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageUtils;
import com.hw.cbread.lib.utils.PhoneUtils;
import com.hw.cbread.recharge.R;
import com.hw.cbread.recharge.api.RechargeApi;
import com.hw.cbread.recharge.pay.PayBuilder;
import com.hw.cbread.recharge.entity.BaseRecharge;
import com.hw.cbread.recharge.entity.MonthRecharge;
import com.hw.cbread.recharge.entity.RechargeInfo;

import java.util.ArrayList;

/**
 * 月卡充值页面
 */
public class MineMonthActivity extends BaseNetActivity implements View.OnClickListener,HeadBar.OnHeadBarListener {

    //充值方式布局容器
    LinearLayout rechargeWayLayout;
    //月卡选择布局容器
    LinearLayout monthVipLayout;
    //头部标题栏
    HeadBar headBar;
    //vip时间
    TextView vipTimeText;
    //立即开通按钮
    TextView enterButton;
    //vip权益内容
    TextView benefitText;
    //用户名
    TextView nameText;
    //头像view
    CircleImageView avatarView;

    /**
     * Read once when the activity object is created, so the renew or open labels chosen from it in
     * initData and addMonthItems keep that value for the life of this screen.
     */
    private boolean isVip = UserAuth.getUser().isVip();

    //记录选择支付方式的view
    private View selectedWayView;
    //记录选择充值月卡的view
    private View selectedMonthView;

    //记录选择月卡下标值
    private int selectedMonthIndex = 0;
    /**
     * The result is cast unchecked to a RechargeInfo list and handed to showRechargeData, which
     * builds both the way rows and the month cards from it.
     */
    @Override
    public void onApiSuccess(int url, Object result) {
        BaseListEntity<RechargeInfo> wrapper = (BaseListEntity<RechargeInfo>) result;
        showRechargeData(url,wrapper);
    }



    /**
     * Binds every view field that the other methods use, so it must have run before initListeners
     * and initData touch them.
     */
    @Override
    protected void initViews() {

        setContentView(R.layout.activity_minemonth);
      nameText     = (TextView) findViewById(R.id.tv_username);
       vipTimeText = (TextView) findViewById(R.id.tv_viptime) ;

        headBar      = (HeadBar) findViewById(R.id.headBar);
        monthVipLayout= (LinearLayout) findViewById(R.id.ly_monthvip);
        rechargeWayLayout = (LinearLayout) findViewById(R.id.ly_month_recharge);
        benefitText = (TextView) findViewById(R.id.tv_month_benefit1_description);
        avatarView = (CircleImageView) findViewById(R.id.iv_userportrait);
        enterButton = (TextView) findViewById(R.id.tv_enter_month_book);


    }

    @Override
    protected void initListeners() {

        headBar.setHeadBarListener(this);
        enterButton.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        ImageUtils.loadAvatar(UserAuth.getUser().getUser_image(), avatarView);
        // Registered users see their name as is; other users get it wrapped in the temporary-user
        // format string.
        if (UserAuth.isRegisteredUser()) {
            nameText.setText(UserAuth.getUser().getUser_name());
        } else {
            nameText.setText(getString(R.string.temporary_User, UserAuth.getUser().getUser_name()));
        }

        // The literal string "false" marks a user with no VIP time; any other value is shown as
        // the time inside buy_month_vip_time. A null value would throw NullPointerException here.
        if (!UserAuth.getUser().getVip_time().equals("false")) {
            vipTimeText.setText(getString(R.string.buy_month_vip_time, UserAuth.getUser().getVip_time()));
        } else {
            vipTimeText.setText(getString(R.string.buy_month_no_time));
        }
        // Vip type "1" and "2" pick different badges, drawn to the right of the name with 6dp
        // padding. Any other value leaves the name without a badge.
        if(UserAuth.getUser().getVip_type().equals("1")){
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.month_vip_sign);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            nameText.setCompoundDrawables(null, null, drawable, null);
            nameText.setCompoundDrawablePadding(DensityUtils.dp2px(this, 6));
        }else if(UserAuth.getUser().getVip_type().equals("2")){
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.year_vip_sign);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            nameText.setCompoundDrawables(null, null, drawable, null);
            nameText.setCompoundDrawablePadding(DensityUtils.dp2px(this, 6));
        }
        SpannableString spannableString = new SpannableString(getString(R.string.buy_month_benefit1_description));
        // Bolds the characters at indices 9, 10 and 11, because the end index 12 is exclusive. The
        // string resource must be at least 12 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 9, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        benefitText.setText(spannableString);

        if (isVip) {
            enterButton.setText("立即续费");
        } else {
            enterButton.setText("立即开通");
        }

        // Fetches the month list; the response comes back through onApiSuccess into
        // showRechargeData.
        request(-1, ((RechargeApi) apiService).getMonthRechargeList(UserAuth.getUserId(), UserAuth.getToken(), "1"));

    }

    @Override
    public void onClick(View view) {

        // Payment starts only when the open button is tapped with both a way and a month selected.
        // After a load both are preselected, so a tap before the response arrives does nothing.
        if (view == enterButton && selectedWayView != null && selectedMonthView != null) {
            RechargeInfo rechargeInfo = (RechargeInfo) selectedWayView.getTag();
            MonthRecharge monthInfo   = (MonthRecharge) selectedMonthView.getTag();
            // PayBuilder gets the way's id, status and referer plus the chosen month's pay_url. A
            // null result means no recharge was created, and the tap is ignored without feedback.
            BaseRecharge recharge    =  new PayBuilder()
                    .createRecharge(MineMonthActivity.this, rechargeInfo.getId(), rechargeInfo.getStatus(), monthInfo.getPay_url(), rechargeInfo.getReferer());

            if (recharge != null) {
                // The month's money and rtype go as the second and third arguments, and the fourth
                // argument is an empty string.
                recharge.pay(rechargeInfo.getId(), monthInfo.getMoney(), monthInfo.getRtype(), "");
            }

        }

    }

    @Override
    public void onHeadBackClick() {
        this.finish();
    }

    @Override
    public void onHeadRightClick() {
        // Opens whichever screen is registered for this custom action string, through an implicit
        // intent.
        startActivity(new Intent("android.intent.action.cbread_month"));
    }

    /**
     * Month cards are first filled from the first way's items, matching the way row that
     * addRechargeWays preselects at index 0. The data must hold at least one way.
     */
    public void showRechargeData(int url,BaseListEntity<RechargeInfo> result) {

        addMonthItems(result.getData().get(0).getItem());

        //支付方式
        addRechargeWays(result.getData());
    }

    /**
     * Appends one row per way to rechargeWayLayout without clearing it first, so it expects to run
     * once per screen.
     */
    private void addRechargeWays(ArrayList<RechargeInfo> rechargeInfos) {

        int size = rechargeInfos.size();

        for (int i = 0; i < size; i++) {
            final RechargeInfo info = rechargeInfos.get(i);

            final View view = LayoutInflater.from(this).inflate(R.layout.item_month_rechargeway, null, false);
            view.setPadding(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);

            TextView tvName = (TextView) view.findViewById(R.id.recharge_name);
            tvName.setText(info.getName());

            // Drawable 位置是左上右下（Left ,Top ,Right ,Bottom）
            if (info.getId().equals("19")) { //微信
                Drawable drawable2 = getResources().getDrawable(
                        R.mipmap.recharge_wechat);
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(),
                        drawable2.getMinimumHeight());// 必须设置图片大小，否则不显示
                tvName.setCompoundDrawables(drawable2, null, null, null);
            } else if (info.getId().equals("15")) { //支付宝
                Drawable drawable2 = getResources().getDrawable(
                        R.mipmap.recharge_alipay);
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(),
                        drawable2.getMinimumHeight());// 必须设置图片大小，否则不显示
                tvName.setCompoundDrawables(drawable2, null, null, null);
            } else if (info.getId().equals("17")) { //银联支付
                Drawable drawable2 = getResources().getDrawable(
                        R.mipmap.recharge_union);
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(),
                        drawable2.getMinimumHeight());// 必须设置图片大小，否则不显示
                tvName.setCompoundDrawables(drawable2, null, null, null);
            } else {
                tvName.setCompoundDrawables(null, null, null, null);
            }

            // A tap moves the check sign and selected state from the previous way row to this one.
            // It tags the row with its RechargeInfo for onClick, then rebuilds the month cards
            // from this way's items.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (selectedWayView == null || selectedWayView == null) {

                        //单选按钮第一次被点击时
                        selectedWayView = view;

                        selectedWayView.findViewById(R.id.checksign).setVisibility(View.VISIBLE);
                        selectedWayView.findViewById(R.id.ly_content).setSelected(true);
                        selectedWayView.setTag(info);

                    } else {

                        selectedWayView.findViewById(R.id.checksign).setVisibility(View.GONE);
                        selectedWayView.findViewById(R.id.ly_content).setSelected(false);
                        selectedWayView = view;
                        selectedWayView.findViewById(R.id.checksign).setVisibility(View.VISIBLE);
                        selectedWayView.findViewById(R.id.ly_content).setSelected(true);

                        selectedWayView.setTag(info);
                    }



                    //点击之后显示支付对应的月卡充值列表
                    addMonthItems(info.getItem());

                }
            });

            // The first row starts selected, so a payment way is set as soon as the list has at
            // least one entry.
            if (i == 0) {
                selectedWayView = view;
                selectedWayView.findViewById(R.id.checksign).setVisibility(View.VISIBLE);
                selectedWayView.findViewById(R.id.ly_content).setSelected(true);
                selectedWayView.setTag(info);
            }

            rechargeWayLayout.addView(view);
        }


    }

    /**
     * Rebuilds every month card from scratch and reselects one by position. Example: if position 2
     * was tapped and the new way offers only 2 items, the index resets to 0 and the first card is
     * checked; with 3 or more items the third card stays checked.
     */
    private void addMonthItems(ArrayList<MonthRecharge> monthRecharges) {

        monthVipLayout.removeAllViews();

        int size = monthRecharges.size();
        // Cleared because the old card views are removed. The loop sets it again for a non-empty
        // list; for an empty list it stays null, which keeps onClick from paying.
        selectedMonthView = null;
        if (selectedMonthIndex >= size) {
            selectedMonthIndex = 0;
        }

        for (int i = 0; i < size; i++) {

            // Captured per card so that its listener can record its own position.
            final int check = i;

            final MonthRecharge info = monthRecharges.get(i);

            final View monthView = LayoutInflater.from(this).inflate(R.layout.recharge_monthvip_item, null, false);
            // The original-price text is struck through across its whole length, the prefix
            // included.
            String nativeMoney = "原价：" + info.getOld_money();
            ((TextView) monthView.findViewById(R.id.tv_native_money1)).setText(PhoneUtils.strikeThrough(nativeMoney, 0, nativeMoney.length()));

            ((TextView) monthView.findViewById(R.id.month_money)).setText(info.getMoney() + "元");

            ((TextView) monthView.findViewById(R.id.tv_month_title)).setText(info.getTitle());


            ((TextView) monthView.findViewById(R.id.additional)).setText(info.getAdditional());
            // The action label follows the VIP flag captured when the activity was created.
            if (isVip) {
                ((TextView) monthView.findViewById(R.id.tv_buymonth_item1)).setText("续费");
            } else {
                ((TextView) monthView.findViewById(R.id.tv_buymonth_item1)).setText("开通");

            }

            // Swaps the selection the same way as the way rows do. It also stores the position so
            // that a later way switch can reselect the same slot.
            monthView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedMonthView == null || selectedMonthView == null) {

                        //单选按钮第一次被点击时
                        selectedMonthView = monthView;

                        selectedMonthView.findViewById(R.id.checksign).setVisibility(View.VISIBLE);
                        selectedMonthView.findViewById(R.id.ly_content).setSelected(true);
                        selectedMonthView.setTag(info);

                        selectedMonthIndex = check;
                    } else {

                        selectedMonthView.findViewById(R.id.checksign).setVisibility(View.GONE);
                        selectedMonthView.findViewById(R.id.ly_content).setSelected(false);
                        selectedMonthView = monthView;
                        selectedMonthView.findViewById(R.id.checksign).setVisibility(View.VISIBLE);
                        selectedMonthView.findViewById(R.id.ly_content).setSelected(true);
                        selectedMonthView.setTag(info);

                        selectedMonthIndex = check;
                    }

                }
            });

            // On the first build this is index 0. After a way switch it is the position last
            // tapped, or 0 when the new list is shorter.
            if (i == selectedMonthIndex) {
                selectedMonthView = monthView;
                selectedMonthView.findViewById(R.id.checksign).setVisibility(View.VISIBLE);
                selectedMonthView.findViewById(R.id.ly_content).setSelected(true);
                selectedMonthView.setTag(info);
            }

            monthVipLayout.addView(monthView);
        }


    }
}
