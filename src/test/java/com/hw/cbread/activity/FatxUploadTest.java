package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hw.cbread.R;
import com.hw.cbread.bookstore.fatx.FatxUploadActivity;
import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The upload page (FatxUploadActivity, with its "userId"): a picture picked from the gallery joins
 * the text, and publishing posts both to the server (the stand-in's fatx/upload), which keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class FatxUploadTest {
    private static File picture;

    /** The gallery's answer to a picked picture: id, path, size and name, as the page reads them. */
    public static class Gallery extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_size", "_display_name"});
            cursor.addRow(new Object[]{"1", picture.getPath(), String.valueOf(picture.length()), picture.getName()});
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/png";
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPictureAndTextArePublished() throws Exception {
        Application app = ReadingTestSupport.signIn();
        picture = new File(app.getFilesDir(), "rain.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        FatxUploadActivity page = Robolectric.buildActivity(FatxUploadActivity.class,
                new Intent(app, FatxUploadActivity.class).putExtra("userId", ReadingTestSupport.USER_ID)).setup().get();
        LinearLayout photos = page.findViewById(R.id.photosContainer);
        assertEquals(1, photos.getChildCount());

        page.findViewById(R.id.textScan).performClick();
        assertFalse("nothing to publish without a picture", page.isFinishing());
        photos.getChildAt(0).findViewById(R.id.photoImageView).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.gallery/1")));
        assertEquals(2, photos.getChildCount());

        ((EditText) page.findViewById(R.id.editTextUpload)).setText("雨后的青石巷");
        page.findViewById(R.id.textScan).performClick();
        ReadingTestSupport.await("the publishing's answer", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
    }
}
