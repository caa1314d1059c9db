/*
 * Screen for changing the user's nickname. initData shows the title with a back button and
 * pre-fills the edit box with the "nickname" intent extra. A save click checks that the text is
 * not empty and then sends it, along with the session user id and sign, in a GET request. The JSON
 * reply decides the outcome: on success the screen finishes with RESULT_OK, otherwise the server's
 * msg is shown. The three view fields are assigned by ResetNicknameActivity_ once a content view
 * is set.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.ui.CleanEditText;
import com.hw.cbread.ui.TitleLayout;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.lib.UserSession;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改昵称页
 */
public class ResetNicknameActivity extends BaseActivity {

	/**
	 * Null until view binding runs; initData and the click listener dereference it.
	 */
	CleanEditText nicknameEdit;

	TextView saveButton;

	TitleLayout titleLayout;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_resetnickname;
	}

	@Override
	protected void beforeInit() {

	}

	@Override
	protected void initData() {
		titleLayout.showBack(getString(R.string.resetnickname_text));
		String oldNickname = getIntent().getStringExtra("nickname");
		if (!TextUtils.isEmpty(oldNickname)) {
			nicknameEdit.setText(oldNickname);
			// Placing the selection at the text's length puts the cursor after the old nickname.
			nicknameEdit.setSelection(oldNickname.length());
		}
	}

	@Override
	protected void initListeners() {
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String srtNickname = nicknameEdit.getText().toString();
				// An empty edit box only shows a tip and sends no request. Whitespace-only text is
				// not empty, so it is sent as is.
				if(TextUtils.isEmpty(srtNickname)){
					ToastUtils.showShort(getString(R.string.resetnickname_tips2));
				}else{
					updateNickname(srtNickname);
				} 
			}
		});
	}

	@Override
	protected void afterInit() {

	}

	private void updateNickname(String strResetNickname) {
		// The loading indicator shown here is hidden in handleResponse on the response path.
		showLoading();
		OkHttpUtils
				.get()
				.url("https://api.bookapp.example/client/update_nickname")
				.tag(this)
				.addParams("user_id",
						UserSession.getUserId())
				.addParams(
						"user_sign",
						UserSession.computeSign())
				.addParams("nick_name", strResetNickname)
				.addParams("devos", "1").build()
				.execute(new ResponseCallback() {

					@Override
					public void onResponse(Object response) {
						// The response object is cast to String, which handleUpdateResponse then
						// parses as JSON.
						handleResponse((String) response);
					}

					public void handleResponse(String response) {
						hideLoading();
						handleUpdateResponse(response);
					}
				});

	}

	/**
	 * 处理修改用户昵称返回的结果
	 */
	private void handleUpdateResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			// getBoolean throws JSONException when flag is missing or isn't a boolean; the catch
			// below then only prints it, so no toast appears and the screen stays open.
			boolean flag = jsonObject.getBoolean("flag");
			if (flag) {
				ToastUtils.showShort(getString(R.string.save_true_text));
				Intent intent = new Intent();
				// The result intent carries no extras, so the caller only learns that the save
				// succeeded and must read the new nickname from elsewhere.
				setResult(RESULT_OK, intent);
				finish();
			} else {
				String msg = jsonObject.getString("msg");
				ToastUtils.showShort(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
