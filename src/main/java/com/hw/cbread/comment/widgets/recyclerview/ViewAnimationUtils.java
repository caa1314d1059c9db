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
        ViewCompat.c(view, 1.0F);
        ViewCompat.h(view, 1.0F);
        ViewCompat.g(view, 1.0F);
        ViewCompat.b(view, 0.0F);
        ViewCompat.a(view, 0.0F);
        ViewCompat.d(view, 0.0F);
        ViewCompat.f(view, 0.0F);
        ViewCompat.e(view, 0.0F);
        // The pivot is set to the centre of the measured size. Before the first measure the pivot
        // is 0, which is the top-left corner.
        view.setPivotY((float) (view.getMeasuredHeight() / 2));
        ViewCompat.i(view, (float) (view.getMeasuredWidth() / 2));
        // Passing null clears any interpolator left on the view's property animator.
        ViewCompat.s(view).a((Interpolator) null);
    }
}
