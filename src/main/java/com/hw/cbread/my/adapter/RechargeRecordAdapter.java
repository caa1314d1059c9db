/*
 * Fills each recharge record row by hand: time and type as given, then amount and coin text chosen
 * by rtype. Neither getVariableId nor getListenerVariableId is overridden here, so both stay at
 * the base class's defaults.
 */
package com.hw.cbread.my.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.my.R;
import com.hw.cbread.my.binding.ItemRechargeRecordBinding;
import com.hw.cbread.my.entity.RechargeRecordInfo;

import java.util.List;

public class RechargeRecordAdapter extends BaseBindingAdapter<RechargeRecordInfo> {

    public RechargeRecordAdapter(List<RechargeRecordInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rechargerecord;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, RechargeRecordInfo data) {
        ItemRechargeRecordBinding itemBinding = (ItemRechargeRecordBinding) binding;
        // Taken from the row's root view so string resources resolve without the adapter holding a
        // context.
        Context context = itemBinding.getRoot().getContext();

        itemBinding.timeView.setText(data.getResult_date());
        itemBinding.typeView.setText(data.getType());
        // rtype "0" is a cash recharge whose number is the amount, and "1" to "4" are fixed
        // packages with set prices and coin labels. Any other value leaves both the money and coin
        // views untouched.
        switch (data.getRtype()) {
            case "0":
                itemBinding.moneyView.setText(context.getString(R.string.rechargemoney_text, data.getNumber()));
                // For a number of "6", the amount shows 6 and the coins 600.
                itemBinding.coinView.setText(context.getString(R.string.rechargecoin_text, toCoins(data.getNumber())));

                break;

            case "1":
                itemBinding.moneyView.setText(context.getString(R.string.rechargemoney_text, "160"));
                itemBinding.coinView.setText(context.getString(R.string.rechargecoin_text4));
                break;

            case "2":
                itemBinding.moneyView.setText(context.getString(R.string.rechargemoney_text, "300"));
                itemBinding.coinView.setText(context.getString(R.string.rechargecoin_text5));
                break;

            case "3":
                itemBinding.moneyView.setText(context.getString(R.string.rechargemoney_text, "30"));
                itemBinding.coinView.setText(context.getString(R.string.rechargecoin_text2));
                break;

            case "4":
                itemBinding.moneyView.setText(context.getString(R.string.rechargemoney_text, "85"));
                itemBinding.coinView.setText(context.getString(R.string.rechargecoin_text3));
                break;
            default:
                break;
        }
    }

    /**
     * Multiplies the amount by 100. A value that is not a whole number, such as "6.5", makes
     * Integer.valueOf throw NumberFormatException.
     */
    private String toCoins(String coinString){
        int coins= Integer.valueOf(coinString);
        return String.valueOf(coins *100);

    }
}
