/*
 * Pages through the books of one ranking, ten per request, and opens the book detail screen when
 * an entry is tapped. newInstance puts time, id and channel type into the arguments, and initView
 * copies them into fields. loadData sends the ranking id and time with the base class's page
 * number, and the adapter reports taps back through onViewEvent.
 */
package com.hw.cbread.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.adapter.BookRankDetailAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BookRankDetailInfo;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class BookRankDetailFragment extends BaseListFragment<ApiService,BaseListEntity<BookRankDetailInfo>,RefreshRecyclerviewBinding> implements ViewEventListener {


    private String rankChannelType;
    private String rankId;
    private String rankTime;

    @Override
    public void onViewEvent(View view, Object data) {
        onRankBookClick(view, (BookRankDetailInfo) data);
    }

    /**
     * Parameters come in the order time, id, type; each is stored under its own key and read back
     * in initView.
     */
    public static BookRankDetailFragment newInstance(String time,String id,String type) {
        Bundle bundle=new Bundle();
        bundle.putString("bookranktypechannel",type);
        bundle.putString("bookrankid",id);
        bundle.putString("bookranktime",time);
        BookRankDetailFragment bookRankDetailFragment=new BookRankDetailFragment();
        bookRankDetailFragment.setArguments(bundle);
        return bookRankDetailFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle=getArguments();
        // Without arguments all three fields stay null, so loadData then sends null for rankTime
        // and rankId.
        if (bundle!=null){
            rankChannelType=bundle.getString("bookranktypechannel");
            rankId=bundle.getString("bookrankid");
            rankTime=bundle.getString("bookranktime");
        }
    }


    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    public void loadData(int vt, boolean showLoading) {
        // Page size is fixed at 10; rankTime and rankId are passed through unchanged, and page
        // comes from the base class.
        request(vt,((ApiService) api).getRankBookDetails(UserSession.getUserId(),UserSession.computeSign(), "1",rankTime,rankId,String.valueOf(10),String.valueOf(page),"4.0"),showLoading);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        BookRankDetailAdapter adapter=new BookRankDetailAdapter(dataList);
        // Registers this fragment so taps reach onViewEvent, which casts each item to
        // BookRankDetailInfo.
        adapter.setListener(this);
        return adapter;
    }

    public void onRankBookClick(View v, BookRankDetailInfo data) {
        // Implicit intent by action string; the book id travels under the "bookid" extra as
        // whatever type getBook_id returns.
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", data.getBook_id());
        getActivity().startActivity(intent);
    }
}
