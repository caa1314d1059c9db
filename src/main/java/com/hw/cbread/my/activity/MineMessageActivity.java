package com.hw.cbread.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.my.R;
import com.hw.cbread.my.api.IMyApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
    我的消息页面
    包含通知
    评论回复
    喜欢
    关注
    个人评论

    点击跳转相应的页面
 */

public class MineMessageActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout layoutNotification;
    RelativeLayout layoutReply;
    RelativeLayout layoutLike;
    RelativeLayout layoutAttention;

    RelativeLayout layoutMyEvaluate;

    TextView notificationSign;
    TextView replySign;
    TextView likeSign;
    TextView commentSign;

    @Override
    protected void initView() {
        // These badge views are looked up here rather than in initLayout; commentSign is found but
        // never updated.
        notificationSign = (TextView) findViewById(R.id.iv_notification_sign);
        replySign = (TextView) findViewById(R.id.iv_reply_sign);
        likeSign = (TextView) findViewById(R.id.iv_like_sign);
        commentSign = (TextView) findViewById(R.id.iv_comment_sign);

        layoutNotification.setOnClickListener(this);
        layoutReply.setOnClickListener(this);
        layoutLike.setOnClickListener(this);
        layoutAttention.setOnClickListener(this);
        layoutMyEvaluate.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // This screen builds its own client and callback instead of using a base network class, so
        // failures are silently ignored.
        IMyApi api = ApiFactory.create(IMyApi.class);
        Call<HttpResult<Object>> call = api.mineNews(UserSession.getUserId(),
                UserSession.computeSign(),
                "1");

        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {

                // body() is null on a non-2xx response, and this line does not guard against that.
                HttpResult<Object> result = response.body();
                /*
                    n1 通知
                    n2 回复
                    n3 喜欢
                 */
                if (result.isFlag()) {
                    // Gson parses untyped JSON numbers as Double inside a LinkedTreeMap, which is
                    // why the counts are Doubles. A missing key gives null, and unboxing it in the
                    // comparison below throws.
                    LinkedTreeMap<String, Double> map = (LinkedTreeMap<String, Double>) result.getContent();
                    Double n1 = map.get("n1");
                    Double n2 = map.get("n2");
                    Double n3 = map.get("n3");

                    // A count of 3.0 shows as "3" because of intValue(). Zero or a negative count
                    // hides the badge.
                    if (n1 > 0) {
                        notificationSign.setVisibility(View.VISIBLE);
                        notificationSign.setText(String.valueOf(n1.intValue()));
                    } else {
                        notificationSign.setVisibility(View.GONE);
                    }

                    if (n2 > 0) {
                        replySign.setVisibility(View.VISIBLE);
                        replySign.setText(String.valueOf(n2.intValue()));
                    } else {
                        replySign.setVisibility(View.GONE);
                    }

                    if (n3 > 0) {
                        likeSign.setVisibility(View.VISIBLE);
                        likeSign.setText(String.valueOf(n3.intValue()));
                    } else {
                        likeSign.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mine_message);

        layoutNotification = (RelativeLayout) findViewById(R.id.ly_notification);
        layoutReply = (RelativeLayout) findViewById(R.id.ly_reply);
        layoutLike = (RelativeLayout) findViewById(R.id.ly_like);
        layoutAttention = (RelativeLayout) findViewById(R.id.ly_attention);
        layoutMyEvaluate = (RelativeLayout) findViewById(R.id.ly_myevaluate);

    }

    @Override
    public void onClick(View v) {
        if (v == layoutNotification) {
            startActivity(new Intent(this, NotificationActivity.class));
            findViewById(R.id.iv_notification_sign).setVisibility(View.GONE);
        } else if (v == layoutReply) {
            Intent replyIntent = new Intent("android.intent.action.cbread_book_reply");
            // Reply and like open the same action; the "type" extra tells them apart, 1 for
            // replies and 2 for likes.
            replyIntent.putExtra("type", 1);
            startActivity(replyIntent);
            findViewById(R.id.iv_reply_sign).setVisibility(View.GONE);
        } else if (v == layoutLike) {
            Intent intent = new Intent("android.intent.action.cbread_book_reply");
            intent.putExtra("type", 2);
            startActivity(intent);
            findViewById(R.id.iv_like_sign).setVisibility(View.GONE);
        } else if (v == layoutMyEvaluate) {
            startActivity(new Intent("android.intent.action.my_evaluate"));
        }
    }
}
