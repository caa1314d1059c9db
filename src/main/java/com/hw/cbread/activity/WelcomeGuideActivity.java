/*
 * Shows a full-screen pager of five inflated guide pages with one dot indicator per page, and
 * opens SplashActivity_ when the image on the last page is tapped. onCreate builds the pages and
 * the adapter, then calls initDots, which needs the layout to be set already. A dot tap goes to
 * goToPage and then selectDot, and selectDot keeps currentPage on the one enabled dot. Leaving
 * through the enter image or through onPause stores first_open as true and finishes the activity.
 */
package com.hw.cbread.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hw.cbread.R;
import com.hw.cbread.banner.GuidePagerAdapter;
import com.hw.cbread.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends Activity implements View.OnClickListener {
    private ViewPager viewPager;
    private ImageView[] dots;
    private List<View> guideViews;
    private GuidePagerAdapter adapter;
    private int currentPage;
    private ImageView enterImage;


    /**
     * Array order is page order, and the array length sets the dot count. The last layout must
     * contain iv_guide_five, the image that enters the app.
     */
    private static final int[] GUIDE_LAYOUTS = {R.layout.guid_view1, R.layout.guid_view2, R.layout.guid_view3, R.layout.guid_view4, R.layout.guid_view5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        guideViews = new ArrayList<View>();
        View view = null;
        for (int i = 0; i < GUIDE_LAYOUTS.length; i++) {
            view = LayoutInflater.from(this).inflate(GUIDE_LAYOUTS[i], null);
            // Only the last page is clickable. Its String tag "enter" lets onClick tell it apart
            // from the dots, whose tags are Integers.
            if (i == GUIDE_LAYOUTS.length - 1) {
                enterImage = (ImageView)view.findViewById(R.id.iv_guide_five);
                enterImage.setTag("enter");
                enterImage.setOnClickListener(this);
            }
            guideViews.add(view);
        }
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        adapter = new GuidePagerAdapter(guideViews);
        viewPager.setAdapter(adapter);
        viewPager.a(new PageChangeListener());

        initDots();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause marks the guide as seen and finishes the activity, so it does not stay on the
        // back stack.
        PreferencesUtils.putBoolean(this,"first_open",true);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initDots() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        dots = new ImageView[GUIDE_LAYOUTS.length];
        for (int i = 0; i < GUIDE_LAYOUTS.length; i++) {
            // Needs R.id.ll to hold at least one ImageView child per page; a missing child comes
            // back null and the next line throws.
            dots[i] = (ImageView) ll.getChildAt(i);
            dots[i].setEnabled(false);
            dots[i].setOnClickListener(this);
            dots[i].setTag(i);
        }
        currentPage = 0;
        dots[currentPage].setEnabled(true);
    }

    private void goToPage(int position) {
        if (position < 0 || position >= GUIDE_LAYOUTS.length) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    private void selectDot(int position) {
        if (position < 0 || position > GUIDE_LAYOUTS.length) {
            return;
        }
        // Without this guard, reselecting the current index would enable and then disable the same
        // dot, leaving none lit. Example: with currentPage 0, position 2 enables dot 2, disables
        // dot 0 and sets currentPage to 2.
        if (currentPage != position) {
            dots[position].setEnabled(true);
            dots[currentPage].setEnabled(false);
            currentPage = position;
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getTag().equals("enter")){
            enterApp();
        }else {
            // A dot's tag is its page index, set in initDots.
            int position = (Integer) v.getTag();
            goToPage(position);
            selectDot(position);
        }
    }


    private void enterApp(){
        Intent splash = new Intent(this,SplashActivity_.class);
        startActivity(splash);
        PreferencesUtils.putBoolean(this,"first_open",true);
        finish();
    }

    // Keeps the dot indicator in step with the page being shown
    private class PageChangeListener implements ViewPager.e{

        @Override
        public void a(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void b(int position) {
            // Passes the position to selectDot, the same call a dot tap makes after goToPage.
            WelcomeGuideActivity.this.selectDot(position);
        }

        @Override
        public void a(int state) {

        }
    }

}
