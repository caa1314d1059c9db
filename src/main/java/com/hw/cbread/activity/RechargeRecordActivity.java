/*
 * Shows the signed-in user's recharge history as a pull-to-refresh list, fetched one page at a
 * time from the server. Each load, whether the first one or a pull gesture, posts the current page
 * number, then parses the JSON reply into the shared records list that backs the adapter. Pulling
 * down resets to page 1 and replaces the list, while pulling up asks for the next page and appends
 * to it. An empty-state view takes the list's place whenever no records are held.
 */
package com.hw.cbread.activity;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.cbread.R;
import com.hw.cbread.banner.RechargeRecordAdapter;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.entity.RechargeRecord;
import com.hw.cbread.ui.TitleLayout;
import com.hw.cbread.whole.CBApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值记录界面
 */
public class RechargeRecordActivity extends BaseActivity{
	
    TitleLayout ly_title;
    PullToRefreshListView lv_refresh;
	TextView emptyTipsView;
	
	/**
	 * The adapter is built around this same list instance, so records are changed in place and
	 * then announced with notifyDataSetChanged.
	 */
	private LinkedList<RechargeRecord.RechargeRecordInfo> records;
    private RechargeRecordAdapter adapter;

    /**
     * Page number sent with the next request; 1 means the list is replaced, and any higher value
     * means results are appended.
     */
    private int pageNow = 1;
	
	@Override
	protected void initData() {
		records = new LinkedList<>();
        adapter = new RechargeRecordAdapter(context, records);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.second_refreshlist;
	}

	@Override
	protected void initView() {
		ly_title.showBack(getString(R.string.rechargerecord_text));
        lv_refresh.setAdapter(adapter);
	}
	
	@Override
    protected void initListener() {
        lv_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 before requesting is what makes parseRecords clear the old rows.
                pageNow = 1;
                requestRecords();
                updateRefreshTime();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request is sent, so from page 2 the request asks for page
                // 3.
                pageNow++;
                requestRecords();
                updateRefreshTime();
            }
        });
    }
	
	@Override
	protected void loadData() {
		requestRecords();
	}
	
	private void updateRefreshTime() {
        // Date, time and abbreviated names, shown as the "last updated" text of the pull header.
        String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        lv_refresh.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    }
	
	private void requestRecords() {
        showLoading();
        // Tagged with this activity; the reply string is handed to parseRecords on the callback,
        // after the loading indicator is hidden.
        OkHttpUtils.post()
                .url("https://api.bookapp.example/newclient/user_recharge_record")
                .tag(this)
                .addParams("user_id", CBApplication.getCurrentUserId())
                .addParams("user_sign", CBApplication.getMd5UserSignKey())
                .addParams("page_now", String.valueOf(pageNow))
                .build().execute(new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                String content = (String) response;
                hideLoading();
                parseRecords(content);
            }
        });
    }

    private void parseRecords(String content) {
        try {
            JSONObject jObj = new JSONObject(content);
            // Throws JSONException if the field is missing, which skips the whole update below.
            Boolean flag = jObj.getBoolean("flag");

            if (flag) {
                JSONObject contentjob = jObj.getJSONObject("content");

                RechargeRecord recordInfo = JSON.parseObject(contentjob.toString(), RechargeRecord.class);

                if (recordInfo != null) {

                    // Page 1 replaces the rows, while any later page keeps them, so pages 1 then 2
                    // hold both pages' records.
                    if (pageNow == 1) {
                        records.clear();
                    }

                    records.addAll(recordInfo.getData());
                    adapter.notifyDataSetChanged();
                }
            }
            
            // Runs even when the flag is false, so a failed first load shows the empty tip rather
            // than a blank list.
            if (records.size() == 0) {
				emptyTipsView.setVisibility(View.VISIBLE);
				lv_refresh.setVisibility(View.GONE);
			} else {
				emptyTipsView.setVisibility(View.GONE);
				lv_refresh.setVisibility(View.VISIBLE);
			}

            // Ends the pull animation; when parsing throws, this is not reached.
            lv_refresh.onRefreshComplete();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
