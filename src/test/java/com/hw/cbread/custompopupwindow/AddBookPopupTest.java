package com.hw.cbread.custompopupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.hw.cbread.activity.SearchHomeActivity;
import com.hw.cbread.chapterdownload.cache.CipherUtil;
import com.hw.cbread.reading.ReadingEnv;
import com.hw.cbread.reading.reader.EncryptHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.util.Base64;

/**
 * The bookshelf's "add book" sheet and the fingerprint the shelf keeps of the server's list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBookPopupTest {

    private Activity shelfHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.setId(com.hw.cbread.R.id.ly_content);
        RadioButton bookstore = new RadioButton(activity);
        bookstore.setId(com.hw.cbread.R.id.rbBookstore);
        content.addView(bookstore);
        activity.setContentView(content);
        return activity;
    }

    private AddBookPopup show(Activity activity) {
        AddBookPopup popup = new AddBookPopup(activity);
        popup.showAtLocation((android.view.View) activity.findViewById(com.hw.cbread.R.id.ly_content),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void searchOpensTheSearchScreen() {
        Activity activity = shelfHost();
        AddBookPopup popup = show(activity);
        popup.getContentView().findViewById(com.hw.cbread.R.id.tv_add_book_search).performClick();
        assertEquals(SearchHomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(popup.isShowing());
    }

    @Test
    public void bookstoreSwitchesToTheBookstoreTab() {
        Activity activity = shelfHost();
        AddBookPopup popup = show(activity);
        popup.getContentView().findViewById(com.hw.cbread.R.id.tv_add_book_store).performClick();
        assertTrue(((RadioButton) activity.findViewById(com.hw.cbread.R.id.rbBookstore)).isChecked());
        assertFalse(popup.isShowing());
    }

    @Test
    public void cancelOnlyCloses() {
        Activity activity = shelfHost();
        AddBookPopup popup = show(activity);
        popup.getContentView().findViewById(com.hw.cbread.R.id.tv_add_book_cancel).performClick();
        assertFalse(popup.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shelfFingerprintIsStableAndReadsBackUnderTheToken() throws Exception {
        String list = "null1001书名12";
        String sealed = EncryptHelper.getInstance().encrypt(list);
        assertEquals(sealed, EncryptHelper.getInstance().encrypt(list));
        assertNotEquals(sealed, EncryptHelper.getInstance().encrypt(list + "3"));
        byte[] data = CipherUtil.decrypt(Base64.decode(sealed, Base64.NO_WRAP),
                String.valueOf(ReadingEnv.getUserToken()));
        assertEquals(list, new String(data, "UTF-8"));
    }
}
