/*
 * Glide wrappers that load an image URL into an ImageView with full disk caching and fixed
 * placeholder and error drawables. The request is tied to the application context, so it follows
 * the application's lifecycle rather than an Activity's.
 */
package com.hw.cbread.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hw.cbread.R;
import com.hw.cbread.whole.CBApplication;

public class LoadImageByGlide {

    /**
     * Book covers show a loading drawable while fetching and a different default cover if the load
     * fails.
     */
    public static void loadBookCover(String imageUrl, ImageView imageView){
        //封面
        Glide.with(CBApplication.getInstance().getContext()).load(imageUrl)
                .placeholder(R.mipmap.iv_bookcover_load)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.iv_bookcover_default)
                .into(imageView);
    }
    /**
     * Collect images use the banner loading drawable both while fetching and on failure.
     */
    public static void loadBookCollect(String imageUrl, ImageView imageView){
        //收藏图
        Glide.with(CBApplication.getInstance().getContext()).load(imageUrl)
                .placeholder(R.mipmap.iv_banner_load)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.iv_banner_load)
                .into(imageView);
    }
}
