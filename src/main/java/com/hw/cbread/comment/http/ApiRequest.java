/*
 * Runs Retrofit calls asynchronously and turns each HttpResult into an onApiSuccess or
 * onApiFailure call on the IApiResponse, tagged with the caller's flag. onApiRequest can show the
 * loading dialog, records the call and enqueues it. The callbacks dismiss the dialog and map
 * transport errors to ApiException codes. onDispose cancels every recorded call.
 */
package com.hw.cbread.comment.http;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：Api网络请求返回的结果自动拆分
 */
public class ApiRequest implements IApiRequest {

    /**
     * Api结果接收回调接口
     */
    private IApiResponse mApiResponse;

    /**
     * 所有已发出的网络请求句柄
     */
    private final List<Call> mCalls = new ArrayList<>();

    /**
     * 加载窗
     */
    private Dialog mLoading;

    public ApiRequest(IApiResponse apiResponse, Dialog dialog) {
        mApiResponse = apiResponse;
        mLoading = dialog;
    }

    public ApiRequest(IApiResponse apiResponse) {
        this(apiResponse, null);
    }

    @Override
    public <E> void onApiRequest(final int flag, Call<HttpResult<E>> call, final boolean loading) {
        // The dialog is shown only when the caller asks for it and it is not already showing, so
        // concurrent requests share the one dialog.
        if (loading && mLoading != null && !mLoading.isShowing()) {
            mLoading.show();
        }

        // Every call is kept, so onDispose cancels all of them.
        mCalls.add(call);

        onHttpRequest(flag, call, loading);
    }

    private <E> void onHttpRequest(final int flag, Call<HttpResult<E>> call, final boolean loading) {
        call.enqueue(new Callback<HttpResult<E>>() {
            @Override
            public void onResponse(Call<HttpResult<E>> call, Response<HttpResult<E>> response) {
                // Retrofit leaves the body null for non-2xx responses or an empty body, and both
                // cases are reported as API_SERVER_ERROR.
                HttpResult<E> result = response.body();
                if (result == null) {
                    mApiResponse.onApiFailure(flag,
                            ApiException.API_SERVER_ERROR,
                            "服务器异常");

                    if (loading && mLoading != null && mLoading.isShowing()) {
                        mLoading.dismiss();
                    }
                } else {
                    if (result.isFlag()) {
                        mApiResponse.onApiSuccess(flag, result.getContent());
                    } else {
                        ApiException apiException;
                        String error = result.getMsg();
                        // A non-empty server message takes precedence. That exception has code 0,
                        // so the callback gets 0 with the server text. An empty or null message
                        // instead gives the text mapped from result.getCode().
                        if (error != null && !"".equals(error)) {
                            apiException = new ApiException(error);
                        } else {
                            apiException = new ApiException(result.getCode());
                        }

                        onApiFalilure(flag, apiException);
                    }
                    if (loading && mLoading != null && mLoading.isShowing()) {
                        mLoading.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<E>> call, Throwable t) {
                // Works out whether the host screen is finishing. A Fragment with no Activity
                // counts as finished, and any other response type counts as not finished.
                Boolean isFinished = false;
                if (mApiResponse instanceof Activity) {
                    isFinished = ((Activity) mApiResponse).isFinishing();
                } else if (mApiResponse instanceof Fragment) {
                    Activity activity = ((Fragment) mApiResponse).getActivity();
                    isFinished = activity == null || activity.isFinishing();
                }
                if (!isFinished && mLoading != null && mLoading.isShowing()) {
                    mLoading.dismiss();
                }

                if (mLoading != null && mLoading.isShowing()) {
                    mLoading.dismiss();
                }

                ApiException exception = null;
                // For example, a timeout gives code 1000 with its message and an unresolved host
                // gives 1001. Any other throwable gives code 0 with the throwable's own message.
                if (t instanceof SocketTimeoutException) {
                    exception = new ApiException(ApiException.API_CONNECTION_TIME_OUT);
                } else if (t instanceof UnknownHostException) {
                    exception = new ApiException(ApiException.API_NOT_NET);
                } else {
                    exception = new ApiException(t.getMessage());
                }

                onApiFalilure(flag, exception);
            }
        });
    }

    /**
     * Unpacks the exception into the code and message that IApiResponse expects.
     */
    private void onApiFalilure(int flag, ApiException e) {
        mApiResponse.onApiFailure(flag, e.getCode(), e.getMessage());
    }

    @Override
    public void onDispose() {
        for (Call call : mCalls) {
            call.cancel();
        }
    }
}
