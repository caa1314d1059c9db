/*
 * Plays short entry animations on a view. Each method starts a set that fades the view from 10% to
 * full opacity over 400 ms. Over the first 200 ms of that, the view slides into place, from above
 * or from below.
 */
package com.hw.cbread.reading.reader;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import java.util.Random;

public class AnimUtils {
    private static Random random = new Random();
    static int[] offsets = new int[]{0, 100, 200, 300};
    static int offsetIndex = 0;

    public static void fadeInFromTop(View view) {

        AnimationSet animationSet = new AnimationSet(true);
        // The float constructor takes pixel deltas, so the view starts 150 px above its place
        // whatever the screen density.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -150, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(400);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        view.startAnimation(animationSet);
    }

    public static void fadeInFromBottom(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        // Starts 100 px below its place, a shorter travel than in fadeInFromTop.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 100, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setDuration(200);
        alphaAnimation.setDuration(400);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        view.startAnimation(animationSet);
    }
}
