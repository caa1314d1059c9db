/*
 * Shows the user's account id and coin balance above a RechargeFragment created without arguments.
 * View setup attaches the fragment and data setup fills in the account line. The balance is
 * fetched from the server on every onResume, so it refreshes whenever the screen returns to the
 * front.
 */
package com.hw.cbread.recharge.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.recharge.R;
import com.hw.cbread.recharge.api.RechargeApi;
import com.hw.cbread.recharge.fragment.RechargeFragment;
import com.hw.cbread.recharge.entity.RechargeTypeInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeWayActivity extends BaseActivity{
	TextView accountText,coinText;
	ArrayList<RechargeTypeInfo> rechargeTypes;
	
	private RechargeFragment fragment;
	
	@Override
	protected void onResume() {
		super.onResume();
		loadBalance();
	}
	
	private void loadBalance() {
		RechargeApi mApi = ApiFactory.create(RechargeApi.class);
		Call<HttpResult<Object>> call = mApi.getBalance(UserSession.getUserId(), UserSession.computeSign(),"1");
		call.enqueue(new Callback<HttpResult<Object>>() {
			@Override
			public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
				// body() is null for a non-2xx HTTP response, so this check also covers server
				// errors. A failed, empty or unflagged result leaves the balance text as it was,
				// and so does onFailure.
				HttpResult<Object> result = response.body();
                if (result != null && result.isFlag()) {
                    // Gson maps a field declared as Object to a LinkedTreeMap, so the content is
                    // read as a map and its usermoney entry taken as a string.
                    LinkedTreeMap map = (LinkedTreeMap) result.getContent();
                    String usermoney = (String) map.get("usermoney");
                    // The balance is formatted into the resource string and rendered as HTML, so
                    // markup in that resource shows as styling rather than as text.
                    String coinString = String.format(getString(R.string.rechargetype_tips2),usermoney);
                    coinText.setText(Html.fromHtml(coinString));
                }
			}
			@Override
			public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
			}
		});
	}
	
	@Override
	protected void initListener() {
		
	}
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_rechargetype);
		accountText = (TextView) findViewById(R.id.tv_rechargeaccount);
		coinText = (TextView) findViewById(R.id.tv_rechargecoin);
        fragment = RechargeFragment.newInstance();
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.ly_frame, fragment);
        mFragmentTransaction.commit();

	}
	
	@Override
	protected void initData() {
		String account = String.format(getString(R.string.rechargetype_tips3),UserSession.getUserId());
		accountText.setText(Html.fromHtml(account));
		rechargeTypes = new ArrayList<RechargeTypeInfo>();
	}

}
