/*
 * Loads images into ImageViews through Glide, using the application context held by UserSession,
 * with every request caching all variants on disk. The methods differ in placeholder, error
 * fallback, cropping, and how they treat URLs containing "default". Only loadBookCover acts on an
 * empty URL. All the others return without touching the view, so it keeps whatever image it showed
 * before.
 */
package com.hw.cbread.lib.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hw.cbread.lib.R;
import com.hw.cbread.lib.UserSession;

/**
 * 显示图片的工具类
 * 
 */
public class ImageLoader {
	/**
	 * 加载书的封面图
	 */
	public static void loadBookCover(String imageRul, ImageView view) {
		// TextUtils.isEmpty also accepts null. Any URL containing the substring "default" is
		// replaced with the bundled default cover instead of being fetched.
		if (TextUtils.isEmpty(imageRul) || imageRul.contains("default")) {
			Glide.with(UserSession.appContext)
					.load(R.mipmap.iv_bookcover_default)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
		} else {
			// The placeholder shows while the network load runs. centerCrop then fills the view
			// and trims the overflow.
			Glide.with(UserSession.appContext).load(imageRul)
					.placeholder(R.mipmap.iv_bookcover_load).centerCrop()
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
		}
	}

	/**
	 * 加载书架的封面图
	 */
	public static void loadBookCollect(String imageRul, ImageView view) {
		// Shelf covers have no default-URL check, so a "default" URL is fetched like any other.
		if (!TextUtils.isEmpty(imageRul)) {
			Glide.with(UserSession.appContext).load(imageRul)
					.placeholder(R.mipmap.iv_bookcollect_load)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
		}
	}

	/**
	 * 加载图片,并按图片尺寸的两倍设置控件大小
	 */
	public static void loadBitmapFit(String imageRul, final ImageView imageView) {
		if (!TextUtils.isEmpty(imageRul)) {
			// Two requests go out for the same URL. This first one decodes the bitmap only to
			// resize the view to twice the bitmap's pixel size. The second one below is what
			// actually displays the image, with fitCenter. For example, a 100x60 bitmap sets the
			// layout to 200x120.
			Glide.with(UserSession.appContext)
					.load(imageRul)
					.asBitmap()
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource,
								GlideAnimation anim) {
							resizeImage(resource, anim);
						}

						public void resizeImage(Bitmap resource,
								GlideAnimation<? super Bitmap> animation) {

							int width = resource.getWidth();

							int height = resource.getHeight();
							ViewGroup.LayoutParams params = imageView
									.getLayoutParams();

							int Multiple = 2; // 放大倍数

							// The doubling is in raw pixels, so the final view size does not
							// depend on screen density.
							params.height = height * Multiple;
							params.width = width * Multiple;
							imageView.setLayoutParams(params);
						}
					});
			Glide.with(UserSession.appContext).load(imageRul).fitCenter()
					.placeholder(R.mipmap.iv_bookcollect_load)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
		}
	}

	/**
	 * 加载banner图片
	 */
	public static void loadBanner(String url, ImageView view) {
		if (!TextUtils.isEmpty(url)) {
			Glide.with(UserSession.appContext).load(url)
					.placeholder(R.mipmap.iv_banner_load)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
		}
	}
	
	/**
	 * 加载用户图像
	 * @param url
	 * @param view
	 */
	public static void loadUserImage(String url, ImageView view) {
		if (!TextUtils.isEmpty(url)) {
			// "default" URLs show the bundled avatar directly. Any other URL falls back to the
			// same avatar if the load fails.
			if (url.contains("default")) {
				Glide.with(UserSession.appContext).load(R.mipmap.userimage_default)
						.diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
			} else {
				Glide.with(UserSession.appContext).load(url)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.error(R.mipmap.userimage_default)
						.into(view);
			}
		}
	}

	/**
	 * Builds exactly the same request as loadImageNoPlaceholder, loadImageSimple and
	 * loadImageBasic: no placeholder, no transform, full disk caching.
	 */
	public static void loadImage(String link, ImageView view) {
		if (!TextUtils.isEmpty(link)) {
			Glide.with(UserSession.appContext).load(link)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
		}
	}

	public static void loadImageNoPlaceholder(String link, ImageView view) {
		if (!TextUtils.isEmpty(link)) {
			Glide.with(UserSession.appContext).load(link)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
		}
	}

	public static void loadImageCropped(String url, ImageView view) {
		if (!TextUtils.isEmpty(url)) {
            // A "default" URL is still fetched here, but without cropping. Every other URL is
            // center-cropped.
            if (url.contains("default")) {
                Glide.with(UserSession.appContext).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
            } else {
                Glide.with(UserSession.appContext).load(url).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
            }
		}
	}
    /**
     * 仅仅是加载图片
     */
    public static void loadImageSimple(String url,ImageView view){
        if (!TextUtils.isEmpty(url)) {
            Glide.with(UserSession.appContext).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
        }
    }
    /**
     * 基本的方式
     */
    public static void loadImageBasic(String url,ImageView view){
        if (!TextUtils.isEmpty(url)) {
            Glide.with(UserSession.appContext).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
        }
    }

    /**
     * 载入Bitmap,不要动画
     */

    public static void loadBitmapNoAnimation(String url,final ImageView view){
        if (!TextUtils.isEmpty(url)) {
            // dontAnimate together with a custom target means the decoded bitmap is set straight
            // onto the view, with no Glide transition and no transformation.
            Glide.with(UserSession.appContext)
                    .load(url)
                    .asBitmap()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource,
                                            GlideAnimation anim) {
                    showBitmap(resource,anim);
                }
                public void showBitmap(Bitmap resource,GlideAnimation<? super Bitmap> animation){
                    view.setImageBitmap(resource);
                }
            });
        }

    }
}
