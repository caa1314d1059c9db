package com.hw.cbread.comment.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hw.cbread.comment.update.AppUpdateInfo;
import com.hw.cbread.comment.update.UpdateApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The app's request path (ApiFactory's client, a Retrofit api interface, ApiRequest splitting the
 * HttpResult envelope) against the backend stand-in, which the build starts before the tests
 * (stubs/backend): the update check UpdateChecker makes.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    /** Records what ApiRequest hands back. */
    private static class Recorder implements IApiResponse<Object> {
        boolean done;
        int flag;
        Object data;
        int code = -1;
        String message;

        @Override
        public void onApiSuccess(int flag, Object data) {
            this.flag = flag;
            this.data = data;
            done = true;
        }

        @Override
        public void onApiFailure(int flag, int code, String message) {
            this.flag = flag;
            this.code = code;
            this.message = message;
            done = true;
        }
    }

    /** Retrofit delivers on the main looper: idle it until the answer has come. */
    private static void await(Recorder recorder) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!recorder.done && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the backend stand-in", recorder.done);
    }

    private static Recorder checkVersion(String versionCode) throws InterruptedException {
        Recorder recorder = new Recorder();
        UpdateApi api = ApiFactory.create(UpdateApi.class);
        new ApiRequest(recorder).onApiRequest(IApiRequest.HTTP_REQUEST_DEFAULT,
                api.checkVersion("0", "", versionCode), false);
        await(recorder);
        return recorder;
    }

    @Test
    public void olderVersionGetsTheNewOneAsContent() throws Exception {
        Recorder recorder = checkVersion("1");

        assertNull(recorder.message);
        assertEquals(IApiRequest.HTTP_REQUEST_DEFAULT, recorder.flag);
        AppUpdateInfo info = (AppUpdateInfo) recorder.data;
        assertNotNull(info);
        assertEquals("2", info.getVersion_code());
        assertEquals("2.0", info.getVersion_name());
        assertTrue(info.getDown_url().startsWith("https://"));
        assertTrue(info.getUpdate_log().length() > 0);
    }

    @Test
    public void currentVersionIsAFailureCarryingTheServersMessage() throws Exception {
        Recorder recorder = checkVersion("2");

        assertNull(recorder.data);
        // A server message wins over its code, which ApiRequest then reports as 0.
        assertEquals("已是最新版本", recorder.message);
        assertEquals(0, recorder.code);
    }

    /** An api whose host the stand-in's hosts file does not name, so it cannot be resolved. */
    interface UnreachableApi {
        @GET("https://unreachable.service.example/client/version_update")
        Call<HttpResult<AppUpdateInfo>> checkVersion();
    }

    @Test
    public void unresolvableHostReachesOnApiFailureAsNoNetwork() throws Exception {
        Recorder recorder = new Recorder();
        new ApiRequest(recorder).onApiRequest(IApiRequest.HTTP_REQUEST_REFRESH,
                ApiFactory.create(UnreachableApi.class).checkVersion(), false);
        await(recorder);

        assertNull(recorder.data);
        assertEquals(IApiRequest.HTTP_REQUEST_REFRESH, recorder.flag);
        assertEquals(ApiException.API_NOT_NET, recorder.code);
        assertEquals("网络连接不可用，请稍后再试", recorder.message);
    }
}
