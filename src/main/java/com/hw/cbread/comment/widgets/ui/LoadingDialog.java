/*
 * A loading dialog in the CustomDialog theme that shows three animated dots. The dots' frame
 * animations are looked up in onCreate, started in onStart and stopped in onStop, so they run only
 * while the dialog is showing.
 */
package com.hw.cbread.comment.widgets.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import runtimefixt.rocoosample.dodola.com.comment.R;

/**
 * 自定义的LoadingDialog
 **/
public class LoadingDialog extends android.support.v7.app.AppCompatDialog {
    private AnimationDrawable loadingDotOne;
    private AnimationDrawable loadingDotTwo;
    private AnimationDrawable loadingDotThree;

    /**
     * Shared by every instance and passed to the super constructor, so each dialog uses this
     * theme.
     */
    private static int themeResId = R.style.CustomDialog;

    public LoadingDialog(Context context) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        findDots();
    }


    private void findDots() {
        ImageView iv_loadingdot_one = (ImageView) findViewById(R.id.iv_loadingdot_one);
        ImageView iv_loadingdot_two = (ImageView) findViewById(R.id.iv_loadingdot_two);
        ImageView iv_loadingdot_three = (ImageView) findViewById(R.id.iv_loadingdot_three);
        // Each dot image's drawable is cast to AnimationDrawable, so the layout has to give these
        // images animation-list drawables or the cast fails.
        loadingDotOne = (AnimationDrawable) iv_loadingdot_one.getDrawable();
        loadingDotTwo = (AnimationDrawable) iv_loadingdot_two.getDrawable();
        loadingDotThree = (AnimationDrawable) iv_loadingdot_three.getDrawable();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Starting here rather than in onCreate restarts the animations each time the dialog is
        // shown again after being stopped.
        loadingDotOne.start();
        loadingDotTwo.start();
        loadingDotThree.start();

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stopping the animations when the dialog stops keeps them from running while it is not
        // showing.
        loadingDotOne.stop();
        loadingDotTwo.stop();
        loadingDotThree.stop();
    }
}
