package com.hw.cbread.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.entity.RegisterInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.UserInfo;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.my.api.IMyApi;
import com.hw.cbread.my.entity.PersonalData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

/**
 * What the account tests share: the session as the application sets it up, waiting for the
 * backend stand-in's answers on the main looper, fresh accounts, and the user's data as the app's
 * own requests read it back.
 */
final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** The session as the application's start leaves it (UserSession.init), with nobody signed in. */
    static void startSession() {
        UserSession.init(RuntimeEnvironment.getApplication());
        UserSession.setUserId("0");
        UserSession.setUserSignKey("");
        UserSession.setUserFlag("0");
    }

    /**
     * Idles the main looper, where the answers are delivered, until the condition holds, for at least
     * 20 real seconds: the budget counts sleeps, since Robolectric's clock (which System's time
     * follows here) moves with the views' frames, not with the wait.
     */
    static void await(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no " + what + " from the backend stand-in", condition.call());
    }

    /** What SplashActivity does before it starts the home: the user's info and "go_to" saved. */
    static HomeActivity openHome() throws Exception {
        UserInfo info = userInfo();
        UserSession.saveUserInfo(info);
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "go_to", info.getGo_to());
        Intent home = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("loginstatus", "1");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        drainRequests();
        return activity;
    }

    /** The home (as openHome leaves it) on the given tab, its requests answered. */
    static HomeActivity homeOn(int tab) throws Exception {
        HomeActivity home = openHome();
        tap(home.findViewById(tab));
        drainRequests();
        return home;
    }

    /** The home on the given tab, that tab's item tapped; what the tap started. */
    static Intent tapOnHomeTab(int tab, int item) throws Exception {
        HomeActivity home = homeOn(tab);
        tap(home.findViewById(R.id.loContent).findViewById(item));
        return shadowOf(home).getNextStartedActivity();
    }

    /** The screen the package manager resolves the intent to, as Android starts it. */
    static Activity openResolved(Intent intent) throws Exception {
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing answers " + intent, resolved);
        intent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        return Robolectric.buildActivity(Class.forName(resolved.activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The screen the package manager resolves the intent to, built, with its requests answered. */
    static Activity openAnswered(Intent intent) throws Exception {
        Activity screen = openResolved(intent);
        drainRequests();
        return screen;
    }

    /** A shown view whose text is the given one, or null. */
    static View shown(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view as a user can: only while it shows and has a size on the screen (after the layout pass it awaits). */
    static void tap(View view) {
        assertTrue("the view to tap is hidden: " + view, view.isShown());
        if (view.isLayoutRequested() || !view.isLaidOut()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue("the view to tap has no size on the screen: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** Taps the head bar's right-hand button (save, submit, next, share, menu), as a user can. */
    static void tapHeadRight(Activity screen) {
        tap(screen.findViewById(R.id.tvHeadRight));
    }

    /** Taps the head bar's back button, as a user can. */
    static void tapHeadBack(Activity screen) {
        tap(screen.findViewById(R.id.ivHeadBack));
    }

    /** Taps what answers taps in the list row that shows the text; the screen it starts (past permission requests), or null. */
    static Intent tapRow(Activity screen, String text) throws Exception {
        View root = screen.getWindow().getDecorView();
        assertShows(root, text);
        View row = shown(root, text), tappable;
        while ((tappable = tappable(row)) == null) row = (View) row.getParent();
        tap(tappable);
        return CreationTestSupport.started(screen);
    }

    private static View tappable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Waits until each text shows in a view under root. */
    static void assertShows(View root, String... texts) throws Exception {
        for (String text : texts) await("view showing " + text, () -> shown(root, text) != null);
    }

    /**
     * Waits until every request a screen started has been answered and delivered, so that no
     * answer reaches the next test's main looper.
     */
    static void drainRequests() throws Exception {
        Field field = ApiFactory.class.getDeclaredField("mRetrofit");
        field.setAccessible(true);
        Retrofit retrofit = (Retrofit) field.get(null);
        if (retrofit != null) {
            Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            await("end of the requests", () -> dispatcher.runningCallsCount() == 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new account, signed in: a third-party login (the app's thirdPartyLogin request) of an
     * account the stand-in has not seen, which registers it.
     */
    static String newAccount(String nickname) throws Exception {
        String openid = "test-" + System.nanoTime();
        HttpResult<Object> result = ApiFactory.create(ApiService.class).thirdPartyLogin("", openid, nickname, "",
                "1", "robolectric", "test-device", KeyboardUtils.md5(openid + "SIGN_SALT_PLACEHOLDER")).execute().body();
        Map<?, ?> user = (Map<?, ?>) ((Map<?, ?>) result.getContent()).get("data");
        UserSession.setUserId(String.valueOf(user.get("user_id")));
        UserSession.setUserSignKey(String.valueOf(user.get("sign_key")));
        UserSession.setUserFlag(String.valueOf(user.get("user_flag")));
        return UserSession.getUserId();
    }

    /** A visitor, signed in, as the app's start registers the device (newclientV4/register). */
    static String newVisitor() throws Exception {
        String devid = "test-device-" + System.nanoTime();
        RegisterInfo visitor = ApiFactory.create(ApiService.class).registerVisitor(devid, "1",
                KeyboardUtils.md5(devid + "SIGN_SALT_PLACEHOLDER")).execute().body().getContent().getData();
        UserSession.setUserId(visitor.getUser_id());
        UserSession.setUserSignKey(visitor.getSign_key());
        UserSession.setUserFlag(visitor.getUser_flag());
        return visitor.getUser_id();
    }

    /** The code the stand-in last texted to the phone, read off its outbox as the phone shows it. */
    static String textedCode(String phone) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://api.service.example/_standin/sms_inbox?phone=" + phone).openConnection();
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            Map<?, ?> answer = new Gson().fromJson(in, Map.class);
            return String.valueOf(((Map<?, ?>) answer.get("content")).get("code"));
        } finally {
            connection.disconnect();
        }
    }

    /** The signed-in user's info (newclient/mid_userinfo), as the app asks for it. */
    static UserInfo userInfo() throws Exception {
        return ApiFactory.create(ApiService.class).getUserInfo(
                RequestBody.create(MultipartBody.FORM, UserSession.getUserId()),
                RequestBody.create(MultipartBody.FORM, UserSession.computeSign()),
                RequestBody.create(MultipartBody.FORM, "1")).execute().body().getContent();
    }

    /** The signed-in user's personal data (newclient/get_userinfo), as the app asks for it. */
    static PersonalData personalData() throws Exception {
        return ApiFactory.create(IMyApi.class).getUserInfo(UserSession.getUserId(), UserSession.computeSign())
                .execute().body().getContent();
    }

    /** An account login as the app sends it; the answer's flag and message. */
    static HttpResult<UserInfo> login(String account, String password) throws Exception {
        return ApiFactory.create(ApiService.class).login(account, password, UserSession.getUserId(),
                UserSession.computeSign(), "test-device", "1").execute().body();
    }
}
