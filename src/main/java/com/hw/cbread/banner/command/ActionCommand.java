package com.hw.cbread.banner.command;

import android.content.Context;

import com.hw.cbread.entity.BannerInfo;

/**
 * What a banner click does for one link type; registered with CommandDispatcher under that code.
 */
public interface ActionCommand {

    void excute(Context ctx, BannerInfo bannerInfo);
}
