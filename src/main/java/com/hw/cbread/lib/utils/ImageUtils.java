package com.hw.cbread.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片处理：模糊背景与头像加载
 */
public class ImageUtils {

    /**
     * 返回模糊后的副本，原图不变。三次横竖方向的均值模糊，近似给定半径的高斯模糊
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        int r = Math.max(1, Math.round(radius));
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] swap = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlurRows(pixels, swap, w, h, r);
            boxBlurRows(swap, pixels, h, w, r);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * 用户头像，地址为空或加载失败时显示默认头像
     */
    public static void loadAvatar(String url, ImageView view) {
        ImageLoader.loadUserImage(url, view);
    }

    // in 为 w×h，逐行取 radius 范围内的均值，转置写入 out
    private static void boxBlurRows(int[] in, int[] out, int w, int h, int radius) {
        int span = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + Math.max(0, Math.min(w - 1, i))];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = (a / span) << 24 | (r / span) << 16 | (g / span) << 8 | (b / span);
                int leaving = in[row + Math.max(0, x - radius)];
                int entering = in[row + Math.min(w - 1, x + radius + 1)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }
}
