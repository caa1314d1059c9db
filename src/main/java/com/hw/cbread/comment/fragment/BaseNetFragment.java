/*
 * Base fragment for network screens. In onCreate it builds an API object of the class named by its
 * first type argument. Requests go through one ApiRequest helper, which reports back through
 * onApiSuccess and onApiFailure. The loadData hook runs only once the view exists and the fragment
 * is visible to the user.
 */
package com.hw.cbread.comment.fragment;

import android.databinding.ViewDataBinding;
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

public abstract class BaseNetFragment<I,D,T extends ViewDataBinding> extends BaseBindingFragment<T> implements IApiResponse<D>{

    private  IApiRequest apiRequest;
    protected I api;
    protected LoadingDialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so the API object is set before any view or data callback
        // runs.
        api = ApiFactory.create(getApiClass());
        super.onCreate(savedInstanceState);
    }

    private Class<I> getApiClass() {
        Class<I> clz;
        // Only the direct superclass is read. Example: for Foo extends BaseNetFragment<BookApi,
        // Book, FooBinding>, argument 0 is BookApi.
        Type genType = getClass().getGenericSuperclass();
        clz =  (Class)((ParameterizedType)genType).getActualTypeArguments()[0];
        return clz;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the visibility hint arrived before the view existed: the flag is
        // set, then loadData checks visibility itself.
        isViewCreated = true;
        loadData();
    }

    /**
     * Guards setUserVisibleHint, which can be called before onCreateView, when the views loadData
     * needs do not exist yet.
     */
    private boolean isViewCreated =false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can turn true many times, so loadData may run repeatedly; overrides must guard
        // themselves, as BaseListFragment does with isDataLoaded.
        if (getUserVisibleHint() && isViewCreated) {
            loadData();
        }
    }

    protected void loadData() {
    }

    @Override
    public void onApiSuccess(int flag, D data) {
        // The default success binds the response to the layout variable named by getVariableId.
        binding.setVariable( getVariableId(),data);
    }

    public abstract int getVariableId();
    /**
     * 带LoadingDialog的请求
     */
    protected void request(int flag , Call<HttpResult<D>> call) {
        request(flag,call,true);
    }

    /**
     * As in the activity base, the dialog is made only when loading is asked for, and the helper
     * once.
     */
    protected void request(int flag , Call<HttpResult<D>> call,boolean loading) {
        if (loading && loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (apiRequest == null) {
            apiRequest = new ApiRequest(this, loadingDialog);
        }
        apiRequest.onApiRequest(flag,call,loading);
    }


    /**
     * 请求失败
     */
    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {
        // A response that arrives after detach finds no activity, so no toast is shown.
        if( getActivity()!=null) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDetach() {
        // Disposed on detach, so later callbacks do not reach this fragment.
        if (apiRequest != null) {
            apiRequest.onDispose();
        }
        super.onDetach();
    }


}
