/*
 * Configures a vertical list block whose row style, shown count and header or footer depend on the
 * type id. The row style is kept in listType and passed with bookList and bookCount to
 * TypedRecommendAdapter. Type 1 adds a running countdown, then falls through to the two-book,
 * no-action-view settings shared with 82, 77 and 62. A footer tap on type 89 opens the rank detail
 * screen; other taps go to the base class.
 */
package com.hw.cbread.recomment.lib;

import android.content.Intent;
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
import com.hw.cbread.recomment.lib.adapter.TypedRecommendAdapter;

public class RankRecommendFragment extends BaseRecommendFragment{

    private LinearLayoutManager layoutManager;
    /**
     * Holds 0, 1 or 2 once configureLayout has run; createAdapter passes whatever value it holds
     * at that point, which is 0 if never assigned.
     */
    private int listType;
    private TypedRecommendAdapter adapter4;

    @Override
    protected void configureLayout() {
        switch (recommendData.getType_id()) {
            // Four books of style 2 with a footer leading to the rank list.
            case 89:
                setFooter("进入榜单", R.mipmap.recomment_more);
                listType = 2;
                displayCount =  4;
                break;
            case 1:
                //倒计时伪头布局
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_countdown,null);
                CountdownView countdownView = (CountdownView) view.findViewById(R.id.cv_recommend);
                // The data's time is multiplied by 1000 before start, so the countdown follows the
                // server value.
                countdownView.start(recommendData.getTime()*1000);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.setMargins(0,0,DensityUtils.dp2px(getActivity(),16f),0);
                view.setLayoutParams(params);
                binding.contentContainer.addView(view);
                //不加break，与下面的类型共用设置
            case 82:
            case 77:
            case 62:
                // Style 0, two books and no action view; type 1 lands here as well after adding
                // its countdown.
                listType = 0;
                displayCount =  2;
                binding.actionView.setVisibility(View.GONE);
                break;
            // Same style and count as the default, plus a green header image.
            case 107:
                setHeader(R.mipmap.topic_green);
                listType = 1;
                displayCount =  4;
                break;
            default:
                listType = 1;
                displayCount =  4;
        }

        // Caps bookCount at displayCount; type 89 with 6 books shows 4, and type 62 with 6 books
        // shows 2.
        if(displayCount != 0 && bookCount >= displayCount){
            bookCount = displayCount;
        }
    }

    @Override
    protected void onFooterClick(View v, int type_id) {
        switch (type_id) {
            case 89:
                //进入排行榜
                Intent intent = new Intent("android.intent.action.cbread_rank_detail");
                intent.putExtra("bookranktypename", recommendData.getType_name());
                intent.putExtra("bookrankid", "8");
                intent.putExtra("bookranktypechannel", "");
                getActivity().startActivity(intent);
                break;
            default:
                super.onFooterClick(v, type_id);
        }
    }

    @Override
    protected void onItemAction(View view, BookRecommendInfo data) {
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid",String.valueOf(data.getBook_id()));
        getActivity().startActivity(intent);
    }

    @Override
    protected BaseBindingAdapter createAdapter() {
        // listType chooses the row style inside the adapter alongside the capped count.
        adapter4 = new TypedRecommendAdapter(bookList,bookCount,listType);
        adapter4.setListener(this);
        return adapter4;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new LinearLayoutManager(getActivity());
        return layoutManager;
    }

}
