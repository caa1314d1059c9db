/*
 * A borderless, non-dimming dialog that plays a frame animation while work runs. show and hide are
 * posted to a Handler, so they take effect on the thread that built the dialog, and the animation
 * starts before the window appears and stops before it hides. Taps and the back key are passed on
 * to an optional OnLoadingTouch callback, which is also posted.
 */
package com.hw.cbread.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.hw.cbread.R;

public class CustomLoadingDialog extends Dialog {
	public interface Loading {
		void showLoading();

		void hideLoading();
	}

	public interface OnLoadingTouch {
		void onLoadingTouch();
	}

	private ImageView mIvLoading;
	private AnimationDrawable mLoadAnimation;

	private OnLoadingTouch mTouchHandler;
	/**
	 * Created with the constructing thread's Looper, so the dialog must be built on a thread that
	 * has one.
	 */
	private Handler mHandler = new Handler();

	public CustomLoadingDialog(Context context,
                               OnLoadingTouch touch) {
		super(context);
		setContentView(R.layout.dialog_loading);
		setCanceledOnTouchOutside(false);
		configBackground();
		mTouchHandler = touch;
		mIvLoading = (ImageView) findViewById(R.id.ivLoading);
		// The cast needs ivLoading's background in dialog_loading to be an AnimationDrawable.
		mLoadAnimation = (AnimationDrawable) mIvLoading.getBackground();
	}

	private void configBackground() {
		// A transparent background, plus dimAmount 0 with FLAG_DIM_BEHIND set, leaves the screen
		// behind undimmed.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.dimAmount = 0;
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	@Override
	public void show() {
		// Posted, so show() returns before the dialog is visible; a hide() posted later still runs
		// after it, in order.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mLoadAnimation.start();
				CustomLoadingDialog.super.show();
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Both a tap inside and a touch outside notify the callback, and the event still goes to
		// Dialog's own handling.
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE
				|| event.getAction() == MotionEvent.ACTION_UP) {
			onLoadingTouch();
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void hide() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mLoadAnimation.stop();
				CustomLoadingDialog.super.hide();
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		mLoadAnimation.stop();
	}

	@Override
	public void onBackPressed() {
		// The callback fires before super, which may cancel the dialog.
		if (isShowing()) {
			onLoadingTouch();
		}
		super.onBackPressed();
	}

	private void onLoadingTouch() {
		if (mTouchHandler != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mTouchHandler.onLoadingTouch();
				}
			});
		}
	}
}
