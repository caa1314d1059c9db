/*
 * Lists past income records. loadData asks the API for the user's income record, and whichever
 * result callback fires casts the payload to InComeRecord and hands it to showIncomeSummary. That
 * method lets the base class process the result, then puts a header above the list showing the
 * total coins and share earned. Row events from the adapter arrive in onViewEvent and go to
 * onIncomeItemClick, which does nothing.
 */
package com.hw.cbread.world.earnmoney.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cbread.world.R;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.world.earnmoney.adapter.IncomeAdapter;
import com.hw.cbread.world.earnmoney.api.EarnMoneyApi;
import com.hw.cbread.world.earnmoney.entity.AllIncome;
import com.hw.cbread.world.earnmoney.entity.InComeRecord;
import com.hw.cbread.world.earnmoney.entity.Incomes;

public class BeforeIncomeActivity extends BaseRecyclerViewActivity<EarnMoneyApi, BaseListEntity> implements ViewEventListener {
   private HeadBar headBar;
   private AllIncome allIncome;

   @Override
   public void handleResult(int flag, BaseListEntity entity) {
      // Both result paths cast to InComeRecord, so any other payload type throws
      // ClassCastException.
      this.showIncomeSummary(flag, (InComeRecord)entity);
   }

   @Override
   public void onApiSuccess(int flag, Object data) {
      this.showIncomeSummary(flag, (InComeRecord)data);
   }

   @Override
   public void onViewEvent(View view, Object data) {
      this.onIncomeItemClick(view, (Incomes)data);
   }

   @Override
   protected void initLayout() {
      this.setContentView(R.layout.activity_recyclerview);
      this.headBar = (HeadBar)this.findViewById(R.id.headBar);
   }

   @Override
   protected void initData() {
      super.initData();
      this.headBar.setTitle("往日收益记录");
   }

   @Override
   public void loadData(int tag, boolean isLoading) {
      // The session user id and sign go with the request; the tag and isLoading flag pass through
      // to the base request.
      this.request(tag, ((EarnMoneyApi)this.api).getIncomeRecord(UserSession.getUserId(), UserSession.computeSign(), "1"), isLoading);
   }

   @Override
   public BaseBindingAdapter createAdapter() {
      // The adapter works on the base class's dataList and sends row events to this activity.
      IncomeAdapter adapter = new IncomeAdapter(this.dataList);
      adapter.setListener(this);
      return adapter;
   }

   public void showIncomeSummary(int flag, InComeRecord data) {
      // Base handling runs first; the header is then built from data.getSum() as a new TextView on
      // every result.
      super.handleResult(flag, data);
      this.allIncome = data.getSum();
      TextView summaryText = new TextView(this);
      summaryText.setText("您累计获得" + this.allIncome.getAll_income_cb() + "创币，获得" + this.allIncome.getAll_income_rmb() + "分成");
      summaryText.setBackgroundColor(this.getResources().getColor(R.color.ff7900));
      summaryText.setTextColor(this.getResources().getColor(R.color.white));
      // Together with the 20dp left padding, it vertically centres
      // the summary inside the fixed 28dp, full-width bar.
      summaryText.setGravity(Gravity.CENTER_VERTICAL);
      summaryText.setPadding(DensityUtils.toPx(this, 20.0F), 0, 0, 0);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.toPx(this, 28.0F));
      summaryText.setLayoutParams(params);
      this.recyclerView.setHeaderView(summaryText);
   }

   /**
    * Has no body, so tapping an income row has no effect.
    */
   public void onIncomeItemClick(View view, Incomes data) {
   }
}
