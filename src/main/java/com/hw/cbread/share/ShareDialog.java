package com.hw.cbread.share;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

/**
 * 分享面板
 * <p/>
 * A bottom sheet of share platforms (WeChat friends and moments, QQ, QZone, Weibo) for one
 * ShareInfo. Tapping a platform hands the content to ShareSDK and closes the sheet; the WeChat
 * targets need WeChat installed, else a toast says so and the sheet stays. The outcome is shown
 * as a toast, and a completed share is also reported to the ShareActionListener.
 */
public class ShareDialog extends Dialog implements View.OnClickListener, PlatformActionListener {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final ShareInfo shareInfo;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ShareActionListener shareActionListener;

    public ShareDialog(Context context, ShareInfo shareInfo) {
        super(context, R.style.ShareDialogStyle);
        this.shareInfo = shareInfo;
        setContentView(R.layout.dialog_share);
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_wechatmoments).setOnClickListener(this);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_share_qzone).setOnClickListener(this);
        findViewById(R.id.tv_share_sinaweibo).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setShareActionListener(ShareActionListener listener) {
        this.shareActionListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share_wechat || id == R.id.tv_share_wechatmoments) {
            if (!isInstalled(WECHAT_PACKAGE)) {
                Toast.makeText(getContext(), R.string.widget_share_wechat_missing, Toast.LENGTH_SHORT).show();
                return;
            }
            share(id == R.id.tv_share_wechat ? Wechat.NAME : WechatMoments.NAME);
        } else if (id == R.id.tv_share_qq) {
            share(QQ.NAME);
        } else if (id == R.id.tv_share_qzone) {
            share(QZone.NAME);
        } else if (id == R.id.tv_share_sinaweibo) {
            share(SinaWeibo.NAME);
        }
        dismiss();
    }

    private boolean isInstalled(String packageName) {
        try {
            getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void share(String platformName) {
        Platform.ShareParams sp = new Platform.ShareParams();
        String text = shareInfo.getText();
        if (platformName.equals(Wechat.NAME) || platformName.equals(WechatMoments.NAME)) {
            // 标题、描述、图片和链接
            if (shareInfo.getShareType() > 0) {
                sp.setShareType(shareInfo.getShareType());
            }
            sp.setTitle(shareInfo.getTitle());
            sp.setText(text);
            sp.setImageUrl(shareInfo.getImageUrl());
            sp.setUrl(shareInfo.getUrl());
        } else if (platformName.equals(QQ.NAME) || platformName.equals(QZone.NAME)) {
            // 标题、摘要、链接、图片和来源
            sp.setTitle(shareInfo.getTitle());
            sp.setTitleUrl(shareInfo.getUrl());
            sp.setText(text);
            sp.setImageUrl(shareInfo.getImageUrl());
            sp.setSite(shareInfo.getSiteName());
            sp.setSiteUrl(shareInfo.getSiteUrl());
        } else {
            // 微博只有描述和图片，链接附在描述后
            if (!TextUtils.isEmpty(shareInfo.getUrl())) {
                text = (text == null ? "" : text + " ") + shareInfo.getUrl();
            }
            sp.setText(text);
            sp.setImageUrl(shareInfo.getImageUrl());
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), R.string.widget_share_success, Toast.LENGTH_SHORT).show();
                if (shareActionListener != null) {
                    shareActionListener.onShareSuccess();
                }
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), R.string.widget_share_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int action) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), R.string.widget_share_cancel, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface ShareActionListener {
        void onShareSuccess();
    }
}
