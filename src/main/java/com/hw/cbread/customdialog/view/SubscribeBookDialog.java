/*
 * Builds and drives a chapter purchase dialog with two panels: a single-chapter panel showing the
 * current chapter's price, and a batch panel offering server-supplied chapter bundles plus a
 * custom-count tile, with a rules page reachable from the batch panel. getView must run first,
 * because it inflates the binding, captures balance and price, and wires taps to the supplied
 * listener. onClick then dispatches by view id between buying, toggling auto-subscribe, opening
 * the batch panel, going back and showing rules. The fields price, balance, chapterCount,
 * chapterBuyData and the selected-tile references are shared state that tile taps, keyboard
 * handling and async responses update before a buy tap reads them. A buy tap hands the chapter and
 * its is_buy flag to the dialog listener; in batch mode it also sends an asynchronous bulk
 * purchase, which leads to a chapter download on success.
 */
package com.hw.cbread.customdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.customdialog.R;
import com.hw.cbread.customdialog.api.BuyApi;
import com.hw.cbread.customdialog.data.ChapterBuyData;
import com.hw.cbread.customdialog.data.ChapterPriceData;
import com.hw.cbread.customdialog.databinding.LayoutChapterBuyDialogBinding;
import com.hw.cbread.customdialog.batch.BatchSubscribe;
import com.hw.cbread.customdialog.listener.IBookDialog;
import com.hw.cbread.customdialog.listener.IChapterDialogListener;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Methods other than getView rely on the context, binding and chapterInfo that getView stores.
 */
public class SubscribeBookDialog implements IBookDialog {

    protected View.OnClickListener clickListener;
    /**
     * Cost of the current selection, in the same unit as balance. It starts at the chapter price,
     * becomes a bundle's discounted price when a tile is chosen, and is 0 while the custom tile
     * waits for its discount quote.
     */
    protected int price;
    /**
     * Read once from the session in getView and not refreshed, even though the batch panel
     * displays the server's user_money.
     */
    protected int balance;
    /**
     * The tile whose background is currently selected; tile taps use it to clear the previous
     * selection.
     */
    protected RelativeLayout selectedMainLayout;
    /**
     * Price row of the selected bundle tile, shown only while that tile is selected. The custom
     * tile has no price row, so tapping it hides this row but leaves the reference in place.
     */
    protected LinearLayout selectedPriceLayout;
    /**
     * Batch options from the server. It stays null until loadBuyOptions succeeds, and the buy path
     * skips the bulk purchase while it is null.
     */
    protected ChapterBuyData chapterBuyData;
    protected InputMethodManager inputMethodManager;
    /**
     * Tracks whether a custom-tile tap has toggled the keyboard on, so the next tap hides it
     * instead.
     */
    protected boolean softInputShown = false;
    protected ChapterInfo chapterInfo;
    /**
     * Number of chapters to buy in batch mode. A bundle tile sets it, as do hideKeyboard and the
     * buy tap from the custom field; hideKeyboard reads an empty field as 0.
     */
    protected int chapterCount;

    protected Dialog dialog;
    /**
     * Discount badge of the custom tile once that tile has been tapped. Discount quotes write
     * here, and bundle taps reset it to the placeholder.
     */
    protected TextView discountView;
    /**
     * Custom count input. It is non-null only while the custom tile is the active choice, which is
     * what hideKeyboard and the buy tap test.
     */
    protected EditText chapterEdit;
    protected LayoutChapterBuyDialogBinding binding;
    /**
     * Label shown on the buy button when the balance covers price; otherwise updateBuyButton
     * substitutes the recharge label.
     */
    protected String buttonText = "订阅";
    protected int sortId;
    protected Context context;
    protected IChapterDialogListener chapterDialogListener;
    /**
     * True maps to is_buy 1 on the chapter handed to the listener, false maps to 2; the checkbox
     * row toggles it.
     */
    protected boolean autoSubscribe = true;

