package com.hw.cbread.lib.utils.clipimage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.File;

/**
 * 裁剪图片：按给定的宽高比例从图片中间裁出最大的一块，存为 JPEG，
 * 把新图片的 file:// 地址交给登记的 OnClipListener；图片读不出时不回调。
 */
public class ClipPictureActivity extends AppCompatActivity {

    private static final String EXTRA_PATH = "clip_path";
    private static final String EXTRA_WIDTH = "clip_width";
    private static final String EXTRA_HEIGHT = "clip_height";
    /** The longer side of the saved picture, in pixels. */

    private static OnClipListener onClipListener;

    public interface OnClipListener {
        void onClipped(String path);
    }

    public static void setOnClipListener(OnClipListener listener) {
        onClipListener = listener;
    }

    /**
     * 把 path 的图片按 width:height 裁剪
     */
    public static void start(Activity activity, String path, int width, int height) {
        activity.startActivity(new Intent(activity, ClipPictureActivity.class)
                .putExtra(EXTRA_PATH, path).putExtra(EXTRA_WIDTH, width).putExtra(EXTRA_HEIGHT, height));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        int width = Math.max(1, getIntent().getIntExtra(EXTRA_WIDTH, 1));
        int height = Math.max(1, getIntent().getIntExtra(EXTRA_HEIGHT, 1));
        String clipped = path == null ? null : SelectImageActivity.clip(this, path, width, height);
        clipped = clipped == null ? null : Uri.fromFile(new File(clipped)).toString();
        if (clipped != null && onClipListener != null) {
            onClipListener.onClipped(clipped);
        }
        finish();
    }
}
