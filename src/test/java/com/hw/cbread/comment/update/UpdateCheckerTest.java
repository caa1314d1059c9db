package com.hw.cbread.comment.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The update check as HomeActivity runs it, against the backend stand-in, whose newest version
 * is version_code 2; the app's manifest says 1.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    private final AppCompatActivity activity =
            Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static class Result implements UpdateChecker.UpdateResultListener {
        boolean done;
        AppUpdateInfo info;
        String error;

        @Override
        public void onUpdateSuccess(AppUpdateInfo appUpdateInfo) {
            info = appUpdateInfo;
            done = true;
        }

        @Override
        public void onUpdateError(String resultMsg) {
            error = resultMsg;
            done = true;
        }
    }

    private Result check() throws InterruptedException {
        Result result = new Result();
        UpdateChecker checker = new UpdateChecker(activity);
        checker.setResultListener(result);
        checker.checkUpdate("0", "");
        long end = System.currentTimeMillis() + 20000;
        while (!result.done && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the backend stand-in", result.done);
        return result;
    }

    @Test
    public void newerVersionIsOfferedInTheUpdateDialog() throws Exception {
        Result result = check();

        assertEquals("2", result.info.getVersion_code());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertEquals(result.info.getUpdate_log(), message.getText().toString());
    }

    @Test
    public void currentVersionFindsNoUpdate() throws Exception {
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;

        Result result = check();

        assertNull(result.info);
        assertEquals("已是最新版本", result.error);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
