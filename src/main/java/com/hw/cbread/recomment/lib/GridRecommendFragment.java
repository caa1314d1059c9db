/*
 * Shows up to five books in a four-column grid whose first item spans the full width, and opens a
 * book detail screen on tap. configureLayout caps bookCount at 5. The base class then calls
 * createAdapter, which hands bookList and that capped count to RecommendHeadBookAdapter, and
 * createLayoutManager for the span layout.
 */
package com.hw.cbread.recomment.lib;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.lib.adapter.RecommendHeadBookAdapter;

public class GridRecommendFragment extends BaseRecommendFragment {
    private RecommendHeadBookAdapter gridAdapter;
    private GridLayoutManager layoutManager;

    @Override
    protected void configureLayout() {
        recommendData.getType_id();
        displayCount = 5;
        setHeader(R.mipmap.topic_orange);

        if (displayCount != 0) {
            // For example, 12 books cap to 5 and 3 stay 3. The capped value is also the rotation
            // step for footer clicks.
            if (bookCount >= displayCount) {
                bookCount = displayCount;
            }
        }
        // 10 dp of side padding, converted for the screen density.
        recyclerView.setPadding(DensityUtils.dp2px(getActivity(), 10.0F), 0, DensityUtils.dp2px(getActivity(), 10.0F), 0);
    }

    @Override
    protected void onItemAction(View view, BookRecommendInfo data) {
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        // The book id is put as a String.
        intent.putExtra("bookid", "" + data.getBook_id());
        getActivity().startActivity(intent);
    }

    @Override
    protected BaseBindingAdapter createAdapter() {
        gridAdapter = new RecommendHeadBookAdapter(getActivity(), bookList, bookCount);
        gridAdapter.setListener(this);
        return this.gridAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Position 0 takes all 4 spans and the rest take 1. With 5 items that gives one
                // full-width row, then a row of four.
                if (position == 0) {
                    return 4;
                }
                return 1;
            }

        });
        return layoutManager;
    }

}
