/*
 * Configures a topic block of up to seven books in a four-column grid. The first four books sit
 * side by side, and each later book takes a full row. Types 103 and 104 add a red or blue header
 * image, and every type shows seven books. Each book tap records an analytics event and then opens
 * the book detail screen.
 */
package com.hw.cbread.recomment.lib;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.lib.adapter.TopFourBookAdapter;
import com.umeng.analytics.MobclickAgent;

public class TopicGridFragment extends BaseRecommendFragment {

    private GridLayoutManager layoutManager;
    private TopFourBookAdapter adapter2;

    @Override
    protected void configureLayout() {
        switch (recommendData.getType_id()){
            case 103:
                setHeader(R.mipmap.topic_red);
                // Every branch sets seven; the cases differ only in header image.
                displayCount =  7;
                break;
            case 104:
                setHeader(R.mipmap.topic_blue);
                displayCount =  7;
                break;
            default:
                displayCount =  7;
                break;
        }

        // Caps bookCount at seven; a list of 10 shows 7, and a list of 5 keeps 5.
        if(displayCount != 0 && bookCount >= displayCount){
            bookCount = displayCount;
        }

        //修改padding值
        recyclerView.setPadding(DensityUtils.dp2px(getActivity(),9),0,
                DensityUtils.dp2px(getActivity(),9f),0);
    }

    @Override
    protected void onItemAction(View view, BookRecommendInfo data) {
        //统计点击事件
        MobclickAgent.onEvent(getActivity(), "um_event_recommend_new");

        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", String.valueOf(data.getBook_id()));

        getActivity().startActivity(intent);
    }

    @Override
    protected BaseBindingAdapter createAdapter() {
        // Unlike the other adapters here, this one also receives the activity.
        adapter2 = new TopFourBookAdapter(getActivity(),bookList,bookCount);
        adapter2.setListener(this);
        return adapter2;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new GridLayoutManager(getActivity(),4);
        // 前四项各占一格，之后的项占满一行
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Positions 0 to 3 take one span each, filling the first row; from position 4 each
                // item takes all four spans. With 7 books that gives one row of four, then three
                // full-width rows.
                return i>3 ? 4 : 1;
            }
        });

        return layoutManager;
    }


}
