/*
 * Shows a paged list of film entries for one recommendation type. The "typeid" extra chooses which
 * of two endpoints to query, and "typename" becomes the title. Pulling down resets to page 1 and
 * replaces the list; pulling up asks for the next page and appends to it. The first load and both
 * pull paths go through requestData and handleResponse, which fill the list given to the adapter;
 * tapping a row opens that entry's book detail.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.cbread.R;
import com.hw.cbread.banner.MovieListAdapter;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.entity.FilmMoreInfo;
import com.hw.cbread.ui.TitleLayout;
import com.hw.cbread.whole.CBApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilmMoreAcitivty extends BaseActivity {

    PullToRefreshListView listView;
    TitleLayout titleLayout;
    private MovieListAdapter adapter;
    private String typeName;
    private String typeId;
    private String requestUrl;
    private LinkedList<FilmMoreInfo> movieList;

    /**
     * The 1-based page sent as page_now. For example, two pull-ups send 2 and then 3; a pull-down
     * sends 1, and handleResponse clears the list before adding.
     */
    private int pageNum=1;

    @Override
    protected void initData() {
        typeName=getIntent().getStringExtra("typename");
        typeId=getIntent().getStringExtra("typeid");
        // Only "83" and "84" assign requestUrl, each to its own endpoint.
        if(typeId.equals("83")){
            requestUrl="https://api.bookapp.example/newclient/more_review";
        }else if (typeId.equals("84")){
            requestUrl="https://api.bookapp.example/newclient/more_release";
        }

        movieList=new LinkedList<FilmMoreInfo>();
        // The adapter is built over movieList; handleResponse changes that list and then calls
        // notifyDataSetChanged.
        adapter=new MovieListAdapter(context,movieList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.second_refreshlist;
    }

    @Override
    protected void initView() {
        titleLayout.showBack(typeName);
        listView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the parent's adapter, so the position is resolved by
                // the adapter the list view uses, including any header rows.
                FilmMoreInfo filmMoreInfo = (FilmMoreInfo) (parent.getAdapter().getItem(position));
                openBookDetail(filmMoreInfo.getBook_id());
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum=1;
                requestData();
                updateRefreshLabel();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pageNum is incremented before the request so that requestData sends the next
                // page.
                pageNum ++;
                requestData();
                updateRefreshLabel();
            }
        });
    }

    @Override
    protected void loadData() {
        requestData();
    }

    private void updateRefreshLabel() {
        String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    }

    private void requestData() {
        showLoading();
        OkHttpUtils.get().url(requestUrl).tag(this).addParams("user_id", CBApplication.getUserIdString()).addParams("user_sign", CBApplication.getMd5UserSignKey()).addParams("devos", "1").addParams("page_now", String.valueOf(pageNum)).build().execute(new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                hideLoading();
                handleResponse(response);
            }
        });
    }

    /**
     * Only a true "flag" changes the list. Page 1 clears it first; each element of content.data is
     * then parsed by fastjson into FilmMoreInfo and appended. onRefreshComplete releases the pull
     * header, and a JSONException is printed and skips the rest.
     */
    private void handleResponse(String response){
        try {
            JSONObject responseObject=new JSONObject(response);
            Boolean flag=responseObject.getBoolean("flag");
            if(flag){
                if(pageNum==1){
                    movieList.clear();
                }
                JSONArray dataArray=responseObject.getJSONObject("content").getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    FilmMoreInfo filmMoreInfo=JSON.parseObject(dataArray.get(i).toString(),FilmMoreInfo.class);
                    movieList.add(filmMoreInfo);
                }
                adapter.notifyDataSetChanged();
            }
            listView.onRefreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the book id as the "bookid" extra to the detail screen.
     */
    private void openBookDetail(String bookid){
        startActivity(new Intent(context,BookDetailActivity_.class).putExtra("bookid", bookid));
    }

}
