/*
 * Decides at launch whether to hand off to the welcome screen or to bootstrap a session before
 * opening the home screen. On the bootstrap path, a stored user id of "0" first triggers visitor
 * registration (request flag -1), whose returned credentials go into UserSession before the
 * device-id registration check (flag -2) runs; a known user goes straight to that check.
 * handleApiResult routes both flags, and a user flag of 3 sends the user to login, while any other
 * value fetches the profile and then opens home. Click handlers offer third-party authorization
 * through ShareSDK, login with an existing account, or visitor registration, each of which ends by
 * opening home on success.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.internal.LinkedTreeMap;
import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.entity.BaseDataEntity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.database.DatabaseManager;
import com.hw.cbread.entity.RegisterInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.UserInfo;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.utils.LocalCacheManager;
import com.hw.cbread.whole.AppManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 启动界面
 */
public class SplashActivity extends BaseNetActivity<ApiService, BaseDataEntity<RegisterInfo>> implements View.OnClickListener, PlatformActionListener {

    private ViewStub guideStub;
    /**
     * Holds the activity itself and is used as the context for preferences, intents and device-id
     * lookups.
     */
    private Context context = this;

    @Override
    public void onApiSuccess(int flag,BaseDataEntity<RegisterInfo> data) {
        // Both request flags, -1 and -2, are dispatched by handleApiResult.
        handleApiResult(flag,data);
    }

