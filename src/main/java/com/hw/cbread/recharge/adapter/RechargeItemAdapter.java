/*
 * Binds recharge amount items for the recharge grid, showing the price, the coins it buys and any
 * gift or badge chosen by icon_type. The item whose pay_money is "50" is marked selected during
 * binding and recorded in selectedView, and selectItem moves that mark when the activity reports a
 * tap. Every numeric field is parsed with Integer, so a non-numeric value throws.
 */
package com.hw.cbread.recharge.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.Html;
import android.view.View;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.recharge.R;
import com.hw.cbread.recharge.ViewTypes;
import com.hw.cbread.recharge.databinding.ItemRechargeItemBinding;
import com.hw.cbread.recharge.entity.RechargeExchangInfo;

import java.util.List;

public class RechargeItemAdapter extends BaseBindingAdapter<RechargeExchangInfo> {

	private View selectedView;
	Context context;


	public RechargeItemAdapter(Context context, List<RechargeExchangInfo> data) {
		super(context, data);
		this.context = context;
	}

	@Override
	protected int getVariableId() {
		return ViewTypes.RECHARGE_VIEW_TYPE;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_recharge_item;
	}

	@Override
	protected void onBindItem(ViewDataBinding binding, final RechargeExchangInfo data) {
		ItemRechargeItemBinding itemRechargeItemBinding = (ItemRechargeItemBinding) binding;

		itemRechargeItemBinding.tvRechargeMoney.setText(data.getPay_money()+"元");
		itemRechargeItemBinding.tvRechargeCoin.setText(calculateCoins(data.getPay_money(),data.getExchange_rate())+"书币");
		// With a gift the coin line becomes HTML: e.g. pay "50", give "10", rate "100" produce
		// "5000创币+1000赠币" with the gift part coloured.
		if (Integer.parseInt(data.getGive_money()) > 0) {
			if (Integer.parseInt(data.getIcon_type() ) == 3) {
				itemRechargeItemBinding.ivSendMoney.setVisibility(View.VISIBLE);
				itemRechargeItemBinding.tvSendMoney.setText("首充送"+data.getGive_money()+"元");
			} else {
				itemRechargeItemBinding.ivSendMoney.setVisibility(View.GONE);
			}
			String coins = calculateCoins(data.getPay_money(), data.getExchange_rate()) + "创币<font color='#f96650'>+" + calculateCoins(data.getGive_money(), data.getExchange_rate()) + "赠币</font>";
			itemRechargeItemBinding.tvRechargeCoin.setText(Html.fromHtml(coins));
		} else {
			itemRechargeItemBinding.ivSendMoney.setVisibility(View.GONE);
		}
		if (data.getPay_money().equals("50")){
		    itemRechargeItemBinding.lyRechargeMoney.setSelected(true);
			selectedView=itemRechargeItemBinding.lyRechargeMoney;
		}
		// This switch runs last, so its visibility settings override those above; type 3, for
		// example, hides ivSendMoney again.
		switch (Integer.parseInt(data.getIcon_type())){
			case 1:
				itemRechargeItemBinding.ivFirstRecharge.setVisibility(View.GONE);
				break;
			case 2:
				itemRechargeItemBinding.ivSendMoney.setVisibility(View.VISIBLE);
				itemRechargeItemBinding.ivFirstRecharge.setVisibility(View.GONE);
				itemRechargeItemBinding.tvSendMoney.setVisibility(View.VISIBLE);
				itemRechargeItemBinding.tvSendMoney.setText("HOT");
				break;
			case 3:
				itemRechargeItemBinding.ivSendMoney.setVisibility(View.GONE);
				itemRechargeItemBinding.ivFirstRecharge.setVisibility(View.VISIBLE);
				itemRechargeItemBinding.tvSendMoney.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	/**
	 * Coins are the pay amount times the rate, e.g. "30" and "100" give "3000".
	 */
	private String calculateCoins(String payMoney, String exchangeRate) {
		return String.valueOf(Integer.valueOf(payMoney) * Integer.valueOf(exchangeRate));
	}

	public void selectItem(View v){
		// The tapped item view is searched for its amount layout, which is the view that carries
		// the selected state.
		View view = v.findViewById(R.id.ly_recharge_money);
		// Either way the tapped layout ends up selected and tracked; the previous one is only
		// cleared when it differs.
		if (selectedView!= null && view !=selectedView){
			selectedView.setSelected(false);
			selectedView=view;
			selectedView.setSelected(true);
		}else {
			selectedView = view;
			selectedView.setSelected(true);
		}
	}
}
