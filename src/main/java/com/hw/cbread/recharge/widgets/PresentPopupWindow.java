/*
 * Shows a full-width popup listing the gifts granted after a recharge of the given pay type and
 * amount. The constructor inflates the layout, binds views and click handlers, and starts
 * loadPresents before configuring the window. The text views are therefore filled asynchronously
 * when the response arrives, possibly after the popup is already visible. Items of type "1" fill
 * the gifted-coin views (validity days, amount, minimum spend) and items of type "2" fill the
 * second gift's validity and count. Releasing a touch above or below the ly_present panel closes
 * the window.
 */
package com.hw.cbread.recharge.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.recharge.R;
import com.hw.cbread.recharge.api.RechargeApi;
import com.hw.cbread.recharge.entity.Present;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 赠送菜单栏
 */
public class PresentPopupWindow extends PopupWindow {
    private View contentView;
    private ImageView closeButton;
    private TextView discountButton;
    private TextView limitDayText;
    private TextView moneyText;//赠送阅币
    private TextView limitMoneyText;
    private TextView giftDayText;
    private TextView giftNumText;
    /**
     * Stays null until a response with a body arrives, and each such response replaces it.
     */
    private ArrayList<Present> presents;

    public PresentPopupWindow(final Context context, String paytype, String paymoney) {
        super(context);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's layout params are not applied. The size comes
        // from setWidth and setHeight below.
        contentView = inflater.inflate(R.layout.popwindow_present, null);
        bindViews();
        /*绑定点击事件*/
        closeButton.setOnClickListener(new View.OnClickListener() {  // 关闭窗口
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        discountButton.setOnClickListener(new View.OnClickListener() {  // 查看特惠
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.cbread_my_discount");
                intent.putExtra("entertype", 0);
                // NEW_TASK is required by Android when starting an activity from a context that is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dismiss();
            }
        });
        // The request is sent before the window is configured or shown, so the views display their
        // layout defaults until it returns.
        loadPresents(paytype, paymoney);
        setAnimationStyle(com.hw.cbread.custompopupwindow.R.style.AnimFade);      // 设置动画
        setContentView(contentView);            // 设置PopupWindow的View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);             // 设置PopupWindow弹出窗体的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);            // 设置PopupWindow弹出窗体的高
        // Focus lets the popup take touch and key input, including the back key, while it is open.
        this.setFocusable(true);                 // 设置PopupWindow弹出窗体可点击
        ColorDrawable dw = new ColorDrawable(0xb0000000);      // 设置PopupWindow背景颜色
        this.setBackgroundDrawable(dw);
        /*设置点击屏幕非窗口区域,窗体自动退出*/
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //保证只有点击弹出窗口 以外 区域 才关闭弹出窗口
                int height = contentView.findViewById(R.id.ly_present).getTop();
                // The panel bounds are read on every touch, so they match the current layout. For
                // example, with top 300 and bottom 800, releasing at y=200 or y=900 dismisses,
                // while y=500 does not.
                int bottom = contentView.findViewById(R.id.ly_present).getBottom();

                int y = (int) event.getY();
                // Only the release decides dismissal, so a press outside that ends inside the
                // panel keeps the window open.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                    if (y > bottom) {
                        dismiss();
                    }
                }
                // Every touch that reaches the content view is consumed, whether or not the window
                // closes.
                return true;
            }
        });
    }

    /**
     * 绑定所有视图
     */
    private void bindViews() {
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        discountButton = (TextView) contentView.findViewById(R.id.tv_check_discount);
        limitDayText = (TextView) contentView.findViewById(R.id.tv_lmiit1);
        moneyText = (TextView) contentView.findViewById(R.id.tv_money);
        limitMoneyText = (TextView) contentView.findViewById(R.id.limit_money);
        giftDayText = (TextView) contentView.findViewById(R.id.tv_lmiit2);
        giftNumText = (TextView) contentView.findViewById(R.id.tv_time);
    }

    /**
     * 网络请求赠送信息
     *
     * @param type  支付方式
     * @param money 支付金额
     */
    private void loadPresents(String type, String money) {
        RechargeApi mApi = ApiFactory.create(RechargeApi.class);
        Call<HttpResult<BaseListEntity<Present>>> call = mApi.
                getPaySuccessTip(UserSession.getUserId(), UserSession.computeSign(), type, money, "1");
        // The request runs in the background. Retrofit on Android delivers these callbacks on the
        // main thread, which is why the views can be updated directly.
        call.enqueue(new Callback<HttpResult<BaseListEntity<Present>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseListEntity<Present>>> call, Response<HttpResult<BaseListEntity<Present>>> response) {
                // 请求失败时没有响应体
                if (response.body() == null) {
                    // Without a body nothing is updated and the views keep their layout defaults.
                    return;
                }
                presents = response.body().getContent().getData();
                // Items are applied in list order, so if two items share a type, the last one's
                // values remain on screen.
                for (Present p : presents) {
                    if (p.getType().equals("1")) {
                        limitDayText.setText("有效期" + p.getEnd_day() + "天");
                        moneyText.setText(p.getMoney());
                        limitMoneyText.setText("满" + p.getLimit() + "可用");
                    } else if (p.getType().equals("2")) {
                        giftDayText.setText("有效期" + p.getEnd_day() + "天");
                        giftNumText.setText(p.getNum());
                    }
                }
            }

            // A failed request leaves every text view as inflated from the layout.
            @Override
            public void onFailure(Call<HttpResult<BaseListEntity<Present>>> call, Throwable t) {

            }
        });
    }
}
