/*
 * Binds ChapterInfo entries to item_bookdirectory rows for a chapter directory and labels each
 * chapter by its VIP flag.
 */
package com.hw.cbread.adapter;

import android.databinding.ViewDataBinding;

import com.hw.cbread.R;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.BookDirectoryItemBinding;

import java.util.List;

/**
 * Filename:     ChapterDirectoryAdapter
 * Description: 目录列表
 */
public class ChapterDirectoryAdapter extends BaseBindingAdapter<ChapterInfo> {
    public ChapterDirectoryAdapter(List<ChapterInfo> datas) {
        super(datas);
    }

    @Override
    protected int getVariableId() {
        return 15;
    }

    @Override
    protected int getListenerVariableId() {
        return 27;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookdirectory;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, ChapterInfo data) {
        // The cast requires item_bookdirectory to produce a BookDirectoryItemBinding.
        BookDirectoryItemBinding binding2 = (BookDirectoryItemBinding) binding;
        // Only an is_vip of exactly 1 shows "VIP"; 0 or any other value shows "免费" (free).
        if (data.getIs_vip() == 1) {
            binding2.chapterType.setText("VIP");
        } else {
            binding2.chapterType.setText("免费");
        }

    }
}
