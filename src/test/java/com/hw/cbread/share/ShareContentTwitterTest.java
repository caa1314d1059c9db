package com.hw.cbread.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.hw.cbread.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The older share screen, opened as the older reader opens it for a selection. */
@RunWith(RobolectricTestRunner.class)
public class ShareContentTwitterTest {

    @After
    public void tearDown() {
        ShareSDK.resetForTest();
    }

    private static ShareContentTwitter open(String sendType, boolean showPlatforms) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareContentTwitter.class);
        intent.putExtra("fromTag", "bookRead");
        intent.putExtra("selection", "月光如水");
        intent.putExtra("bookName", "山河故人");
        intent.putExtra("sendtype", sendType);
        intent.putExtra("isshow", showPlatforms);
        return Robolectric.buildActivity(ShareContentTwitter.class, intent).setup().get();
    }

    /** AppUtils.isBusy lets one share through every two seconds. */
    private static void notBusy() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
    }

    @Test
    public void sendingSharesTheSelectionToThePlatformTheReaderNamed() {
        ShareContentTwitter screen = open(QQ.NAME, false);
        String text = ((EditText) screen.findViewById(R.id.share_content_input)).getText().toString();
        assertEquals("我正在读《山河故人》“月光如水...”，一起来读吧！", text);
        assertEquals(View.GONE, screen.findViewById(R.id.share_platform).getVisibility());

        notBusy();
        screen.findViewById(R.id.com_title_bar_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Map<String, Object>> shares = ShareSDK.recordedSharesForTest();
        assertEquals(1, shares.size());
        assertEquals(QQ.NAME, shares.get(0).get("platform"));
        assertEquals(text, shares.get(0).get("text"));
        // The share stand-in answers every share as cancelled.
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void platformItemsShareInTheReadersPanelOrderAndBaiduHasNoPlatform() {
        ShareContentTwitter screen = open("", true);
        notBusy();
        screen.findViewById(R.id.share_item6).performClick();
        assertTrue(ShareSDK.recordedSharesForTest().isEmpty());
        notBusy();
        screen.findViewById(R.id.share_item2).performClick();
        assertEquals("WechatMoments", ShareSDK.recordedSharesForTest().get(0).get("platform"));
    }
}
