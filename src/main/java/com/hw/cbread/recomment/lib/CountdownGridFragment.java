/*
 * Configures a recommendation block shown as a four-column grid of books, choosing its settings
 * from the block's type id. configureLayout sets how many books to show. It can add a countdown
 * row to the header container, add a "更多" footer, or hide the action view. createAdapter hands
 * bookList and bookCount to CommonBookAdapter. A book tap opens the book detail screen through an
 * implicit intent action. A footer tap on type 83 opens the more-film screen, and other types fall
 * back to the base class.
 */
package com.hw.cbread.recomment.lib;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.iwgang.countdownview.CountdownView;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.binding.RecommendFragmentBinding;
import com.hw.cbread.recomment.lib.adapter.CommonBookAdapter;

public class CountdownGridFragment extends BaseRecommendFragment {
    /**
     * Protected so a subclass can reach it; it holds the GridLayoutManager built in
     * createLayoutManager, which is a LinearLayoutManager subtype.
     */
    protected LinearLayoutManager layoutManager;
    /**
     * Protected because WholeBookRecommendFragment replaces it with its own adapter in its
     * createAdapter.
     */
    protected BaseBindingAdapter adapter5;

    @Override
    protected void configureLayout() {
        // Types 2, 3 and 4 differ only in the pair of fixed values given to the countdown row.
        // Types 6, 63, 78, 83, 90 and 91 show four books. Any unlisted type shows eight.
        switch (recommendData.getType_id()) {
            case 2:
                //增加头布局，倒计时提示
                addCountdownRow(43200000,50400000);
                displayCount =  4;
                binding.actionView.setVisibility(View.GONE);
                break;
            case 3:
                addCountdownRow(72000000,79200000);
                displayCount =  4;
                binding.actionView.setVisibility(View.GONE);
                break;
            case 4:
                addCountdownRow(79200000,86400000);
                displayCount =  4;
                binding.actionView.setVisibility(View.GONE);
                break;

            case 91:
            case 6:
                displayCount =  4;
                break;
            case 63:
            case 78:
            case 90:
                displayCount =  4;
                break;
            case 83:
                setFooter("更多", R.mipmap.recomment_more);
                displayCount =  4;
                break;
            default:
                displayCount =  8;
                break;
        }

        // Caps bookCount at displayCount. For example, type 2 with 10 books gives bookCount 4,
        // while type 2 with 3 books keeps 3.
        if(displayCount != 0 && bookCount >= displayCount){
            bookCount = displayCount;
        }

        //修改padding值
        recyclerView.setPadding(DensityUtils.dp2px(getActivity(),8f),0,
                DensityUtils.dp2px(getActivity(),8f),0);
    }

    @Override
    protected void onFooterClick(View v, int type_id) {
        switch (type_id) {
            case 83:
                // The block's type name and its type id, converted to a string, are passed to the
                // more-film screen.
                Intent intent = new Intent("android.intent.action.cbread_morefilm");
                intent.putExtra("typename", recommendData.getType_name());
                intent.putExtra("typeid", String.valueOf(recommendData.getType_id()));
                getActivity().startActivity(intent);
                break;
            default:
                super.onFooterClick(v, type_id);
        }
    }

    @Override
    protected void onItemAction(View view, BookRecommendInfo data) {
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        // The book id is sent as a string, as every book tap in these fragments does.
        intent.putExtra("bookid", String.valueOf(data.getBook_id()));

        getActivity().startActivity(intent);

    }

    @Override
    protected BaseBindingAdapter createAdapter() {
        adapter5 = new CommonBookAdapter(bookList,bookCount);
        adapter5.setListener(this);
        return adapter5;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Four columns with the default one span per item, so eight books fill two rows of four.
        layoutManager = new GridLayoutManager(getActivity(),4);
        return layoutManager;
    }

    //增加倒计时伪头布局
    private void addCountdownRow(long startTime,long endTime){
        // Inflated with a null parent, so the root's XML layout params are lost, which is why
        // params are built and set by hand below.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_countdown2,null);
        CountdownView start = (CountdownView) view.findViewById(R.id.cv_start);
        CountdownView end = (CountdownView) view.findViewById(R.id.cv_end);
        // Both views get fixed values through updateShow, not a value started from
        // recommendData.getTime() as the other countdown rows use.
        start.updateShow(startTime);
        end.updateShow(endTime);
        // Right-aligned, vertically centred and 16dp in from the right edge; these rules only take
        // effect if contentContainer lays out its children as a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0,0,DensityUtils.dp2px(getActivity(),16f),0);
        view.setLayoutParams(params);
        binding.contentContainer.addView(view);
    }


}
