/*
 * Book-bar home screen with three tabs (recommended posts, newest posts, hot bars) under a head
 * bar whose right button opens a popup menu. initLayout records the start time and builds the
 * fragments, initData builds the menu items, and initView wires the fragments into the pager. The
 * popup and the pager therefore depend on those earlier steps. When the screen finishes, the time
 * spent on it is reported to Umeng analytics in whole seconds.
 */
package com.hw.cbread.world.bookbar.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.world.R;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.adapter.TabPagerAdapter;
import com.hw.cbread.lib.entity.BasePopupEntity;
import com.hw.cbread.lib.ui.PopupMenu;
import com.hw.cbread.world.bookbar.fragment.BookBarRecommendFragment;
import com.hw.cbread.world.bookbar.fragment.HotBookBarFragment;
import com.hw.cbread.world.bookbar.fragment.PostListFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BookBarActivity extends BaseActivity implements HeadBar.HeadBarListener, PopupMenu.MenuItemListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private BookBarRecommendFragment recommendFragment;
    private PostListFragment newestFragment;
    private HotBookBarFragment hotFragment;
    private HeadBar headBar;
    ArrayList<BasePopupEntity> popupItems;
    private PopupMenu popupMenu;
    /**
     * Set in initLayout and read in finish to measure how long the screen was open.
     */
    private long startTime;
    Context context = this;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_attentionupdate);
        startTime = System.currentTimeMillis();
        recommendFragment = BookBarRecommendFragment.newInstance();
        newestFragment = PostListFragment.newInstance("1");
        hotFragment = HotBookBarFragment.newInstance();
    }

    @Override
    protected void initData() {
        super.initData();
        initPopupItems();
    }

    @Override
    protected void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        headBar = (HeadBar) findViewById(R.id.mheadbar);
        headBar.setTitle("书吧");
        headBar.setHeadBarListener(this);

        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList .add(recommendFragment);
        mFragmentList.add(newestFragment);
        mFragmentList.add(hotFragment);

        ArrayList<String> mTitles = new ArrayList<>();
        mTitles.add("推荐书贴");
        mTitles.add("最新书贴");
        mTitles.add("热门书吧");
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()).setFragments(mFragmentList).setTitles(mTitles));
        // A limit of 3 keeps all three tab fragments alive, so switching tabs does not rebuild
        // them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void finish() {
        // Elapsed milliseconds divided by 1000 drops the remainder, e.g. 65,400 ms gives 65
        // seconds.
        int due = (int) (System.currentTimeMillis() - startTime) / 1000;
        MobclickAgent.onEventValue(context, "um_event_tiebar_use_time", null, due);
        super.finish();
    }

    /**
     * These ids are the ones onMenuItemClick switches on, so the two must change together.
     */
    private void initPopupItems() {
        popupItems = new ArrayList<>();
        popupItems.add(new BasePopupEntity(1, "消息"));
        popupItems.add(new BasePopupEntity(2, "我的帖子"));
        popupItems.add(new BasePopupEntity(3, "我的收藏"));
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // A new popup is built on each tap and anchored under the head bar's right text, shifted
        // 10 pixels left.
        popupMenu = new PopupMenu(this);
        popupMenu.setItems(popupItems)
                .setMenuItemListener(this)
                .setTextSize(10)
                .setShowIcon(false)
                .showAsDropDown(headBar.findViewById(R.id.tvHeadRight), -10, 0);
    }

    @Override
    public void onMenuItemClick(int id, int position) {
        // The message screen starts for a result with request code 1, the other two start plainly,
        // and any other id does nothing.
        switch (id) {
            case 1:
                Intent intent = new Intent("android.intent.action.cbread_message");
                startActivityForResult(intent, 1);
                break;
            case 2:
                startActivity(new Intent("android.intent.action.cbread_mypost"));
                break;
            case 3:
                startActivity(new Intent("android.intent.action.cbread_mycollect"));
                break;
        }
    }
}
