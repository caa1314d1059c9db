package com.miverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.hw.cbread.reading.ReadingTestSupport;
import com.miverix.prefs.AppInfoStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/**
 * The offer wall (OfView), started with the extras its SDK hands it: its web view loads the ad
 * stand-in's wall, which lists the offers; a claim for a tried offer's points is answered unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {

    private static Intent wall(Application app) {
        return new Intent(app, OfView.class).putExtra("URL_PARAMS", "app_id=cbread&udid=test device")
                .putExtra("EXT_APPID", "cbread").putExtra("EXT_UDID", "test device")
                .putExtra("EXT_MACID", "00:00:00:00:00:00").putExtra("EXT_PKGNAME", app.getPackageName());
    }

    @Test
    public void theWallShowsTheOffers() throws Exception {
        Application app = ReadingTestSupport.signIn();
        OfView view = Robolectric.buildActivity(OfView.class, wall(app)).setup().get();
        WebView web = findWebView(view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://mysdk.offerwall.example/index.php?app_id=cbread&udid=test%20device", url);
        assertTrue(view.progressDialog.isShowing());

        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), "UTF-8");
        }
        assertTrue(page, page.contains("天气预报</a> +50积分") && page.contains("记账本</a> +80积分"));
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(view.progressDialog.isShowing());
    }

    @Test
    public void aTriedOffersPointsAreNotPaid() throws Exception {
        Application app = ReadingTestSupport.signIn();
        AppInfoStore store = new AppInfoStore(app);
        store.putBoolean("appInfoOne", "inUsing", true);
        store.putString("appInfoOne", "appPkgName", app.getPackageName());
        store.putString("appInfoOne", "appAdId", "301");
        store.putLong("appInfoOne", "gotoInstallTime", System.currentTimeMillis() - 120000L);
        Robolectric.buildActivity(OfView.class, wall(app)).setup();
        ReadingTestSupport.await("the award's answer", () -> "未检测到应用安装，未获得积分".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.getBoolean("appInfoOne", "inUsing"));
    }

    private static WebView findWebView(OfView view) {
        return (WebView) ((android.view.ViewGroup) view.findViewById(android.R.id.content)).getChildAt(0);
    }
}
