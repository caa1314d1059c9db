package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.bookstore.fragment.BookRecommendFragment;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.entity.PreferenceInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.recomment.lib.BookRecommendInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The reading preference as the mine tab opens it, against the backend stand-in: the choice is
 * saved there, and the bookstore, reloaded as the home handles the result, puts those books first.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingPreferenceTest {

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startSession();
        AccountTestSupport.newAccount("偏好读者");
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    private static String firstGuess(BookRecommendFragment bookstore) throws Exception {
        Field rows = BaseListFragment.class.getDeclaredField("dataList");
        rows.setAccessible(true);
        List<?> list = (List<?>) rows.get(bookstore);
        return list == null || list.isEmpty() ? null : ((BookRecommendInfo) list.get(0)).getBook_name();
    }

    @Test
    public void aChosenCategoryIsSavedAndTheBookstoreListsItsBooksFirst() throws Exception {
        HomeActivity home = AccountTestSupport.openHome();
        home.findViewById(R.id.rbBookstore).performClick();
        AccountTestSupport.drainRequests();
        BookRecommendFragment bookstore = (BookRecommendFragment) home.getSupportFragmentManager().findFragmentById(R.id.loContent);
        AccountTestSupport.await("the bookstore", () -> "北窗纸鸢".equals(firstGuess(bookstore)));

        home.findViewById(R.id.rbMine).performClick();
        AccountTestSupport.drainRequests();
        home.findViewById(R.id.tv_readhobby).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        BookTypePreferenceActivity preference = (BookTypePreferenceActivity) AccountTestSupport.openResolved(new Intent(started.intent));
        AccountTestSupport.await("the categories", () -> ReadingScreensSupport.findText(preference.binding.recyclerView, "古代言情") != null);

        AccountTestSupport.tapHeadRight(preference);
        assertEquals("请至少选择一个书本类型", ShadowToast.getTextOfLatestToast());
        assertFalse(preference.isFinishing());

        CheckBox chosen = (CheckBox) ReadingScreensSupport.findText(preference.binding.recyclerView, "古代言情");
        chosen.performClick();
        assertTrue(chosen.isChecked());
        AccountTestSupport.tapHeadRight(preference);
        AccountTestSupport.await("the preference saved", preference::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preference).getResultCode());
        List<PreferenceInfo> woman = ApiFactory.create(ApiService.class).getUserHobbyItems(UserSession.getUserId(),
                UserSession.computeSign()).execute().body().getContent().getWoman();
        assertEquals("古代言情", woman.get(1).getType_name());
        assertTrue(woman.get(1).is_select());
        assertFalse(woman.get(0).is_select());

        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(PrefsUtils.getBoolean(home, "isSettingHoppy" + UserSession.getUserId()));
        home.findViewById(R.id.rbBookstore).performClick();
        AccountTestSupport.await("the bookstore reloaded", () -> "山中答问".equals(firstGuess(bookstore)));
    }
}
