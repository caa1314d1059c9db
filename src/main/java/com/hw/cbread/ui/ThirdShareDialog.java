/*
 * Shows six share targets and routes a tap on any of them to one caller-supplied click listener,
 * which must tell them apart by view id. initPageViewListener copies the listener when onCreate
 * runs, so setOnClickListener must be called before that; a later call does not reach the views,
 * and an unset listener leaves the targets without a handler.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;

public class ThirdShareDialog extends AlertDialog {
    Context mContext;

    TextView tvShareQq;
    TextView tvShareQzone;
    TextView tvShareWeChat;
    TextView tvShareWeChatMoments;
    TextView tvShareWeiBo;
    TextView tvShareOther;

    /**
     * Shared by all six targets; it is read only once, in onCreate.
     */
    View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ThirdShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_thirdshare);
        initPageView();
        initPageViewListener();
    }

    private void initPageView() {
        this.tvShareQq = (TextView) findViewById(R.id.tv_share_qq);
        this.tvShareQzone = (TextView) findViewById(R.id.tv_share_qzone);
        this.tvShareWeChat = (TextView) findViewById(R.id.tv_share_wechat);
        this.tvShareWeChatMoments = (TextView) findViewById(R.id.tv_share_wechatmoments);
        this.tvShareWeiBo = (TextView) findViewById(R.id.tv_share_sinaweibo);
        this.tvShareOther = (TextView) findViewById(R.id.tv_share_other);
    }

    /**
     * Each target gets the same listener object, as the field stands when onCreate runs.
     */
    private void initPageViewListener() {
        tvShareQq.setOnClickListener(onClickListener);
        tvShareQzone.setOnClickListener(onClickListener);
        tvShareWeChat.setOnClickListener(onClickListener);
        tvShareWeChatMoments.setOnClickListener(onClickListener);
        tvShareWeiBo.setOnClickListener(onClickListener);
        tvShareOther.setOnClickListener(onClickListener);
    }
}
