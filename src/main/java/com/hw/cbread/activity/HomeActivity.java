/*
 * Runs the app's main screen, where a bottom radio group switches between five fragments that
 * share one content container and only one is shown at a time. initData sets up the reading, font
 * and third-party services and checks the starting tab. initListeners then shows that tab, using
 * the fragmentManager that initData assigns, so initData must run first. The activity also shows
 * an unread-message badge driven by the account fragment's listener, refreshes the recommendation
 * tab after request code 1 returns OK, and fetches splash image info in the background. Back press
 * needs a second press within two seconds to exit.
 */
package com.hw.cbread.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.internal.LinkedTreeMap;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.bookstore.fragment.BookRecommendFragment;
import com.hw.cbread.databinding.HomeBinding;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.update.UpdateChecker;
import com.hw.cbread.fragment.AccountFragment;
import com.hw.cbread.fragment.BookShelfFragment;
import com.hw.cbread.fragment.ClassifyFragment;
import com.hw.cbread.fragment.DiscoverFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.reader.ReadingSettings;
import com.hw.cbread.reading.view.FontManager;
import com.hw.cbread.utils.PermissionUtils;
import com.hw.cbread.whole.CBApplication;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements AccountFragment.MessageListener {

    private HomeBinding binding;

    /**
     * Each tab fragment is created only the first time its tab is chosen and then kept, so later
     * switches only hide and show it.
     */
    private Fragment worldFragment;

    /**
     * Holds only the transaction built by the latest showFragment call; it is replaced on every
     * tab switch.
     */
    private FragmentTransaction fragmentTransaction;
    private BookShelfFragment bookshelfFragment;
    private BookRecommendFragment bookstoreFragment;
    private AccountFragment mineFragment;
    private Fragment categoryFragment;
    /**
     * Null until the first showFragment call; after that, the fragment the next switch must hide.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;
    private TextHistoryDao textHistoryDao;
    /**
     * Set and cleared inside the same block in onNewIntent, so it is false whenever that method
     * returns.
     */
    private boolean mineRequested = false;
    /**
     * Set when a refresh arrives while the bookstore tab is hidden, and consumed the next time
     * that tab is shown.
     */
    private boolean refreshBookstore = false;
    private static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request code passed with the storage permission request in initData.
     */
    private int permissionRequestCode = 1;

    @Override
    protected void onResume() {
        Log.d("========", "HomeActivity onResume");
        super.onResume();
        // Recomputes the unread badge each time the screen comes back to the front.
        onUnreadChanged();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent below reads the extras of the new launch.
        setIntent(intent);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("minemonth")) ){
            mineRequested = true;
            // Checking the radio fires the group listener, which switches to the bookstore tab
            // through showFragment.
            binding.bookstoreRadio.setChecked(true);
            if(mineRequested){
                mineRequested = false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 连接HMS SDK服务
        HMSAgent.connect(this, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                Log.d("HomeActivity", "HMS connect end:" + rst);
                // The update check runs only after the connection callback, whatever result code
                // rst holds.
                HMSAgent.checkUpdate(HomeActivity.this);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved
    }

    @Override
    protected void setLayout() {
        // The returned binding is the only handle the other methods use to reach the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
    }

    @Override
    protected void initData() {
        textHistoryDao = new TextHistoryDao(this);
        fragmentManager = getSupportFragmentManager();
        // 初始化配置信息
        ReadingSettings.getInstance().init(this);
        ReaderConfig.initDisplay(this);
        ReadingSettings.getInstance().loadSettings();
        // 初始化字体管理者
        FontManager.getInstance().init(this);

        ReaderConfig.initStatusBarHeight(this);
        ReaderConfig.initNavigationBarHeight(this);

        //初始化shareSdk
        ShareSDK.initSDK(this);
        MobclickAgent.setDebugMode(true);
        MobclickAgent.setCatchUncaughtExceptions(false);
        MiPushClient.subscribe(this, "chuangbietest", null);

        // When KeyboardUtils.isAvailable is true, the stored "go_to" value picks the tab, and
        // anything other than the literal compared here selects the bookstore. Because the
        // listener is not attached yet, these setChecked calls only mark the radio and show
        // nothing.
        if (KeyboardUtils.isAvailable(this)) {
            String goTo = PrefsUtils.getString(this, "go_to");
            if (goTo != null && goTo.equals("书架")) {
                binding.bookshelfRadio.setChecked(true);
            } else {
                binding.bookstoreRadio.setChecked(true);
            }
        } else {
            binding.bookshelfRadio.setChecked(true);
        }

        UpdateChecker appUpdateManager = new UpdateChecker(this);
        appUpdateManager.checkUpdate(CBApplication.getCurrentUserId(), CBApplication.getMd5UserSignKey());
        // The first launch has no stored id, so "0" is sent. A later response may store a newer id
        // for the next launch.
        loadSplashImage(PrefsUtils.getStringOrDefault(this, "SPLASH_IMAGE_ID", "0"));

        // Asks for storage read access only when it has not already been granted.
        if(!PermissionUtils.hasSelfPermissions(this, REQUIRED_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this,
                    REQUIRED_PERMISSIONS,
                    permissionRequestCode);
        }
    }

    @Override
    protected void initListeners() {
        binding.bottomRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showFragment(checkedId);
            }
        });
        // Shows the tab that initData checked, because that setChecked ran before this listener
        // existed.
        showFragment(binding.bottomRadioGroup.getCheckedRadioButtonId());
    }

    /**
     * Builds one transaction that hides the current fragment, adds the chosen one on first use,
     * shows it and commits. For example, on the first switch from bookshelf to bookstore, it hides
     * the bookshelf, adds a new BookRecommendFragment to loContent, and shows it. An id that
     * matches no case leaves currentFragment unchanged, so the same fragment is hidden and shown
     * again.
     */
    private void showFragment(int checkedId) {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideCurrentFragment(fragmentTransaction);
        switch (checkedId) {
            case R.id.rbBookshelf:
                MobclickAgent.onEvent(HomeActivity.this, "um_event_home_bookshelf");
                if (bookshelfFragment == null) {
                    bookshelfFragment = new BookShelfFragment();
                    fragmentTransaction.add(R.id.loContent, bookshelfFragment);
                }
                currentFragment = bookshelfFragment;
                break;
            case R.id.rbBookstore:
                MobclickAgent.onEvent(HomeActivity.this, "um_event_home_bookstore");
                if (bookstoreFragment == null) {
                    bookstoreFragment = new BookRecommendFragment();
                    fragmentTransaction.add(R.id.loContent, bookstoreFragment);
                }
                // Applies a refresh that was deferred by onActivityResult while this tab was
                // hidden.
                if(refreshBookstore){
                    bookstoreFragment.refreshRecommendData();
                    refreshBookstore = false;
                }
                currentFragment = bookstoreFragment;
                break;
            case R.id.rbCategory:
                MobclickAgent.onEvent(HomeActivity.this, "um_event_home_category");
                if (categoryFragment == null) {
                    categoryFragment = new ClassifyFragment();
                    fragmentTransaction.add(R.id.loContent, categoryFragment);
                }
                currentFragment = categoryFragment;
                break;
            case R.id.rbWorld:
                MobclickAgent.onEvent(HomeActivity.this, "um_event_home_world");
                if (worldFragment == null) {
                    worldFragment = new DiscoverFragment();
                    fragmentTransaction.add(R.id.loContent, worldFragment);
                }
                currentFragment = worldFragment;
                break;
            case R.id.rbMine:
                MobclickAgent.onEvent(HomeActivity.this, "um_event_home_mine");
                if (mineFragment == null) {
                    mineFragment = new AccountFragment();
                    // The listener is attached before the fragment is added, so its unread updates
                    // reach onUnreadChanged.
                    mineFragment.setMessageListener(this);
                    fragmentTransaction.add(R.id.loContent, mineFragment);
                }
                currentFragment = mineFragment;
                break;
        }
        fragmentTransaction.show(currentFragment);
        fragmentTransaction.commit();
    }

    private void hideCurrentFragment(FragmentTransaction fragmentTransaction) {
        // On the first call nothing is shown yet, so there is nothing to hide.
        if (currentFragment != null)
            fragmentTransaction.hide(currentFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final boolean handled;
        // Every back key-down is consumed here; all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // While the visible bookshelf is in edit mode, back only leaves edit mode and does not
            // count toward exiting.
            if (bookshelfFragment != null && bookshelfFragment.isVisible() && bookshelfFragment.isEditMode) {
                bookshelfFragment.cancelEdit();
            } else {
                // For example, with lastBackPressTime at 10000, a press at 11500 gives 1500, which
                // is not over 2000, so the process ends. A press at 12500 instead shows the toast
                // and resets the time to 12500.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastUtils.showToast(getString(R.string.exit_tips));
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    System.exit(0);
                }
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled, and only when the bookstore fragment has
        // already been created.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (bookstoreFragment != null) {
                        // A visible tab refreshes at once; a hidden one is marked so showFragment
                        // refreshes it when it is next shown.
                        if (bookstoreFragment.isVisible()) {
                            bookstoreFragment.refreshRecommendData();
                        }else {
                            refreshBookstore = true;
                        }
                        // The flag is stored under a key that includes the current user id, so
                        // each user has a separate value.
                        PrefsUtils.putBoolean(HomeActivity.this, "isSettingHoppy" + UserSession.getUserId(), true);
                    }
                }
                break;
        }
    }

    @Override
    public void onUnreadChanged() {
        // The unread count comes as a string; a non-numeric value makes parseInt throw
        // NumberFormatException.
        int messagecount = Integer.parseInt(UserSession.getUserInfo().getNews_dis_read());
        if (messagecount > 0) {
            binding.messageSignImage.setVisibility(View.VISIBLE);
        } else {
            binding.messageSignImage.setVisibility(View.GONE);
        }
    }

    /**
     * Runs asynchronously and only updates preferences; nothing on screen changes here. The
     * content is read as the map Gson builds for an untyped object, so a missing key or wrong type
     * makes a cast or unboxing throw, and the catch below absorbs it.
     */
    private void loadSplashImage(String id) {
        ApiService baseApi = ApiFactory.create(ApiService.class);
        Call<HttpResult<Object>> call = baseApi.getAppOpenCover(id);
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                try {
                    HttpResult<Object> result = response.body();
                    if (result != null) {
                        LinkedTreeMap map = (LinkedTreeMap) result.getContent();
                        String id = (String) map.get("id");
                        String imageUrl = (String) map.get("img_url");
                        boolean isNew = (Boolean) map.get("is_new");
                        // Only a response marked as new replaces the stored id and image URL. The
                        // id is sent back on the next launch.
                        if (isNew) {
                            PrefsUtils.putString(HomeActivity.this, "SPLASH_IMAGE_ID", id);
                            PrefsUtils.putString(HomeActivity.this, "SPLASH_IMAGE_URL", imageUrl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored, so the previously stored splash values stay.
            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
            }
        });
    }
}
