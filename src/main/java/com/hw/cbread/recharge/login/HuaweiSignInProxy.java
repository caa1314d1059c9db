/*
 * Wraps Huawei HMS account sign-in for one context, which is cast to Activity whenever an
 * error-resolution or sign-in page must be launched. The constructor builds a HuaweiApiClient with
 * default sign-in options and the base scope and connects immediately; onConnected then reports
 * through SignInCallback.onSignedIn, after which the caller invokes signIn. The sign-in result
 * arrives in SignInResultCallback, which either reports the account through onAuthorized or starts
 * a login, authorization or error page. The host Activity must forward onActivityResult here so
 * results for request codes 1000, 1002, 1003 and 1005 continue the flow.
 */
package com.hw.cbread.recharge.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.hwid.HuaweiId;
import com.huawei.hms.support.api.hwid.HuaweiIdSignInOptions;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.hwid.SignInResult;

/**
 * 华为sdk登录代理类
 */
public class HuaweiSignInProxy implements
	HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener{

	/**
	 * Used both for toasts and, cast to Activity, for launching resolution and sign-in pages.
	 */
	private Context context;
	
	/**
	 * HuaweiApiClient 是Hms core框架与client对接的桥梁，提供连接、断开等方法。
	 */
	private HuaweiApiClient apiClient;
	
	/**
	 * 是否在处理错误
	 */
	private boolean resolvingError=false;
	
	/**
	 * Optional. Every use checks for null, so events that arrive before setLoginCallback are
	 * dropped.
	 */
	private SignInCallback loginCallback;
	
	public HuaweiSignInProxy(Context context) {
		this.context = context;
		HuaweiIdSignInOptions options=new HuaweiIdSignInOptions
			.Builder(HuaweiIdSignInOptions.DEFAULT_SIGN_IN)
			.build();
		this.apiClient=new HuaweiApiClient.Builder(context)
			.addApi(HuaweiId.SIGN_IN_API, options)
			.addScope(HuaweiId.HUAEWEIID_BASE_SCOPE)
			.addConnectionCallbacks(this)
			.addOnConnectionFailedListener(this)
			.build();
		// Connecting starts inside the constructor. If onConnected runs before a callback is set,
		// onSignedIn is not delivered.
		apiClient.connect();
	}
	
	public void setLoginCallback(SignInCallback callback) {
		this.loginCallback = callback;
	}

	@Override
	public void onConnected() {
		Log.i("HwSiginInProxy","HuaweiApiClient 连接成功");
		// Connection success only notifies the caller; it does not start sign-in by itself.
		if(loginCallback!=null){
			loginCallback.onSignedIn();
		}
	}

	@Override
	public void onConnectionSuspended(int arg0) {
		Log.i("HwSiginInProxy","HuaweiApiClient 连接断开");
		 //A connection to Hms core is suspended. Try to reconnect
		apiClient.connect();
	}
	

	@Override
	public void onConnectionFailed(ConnectionResult arg0) {
		Log.i("HwSiginInProxy","HuaweiApiClient连接失败，错误码："+arg0.getErrorCode());
        Toast.makeText(context, "华为支付服务连接失败，请稍后重试...", Toast.LENGTH_SHORT).show();
        // A resolution page starts only when none is pending. Later failures still show the toast
        // until the requestCode 1000 branch of onActivityResult clears the flag.
        if (!resolvingError) {
            if (HuaweiApiAvailability.getInstance().isUserResolvableError(arg0.getErrorCode())) {
                // 启动对应Activity处理相应的错误
                Log.e("hmssdk",  "onConnectionFailed");
                resolvingError = true;
                // Request code 1000 routes this page's result to the branch of onActivityResult
                // that resets resolvingError and reconnects.
                HuaweiApiAvailability.getInstance().resolveError((Activity) context, arg0.getErrorCode(), 1000);
            }else{
                // For non-resolvable errors the code is only shown to the user; no reconnect is
                // attempted here.
                Toast.makeText(context, "HuaweiApiClient连接失败，错误码："+arg0.getErrorCode(), Toast.LENGTH_SHORT).show();
            }
        }

	}
	
	/**
	  * 获取用户授权，调用后会触发如下逻辑：
	  * - 如果没有登录，则弹出登录页面
	  * - 如果已经登录，但是没有给当前应用授权，则弹出授权页面
	  * - 如果已经登录，也授权，则直接返回帐号信息
	  */
	public void signIn() {

		// signIn needs a connected client, so callers should wait for onSignedIn. Calling it
		// earlier only shows a toast and returns.
		if (!apiClient.isConnected()) {
			Log.i("HwSiginInProxy","登录帐号失败，原因：HuaweiApiClient未连接");
	        Toast.makeText(context, "华为支付服务连接失败，请稍后重试...", Toast.LENGTH_SHORT).show();
			return;
		} 
	    PendingResult<SignInResult> result = HuaweiId.HuaweiIdApi.signIn(apiClient);
	    // The outcome is delivered later to SignInResultCallback, not returned from this method.
	    result.setResultCallback(new SignInResultCallback());
	}
	
	public void disconnect(){
		// After disconnecting, signIn stops at its connection check.
		apiClient.disconnect();
	}
	
	/**
	 * This method is not wired automatically: the host Activity must pass its results here.
	 * Request codes other than the four handled are ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		 /*
		   * 处理登录、授权及错误解决页面返回的结果，
		   * 登录成功后重新调用{@link #signIn()}获取帐号信息
		   */
		if (requestCode == 1002){
			if (resultCode == Activity.RESULT_OK) {
				Log.i("HwSiginInProxy", "用户登录 成功");
				// After a successful login, sign-in is repeated. It then either returns the
				// account or asks for authorization with status 2002.
				signIn();
			}else{
				Log.i("HwSiginInProxy", "用户登录失败或者未登录");
			}
		}else if(requestCode == 1003){
			if (resultCode == Activity.RESULT_OK) {
				Log.i("HwSiginInProxy", "用户已经授权");
				// For code 1003 the account is read directly from the returned Intent instead of
				// calling signIn again.
				SignInResult result = HuaweiId.HuaweiIdApi.getSignInResultFromIntent(data);
				if (result.isSuccess()) {
					Log.i("HwSiginInProxy", "用户授权成功，直接返回帐号信息");
					SignInHuaweiId account = result.getSignInHuaweiId();
					Log.d("HwSiginInProxy","昵称:"+account.getDisplayName()+"openid:"+account.getOpenId());

					//返回授权信息
					if (loginCallback != null) {
						loginCallback.onAuthorized(account.getDisplayName(), account.getOpenId(), account.getPhotoUrl());
					}

				}else{
					Log.i("HwSiginInProxy", "授权失败 失败原因:"+result.getStatus().toString());
				}
			}else{
				Log.i("HwSiginInProxy", "用户未授权");
			}
		}else if(requestCode == 1005){
			//带错误状态的授权，不做处理
		}else if(requestCode == 1000){
			resolvingError = false;
			 if (resultCode == Activity.RESULT_OK) {
		            // The default of 0 is also the success value, so a returned Intent without
		            // this extra is treated as resolved.
		            int result=data.getIntExtra("intent.extra.RESULT", 0);
		            if (result == 0) {
		                Log.i("HwSiginInProxy", "错误成功解决");
		                // Connects only when the client is neither connecting nor connected, which
		                // avoids a second connect. Success then arrives through onConnected.
		                if (!apiClient.isConnecting() && !apiClient.isConnected()) {
		                    apiClient.connect();
		                }
		            } else if (result == 13) {
		                Log.i("HwSiginInProxy", "解决错误过程被用户取消");
		            } else if (result == 8) {
		                Log.i("HwSiginInProxy", "发生内部错误，重试可以解决");
		            } else {
		                Log.i("HwSiginInProxy", "未知返回码");
		            }
		        } else {
		            Log.i("HwSiginInProxy", "调用解决方案发生错误");
		        }
		}
	}
	
	/**
	 * 登录授权回调
	 */
	public interface SignInCallback{
		/**
		 * 连接成功
		 */
		void onSignedIn();
		/**
		 * 授权结果返回信息
		 * @param name 昵称
		 * @param openId openid
		 * @param photoUrl 头像地址
		 */
		void onAuthorized(String name, String openId, String photoUrl);
	}
	
	/**
	 * 授权登录回调
	 */
	private class SignInResultCallback implements ResultCallback {

		@Override
		public void onResult(Object result) {
			// ResultCallback is used raw, so this cast depends on the callback being registered
			// only on the signIn PendingResult.
			handleSignInResult((SignInResult) result);
		}

		/**
		 * 通过result获取登录账户信息
		 * @param result 登录结果
		 */
		public void handleSignInResult(SignInResult result) {
			// The status code chooses the next step. Success reports the account. 2001, 2002 and
			// 2004 launch the Intent carried in the result, with request codes 1002, 1003 and
			// 1005. 2005 and any other code only show a toast.
			if (result.isSuccess()) {
				SignInHuaweiId account = result.getSignInHuaweiId();
				Log.i("HwSiginInProxy", "登录成功");
				if(loginCallback!=null){
					loginCallback.onAuthorized(account.getDisplayName(), account.getOpenId(), account.getPhotoUrl());
				}
			} else if (result.getStatus().getStatusCode()== 2001){
			  //1.未登录
			  Log.i("HwSiginInProxy", "帐号未登录");
			  Intent intent=result.getData();
			  // The page to show comes inside the result. When it is absent nothing can be
			  // launched, so the user only sees a toast.
			  if (intent!=null) {
				  ((Activity)(context)).startActivityForResult(intent, 1002);
			} else {
				Toast.makeText(context, "授权登录失败，请稍后重试...", Toast.LENGTH_SHORT).show();
			}
			} else if (result.getStatus().getStatusCode()== 2002){
			  //2.登录但未授权
			  Log.i("HwSiginInProxy", "帐号已登录，需要用户授权");
			  Intent intent=result.getData();
			  if (intent!=null) {
				  ((Activity)(context)).startActivityForResult(intent, 1003);
			} else {
				Toast.makeText(context, "授权登录失败，请稍后重试...", Toast.LENGTH_SHORT).show();
			}
			} else if (result.getStatus().getStatusCode() == 2004){
			  //3.带错误状态的授权
			  Intent intent = result.getData();
			  if (intent!=null) {
				  ((Activity)(context)).startActivityForResult(intent, 1005);
			  }else{
				  Toast.makeText(context, "授权登录失败，请稍后重试...", Toast.LENGTH_SHORT).show();
			  }
			} else if (result.getStatus().getStatusCode() == 2005){
			  //4.网络异常
				Toast.makeText(context, "网络异常，请稍后重试...", Toast.LENGTH_SHORT).show();
			} else{
			  //5.未知异常
				Toast.makeText(context, "授权登录失败，请稍后重试...", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
