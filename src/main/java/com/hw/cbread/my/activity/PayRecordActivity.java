/*
 * Shows the user's purchase history in three swipeable tabs (order records, whole-book records and
 * give records), with a dropdown under the title to pick one of three content categories. initData
 * builds the three fragments and attaches them to the ViewPager and TabLayout. The page listener
 * keeps currentFragment pointing at the visible page. Choosing a category in the popup pushes the
 * same type code into all three fragments and then triggers onComplete on the visible one only.
 */
package com.hw.cbread.my.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.lib.adapter.TabPagerAdapter;
import com.hw.cbread.my.CompleteCallback;
import com.hw.cbread.my.R;
import com.hw.cbread.my.popup.PayTypePopup;
import com.hw.cbread.my.ui.GiveRecordListFragment;
import com.hw.cbread.my.ui.OrderRecordListFragment;
import com.hw.cbread.my.ui.WholeBookRecordListFragment;

import java.util.ArrayList;

public class PayRecordActivity extends BaseActivity implements View.OnClickListener {

    ImageView backButton;
    TextView titleText;
    RelativeLayout titleLayout;
    ViewPager viewPager;
    TabLayout tabLayout;

    private PayTypePopup typeSelectPopup;
    private TabPagerAdapter pagerAdapter;
    private OrderRecordListFragment orderRecordFragment;
    private WholeBookRecordListFragment wholeBookFragment;
    private GiveRecordListFragment giveRecordFragment;
    /**
     * The visible tab's fragment, refreshed right after a category change; the other tabs only get
     * the new type through setType.
     */
    private CompleteCallback currentFragment;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_payrecord);
        backButton = (ImageView) findViewById(R.id.iv_title_back);
        titleText = (TextView) findViewById(R.id.tv_title_text);
        titleLayout = (RelativeLayout) findViewById(R.id.ly_title);
        viewPager = (ViewPager) findViewById(R.id.tab_vp);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
    }

    @Override
    protected void initView() {
        backButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Casting here requires every fragment added in initData to implement
                // CompleteCallback; a fragment that does not would throw ClassCastException when
                // its page is selected.
                currentFragment = (CompleteCallback) pagerAdapter.getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void initData() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        orderRecordFragment = new OrderRecordListFragment();
        wholeBookFragment = new WholeBookRecordListFragment();
        giveRecordFragment = new GiveRecordListFragment();
        // Set by hand because onPageSelected does not fire for the page shown first (index 0), so
        // without it the first category change would hit a null field.
        currentFragment = orderRecordFragment;
        fragmentList.add(orderRecordFragment);
        fragmentList.add(wholeBookFragment);
        fragmentList.add(giveRecordFragment);

        ArrayList<String> tabNameList = new ArrayList<>();
        tabNameList.add(getString(R.string.orderrecord_text));
        tabNameList.add(getString(R.string.wholebook_text));
        tabNameList.add(getString(R.string.giverecord_text));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragmentList);
        pagerAdapter.setTitles(tabNameList);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page's fragment alive, so fragments that are
        // not visible keep the type set by the popup.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == titleText) {
            // The popup is built and its listener attached only on the first title tap; later taps
            // reuse the same instance.
            if (typeSelectPopup == null) {
                View contentview = LayoutInflater.from(this).inflate(R.layout.pop_payrecord, null);
                typeSelectPopup = new PayTypePopup(this, contentview, -1, -1, true);
                typeSelectPopup.setListener(new PayTypePopup.PayTypeListener() {
                    @Override
                    public void onTextbookClick() {
                        titleText.setText(getString(R.string.payrecord_textbook_option));
                        // Type 1 goes with the textbook option, 2 with vcbook and 3 with cartoon;
                        // all three fragments get the same code so every tab shows the same
                        // category.
                        orderRecordFragment.setType(1);
                        giveRecordFragment.setType(1);
                        wholeBookFragment.setType(1);

                        // Only the visible fragment reloads now; the others show the new type
                        // whenever they next load their own data.
                        currentFragment.onComplete();
                        typeSelectPopup.dismiss();
                    }

                    @Override
                    public void onVcbookClick() {
                        titleText.setText(getString(R.string.payrecord_vcbook_option));
                        orderRecordFragment.setType(2);
                        giveRecordFragment.setType(2);
                        wholeBookFragment.setType(2);

                        currentFragment.onComplete();
                        typeSelectPopup.dismiss();
                    }

                    @Override
                    public void onCartoonClick() {
                        titleText.setText(getString(R.string.payrecord_cartoon_option));
                        orderRecordFragment.setType(3);
                        giveRecordFragment.setType(3);
                        wholeBookFragment.setType(3);

                        currentFragment.onComplete();
                        typeSelectPopup.dismiss();
                    }
                });
                // The dropdown is anchored to the whole title bar, not just the title text.
                typeSelectPopup.showAsDropDown(titleLayout);
            } else {
                typeSelectPopup.showAsDropDown(titleLayout);
            }
        }
    }
}
