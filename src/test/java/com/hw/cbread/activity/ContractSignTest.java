package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.creation.activity.SignActivity;
import com.hw.cbread.creation.activity.SignStateActivity;
import com.hw.cbread.creation.binding.FragmentFirstBookBinding;
import com.hw.cbread.creation.binding.SignThirdBinding;
import com.hw.cbread.creation.fragment.BookApplyFragment;
import com.hw.cbread.creation.fragment.SignDoneFragment;
import com.hw.cbread.creation.fragment.SignFourthFragment;
import com.hw.cbread.creation.fragment.SignThirdFragment;
import com.hw.cbread.creation.utils.UserApplyCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Signing a book's contract from its management screen's 申请签约, for writer01's books at each
 * stage (creation.jsonc): applying, the contract's details over the steps (kept by UserApplyCache),
 * the contract ready to mail, and the state shown while the editors check.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractSignTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    /** The management screen of the writer's book at the gallery's position, its 申请签约 tapped. */
    private static Activity signFrom(int position) throws Exception {
        Activity creation = CreationTestSupport.openCreationAsWriter();
        CreationTestSupport.selectBook(creation, position);
        creation.findViewById(R.id.megementbook).performClick();
        Activity manage = CreationTestSupport.next(creation);
        CreationTestSupport.tapMenu(manage, "申请签约");
        return CreationTestSupport.awaitNext(manage);
    }

    private static Fragment shownStep(Activity sign) {
        ((FragmentActivity) sign).getSupportFragmentManager().executePendingTransactions();
        return ((FragmentActivity) sign).getSupportFragmentManager().findFragmentById(R.id.fl_sign);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tvHeadTitle)).getText().toString();
    }

    @Test
    public void anApplicationIsCheckedPostedAndThenShownAsBeingChecked() throws Exception {
        Activity sign = signFrom(0);
        assertTrue(sign instanceof SignActivity);
        assertEquals("签约说明", title(sign));
        CreationTestSupport.submit(sign);
        BookApplyFragment apply = (BookApplyFragment) shownStep(sign);
        FragmentFirstBookBinding form = CreationTestSupport.binding(apply, "binding");
        assertEquals("雪落长安", form.bookName.getText().toString());
        assertEquals("墨白", form.authorName.getText().toString());

        CreationTestSupport.submit(sign);
        assertEquals(View.VISIBLE, form.tvWrongQq.getVisibility());
        form.qqNumber.setText("10001234");
        form.mobile.setText("2380013800");
        CreationTestSupport.submit(sign);
        assertEquals(View.VISIBLE, form.tvWrongPhone.getVisibility());
        form.mobile.setText("13800138000");
        form.message.setText("希望与书城签约这本书。");
        CreationTestSupport.submit(sign);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sign.isFinishing());

        Activity state = signFrom(0);
        assertTrue(state instanceof SignStateActivity);
        assertEquals("申请签约审核中", ((TextView) state.findViewById(R.id.tv_audit)).getText().toString());
    }

    @Test
    public void theContractsDetailsAreKeptBetweenTheStepsAndPosted() throws Exception {
        Activity sign = signFrom(1);
        CreationTestSupport.submit(sign);
        assertEquals("授权书", title(sign));
        CreationTestSupport.submit(sign);
        assertEquals("申请签约(1/4)", title(sign));
        SignThirdFragment third = (SignThirdFragment) shownStep(sign);
        SignThirdBinding form = CreationTestSupport.binding(third, "binding");
        form.realNameEdit.setText("王小明");
        form.emailEdit.setText("not-an-email");
        CreationTestSupport.submit(sign);
        assertEquals(View.VISIBLE, form.wrongEmailText.getVisibility());

        form.emailEdit.setText("wang@example.com");
        form.idCardEdit.setText("110101199003071233");
        pickIdPicture(sign, form.idFrontImage, "front.jpg");
        pickIdPicture(sign, form.idBackImage, "back.jpg");
        form.genderEdit.setText("男");
        form.contactAddressEdit.setText("北京市东城区东华门大街一号");
        form.mobileEdit.setText("13800138000");
        form.qqNumberEdit.setText("10001234");
        form.contactZipcodeEdit.setText("100010");
        form.bankNameEdit.setText("示例银行");
        form.bankCityEdit.setText("北京");
        form.bankAddressEdit.setText("东城支行");
        form.bankAccountEdit.setText("4111111111111111");
        CreationTestSupport.submit(sign);
        assertEquals("申请签约(2/4)", title(sign));
        assertTrue(shownStep(sign) instanceof SignFourthFragment);
        assertEquals("王小明", UserApplyCache.getUserApplyData().getReal_name());

        // Back to the form: it shows what was kept.
        sign.onBackPressed();
        AccountTestSupport.drainRequests();
        SignThirdBinding again = CreationTestSupport.binding(shownStep(sign), "binding");
        assertEquals("wang@example.com", again.emailEdit.getText().toString());
        assertEquals("4111111111111111", again.bankAccountEdit.getText().toString());
        CreationTestSupport.submit(sign);
        CreationTestSupport.submit(sign);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sign.isFinishing());

        Activity state = signFrom(1);
        assertTrue(state instanceof SignStateActivity);
        assertEquals("合同审核中", ((TextView) state.findViewById(R.id.tv_audit)).getText().toString());
    }

    @Test
    public void aReadyContractGoesOnToTheLastStep() throws Exception {
        Activity sign = signFrom(2);
        assertEquals("申请签约(3/4)", title(sign));
        sign.findViewById(R.id.btn_mail).performClick();
        assertTrue(shownStep(sign) instanceof SignDoneFragment);
        assertEquals("申请签约(4/4)", title(sign));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.rl_step4).getVisibility());
    }

    /** Taps an ID card picture and answers the picture screen with a cropped file. */
    private static void pickIdPicture(Activity sign, View picture, String name) throws Exception {
        picture.performClick();
        Intent pick = shadowOf(sign).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(79, 130, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF888888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(sign).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("absouble", file.getAbsolutePath()));
    }
}
