package com.hw.cbread.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import cn.sharesdk.framework.ShareSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The share sheet's platform choice: each platform gets the content in the fields it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void forgetShares() {
        ShareSDK.resetForTest();
    }

    private ShareDialog openSheet() {
        ShareInfo info = new ShareInfo();
        info.setTitle("好书推荐");
        info.setContent("一起来读");
        info.setUrl("https://m.reader.example/book/7");
        info.setSiteName("CBRead");
        ShareDialog dialog = new ShareDialog(activity, info);
        dialog.show();
        return dialog;
    }

    private static Map<String, Object> onlyShare() {
        List<Map<String, Object>> shares = ShareSDK.recordedSharesForTest();
        assertEquals(1, shares.size());
        return shares.get(0);
    }

    @Test
    public void qqGetsTheLinkAsTitleUrlAndCloses() {
        ShareDialog dialog = openSheet();
        dialog.findViewById(R.id.tv_share_qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> share = onlyShare();
        assertEquals("QQ", share.get("platform"));
        assertEquals("好书推荐", share.get("title"));
        assertEquals("https://m.reader.example/book/7", share.get("titleUrl"));
        assertEquals("CBRead", share.get("site"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void weiboCarriesTheLinkInItsText() {
        ShareDialog dialog = openSheet();
        dialog.findViewById(R.id.tv_share_sinaweibo).performClick();

        assertEquals("一起来读 https://m.reader.example/book/7", onlyShare().get("text"));
    }

    @Test
    public void wechatNeedsTheAppInstalled() {
        ShareDialog dialog = openSheet();
        dialog.findViewById(R.id.tv_share_wechat).performClick();

        assertTrue(ShareSDK.recordedSharesForTest().isEmpty());
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.widget_share_wechat_missing), ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        dialog.findViewById(R.id.tv_share_wechatmoments).performClick();

        Map<String, Object> share = onlyShare();
        assertEquals("WechatMoments", share.get("platform"));
        assertEquals("https://m.reader.example/book/7", share.get("url"));
    }
}
