package com.hw.cbread.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hw.cbread.banner.command.CommandDispatcher;
import com.hw.cbread.entity.BannerInfo;
import com.hw.cbread.whole.CBApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A banner click runs the command registered for its link type: the built-in book, web page and
 * book collection types, the conversation page the application registers under 8, and nothing for
 * an unknown type.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandDispatcherTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static BannerInfo banner(String linkType) {
        BannerInfo info = new BannerInfo();
        info.setLink_type(linkType);
        info.setBook_id("17");
        info.setLink_url("https://m.reader.example/act/3");
        info.setBrid("5");
        info.setTitle("夏日书单");
        return info;
    }

    private Intent dispatch(String linkType) {
        CommandDispatcher.dispatch(activity, banner(linkType));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachLinkTypeOpensItsPage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CBApplication);

        Intent book = dispatch("1");
        assertEquals("android.intent.action.cbread_bookdetail", book.getAction());
        assertEquals("17", book.getStringExtra("bookid"));

        Intent web = dispatch("2");
        assertEquals("android.intent.action.cbread_webview", web.getAction());
        assertEquals("https://m.reader.example/act/3", web.getStringExtra("linkurl"));

        Intent collect = dispatch("3");
        assertEquals("android.intent.action.book_collect_detail", collect.getAction());
        assertEquals("5", collect.getStringExtra("bookcollectid"));
        assertEquals("夏日书单", collect.getStringExtra("bookcollectname"));

        Intent talk = dispatch("8");
        assertEquals("android.intent.action.cbread_conversation", talk.getAction());
        assertEquals("17", talk.getStringExtra("bookid"));
        assertEquals(0, talk.getIntExtra("chapterId", -1));

        assertNull(dispatch("6"));
    }
}
