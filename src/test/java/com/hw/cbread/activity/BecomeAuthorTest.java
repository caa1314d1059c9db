package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.hw.cbread.R;
import com.hw.cbread.creation.activity.BeAnAuthorActivity;
import com.hw.cbread.creation.activity.CreationActivity;
import com.hw.cbread.creation.binding.ActivityAuthorBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab's 创作 item for a user who is not an author: the application form with its checks,
 * the editor picked group by group, and, once applied, the item leads to the creation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BecomeAuthorTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Test
    public void applyingMakesTheUserAnAuthorAndTheItemOpensTheCreationScreen() throws Exception {
        AccountTestSupport.newAccount("想写书的人");
        HomeActivity home = CreationTestSupport.openMineTab();
        Intent tapped = CreationTestSupport.tapCreation(home);
        assertEquals("android.intent.action.cbread_tobeauthor", tapped.getAction());
        BeAnAuthorActivity apply = (BeAnAuthorActivity) AccountTestSupport.openResolved(tapped);
        ActivityAuthorBinding form = CreationTestSupport.binding(apply, "binding");

        CreationTestSupport.submit(apply);
        assertEquals("请填写笔名", ShadowToast.getTextOfLatestToast());
        form.authorNameEdit.setText("青灯" + System.nanoTime() % 100000);
        form.qqEdit.setText("12");
        CreationTestSupport.submit(apply);
        assertEquals("请填写正确的QQ号", ShadowToast.getTextOfLatestToast());
        form.qqEdit.setText("123456789");
        form.mobileEdit.setText("13912345678");
        form.realNameEdit.setText("王小明");
        form.idcardEdit.setText("110101199003071233");
        form.addressEdit.setText("北京市东城区东华门大街一号院三栋");
        CreationTestSupport.submit(apply);
        assertEquals("请选择网编", ShadowToast.getTextOfLatestToast());

        form.webeditView.performClick();
        CreationTestSupport.pick(0);
        AccountTestSupport.drainRequests();
        form.webeditTeamView.performClick();
        CreationTestSupport.pick(1);
        AccountTestSupport.drainRequests();
        form.neteditorIdView.performClick();
        CreationTestSupport.pick(0);
        assertEquals("言情编辑组", form.webeditTeamView.getText().toString());
        assertEquals("E3201", form.neteditorIdView.getText().toString());

        CreationTestSupport.submit(apply);
        AccountTestSupport.await("the application's answer", apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountTestSupport.userInfo().isZhuozhe());

        Intent again = CreationTestSupport.tapCreation(CreationTestSupport.openMineTab());
        assertEquals("android.intent.action.cbread_creation", again.getAction());
        Activity creation = AccountTestSupport.openResolved(again);
        assertTrue(creation instanceof CreationActivity);
        AccountTestSupport.drainRequests();
        // A new author has no books yet: the screen offers to create one.
        assertTrue(creation.findViewById(R.id.iv_createbook).isShown());
    }

    /** An ID number whose check digit is wrong and a too short address are caught; nothing is sent. */
    @Test
    public void anIdCardThatDoesNotCheckIsCaught() throws Exception {
        AccountTestSupport.newAccount("填错身份证的人");
        BeAnAuthorActivity apply = (BeAnAuthorActivity) AccountTestSupport.openResolved(
                new Intent("android.intent.action.cbread_tobeauthor"));
        ActivityAuthorBinding form = CreationTestSupport.binding(apply, "binding");
        form.authorNameEdit.setText("错号");
        form.qqEdit.setText("123456789");
        form.mobileEdit.setText("13912345678");
        form.realNameEdit.setText("李四");
        form.idcardEdit.setText("110105194912310021");
        CreationTestSupport.submit(apply);
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
        form.idcardEdit.setText("11010519491231002X");
        form.addressEdit.setText("太短");
        CreationTestSupport.submit(apply);
        assertEquals("详细地址不少于10个字", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        assertFalse(AccountTestSupport.userInfo().isZhuozhe());
    }
}
