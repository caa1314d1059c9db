/*
 * Hosts a tag-selection fragment and returns the chosen tags to the caller as one keyword string.
 * initListener adds the fragment to the fl_book_tag container. The head bar's right button reads
 * the fragment's tags, joins them and finishes with RESULT_OK.
 */
package com.hw.cbread.creation.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.ActivityBooktagBinding;
import com.hw.cbread.creation.fragment.BookTagFragment;

import java.util.ArrayList;

public class BookTagActivity extends BaseActivity implements HeadBar.HeadBarListener {
    ActivityBooktagBinding binding;
    private FragmentManager fragmentManager;
    private BookTagFragment bookTagFragment;
    private FragmentTransaction fragmentTransaction;
    private String keyword;
    private ArrayList<String> selectedTags = new ArrayList<>();
    private ArrayList<String> selectedSubTags = new ArrayList<>();

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booktag);
    }

    @Override
    protected void initListener() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        bookTagFragment = new BookTagFragment();
        fragmentTransaction.add(R.id.fl_book_tag, bookTagFragment);
        fragmentTransaction.commit();
        initHeadBar();
    }

    private void initHeadBar() {
        binding.headBar.setHeadBarListener(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        selectedTags = bookTagFragment.getMyTags();
        selectedSubTags = bookTagFragment.getOtherTags();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedTags.size(); i++) {
            // Each tag is followed by a full-width comma, so ["A", "B"] becomes "A，B，" with a
            // trailing separator, and no tags give an empty string.
            sb.append(selectedTags.get(i) + "，");
        }
        keyword = sb.toString();
        Intent intent = new Intent();
        // CompileProductActivity reads this "keyword" extra for request code 0x0003.
        intent.putExtra("keyword", keyword);
        setResult(RESULT_OK, intent);
        finish();
    }
}
