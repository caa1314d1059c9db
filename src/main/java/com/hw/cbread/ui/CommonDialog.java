/*
 * Shows a themed loading dialog whose layout holds three dot images, each driven by a frame
 * animation. onCreate finds the three drawables, and because a dialog is created before it starts,
 * onStart can run them and onStop halts them while the dialog is hidden.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.hw.cbread.R;

public class CommonDialog extends AlertDialog {

    private AnimationDrawable animOne,animTwo,animThree;
    /**
     * Every instance uses this one static theme.
     */
    private static int mTheme = R.style.CustomDialog;

    public CommonDialog(Context context) {
        super(context, mTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        initPageView();
    }

    private void initPageView() {
        ImageView iv_loadingdot_one = (ImageView) findViewById(R.id.iv_loadingdot_one);
        ImageView iv_loadingdot_two = (ImageView) findViewById(R.id.iv_loadingdot_two);
        ImageView iv_loadingdot_three = (ImageView) findViewById(R.id.iv_loadingdot_three);

        // Each cast needs the image's drawable to be an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        animOne = (AnimationDrawable) iv_loadingdot_one.getDrawable();
        animTwo = (AnimationDrawable) iv_loadingdot_two.getDrawable();
        animThree = (AnimationDrawable) iv_loadingdot_three.getDrawable();
    }

    @Override
    protected void onStart() {
        super.onStart();
        animOne.start();
        animTwo.start();
        animThree.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        animOne.stop();
        animTwo.stop();
        animThree.stop();
    }
}
