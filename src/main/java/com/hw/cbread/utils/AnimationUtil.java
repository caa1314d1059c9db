/*
 * Static helpers that build a fresh Animation or AnimationSet on each call and start it at once on
 * the given view. The entering animations move the view from an offset in pixels back to its
 * laid-out position, mostly while fading it in. The leaving ones shrink and spin it, or fade it
 * out. No animation state is kept between calls.
 */
package com.hw.cbread.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.Random;

public class AnimationUtil {

	static final int timeOffset = 100;
	private static Random rand = new Random();
	static int[] startTimes = { 0, timeOffset, timeOffset * 2, timeOffset * 3 };
	static int lastStartTime = 0;

	public static void setReadMenuAnima_topview(View view) {
		// Translate offsets are raw pixels, so -150 starts the view 150 px above its final spot on
		// any density. The slide takes 200 ms and the fade 400 ms, so the view reaches its place
		// halfway through the fade.
		AnimationSet animationTop = new AnimationSet(true);
		TranslateAnimation translateAnimationTop = new TranslateAnimation(0, 0,
				-150, 0);
		AlphaAnimation alphaAnimationTop = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimationTop.setDuration(400);
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		translateAnimationTop.setInterpolator(linearInterpolator);
		translateAnimationTop.setDuration(200);
		animationTop.addAnimation(alphaAnimationTop);
		animationTop.addAnimation(translateAnimationTop);
		view.startAnimation(animationTop);

	}

	public static void setReadMenuAnima_Bottom(View view) {
		// Same as the top version, but the view starts 100 px below its final position.
		AnimationSet animationBottom = new AnimationSet(true);
		TranslateAnimation translateAnimationBottom = new TranslateAnimation(0,
				0, 100, 0);
		AlphaAnimation alphaAnimationBottom = new AlphaAnimation(0.1f, 1.0f);
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		translateAnimationBottom.setInterpolator(linearInterpolator);
		translateAnimationBottom.setDuration(200);
		alphaAnimationBottom.setDuration(400);
		animationBottom.addAnimation(alphaAnimationBottom);
		animationBottom.addAnimation(translateAnimationBottom);
		view.startAnimation(animationBottom);
	}

	// 底部的动画
	public static void setReadMenuAnima_Bottom2(View view) {
		// Twice the distance of setReadMenuAnima_Bottom (200 px) and twice both durations (400 ms
		// slide, 800 ms fade).
		AnimationSet animationBottom = new AnimationSet(true);
		TranslateAnimation translateAnimationBottom = new TranslateAnimation(0,
				0, 200, 0);
		AlphaAnimation alphaAnimationBottom = new AlphaAnimation(0.1f, 1.0f);
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		translateAnimationBottom.setInterpolator(linearInterpolator);
		translateAnimationBottom.setDuration(400);
		alphaAnimationBottom.setDuration(800);
		animationBottom.addAnimation(alphaAnimationBottom);
		animationBottom.addAnimation(translateAnimationBottom);
		view.startAnimation(animationBottom);
	}

	// 奖赏按钮的动画
	public static void setReadMenuAnimaRewarBottom(View view,
			Animation.AnimationListener animationListener) {
		// Starts 400 px above and lands in 300 ms. The listener gets the animation's start, repeat
		// and end callbacks, so a caller can act when it lands.
		TranslateAnimation translateAnimationRewardBottom = new TranslateAnimation(
				0, 0, -400, 0);
		translateAnimationRewardBottom.setDuration(300);
		translateAnimationRewardBottom.setAnimationListener(animationListener);
		view.startAnimation(translateAnimationRewardBottom);
	}

	// 评论按钮的动画
	public static void setReadMenuAnimaCommentBottom(View view,
			int is_have_image_chapter, int sum) {
		TranslateAnimation translateAnimationCmFun = new TranslateAnimation(
				0, 0, -150, 0);
		translateAnimationCmFun.setFillEnabled(true);

		// A tension of 2.0 carries the view past its final position and back, giving a short
		// bounce.
		OvershootInterpolator interplator = new OvershootInterpolator(2.0f);
		translateAnimationCmFun.setInterpolator(interplator);
		translateAnimationCmFun.setDuration(200);
		View v = view;
		v.startAnimation(translateAnimationCmFun);
	}

	// 旋转并缩小消失
	public static void setReadMenuAnimaRewarBottomGone(View view) {
		AnimationSet animationSetGone = new AnimationSet(true);
		// Both pivots are 0.5 of the view's own size, so the view shrinks toward its center, and
		// the rotation below spins around the same point.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0, 1.0f, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		RotateAnimation animation_rotate = new RotateAnimation(0.0f, 360.0f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		// A repeat count of 1 plays the rotation once more after the first pass.
		animation_rotate.setRepeatCount(1);
		animationSetGone.addAnimation(scaleAnimation);
		animationSetGone.addAnimation(animation_rotate);

		// Setting the duration on the set pushes 500 ms onto both the scale and the rotation.
		animationSetGone.setDuration(500);
		view.startAnimation(animationSetGone);

	}

	// menu消失
	public static void setReadGone(View view) {
		// Without fillAfter the view returns to full opacity when the 500 ms fade ends. To keep
		// the view hidden, a caller must change its visibility.
		AlphaAnimation alphaAnimationTop2 = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimationTop2.setDuration(500);
		view.startAnimation(alphaAnimationTop2);
	}

}
