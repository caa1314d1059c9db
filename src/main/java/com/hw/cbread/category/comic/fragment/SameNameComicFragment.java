/*
 * Paged list screen of recommended comics of one type. newInstance stores the type in the
 * arguments, and initView copies it into comicType. loadData sends the type with the user id,
 * sign, a page size of 10 and the current page through RecommendApi, and hands the call to the
 * inherited request. The adapter is built over the shared dataList with this fragment as listener,
 * so a tapped row reaches onViewEvent and opens the comic's detail screen.
 */
package com.hw.cbread.category.comic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.comic.adapter.SameNameComicAdapter;
import com.hw.cbread.category.comic.activity.ComicDetailActivity;
import com.hw.cbread.category.comic.api.RecommendApi;
import com.hw.cbread.category.comic.entity.SameNameComic;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class SameNameComicFragment extends BaseListFragment<RecommendApi, BaseListEntity<SameNameComic>, RefreshRecyclerviewBinding> implements ViewEventListener{
    private String comicType;

    @Override
    public int getVariableId() {
        return 0;
    }
    @Override
    public void onViewEvent(View view, Object item) {
       // The cast assumes the adapter passes only SameNameComic items; anything else throws
       // ClassCastException.
       onComicClick(view, (SameNameComic) item);
    }
    public static SameNameComicFragment newInstance(String comicType) {
        Bundle bundle = new Bundle();
        bundle.putString("comic_type", comicType);
        SameNameComicFragment fragment = new SameNameComicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView() {
        super.initView();
        // getArguments is null unless the fragment came from newInstance, and comicType stays null
        // until this runs.
        comicType =getArguments().getString("comic_type");


    }
    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    public void loadData(int type, boolean loadMore) {
        // page is the inherited page counter; each request asks for 10 items of that page.
        request(type, ((RecommendApi) api).getRecommendComics(UserSession.getUserId(),
                UserSession.computeSign(),
                "1",
                comicType,String.valueOf(10),String.valueOf(page),"4.0"), loadMore);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        SameNameComicAdapter sameNameComicAdapter = new SameNameComicAdapter(dataList);
        sameNameComicAdapter.setListener(this);
        return sameNameComicAdapter;
    }
    public void onComicClick(View view,SameNameComic comic){
        startActivity(new Intent(getActivity(), ComicDetailActivity.class).putExtra("bookid",comic.getBook_id()));
    }
}
