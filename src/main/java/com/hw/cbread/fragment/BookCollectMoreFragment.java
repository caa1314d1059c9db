/*
 * Pages through book collections of one type from the bookstore API, ten per request, and opens a
 * collection's detail screen when a list item is tapped. newInstance stores the type in the
 * arguments and initView copies it into bookCollectType. loadData sends it with the page number
 * kept by BaseListFragment, and the adapter reports taps back through onViewEvent.
 */
package com.hw.cbread.fragment;

import android.os.Bundle;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.activity.BookCollectDetailActivity;
import com.hw.cbread.adapter.BookCollectAdapter;
import com.hw.cbread.bookstore.api.IBookstoreApi;
import com.hw.cbread.entity.BookCollectInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class BookCollectMoreFragment extends BaseListFragment<IBookstoreApi,BaseListEntity<BookCollectInfo>,RefreshRecyclerviewBinding> implements ViewEventListener {


    /**
     * Read from the arguments in initView; stays null if the fragment was created without
     * arguments.
     */
    private String bookCollectType;

    @Override
    public void onViewEvent(View view, Object data) {
        // The adapter hands its item over as Object; BookCollectAdapter holds BookCollectInfo
        // items, so the cast holds for its events.
        onBookCollectClick(view, (BookCollectInfo) data);
    }

    public static BookCollectMoreFragment newInstance(String typeid){
        Bundle bundle=new Bundle();
        bundle.putString("bookcollecttype",typeid);
        BookCollectMoreFragment bookCollectMoreFragment=new BookCollectMoreFragment();
        bookCollectMoreFragment.setArguments(bundle);
        return bookCollectMoreFragment;
    }

    private void openBookCollectDetail(String bookCollectId,String bookCollectTitle){
        BookCollectDetailActivity.start(getActivity(), bookCollectId, bookCollectTitle);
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
        // Page size is fixed at 10 and page comes from the base class; vt and showLoading go
        // straight to request.
        request(vt,((IBookstoreApi) api).getMoreBookList(UserSession.getUserId(),UserSession.computeSign(),"1",bookCollectType,String.valueOf(10),String.valueOf(page),"4.0"),showLoading);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        BookCollectAdapter adapter=new BookCollectAdapter(dataList);
        // Registers this fragment so item taps reach onViewEvent.
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle=getArguments();
        if (bundle !=null){
            bookCollectType=bundle.getString("bookcollecttype");
        }
    }

    public void onBookCollectClick(View v, BookCollectInfo data) {

        // Only the collection's id and title are passed to BookCollectDetailActivity.start.
        openBookCollectDetail(data.getId(), data.getTitle());
    }
}
