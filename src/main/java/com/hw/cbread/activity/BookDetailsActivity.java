/*
 * Shows one book's detail page and sends the user from it to reading, downloading, shelving,
 * sharing, rewarding and related pages. initData reads the book id from the intent and fires a
 * single request tagged -1; its success comes back through onApiSuccess into onDetailLoaded, which
 * stores bookInfo and the voice and cartoon ids, then fills the header, comments, top fans and
 * similar books. Several click handlers and both dialogs check bookInfo and do nothing while it is
 * still null, so they only act after that first load. Scroll position and app bar offset switch
 * the head bar between a see-through and a titled white state, and onPause closes any open
 * download dialog.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.internal.LinkedTreeMap;
import com.hw.cbread.R;
import com.hw.cbread.adapter.ChapterEndAdapter;
import com.hw.cbread.adapter.IntroductionCommentAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.chapterdownload.manager.ChapterManager;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.ui.CommentScrollView;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.customdialog.ChapterDialog;
import com.hw.cbread.customdialog.api.BuyApi;
import com.hw.cbread.customdialog.listener.IBookDialog;
import com.hw.cbread.customdialog.view.ChapterDownloadDialog;
import com.hw.cbread.customdialog.view.WholeDownloadBookDialog;
import com.hw.cbread.databinding.ActivityBookDetailsBinding;
import com.hw.cbread.entity.BaseBookDetail;
import com.hw.cbread.entity.BookCommentInfo;
import com.hw.cbread.category.entity.VoiceRewardInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BookInfo;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.FuzzyDateUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ImageUtils;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.lib.utils.ScreenUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.manager.BookReading;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.view.widget.RewardDialog;
import com.hw.cbread.share.ShareDialog;
import com.hw.cbread.share.ShareInfo;
import com.hw.cbread.whole.CBApplication;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives the typed detail response from its base class and acts as the click, comment-event and
 * head bar listener for its own views, so every callback here runs against the same binding and
 * bookInfo.
 */