    @Override
    public View getView(Context context, ChapterInfo data, View.OnClickListener listener, IChapterDialogListener iDialogListener, Dialog dialog) {
        this.context = context;
        this.chapterInfo = data;
        this.chapterDialogListener = iDialogListener;
        this.dialog = dialog;
        this.clickListener = listener;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Inflated without a parent, so the layout params of the XML root are not applied until
        // the caller attaches the view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_chapter_buy_dialog, null, false);
        balance = UserSession.getUserInfo().getMoney();
        price = chapterInfo.getPrice();
        updateBuyButton(buttonText);
        initViews();
        bindClickListeners();
        return binding.getRoot();
    }


    /**
     * These taps go to the listener passed to getView. onClick below handles them by view id when
     * it is called with the tapped view.
     */
    protected void bindClickListeners() {
        binding.backButton.setOnClickListener(clickListener);
        binding.ruleText.setOnClickListener(clickListener);
        binding.buyButton.setOnClickListener(clickListener);
        binding.autoSubscriptionLayout.setOnClickListener(clickListener);
    }


    /**
     * Fills the single-chapter panel from chapterInfo. The buy-now stub is inflated before the
     * lookups below, because views from a stub's layout only become findable after inflation.
     */
    protected void initViews() {
        MobclickAgent.onEvent(context, "um_event_reading_subscribe");
        binding.buyNowStub.getViewStub().inflate();
        ImageView iv_book_cover = (ImageView) binding.getRoot().findViewById(R.id.iv_tv_buy_dialog_book_cover);
        TextView tv_chapter_name = (TextView) binding.getRoot().findViewById(R.id.tv_buy_dialog_chapter_name);
        TextView tv_chapter_word = (TextView) binding.getRoot().findViewById(R.id.tv_buy_dialog_chapter_word);
        TextView tv_chapter_money = (TextView) binding.getRoot().findViewById(R.id.tv_buy_dialog_chapter_money);
        TextView tvBatch = (TextView) binding.getRoot().findViewById(R.id.tv_batch);

        tvBatch.setOnClickListener(clickListener);

        if (chapterInfo != null) {
            binding.bookNameText.setText(chapterInfo.getBook_name());
            ImageLoader.loadBookCover(chapterInfo.getBook_cover(), iv_book_cover);
            tv_chapter_name.setText(chapterInfo.getChapter_name());
            tv_chapter_word.setText("字数:" + chapterInfo.getWord_count() + "字");
            tv_chapter_money.setText("价格:" + chapterInfo.getPrice() + "创币");
            // HTML is used so the amount is coloured. The balance shown here comes from
            // chapterInfo, while the affordability check uses the session balance read in getView.
            binding.payText.setText(Html.fromHtml("需支付: <font color='#f96650'>" + chapterInfo.getPrice() + "</font>创币"));
            binding.balanceText.setText(Html.fromHtml("账户余额: <font color='#f96650'>" + chapterInfo.getUser_money() + "</font>创币"));
        } else {
            // Without a chapter the panel keeps its layout defaults; only a debug log records the
            // case.
            Log.d("========", "FeeListDialog.FeeListDialog chapterInfo null");
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_chapter_buy) {
            // Same test as updateBuyButton, so the button label and the action agree. Example:
            // price 120 with balance 100 opens recharge. Price 0 with balance 0 also opens
            // recharge, since an empty balance is refused outright.
            if (price > balance || balance == 0) {
                // The recharge screen is reached through an implicit intent action, so an
                // installed activity must declare that action or startActivity throws
                // ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.cbread_recharge_money");
                context.startActivity(intent);
            } else {
                // Batch mode means the batch panel is visible. The stub root is null until the
                // batch link has inflated it.
                boolean batchMode = binding.buyMoreStub.getRoot() != null && binding.buyMoreStub.getRoot().getVisibility() == View.VISIBLE;
                if (batchMode) {
                    // A typed custom count is read only while the custom tile is in use. An empty
                    // field keeps the previous chapterCount.
                    if (chapterEdit != null && !chapterEdit.getText().toString().equals("")) {
                        chapterCount = Integer.parseInt(chapterEdit.getText().toString());
                    }
                }

                // Example: with can_buy_count 30 and a custom count of 50, the warning shows and
                // the method returns before dismiss, leaving the dialog open for a new choice.
                if (batchMode && chapterBuyData != null && chapterCount > chapterBuyData.getCan_buy_count()) {
                    TextView tvWorning = (TextView) binding.getRoot().findViewById(R.id.tv_worning);
                    tvWorning.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Separate analytics events are fired depending on whether
                    // UserSession.hasFinishedStep returns true.
                    if (UserSession.hasFinishedStep()) {
                        MobclickAgent.onEvent(context, "um_event_new_subject");
                    } else {
                        MobclickAgent.onEvent(context, "um_event_old_subject");
                    }

                    // buyChapters only enqueues the request, so the listener below is called
                    // before the bulk purchase result arrives. The chapter handed on is switched
                    // to the batch start chapter.
                    if (batchMode && chapterBuyData != null) {
                        buyChapters();
                        chapterInfo.setChapter_id(chapterBuyData.getChapter_id());
                        chapterInfo.setChapter_name(chapterBuyData.getChapter_name());
                    }
                    // is_buy carries the auto-subscribe choice to the listener: 1 when the
                    // checkbox is on, 2 when it is off.
                    if (autoSubscribe) {
                        chapterInfo.setIs_buy(1);
                    } else {
                        chapterInfo.setIs_buy(2);
                    }
                    // Called in single and batch mode alike. In batch mode with no options loaded,
                    // the only change to the chapter is the is_buy flag.
                    if (chapterDialogListener != null) {
                        chapterDialogListener.onCallBack(chapterInfo);
                    }
                }
            }
            // The dialog closes after a buy-button tap, including the recharge path, unless the
            // batch count is over the limit. Any exception from dismiss is printed and swallowed.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.ly_subscription_auto) {
            // Only the flag and the checkbox image change here; the flag is read at the next buy
            // tap.
            if (autoSubscribe) {
                autoSubscribe = false;
                binding.buyCheckbox.setImageDrawable(context.getResources().getDrawable(R.mipmap.chapter_buy_dialog_checkbox_nomal));
            } else {
                autoSubscribe = true;
                binding.buyCheckbox.setImageDrawable(context.getResources().getDrawable(R.mipmap.chapter_buy_dialog_checkbox_selected));
            }
        } else if (v.getId() == R.id.tv_batch) {
            // Switches to the batch panel. ViewStubProxy clears its stub reference once the stub
            // is inflated, so the first tap inflates it and later taps just show the existing
            // root.
            binding.buyNowStub.getRoot().setVisibility(View.GONE);
            binding.ruleText.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(context, "um_event_reading_whole_subscribe");
            if (binding.buyMoreStub.getViewStub() != null) {
                binding.buyMoreStub.getViewStub().inflate();
            } else {
                binding.buyMoreStub.getRoot().setVisibility(View.VISIBLE);
            }
            binding.bookNameText.setText("批量订阅");
            binding.backButton.setVisibility(View.VISIBLE);
            // sortId is captured here for the options request. Each visit reloads the options and
            // rebuilds the grid.
            sortId = chapterInfo.getSortid();
            loadBuyOptions();
        } else if (v.getId() == R.id.iv_back) {
            // Back works on two levels. From the batch panel it returns to the single-chapter
            // panel and restores its title and pay text. Otherwise it returns from the rules page
            // to the batch panel.
            if (binding.buyMoreStub.getRoot().getVisibility() == View.VISIBLE) {
                binding.buyMoreStub.getRoot().setVisibility(View.GONE);
                binding.buyNowStub.getRoot().setVisibility(View.VISIBLE);
                binding.bookNameText.setText(chapterInfo.getBook_name());
                binding.payText.setText(Html.fromHtml("需支付: <font color='#f96650'>" + chapterInfo.getPrice() + "</font>创币"));
                binding.backButton.setVisibility(View.GONE);
                binding.ruleText.setVisibility(View.GONE);
            } else {
                // Re-shows the batch panel together with the controls that the rules branch hid.
                binding.bookNameText.setText("批量订阅");
                binding.ruleStub.getRoot().setVisibility(View.GONE);
                binding.buyMoreStub.getRoot().setVisibility(View.VISIBLE);
                binding.backButton.setVisibility(View.VISIBLE);
                binding.ruleText.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.tv_rule) {
            // Rules replace the batch panel. The bottom bar and the rule link are hidden, so only
            // the rules and the back button remain.
            binding.bookNameText.setText("批量订阅规则");
            binding.buyMoreStub.getRoot().setVisibility(View.GONE);
            if (binding.ruleStub.getViewStub() != null) {
                binding.ruleStub.getViewStub().inflate();
            } else {
                binding.ruleStub.getRoot().setVisibility(View.VISIBLE);
            }
            binding.bottomLayout.setVisibility(View.GONE);
            binding.ruleText.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches batch options for the book and sortId, then rebuilds the grid in the response
     * callback: one tile per money_list entry, the last one labelled as the remaining chapters,
     * followed by the custom tile. Responses without the success flag, and failures, leave the
     * grid and chapterBuyData unchanged.
     */
    protected void loadBuyOptions() {
        BuyApi api = ApiFactory.create(BuyApi.class);
        Call<HttpResult<ChapterBuyData>> call = api.checkBuyMoreChapter(UserSession.getUserId(), UserSession.computeSign(), chapterInfo.getBook_id(), sortId);
        call.enqueue(new Callback<HttpResult<ChapterBuyData>>() {
            @Override
            public void onResponse(Call<HttpResult<ChapterBuyData>> call, Response<HttpResult<ChapterBuyData>> response) {
                if (response.body() != null && response.body().isFlag()) {
                    chapterBuyData = response.body().getContent();
                    if (chapterBuyData != null) {
                        ArrayList<ChapterPriceData> datas = new ArrayList<>();
                        datas.addAll(chapterBuyData.getMoney_list());
                        GridLayout glBuy = (GridLayout) binding.getRoot().findViewById(R.id.gl_buy);
                        TextView tvChapterName = (TextView) binding.getRoot().findViewById(R.id.tv_chapter_name);
                        // The pay amount shows a placeholder until a tile is chosen, and the
                        // balance line switches to the server's user_money.
                        binding.payText.setText(Html.fromHtml("需支付: <font color='#f96650'>?</font>创币"));
                        binding.balanceText.setText(Html.fromHtml("账户余额: <font color='#f96650'>" + chapterBuyData.getUser_money() + "</font>创币"));
                        // A can_buy_count of 0 gets the all-subscribed message; otherwise the
                        // start chapter name is shown.
                        if (chapterBuyData.getCan_buy_count() == 0) {
                            tvChapterName.setText("您已订阅所有的VIP章节");
                        } else {
                            tvChapterName.setText(Html.fromHtml("下载VIP章节(从<font color='#f96650'>" + chapterBuyData.getChapter_name() + "</font>开始订阅)"));
                        }
                        // Clearing first keeps repeated batch-link taps from stacking duplicate
                        // tiles.
                        if (glBuy.getChildCount() > 0) {
                            glBuy.removeAllViews();
                        }
                        // Example: three options give tiles 0 and 1 with isLast false and tile 2
                        // with isLast true, then the custom tile as the fourth child.
                        for (int i = 0; i < datas.size(); i++) {
                            boolean isLast = false;
                            if (i == datas.size() - 1) {
                                isLast = true;
                            }
                            glBuy.addView(createPriceItem(datas.get(i), isLast));
                        }
                        glBuy.addView(createCustomItem());
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<ChapterBuyData>> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the bulk purchase for chapterCount chapters, starting at the batch start chapter. Only
     * a response with the success flag leads to the download; failures are dropped without telling
     * the listener.
     */
    protected void buyChapters() {
        BuyApi api = ApiFactory.create(BuyApi.class);
        Call<HttpResult<Object>> call = api.buyMoreChapter(UserSession.getUserId(), UserSession.computeSign(), chapterInfo.getBook_id(), chapterBuyData.getChapter_id(), chapterInfo.getSortid(), chapterCount);
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response.body() != null && response.body().isFlag()) {
                    downloadChapter();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Points chapterInfo at the batch start chapter again so the download begins there, then hands
     * it with chapterCount to BatchSubscribe, passing null as the last argument.
     */
    protected void downloadChapter() {
        chapterInfo.setChapter_id(chapterBuyData.getChapter_id());
        BatchSubscribe.downloadFromChapter(context, chapterInfo, chapterCount, null);
    }

    /**
     * Asks the server for the total price of chapterCount chapters. On success, that discounted
     * total becomes the new price, the button label is refreshed and the discount is written to
     * the custom tile's badge. It runs after every hideKeyboard, so a count of 0 is also sent.
     */
    private void loadDiscountPrice() {
        BuyApi api = ApiFactory.create(BuyApi.class);
        Call<HttpResult<ChapterPriceData>> call = api.getChapterPriceSum(UserSession.getUserId(), UserSession.computeSign(), chapterInfo.getSortid(), chapterCount, chapterInfo.getBook_id());

        call.enqueue(new Callback<HttpResult<ChapterPriceData>>() {
            @Override
            public void onResponse(Call<HttpResult<ChapterPriceData>> call, Response<HttpResult<ChapterPriceData>> response) {
                ChapterPriceData chapterPriceData = response.body() != null ? response.body().getContent() : null;
                if (response.body() != null && response.body().isFlag()) {
                    if (chapterPriceData != null) {
                        if (chapterPriceData != null) {
                            binding.payText.setText(Html.fromHtml("需支付: <font color='#f96650'>" + chapterPriceData.getDis_m() + "</font>创币"));
                            price = chapterPriceData.getDis_m();
                            updateBuyButton(buttonText);
                            if (discountView != null) {
                                discountView.setText(formatDiscount(chapterPriceData.getDiscount()) + "折");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<ChapterPriceData>> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the custom-count tile in code: half the grid's width and 85dp tall, with a discount
     * badge showing a placeholder until a quote arrives, and a four-digit numeric field between
     * two labels. Tapping the tile makes it the selection, sets price to 0 and opens the keyboard;
     * the count is read and priced when the keyboard is hidden.
     */
    private View createCustomItem() {
        //content
        RelativeLayout rlContent = new RelativeLayout(context);
        // Width is read at creation time from the grid's measured width, which is 0 if the grid
        // has not been laid out yet.
        int width = ((GridLayout) binding.getRoot().findViewById(R.id.gl_buy)).getWidth();
        ViewGroup.LayoutParams lp0 = new ViewGroup.LayoutParams(width / 2, DensityUtils.dp2px(context, 85));
        rlContent.setLayoutParams(lp0);
        //main
        RelativeLayout rlMain = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 150), DensityUtils.dp2px(context, 75));
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlMain.setLayoutParams(lp1);
        rlMain.setBackgroundResource(R.drawable.selector_buy_item);
        rlContent.addView(rlMain);

        //sign
        RelativeLayout rlSign = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlSign.setLayoutParams(lp2);
        ImageView ivSign = new ImageView(context);
        RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivSign.setLayoutParams(lp7);
        ivSign.setImageResource(R.mipmap.chapter_buy);
        rlSign.addView(ivSign);
        TextView tvDiscount = new TextView(context);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 25), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp3.setMargins(DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 4), 0, 0);
        tvDiscount.setLayoutParams(lp3);
        tvDiscount.setTextColor(Color.parseColor("#ffffff"));
        tvDiscount.setGravity(Gravity.CENTER);
        tvDiscount.setTextSize(9);
        String count = "?";
        tvDiscount.setText(count + "折");
        rlSign.addView(tvDiscount);
        rlMain.addView(rlSign);

        //money
        LinearLayout lyMoney = new LinearLayout(context);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp4.addRule(RelativeLayout.CENTER_IN_PARENT);
        lyMoney.setLayoutParams(lp4);
        lyMoney.setOrientation(LinearLayout.VERTICAL);
        rlMain.addView(lyMoney);

        TextView tvChapterNum = new TextView(context);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp5.gravity = Gravity.CENTER;
        tvChapterNum.setLayoutParams(lp5);
        tvChapterNum.setTextColor(Color.parseColor("#666666"));
        tvChapterNum.setText("自定义");
        tvChapterNum.setTextSize(16);
        lyMoney.addView(tvChapterNum);
        LinearLayout lyChapter = new LinearLayout(context);
        LinearLayout.LayoutParams lp9 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp9.setMargins(0, DensityUtils.dp2px(context, 5), 0, 0);
        lyChapter.setLayoutParams(lp9);
        lyChapter.setGravity(Gravity.CENTER_VERTICAL);
        lyChapter.setOrientation(LinearLayout.HORIZONTAL);
        lyMoney.addView(lyChapter);

        TextView tvChapterMoney = new TextView(context);
        LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvChapterMoney.setLayoutParams(lp6);
        tvChapterMoney.setTextColor(Color.parseColor("#666666"));
        tvChapterMoney.setTextSize(16);
        tvChapterMoney.setText("后");
        lyChapter.addView(tvChapterMoney);

        //edittext

        EditText etChapterNum = new EditText(context);
        LinearLayout.LayoutParams lp10 = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 40), DensityUtils.dp2px(context, 18));
        lp10.setMargins(DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 2), DensityUtils.dp2px(context, 5), 0);
        etChapterNum.setLayoutParams(lp10);
        etChapterNum.setPadding(DensityUtils.dp2px(context, -5), DensityUtils.dp2px(context, -3), DensityUtils.dp2px(context, -7), DensityUtils.dp2px(context, 0));
        etChapterNum.setBackgroundResource(R.drawable.shape_radius_grey2);
        etChapterNum.setGravity(Gravity.CENTER);
        etChapterNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etChapterNum.setMaxLines(1);
        // At most four digits, so the count is at most 9999 and Integer.parseInt on it cannot
        // overflow. The numeric input type keeps the field to digits.
        etChapterNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        etChapterNum.setTextColor(Color.parseColor("#666666"));
        etChapterNum.setTextSize(15);
        // Starts unfocusable, so a tap on the field does not open the keyboard by itself but fires
        // its click listener, which forwards the tap to the tile.
        etChapterNum.setFocusable(false);
        lyChapter.addView(etChapterNum);

        TextView tvChapterText = new TextView(context);
        LinearLayout.LayoutParams lp8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvChapterText.setLayoutParams(lp8);
        tvChapterText.setTextColor(Color.parseColor("#666666"));
        tvChapterText.setTextSize(16);
        tvChapterText.setText("章");
        lyChapter.addView(tvChapterText);

        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the selection to this tile, hides the previous bundle's price row and
                // the warning, and zeroes price. Until a quote arrives, the button therefore shows
                // the normal label whenever the balance is positive.
                rlMain.setSelected(true);
                if (selectedMainLayout != null && rlMain != selectedMainLayout) {
                    selectedMainLayout.setSelected(false);
                }
                if (selectedPriceLayout != null) {
                    selectedPriceLayout.setVisibility(View.GONE);
                }
                TextView tvWorning = (TextView) binding.getRoot().findViewById(R.id.tv_worning);
                tvWorning.setVisibility(View.INVISIBLE);
                binding.payText.setText(Html.fromHtml("需支付: <font color='#f96650'>?</font>创币"));
                price = 0;
                updateBuyButton(buttonText);
                selectedMainLayout = rlMain;
                // Remembered so the discount quote and later bundle taps can update this badge.
                discountView = tvDiscount;
                etChapterNum.setFocusable(true);
                etChapterNum.setFocusableInTouchMode(true);
                etChapterNum.requestFocus();
                chapterEdit = etChapterNum;
                // The first tap toggles the keyboard on. A second tap while it is shown runs
                // hideKeyboard, which reads and prices the count.
                if (!softInputShown) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    softInputShown = true;
                } else if (inputMethodManager.isActive()) {
                    hideKeyboard();
                }
            }
        });
        etChapterNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field forwards taps to the tile, so both enter custom mode the same way.
                rlMain.performClick();
            }
        });
        // Any touch that reaches the dialog root hides the keyboard and is consumed. The listener
        // is replaced each time the grid is rebuilt.
        binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return true;
            }
        });
        etChapterNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the editor action run its default handling after the
                // keyboard is hidden and the count is priced.
                hideKeyboard();
                return false;
            }
        });
        return rlContent;
    }

    /**
     * Builds one bundle tile from a price entry: half the grid width and 90dp tall, with a badge
     * showing the formatted discount and a label with the chapter count. Its price row, holding
     * the struck-through full price and the discounted price, is shown only while the tile is
     * selected. isLast changes the label prefix for the final entry.
     */
    private View createPriceItem(final ChapterPriceData chapterPriceData, boolean isLast) {
        //content
        RelativeLayout rlContent = new RelativeLayout(context);
        int width = ((GridLayout) binding.getRoot().findViewById(R.id.gl_buy)).getWidth();
        ViewGroup.LayoutParams lp0 = new ViewGroup.LayoutParams(width / 2, DensityUtils.dp2px(context, 90));
        rlContent.setLayoutParams(lp0);
        //main
        final RelativeLayout rlMain = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 150), DensityUtils.dp2px(context, 80));
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlMain.setLayoutParams(lp1);
        rlMain.setBackgroundResource(R.drawable.selector_buy_item);
        rlContent.addView(rlMain);

        //sign
        RelativeLayout rlSign = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlSign.setLayoutParams(lp2);
        ImageView ivSign = new ImageView(context);
        RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivSign.setLayoutParams(lp7);
        ivSign.setImageResource(R.mipmap.chapter_buy);
        rlSign.addView(ivSign);
        TextView tvDiscount = new TextView(context);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 25), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp3.setMargins(DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 4), 0, 0);
        tvDiscount.setLayoutParams(lp3);
        tvDiscount.setTextColor(Color.parseColor("#ffffff"));
        tvDiscount.setGravity(Gravity.CENTER);
        tvDiscount.setTextSize(9);
        tvDiscount.setText(formatDiscount(chapterPriceData.getDiscount()) + "折");
        rlSign.addView(tvDiscount);
        rlMain.addView(rlSign);

        //money
        LinearLayout lyMoney = new LinearLayout(context);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp4.addRule(RelativeLayout.CENTER_IN_PARENT);
        lyMoney.setLayoutParams(lp4);
        lyMoney.setOrientation(LinearLayout.VERTICAL);

        TextView tvChapterNum = new TextView(context);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp5.gravity = Gravity.CENTER;
        tvChapterNum.setLayoutParams(lp5);
        tvChapterNum.setTextColor(Color.parseColor("#666666"));
        String s = "后";
        if (isLast) s = "剩余";
        tvChapterNum.setText(s + chapterPriceData.getChapter_count() + "章");
        tvChapterNum.setTextSize(16);
        lyMoney.addView(tvChapterNum);
        //price
        LinearLayout lyPrice = new LinearLayout(context);
        LinearLayout.LayoutParams lp9 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp9.setMargins(0, DensityUtils.dp2px(context, 5), 0, 0);
        lyPrice.setLayoutParams(lp9);
        // Hidden until this tile is selected. The selected row is tracked in selectedPriceLayout
        // so the next choice can hide it.
        lyPrice.setVisibility(View.GONE);
        lyPrice.setGravity(Gravity.CENTER_VERTICAL);
        lyPrice.setOrientation(LinearLayout.HORIZONTAL);
        lyMoney.addView(lyPrice);

        TextView tvOriginalChapterMoney = new TextView(context);
        LinearLayout.LayoutParams lp8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp8.setMargins(0, 0, DensityUtils.dp2px(context, 5), 0);
        tvOriginalChapterMoney.setLayoutParams(lp8);
        tvOriginalChapterMoney.setTextColor(Color.parseColor("#999999"));
        tvOriginalChapterMoney.setTextSize(12);
        tvOriginalChapterMoney.setText(chapterPriceData.getAll_m() + "创币");
        tvOriginalChapterMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        lyPrice.addView(tvOriginalChapterMoney);

        TextView tvChapterMoney = new TextView(context);
        LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvChapterMoney.setLayoutParams(lp6);
        tvChapterMoney.setTextColor(Color.parseColor("#999999"));
        tvChapterMoney.setTextSize(12);
        tvChapterMoney.setText(Html.fromHtml("<font color='#f96650'> " + chapterPriceData.getDis_m() + "创币</font>"));
        lyPrice.addView(tvChapterMoney);

        rlMain.addView(lyMoney);
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tile that is already selected does nothing. A bundle larger than
                // can_buy_count shows the warning and keeps the previous selection; for example, a
                // 100-chapter bundle with 60 buyable leaves the earlier tile and price unchanged.
                if (!rlMain.isSelected()) {
                    TextView tvWorning = (TextView) binding.getRoot().findViewById(R.id.tv_worning);
                    if (chapterPriceData.getChapter_count() > chapterBuyData.getCan_buy_count()) {
                        tvWorning.setVisibility(View.VISIBLE);
                    } else {
                        rlMain.setSelected(true);
                        lyPrice.setVisibility(View.VISIBLE);
                        tvWorning.setVisibility(View.INVISIBLE);
                        binding.payText.setText(Html.fromHtml("需支付: <font color='#f96650'>" + chapterPriceData.getDis_m() + "</font>创币"));
                        // The discounted total becomes the price, so the button label reflects
                        // whether the balance covers this bundle.
                        price = chapterPriceData.getDis_m();
                        updateBuyButton(buttonText);

                        if (selectedMainLayout != null && rlMain != selectedMainLayout) {
                            selectedMainLayout.setSelected(false);
                        }
                        if (selectedPriceLayout != null && lyPrice != selectedPriceLayout) {
                            selectedPriceLayout.setVisibility(View.GONE);
                        }
                        // Leaving custom mode drops focus and the keyboard. The EditText text is
                        // kept, but it is not read again until the custom tile is tapped.
                        if (chapterEdit != null) {
                            chapterEdit.clearFocus();
                            chapterEdit.setFocusable(false);
                            inputMethodManager.hideSoftInputFromWindow(chapterEdit.getWindowToken(), 0);
                            softInputShown = false;
                            chapterEdit = null;
                        }
                        // The custom badge returns to its placeholder because its quote no longer
                        // applies. discountView still points at that badge, so a later quote
                        // overwrites it again.
                        if (discountView != null) {
                            discountView.setText("?折");
                        }
                        // The bundle's count replaces any custom count.
                        chapterCount = chapterPriceData.getChapter_count();
                        selectedMainLayout = rlMain;
                        selectedPriceLayout = lyPrice;
                    }
                }
            }
        });
        return rlContent;
    }

    /**
     * Turns a fractional discount string into a tenths figure: the value times 10 is shown as an
     * integer when whole and as a float otherwise. Example: "0.8" gives 8 and "0.85" gives 8.5. A
     * non-numeric string makes Float.parseFloat throw.
     */
    private String formatDiscount(String disCount) {
        final String count;
        if (Float.parseFloat(disCount) * 10 - (int) (Float.parseFloat(disCount) * 10) > 0) {
            count = String.valueOf(Float.parseFloat(disCount) * 10);
        } else {
            count = String.valueOf((int) (Float.parseFloat(disCount) * 10));
        }
        return count;
    }

    /**
     * Shows the recharge label when price exceeds balance or balance is 0, and btnName otherwise.
     * Callers re-run it whenever price changes, so the label tracks the current selection.
     */
    protected void updateBuyButton(String btnName) {
        if (price > balance || balance == 0) {
            binding.buyButton.setText("余额不足，请充值");
        } else {
            binding.buyButton.setText(btnName);
        }
    }

    /**
     * Acts only while the custom tile is active. The field becomes unfocusable again and its text
     * becomes chapterCount, with empty read as 0. The over-limit warning is updated against
     * can_buy_count, and a discount quote is requested for the new count. Example: typing 40 with
     * 25 buyable shows the warning and still asks for a quote for 40.
     */
    private void hideKeyboard() {
        if (chapterEdit != null) {
            chapterEdit.clearFocus();
            chapterEdit.setFocusable(false);
            chapterCount = chapterEdit.getText().toString().equals("") ? 0 : Integer.parseInt(chapterEdit.getText().toString());
            if (chapterBuyData != null) {
                TextView tvWorning = (TextView) binding.getRoot().findViewById(R.id.tv_worning);
                if (chapterCount > chapterBuyData.getCan_buy_count()) {
                    tvWorning.setVisibility(View.VISIBLE);
                } else {
                    tvWorning.setVisibility(View.INVISIBLE);
                }
            }
            inputMethodManager.hideSoftInputFromWindow(chapterEdit.getWindowToken(), 0);
            loadDiscountPrice();
            softInputShown = false;
        }
    }
}
