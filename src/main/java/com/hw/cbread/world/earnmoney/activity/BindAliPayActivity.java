/*
 * Form for binding a payout account, either Alipay (type "1") or bank card (type "2"). The type
 * comes from the intent's "type" extra, and the fields are prefilled from an optional BindInfo
 * extra. initData uses the views found in initViews to mask the session user's mobile and to set
 * titles, labels and prefill for the type. The code button checks that mobile, starts a countdown
 * and requests an SMS code (flag -1); the confirm button checks the three inputs and sends the
 * bind request (flag -7). A successful bind returns RESULT_OK and closes the screen, and every
 * failure shows the server's message.
 */
package com.hw.cbread.world.earnmoney.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cbread.world.R;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.UserInfo;
import com.hw.cbread.ui.CountDownButton;
import com.hw.cbread.creation.utils.FormValidator;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.world.earnmoney.api.EarnMoneyApi;
import com.hw.cbread.world.earnmoney.entity.BindInfo;

public class BindAliPayActivity extends BaseNetActivity<EarnMoneyApi, Object> implements View.OnClickListener {
   /**
    * Defaults to Alipay; replaced by the "type" extra whenever the intent carries any extras.
    */
   String bindType = "1";
   private HeadBar headBar;
   private EditText alipayAccountInput;
   private EditText realNameInput;
   private EditText smsCodeInput;
   private TextView phoneText;
   private Button getCodeButton;
   private TextView confirmBindText;
   private TextView typeLabel;
   private UserInfo userInfo;
   private BindInfo bindInfo;

   @Override
   protected void initViews() {
      this.setContentView(R.layout.activity_bindalipay);
      Bundle bundle = this.getIntent().getExtras();
      if(bundle != null) {
         this.bindType = bundle.getString("type");
         // May be absent, in which case the fields keep their layout defaults.
         this.bindInfo = (BindInfo)bundle.get("bindinfo");
      }

      this.alipayAccountInput = (EditText)this.findViewById(R.id.ed_alipay_account);
      this.realNameInput = (EditText)this.findViewById(R.id.ed_realname);
      this.smsCodeInput = (EditText)this.findViewById(R.id.ed_sign_num);
      this.phoneText = (TextView)this.findViewById(R.id.tv_phone);
      this.getCodeButton = (Button)this.findViewById(R.id.tv_getCode);
      this.confirmBindText = (TextView)this.findViewById(R.id.tv_confirm_bind);
      this.typeLabel = (TextView)this.findViewById(R.id.text1);
      this.headBar = (HeadBar)this.findViewById(R.id.headbar);
      this.getCodeButton.setOnClickListener(this);
      this.confirmBindText.setOnClickListener(this);
   }

   @Override
   protected void initData() {
      this.userInfo = UserSession.getUserInfo();
      // Characters at positions 3 to 6 are masked, e.g. "13812345678" shows as "138****5678"; a
      // null or empty mobile leaves the text unchanged.
      if(this.userInfo.getMobile() != null && !this.userInfo.getMobile().equals("")) {
         StringBuffer buffer = new StringBuffer(this.userInfo.getMobile());
         this.phoneText.setText(buffer.replace(3, 7, "****"));
      }

      // Type values other than 1 and 2 keep the layout's title and label; a non-numeric type
      // throws NumberFormatException.
      switch(Integer.parseInt(this.bindType)) {
      case 1:
         this.headBar.setTitle("绑定支付宝");
         this.typeLabel.setText("支付宝账号");
         if(this.bindInfo != null) {
            // An empty stored value shows a hint instead of prefilling; the bank branch below does
            // the same with the bank fields.
            if(!"".equals(this.bindInfo.getAli_real_name())) {
               this.realNameInput.setText(this.bindInfo.getAli_real_name());
            } else {
               this.realNameInput.setHint("输入支付宝认知实名");
            }

            if(!"".equals(this.bindInfo.getAlipay_user())) {
               this.alipayAccountInput.setText(this.bindInfo.getAlipay_user());
            } else {
               this.alipayAccountInput.setHint("输入支付宝账号");
            }
         }
         break;
      case 2:
         this.headBar.setTitle("绑定银行卡");
         this.typeLabel.setText("银行卡账号");
         if(this.bindInfo != null) {
            if(!"".equals(this.bindInfo.getBank_real_name())) {
               this.realNameInput.setText(this.bindInfo.getBank_real_name());
            } else {
               this.realNameInput.setHint("输入银行卡认知实名");
            }

            if(!"".equals(this.bindInfo.getBank_card())) {
               this.alipayAccountInput.setText(this.bindInfo.getBank_card());
            } else {
               this.alipayAccountInput.setHint("输入银行卡账号");
            }
         }
         break;
      default:
         break;
      }

   }

