/*
 * One page of a first-run guide that shows a single image taken from its arguments. Only a page
 * marked last through setLast reacts to taps. A tap logs an event, starts SplashActivity, records
 * guide flags in preferences and finishes the host activity.
 */
package com.hw.cbread.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.activity.SplashActivity;
import com.hw.cbread.comment.fragment.BaseBindingFragment;
import com.hw.cbread.databinding.FragmentWelcomeBinding;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.umeng.analytics.MobclickAgent;

public class WelcomeFragment extends BaseBindingFragment<FragmentWelcomeBinding> implements View.OnClickListener {
    private int imageId;
    private Context context;
    private boolean isLast = false;

    public static WelcomeFragment newInstance(int imageId) {
        Bundle bundle = new Bundle();
        // The image id travels in the arguments bundle and is read back in initView.
        bundle.putInt("welcome_imageid", imageId);
        WelcomeFragment welcomeFragment = new WelcomeFragment();
        welcomeFragment.setArguments(bundle);
        return welcomeFragment;
    }

    public void setLast(boolean last) {
        // Must be called before initData runs, or the tap listener is never attached.
        isLast = last;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_welcome:
                MobclickAgent.onEvent(getActivity(), "um_event_guide_enter");
                enterApp();
                break;

        }
    }

    private void enterApp() {
        Intent intent = new Intent(context, SplashActivity.class);
        startActivity(intent);
        PrefsUtils.putBoolean(context, "first_open", true);
        // Flips the stored opengudie flag; with no stored value, the default true is read and
        // false is written.
        PrefsUtils.putBoolean(context, "opengudie", !PrefsUtils.getBooleanOrDefault(context, "opengudie", true));
        ((Activity) context).finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome;
    }


    @Override
    protected void initData() {
        // Uses the id read in initView; with no arguments it stays 0.
        binding.welcomeImage.setImageResource(imageId);
        // only the last guide page leads into the app
        if (isLast) {
            binding.welcomeImage.setOnClickListener(this);
        }
    }

    @Override
    protected void initView() {
        context = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            imageId = bundle.getInt("welcome_imageid");
        }
    }

}