    @Override
    protected void initView() {
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registered with AppManager here and removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        // The splash only continues when first_open reads true and opengudie reads false;
        // opengudie defaults to true when absent. Any other combination forwards to
        // WelcomeActivity and finishes before a layout is set.
        boolean isFirstOpen = PrefsUtils.getBoolean(context, "first_open");
        boolean openGuide = PrefsUtils.getBooleanOrDefault(context, "opengudie", true);
        if (!isFirstOpen) {
            Intent intent = new Intent(context, WelcomeActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        if (openGuide) {
            Intent intent = new Intent(context, WelcomeActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Records the Wi-Fi flag in UserSession before any request is made.
        checkNetworkType();
        setContentView(R.layout.activity_splash);

        // 加载启动图
        String imageUrl = PrefsUtils.getStringOrDefault(this, "SPLASH_IMAGE_URL", null);
        // A null default means no image is loaded until a URL has been saved under
        // SPLASH_IMAGE_URL.
        if (imageUrl != null) {
            ImageView splashImageView1 = (ImageView) findViewById(R.id.iv_splash_start1);
            ImageLoader.loadBookCover(imageUrl, splashImageView1);
        }
        guideStub = (ViewStub) findViewById(R.id.ly_gudie);
        // Starts the request chain whose results arrive in onApiSuccess or onApiFailure.
        checkNewUser();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    private void checkNetworkType() {
        ConnectivityManager localConnectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
        // With no active or available network, or with a type other than Wi-Fi or mobile, the
        // stored Wi-Fi flag is left as it was.
        if (localNetworkInfo != null && localNetworkInfo.isAvailable()) {
            int netType = localNetworkInfo.getType();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                UserSession.setWifi(true);
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                UserSession.setWifi(false);
            }
        }
    }

    private void loginAsVisitor() {
        String devimei = KeyboardUtils.getDeviceId(context);
        // Flag -1 routes the result to the visitor branch of handleApiResult. The sign is the MD5
        // of the device id concatenated with a fixed suffix.
        request(-1, api.registerVisitor(devimei, "1", KeyboardUtils.md5(devimei + "SIGN_SALT_PLACEHOLDER")));
    }

    public void handleApiResult(int flag,BaseDataEntity<RegisterInfo> result) {
        switch (flag) {
            case -1:
                // When data is null, the session is left unchanged, but the registration check
                // still runs with whatever user id is stored.
                RegisterInfo registerInfo = result.getData();
                if (registerInfo != null) {
                    UserSession.setUserId(registerInfo.getUser_id());
                    UserSession.setUserFlag(registerInfo.getUser_flag());
                    UserSession.setUserSignKey(registerInfo.getSign_key());
                    UserSession.setUserStep(registerInfo.getUser_step());
                }
                loginWithDeviceId();
                break;
            case -2:
                // user_flag arrives as a string and is parsed here. For example, "3" stores "3",
                // shows the login-again toast and opens LoginActivity, while "1" continues to
                // fetchUserInfo.
                int userFlag = Integer.parseInt(result.getData().getUser_flag());
                String userStep = result.getData().getUser_step();
                UserSession.setUserStep(userStep);
                if (userFlag == 3) {
                    UserSession.setUserFlag("3");
                    ToastUtils.showToast(getString(R.string.login_again));
                    LoginActivity.launch(context);
                } else {
                    fetchUserInfo();
                }
                break;
        }
    }

    @Override
    public void onApiFailure(int flag, int errNo, String errMsg) {
        super.onApiFailure(flag, errNo, errMsg);
        // Any failure of either flag still opens home after the base class has handled the error.
        navigateToHome();
    }

    private void checkNewUser() {
        // A stored id of "0" marks a device with no user yet, so a visitor account is registered
        // first.
        if (UserSession.getUserId().equals("0")) {
            PrefsUtils.putBoolean(context, "newuser_first", true);
            loginAsVisitor();
        } else {
            PrefsUtils.putBoolean(context, "newuser_first", false);
            // Returning users are marked with login status "1", which navigateToHome forwards to
            // HomeActivity.
            UserSession.setLoginStatus("1");
            loginWithDeviceId();
        }
    }

    private void navigateToHome() {
        Intent intent = getIntent();
        Intent homeActivity = new Intent(this, HomeActivity.class);
        String status = UserSession.getLoginStatus();
        // Only the statuses "1" and "2" are forwarded as the loginstatus extra. Any other value,
        // including null, sends no extra.
        if (null != status && status.equals("1")) {
            homeActivity.putExtra("loginstatus", "1");
        } else if (null != status && status.equals("2")) {
            homeActivity.putExtra("loginstatus", "2");
        }

        startActivity(homeActivity);
        finish();
    }

    private void loginWithDeviceId() {
        // Flag -2 routes the result to the user-flag branch of handleApiResult. The sign comes
        // from UserSession, so the id and sign key must already be stored.
        request(-2, api.checkUserRegister(UserSession.getUserId(), UserSession.computeSign(), "1", KeyboardUtils.getDeviceId(context)));
    }

    private void fetchUserInfo() {
        // The three fields are sent as multipart form parts.
        RequestBody user_id = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody user_sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
        RequestBody devos = RequestBody.create(MultipartBody.FORM, "1");
        // This call uses its own ApiService instance and a Retrofit callback instead of request(),
        // so its outcome bypasses onApiSuccess and onApiFailure.
        ApiService baseApi = ApiFactory.create(ApiService.class);
        Call<HttpResult<UserInfo>> call = baseApi.getUserInfo(user_id,user_sign,devos);
        call.enqueue(new Callback<HttpResult<UserInfo>>() {
            @Override
            public void onResponse(Call<HttpResult<UserInfo>> call, Response<HttpResult<UserInfo>> response) {
                // A null body or content skips saving, but home is still opened, so the splash
                // never stalls on this call.
                if(response.body()!=null) {
                    UserInfo userInfo = response.body().getContent();
                    if (userInfo != null) {
                        UserSession.saveUserInfo(userInfo);
                        // The go_to value from the profile is kept in preferences.
                        PrefsUtils.putString(SplashActivity.this, "go_to", userInfo.getGo_to());
                    }
                }
                navigateToHome();

            }

            @Override
            public void onFailure(Call<HttpResult<UserInfo>> call, Throwable t) {
                navigateToHome();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }


    private void startPlatformAuth(String platformtype) {
        // Each tap re-initializes the SDK and clears any still-valid authorization, so the user is
        // always asked to authorize again.
        ShareSDK.initSDK(this);
        Platform platform = ShareSDK.getPlatform(this, platformtype);
        if (platform.isAuthValid()) {
            platform.removeAccount();
        }
        platform.setPlatformActionListener(this);
        platform.SSOSetting(false);  //设置false表示使用SSO授权方式
        //授权并获取用户信息
        platform.showUser(null);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.tv_wechat:
                MobclickAgent.onEvent(this, "um_event_splash_wechat_login");
                ToastUtils.showLongToast("正在启动微信登录...");
                startPlatformAuth(Wechat.NAME);
                break;

            case R.id.exist_account:
                // Request code 99 and the splash extra mark this login as coming from the splash;
                // onActivityResult opens home when it returns RESULT_OK.
                Intent intent2 = new Intent(SplashActivity.this, LoginActivity_.class);
                intent2.putExtra("splash", true);
                startActivityForResult(intent2, 99);
                break;
            case R.id.tv_tourist:
                MobclickAgent.onEvent(this, "um_event_splash_visitor");
                String devimei = KeyboardUtils.getDeviceId(context);
                // Performs the same registration as loginAsVisitor, so success continues through
                // flag -1 and then flag -2.
                request(-1, api.registerVisitor(devimei, "1", KeyboardUtils.md5(devimei + "SIGN_SALT_PLACEHOLDER")));
                break;
        }
    }

    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        // Only the user-info action is handled; the profile fields are read from the platform's
        // local store after authorization.
        if (action == Platform.ACTION_USER_INFOR) {
            String iconUrl = platform.getDb().getUserIcon();
            String nickname = platform.getDb().getUserName();
            String openid = platform.getDb().getUserId();
            String unionid = platform.getDb().get("unionid");

            // The login status is set before the server call, so it is already "1" when
            // navigateToHome reads it.
            UserSession.setLoginStatus("1");
            loginThirdParty(unionid, openid, nickname, iconUrl);
        }
    }

    public void onError(Platform platform, int action, Throwable t) {
    }

    public void onCancel(Platform platform, int action) {
        // 取消授权
    }

    private void loginThirdParty(String unionid, String openid, String nickname, String iconurl) {
        ApiService api = ApiFactory.create(ApiService.class);
        // The sign is the MD5 of unionid, openid and a fixed suffix, in that order.
        Call<HttpResult<Object>> call = api.thirdPartyLogin(unionid, openid, nickname,
                iconurl, "1", (KeyboardUtils.getDeviceInfo(this)), KeyboardUtils.getDeviceId(this), KeyboardUtils.md5(unionid + openid + "SIGN_SALT_PLACEHOLDER"));
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                HttpResult<Object> result = response.body();
                if (result != null && result.isFlag()) {
                    // Gson deserializes the untyped content into nested LinkedTreeMaps, so the
                    // data object is read by key and each value is converted with toString.
                    LinkedTreeMap map = (LinkedTreeMap) ((LinkedTreeMap) result.getContent()).get("data");
                    String userid = map.get("user_id").toString();
                    String userflag = map.get("user_flag").toString();
                    String signkey = map.get("sign_key").toString();
                    // Read before setUserSignKey overwrites it, so that the old key can be
                    // compared with the new one below.
                    String localsignkey = UserSession.getUserSignKey();
                    // 保存用户信息
                    UserSession.setUserId(userid);
                    UserSession.setUserFlag(userflag);
                    UserSession.setUserSignKey(signkey);
                    // When the returned sign key differs from the one stored before, all database
                    // tables and local cache files are cleared.
                    if (!localsignkey.equals(signkey)) {
                        DatabaseManager.getInstance(SplashActivity.this).clearAllTables();
                        LocalCacheManager.deleteAllFile(SplashActivity.this);
                    }
                    navigateToHome();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any activity started for a result that returns
        // RESULT_OK opens home.
        if (resultCode == RESULT_OK) {
            navigateToHome();
        }
    }
}
