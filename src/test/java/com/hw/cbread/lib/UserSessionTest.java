package com.hw.cbread.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.hw.cbread.lib.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void init() {
        UserSession.init(context);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signIsTheMd5OfUserIdAndSignKey() throws Exception {
        UserSession.setUserId("1024");
        UserSession.setUserSignKey("k3y中");

        assertEquals(md5("1024k3y中"), UserSession.computeSign());
    }

    @Test
    public void accountSurvivesARestart() throws Exception {
        UserSession.setUserId("77");
        UserSession.setUserSignKey("abc");
        UserSession.setUserFlag("1");
        UserInfo info = new UserInfo();
        info.setUser_name("reader");
        info.setMoney(120);
        info.setVip_type("1");
        UserSession.saveUserInfo(info);

        // A new process reads everything back from the preferences.
        UserSession.init(context);

        assertEquals("77", UserSession.getUserId());
        assertEquals(md5("77abc"), UserSession.computeSign());
        assertTrue(UserSession.isLoggedIn());
        assertEquals("reader", UserSession.getUserInfo().getUser_name());
        assertEquals(120, UserSession.getUserInfo().getMoney());
        assertEquals("1", UserSession.getUserInfo().getVip_type());
    }

    @Test
    public void aFreshInstallIsNeitherLoggedInNorAMember() {
        assertFalse(UserSession.isLoggedIn());
        assertFalse(UserSession.getUserInfo().isVip());
        UserInfo info = new UserInfo();
        info.setVip_type(UserInfo.VIPTTYPEZERO);
        assertFalse(info.isVip());
    }

    @Test
    public void flagZeroMeansLoggedOut() {
        UserSession.setUserFlag("0");

        assertFalse(UserSession.isLoggedIn());
        assertEquals("0", UserSession.getUserId());
    }
}
