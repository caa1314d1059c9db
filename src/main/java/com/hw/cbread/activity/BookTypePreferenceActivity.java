/*
 * Lets the user pick preferred book categories and saves the choice. initView sends the first
 * request with flag -1, and its reply reaches bindPreferences. That method builds one list of
 * female-channel items, a blank separator and male-channel items, and shows it in a two-column
 * grid. The right header button reads the selected ids from the adapter and posts them as a
 * multipart form. A successful reply returns RESULT_OK to the caller and closes the page.
 */
package com.hw.cbread.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;

import com.hw.cbread.R;
import com.hw.cbread.adapter.PreferenceAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.databinding.ActivityPreferenceBinding;
import com.hw.cbread.entity.PreferenceData;
import com.hw.cbread.entity.PreferenceInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：书籍类型偏好
 */

public class BookTypePreferenceActivity extends BaseNetActivity<ApiService, PreferenceData> implements HeadBar.HeadBarListener {
    ActivityPreferenceBinding binding;
    /**
     * Filled by bindPreferences and created in initData, so it must exist before the first reply
     * is handled.
     */
    private ArrayList<PreferenceInfo> preferences;

    private GridLayoutManager layoutManager;
    private PreferenceAdapter adapter;

    /**
     * 重写方法：接口调用成功回调
     */
    @Override
    public void onApiSuccess(int flag, PreferenceData object) {
        // Every reply is passed on with its flag, but only flag -1 builds the list.
        bindPreferences(flag,object);
    }

    /**
     * 重写方法：加载布局
     */
    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preference);
    }

    /**
     * 重写方法：初始化数据
     */
    @Override
    protected void initData() {
        preferences = new ArrayList<PreferenceInfo>();
    }

    /**
     * 重写方法：初始化控件
     */
    @Override
    protected void initView() {
        binding.headBar.setHeadBarListener(this);

        getApiClass();
    }

    /**
     * 功能：解析书籍类型
     */
    public void bindPreferences(int flag, PreferenceData object) {
        switch (flag) {
            case -1://初次请求

                preferences.addAll(object.getWoman());
                // An empty entry marks the border between the two groups, and its index equals the
                // size of the female list.
                preferences.add(new PreferenceInfo());
                preferences.addAll(object.getMan());

                layoutManager = new GridLayoutManager(this, 2);
                // 女频与男频之间的分隔项占满一行
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Example: with 3 female items, positions 0 to 2 take one column each, the
                        // separator at 3 takes both columns, and male items start at 4.
                        return position == object.getWoman().size() ? 2 : 1;
                    }
                });
                adapter = new PreferenceAdapter(BookTypePreferenceActivity.this, preferences);

                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
                break;
            default:
                break;
        }
    }

    /**
     * 功能：请求接口数据
     */
    private void getApiClass() {
        // Flag -1 routes the reply to the first-request case of bindPreferences.
        request(-1, api.getUserHobbyItems(UserSession.getUserId(), UserSession.computeSign()));
    }

    //重写方法：点击事件
    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // The adapter is still null before the first reply, so an early tap shows the same prompt
        // as an empty selection.
        if (adapter == null || "".equals(adapter.getSelectedIds())) {
            ToastUtils.showToast("请至少选择一个书本类型");
        } else {
            if (KeyboardUtils.isNetworkAvailable(this)) {
                submitPreference();
            } else {
                ToastUtils.showToast("网络连接不可用，请稍后再试");
            }
        }
    }

    /**
     * 功能：设置偏好的请求
     */
    private void submitPreference() {
        RequestBody user_id = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody user_sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
        RequestBody hobby = RequestBody.create(MultipartBody.FORM, adapter.getSelectedIds());

        Call<HttpResult<Object>> call = api.editUserHobby(user_id, user_sign, hobby);

        call.enqueue(new retrofit2.Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                // A missing body and a body whose flag is false both count as failure, and the
                // page stays open.
                if (response.body() == null || !response.body().isFlag()) {
                    ToastUtils.showToast("设置失败");
                    return;
                }
                ToastUtils.showToast("设置成功");
                // Tells the caller that the preferences were saved before the page closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                ToastUtils.showToast("设置失败");
            }
        });
    }
}
