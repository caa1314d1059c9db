/*
 * Static helper that puts a view back into its untransformed state. The animation adapter calls it
 * to clear what an earlier entry animation left on a recycled row when that row is bound again.
 */
package com.hw.cbread.comment.widgets.recyclerview;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Description: 动画工具
 * <p/>
 */
public final class ViewAnimationUtils {
    /**
     * 将view的透明度、缩放、位移、旋转和中心点恢复为默认状态
     */
    public static void reset(View view) {
        ViewCompat.setAlpha(view, 1.0F);
        ViewCompat.setScaleY(view, 1.0F);
        ViewCompat.setScaleX(view, 1.0F);
        ViewCompat.setTranslationY(view, 0.0F);
        ViewCompat.setTranslationX(view, 0.0F);
        ViewCompat.setRotation(view, 0.0F);
        ViewCompat.setRotationY(view, 0.0F);
        ViewCompat.setRotationX(view, 0.0F);
        // Pivots return to the centre of the measured size. For a 200 by 101 view the integer
        // division gives pivotX 100 and pivotY 50.
        view.setPivotY((float) (view.getMeasuredHeight() / 2));
        ViewCompat.setPivotX(view, (float) (view.getMeasuredWidth() / 2));
        ViewCompat.animate(view).setInterpolator((Interpolator) null);
    }
}
