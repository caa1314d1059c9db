/*
 * Centered dialog for rewarding a book with an amount taken from five preset tiles or a typed
 * field, sent through Retrofit. The user's balance is read once at construction;
 * updateSubmitButton compares each chosen amount with it and sets the submit button's tag to 0
 * (send) or 1 (recharge), which onClick reads. selectAmount keeps one of the six amount views
 * selected, and submitReward sends that one via requestReward, whose callback shows a toast and
 * closes the dialog.
 */
package com.hw.cbread.reading.view.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BookInfo;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.NumberUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.ReadingEnv;
import com.hw.cbread.reading.view.api.ReadingApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardDialog extends BaseDialog implements TextWatcher, View.OnClickListener {

	private ImageView closeButton;
	private TextView bookName;
	private ImageView bookCover;
	private TextView authorName;
	private TextView rewardCount;
	private TextView amountItem1;
	private TextView amountItem2;
	private TextView amountItem3;
	private TextView amountItem4;
	private TextView amountItem5;
	private EditText customAmount;
	private TextView userMoney;
	private TextView rechargeLink;
	private Button submitButton;
	private BookInfo bookInfo;
	private Context context;
	/**
	 * This is true from just before a request is built until its response is handled; a submit
	 * press in that window gets a toast instead of a second send.
	 */
	private boolean submitting = false;
	/**
	 * This is a snapshot taken once in the constructor; nothing in this dialog refreshes it.
	 */
	private int userBalance = 0;
	/**
	 * Holds the amount of the request in flight, which is handed to UserSession.addMoney when the
	 * server accepts it.
	 */
	private int pendingAmount = 0;
	private String userName = "";
	StringBuilder textBuilder = new StringBuilder();

	/**
	 * Created in init, which BaseDialog calls before this class's field initializers run; an
	 * initializer such as = null here would wipe the list before bindViews fills it.
	 */
	private List<TextView> amountViews;

	public RewardDialog(Context context, BookInfo bookInfo) {
		super(context, R.style.dialog_tran);
		this.context = context;
		this.bookInfo = bookInfo;
		getWindow().setGravity(Gravity.CENTER);
		// 无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 点击外部可关闭对话框
		setCanceledOnTouchOutside(true);
		// Content is set after requestWindowFeature because Android rejects feature requests once
		// content has been added.
		View layout1 = LayoutInflater.from(context).inflate(R.layout.layout_book_reward_dialog,
				null);
		setContentView(layout1);
		WindowManager.LayoutParams winParams = getWindow().getAttributes();
		winParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		winParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		// The name read here is sent with each reward request.
		userBalance = UserSession.getUserInfo().getMoney();
		userName = UserSession.getUserInfo().getUser_name();

		bindViews(layout1);
	}

	@Override
	protected void init(Context context) {
		amountViews = new ArrayList<TextView>();
	}

	private void bindViews(View v) {
		closeButton = (ImageView) v.findViewById(R.id.iv_reward_dialog_close);

		bookName = (TextView) v.findViewById(R.id.tv_reward_dialog_book_name);
		bookCover = (ImageView) v.findViewById(R.id.iv_reward_dialog_book_cover);
		authorName = (TextView) v.findViewById(R.id.tv_reward_dialog_book_author);
		rewardCount = (TextView) v.findViewById(R.id.tv_reward_dialog_reward_count);
		if (bookInfo != null) {
			bookName.setText(bookInfo.getBook_name());
			authorName.setText(context.getString(R.string.reading_book_reward_tips3,
					bookInfo.getAuthor_name()));
			ImageLoader.loadBookCover(bookInfo.getCover_url(), bookCover);
		}

		amountItem1 = (TextView) v.findViewById(R.id.dialog_book_reward_item1);
		amountItem2 = (TextView) v.findViewById(R.id.dialog_book_reward_item2);
		amountItem3 = (TextView) v.findViewById(R.id.dialog_book_reward_item3);
		amountItem4 = (TextView) v.findViewById(R.id.dialog_book_reward_item4);
		amountItem5 = (TextView) v.findViewById(R.id.dialog_book_reward_item5);
		customAmount = (EditText) v.findViewById(R.id.dialog_book_reward_item6);
		userMoney = (TextView) v.findViewById(R.id.dialog_book_reward_user_money);
		rechargeLink = (TextView) v.findViewById(R.id.dialog_book_reward_gorecharge);
		submitButton = (Button) v.findViewById(R.id.dialog_book_reward_btn);

		setAmountLabel(amountItem1, context.getResources().getString(R.string.reading_book_reward_item1));
		setAmountLabel(amountItem2, context.getResources().getString(R.string.reading_book_reward_item2));
		setAmountLabel(amountItem3, context.getResources().getString(R.string.reading_book_reward_item3));
		setAmountLabel(amountItem4, context.getResources().getString(R.string.reading_book_reward_item4));
		setAmountLabel(amountItem5, context.getResources().getString(R.string.reading_book_reward_item5));

		// Each preset's tag holds its amount as an Integer; selectAmount and submitReward cast it
		// back to int.
		amountItem1.setTag(100);
		amountItem2.setTag(500);
		amountItem3.setTag(1000);
		amountItem4.setTag(5000);
		amountItem5.setTag(10000);

		amountViews.add(amountItem1);
		amountViews.add(amountItem2);
		amountViews.add(amountItem3);
		amountViews.add(amountItem4);
		amountViews.add(amountItem5);
		// The custom field joins the list so that selecting it clears the presets.
		// afterTextChanged sets its tag to the parsed amount or to an empty string.
		amountViews.add(customAmount);

		closeButton.setOnClickListener(this);
		amountItem1.setOnClickListener(this);
		amountItem2.setOnClickListener(this);
		amountItem3.setOnClickListener(this);
		amountItem4.setOnClickListener(this);
		amountItem5.setOnClickListener(this);
		customAmount.setOnClickListener(this);
		customAmount.addTextChangedListener(this);
		rechargeLink.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// Preselecting the 100 tile also gives the submit button its first tag, so the cast in
		// onClick always finds one. Example: with a balance of 50, 100 exceeds it, so the button
		// starts in recharge mode.
		amountItem1.setSelected(true);
		selectAmount(amountItem1);
		customAmount.setCursorVisible(false);
		userMoney.setText(context.getString(R.string.reading_book_reward_tips8,String.valueOf(userBalance)));
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			if (isShowing())
				dismiss();
		} else if (v instanceof TextView && amountViews.contains(v)) {
			selectAmount(v);

			// For an empty custom field, selectAmount has just set recharge mode through -1. The
			// branch below replaces that with a disabled, non-clickable button until text is
			// typed.
			if (v == customAmount) {
				if(customAmount.getText().toString().trim()!=null&&!customAmount.getText().toString().trim().equals("")){
					selectAmount(v);
				}
				else{
					submitButton.setText(context.getResources().getString(R.string.reading_book_reward_tips6));
					submitButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_primary_button_noable));
					submitButton.setClickable(false);
				}
				customAmount.setCursorVisible(true);
				showKeyboard(context, v);
			} else {
				customAmount.setCursorVisible(false);
				hideKeyboard(context, v);
			}
		} else if (v instanceof TextView && v == rechargeLink) {
			// Opens the recharge screen through a custom intent action, then closes the dialog.
			Intent i = new Intent("android.intent.action.cbread_recharge_money");
			context.startActivity(i);
			if (isShowing())
				dismiss();
		} else if (v == submitButton) {
			// Tag 0 means the amount fits the balance and is sent unless a request is already out;
			// tag 1 opens the recharge screen instead.
			if((int)v.getTag() == 0){
				if (submitting) {
					ToastUtils.showToastResource(R.string.reading_book_reward_tips5);
				} else {
					submitReward();
				}
			}
			else if((int)v.getTag() == 1) {
				Intent i = new Intent("android.intent.action.cbread_recharge_money");
				context.startActivity(i);
				if (isShowing())
					dismiss();
			}
		}
	}

	/**
	 * 显示虚拟键盘。
	 *
	 * @param context
	 *      上下文。
	 * @param view
	 *      需要显示软键盘的View，一般是EditText。
	 */
	private void showKeyboard(Context context,View view) {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view,InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * 隐藏虚拟键盘。
	 *
	 * @param context
	 *      上下文。
	 * @param focus
	 *      获得焦点的EditText。
	 */
	private void hideKeyboard(Context context,View focus) {
		if (context != null && focus != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Only the selected view is acted on, so each press sends at most one request. Custom amounts
	 * under 100 are refused with a toast, and an empty custom field sends nothing. Example: "50"
	 * shows the toast and returns, while "200" sends 200.
	 */
	private void submitReward() {
		for (View target : amountViews) {
			if (!target.isSelected())
				continue;
			if (target instanceof EditText) {
				String amount = ((EditText) target).getText().toString().trim();
				if (amount == null || amount.equals(""))
					continue;
				else if (Integer.valueOf(amount) < 100) {
					ToastUtils.showToastResource(R.string.reading_book_reward_tips10);
					return;
				} else {
					submitting = true;
					requestReward(bookInfo.getBook_id(), Integer.valueOf(amount));
				}
			} else if (target instanceof EditText) {
				continue;
			} else if (target instanceof TextView) {
				int amount = (int) target.getTag();
				submitting = true;
				requestReward(bookInfo.getBook_id(), amount);
			}
		}
	}

	private void requestReward(int book_id, int money) {
		// A zero book id or amount ends here with nothing sent.
		if (book_id == 0 || money == 0)
			return;

		pendingAmount = money;
		ReadingApi api = ApiFactory.create(ReadingApi.class);
		Call<HttpResult<Object>> call;
		// is_vc picks which of two endpoints receives the same arguments, all passed as strings.
		if (bookInfo.is_vc()) {
			call = api.doRewardVc(ReadingEnv.getUserId(), ReadingEnv.getUserSign(),
					userName, Integer.toString(book_id), Integer.toString(money), "1");
		} else {
			call = api.doReward(ReadingEnv.getUserId(), ReadingEnv.getUserSign(),
					userName, Integer.toString(book_id), Integer.toString(money), "1");
		}
		// Retrofit on Android delivers these callbacks on the main thread, so they may touch the
		// dialog and show toasts.
		call.enqueue(new Callback<HttpResult<Object>>() {
			@Override
			public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
				// A refused reward (no body, or flag false: unpaid) is no reward: nothing is taken off.
				if (response.body() == null || !response.body().isFlag()) {
					onFailure(call, null);
					submitting = false;
					return;
				}
				UserSession.addMoney(pendingAmount, false);

				ToastUtils.showToastResource(R.string.reading_book_reward_tips11);
				submitting = false;
				if (isShowing())
					dismiss();
			}

			@Override
			public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
				// Refused responses also come through here, so both paths show the same toast and
				// close the dialog.
				ToastUtils.showToastResource(R.string.reading_book_reward_tips12);
				if (isShowing())
					dismiss();
			}
		});
	}

	private void setAmountLabel(TextView item, String str) {
		SpannableString sp = new SpannableString(str);
		// The text from the first newline onward is drawn at 0.6 size; a newline at index 0, or no
		// newline, leaves the text unchanged. Example: for "ab\ncd", the span covers indexes 2 to
		// 5.
		int index = str.indexOf("\n");
		if(index > 0)
			sp.setSpan(new RelativeSizeSpan(0.6f), index, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		item.setText(sp);
	}

	/**
	 * Marks tv selected and clears every other list member. A preset's integer tag goes to
	 * updateSubmitButton. The custom field, which has no integer tag, updates the button only when
	 * its text is empty, passing -1, which forces recharge mode.
	 */
	private void selectAmount(View tv) {
		for (View item : amountViews) {
			if (tv == item) {
				tv.setSelected(true);
				if(tv.getTag()!=null&&!tv.getTag().equals("")){
					updateSubmitButton((int) tv.getTag());
				}
				else{
					if(((EditText) tv).getText().toString().trim()!= null && !((EditText) tv).getText().toString().trim().equals(""))
						continue;
					updateSubmitButton(-1);
				}

			} else
				item.setSelected(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s,int  start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Text that NumberUtils.isNumeric accepts is parsed into the field's tag and checked
		// against the balance. A value too large for int becomes Integer.MAX_VALUE, which exceeds
		// any smaller balance. Example: with a balance of 600, typing 500 gives tag 0 and typing
		// 1000 gives tag 1.
		if(s.toString()!=null&& NumberUtils.isNumeric(String.valueOf(s))) {
			int value;
			try {
				value = Integer.valueOf(s.toString()).intValue();
			} catch (NumberFormatException e) {
				value = Integer.MAX_VALUE;
			}
			customAmount.setTag(value);
			updateSubmitButton(value);
		}
		else{
			// Other text clears the tag to an empty string. Non-empty text then reselects the
			// field without changing the button, and empty text disables the button.
			customAmount.setTag("");
			if(customAmount.getText().toString().trim()!=null&&!customAmount.getText().toString().trim().equals("")){
				selectAmount(customAmount);
			}
			else{
				submitButton.setText(context.getResources().getString(R.string.reading_book_reward_tips6));
				submitButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_primary_button_noable));
				submitButton.setClickable(false);
			}
		}

	}

	private void updateSubmitButton(int amount) {
		// Amounts from 0 up to the balance allow sending (tag 0). Negative ones, used as a
		// no-amount marker, and ones above the balance switch to recharge (tag 1). Both states
		// keep the button clickable.
		if (userBalance >= amount && amount >= 0) {
			// 可以打赏
			submitButton.setText(context.getResources().getString(R.string.reading_book_reward_submit));
			submitButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_primary_btn));
			submitButton.setClickable(true);
			submitButton.setTag(0);
		} else {
			submitButton.setText(context.getResources().getString(R.string.reading_book_reward_recharge));
			submitButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_primary_btn));
			submitButton.setClickable(true);
			submitButton.setTag(1);
		}
	}
}
