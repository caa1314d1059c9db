/*
 * Base activity for screens that make network calls. In onCreate it builds an API object of the
 * class given as its first type argument. Calls go through one ApiRequest helper, made on first
 * use, which reports results back through the IApiResponse callbacks. Failures show a toast by
 * default, and onDestroy disposes the helper.
 */
package com.hw.cbread.comment.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.ApiRequest;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.http.IApiRequest;
import com.hw.cbread.comment.http.IApiResponse;
import com.hw.cbread.comment.widgets.ui.LoadingDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;

public abstract class BaseNetActivity<I,D> extends BaseActivity implements IApiResponse<D>{
    private IApiRequest apiRequest;
    protected I api;
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The API object is built before super.onCreate so it is already set for anything the base
        // onCreate runs.
        api = ApiFactory.create(getApiClass());
        super.onCreate(savedInstanceState);
    }

    /**
     * Example: for Foo extends BaseRecyclerViewActivity<BookApi, ListEntity>, the walk stops at
     * that superclass and argument 0 is BookApi. So the API type must come first in the type
     * arguments.
     */
    private Class<I> getApiClass() {
        Class<I> clz;
        // The nearest superclass given with type arguments: AndroidAnnotations' generated subclass
        // (X_) extends the screen that gives them. A raw subclass has none and fails here.
        Class<?> screen = getClass();
        while (!(screen.getGenericSuperclass() instanceof ParameterizedType)) {
            screen = screen.getSuperclass();
        }
        Type genType = screen.getGenericSuperclass();
        clz =  (Class)((ParameterizedType)genType).getActualTypeArguments()[0];
        return clz;
    }

    /**
     * 带LoadingDialog的请求
     */
    protected void request(Call<HttpResult<D>> call) {
        // The one-argument form uses flag -1 and shows the loading dialog.
        request(-1, call);
    }

    protected void request(int flag, Call<HttpResult<D>> call) {
        request(flag, call, true);
    }

    /**
     * The dialog is made only when a request asks for loading. The helper is made once, with the
     * dialog as it stood then, and is reused for every later request.
     */
    protected void request(int flag, Call<HttpResult<D>> call, boolean loading) {
        if (loading && loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (apiRequest == null) {
            apiRequest = new ApiRequest(this, loadingDialog);
        }
        apiRequest.onApiRequest(flag, call, loading);
    }


    /**
     * 请求失败
     */
    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (apiRequest != null) {
            // Disposing the helper before super.onDestroy keeps its pending calls from reporting
            // to a destroyed activity.
            apiRequest.onDispose();
        }
        super.onDestroy();
    }

}
