/*
 * Recharge screen that lists payment methods under a header showing the user id and coin balance.
 * On creation it requests the payment types and appends them to the adapter's backing list. On
 * every resume it requests the balance again and rewrites the coin line. Tapping a type opens
 * RechargeExchangActivity_ with that type's pay_type, and coming back from it refreshes the
 * balance through onResume. The view fields come from RechargeActivity_ once the layout is set.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.cbread.R;
import com.hw.cbread.adapter.RechargeTypeAdapter;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.entity.RechargeType;
import com.hw.cbread.ui.TitleLayout;
import com.hw.cbread.utils.Utils;
import com.hw.cbread.whole.CBApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity {
    TitleLayout titleLayout;
    PullToRefreshListView rechargeListView;
    TextView accountText, coinText;
    RechargeTypeAdapter rechargeAdapter;
    /**
     * Backing list shared with rechargeAdapter. It is changed in place and the adapter is then
     * notified, so it must not be replaced by another list.
     */
    LinkedList<RechargeType.RechargeTypeInfo> rechargeTypes;
    @Override
    protected void initData() {
        rechargeTypes=new LinkedList<>();
        rechargeAdapter=new RechargeTypeAdapter(bs,rechargeTypes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refreshlist_with_title;
    }

    @Override
    protected void initView() {
        titleLayout.showBack(getString(R.string.recharge_text));
        View headView= LayoutInflater.from(bs).inflate(R.layout.list_rechargetype_header,null);
        accountText= (TextView) headView.findViewById(R.id.tv_rechargeaccount);
        coinText= (TextView) headView.findViewById(R.id.tv_rechargecoin);
        // Passes start 6 and end 6 plus the user id's length, so the range follows the id's
        // length; an id of 12345 gives 6 to 11.
        accountText.setText(Utils.getColorText(ContextCompat.getColor(bs,R.color.thirdtext_bg),getString(R.string.rechargetype_tips3,CBApplication.getUserIdString()),6,6+CBApplication.getUserIdString().length()));
        // The first balance comes from the cached user info, with the range starting at 4; a
        // balance of 120 gives 4 to 7. onUserMoneyResponse later overwrites it with the server
        // value.
        coinText.setText(Utils.getColorText(ContextCompat.getColor(bs,R.color.fourthtext_bg),getString(R.string.rechargetype_tips2,String.valueOf(CBApplication.getmUserInfo().getMoney())),4,4+String.valueOf(CBApplication.getmUserInfo().getMoney()).length()));
        // The header is added as non-selectable, so it takes no clicks, but it still shifts the
        // positions the click listener receives.
        rechargeListView.getRefreshableView().addHeaderView(headView,null,false);
        rechargeListView.setAdapter(rechargeAdapter);
        rechargeListView.getRefreshableView().setDivider(null);
        // Pull-to-refresh is switched off, so the widget acts as a plain list.
        rechargeListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected void initListener() {
        rechargeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the parent's adapter, which counts header views, rather
                // than through rechargeAdapter, whose indexes would be off by the header count.
                RechargeType.RechargeTypeInfo rechargeTypeInfo= (RechargeType.RechargeTypeInfo) parent.getAdapter().getItem(position);
                startActivity(new Intent(bs,RechargeExchangActivity_.class).putExtra("rechargetype",rechargeTypeInfo.getPay_type()));
            }
        });
    }

    @Override
    protected void initValue() {
        requestRechargeTypes();
    }

    @Override
    protected void onResume() {
        // Runs on first show and on each return to this screen, so the balance line reflects any
        // recharge made meanwhile.
        super.onResume();
        loadUserMoney();
    }

    private void loadUserMoney(){
        OkHttpUtils.post()
                .url("https://api.reader.example/client/user_money")
                .tag(this)
                .addParams("user_id", CBApplication.getUserIdString())
                .addParams("user_sign", CBApplication.getMd5UserSignKey())
                .addParams("devos","1")
                .build()
                .execute(new ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        onUserMoneyResponse(response);
                    }
                });
    }
    private void onUserMoneyResponse(String response){
        try {
            JSONObject responseObject=new JSONObject(response);
            // getBoolean throws JSONException if "flag" is missing or cannot be read as a boolean.
            // The catch then leaves the label as it was; a false flag also leaves it unchanged.
            boolean flag=responseObject.getBoolean("flag");
            if(flag){
                JSONObject contentObject=responseObject.getJSONObject("content");
                String userMoneyStr=contentObject.getString("usermoney");
                // Uses the same range starting at 4 as initView, sized to the server string; "85"
                // gives 4 to 6.
                coinText.setText(Utils.getColorText(ContextCompat.getColor(bs,R.color.fourthtext_bg),getString(R.string.rechargetype_tips2,userMoneyStr),4,4+userMoneyStr.length()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void requestRechargeTypes(){
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://api.reader.example/client/recharge_type")
                .tag(this)
                .addParams("user_id", CBApplication.getUserIdString())
                .addParams("user_sign", CBApplication.getMd5UserSignKey())
                .addParams("devos","1")
                .build()
                .execute(new ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is closed before parsing, so a JSONException during parsing
                        // does not leave it showing.
                        dismissLoadingDialog();
                        onRechargeTypesResponse(response);
                    }
                });
    }
    private void onRechargeTypesResponse(String response){
        try {
            JSONObject responseObject=new JSONObject(response);
            boolean flag=responseObject.getBoolean("flag");
            if(flag){
                JSONObject contentObject=responseObject.getJSONObject("content");
                // The content object is turned back into text and mapped onto RechargeType with
                // fastjson; its data list becomes the rows.
                RechargeType rechargeType=JSON.parseObject(contentObject.toString(),RechargeType.class);
                // Appends rather than replaces. The request is made only from initValue.
                rechargeTypes.addAll(rechargeType.getData());
                rechargeAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
