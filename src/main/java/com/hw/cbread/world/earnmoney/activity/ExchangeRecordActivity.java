/*
 * Lists the user's withdrawal records: loadData requests them with the session id and sign, and
 * ExchangeRecordAdapter shows them from the base class's dataList under a title set at layout
 * time.
 */
package com.hw.cbread.world.earnmoney.activity;

import com.cbread.world.R;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.earnmoney.adapter.ExchangeRecordAdapter;
import com.hw.cbread.world.earnmoney.api.EarnMoneyApi;
import com.hw.cbread.world.earnmoney.entity.WithDraw;

public class ExchangeRecordActivity extends BaseRecyclerViewActivity<EarnMoneyApi, BaseListEntity<WithDraw>> {
   private HeadBar headBar;

   @Override
   public void loadData(int tag, boolean isLoading) {
      // The adapter gets no listener, so rows have no click handling here.
      this.request(tag, ((EarnMoneyApi)this.api).getWithdrawRecords(UserSession.getUserId(), UserSession.computeSign(), "1"));
   }

   @Override
   public BaseBindingAdapter createAdapter() {
      return new ExchangeRecordAdapter(this.dataList);
   }

   @Override
   protected void initLayout() {
      this.setContentView(R.layout.activity_recyclerview);
      this.headBar = (HeadBar)this.findViewById(R.id.headBar);
      // The title is set as soon as the header bar is found.
      this.headBar.setTitle("转账记录");
   }
}
