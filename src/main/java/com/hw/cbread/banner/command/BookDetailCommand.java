package com.hw.cbread.banner.command;

import android.content.Context;
import android.content.Intent;

import com.hw.cbread.entity.BannerInfo;

/**
 * 打开书籍详情
 */
public class BookDetailCommand implements ActionCommand {

    @Override
    public void excute(Context ctx, BannerInfo bannerInfo) {
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", bannerInfo.getBook_id());
        ctx.startActivity(intent);
    }
}
