/*
 * Binds a mobile number to the logged-in account, and doubles as the first step of registration
 * when the "registerFlag" extra is "1". The user requests an SMS code for the typed number. They
 * then submit the number and code through the title's next button, the save button or the
 * keyboard's done action. Both server calls go through the base request method with a flag, and
 * onApiSuccess tells them apart by it: -7 for the bind and 0xFFFFFFFF for the code. A successful
 * bind sets the session user flag to "1" and, in the registration flow, continues to
 * CompleteDataActivity.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.databinding.ActivityBindMobBinding;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.ui.CleanEditText;
import com.hw.cbread.ui.CountDownButton;

import retrofit2.Call;

public class BindMobActivity extends BaseNetActivity<ApiService, Object>{

    /**
     * Generated binding for the bind layout; all listeners and text changes below go through it.
     */
    ActivityBindMobBinding binding;
    /** The same views, as BindMobActivity_ injects them when the content view is set. */
    ImageView backImage;
    CleanEditText mobEdit, codeEdit;
    TextView titleText, saveText, nextText;
    Button getCodeButton;

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bindmob);
    }

    @Override
    protected void initData() {
        binding.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvTitleNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBind();
            }
        });
        binding.btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode(v);
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBind();
            }
        });
        binding.edtCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action submits. Returning false leaves the editor's default
                // handling in place for every action.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    submitBind();
                }
                return false;
            }
        });
    }

    @Override
    protected void initViews() {
        String registerFlag = getIntent().getStringExtra("registerFlag");
        // The intent must carry registerFlag, since a missing extra makes equals throw here. In
        // the registration flow the save button is hidden, leaving the title's next button to
        // submit.
        if(registerFlag.equals("1")){
            binding.tvTitleText.setText(getString(R.string.register_first_text));
            binding.tvTitleNext.setText(getString(R.string.register_next_text));
            binding.tvSave.setVisibility(View.GONE);
        }else{
            binding.tvTitleText.setText(getString(R.string.bindmob_text));
            binding.tvSave.setText(getString(R.string.confirmbind_text));
        }
        // Next on the number field moves focus on to the code field, whose done action is handled
        // in initData.
        binding.edtMob.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.edtCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public void onApiSuccess(int flag, Object result) {
        switch (flag){
            case -7:
                ToastUtils.showToast(getString(R.string.bindmob_tips3));
                UserSession.setUserFlag("1");
                // The constant comes first, so a missing extra here simply skips the follow-up
                // screen.
                if ("1".equals(getIntent().getStringExtra("registerFlag"))) {
                    startActivity(new Intent(this,CompleteDataActivity.class));
                }
                finish();
                break;
            // 0xFFFFFFFF is the int -1, the same flag sendCode passes to request.
            case 0xFFFFFFFF:
                ToastUtils.showToast(getString(R.string.getcode_tips2));
                break;
        }
    }

    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {
        super.onApiFailure(flag, code, errorMsg);
    }

    private void sendCode(View view) {
        String strMob = binding.edtMob.getText().toString();
        if (KeyboardUtils.isMobileNumber(strMob)){
            // Disables the button and counts down 60 seconds before a new code can be requested
            CountDownButton countDownButton = new CountDownButton((Button) view,getResources().getString(R.string.getcode_text),getResources().getString(R.string.second_text),60,1);
            // The countdown starts before the request is sent, and nothing here stops it if the
            // request fails.
            countDownButton.start();
            Call<HttpResult<Object>> call = api.sendSmsCode(UserSession.getUserId(),UserSession.computeSign(),strMob,"1",KeyboardUtils.getDeviceId(this));
            request(0xFFFFFFFF,call);
        }else{
            ToastUtils.showToast(getString(R.string.bindmob_tips4));
        }
    }

    private void submitBind() {
        String strMob = binding.edtMob.getText().toString();
        String strCode = binding.edtCode.getText().toString();
        if (validateInput(strMob, strCode)) {
            Call<HttpResult<Object>> call = api.bindMobile(UserSession.getUserId(),UserSession.computeSign(),strMob,KeyboardUtils.getDeviceId(this),strCode,"1");
            request(-7, call);
        }
    }

    private boolean validateInput(String strMob, String strCode) {
        // Checks run in order and stop at the first failure, so only one toast shows: empty
        // number, then bad format, then empty code. The code's own format is left to the server.
        if (TextUtils.isEmpty(strMob)){
            ToastUtils.showToast(getString(R.string.bindmob_tips1));
        }else if(!KeyboardUtils.isMobileNumber(strMob)) {
            ToastUtils.showToastResource(R.string.bindmob_tips4);
        }else if(TextUtils.isEmpty(strCode)) {
            ToastUtils.showToastResource(R.string.getcode_tips1);
        }else {
            return true;
        }
        return false;
    }
}