   @Override
   public void onClick(View view) {
      if(view == this.getCodeButton) {
         this.startCountDown(this.getCodeButton);
      } else if(view == this.confirmBindText) {
         // All three fields are read in this order before submitting, so each empty one shows its
         // own toast in turn.
         this.submitBind(this.getInputOrToast(this.realNameInput), this.getInputOrToast(this.alipayAccountInput), this.getInputOrToast(this.smsCodeInput));
      }

   }

   /**
    * Returns the field's text, or an empty string after a toast chosen by which field it is and,
    * for the account field, by the bind type.
    */
   private String getInputOrToast(EditText editText) {
      String input;
      if(!editText.getText().toString().equals("")) {
         input = editText.getText().toString();
      } else {
         if(editText == this.alipayAccountInput) {
            if(this.bindType.equals("1")) {
               ToastUtils.show("请填写支付宝账号");
            } else {
               ToastUtils.show("请填写银行卡账号");
            }
         } else if(editText == this.realNameInput) {
            ToastUtils.show("请填写真实姓名");
         } else if(editText == this.smsCodeInput) {
            ToastUtils.show("请填写验证码");
         } else {
            ToastUtils.show("请填写完整信息");
         }

         input = "";
      }

      return input;
   }

   private void startCountDown(View view) {
      String strMob = userInfo.getMobile();
      // Uses the mobile stored in the session, not typed input; the countdown starts before the
      // request and does not depend on its outcome.
      if (FormValidator.isValidPhone(strMob)) {
         CountDownButton countDownButton = new CountDownButton((Button) view, "获取验证码", "秒", 60, 1);
         countDownButton.start();
         requestSmsCode(strMob);
      } else {
         ToastUtils.show("请输入正确的11位手机号码");
      }
   }

   private void requestSmsCode(String strMob) {
      // Flag -1 routes the reply to the "code sent" toast in onApiSuccess; the device id is sent
      // along with the mobile.
      this.request(-1, this.api.sendSmsCode(UserSession.getUserId(), UserSession.computeSign(), strMob, "1", KeyboardUtils.getDeviceId(this)));
   }

   private void submitBind(String realName, String account, String smsCode) {
      // Type "2" uses the bank card endpoint and any other type the Alipay one; nothing is sent
      // while any field is empty, and both requests share flag -7.
      if(this.bindType.equals("2")) {
         if(!"".equals(realName) && !"".equals(account) && !"".equals(smsCode)) {
            this.request(-7, this.api.bindBankCard(UserSession.getUserId(), UserSession.computeSign(), realName, account, smsCode, "1"));
         }
      } else if(!"".equals(realName) && !"".equals(account) && !"".equals(smsCode)) {
         this.request(-7, this.api.bindAlipay(UserSession.getUserId(), UserSession.computeSign(), realName, account, smsCode, "1"));
      }

   }

   @Override
   public void onApiSuccess(int flag, Object data) {
      switch(flag) {
      case -7:
         ToastUtils.show("绑定成功");
         // Tells the caller the binding succeeded.
         this.setResult(RESULT_OK);
         this.finish();
         break;
      case -1:
         ToastUtils.show("已发送验证码");
         break;
      default:
         break;
      }

   }

   @Override
   public void onApiFailure(int flag, int code, String errorMsg) {
      // Shown for every failed request, whatever its flag.
      ToastUtils.show(errorMsg);
   }
}
