package com.hw.cbread.lib.utils.clipimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 选择并裁剪图片：打开图片选择页选一张图，按给定的宽高比例从中间裁出最大的一块，存为 JPEG，
 * 路径放在结果的 "absouble" 里返回；取消或图片读不出时返回 RESULT_CANCELED。
 */
public class SelectImageActivity extends AppCompatActivity {

    public static final String RESULT_PATH = "absouble";
    private static final String EXTRA_WIDTH = "clip_width";
    private static final String EXTRA_HEIGHT = "clip_height";
    /** The longer side of the saved picture, in pixels. */
    private static final int MAX_SIDE = 480;

    private int clipWidth;
    private int clipHeight;

    /**
     * 选图并按 width:height 裁剪，结果以 requestCode 回到 activity
     */
    public static void start(Activity activity, int width, int height, int requestCode) {
        Intent intent = new Intent(activity, SelectImageActivity.class)
                .putExtra(EXTRA_WIDTH, width).putExtra(EXTRA_HEIGHT, height);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, int width, int height, int requestCode) {
        start(activity, width, height, requestCode);
    }

    /**
     * 从 fragment 选图并按 width:height 裁剪，结果以 requestCode 回到 fragment
     */
    public static void startForResult(Fragment fragment, int width, int height, int requestCode, int side) {
        Intent intent = new Intent(fragment.getActivity(), SelectImageActivity.class)
                .putExtra(EXTRA_WIDTH, width).putExtra(EXTRA_HEIGHT, height);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clipWidth = Math.max(1, getIntent().getIntExtra(EXTRA_WIDTH, 1));
        clipHeight = Math.max(1, getIntent().getIntExtra(EXTRA_HEIGHT, 1));
        if (savedInstanceState == null) {
            ImageSelectorActivity.start(this, 1, ImageSelectorActivity.MODE_SINGLE, false, true, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ImageSelectorActivity.REQUEST_IMAGE) {
            return;
        }
        String clipped = null;
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(ImageSelectorActivity.REQUEST_OUTPUT);
            if (paths != null && !paths.isEmpty()) {
                clipped = clip(this, paths.get(0), clipWidth, clipHeight);
            }
        }
        if (clipped == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_PATH, clipped));
        }
        finish();
    }

    /**
     * 从图片中间裁出 clipWidth:clipHeight 的最大区域，长边不超过 MAX_SIDE，存到缓存目录
     */
    static String clip(Context context, String path, int clipWidth, int clipHeight) {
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
        File file = new File(context.getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
