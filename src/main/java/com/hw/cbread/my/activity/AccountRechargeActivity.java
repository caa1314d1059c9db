/*
 * Shows the account header from UserSession: avatar, name, balance, VIP status and badge. Button
 * taps route to the recharge, VIP, record, purchase, consumption, coupon and web screens. Two
 * network calls feed it. initLayout enqueues a coupon-count request whose own Retrofit callback
 * rewrites the coupon button. initData sends checkFirstRecharge through the base class request,
 * and its raw String reply reaches onApiSuccess and then showBanner. showBanner stores the
 * banner's web link in webUrl before it shows the tips image and makes it clickable, so the click
 * handler only reads webUrl after it is set.
 */
package com.hw.cbread.my.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.my.R;
import com.hw.cbread.my.api.IMyApi;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The String type argument means replies sent through request arrive in onApiSuccess as raw JSON
 * text, which showBanner parses itself.
 */
public class AccountRechargeActivity extends BaseNetActivity<IMyApi, String> implements View.OnClickListener {
    TextView rechargeButton;
    TextView monthVipButton;
    TextView rechargeRecordButton;
    TextView buyButton;
    TextView consumeButton;
    TextView couponButton;
    CircleImageView avatarView;
    TextView usernameView;
    TextView userMoneyView;
    TextView vipTimeView;
    ImageView rechargeTipsView;

