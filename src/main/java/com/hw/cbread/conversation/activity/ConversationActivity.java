/*
 * Shows one chapter of a book as a chat that unfolds line by line, and handles chapter unlocking,
 * day and night themes, sharing, rewards and chapter switching. Each chapter request, whether from
 * the first load, the unlock panel, the chapter list or the next-chapter button, goes through the
 * base class's request and returns in onApiSuccess, which hands it to handleChapterResult. That
 * method either shows the chapter, shows the unlock panel, or reports an error. Once a chapter is
 * shown, the adapter displays shownDialogues, a growing prefix of allDialogues. A timer and the
 * user's taps each move that prefix forward one line at a time.
 */
package com.hw.cbread.conversation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryHelper;
import com.hw.cbread.cartoon.dialog.RewardDialog;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.conversation.R;
import com.hw.cbread.conversation.ChatApi;
import com.hw.cbread.conversation.adapter.DialogueAdapter;
import com.hw.cbread.conversation.entity.DialogCommentData;
import com.hw.cbread.conversation.entity.Dialogue;
import com.hw.cbread.conversation.entity.DialogueChapterInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BasePopupEntity;
import com.hw.cbread.lib.ui.PopupMenu;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.share.ShareDialog;
import com.hw.cbread.share.ShareInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class ConversationActivity extends BaseNetActivity<ChatApi, DialogCommentData> implements DialogueAdapter.OnChatClickListener, RewardDialog.RewardListener {

    private RelativeLayout headBar;
    private ImageView backButton;
    private ImageView moreButton;
    private PopupMenu popupMenu;

    private TextView bookNameView;
    private TextView chapterInfoView;
    private RecyclerView dialogueList;
    private DialogueChapterInfo bookInfo;
    private ShareDialog shareDialog = null;

    private DialogueAdapter adapter;
    /**
     * The full dialogue of the loaded chapter. The adapter never reads this list; lines are copied
     * from here into shownDialogues.
     */
    private ArrayList<Dialogue> allDialogues;
    /**
     * The list the adapter displays. It always holds the first shownDialogues.size() entries of
     * allDialogues, in the same order.
     */
    private ArrayList<Dialogue> shownDialogues;
    private int dialogueCount;
    /**
     * Posts the automatic reveals after a chapter loads. It is replaced on every showChapter.
     */
    private RevealHandler revealHandler;

    private String bookId;
    private LinearLayout backgroundLayout;
    private View dividerLine;
    private Context context;
    private RelativeLayout firstReadLayout;

    private int themeMode = 0;
    /**
     * The subscribe mode sent with each chapter request. It is "0" until the unlock panel sets it
     * to "1" or "2", and it goes back to "0" when the balance is too low.
     */
    private String autoSubscribe = "0";
    private ViewStub unlockStub;
    /**
     * ViewStub.inflate may run only once, so this flag, set by the inflate listener, stops
     * showUnlockPanel from inflating a second time.
     */
    private boolean unlockInflated = false;

    private RewardDialog rewardDialog;
    private int chapterId;

    @Override
    public void onApiSuccess(int flag, DialogCommentData data) {
        // The flag is ignored, so the first load (-1) and the next-chapter load (-7) are handled
        // the same way.
        handleChapterResult(flag, data);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_conversation);

        //初始化界面
        context = this;
        allDialogues = new ArrayList<Dialogue>();
        shownDialogues = new ArrayList<Dialogue>();
        //获取书籍id和章节id
        bookId = getIntent().getStringExtra("bookid");
        chapterId = getIntent().getIntExtra("chapterId", 0);

        //xml
        headBar = (RelativeLayout) this.findViewById(R.id.head_bar);
        backgroundLayout = (LinearLayout) this.findViewById(R.id.conversation_bg);
        backButton = (ImageView) this.findViewById(R.id.iv_back);
        moreButton = (ImageView) this.findViewById(R.id.iv_more);
        bookNameView = (TextView) this.findViewById(R.id.bookname);
        chapterInfoView = (TextView) this.findViewById(R.id.tv_chapterinfo);
        dialogueList = (RecyclerView) this.findViewById(R.id.recyclerview);
        dividerLine = this.findViewById(R.id.view_line);
        unlockStub = (ViewStub) this.findViewById(R.id.viewstub);

        //第一次进入
        firstReadLayout = (RelativeLayout) this.findViewById(R.id.ly_firstread);
        // A missing key reads as false here, which shows the first-read guide. The touch listener
        // below stores true, so the guide is shown only until the first touch on the list.
        boolean isFirstOpen = PrefsUtils.getBoolean(context, "first_conversion");
        if (!isFirstOpen) {
            firstReadLayout.setVisibility(View.VISIBLE);
        } else {
            firstReadLayout.setVisibility(View.GONE);
        }

        // Returning false from onTouch lets the RecyclerView still handle scrolling. The listener
        // only watches the gesture.
        dialogueList.setOnTouchListener(new View.OnTouchListener() {
            float downY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A touch that moves less than 10 pixels between down and up counts as a
                        // tap and reveals one more line. A drag only scrolls. Both kinds of touch
                        // dismiss the guide.
                        if (Math.abs(event.getY() - downY) < 10) {
                            revealNextDialogue();
                        }
                        PrefsUtils.putBoolean(context, "first_conversion", true);
                        firstReadLayout.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        // The chapter id is read from the field, so the chapter list and the unlock panel choose
        // what loads next by setting chapterId or autoSubscribe before calling this.
        request(-1, api.getChapterInfo(UserSession.getUserId(), UserSession.computeSign(),
                bookId, String.valueOf(chapterId), autoSubscribe, "1"), true);
    }


    @Override
    protected void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击了右上角
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is rebuilt on every click so that the theme item's icon and label match
                // the current themeMode.
                popupMenu = null;

                ArrayList<BasePopupEntity> popupList = new ArrayList<BasePopupEntity>();
                BasePopupEntity share = new BasePopupEntity(-1, R.mipmap.iv_day_share, "分享");

                BasePopupEntity theme;
                if (themeMode == 0) {
                    theme = new BasePopupEntity(-2, R.mipmap.iv_night_theme, "夜间模式");
                } else {
                    theme = new BasePopupEntity(-2, R.mipmap.iv_day_theme, "白天模式");
                }

                BasePopupEntity chapter = new BasePopupEntity(-3, R.mipmap.iv_day_chapter, "目录");

                popupList.add(share);
                popupList.add(theme);
                popupList.add(chapter);

                popupMenu = new PopupMenu(ConversationActivity.this);
                // The menu handler switches on the negative ids given to the three entries above,
                // not on their positions.
                popupMenu.setWidth(320).setItems(popupList).setItemListener(new PopupMenu.MenuItemListener() {
                    @Override
                    public void onMenuItemClick(int id, int position) {
                        switch (id) {
                            case -3://目录
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bookInfo", bookInfo);
                                Intent intent = new Intent(ConversationActivity.this, ChatChapterActivity.class);
                                intent.putExtras(bundle);
                                // onActivityResult below does not check this request code; any
                                // RESULT_OK return is read as a chapter choice.
                                startActivityForResult(intent, 99);
                                break;
                            case -2://夜间模式
                                if (themeMode == 0) {
                                    applyTheme(1);
                                    //切为夜间模式
                                } else if (themeMode == 1) {
                                    applyTheme(0);
                                    //切为白天模式
                                }
                                break;
                            case -1://分享
                                // Sharing needs the book details from a loaded chapter, so the
                                // item does nothing before the first chapter is shown.
                                if (bookInfo == null) {
                                    break;
                                }
                                // The dialog is built once from the book shown at that moment and
                                // then reused on later shares.
                                if (shareDialog == null) {
                                    String bookId = String.valueOf(bookInfo.getBook_id());
                                    String bookName = bookInfo.getBook_name();
                                    ShareInfo info = new ShareInfo();
                                    info.setContent(getString(com.hw.cbread.share.R.string.share_bookinfo, bookName, bookId));
                                    info.setCover(bookInfo.getBook_cover());
                                    info.setTitle(getString(com.hw.cbread.share.R.string.share_bookname, bookName));
                                    info.setUrl(getString(com.hw.cbread.share.R.string.share_bookurl, bookId));
                                    info.setSource("示例阅读");
                                    info.setSiteUrl("http://m.bookstore.example");
                                    info.setShareType(4);

                                    shareDialog = new ShareDialog(context, info);
                                }
                                shareDialog.show();
                                break;
                        }
                    }
                });

                // Anchored under the more button, shifted 225 pixels to the left.
                popupMenu.show(moreButton, -225, 0);
            }
        });

        unlockStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                //已加载过
                unlockInflated = true;
            }
        });
    }

    /**
     * Only 0 (day) and 1 (night) are handled; any other value changes nothing, including
     * themeMode. Storing themeMode also makes showChapter create its next adapter in the same
     * theme.
     */
    private void applyTheme(int theme) {
        switch (theme) {
            case 0://白天模式
                backButton.setImageResource(R.mipmap.iv_back_day);
                moreButton.setImageResource(R.mipmap.iv_more_day);
                bookNameView.setTextColor(Color.parseColor("#333333"));
                headBar.setBackgroundColor(Color.parseColor("#ffffff"));
                chapterInfoView.setTextColor(Color.parseColor("#999999"));
                dividerLine.setBackgroundColor(Color.parseColor("#e2e2e2"));
                chapterInfoView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_down_day), null);
                backgroundLayout.setBackgroundColor(Color.parseColor("#ebebeb"));

                // Before the first chapter loads there is no adapter, so only the header and
                // background are recolored.
                if (dialogueList.getAdapter() != null)
                    ((DialogueAdapter)dialogueList.getAdapter()).changeTheme(theme);
                themeMode = theme;
                break;
            case 1://夜间模式
                backButton.setImageResource(R.mipmap.iv_back_night);
                moreButton.setImageResource(R.mipmap.iv_more_night);
                bookNameView.setTextColor(Color.parseColor("#8e8e8e"));
                dividerLine.setBackgroundColor(Color.parseColor("#2e2e2e"));
                headBar.setBackgroundColor(Color.parseColor("#1f1f1f"));
                chapterInfoView.setTextColor(Color.parseColor("#999999"));
                chapterInfoView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_down_night), null);
                backgroundLayout.setBackgroundColor(Color.parseColor("#282828"));

                if (dialogueList.getAdapter() != null)
                    ((DialogueAdapter)dialogueList.getAdapter()).changeTheme(theme);
                themeMode = theme;
                break;
        }
    }

    public void handleChapterResult(int flag, DialogCommentData data) {
        //是章节是否购买 0:已购买，或者免费(不需要处理),1:显示解锁页面 2:余额不足 3:订阅失败
        int isbuy = data.getData().get(0).getIs_buy();
        int price = data.getData().get(0).getPrice();
        switch (isbuy) {
            case 0://显示此章
                showChapter(data);
                break;
            case 1://显示解锁窗口
                showUnlockPanel(data.getUsermoney(), String.valueOf(price));
                break;
            case 2:
                ToastUtils.showLongToast("余额不足！请充值");
                Intent rechargeIntent = new Intent("android.intent.action.cbread_recharge_money");
                startActivity(rechargeIntent);
                // Switching back to "0" means the next request, such as a retry after recharging,
                // no longer carries the auto-subscribe choice made on the panel.
                autoSubscribe = "0";
                break;
            case 3:
                ToastUtils.showLongToast("订阅失败！");
                break;
        }
    }

    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {
        super.onApiFailure(flag, code, errorMsg);
    }

    private void showUnlockPanel(String usermoney, String price) {
        if (!unlockInflated) {
            unlockStub.inflate();
        }
        // After inflation, ViewStub.setVisibility applies to the inflated view, so this line also
        // shows the panel again on later calls.
        unlockStub.setVisibility(View.VISIBLE);

        // These views exist only once the stub has been inflated, which the lines above have just
        // ensured.
        final TextView tvAccoutMoney = (TextView) findViewById(R.id.account_money);
        final TextView tvChapterPrice = (TextView) findViewById(R.id.chapter_price);
        tvAccoutMoney.setText(getString(R.string.account_money, usermoney));
        tvChapterPrice.setText(getString(R.string.chapter_money, price));

        final TextView tvSubscribe = (TextView) findViewById(R.id.btn_subscribe);
        final ImageView ivAuto = (ImageView) findViewById(R.id.iv_subscribe);
        // Each time the panel opens, auto-subscribe starts selected, so "1" is sent unless the
        // user unticks it, which sends "2".
        ivAuto.setSelected(true);
        autoSubscribe = "1";

        // The listeners are set again every time the panel opens. They change only autoSubscribe
        // and the selection state, so setting them more than once is harmless.
        ivAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivAuto.isSelected()) {
                    ivAuto.setSelected(false);
                    autoSubscribe = "2";
                } else {
                    ivAuto.setSelected(true);
                    autoSubscribe = "1";
                }
            }
        });

        tvSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlockStub.setVisibility(View.GONE);
                // The same chapterId is requested again, now with the autoSubscribe value chosen
                // on the panel.
                loadData();
            }
        });
    }

    private void showChapter(DialogCommentData data) {
        // Both lists are cleared so that a new chapter starts with an empty chat rather than
        // adding to the previous one.
        allDialogues.clear();
        shownDialogues.clear();
        bookInfo = data.getData().get(0);
        //将书籍存入书架
        saveToBookshelf(bookInfo);
        allDialogues.addAll(bookInfo.getChapter_content());
        dialogueCount = allDialogues.size();
        bookNameView.setText(bookInfo.getBook_name());
        chapterInfoView.setText("第" + bookInfo.getSortid() + "章/共" + bookInfo.getChapter_count() + "章");
        // The adapter takes shownDialogues itself, not a copy, which is why revealNextDialogue can
        // add to that list and then call notifyDataSetChanged.
        adapter = new DialogueAdapter(shownDialogues, data, this, themeMode);
        adapter.setClickListener(this);
        dialogueList.setLayoutManager(new LinearLayoutManager(this));
        dialogueList.setAdapter(adapter);

        revealHandler = new RevealHandler(this);
        // The first line appears after 1000 ms. RevealHandler then posts once more, so a second
        // line appears 500 ms later, and all later lines wait for taps.
        revealHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public void revealNextDialogue() {
        // The next line to show is at index shownDialogues.size() in allDialogues. For example,
        // with 10 lines and 3 shown, allDialogues.get(3) is added and the list scrolls to the last
        // item. With all 10 shown, the data is only refreshed.
        if (dialogueCount > shownDialogues.size()) {
            shownDialogues.add(allDialogues.get(shownDialogues.size()));
            dialogueList.getAdapter().notifyDataSetChanged();
            // The scroll target comes from the adapter's item count, not from shownDialogues, so
            // it follows whatever the adapter puts last.
            dialogueList.scrollToPosition(dialogueList.getAdapter().getItemCount() - 1);
        } else {
            dialogueList.getAdapter().notifyDataSetChanged();
        }
    }

    private static class RevealHandler extends Handler {
        private WeakReference<ConversationActivity> activityRef;
        /**
         * Counts the extra posts this handler has made. It stops at one, which limits the
         * automatic reveals per chapter to two.
         */
        private int sendCount;

        public RevealHandler(ConversationActivity context) {
            // A WeakReference lets delayed messages be posted without holding a strong reference
            // to the activity.
            activityRef = new WeakReference<ConversationActivity>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            ConversationActivity act = activityRef.get();
            act.revealNextDialogue();
            if (sendCount < 1) {
                act.revealHandler.sendEmptyMessageDelayed(0, 500);
                sendCount++;
            }
        }
    }

    @Override
    public void onCommentClick() {
        Intent intent = new Intent("android.intent.action.cbread_book_comment");
        // The comment screen is opened through an implicit action string, with the book id passed
        // as text.
        intent.putExtra("bookid", String.valueOf(bookInfo.getBook_id()));
        startActivity(intent);
    }

    @Override
    public void onRewardClick() {
        rewardDialog = new RewardDialog(this, bookInfo.getBook_name(),
                bookInfo.getBook_cover(), bookInfo.getAuthor_name(), bookInfo.getBook_id());
        rewardDialog.setRewardListener(this);
        rewardDialog.show();
    }

    @Override
    public void onNextChapterClick() {
        // A next_chapter_id of 0 means there is no next chapter yet, so a toast is shown and no
        // request is made.
        if (bookInfo.getNext_chapter_id() != 0) {
            // The chapter asked for becomes the current one, which a subscribe after its unlock
            // panel asks for again.
            chapterId = bookInfo.getNext_chapter_id();
            request(-7, api.getChapterInfo(UserSession.getUserId(), UserSession.computeSign(),
                    bookId, String.valueOf(bookInfo.getNext_chapter_id()), autoSubscribe, "1"), true);
        } else {
            ToastUtils.showLongToast("作者正在创作...");
        }
    }

    @Override
    public void onReward(int bookid, int money) {
        // bookid and money are used inside the callback below, which is allowed because neither
        // parameter is reassigned.
        Call<HttpResult<Object>> call =
                api.doReward(UserSession.getUserId(), UserSession.computeSign(),
                        UserSession.getUserInfo().getNick_name(), String.valueOf(bookid), String.valueOf(money), "1");
        call.enqueue(new retrofit2.Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response.body() != null && response.body().isFlag()) {
                    // The amount is added to the session with the false flag and a success toast
                    // is shown only when the server reports success.
                    UserSession.addMoney(money, false);
                    ToastUtils.showToastResource(R.string.reading_book_reward_tips11);
                } else {
                    ToastUtils.showToastResource(R.string.reading_book_reward_tips12);
                }
                // The dialog is dismissed whether the reward succeeds or fails, after the matching
                // toast.
                if (rewardDialog.isShowing()) rewardDialog.dismiss();
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                ToastUtils.showToastResource(R.string.reading_book_reward_tips12);
                if (rewardDialog.isShowing()) rewardDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The chosen chapter comes back as a string extra and must parse as an int, otherwise
            // Integer.parseInt throws.
            String id = data.getStringExtra("chapterId");
            chapterId = Integer.parseInt(id);
            //加载所选章节
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        if (revealHandler != null) {
            // Removing all pending messages stops the delayed reveals from running after the
            // activity is gone.
            revealHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    //打开后将书籍存入书架
    private void saveToBookshelf(DialogueChapterInfo dialoginfo) {
        // Every chapter shown updates the reading history with its chapter as the last read and
        // the current time, together with a fixed status string.
        if (dialoginfo != null) {
            BookData bookData = new BookData();
            bookData.setBook_id(dialoginfo.getBook_id());
            bookData.setBook_name(dialoginfo.getBook_name());
            bookData.setLast_read_chapter_id(dialoginfo.getChapter_id());
            bookData.setLast_read_chapter_name(dialoginfo.getChapter_name());
            bookData.setLast_read_time(new Date());
            bookData.setCover_url(dialoginfo.getBook_cover());
            bookData.setBook_status("8");
            TextHistoryHelper.addTextHistory(context, bookData);
        }
    }
}
