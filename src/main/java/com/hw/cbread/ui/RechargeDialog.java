/*
 * Lists the recharge types it is given through RechargeTypeAdapter and passes item taps to a
 * listener supplied by the caller; the close icon dismisses it. The list reference from the
 * constructor reaches the adapter in onCreate, and initPageViewListener copies the current
 * listener onto the ListView there, so setOnItemClickListener takes effect only when called before
 * onCreate runs.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.b;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.adapter.RechargeTypeAdapter;
import com.hw.cbread.entity.RechargeType;

import java.util.LinkedList;

public class RechargeDialog extends b implements View.OnClickListener {

    private Context mContext;

    private LinkedList<RechargeType.RechargeTypeInfo> rechargeTypeInfoList;
    private ListView lvRefresh;
    private ImageView ivDelete;
    private RechargeTypeAdapter rechargeTypeAdapter;
    private TextView tvRechargeItem1;
    private TextView tvRechargeItem3;
    private TextView tvRechargeItem4;
    private TextView tvRechargeItem5;
    private TextView tvRechargeItem6;
    private TextView tvRechargeItem2;

    /**
     * Null until set; a null value handed to the ListView leaves item taps unhandled.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Only stores the listener; it is applied to the list in onCreate, and a later call does not
     * update the ListView.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public RechargeDialog(Context context, int themeResId, LinkedList<RechargeType.RechargeTypeInfo> rechargeTypeInfoList) {
        super(context, themeResId);
        mContext = context;
        this.rechargeTypeInfoList = rechargeTypeInfoList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recharge);
        initVariables();
        initPageView();
        initPageViewListener();
    }


    /**
     * Builds the adapter from the same list reference given to the constructor.
     */
    protected void initVariables() {
        rechargeTypeAdapter = new RechargeTypeAdapter(mContext, rechargeTypeInfoList);
    }

    private void initPageView() {

        lvRefresh = ((ListView) findViewById(R.id.lv_refresh));
        ivDelete = (ImageView) findViewById(R.id.iv_delete);

        lvRefresh.setAdapter(rechargeTypeAdapter);
    }

    private void initPageViewListener() {
        // Reads onItemClickListener once; the ListView keeps this value even if the field changes
        // afterwards.
        lvRefresh.setOnItemClickListener(onItemClickListener);
        ivDelete.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
