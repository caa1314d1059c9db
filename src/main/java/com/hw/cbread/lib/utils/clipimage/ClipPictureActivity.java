package com.hw.cbread.lib.utils.clipimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 裁剪图片：按给定的宽高比例从图片中间裁出最大的一块，存为 JPEG，
 * 把新图片的 file:// 地址交给登记的 OnClipListener；图片读不出时不回调。
 */
public class ClipPictureActivity extends AppCompatActivity {

    private static final String EXTRA_PATH = "clip_path";
    private static final String EXTRA_WIDTH = "clip_width";
    private static final String EXTRA_HEIGHT = "clip_height";
    /** The longer side of the saved picture, in pixels. */
    private static final int MAX_SIDE = 480;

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
        String clipped = path == null ? null : clip(path, width, height);
        if (clipped != null && onClipListener != null) {
            onClipListener.onClipped(clipped);
        }
        finish();
    }

    private String clip(String path, int clipWidth, int clipHeight) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        int w = source.getWidth(), h = source.getHeight();
        int cropW = w, cropH = w * clipHeight / clipWidth;
        if (cropH > h) {
            cropH = h;
            cropW = h * clipWidth / clipHeight;
        }
        Bitmap cropped = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2,
                Math.max(1, cropW), Math.max(1, cropH));
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(cropW, cropH));
        Bitmap out = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropW * scale)),
                Math.max(1, Math.round(cropH * scale)), true);
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file).toString();
    }
}
