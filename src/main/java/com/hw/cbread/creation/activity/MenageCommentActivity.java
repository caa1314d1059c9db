/*
 * Shows a book's comments in two tabs, each a BookCommentFragment for the same book id, created
 * with "0" and "1". The fragments are created in initLayout and paired with tab titles in
 * initView, so initLayout has to run first.
 */
package com.hw.cbread.creation.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.ActivityMenagecommentBinding;
import com.hw.cbread.creation.fragment.BookCommentFragment;
import com.hw.cbread.lib.adapter.TabPagerAdapter;

import java.util.ArrayList;

/**
 * 说明：作品评论列表
 */

public class MenageCommentActivity extends BaseActivity {

    ActivityMenagecommentBinding binding;
    private BookCommentFragment allCommentFragment;
    private BookCommentFragment topCommentFragment;
    private String bookId;

    @Override
    protected void initLayout() {
        bookId=getIntent().getStringExtra("bookid");
        binding= DataBindingUtil.setContentView(this,R.layout.activity_menagecomment);
        // The first argument picks the fragment's list kind, and the book id comes from the bookid
        // extra.
        allCommentFragment= BookCommentFragment.newInstance("0",bookId);
        topCommentFragment= BookCommentFragment.newInstance("1",bookId);
    }

    @Override
    protected void initView() {
        ArrayList<Fragment>fragments=new ArrayList<>();
        fragments.add(allCommentFragment);
        fragments.add(topCommentFragment);
        ArrayList<String>titles=new ArrayList<>();
        titles.add("最新");
        titles.add("置顶");
        // The fragment and title lists match by index, so the first tab shows allCommentFragment
        // and the second shows topCommentFragment.
        binding.tabViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager())
                .setFragments(fragments).setTitles(titles));
        binding.tabLayout.setupWithViewPager(binding.tabViewPager);
    }
}