public class BookDetailsActivity extends BaseNetActivity<ApiService, BaseBookDetail> implements AppBarLayout.OnOffsetChangedListener,
        View.OnClickListener, ViewEventListener, HeadBar.HeadBarListener {

    ActivityBookDetailsBinding binding;
    private Context context;
    /**
     * Book id taken from the "bookid" extra; it is sent with the detail request and passed on to
     * the comment, fans and directory pages.
     */
    private String bookId;
    /**
     * Voice and cartoon ids come from the book_vc part of the detail response and stay null until
     * it loads.
     */
    private String voiceBookId;
    private String cartoonBookId;
    private int type;
    /**
     * Parsed from the voice type string; 1 and 2 make the voice sign image visible, and each opens
     * a different voice page when tapped.
     */
    private int voiceSignType;

    /**
     * Created in initData and used by addToBookshelf to write the shelf record; openReader builds
     * its own instance instead.
     */
    private TextHistoryDao textHistoryDao;
    /**
     * Null until the -1 request succeeds; code that runs before then has to check for null.
     */
    private BookInfo bookInfo;

    private ArrayList<BookCommentInfo> comments;
    private ArrayList<VoiceRewardInfo> fans;
    private IntroductionCommentAdapter commentAdapter;
    private ArrayList<CommonBookInfo> similarBooks;
    private ChapterEndAdapter similarBookAdapter;

    private ShareDialog shareDialog;
    private RewardDialog rewardDialog;
    private ChapterDialog chapterDialog;

    /**
     * The base class delivers each successful response with the request tag that was passed to
     * request, so the tag is forwarded unchanged.
     */
    @Override
    public void onApiSuccess(int reqType, BaseBookDetail data) {
        onDetailLoaded(reqType, data);
    }

    /**
     * The comment adapter's Instances wrapper reports item clicks here; obj must be a
     * BookCommentInfo or the cast throws ClassCastException.
     */
    @Override
    public void onViewEvent(View v, Object obj) {
        onCommentClick(v, (BookCommentInfo)obj);
    }

    @Override
    protected void initViews() {
        // Binding has to be set before anything else, because every later method reaches views
        // through it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_bookdetails);
        context = this;

        // Uses context, so it must run after context is assigned on the line above.
        this.trackPageView();

        // View.setBackground was only added in API 16, so older devices keep the default
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//4.1以下无效
            binding.headBar.findViewById(R.id.ivHeadBack).setBackground(null);
        }
        // Divider is hidden at first; the scroll listener in initData shows it again once the page
        // has scrolled past the header.
        binding.headBar.findViewById(R.id.line_headbar).setVisibility(View.GONE);
    }

    /**
     * Always sends the base event, then one of two events picked by the "newuser_first" preference
     * and one of two picked by UserSession.hasFinishedStep, so each page view records three
     * events.
     */
    private void trackPageView() {
        MobclickAgent.onEvent(this, "um_event_bookdetail");
        if (PrefsUtils.getBoolean(context, "newuser_first")) {
            MobclickAgent.onEvent(context, "um_event_first_bookdetail");
        } else {
            MobclickAgent.onEvent(this, "um_event_times_bookdetail");
        }
        if (UserSession.hasFinishedStep()) {
            MobclickAgent.onEvent(this, "um_event_new_bookdetail");
        } else {
            MobclickAgent.onEvent(this, "um_event_old_bookdetail");
        }
    }

    @Override
    protected void initData() {
        // A missing "type" extra defaults to 0 and is sent as the string "0".
        bookId = getIntent().getStringExtra("bookid");
        type = getIntent().getIntExtra("type", 0);
        textHistoryDao = new TextHistoryDao(context);

        // Tag -1 is the only case onDetailLoaded handles; any other tag would be ignored there.
        request(-1,
                api.getBookInfo(UserSession.getUserId(), UserSession.computeSign(),
                bookId, "1", String.valueOf(type)));

        binding.nestedScrollView.setCommentScrollViewListener(new CommentScrollView.ScrollListener(){
            @Override
            public void onScrollChanged2(CommentScrollView scrollView, int x, int y, int oldx, int oldy){
                // The head bar turns white and shows the title once the page has scrolled more
                // than 190 dp; above that it stays see-through with no title and no divider. The
                // title is read from bookInfo and stays empty until the details have loaded.
                int h = DensityUtils.dipToPx(context, 190.0F);
                if (y > h) {
                    binding.headBar.setBackgroundColor(Color.WHITE);
                    binding.headBar.setTitle(bookInfo != null ? bookInfo.getBook_name() : null);
                    binding.headBar.findViewById(R.id.line_headbar).setVisibility(View.VISIBLE);
                }else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//4.1以下无效
                        binding.headBar.setBackground(null);
                    }
                    binding.headBar.setTitle(null);
                    binding.headBar.findViewById(R.id.line_headbar).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Cross-fades the cover area from white to a blurred copy of the cover over 1000 ms. The blur
     * layer is only made on Lollipop and above; below that the second layer is plain white.
     */
    private void setBlurredCover(Bitmap coverBitmap) {

        // Layer 0 is the start state and layer 1 the end state of the cross-fade, so the cover
        // area starts white and fades to the blurred image.
        Drawable[] layers = new Drawable[2];
        layers[0] = new ColorDrawable(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2.0f is handed to ImageUtils.blurBitmap as its blur argument; the result is wrapped
            // with a null Resources object.
            layers[1] = new BitmapDrawable(null, ImageUtils.blurBitmap(this, coverBitmap, 2.0f));
        } else {
            layers[1] = new ColorDrawable(Color.WHITE);
        }
        TransitionDrawable coverAreaTransition = new TransitionDrawable(layers);
        // With cross-fade on, the first layer fades out while the second fades in, instead of the
        // second simply drawing over the first.
        coverAreaTransition.setCrossFadeEnabled(true);
        coverAreaTransition.startTransition(1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//4.1以下无效
            // setBackground needs API 16; below that the transition is built and started but never
            // shown.
            binding.bookLayout.setBackground(coverAreaTransition);
        }
    }


    @Override
    protected void initListeners() {
        // Each listener leads to the same onClick, which picks the action by view id.
        binding.directoryLayout.setOnClickListener(this);//查看目录
        binding.changeLayout.setOnClickListener(this);//换一批
        binding.commentMoreLayout.setOnClickListener(this);//书评更多
        binding.rewardText.setOnClickListener(this);//打赏
        binding.fansLayout.setOnClickListener(this);//粉丝
        binding.addBookshelfButton.setOnClickListener(this);//书架
        binding.offlineDownButton.setOnClickListener(this);//下载本书
        binding.readLayout.setOnClickListener(this);//阅读
        // The head bar's back and right buttons call onBackClick and onRightClick; the right
        // button opens sharing.
        binding.headBar.setHeadBarListener(this);//分享
        binding.voiceSignImage.setOnClickListener(this);//语音书相关
    }

    /**
     * Called from onApiSuccess with the request tag; only tag -1, the detail request from
     * initData, is handled.
     */
    public void onDetailLoaded(int reqType, BaseBookDetail data) {
        switch (reqType) {
            case -1:
                // 基础数据
                bookInfo = data.getData();
                // Assumes book_vc, its cartoon and voice parts are all present; a missing part
                // throws a NullPointerException before anything is bound.
                cartoonBookId = data.getBook_vc().getCartoon().getBook_id();
                // Integer.parseInt throws NumberFormatException if the voice type is not numeric,
                // which would stop the page from being bound.
                voiceSignType = Integer.parseInt(data.getBook_vc().getVoice().getType());
                voiceBookId = data.getBook_vc().getVoice().getBook_id();
                // bookInfo and voiceSignType must be set first, because bindBookInfo reads both.
                bindBookInfo();

                // 书评
                bindComments(data);

                // 打赏粉丝
                bindFans(data);

                // 相似书籍
                bindSimilarBooks(data);
                break;
            default: break;
        }
    }

    /**
     * Keeps the list in the similarBooks field because the "change" button rotates that same list
     * in place and then refreshes this adapter.
     */
    private void bindSimilarBooks(BaseBookDetail data) {
        if (data != null) {
            similarBooks = data.getSimilar_books().getList();
            similarBookAdapter = new ChapterEndAdapter(context, similarBooks);
            binding.recommendRecyclerView.setAdapter(similarBookAdapter);
            // Three-column grid, so the books show in rows of three.
            binding.recommendRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }
    }

    /**
     * Count and score come from the comment part of the response; the score string is parsed as a
     * float for the star bar and shown as text with a "分" suffix, and a non-numeric score throws
     * NumberFormatException.
     */
    private void bindComments(BaseBookDetail data) {
        if (data != null) {
            comments = data.getComment().getList();
            binding.commentCountText.setText("(" + data.getComment().getCount() + ")");
            binding.starBar.setStarMark(Float.parseFloat(data.getComment().getScore()));
            binding.starBar.refreshStars();
            binding.starMarkText.setText(data.getComment().getScore() + "分");

            // An empty list shows the tip text and hides the list, and no adapter is created, so
            // commentAdapter stays null in that case.
            if (comments.size() == 0) {
                binding.emptyCommentTipsText.setVisibility(View.VISIBLE);
                binding.commentRecyclerView.setVisibility(View.GONE);
            } else {
                binding.emptyCommentTipsText.setVisibility(View.GONE);
                binding.commentRecyclerView.setVisibility(View.VISIBLE);
                commentAdapter = new IntroductionCommentAdapter(this, comments, bookId);
                binding.commentRecyclerView.setAdapter(commentAdapter);
                binding.commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));

                // Wraps this activity as the click target, so tapping a comment item reaches
                // onViewEvent and then onCommentClick.
                Instances<BookCommentInfo> instances = new Instances<>(this);
                instances.setOnclick(this);
                commentAdapter.setListener(instances);
            }
        }
    }

    /**
     * Only the first three fans are drawn, each as a cell one third of the screen wide and 115 dp
     * high; further entries are looped over but fall to the default case and are not added.
     */
    private void bindFans(BaseBookDetail data) {
        if (data != null) {
            fans = data.getBookfans();
            int layoutW = ScreenUtils.getScreenWidth(this) / 3;
            int layoutH = DensityUtils.dipToPx(this, 115.0F);

            // The fan count comes from a separate field, so it can be larger than the number of
            // cells shown.
            binding.fansText.setText("(" + data.getBook_fan_num() + "位粉丝)");
            if (fans.size() == 0) {
                binding.emptyRewardTipsText.setVisibility(View.VISIBLE);
            } else {
                binding.emptyRewardTipsText.setVisibility(View.GONE);
                for (int i=0; i < fans.size(); i++) {
                    // Inflated with a null parent, so the layout params are set by hand on each
                    // cell below before adding it.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_fans,null);
                    LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(layoutW, layoutH);
                    VoiceRewardInfo item = fans.get(i);
                    ImageLoader.loadUserImage(item.getUser_image(), (CircleImageView)view.findViewById(R.id.circleImageView));
                    // Html.fromHtml colors only the score inside the font tag, leaving the
                    // surrounding text in the default color.
                    String month_sign = "消费<font color='#f96650'>"+item.getScore()+"</font>创币";
                    ((TextView)view.findViewById(R.id.month_sign)).setText(Html.fromHtml(month_sign));
                    // Index picks the rank: 0 gets the gold crown and first badge, 1 silver and
                    // second, 2 copper and third.
                    switch (i) {
                        case 0:
                            ((ImageView)view.findViewById(R.id.crown)).setImageResource(R.mipmap.ic_gold);
                            ((ImageView)view.findViewById(R.id.underimage)).setImageResource(R.mipmap.icon_first);
                            view.setLayoutParams(layoutParams);
                            binding.rewardLayout.addView(view);
                            break;

                        case 1:
                            ((ImageView)view.findViewById(R.id.crown)).setImageResource(R.mipmap.ic_silver);
                            ((ImageView)view.findViewById(R.id.underimage)).setImageResource(R.mipmap.icon_second);
                            view.setLayoutParams(layoutParams);
                            binding.rewardLayout.addView(view);
                            break;

                        case 2:
                            ((ImageView)view.findViewById(R.id.crown)).setImageResource(R.mipmap.ic_copper);
                            ((ImageView)view.findViewById(R.id.underimage)).setImageResource(R.mipmap.icon_third);
                            view.setLayoutParams(layoutParams);
                            binding.rewardLayout.addView(view);
                            break;

                        default: break;
                    }
                }
            }
        }
    }


    /** 基础数据展示 */
    private void bindBookInfo() {
        binding.bookNameText.setText(bookInfo.getBook_name());
        /* 作者, 分类 */
        binding.authorText.setText(context.getString(R.string.third_bookstatus,
                bookInfo.getAuthor_name(), bookInfo.getCategory_name()));
        /* 字数 */
        binding.wordCountText.setText(bookInfo.getWords_count()+"字");
        binding.expandableText.setText(bookInfo.getDescription());
        binding.readNumText.setText(context.getString(R.string.bookreadnum, bookInfo.getRead_num()));

        // Cover is loaded twice: once by ImageLoader into the image view, and once by Glide as an
        // 800x600 bitmap target whose result replaces the image and feeds the blurred background.
        ImageLoader.loadBookCover(bookInfo.getCover_url(), binding.bookCoverImage);
        Glide.with(getApplicationContext()).load(bookInfo.getCover_url())
                .asBitmap().into(new SimpleTarget<Bitmap>(800,600) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                onCoverLoaded(resource, glideAnimation);
            }
            public void onCoverLoaded(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                binding.bookCoverImage.setImageBitmap(resource);
                // The drawing cache of the cover view, not the raw Glide bitmap, is what gets
                // blurred, so it must be built right after the bitmap is set.
                binding.bookCoverImage.buildDrawingCache();
                setBlurredCover(binding.bookCoverImage.getDrawingCache());
            }
        });

        /* 最新章节 */
        binding.currentChapterText.setText(bookInfo.getLast_update_chapter_name());

        // Adds 50 px of right padding to the head bar's right text view.
        binding.headBar.findViewById(R.id.tvHeadRight).setPadding(0,0,50,0);

        /* 限免 */
        if (0L == bookInfo.getOff_time()) {
            // is_free is either "false" or a number of seconds; for example "3600" starts the
            // countdown at 3,600,000 ms, and any other non-numeric value makes Long.valueOf throw.
            if (!bookInfo.getIs_free().equals("false")) {
                binding.freeTipsLayout.setVisibility(View.VISIBLE);
                binding.freeCountdown.start(Long.valueOf(bookInfo.getIs_free()) * 1000L);
            }else if (!bookInfo.getNearing_free().equals("false")){
                binding.willFreeTipsLayout.setVisibility(View.VISIBLE);
                binding.willFreeCountdown.start(Long.valueOf(bookInfo.getNearing_free()) * 1000L);
            }
        } else {
            binding.freeTipsLayout.setVisibility(View.VISIBLE);
            // Unlike the free values, off_time is passed to the countdown without multiplying by
            // 1000.
            binding.freeCountdown.start(Long.valueOf(bookInfo.getOff_time()));
            binding.freeSignText.setText("距离下架还有");
            // Reuses the free tip layout for the off-shelf countdown, so its text is replaced and
            // its icon is removed.
            binding.freeSignText.setCompoundDrawables(null, null, null,null);
        }

        /* 月票本 */
        if(bookInfo.getMonth_vip().equals("1")){
            if(CBApplication.getmUserInfo().getVip_type().equals("false")){
                binding.monthVipTipsText.setVisibility(View.VISIBLE);
                // 7 and the string's full length are passed to buildColorSpan as the span start
                // and end.
                binding.monthVipTipsText.setText(KeyboardUtils.buildColorSpan(
                        getString(R.string.month_vip_book_go), 7, getString(R.string.month_vip_book_go).length()));
                // A click on the tip reaches the tv_monthviptips case in onClick.
                binding.monthVipTipsText.setOnClickListener(this);
            }
            binding.bookMonthSignImage.setVisibility(View.VISIBLE);
        }

        // 连载字样 或 完结
        if(bookInfo.getIs_finish()){
            binding.septionText.setText("已完结");
        }else{
            binding.septionText.setText("连载至");
            try {
                // The update time must match this pattern; if parsing fails the stack trace is
                // printed and updateTimeText keeps its old text.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = sdf.parse(bookInfo.getLast_update_chapter_date());
                String timeago = FuzzyDateUtils.formatDateAgo(context, date);
                binding.updateTimeText.setText(timeago);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        // 已加入书架
        if (bookInfo.getIs_collection()) {
            binding.addBookshelfButton.setText("已在书架");
            binding.addBookshelfButton.setEnabled(false);
        } else {
            binding.addBookshelfButton.setText("加入书架");
        }

        /* 语音签 */
        if(voiceSignType == 1 || voiceSignType == 2){
            binding.voiceSignImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Clears the back button background on every offset change, the same as initViews does
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//4.1以下无效
            binding.headBar.findViewById(R.id.ivHeadBack).setBackground(null);
        }

        if (bookInfo != null) {
            // The title appears only when the app bar is fully collapsed, meaning the absolute
            // offset equals the total scroll range; any partial offset clears it.
            if(Math.abs(verticalOffset) == Math.abs(appBarLayout.getTotalScrollRange()))
                binding.headBar.setTitle(bookInfo.getBook_name());
            else
                binding.headBar.setTitle("");
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rb_read:
                // The event is sent before openReader, so it is logged even when bookInfo is still
                // null and nothing opens.
                MobclickAgent.onEvent(this, "um_event_bookdetail_read");
                openReader();
                break;

            // Not logged in shows a toast and opens the login page instead of the month page.
            case R.id.tv_monthviptips:
                if(CBApplication.isLogin()){
                    startActivity(new Intent("android.intent.action.cbread_mine_month"));
                }else{
                    ToastUtils.showToast(getString(R.string.must_login_tips2));
                    startActivity(new Intent("android.intent.action.cbread_login"));
                }
                break;

            case R.id.rb_offlinedown:
                if (bookInfo != null) {
                    MobclickAgent.onEvent(this, "um_event_bookdetail_cache");
                    // Download starts from the book's first chapter with sort id 0; the dialog
                    // type is chosen later by the server's whole-book flag.
                    ChapterInfo chapterInfo = new ChapterInfo();
                    chapterInfo.setBook_id(bookInfo.getBook_id());
                    chapterInfo.setBook_name(bookInfo.getBook_name());
                    chapterInfo.setBook_cover(bookInfo.getCover_url());
                    chapterInfo.setChapter_id(bookInfo.getFirst_chapter_id());
                    chapterInfo.setSortid(0);
                    showDownloadDialog(chapterInfo);
                }
                break;

            case R.id.rb_addbookshelf:
                MobclickAgent.onEvent(this, "um_event_bookdetail_join_bookshelf");
                addToBookshelf();
                break;

            case R.id.bookdirectory :
                // Logged before the null check, so a tap before the details load still counts.
                MobclickAgent.onEvent(this, "um_event_bookdetail_catalog");
                if (bookInfo == null) break;
                Intent intent = new Intent(this, BookDirectoryActivity.class);
                // Chapter count is sent as a string under the "chapterInfo" key, with the finished
                // flag as a boolean.
                intent.putExtra("chapterInfo", String.valueOf(bookInfo.getChapter_count()));
                intent.putExtra("bookid", bookId);
                intent.putExtra("bookname", bookInfo.getBook_name());
                intent.putExtra("isfinish", bookInfo.getIs_finish());
                startActivity(intent);
                break;

            case R.id.iv_voice_sign:
                // voiceBookId is only set after the details load, so an earlier tap sends a null
                // id; types other than 1 and 2 do nothing.
                if (voiceSignType == 1) {
                    startActivity(new Intent("android.intent.action.cbread_voice_datail").putExtra("bookid", voiceBookId));
                } else if (voiceSignType == 2) {
                    startActivity(new Intent("android.intent.action.cbread_voice_more").putExtra("bookid", voiceBookId));
                }
                break;

            case R.id.ly_commentmore:
                Intent i = new Intent(context, BookCommentActivity.class);
                i.putExtra("bookid", bookId);
                startActivity(i);
                break;

            case R.id.ly_fans:
                MobclickAgent.onEvent(this, "um_event_bookdetail_fans");
                startActivity(new Intent(this, CheckBookRewardActivity.class).putExtra("bookid", bookId));
                break;

            case R.id.tv_reward:
                MobclickAgent.onEvent(this, "um_event_bookdetail_reward");
                if (bookInfo != null) {
                    // The reward dialog is built from the first loaded bookInfo and reused on
                    // later taps.
                    if (rewardDialog == null) {
                        rewardDialog = new RewardDialog(context, bookInfo);
                    }
                    rewardDialog.show();
                }
                break;

            case R.id.ry_change:
                // The similar books list and adapter exist only after the details load; tapping
                // this earlier does nothing.
                if (similarBookAdapter == null) break;
                // Rotates the backing list in place; the adapter holds that same list, so
                // notifyDataSetChanged is enough to show the new order.
                rotateSimilarBooks(similarBooks);
                similarBookAdapter.notifyDataSetChanged();
                break;

            default: break;
        }
    }

    /**
     * Asks the server whether the book is sold whole, then opens a ChapterDialog with a whole-book
     * or per-chapter body to match.
     */
    private void showDownloadDialog(ChapterInfo chapterInfo) {
        BuyApi api = ApiFactory.create(BuyApi.class);
        retrofit2.Call<HttpResult<Object>> call = api.getBuyAllBookFlag(UserSession.getUserId(),
                UserSession.computeSign(), chapterInfo.getBook_id());
        call.enqueue(new retrofit2.Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                    // Nothing is shown when the body is null, when isFlag is false, or when the
                    // request fails, since onFailure is empty.
                    if(response.body() != null){
                        if(response.body().isFlag()){
                            // Gson maps an untyped content object to a LinkedTreeMap, so "status"
                            // is read from the map and cast to Boolean; a missing key would throw
                            // on unboxing.
                            boolean isWholeBook = (Boolean)((LinkedTreeMap)response.body().getContent()).get("status");
                            IBookDialog iBookDialog;
                            if(isWholeBook){
                                // Price and balance are only filled in for the whole-book dialog;
                                // the per-chapter dialog gets the chapter info as built in
                                // onClick.
                                chapterInfo.setWhole_price(bookInfo.getWhole_price());
                                chapterInfo.setUser_money(bookInfo.getMoney());
                                iBookDialog = new WholeDownloadBookDialog();
                            }else{
                                iBookDialog = new ChapterDownloadDialog();
                            }

                            chapterDialog = new ChapterDialog(BookDetailsActivity.this, chapterInfo, iBookDialog, null, R.style.dialog_tran);
                            // The response can arrive after the activity starts finishing, and
                            // showing a dialog then would fail, so it is skipped.
                            if (!BookDetailsActivity.this.isFinishing()) {
                                chapterDialog.show();
                            }
                        }
                    }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes and drops the download dialog when the page leaves the foreground, so a returning
        // user never sees a stale one.
        if (chapterDialog != null) {
            chapterDialog.dismiss();
            chapterDialog = null;
        }
    }

    /**
     * Builds a ReadInfo from bookInfo plus any saved reading history and opens the reader; without
     * loaded details it does nothing.
     */
    private void openReader() {
        if (bookInfo != null) {
            TextHistoryDao textHistoryDao = new TextHistoryDao(this);

            // History is looked up by the intent's book id; a null result means the book has never
            // been opened.
            BookData bookData = textHistoryDao.getTextHistoryInfo(bookId);

            ReadInfo readInfo = new ReadInfo();
            readInfo.setBook_id(bookInfo.getBook_id());
            readInfo.setBook_name(bookInfo.getBook_name());
            readInfo.setCover_url(bookInfo.getCover_url());
            readInfo.setChapter_count(bookInfo.getChapter_count());
            readInfo.setVoiceBookId(voiceBookId);
            readInfo.setVoiceSignType(voiceSignType);
            readInfo.setLast_update_chapter_id(bookInfo.getLast_update_chapter_id());

            // With history, the saved chapter is used only if its id is positive, else the first
            // chapter; a saved start word is kept only if positive, else -1 is used.
            if (bookData != null) {
                if (bookData.getLast_read_chapter_id() > 0)
                    readInfo.setChapter_id(bookData.getLast_read_chapter_id());
                else
                    readInfo.setChapter_id(bookInfo.getFirst_chapter_id());
                if (bookData.getStart_word() > 0)
                    readInfo.setStart_word(bookData.getStart_word());
                else
                    readInfo.setStart_word(-1);
            } else {
                readInfo.setChapter_id(bookInfo.getFirst_chapter_id());
                // The chapter name is only set on the no-history path; the history path leaves it
                // unset.
                readInfo.setChapter_name(bookInfo.getFirst_chapter_name());
                readInfo.setStart_word(-1);
            }

            // Read flag 2 and open position 0 are passed to the reader as constants on every path.
            readInfo.setRead_flag(2);
            readInfo.setOpen_pos(0);

            ReadingManager.openDefault(this, readInfo, new BookReading());
        }
    }

    /**
     * Writes a local shelf record, starts a chapter download, then tells the server; all three
     * steps are skipped while bookInfo is null.
     */
    private void addToBookshelf() {
        if (bookInfo != null) {
            BookData bookData = new BookData();
            bookData.setBook_id(bookInfo.getBook_id());
            bookData.setBook_name(bookInfo.getBook_name());
            bookData.setAuthor_name(bookInfo.getAuthor_name());
            bookData.setLast_update_chapter_id(bookInfo.getLast_update_chapter_id());
            bookData.setLast_update_chapter_name(bookInfo.getLast_update_chapter_name());
            bookData.setCover_url(bookInfo.getCover_url());
            // A new shelf entry starts at the book's first chapter with start word -1 and chapter
            // index 0, matching the fresh-book case in openReader.
            bookData.setLast_read_chapter_id(bookInfo.getFirst_chapter_id());
            bookData.setStart_word(-1);
            bookData.setCindex(0);
            bookData.setAll_chapter(bookInfo.getChapter_count());
            bookData.setSurplus(0);
            bookData.setLast_update_chapter_date(new Date());
            bookData.setIs_recommend(bookInfo.getIs_recommend());
            bookData.setMonth_vip(bookInfo.getMonth_vip());
            // getStatus is stored as its string form in the is_finish column.
            bookData.setIs_finish(String.valueOf(bookInfo.getStatus()));
            bookData.setBook_status(bookInfo.getBook_status());

            ArrayList<BookData> datas = new ArrayList<>();
            datas.add(bookData);
            textHistoryDao.addBookListInfo(datas);

            // Set to 0 on the shared bookInfo before the download and the server call, so both
            // read 0 as the first chapter id from here on, and so does a later openReader without
            // history.
            bookInfo.setFirst_chapter_id(0);
            // The chapter manager is initialised with this context before each download request.
            ChapterManager.getInstance().init(context);
            ChapterManager.getInstance().downloadByFlag(bookInfo, 1, null);
        }

        // details not loaded yet
        if (bookInfo == null) {
            return;
        }

        // The chapter id sent here is read after it was set to 0 above, so the request carries
        // "0".
        Call<HttpResult<Object>> call = api.addBookshelf(UserSession.getUserId(), UserSession.computeSign(),
                bookId, String.valueOf(bookInfo.getFirst_chapter_id()), "1");
        call.enqueue(new retrofit2.Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                // Runs on any HTTP response without looking at the body, so the button is disabled
                // as soon as the server answers.
                binding.addBookshelfButton.setText(getString(R.string.tv_inbookshelf));
                binding.addBookshelfButton.setEnabled(false);
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

            }
        });

    }

    /**
     * Moves the head of the list to its tail once for each adapter item, so the list rotates left
     * by the item count; for example six books with an item count of three go from A B C D E F to
     * D E F A B C.
     */
    public void rotateSimilarBooks(List<?> list) {
        List los = list;
        LinkedList links = new LinkedList();

        for (int i=0; i < similarBookAdapter.getItemCount(); i++) {
            // Each turn appends the current head to links, so links.get(i) is always the element
            // just taken off the front.
            links.add(los.get(0));
            los.remove(0);
            los.add(links.get(i));
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // The share dialog is built once from the first loaded bookInfo and reused; tapping before
        // the details load does nothing.
        if (bookInfo == null) return;
        if(shareDialog == null) {
            // Local bookId shadows the field and comes from bookInfo, so the shared links use the
            // loaded book's id.
            String bookId = String.valueOf(bookInfo.getBook_id());
            String bookname = bookInfo.getBook_name();
            ShareInfo info = new ShareInfo();
            info.setContent(getString(R.string.share_bookinfo, bookname, bookId));
            info.setImageUrl(bookInfo.getCover_url());
            info.setTitle(getString(R.string.share_bookname, bookname));
            info.setUrl(getString(R.string.share_bookurl, bookId));
            info.setSiteName("示例阅读");
            info.setSiteUrl("http://m.reader.example");
            // Share type 4 is passed to the share dialog as a fixed value.
            info.setShareType(4);
            shareDialog = new ShareDialog(context, info);
        }
        shareDialog.show();

    }

    public void onCommentClick(View view, BookCommentInfo item) {
        MobclickAgent.onEvent(this, "um_event_detail_comment");
        Intent intent = new Intent(this, BookCommentDetailActivity.class);
        // Puts the comment's id under the "bookid" key for the detail page.
        intent.putExtra("bookid", item.getComment_id());
        startActivity(intent);
    }

}
