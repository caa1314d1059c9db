/*
 * Runs the full-screen first-launch guide. setLayout reads image names from a string array and
 * initData builds one pager page per name, flagging the last one. The activity is also registered
 * with AppManager, which is undone in onDestroy. The skip text records the guide as seen, flips
 * the "opengudie" flag and moves to SplashActivity. Any pause also marks "first_open" and
 * finishes, so the guide cannot be returned to.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.fragment.WelcomeFragment;
import com.hw.cbread.lib.adapter.TabPagerAdapter;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.whole.AppManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 引导页
 */

public class WelcomeActivity extends BaseActivity {

    private String[] guideNames;
    private Context context;
    private TextView jumpView;
    ViewPager viewPager;

    @Override
    protected void setLayout() {
        // The fullscreen flag is set before setContentView, so the first layout already has no
        // status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // context must be set here because the skip listener and onPause both use it.
        initContext();
        setContentView(getLayoutId());
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        jumpView = (TextView) findViewById(R.id.tv_jump);
        guideNames = getResources().getStringArray(R.array.guide);
        MobclickAgent.onEvent(this, "um_event_guide");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        initFragments();
        AppManager.getAppManager().addActivity(this);
        setJumpListener();
        setupExtras();
    }

    protected void initContext() {
        context = this;
    }

    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    protected void initFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        int length = guideNames.length;
        for (int i = 0; i < length; i++) {
            Fragment fragment = new WelcomeFragment();
            // getIdentifier looks each name up as a mipmap of this package and returns 0 when no
            // such image exists.
            fragment = WelcomeFragment.newInstance(
                    getResources().getIdentifier(guideNames[i],
                            "mipmap", getPackageName()));
            // Only the final page is flagged, so with three names only index 2 gets setLast(true).
            if (i == length - 1) {
                ((WelcomeFragment) fragment).setLast(true);
            }
            fragmentList.add(fragment);
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager()).setFragments(fragmentList);
        viewPager.setAdapter(adapter);
    }

    protected void setJumpListener() {
        jumpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SplashActivity.class);
                PrefsUtils.putBoolean(context, "first_open", true);
                // Stores the inverse of the current value, and a missing key counts as true. The
                // first skip therefore stores false, and the next one stores true.
                PrefsUtils.putBoolean(context, "opengudie", !PrefsUtils.getBooleanOrDefault(context, "opengudie", true));
                MobclickAgent.onEvent(context, "um_event_guide_jump");
                startActivity(intent);
                finish();
            }
        });
    }

    protected void setupExtras() {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // The flag is written here as well, so leaving the guide any way other than skip still
        // counts as having seen it.
        PrefsUtils.putBoolean(context, "first_open", true);
        // Finishing on every pause means the guide is never kept in the back stack, including
        // after the skip tap starts SplashActivity.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

}
