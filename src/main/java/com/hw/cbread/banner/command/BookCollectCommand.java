package com.hw.cbread.banner.command;

import android.content.Context;
import android.content.Intent;

import com.hw.cbread.entity.BannerInfo;

/**
 * 打开书单
 */
public class BookCollectCommand implements ActionCommand {

    @Override
    public void excute(Context ctx, BannerInfo bannerInfo) {
        Intent intent = new Intent("android.intent.action.book_collect_detail");
        intent.putExtra("bookcollectid", bannerInfo.getBrid());
        intent.putExtra("bookcollectname", bannerInfo.getTitle());
        ctx.startActivity(intent);
    }
}
