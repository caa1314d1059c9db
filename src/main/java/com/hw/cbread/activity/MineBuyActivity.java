/*
 * Shows the user's purchase records as a paged pull-to-refresh list. initData builds the orders
 * list and hands that same list to the adapter, so changes to it show up after
 * notifyDataSetChanged; loadData fetches the first page. Pull-down resets pageNow to 1 and pull-up
 * advances it before requestOrders posts the query. The reply goes through handleOrdersResponse,
 * which replaces the list on page 1, appends on later pages, then toggles the empty tip. Tapping a
 * row opens the order detail for that row's book id.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.cbread.R;
import com.hw.cbread.adapter.MineBuyAdapter;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.entity.OrderRecord;
import com.hw.cbread.ui.TitleLayout;
import com.hw.cbread.whole.CBApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的购买
 */

public class MineBuyActivity extends BaseActivity {
    TitleLayout titleLayout;// 标题栏
    PullToRefreshListView listView; // 列表
    TextView emptyTips; // 列表为空时的提示语

    private Context context;
    private LinkedList<OrderRecord.OrderRecordInfo> orders; // 列表将展示的数据
    private MineBuyAdapter adapter; // 列表适配器

    /**
     * Shared by the listeners and the response handler: the handler reads it to choose between
     * clearing and appending, so it must already hold the requested page when the reply arrives.
     */
    private int pageNow = 1;// 当前页数
    private boolean hasLoaded = true;

    // 初始化数据
    @Override
    protected void initData() {
        context = this;
        orders = new LinkedList<>();
        adapter = new MineBuyAdapter(context, orders);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_minebuy;
    }

    // 初始化页面
    @Override
    protected void initView() {
        titleLayout.showBack(getString(R.string.recharge_my_buy_text));
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // 刷新监听
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNow = 1;
                requestOrders();
                // The label is set when the request starts, not when its reply arrives.
                updateRefreshTime();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: after the first load pageNow is 1, so the first pull-up requests
                // page_now "2", and its records are added after the existing ones.
                pageNow++;
                requestOrders();
                updateRefreshTime();
            }

        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the item through the parent's adapter instead of the adapter field keeps
                // position in the same numbering as the clicked row, which counts any header the
                // list adds.
                OrderRecord.OrderRecordInfo orderInfo = (OrderRecord.OrderRecordInfo) parent.getAdapter()
                        .getItem(position);
                openOrderDetail(orderInfo.getBook_id()); // 打开订单详情
            }
        });
    }

    @Override
    protected void loadData() {
        requestOrders();
    }

    // 打开订单详情
    private void openOrderDetail(String bookId) {
        startActivity(new Intent(context, OrderDetailActivity_.class).putExtra("bookid", bookId));
    }

    // 更新下拉刷新时间
    private void updateRefreshTime() {
        String time = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE);
        ILoadingLayout startLabels = listView.getLoadingLayoutProxy();
        startLabels.setLastUpdatedLabel(time);
    }

    // 加载数据
    private void requestOrders() {
        // The dialog is closed only in the response callback below.
        showProgressDialog(); // 显示进度框
        // Tagged with this activity so the call can be cancelled by tag; page_now sends the
        // current pageNow as text.
        OkHttpUtils.post()//
                .url("https://api.reader.example/client/new_subscribe")//
                .tag(this)//
                .addParams("user_id", CBApplication.getUserId())// 用户id
                .addParams("user_sign", CBApplication.getMd5UserSignKey())// md5加密后的用户签名
                .addParams("type", "1")// 请求类型
                .addParams("page_now", String.valueOf(pageNow))// 当前页数
                .addParams("devos", "1")// 设备标识
                .build()//
                .execute(new ResponseCallback() {

                    @Override
                    public void onResponse(Object response) {
                        // The cast means the callback must deliver the body as a String; any other
                        // type throws ClassCastException here.
                        onOrdersLoaded((String) response);
                    }

                    public void onOrdersLoaded(String response) {
                        dismissProgressDialog(); // 关闭进度框
                        handleOrdersResponse(response);
                    }

                });
    }

    // 处理服务器返回数据
    private void handleOrdersResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // When flag is false the list is left untouched, but the empty check and the refresh
            // completion below still run.
            boolean flag = jsonObject.getBoolean("flag");
            if (flag) {
                String content = jsonObject.getString("content");
                // The content field holds JSON text of its own, parsed a second time with fastjson
                // into OrderRecord.
                OrderRecord orderRecod = JSON.parseObject(content, OrderRecord.class);
                if (orderRecod != null) {
                    if (pageNow == 1) { // 第一页时清空旧数据
                        orders.clear();
                    }
                    orders.addAll(orderRecod.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            if (orders.size() == 0) { // 空数据源显示
                emptyTips.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                emptyTips.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }

            listView.onRefreshComplete(); // 下拉刷新完毕
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
