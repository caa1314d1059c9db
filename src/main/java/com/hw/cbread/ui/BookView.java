/*
 * Plays an open-book transition for a cover view placed in a RecyclerView. It copies the cover
 * image into a full-screen overlay added through WindowManager, then animates a themed background
 * and the cover from the cover's window position up to screen size, while the cover turns about
 * its left edge and a loading icon grows. A static flag shared by every instance records whether a
 * book is open, and no new opening starts while it is set. Each pass starts eleven animators with
 * this view as their listener; onAnimationEnd counts them, firing a listener once opening ends and
 * removing the overlay once closing ends. startCloseBookAnimation relies on the overlay built by
 * an earlier open on the same instance.
 */
package com.hw.cbread.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hw.cbread.R;
import com.hw.cbread.reading.view.Theme;
import com.hw.cbread.reading.view.ReadMenuHelper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BookView extends RelativeLayout implements Animator.AnimatorListener {
   public static final int CLOSE_ANIMATION_DURATION = 1000;
   private static final int OPEN_ANIMATION_DURATION = 1000;
   /**
    * Shared across all instances: opening starts only while false and closing only while true; set
    * true when every open animator has ended, and false again in removeWindowView.
    */
   public static AtomicBoolean mIsOpen = new AtomicBoolean(false);
   public static BookView sOpenedBookView;
   private Context mContext;
   /**
    * Window coordinates the overlay animates from when opening; closing overwrites them with
    * mFirstLocation, so the book closes onto the list's first child rather than onto this view.
    */
   private int[] mLocation = new int[2];
   /**
    * Window coordinates of the RecyclerView's child at index 0, captured on each open call.
    */
   private int[] mFirstLocation = new int[2];
   private ImageView mCover = null;
   private WindowManager mWindowManager;
   /**
    * Counts ended animators: up by one per open animator until it reaches mTotalOpenBookAnim, then
    * down by one per close animator until zero; it is never reset directly, so a full open leaves
    * it at 11 and a full close brings it back to 0.
    */
   private AtomicInteger mAnimationCount = new AtomicInteger(0);
   private FrameLayout mWmRootView;
   private ImageView mAnimCover;
   /**
    * End translation for both overlay images; Y stays 0, and X turns negative only when the screen
    * is relatively taller than the cover (see the scale maths).
    */
   private float mOpenBookEndBgX = 0.0F;
   private float mOpenBookEndBgY = 0.0F;
   private float mBgScaleX;
   private float mBgScaleY;
   private float mCoverScaleX;
   private float mCoverScaleY;
   /**
    * Number of animators started in the current pass; reset to 0 before each pass and raised in
    * startIndividualAnim, so it is 11 once a pass has begun.
    */
   private int mTotalOpenBookAnim;
   private ImageView mAnimBackground;
   private ImageView mLoadingIcon;
   private OpenBookListener mOpenBookListener;
   private OpenBookAnimEndListener mOpenBookAnimEndListener;

   public BookView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.mContext = context;
      this.mWindowManager = (WindowManager)this.getContext().getSystemService("window");
      this.initListener();
   }

   public void setmOpenBookListener(OpenBookListener mOpenBookListener) {
      this.mOpenBookListener = mOpenBookListener;
   }

   public BookView(Context context) {
      this(context, (AttributeSet)null);
      this.mContext = context;
      this.initListener();
   }

   public BookView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
      this.mContext = context;
      this.initListener();
   }

   private void initListener() {
   }

   /**
    * Uses this view's own parent, which must be a RecyclerView for anything to happen.
    */
   public synchronized void startOpenBookAnimation() {
      this.startOpenBookAnimation((OpenBookAnimEndListener)null, this.getParent());
   }

   @SuppressLint({"NewApi"})
   public synchronized void startOpenBookAnimation(OpenBookAnimEndListener listener, ViewParent parent) {
      this.mOpenBookAnimEndListener = listener;

      // A parent that is not a RecyclerView makes the cast fail, and the method returns with no
      // animation.
      try {
         View firstChild = ((RecyclerView)parent).getChildAt(0);
         firstChild.getLocationInWindow(this.mFirstLocation);
      } catch (ClassCastException e) {
         return;
      }

      // Skipped entirely while any BookView is marked open, since the flag is static.
      if(!mIsOpen.get()) {
         this.mCover = (ImageView)this.findViewById(R.id.iv_bookcover);
         // Views without an iv_bookcover child are ignored.
         if(this.mCover != null) {
            this.mWmRootView = new FrameLayout(this.mContext);
            this.getLocationInWindow(this.mLocation);
            // The overlay window spans the screen from 0,0, so child translations equal window
            // coordinates.
            this.mWindowManager.addView(this.mWmRootView, this.getDefaultWindowParams());
            this.mAnimCover = new ImageView(this.mContext);
            this.mAnimCover.setScaleType(this.mCover.getScaleType());
            this.mAnimCover.setImageDrawable(this.mCover.getDrawable());
            this.mAnimBackground = new ImageView(this.mContext);
            this.mAnimBackground.setScaleType(this.mCover.getScaleType());
            // The context must be an Activity for this cast; the background takes the current
            // reading theme's drawable.
            Theme theme = ReadMenuHelper.getTheme((Activity)this.mContext);
            this.mAnimBackground.setBackgroundDrawable(theme.getBackground());
            this.mLoadingIcon = new ImageView(this.mContext);
            this.mLoadingIcon.setBackgroundResource(R.drawable.loading_logo);
            this.mLoadingIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            loadingParams.gravity = Gravity.CENTER;
            // Both overlay images get the cover's layout params, so they start at the cover's
            // size; the add order stacks the background below the cover and the centred loading
            // icon on top.
            ViewGroup.LayoutParams coverParams = this.mCover.getLayoutParams();
            this.mWmRootView.addView(this.mAnimBackground, coverParams);
            this.mWmRootView.addView(this.mAnimCover, coverParams);
            this.mWmRootView.addView(this.mLoadingIcon, loadingParams);
            DisplayMetrics metrics = this.mContext.getResources().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            // The larger ratio makes the background fill the screen: a 1080x1920 screen and a
            // 270x360 cover give scaleW 4 and scaleH 5.33, so baseScale is 5.33 and the cover's
            // end scale is 1.78 by 5.33; since 4 < 5.33, end X is (1080 - 1440) / 2 = -180,
            // centring the 1440-pixel-wide background.
            float scaleW = (float)screenWidth / (float)this.mCover.getWidth();
            float scaleH = (float)screenHeight / (float)this.mCover.getHeight();
            float baseScale = Math.max(scaleW, scaleH);
            this.mBgScaleX = baseScale;
            this.mBgScaleY = baseScale;
            this.mCoverScaleX = baseScale / 3.0F;
            this.mCoverScaleY = baseScale;
            if(scaleW < scaleH) {
               this.mOpenBookEndBgX = ((float)screenWidth - scaleH * (float)this.mCover.getWidth()) / 2.0F;
            }

            this.startFlipCoverAnimation();
         }
      }

   }

   /**
    * Top-left pivots make scaling grow right and down from each image's corner and make rotationY
    * turn the cover about its left edge, so translation values stay plain window coordinates; the
    * loading icon keeps its default centre pivot and grows from its middle.
    */
   private void startFlipCoverAnimation() {
      ViewHelper.setPivotX(this.mAnimBackground, 0.0F);
      ViewHelper.setPivotY(this.mAnimBackground, 0.0F);
      ViewHelper.setPivotX(this.mAnimCover, 0.0F);
      ViewHelper.setPivotY(this.mAnimCover, 0.0F);
      // Reset so the eleven calls below leave the total at 11, the target that onAnimationEnd
      // counts toward.
      this.mTotalOpenBookAnim = 0;
      this.startIndividualAnim(this.mLoadingIcon, "scaleX", 0.0F, 1.0F, true);
      this.startIndividualAnim(this.mLoadingIcon, "scaleY", 0.0F, 1.0F, true);
      // Starting at mLocation puts the copies exactly over the on-screen cover before they move to
      // the end offset.
      this.startIndividualAnim(this.mAnimBackground, "translationX", (float)this.mLocation[0], this.mOpenBookEndBgX, true);
      this.startIndividualAnim(this.mAnimBackground, "translationY", (float)this.mLocation[1], this.mOpenBookEndBgY, true);
      this.startIndividualAnim(this.mAnimBackground, "scaleX", 1.0F, this.mBgScaleX, true);
      this.startIndividualAnim(this.mAnimBackground, "scaleY", 1.0F, this.mBgScaleY, true);
      this.startIndividualAnim(this.mAnimCover, "translationX", (float)this.mLocation[0], this.mOpenBookEndBgX, true);
      this.startIndividualAnim(this.mAnimCover, "translationY", (float)this.mLocation[1], this.mOpenBookEndBgY, true);
      this.startIndividualAnim(this.mAnimCover, "scaleX", 1.0F, this.mCoverScaleX, true);
      this.startIndividualAnim(this.mAnimCover, "scaleY", 1.0F, this.mCoverScaleY, true);
      this.startIndividualAnim(this.mAnimCover, "rotationY", 0.0F, -100.0F, true);
   }

   /**
    * Full-screen, translucent (RGBA_8888) application panel at 0,0, used as the overlay window.
    */
   private WindowManager.LayoutParams getDefaultWindowParams() {
      return new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, 0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, WindowManager.LayoutParams.FLAG_FULLSCREEN, PixelFormat.RGBA_8888);
   }

   /**
    * Runs only while the shared flag is set, and needs the overlay views this instance built in an
    * earlier open.
    */
   public synchronized void startCloseBookAnimation() {
      if(mIsOpen.get()) {
         // Closing targets the first list child's position captured at open time, not this view's.
         this.mLocation[0] = this.mFirstLocation[0];
         this.mLocation[1] = this.mFirstLocation[1];
         if(this.mLoadingIcon != null) {
            // Hidden at once; its scale-down animators still run and still count toward the total.
            this.mLoadingIcon.setVisibility(View.GONE);
         }

         Theme theme = ReadMenuHelper.getTheme((Activity)this.mContext);
         this.mAnimBackground.setBackgroundDrawable(theme.getBackground());
         this.mTotalOpenBookAnim = 0;
         this.startIndividualAnim(this.mLoadingIcon, "scaleX", 1.0F, 0.0F, false);
         this.startIndividualAnim(this.mLoadingIcon, "scaleY", 1.0F, 0.0F, false);
         this.startIndividualAnim(this.mAnimBackground, "translationX", this.mOpenBookEndBgX, (float)this.mLocation[0], false);
         this.startIndividualAnim(this.mAnimBackground, "translationY", this.mOpenBookEndBgY, (float)this.mLocation[1], false);
         this.startIndividualAnim(this.mAnimBackground, "scaleX", this.mBgScaleX, 1.0F, false);
         this.startIndividualAnim(this.mAnimBackground, "scaleY", this.mBgScaleY, 1.0F, false);
         this.startIndividualAnim(this.mAnimCover, "translationX", this.mOpenBookEndBgX, (float)this.mLocation[0], false);
         this.startIndividualAnim(this.mAnimCover, "translationY", this.mOpenBookEndBgY, (float)this.mLocation[1], false);
         this.startIndividualAnim(this.mAnimCover, "scaleX", this.mCoverScaleX, 1.0F, false);
         this.startIndividualAnim(this.mAnimCover, "scaleY", this.mCoverScaleY, 1.0F, false);
         this.startIndividualAnim(this.mAnimCover, "rotationY", -100.0F, 0.0F, false);
      }

   }

   /**
    * Every animator runs 1000 ms and reports to this view, so completion is tracked only through
    * onAnimationEnd and the counters.
    */
   private void startIndividualAnim(View target, String property, float startValue, float endValue, boolean isOpen) {
      ++this.mTotalOpenBookAnim;
      ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, new float[]{startValue, endValue}).setDuration(1000L);
      animator.addListener(this);
      animator.start();
   }

   /**
    * Returns the static flag object itself, so callers read or change the state for every
    * BookView.
    */
   public AtomicBoolean isOpen() {
      return mIsOpen;
   }

   public void hideLoadingView() {
      if(this.mLoadingIcon != null) {
         this.mLoadingIcon.setVisibility(GONE);
      }

   }

   /**
    * Clears the open flag even when no overlay exists; the window removal and null-out happen only
    * while the overlay is attached.
    */
   public void removeWindowView() {
      mIsOpen.set(false);
      if(this.mWmRootView != null) {
         this.mWindowManager.removeView(this.mWmRootView);
         this.mWmRootView = null;
      }

   }

   /**
    * The shared flag picks the phase. Opening: the 11th end pushes the count to 11, marks the book
    * open and calls the anim-end listener, or onOpenBook when none was given. Closing: each end
    * lowers the count, and the one that reaches 0 removes the overlay.
    */
   @Override
   public void onAnimationEnd(Animator animation) {
      if(!mIsOpen.get()) {
         if(this.mAnimationCount.incrementAndGet() >= this.mTotalOpenBookAnim) {
            mIsOpen.set(true);
            if(this.mOpenBookAnimEndListener != null) {
               this.mOpenBookAnimEndListener.onOpenBookAnimEnd();
            } else {
               this.startActivity();
            }
         }
      } else if(this.mAnimationCount.decrementAndGet() <= 0) {
         this.removeWindowView();
      }

   }

   @Override
   public void onAnimationRepeat(Animator animation) {
   }

   @Override
   public void onAnimationStart(Animator animation) {
   }

   public void onAnimationCancel(Animator animation) {
   }

   /**
    * Reached only when no OpenBookAnimEndListener was passed; does nothing without an
    * OpenBookListener.
    */
   private void startActivity() {
      if(this.mOpenBookListener != null) {
         this.mOpenBookListener.onOpenBook(this);
      }

   }

   /**
    * Called once all open animators have ended, in place of OpenBookListener.
    */
   public interface OpenBookAnimEndListener {
      void onOpenBookAnimEnd();
   }

   /**
    * Receives this BookView when opening finishes without an anim-end listener.
    */
   public interface OpenBookListener {
      void onOpenBook(View view);
   }

}
