/*
 * Shows the account's bound mobile number with its digits masked, or a form for binding one, and
 * lets a bound user switch to that form to change it. One button does both jobs. While isBound is
 * true it swaps the layouts and clears the flag, and once isBound is false it validates and
 * submits the number and SMS code. The number waits in pendingMobile until the bind request
 * succeeds under flag -7, when it is copied into the session's user info. The code request uses
 * flag 0xFFFFFFFF, which is -1.
 */
package com.hw.cbread.activity;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.databinding.ActivityBindMobileBinding;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.UserInfo;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.ui.CleanEditText;
import com.hw.cbread.ui.CountDownButton;
import com.hw.cbread.ui.TitleLayout;

import retrofit2.Call;

public class BindMobileActivity extends BaseNetActivity<ApiService, Object>{
    ActivityBindMobileBinding binding;
    /** The same views, as BindMobileActivity_ injects them when the content view is set. */
    LinearLayout bindedLayout, notBindLayout;
    Button getCodeButton, bindMobButton;
    TextView mobText;
    CleanEditText mobEdit;
    EditText codeEdit;
    TitleLayout titleLayout;
    /**
     * True only while the masked number is on screen. The first tap on the bind button after that
     * switches to the form instead of submitting.
     */
    private boolean isBound;
    /**
     * Holds the number from the last bind attempt, so the success handler stores what was sent
     * rather than whatever the field holds when the reply arrives.
     */
    private String pendingMobile;

    @Override
    public void onApiSuccess(int flag, Object result) {
        switch (flag){
            case -7:
                ToastUtils.showToast(getString(R.string.bindmob_tips3));
                UserSession.setUserFlag("1");
                UserSession.getUserInfo().setMobile(pendingMobile);
                finish();
                break;
            case 0xFFFFFFFF:
                ToastUtils.showToast(getString(R.string.getcode_tips2));
                break;
        }
    }

    private void submitBind() {
        String strMob = binding.mobEdit.getText().toString();
        String strCode = binding.codeEdit.getText().toString();
        if (validateInput(strMob, strCode)) {
            bindMobile(strMob, strCode);
        }
    }

    private boolean validateInput(String strMob, String strCode) {
        // Stops at the first failing check, so only one toast shows at a time: empty number, then
        // invalid format, then empty code.
        if (TextUtils.isEmpty(strMob)) {
            ToastUtils.showToast(getString(R.string.bindmob_tips1));
        } else if (!KeyboardUtils.isMobileNumber(strMob)) {
            ToastUtils.showToastResource(R.string.bindmob_tips4);
        } else if (TextUtils.isEmpty(strCode)) {
            ToastUtils.showToastResource(R.string.getcode_tips1);
        } else {
            return true;
        }
        return false;
    }

    private void sendCode(View view) {
        String strMob = binding.mobEdit.getText().toString();
        if (KeyboardUtils.isMobileNumber(strMob)) {
            // Disables the button and counts down 60 seconds before a new code can be requested
            CountDownButton countDownButton = new CountDownButton((Button) view, getResources().getString(R.string.getcode_text), getResources().getString(R.string.second_text), 60, 1);
            // The countdown starts before the code request, and nothing here stops it if that
            // request fails.
            countDownButton.start();
            requestCode(strMob);
        } else {
            ToastUtils.showToast(getString(R.string.bindmob_tips4));
        }
    }

    private void requestCode(String strMob) {
        Call<HttpResult<Object>> call = api.sendSmsCode(UserSession.getUserId(), UserSession.computeSign(), strMob, "1", KeyboardUtils.getDeviceId(this));
        request(0xFFFFFFFF, call);
    }

    private void bindMobile(String strMob, String strCode) {
        // Recorded before sending, and read only when a bind succeeds; each new attempt overwrites
        // it first.
        pendingMobile = strMob;
        Call<HttpResult<Object>> call = api.bindMobile(UserSession.getUserId(),UserSession.computeSign(),strMob,KeyboardUtils.getDeviceId(this),strCode,"1");
        request(-7, call);
    }

    @Override
    protected void onPause() {
        // Both fields are hidden so the keyboard does not stay up for whichever one had focus when
        // the screen paused.
        KeyboardUtils.hideKeyboard(binding.mobEdit,this);
        KeyboardUtils.hideKeyboard(binding.codeEdit,this);
        super.onPause();
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bindmobile);
    }

    @Override
    protected void initData() {
        UserInfo mUserInfo = UserSession.getUserInfo();
        String mob = mUserInfo.getMobile();
        // A null or empty number counts as not bound.
        if(mob != null && !mob.equals("")){
            // Show the bound number with its middle digits masked
            StringBuffer sb = new StringBuffer(mUserInfo.getMobile());
            binding.bindedLayout.setVisibility(View.VISIBLE);
            // replace(3, 7) masks the fourth to seventh characters, e.g. 13812345678 becomes
            // 138****5678. A stored number shorter than three characters would make replace throw.
            binding.mobText.setText(getString(R.string.your_mobile_text,sb.replace(3,7,"****")));
            binding.bindMobButton.setText(getString(R.string.change_binded_mob));
            isBound = true;
        }else{
            binding.notBindLayout.setVisibility(View.VISIBLE);
            binding.bindMobButton.setText(getString(R.string.bindmob_text));
            isBound = false;
        }
    }

    @Override
    protected void initViews() {
        binding.getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode(v);
            }
        });
        binding.bindMobButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to the form changes only the views and the flag. The number in the
                // session stays as it was until a bind succeeds.
                if(isBound){
                    binding.notBindLayout.setVisibility(View.VISIBLE);
                    binding.bindedLayout.setVisibility(View.GONE);
                    binding.bindMobButton.setText(getString(R.string.bindmob_text));
                    isBound = false;
                }else{
                    submitBind();
                }
            }
        });
    }
}
