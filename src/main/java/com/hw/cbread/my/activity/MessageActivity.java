/*
 * Shows a messages hub screen: seven rows each open another screen, and four of them carry a badge
 * icon that reflects unread flags from the server. initLayout inflates the layout and caches the
 * rows, initView makes this activity their click listener, and initData sends one haveNews request
 * whose result goes through onApiSuccess to showSignStatus. Tapping a badged row opens its target,
 * through an explicit class or a custom intent action, and hides that badge on screen only; the
 * server is not told.
 */
package com.hw.cbread.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.my.R;
import com.hw.cbread.my.api.IMyApi;
import com.hw.cbread.my.entity.MessageTip;

public class MessageActivity extends BaseNetActivity<IMyApi, MessageTip> implements View.OnClickListener {

    /**
     * Callback for the request made in initData; it passes the flag and the parsed tip on
     * unchanged.
     */
    @Override
    public void onApiSuccess(int flag, MessageTip data) {

        MessageTip messageTip = data;

        showSignStatus(flag, messageTip);
    }

    /**
     * These row containers are found in initLayout and stay null until then, so initView only
     * works after initLayout has run.
     */
    RelativeLayout layoutNotification;
    RelativeLayout layoutReply;
    RelativeLayout layoutLike;
    RelativeLayout layoutAttention;
    RelativeLayout layoutMyPost;
    RelativeLayout layoutMyCollect;
    RelativeLayout layoutMyEvaluate;

    @Override
    protected void initView() {
        layoutNotification.setOnClickListener(this);
        layoutReply.setOnClickListener(this);
        layoutLike.setOnClickListener(this);
        layoutAttention.setOnClickListener(this);
        layoutMyPost.setOnClickListener(this);
        layoutMyCollect.setOnClickListener(this);
        layoutMyEvaluate.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        request(api.haveNews(UserSession.getUserId(),
                UserSession.computeSign(),
                "1"));

    }

    /**
     * Each of the four flags drives one badge: true shows it, and false sets it GONE so it also
     * stops taking space. The flag argument is not read, and data must be non-null because its
     * getters are called without a check.
     */
    public void showSignStatus(int flag, MessageTip data) {
        if (data.isNotice()) {
            findViewById(R.id.iv_notification_sign).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.iv_notification_sign).setVisibility(View.GONE);
        }

        if (data.isReliy()) {
            findViewById(R.id.iv_reply_sign).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.iv_reply_sign).setVisibility(View.GONE);
        }

        if (data.isLike()) {
            findViewById(R.id.iv_like_sign).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.iv_like_sign).setVisibility(View.GONE);
        }

        if (data.isAttention()) {
            findViewById(R.id.iv_attention_sign).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.iv_attention_sign).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_message);

        layoutNotification = (RelativeLayout) findViewById(R.id.ly_notification);
        layoutReply = (RelativeLayout) findViewById(R.id.ly_reply);
        layoutLike = (RelativeLayout) findViewById(R.id.ly_like);
        layoutAttention = (RelativeLayout) findViewById(R.id.ly_attention);
        layoutMyPost = (RelativeLayout) findViewById(R.id.ly_mypost);
        layoutMyCollect = (RelativeLayout) findViewById(R.id.ly_mycollect);
        layoutMyEvaluate = (RelativeLayout) findViewById(R.id.ly_myevaluate);
    }

    @Override
    public void onClick(View v) {
        // Rows are matched by identity against the cached fields. Only the first four rows have
        // badges, so only they hide one after launching; the last three just start their screen,
        // and any other view does nothing.
        if (v == layoutNotification) {
            startActivity(new Intent(this, NotificationActivity.class));
            findViewById(R.id.iv_notification_sign).setVisibility(View.GONE);
        } else if (v == layoutReply) {
            // This implicit intent is resolved by its action string; if no installed activity
            // declares that action, startActivity throws ActivityNotFoundException.
            startActivity(new Intent("android.intent.action.cbread_reply"));
            findViewById(R.id.iv_reply_sign).setVisibility(View.GONE);
        } else if (v == layoutLike) {
            startActivity(new Intent("android.intent.action.cbread_like"));
            findViewById(R.id.iv_like_sign).setVisibility(View.GONE);
        } else if (v == layoutAttention) {
            startActivity(new Intent("android.intent.action.cbread_attention"));
            findViewById(R.id.iv_attention_sign).setVisibility(View.GONE);
        } else if (v == layoutMyPost) {
            startActivity(new Intent("android.intent.action.cbread_mypost"));
        } else if (v == layoutMyCollect) {
            startActivity(new Intent("android.intent.action.cbread_mycollect"));
        } else if (v == layoutMyEvaluate) {
            startActivity(new Intent("android.intent.action.my_evaluate"));
        }
    }
}
