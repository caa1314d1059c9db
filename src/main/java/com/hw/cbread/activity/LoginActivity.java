package com.hw.cbread.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.utils.Config;
import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.UserInfo;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.recharge.login.HuaweiSignInProxy;
import com.hw.cbread.ui.CleanEditText;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录：手机号（或用户名）加密码，或经微信、QQ、微博、华为帐号登录；标题栏的“注册”进入注册第一步（绑定手机）。
 * 登录成功后保存用户，以 RESULT_OK 返回。控件由 LoginActivity_ 在设置布局时注入，请用 launch/start 打开。
 */
public class LoginActivity extends BaseNetActivity<ApiService, UserInfo> implements View.OnClickListener,
        PlatformActionListener, HuaweiSignInProxy.SignInCallback {

    /** Flags of the requests: the account login and the user info after a third-party login. */
    private static final int FLAG_LOGIN = -1;
    private static final int FLAG_USER_INFO = -2;

    CleanEditText accountEdit;
    CleanEditText passwordEdit;
    CheckBox displayPasswordCheck;
    TextView forgetPassword;
    TextView loginButton;
    TextView titleRegister;
    ImageView titleBack;
    ImageView wechatLogin;
    ImageView qqLogin;
    ImageView sinaLogin;
    ImageView huaweiLogin;
    HeadBar headBar;

    private HuaweiSignInProxy huaweiSignIn;

    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity_.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity_.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        headBar = (HeadBar) findViewById(R.id.headBar);
        huaweiLogin = (ImageView) findViewById(R.id.iv_login_huawei);
        headBar.setTitle(getString(R.string.login_title));
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void initListeners() {
        loginButton.setOnClickListener(this);
        titleRegister.setOnClickListener(this);
        wechatLogin.setOnClickListener(this);
        qqLogin.setOnClickListener(this);
        sinaLogin.setOnClickListener(this);
        huaweiLogin.setOnClickListener(this);
        displayPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordEdit.setSelection(passwordEdit.length());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == loginButton) {
            login();
        } else if (v == titleRegister) {
            // 注册第一步：绑定手机，之后完善资料
            startActivity(new Intent(this, BindMobActivity_.class).putExtra("registerFlag", "1"));
        } else if (v == wechatLogin) {
            authorize(Wechat.NAME, getString(R.string.login_wechat));
        } else if (v == qqLogin) {
            authorize(QQ.NAME, getString(R.string.login_qq));
        } else if (v == sinaLogin) {
            authorize(SinaWeibo.NAME, getString(R.string.login_sina));
        } else if (v == huaweiLogin) {
            ToastUtils.showToast(getString(R.string.login_third_starting, getString(R.string.login_huawei)));
            // The proxy connects first; onSignedIn then asks for the account.
            if (huaweiSignIn == null) {
                huaweiSignIn = new HuaweiSignInProxy(this);
                huaweiSignIn.setLoginCallback(this);
            } else {
                huaweiSignIn.signIn();
            }
        }
    }

    /**
     * 帐号登录：帐号和密码都不能为空，空时只提示不请求
     */
    private void login() {
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(getString(R.string.login_tips1));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(getString(R.string.login_tips4));
            return;
        }
        request(FLAG_LOGIN, api.login(account, password, UserSession.getUserId(), UserSession.computeSign(),
                KeyboardUtils.getDeviceId(this), "1"));
    }

    @Override
    public void onApiSuccess(int flag, UserInfo info) {
        switch (flag) {
            case FLAG_LOGIN:
                saveAccount(info.getUser_id(), info.getUser_flag(), info.getSign_key(), "2");
                finishLogin(info);
                break;
            case FLAG_USER_INFO:
                finishLogin(info);
                break;
        }
    }

    private void saveAccount(String userId, String userFlag, String signKey, String loginStatus) {
        UserSession.setUserId(userId);
        UserSession.setUserFlag(userFlag);
        UserSession.setUserSignKey(signKey);
        UserSession.setLoginStatus(loginStatus);
        // The older shelf, reader and their screens read the signed-in user under Config.USER_ID.
        getSharedPreferences(Config.SHARE_PRE_FILE, MODE_PRIVATE).edit().putString(Config.USER_ID, userId).commit();
    }

    private void finishLogin(UserInfo info) {
        if (info != null) {
            UserSession.saveUserInfo(info);
        }
        ToastUtils.showToast(getString(R.string.login_success_text));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 第三方授权并取得用户信息，结果回到 onComplete / onError
     */
    private void authorize(String platformName, String label) {
        ToastUtils.showToast(getString(R.string.login_third_starting, label));
        ShareSDK.initSDK(this);
        Platform platform = ShareSDK.getPlatform(this, platformName);
        if (platform.isAuthValid()) {
            platform.removeAccount();
        }
        platform.setPlatformActionListener(this);
        platform.SSOSetting(false);
        platform.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        if (action == Platform.ACTION_USER_INFOR) {
            String unionid = platform.getDb().get("unionid");
            loginThirdParty(unionid == null ? "" : unionid, platform.getDb().getUserId(),
                    platform.getDb().getUserName(), platform.getDb().getUserIcon());
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        ToastUtils.showToast(getString(R.string.login_third_fail, platform.getName()));
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    @Override
    public void onSignedIn() {
        huaweiSignIn.signIn();
    }

    @Override
    public void onAuthorized(String name, String openId, String photoUrl) {
        loginThirdParty("", openId, name, photoUrl);
    }

    /**
     * 以第三方帐号登录（没有帐号时服务器为它注册一个），再取用户信息
     */
    private void loginThirdParty(String unionid, String openid, String nickname, String iconUrl) {
        Call<HttpResult<Object>> call = api.thirdPartyLogin(unionid, openid, nickname, iconUrl, "1",
                KeyboardUtils.getDeviceInfo(this), KeyboardUtils.getDeviceId(this),
                KeyboardUtils.md5(unionid + openid + "SIGN_SALT_PLACEHOLDER"));
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                HttpResult<Object> result = response.body();
                if (result == null || !result.isFlag()) {
                    onApiFailure(FLAG_LOGIN, result == null ? 0 : result.getCode(),
                            result == null ? getString(R.string.network_error_text) : result.getMsg());
                    return;
                }
                Map<?, ?> user = (Map<?, ?>) ((Map<?, ?>) result.getContent()).get("data");
                saveAccount(String.valueOf(user.get("user_id")), String.valueOf(user.get("user_flag")),
                        String.valueOf(user.get("sign_key")), "1");
                request(FLAG_USER_INFO, api.getUserInfo(
                        RequestBody.create(MultipartBody.FORM, UserSession.getUserId()),
                        RequestBody.create(MultipartBody.FORM, UserSession.computeSign()),
                        RequestBody.create(MultipartBody.FORM, "1")));
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                onApiFailure(FLAG_LOGIN, 0, getString(R.string.network_error_text));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (huaweiSignIn != null) {
            huaweiSignIn.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (huaweiSignIn != null) {
            huaweiSignIn.disconnect();
        }
        super.onDestroy();
    }
}
