/*
 * Detail screen for one book bar, chosen by the "barid" and "bartitle" intent extras. initView
 * builds three BookBarDetailFragment tabs for that bar, each with its own type argument, and opens
 * on the third. initData attaches the click handlers and requests the bar's info with flag -1. The
 * reply arrives in onApiSuccess, which passes it to updateBarInfo to fill the header's post count,
 * description and icon. The description and post count kept from that reply are what the intro
 * dialog later shows.
 */
package com.hw.cbread.world.bookbar.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.world.R;
import com.example.world.binding.ActivityBookbarindexBinding;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.adapter.TabPagerAdapter;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.share.ShareDialog;
import com.hw.cbread.share.ShareInfo;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.BookBarInfo;
import com.hw.cbread.world.bookbar.fragment.BookBarDetailFragment;
import com.hw.cbread.world.widgets.BookBarDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BookBarIndexActivity extends BaseNetActivity<IBookBar, BookBarInfo> implements View.OnClickListener {
    /**
     * Filled from the bar-info reply; until it arrives this and postNum are still null.
     */
    String barDescription;
    String postNum;
    private ShareDialog shareDialog;
    private String barTitle;
    private String barId;
    private BookBarDetailFragment essenceFragment;
    private BookBarDetailFragment hotFragment;
    private BookBarDetailFragment latestFragment;
    ActivityBookbarindexBinding binding;

    @Override
    public void onApiSuccess(int flag, BookBarInfo result) {
        updateBarInfo(flag, result);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.tv_editpost) {//跳转到发帖页面
            // Logged-in users go to PostActivity with this bar's id; others are sent to the login
            // screen by intent action.
            if (UserSession.isLoggedIn()) {
                startActivity(new Intent(this, PostActivity.class).putExtra("barid", barId));
            } else {
                startActivity(new Intent("android.intent.action.cbread_login"));
            }
        } else if (id == R.id.bookbar_check) {//点击简介弹出dialog
            BookBarDialog dialog = new BookBarDialog(this, barDescription, postNum);
            dialog.show();
        } else if (id == R.id.iv_title_share) {//分享
            // The share dialog is built on the first tap and reused for later taps.
            if (shareDialog == null) {
                ShareInfo info = new ShareInfo();
                info.setContent(getString(com.hw.cbread.share.R.string.task_share));
                info.setType(1);
                shareDialog = new ShareDialog(this, info);
            }
            shareDialog.show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookbarindex);
    }

    @Override
    protected void initView() {
        MobclickAgent.onEvent(this, "um_event_tiebar_to_tiebar");
        barTitle = getIntent().getStringExtra("bartitle");
        // The "barid" extra is required: it is compared below and passed to every fragment and to
        // the info request.
        barId = getIntent().getStringExtra("barid");
        essenceFragment = new BookBarDetailFragment();
        essenceFragment = BookBarDetailFragment.newInstance(barId, "1");
        hotFragment = new BookBarDetailFragment();
        hotFragment = BookBarDetailFragment.newInstance(barId, "2");
        latestFragment = new BookBarDetailFragment();
        latestFragment = BookBarDetailFragment.newInstance(barId, "3");
        binding.tvBookbarName.setText(barTitle);

        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(essenceFragment);
        mFragmentList.add(hotFragment);
        mFragmentList.add(latestFragment);

        ArrayList<String> mTitles = new ArrayList<>();
        mTitles.add("精品");
        mTitles.add("热门");
        mTitles.add("最新评论");
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()).setFragments(mFragmentList).setTitles(mTitles));
        // With three pages, a limit of 2 keeps the other two pages alive from whichever one is
        // shown.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Index 2 selects the third tab, "最新评论", as the starting page.
        binding.tabLayout.getTabAt(2).select();
        if (barId.equals("26")) {//该书吧隐藏发帖入口
            binding.tvEditpost.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        binding.ivTitleBack.setOnClickListener(this);
        binding.tvEditpost.setOnClickListener(this);
        binding.ivTitleShare.setOnClickListener(this);
        binding.bookbarCheck.setOnClickListener(this);
        // Flag -1 marks this request; updateBarInfo acts only on that flag.
        request(-1, api.getBookBarData(UserSession.getUserId(), UserSession.computeSign(), barId, "1"));
    }

    /**
     * Only flag -1 is handled, and a null result leaves the header as laid out.
     */
    public void updateBarInfo(int flag, BookBarInfo result) {
        switch (flag) {
            case -1:
                if (result != null) {
                    String barIconUrl = result.getBar_icon();
                    barDescription = result.getBar_description();
                    postNum = result.getPost_num();
                    // The post count is inserted into the bookbar_postnum string resource.
                    binding.tvBookbarPostnum.setText(getString(R.string.bookbar_postnum, postNum));
                    binding.tvBookbarDescription.setText(barDescription);
                    ImageLoader.loadUserImage(barIconUrl, binding.ivBookbarIcon);
                }
                break;
        }
    }
}
