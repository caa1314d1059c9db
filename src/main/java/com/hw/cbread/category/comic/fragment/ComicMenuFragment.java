package com.hw.cbread.category.comic.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hw.cbread.cartoon.adapter.ChapterAdapter;
import com.hw.cbread.category.R;
import com.hw.cbread.category.binding.ComicMenuBinding;
import com.hw.cbread.category.comic.activity.ComicDetailActivity;
import com.hw.cbread.comment.fragment.BaseBindingFragment;

/**
 * The album page's catalog tab (fragment_comicmenu): the chapter count, the order button and the
 * chapters its screen loads (ComicDetailActivity), a page more at the list's end; a row opens the
 * reader at its chapter.
 */
public class ComicMenuFragment extends BaseBindingFragment<ComicMenuBinding> {
    private ChapterAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comicmenu;
    }

    @Override
    protected void initData() {
        final ComicDetailActivity screen = (ComicDetailActivity) getActivity();
        adapter = new ChapterAdapter(screen.getChapters());
        adapter.setListener(screen);
        binding.catalogList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.catalogList.setAdapter(adapter);
        binding.catalogList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                if (dy > 0 && !list.canScrollVertically(1)) {
                    screen.loadMoreCatalog();
                }
            }
        });
        binding.sortButton.setText(R.string.category_chapter_sort);
        binding.sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screen.reorderCatalog();
            }
        });
        showCatalog();
    }

    /** The screen's chapters as loaded so far (nothing before the tab has its views). */
    public void showCatalog() {
        if (adapter == null) {
            return;
        }
        binding.totalText.setText(getString(R.string.chaptercount_text,
                ((ComicDetailActivity) getActivity()).getChapterCount()));
        adapter.notifyDataSetChanged();
    }
}
