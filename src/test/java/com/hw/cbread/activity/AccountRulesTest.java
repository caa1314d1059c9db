package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.hw.cbread.lib.utils.clipimage.SelectImageActivity;
import com.hw.cbread.utils.FileUtil;
import com.hw.cbread.utils.ImageUtils;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The rules the account screens rest on: the older screens' base (a screen without a layout), the
 * avatar helpers, the picker's clipping and the request callback's failure.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @Test
    public void olderScreenWithoutLayoutStillStarts() {
        RelieveBindMob activity = Robolectric.buildActivity(RelieveBindMob.class).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fileFormatIsTheExtensionOfTheFileNameOnly() {
        assertEquals("jpg", FileUtil.getFileFormat("/sdcard/CBBook/Camera/cb20240501.jpg"));
        assertEquals("", FileUtil.getFileFormat("/sdcard/CB.Book/portrait"));
        assertEquals("", FileUtil.getFileFormat("/sdcard/portrait."));
        assertEquals("", FileUtil.getFileFormat(null));
    }

    @Test
    public void onlyFileUrisGiveAPathDirectly() {
        assertEquals("/sdcard/a b.png", ImageUtils.getAbsolutePathFromNoStandardUri(Uri.fromFile(new File("/sdcard/a b.png"))));
        assertNull(ImageUtils.getAbsolutePathFromNoStandardUri(Uri.parse("content://media/external/images/media/7")));
    }

    private static ShadowActivity pick(int width, int height, File picture) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectImageActivity.class)
                .putExtra("clip_width", width).putExtra("clip_height", height);
        SelectImageActivity picker = Robolectric.buildActivity(SelectImageActivity.class, start).setup().get();
        ShadowActivity screen = shadowOf(picker);
        ShadowActivity.IntentForResult gallery = screen.getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.REQUEST_IMAGE, gallery.requestCode);
        ArrayList<String> chosen = new ArrayList<>();
        if (picture != null) {
            chosen.add(picture.getAbsolutePath());
        }
        screen.receiveResult(gallery.intent, picture == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelectorActivity.REQUEST_OUTPUT, chosen));
        assertTrue(picker.isFinishing());
        return screen;
    }

    @Test
    public void pickerClipsTheMiddleAtTheAskedProportion() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
        Bitmap wide = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(picture)) {
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ShadowActivity square = pick(90, 90, picture);
        assertEquals(Activity.RESULT_OK, square.getResultCode());
        Bitmap clipped = BitmapFactory.decodeFile(square.getResultIntent().getStringExtra("absouble"));
        assertEquals(200, clipped.getWidth());
        assertEquals(200, clipped.getHeight());

        Bitmap tall = BitmapFactory.decodeFile(pick(79, 130, picture).getResultIntent().getStringExtra("absouble"));
        assertEquals(121, tall.getWidth());
        assertEquals(200, tall.getHeight());

        assertEquals(Activity.RESULT_CANCELED, pick(90, 90, null).getResultCode());
    }

    @Test
    public void failedRequestTellsTheUser() {
        new ResponseCallback() {
        }.onError(null, new java.io.IOException("unreachable"));
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
