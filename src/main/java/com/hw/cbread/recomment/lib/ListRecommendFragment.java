/*
 * Lists up to four author entries in a vertical list and opens an author detail screen on tap.
 * configureLayout hides the footer and caps bookCount at 4 before the base class builds a
 * FamousAuthorAdapter over bookList and a LinearLayoutManager.
 */
package com.hw.cbread.recomment.lib;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.recomment.binding.RecommendFragmentBinding;
import com.hw.cbread.recomment.lib.adapter.FamousAuthorAdapter;

public class ListRecommendFragment extends BaseRecommendFragment {
    private FamousAuthorAdapter listAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void configureLayout() {
        recommendData.getType_id();
        displayCount = 4;
        // Hiding the footer means onFooterClick's rotation is never triggered from it.
        binding.footerLayout.setVisibility(View.GONE);
        if (displayCount != 0) {
            // For example, 10 entries cap to 4, and 2 stay 2.
            if (bookCount >= displayCount) {
                bookCount = displayCount;
            }
        }
    }

    @Override
    protected void onItemAction(View view, BookRecommendInfo data) {
        Intent intent = new Intent("android.intent.action.author_detail");
        intent.putExtra("typename", data.getName());
        // The author's name goes as "typename" and user_id, as a String, as "typeid".
        intent.putExtra("typeid", "" + data.getUser_id());
        getActivity().startActivity(intent);
    }

    @Override
    protected BaseBindingAdapter createAdapter() {
        listAdapter = new FamousAuthorAdapter(bookList, bookCount);
        listAdapter.setListener(this);
        return this.listAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        return linearLayoutManager;
    }

}
