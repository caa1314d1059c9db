package com.hw.cbread.banner.command;

import android.content.Context;
import android.content.Intent;

import com.hw.cbread.entity.BannerInfo;

/**
 * 打开推广网页
 */
public class WebLinkCommand implements ActionCommand {

    @Override
    public void excute(Context ctx, BannerInfo bannerInfo) {
        Intent intent = new Intent("android.intent.action.cbread_webview");
        intent.putExtra("linkurl", bannerInfo.getLink_url());
        ctx.startActivity(intent);
    }
}
