/*
 * Loads remote images into ImageViews through Glide, using the application context from
 * UserSession rather than the view's Activity. Every loader caches with DiskCacheStrategy.ALL. A
 * null or empty URL loads nothing and leaves the ImageView unchanged.
 */
package com.hw.cbread.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hw.cbread.R;
import com.hw.cbread.lib.UserSession;

public class ImageLoader {

	/**加载图书封面*/
	public static void loadBookCover(String url,ImageView imageView){
		if(!TextUtils.isEmpty(url)){
			// Any URL that contains "default" anywhere loads the bundled default cover instead of
			// going to the network.
			if(url.contains("default")){
				Glide.with(UserSession.getAppContext())
						.load(R.mipmap.iv_bookcover_default)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(imageView);

			}else{
				// The loading placeholder shows until the download finishes; centerCrop fills the
				// view and trims the overflow.
				Glide.with(UserSession.getAppContext())
						.load(url)
						.placeholder(R.mipmap.iv_bookcover_load)
						.centerCrop()
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(imageView);

			}

		}
	}
	/**加载图书收藏封面*/
	public static void loadBookCollect(String url,ImageView imageView){
		if(!TextUtils.isEmpty(url)){
			Glide.with(UserSession.getAppContext())
					.load(url)
					.placeholder(R.mipmap.iv_bookcollect_load)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(imageView);
		}
	}

	/**加载图书被标广告*/
	public static void loadBanner(String url,ImageView imageView){
		if(!TextUtils.isEmpty(url)){
			Glide.with(UserSession.getAppContext())
					.load(url)
					.placeholder(R.mipmap.iv_banner_load)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(imageView);

		}
	}

	/**头像加载*/
	public static void loadPortrait(String url, ImageView imageView) {
		if(!TextUtils.isEmpty(url)){
			if(url.contains("default")){
				Glide.with(UserSession.getAppContext())
						.load(R.mipmap.userimage_default)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(imageView);

			}else{
				// A failed download falls back to the same bundled default portrait that "default"
				// URLs get.
				Glide.with(UserSession.getAppContext())
						.load(url)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.error(R.mipmap.userimage_default)
						.into(imageView);

			}
		}
	}
}
