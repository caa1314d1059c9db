/*
 * Shows a reward dialog for one book: five preset amounts plus a typed amount, the user's balance,
 * and a submit button that either rewards or sends the user to recharge. Amounts travel in view
 * tags: the presets hold fixed ints, and afterTextChanged stores the parsed typed value (or "") on
 * the input. selectItem keeps one entry of itemViews selected, and updateSubmitButton compares the
 * chosen amount with the balance read at construction, tagging the button 0 for reward or 1 for
 * recharge. Submitting passes bookId and the amount to the RewardListener, and sendReward performs
 * the server request and closes the dialog. bindViews fills itemViews, which only setupContent
 * creates, so setupContent has to have run before the constructor reaches bindViews.
 */
package com.hw.cbread.cartoon.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.cartoon.R;
import com.hw.cbread.cartoon.api.CartoonApi;
import com.hw.cbread.cartoon.entity.BottomDialog;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.NumberUtils;
import com.hw.cbread.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardDialog extends BottomDialog implements TextWatcher, View.OnClickListener {

    private TextView titleView;
    private ImageView coverView;
    private TextView authorView;
    private TextView countView;
    private TextView item1View;
    private TextView item2View;
    private TextView item3View;
    private TextView item4View;
    private TextView item5View;
    private EditText amountInput;
    private TextView userMoneyView;
    private TextView rechargeView;
    private Button submitButton;
    private ImageView closeButton;

        /**
         * Called by submitReward with the book id and the selected amount, either a preset tag or
         * the typed value of at least 100.
         */
        public interface RewardListener {

        void onReward(int bookId, int amount);
    }

    /**
     * Holds the five presets followed by the amount input; selectItem and submitReward both walk
     * this order.
     */
    private List<TextView> itemViews;

    /**
     * Set once an amount has been handed out, even when no listener is registered; after that a
     * second submit only shows a message.
     */
    private boolean hasRewarded = false;
    //用户余额
    private int userMoney = 0;
    private int selectedAmount = 0;
    private String userName = "";

    StringBuilder builder = new StringBuilder();
    private Context context;
    private int bookId;
    private String bookName;
    private String bookCover;
    private String bookAuthor;

    public RewardListener rewardListener;

    public RewardDialog(Context context, String bookname,
                        String bookcover, String bookauthor, int bookid) {
        super(context, R.style.dialog_tran);
        this.context = context;
        bookName = bookname;
        bookCover = bookcover;
        bookAuthor = bookauthor;
        bookId = bookid;
        getWindow().setGravity(Gravity.CENTER);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_book_reward_dialog,
                null);
        setContentView(contentView);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Balance and name come from the session at construction time, so an open dialog does not
        // see later balance changes.
        userMoney = UserSession.getUserInfo().getMoney();
        userName = UserSession.getUserInfo().getUser_name();
        // Runs after setContentView so the inflated views exist to be looked up.
        bindViews(contentView);
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    protected void setupContent(Context context) {
        itemViews = new ArrayList<>();
    }

    private void bindViews(View v) {

        closeButton = (ImageView) v.findViewById(R.id.iv_reward_dialog_close);
        titleView = (TextView) v.findViewById(R.id.tv_reward_dialog_book_name);
        coverView = (ImageView) v.findViewById(R.id.iv_reward_dialog_book_cover);
        authorView = (TextView) v.findViewById(R.id.tv_reward_dialog_book_author);
        countView = (TextView) v.findViewById(R.id.tv_reward_dialog_reward_count);

        titleView.setText(bookName);
        authorView.setText(context.getString(R.string.reading_book_reward_tips3, bookAuthor));
        ImageLoader.loadBookCover(bookCover,coverView);

        item1View = (TextView) v.findViewById(R.id.dialog_book_reward_item1);
        item2View = (TextView) v.findViewById(R.id.dialog_book_reward_item2);
        item3View = (TextView) v.findViewById(R.id.dialog_book_reward_item3);
        item4View = (TextView) v.findViewById(R.id.dialog_book_reward_item4);
        item5View = (TextView) v.findViewById(R.id.dialog_book_reward_item5);

        amountInput = (EditText) v.findViewById(R.id.dialog_book_reward_item6);

        userMoneyView = (TextView) v.findViewById(R.id.dialog_book_reward_user_money);
        rechargeView = (TextView) v.findViewById(R.id.dialog_book_reward_gorecharge);
        submitButton = (Button) v.findViewById(R.id.dialog_book_reward_btn);

        setItemText(item1View, context.getResources().getString(R.string.reading_book_reward_item1));
        setItemText(item2View, context.getResources().getString(R.string.reading_book_reward_item2));
        setItemText(item3View, context.getResources().getString(R.string.reading_book_reward_item3));
        setItemText(item4View, context.getResources().getString(R.string.reading_book_reward_item4));
        setItemText(item5View, context.getResources().getString(R.string.reading_book_reward_item5));

        //每个选项对应的打赏数额
        item1View.setTag(100);
        item2View.setTag(500);
        item3View.setTag(1000);
        item4View.setTag(5000);
        item5View.setTag(10000);

        //添加所有选择标签
        itemViews.add(item1View);
        itemViews.add(item2View);
        itemViews.add(item3View);
        itemViews.add(item4View);
        itemViews.add(item5View);
        itemViews.add(amountInput);

        closeButton.setOnClickListener(this);
        item1View.setOnClickListener(this);
        item2View.setOnClickListener(this);
        item3View.setOnClickListener(this);
        item4View.setOnClickListener(this);
        item5View.setOnClickListener(this);
        amountInput.setOnClickListener(this);
        amountInput.addTextChangedListener(this);

        rechargeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The first preset (100) starts selected; selectItem also sets the button state. Example:
        // with a balance of 50, 50 >= 100 is false, so the button shows recharge and is tagged 1.
        item1View.setSelected(true);
        selectItem(item1View);
        // The cursor stays hidden until the input itself is tapped.
        amountInput.setCursorVisible(false);
        userMoneyView.setText(context.getString(R.string.reading_book_reward_tips8, String.valueOf(userMoney)));
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            if (isShowing()) {
                dismiss();
            }
        } else if (v instanceof TextView && itemViews.contains(v)) { //选中某个item
                selectItem(v);
                // An empty input leaves the button disabled with the tips6 text; the keyboard
                // opens either way.
                if (v == amountInput) {
                    if (amountInput.getText().toString().trim() != null &&
                            !amountInput.getText().toString().trim().equals("")) {
                        selectItem(v);
                    } else {
                        submitButton.setText(context.getResources().getString(R.string.reading_book_reward_tips6));
                        submitButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_primary_button_noable));
                        submitButton.setClickable(false);
                    }
                    amountInput.setCursorVisible(true);
                    showKeyboard(context, v);
                } else {
                    // Choosing a preset hides the cursor and the keyboard again.
                    amountInput.setCursorVisible(false);
                    hideKeyboard(context, v);
                }
        } else if (v instanceof TextView && v == rechargeView) { //充值
                Intent intent = new Intent("android.intent.action.cbread_recharge_money");
                context.startActivity(intent);
                if (isShowing()) {
                    dismiss();
                }
        } else if (v == submitButton) {  //提交打赏请求

            // The tag is written only by updateSubmitButton, which has already run from bindViews,
            // so the cast finds 0 (balance covers the amount) or 1 (recharge needed).
            if (((int) v.getTag()) == 0) {
                // One reward per dialog: later submits show tips5 and do nothing else.
                if (hasRewarded) {
                    ToastUtils.showToastResource(R.string.reading_book_reward_tips5);
                } else {
                    submitReward();
                }

            } else if (((int) v.getTag()) == 1) {
                Intent intent = new Intent("android.intent.action.cbread_recharge_money");
                context.startActivity(intent);
                if (isShowing()) {
                    dismiss();
                }
            }
        }
    }

    /**
     * 显示软键盘
     */
    private void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软件盘
     */
    private void hideKeyboard(Context context, View view) {
        // Returns quietly when there is no context or view to take the window token from.
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Hands the selected amount to the listener. Because selectItem keeps a single item selected,
     * normally one amount is passed. The balance is not checked here; the button's tag has already
     * decided that a reward is allowed.
     */
    private void submitReward() {
        for (View view : itemViews) {
            if (view.isSelected()) {
                if (view instanceof EditText) {
                    String str = ((EditText) view).getText().toString().trim();
                    if (str != null && !str.equals("")) {
                        // Typed rewards must be at least 100: "50" shows tips10 and ends the loop,
                        // while "100" is passed on. Empty text passes nothing.
                        if (Integer.valueOf(str) >= 100) {
                            hasRewarded = true;
                            if (rewardListener != null) {
                                rewardListener.onReward(bookId, Integer.valueOf(str));
                            }
                        } else {
                            ToastUtils.showToastResource(R.string.reading_book_reward_tips10);
                            break;
                        }
                    }
                } else {
                    if (!(view instanceof EditText) && view instanceof TextView) {
                        // A preset's amount is read from the tag set in bindViews.
                        int amount = (int) (view.getTag());
                        hasRewarded = true;
                        if (rewardListener != null) {
                            rewardListener.onReward(bookId, amount);
                        }
                    }
                }
            }
        }
    }


    /**
     * Sends the reward the listener was handed (newclientVC/do_reward), then closes. Only a reward
     * the server took lowers the balance; a refused one shows its answer. The comic reader and the
     * comic's album page both answer their reward with it.
     */
    public void sendReward(int bookId, final int money) {
        // Signs the request with the session, sends the nickname, and converts the book id and
        // amount to strings with devos "1".
        Call<HttpResult<Object>> call = ApiFactory.create(CartoonApi.class).doReward(UserSession.getUserId(),
                UserSession.computeSign(), UserSession.getUserInfo().getNick_name(), String.valueOf(bookId),
                String.valueOf(money), "1");
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                // A body with a true flag counts as success, and the amount is passed to
                // UserSession.addMoney; a body with a false flag shows its message, and a missing
                // body shows tips12.
                if (response.body() != null && response.body().isFlag()) {
                    UserSession.addMoney(money, false);
                    ToastUtils.showToastResource(R.string.reading_book_reward_tips11);
                } else if (response.body() != null) {
                    ToastUtils.showToast(response.body().getMsg());
                } else {
                    ToastUtils.showToastResource(R.string.reading_book_reward_tips12);
                }
                // The dialog closes after any answer, whether it succeeded or not.
                if (isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                // A network or conversion failure shows the same tips12 message and also closes
                // the dialog.
                ToastUtils.showToastResource(R.string.reading_book_reward_tips12);
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Text after the first newline is drawn at 60% size. Example: "100\nabc" has its newline at
     * index 3, so indexes 3 to 7 are shrunk. When there is no newline, or it is the first
     * character, the whole text stays full size.
     */
    private void setItemText(TextView v, String str) {
        SpannableString sp = new SpannableString(str);
        int end = str.indexOf("\n");
        if (end > 0) {
            sp.setSpan(new RelativeSizeSpan(0.6f), end, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        v.setText(sp);
    }

    /**
     * Marks tv selected and every other item unselected, then updates the submit button from tv's
     * amount.
     */
    private void selectItem(View tv) {
        for (View view : itemViews) {
            if (tv == view) {
                tv.setSelected(true);
                // An Integer tag is an amount. A null or "" tag means tv is the input, whose
                // amount is still unknown: empty text gives -1, which updateSubmitButton treats as
                // recharge, and non-numeric text leaves the button unchanged.
                if (tv.getTag() != null && !tv.getTag().equals("")) {
                    updateSubmitButton(((int) tv.getTag()));
                } else {
                    String str = ((EditText) tv).getText().toString().trim();
                    if (str != null && !str.equals("")) {

                    } else {
                        updateSubmitButton(-1);
                    }
                }
            } else {
                view.setSelected(false);
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Numeric text is stored as the input's tag. A value past int range, such as
        // "99999999999", throws and is stored as Integer.MAX_VALUE, which is larger than any
        // balance, so the button switches to recharge.
        if (s.toString() != null && NumberUtils.isNumeric(String.valueOf(s))) {
            try {
                amountInput.setTag(Integer.valueOf(s.toString()));
            } catch (NumberFormatException e) {
                amountInput.setTag(Integer.MAX_VALUE);
            }
            updateSubmitButton((int) amountInput.getTag());
        } else {
            // Non-numeric text clears the tag to "", and selectItem then reads the input as having
            // no amount.
            amountInput.setTag("");
            if (amountInput.getText().toString().trim() != null &&
                    !amountInput.getText().toString().trim().equals("")) {
                selectItem(amountInput);
            } else {
                // Empty text disables the button with the tips6 text, which is the same state a
                // tap on an empty input gives.
                submitButton.setText(context.getResources().getString(R.string.reading_book_reward_tips6));
                submitButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_primary_button_noable));
                submitButton.setClickable(false);
            }
        }
    }


    /**
     * An amount from 0 up to the balance gives the reward label and tag 0; anything else gives
     * recharge and tag 1. Example: with a balance of 300, 500 gives recharge and -1 gives
     * recharge. The button stays clickable in both states.
     */
    private void updateSubmitButton(int amount) {
        if (userMoney >= amount && amount >= 0) {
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
