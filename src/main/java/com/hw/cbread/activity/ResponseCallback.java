package com.hw.cbread.activity;

import com.hw.cbread.R;
import com.hw.cbread.lib.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 类描述：界面请求的字符串回调。请求失败时提示网络异常，界面只处理 onResponse 里的返回文本
 */
public abstract class ResponseCallback extends StringCallback {

    @Override
    public void onError(Call call, Exception e) {
        ToastUtils.showToastResource(R.string.network_error_text);
    }
}
