/*
 * Shows famous people as a two-column grid. loadData builds a parameter map that includes the
 * current page and requests the list from WorldApi. The base class handles the paged result, and
 * FamousPeopleAdapter renders each FamousInfo. Tapping an item goes through onViewEvent to
 * PersonalInfoActivity.launch with that person's user id.
 */
package com.hw.cbread.world.famous;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.world.R;
import com.example.world.binding.ActivityFamousBinding;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.WorldApi;

import java.util.HashMap;

public class FamousPeopleActivity extends BaseRecyclerViewActivity<WorldApi, BaseListEntity<FamousInfo>> implements ViewEventListener {
    ActivityFamousBinding binding;
    @Override
    protected void initLayout() {
        // The layout is inflated through data binding, and the generated binding is kept in the
        // binding field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_famous);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
        // The parameter map is rebuilt on each call, so it always carries the current page value
        // and a newly computed sign.
        request(tag, ((WorldApi)api).getFamousDataList(getApiClass()), isLoading);
    }

    //获得请求数据的参数Maps
    private HashMap<String, String> getApiClass() {
        HashMap<String, String> maps1 = new HashMap<>();
        maps1.put("user_id", UserSession.getUserId());
        maps1.put("user_sign", UserSession.computeSign());
        maps1.put("devos", "1");
        // The page value comes from the base activity, and its current value is sent as text. For
        // example, a page of 2 becomes "2".
        maps1.put("page_now", String.valueOf(page));
        // The devos value "1" and the version "4.0" are fixed strings and are sent with every
        // request.
        maps1.put("version","4.0");
        return maps1;
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        FamousPeopleAdapter adapter = new FamousPeopleAdapter(dataList);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context ctx) {
        // The span count of 2 lays the items out two per row.
        return new GridLayoutManager(ctx, 2);
    }

    @Override
    public void onApiSuccess(int flag, Object result) {
        // The untyped result is cast to BaseListEntity and passed to handleResult, which defers to
        // the base class.
        handleResult(flag, (BaseListEntity) result);
    }

    @Override
    public void handleResult(int flag, BaseListEntity result) {
        super.handleResult(flag, result);
    }

    @Override
    public void onViewEvent(View v, Object data) {
        // Item data from the adapter is cast to FamousInfo before its user id is read.
        openPersonalInfo(v, (FamousInfo) data);
    }

    public void openPersonalInfo(View v, FamousInfo data) {
        PersonalInfoActivity.launch(this, data.getUser_id());
    }

}
