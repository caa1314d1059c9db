package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.bookstore.preview.PreviewActivity;
import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The picture preview (PreviewActivity, with its "urls" and 1-based "index"): it shows the page
 * asked for, fetched from the server (the stand-in's pictures), and the arrows page through.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewScreenTest {

    @Test
    public void picturesShowAndTheArrowsPage() throws Exception {
        Application app = ReadingTestSupport.signIn();
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://img.service.example/standin/cover/7.png",
                "http://img.service.example/standin/cover/8.png"));
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(app, PreviewActivity.class).putStringArrayListExtra("urls", urls).putExtra("index", 1))
                .setup().get();
        TextView page = preview.findViewById(R.id.book_preview_sukura_imageView);
        ViewPager pager = (ViewPager) ((LinearLayout) preview.findViewById(R.id.book_preview_gallery)).getChildAt(0);
        assertEquals("1/2", page.getText().toString());
        ReadingTestSupport.await("the first picture", () -> shownPictures(pager) >= 1);

        preview.findViewById(R.id.book_preview_next_button).performClick();
        assertEquals("2/2", page.getText().toString());
        ReadingTestSupport.await("the second picture", () -> shownPictures(pager) == 2);
        preview.findViewById(R.id.book_preview_next_button).performClick();
        assertEquals("2/2", page.getText().toString());
        preview.findViewById(R.id.book_preview_previous_button).performClick();
        assertEquals("1/2", page.getText().toString());
    }

    /** How many of the pager's pages show a picture (a page keeps its picture as its tag). */
    private static int shownPictures(ViewPager pager) {
        int shown = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getTag() instanceof Bitmap) shown++;
        }
        return shown;
    }
}