    /**
     * Link opened by the tips image. showBanner writes it before that image gets its click
     * listener, and it is passed on as the linkurl extra.
     */
    private String webUrl;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_newrecharge);
        rechargeButton = (TextView) findViewById(R.id.tv_recharge1);
        monthVipButton = (TextView) findViewById(R.id.tv_recharge2);
        rechargeRecordButton = (TextView) findViewById(R.id.tv_newrecharge_record);
        buyButton = (TextView) findViewById(R.id.tv_newrecharge_buy);
        consumeButton = (TextView) findViewById(R.id.tv_newrecharge_consume);
        usernameView = (TextView) findViewById(R.id.tv_username);
        userMoneyView = (TextView) findViewById(R.id.tv_usermoney);
        vipTimeView = (TextView) findViewById(R.id.tv_viptime);
        avatarView = (CircleImageView) findViewById(R.id.iv_userportrait);
        rechargeTipsView = (ImageView) findViewById(R.id.iv_recharge_tips);
        couponButton = (TextView) findViewById(R.id.tv_coupun);
        // Called after couponButton is looked up, because the asynchronous reply writes straight
        // into that view.
        loadCouponCount();
    }

    @Override
    protected void initView() {
        rechargeButton.setOnClickListener(this);
        monthVipButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        rechargeRecordButton.setOnClickListener(this);
        consumeButton.setOnClickListener(this);
        couponButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        ImageLoader.loadUserImage(UserSession.getUserInfo().getUser_image(), avatarView);
        // Logged-in users see their name as is; otherwise the name is formatted into the
        // temporary_User string.
        if (UserSession.isLoggedIn()) {
            usernameView.setText(UserSession.getUserInfo().getUser_name());
        } else {
            usernameView.setText(getString(R.string.temporary_User, UserSession.getUserInfo().getUser_name()));
        }
        // The color span runs from index 3 to the balance's digit count plus 5, so it covers two
        // more characters than the amount itself. For a balance of 120 that is indices 3 to 8. The
        // bounds rely on how the recharge_user_money string lays out its text.
        userMoneyView.setText(KeyboardUtils.setColorSpan(ContextCompat.getColor(this, R.color.primary_color), getString(R.string.recharge_user_money, String.valueOf(UserSession.getUserInfo().getMoney())), 3, String.valueOf(UserSession.getUserInfo().getMoney()).length() + 5));
        // Only the literal "false" counts as no VIP. Any other value, including "1" and "2", shows
        // the expiry time and switches the VIP button to the renew text.
        if (!UserSession.getUserInfo().getVip_type().equals("false")) {
            vipTimeView.setText(getString(R.string.buy_month_vip_time, UserSession.getUserInfo().getVip_time()));
            monthVipButton.setText(getString(R.string.recharge_continue));
        } else {
            vipTimeView.setText(getString(R.string.buy_month_no_time));
        }
        if (UserSession.getUserInfo().getVip_type().equals("1")) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with the default empty bounds the badge would be drawn at zero
            // size.
            Drawable drawableRight = ContextCompat.getDrawable(this, R.mipmap.month_vip_sign);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            usernameView.setCompoundDrawables(null, null, drawableRight, null);
            usernameView.setCompoundDrawablePadding(DensityUtils.dp2px(this, 6.0F));
        } else if (UserSession.getUserInfo().getVip_type().equals("2")) {
            Drawable drawableRight = ContextCompat.getDrawable(this, R.mipmap.year_vip_sign);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            usernameView.setCompoundDrawables(null, null, drawableRight, null);
            usernameView.setCompoundDrawablePadding(DensityUtils.dp2px(this, 6.0F));
        } else {
            // Any vip_type other than "1" or "2" removes the right-hand drawable from the name
            // view.
            usernameView.setCompoundDrawables(null, null, null, null);
        }

        // Sent through the base class. A successful reply reaches onApiSuccess and then
        // showBanner; a failure reaches the empty onApiFailure.
        request(api.checkFirstRecharge(getApiClass()));

    }

    //检验是否有充值提示
    private HashMap<String, RequestBody> getApiClass() {
        // Each field is a plain form-encoded text part; devos and version are fixed values sent
        // alongside the signed user id.
        RequestBody uid = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
        RequestBody os = RequestBody.create(MultipartBody.FORM, "1");
        RequestBody version = RequestBody.create(MultipartBody.FORM, "4.0");
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("user_id", uid);
        map.put("user_sign", sign);
        map.put("devos", os);
        map.put("version", version);
        return map;
    }

    private void loadCouponCount() {
        // Enqueued directly instead of through request, so neither onApiSuccess nor onApiFailure
        // sees this reply. The anonymous callback handles both outcomes, on the main thread under
        // Retrofit's Android default.
        Call<HttpResult<Object>> call = api.getDiscountnum(UserSession.getUserId(), UserSession.computeSign(), "1");
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                // Expects a body with a numeric "data" entry; Gson parses numbers into Double,
                // hence the cast. Anything else leaves the button with its layout text.
                if (response.body() == null || !(response.body().getContent() instanceof LinkedTreeMap)) {
                    return;
                }
                LinkedTreeMap data = (LinkedTreeMap) response.body().getContent();
                if (!(data.get("data") instanceof Double)) {
                    return;
                }
                Double number = (Double) data.get("data");
                // intValue drops the fraction Gson adds, so a count parsed as 3.0 shows as 优惠券(3).
                couponButton.setText("优惠券(" + number.intValue() + ")");
            }

            // A failed call is ignored, and the button keeps the text from the layout.
            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

            }
        });

    }

    @Override
    public void onApiSuccess(int flag, String data) {
        // The flag is not checked, since checkFirstRecharge is the only call this activity sends
        // through request.
        showBanner(flag, data);
    }

    //显示提示
    public void showBanner(int flag, String data) {
        // Expects {"data":{"url":...,"web":...}}. A missing key or non-JSON reply throws
        // JSONException before the image is made visible, so the banner stays as the layout left
        // it.
        try {
            JSONObject object = new JSONObject(data);
            JSONObject dataObject = object.getJSONObject("data");
            String bannerUrlStr = dataObject.getString("url");
            webUrl = dataObject.getString("web");
            ImageLoader.loadImageBasic(bannerUrlStr, rechargeTipsView);
            rechargeTipsView.setVisibility(View.VISIBLE);
            rechargeTipsView.setOnClickListener(this);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Failures are ignored, so showBanner does not run and the tips image gets no click listener.
     */
    @Override
    public void onApiFailure(int flag, int errorCode, String errorMsg) {

    }

    @Override
    public void onClick(View v) {
        Intent rechargeIntent;
        // Views are matched by identity against the fields set in initLayout. Most targets are
        // implicit intent actions, so a screen must be registered for each action string for
        // startActivity to find it.
        if (v == rechargeButton) {
            rechargeIntent = new Intent("android.intent.action.cbread_recharge_money");
            startActivity(rechargeIntent);

        } else if (v == monthVipButton) {
            rechargeIntent = new Intent("android.intent.action.cbread_mine_month");
            startActivity(rechargeIntent);

        } else if (v == rechargeRecordButton) {
            RechargeRecordActivity.start(this);

        } else if (v == buyButton) {
            MineBuyActivity.start(this);

        } else if (v == consumeButton) {
            rechargeIntent = new Intent(this, PayRecordActivity.class);
            startActivity(rechargeIntent);
        } else if (v == rechargeTipsView) {//充值提示
            rechargeIntent = new Intent("android.intent.action.cbread_webview");
            rechargeIntent.putExtra("linkurl", webUrl);
            startActivity(rechargeIntent);
        } else if (v == couponButton) {//优惠券
            rechargeIntent = new Intent("android.intent.action.cbread_my_discount");
            rechargeIntent.putExtra("entertype", 0);
            startActivity(rechargeIntent);
        }
    }
}
