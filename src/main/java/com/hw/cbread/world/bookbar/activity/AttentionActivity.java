/*
 * Shows the signed-in user's follow list as a paged RecyclerView and lets a row's button send a
 * follow request for that row's user. The base list activity calls loadData for each page and
 * createAdapter to build the adapter. Loaded pages come back through onApiSuccess, which hands
 * them to handleResult to fill dataList, the list the adapter shares. onAttentionClick reads that
 * same dataList by position, so positions must match what the adapter shows.
 */
package com.hw.cbread.world.bookbar.activity;

import android.content.Context;

import com.example.world.R;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.bookbar.adapter.AttentionAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.Attention;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttentionActivity extends BaseRecyclerViewActivity<IBookBar, BaseListEntity<Attention>> implements AttentionAdapter.AttentionClickListener {
    private final int attentionType = 2;
    HeadBar headBar;
    AttentionAdapter adapter;
    Context context = this;

    @Override
    public void onApiSuccess(int flag, Object result) {
        // Casts the generic result to the list entity before passing it on; a result of any other
        // type would throw here.
        handleResult(flag, (BaseListEntity) result);
    }

    @Override
    public void loadData(int flag, boolean bindLifecycle) {
        // The page number is the list's page, and a page holds the 10 items the list pages by.
        request(flag, ((IBookBar) api).getAttention(UserSession.getUserId(), UserSession.computeSign(), String.valueOf(page), "1", "10"));
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        // The adapter is kept in a field so the click callback can redraw it later.
        adapter = new AttentionAdapter(context, dataList);
        return adapter;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_recyclerview);
        // Called after setContentView so the head bar can be found in the new layout.
        getApiClass();
    }


    /**
     * Despite its name, this only finds the head bar and sets its title.
     */
    protected void getApiClass() {
        headBar = (HeadBar) findViewById(R.id.headBar);
        headBar.setTitle("关注");
    }

    @Override
    public void onAttentionClick(int position) {
        ArrayList<Attention> datas = dataList;
        // Sends the tapped row's user id together with the session user id and sign.
        Call<HttpResult<Object>> call = ((IBookBar) api).getAttentionBookBarorUser(UserSession.getUserId(), UserSession.computeSign(), "1", datas.get(position).getUser_id(), String.valueOf(2));
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                // On any HTTP response, whether it succeeds or not, the list is redrawn; a failed
                // call changes nothing.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

            }
        });
    }
}
