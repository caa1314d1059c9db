/*
 * Plays one chapter of a voice book and shows its author, photos, top rewards and comments. The
 * intent built by start supplies the book id, name, chapter id and cover; loadArguments reads them
 * and restores a saved progress for that chapter. loadData makes two requests: getVoiceContent
 * fills the author, reward, comment and photo views, and getVoicePath, sent with request code -1,
 * comes back through onApiSuccess to replace voicePlayInfo and prepare the VoicePlayer.
 * voicePlayInfo is shared state: the previous and next buttons, auto-advance on completion or
 * error, onPause's listening history and onDestroy's progress and reading-history records all read
 * it. The chapter list dialog and share dialog are created on first use and reused.
 */
package com.hw.cbread.category.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.R;
import com.hw.cbread.category.adapter.VoiceAuthorPhotoBannerHolder;
import com.hw.cbread.category.binding.VoicePlayBinding;
import com.hw.cbread.category.voice.VoiceChapterDao;
import com.hw.cbread.category.voice.VoiceHistoryDao;
import com.hw.cbread.category.entity.VCBookCommentInfo;
import com.hw.cbread.category.entity.VoiceAuthorInfo;
import com.hw.cbread.category.entity.VoiceAuthorPhotoInfo;
import com.hw.cbread.category.entity.VoiceHistory;
import com.hw.cbread.category.entity.VoicePlay;
import com.hw.cbread.category.entity.VoicePlayInfo;
import com.hw.cbread.category.entity.VoiceRewardInfo;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.entity.BaseDataEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BookInfo;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.lib.utils.FuzzyTimeUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ScreenUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.lib.utils.VoicePlayer;
import com.hw.cbread.reading.view.widget.RewardDialog;
import com.hw.cbread.share.ShareDialog;
import com.hw.cbread.share.ShareInfo;

import java.util.ArrayList;
import java.util.LinkedList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click, chapter-dialog, head-bar and player listener, so all of those callbacks
 * land in this class.
 */
public class VoicePlayActivity extends BaseNetActivity<CategoryApi, BaseDataEntity<VoicePlayInfo>> implements View.OnClickListener, VoiceChapterDialog.VoiceChapterListener, HeadBar.HeadBarListener, VoicePlayer.OnPlayListener {

    HeadBar headBar;

    RelativeLayout rewardLayout1;
    CircleImageView rewardCover1;
    TextView rewardUsername1;
    TextView rewardDescription1;

    RelativeLayout rewardLayout2;
    CircleImageView rewardCover2;
    TextView rewardUsername2;
    TextView rewardDescription2;

    RelativeLayout rewardLayout3;
    CircleImageView rewardCover3;
    TextView rewardUsername3;
    TextView rewardDescription3;

    RelativeLayout firstCommentLayout;
    CircleImageView commentUserCover1;
    TextView commentUsername1;
    TextView commentTime1;
    TextView commentContent1;

    ImageView firstScoreStar1;
    ImageView firstScoreStar2;
    ImageView firstScoreStar3;
    ImageView firstScoreStar4;
    ImageView firstScoreStar5;

    TextView voiceScore1;

    RelativeLayout secondCommentLayout;
    CircleImageView secondCommentUserCover;
    TextView secondCommentUsername;
    TextView secondCommentTime;
    TextView secondCommentContent;

    ImageView secondScoreStar1;
    ImageView secondScoreStar2;
    ImageView secondScoreStar3;
    ImageView secondScoreStar4;
    ImageView secondScoreStar5;

    TextView voiceScore2;

    View httpEmptyView;
    View httpErrorView;

    VoicePlayBinding binding;

    /**
     * The three lists are filled once by the getVoiceContent response and read by the banner,
     * reward and comment binders.
     */
    LinkedList<VoiceAuthorPhotoInfo> authorPhotos;
    LinkedList<VoiceRewardInfo> rewards;
    LinkedList<VCBookCommentInfo> comments;

    String voiceName;
    Context context;
    private VoicePlayInfo voicePlayInfo;
    private VoiceAuthorInfo voiceAuthorInfo;
    private int chapterId;
    private String bookId;
    private String voiceCover;
    private String fileUrl;
    private String nextChapterId;
    private String preChapterId;
    private ShareDialog shareDialog;
    private VoiceChapterDialog chapterListDialog;
    /**
     * Starts true, so the first tap on the play button pauses; the button's selected state is true
     * while paused.
     */
    private boolean isPlaying = true;
    private VoicePlayer audioPlayer;
    private VoiceHistoryDao voiceHistoryDao;
    private VoiceChapterDao voicePlayInfoDao;
    /**
     * Percentage from 1 to 99 taken from this chapter's saved record; it is used by the first
     * onPrepared2 and then reset to 0.
     */
    private int savedProgress = 0;

    @Override
    public void onApiSuccess(int requestCode, BaseDataEntity<VoicePlayInfo> data) {
        // Only requests made with code -1 reach the handler below. That code is used by
        // loadChapter and onChapterSelected, and every base-class request here returns chapter
        // path data.
        onVoiceDataLoaded(requestCode, data);
    }

    /**
     * The extra keys written here must match those read in loadArguments.
     */
    public static void start(Context context, String bookId, String voiceName, int chapterId, String voiceCover) {
        Intent intent = new Intent(context, VoicePlayActivity.class);
        intent.putExtra("bookid", bookId);
        intent.putExtra("voice_name", voiceName);
        intent.putExtra("voice_chapterid", chapterId);
        intent.putExtra("voice_cover", voiceCover);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voiceplay);
        headBar = (HeadBar) findViewById(R.id.headbar);
        rewardLayout1 = (RelativeLayout) findViewById(R.id.ly_rewarduser1);
        rewardCover1 = (CircleImageView) findViewById(R.id.iv_rewardusercover1);
        rewardUsername1 = (TextView) findViewById(R.id.tv_rewardusername1);
        rewardDescription1 = (TextView) findViewById(R.id.tv_rewarddescription1);
        rewardLayout2 = (RelativeLayout) findViewById(R.id.ly_rewarduser2);
        rewardCover2 = (CircleImageView) findViewById(R.id.iv_rewardusercover2);
        rewardUsername2 = (TextView) findViewById(R.id.tv_rewardusername2);
        rewardDescription2 = (TextView) findViewById(R.id.tv_rewarddescription2);
        rewardLayout3 = (RelativeLayout) findViewById(R.id.ly_rewarduser3);
        rewardCover3 = (CircleImageView) findViewById(R.id.iv_rewardusercover3);
        rewardUsername3 = (TextView) findViewById(R.id.tv_rewardusername3);
        rewardDescription3 = (TextView) findViewById(R.id.tv_rewarddescription3);
        firstCommentLayout = (RelativeLayout) findViewById(R.id.ly_firstcomment);
        commentUserCover1 = (CircleImageView) findViewById(R.id.iv_comment_usercover1);
        commentUsername1 = (TextView) findViewById(R.id.tv_comment_username1);
        commentTime1 = (TextView) findViewById(R.id.tv_comment_time1);
        commentContent1 = (TextView) findViewById(R.id.tv_comment_content1);
        firstScoreStar1 = (ImageView) findViewById(R.id.iv_firstscorestar1);
        firstScoreStar2 = (ImageView) findViewById(R.id.iv_firstscorestar2);
        firstScoreStar3 = (ImageView) findViewById(R.id.iv_firstscorestar3);
        firstScoreStar4 = (ImageView) findViewById(R.id.iv_firstscorestar4);
        firstScoreStar5 = (ImageView) findViewById(R.id.iv_firstscorestar5);
        voiceScore1 = (TextView) findViewById(R.id.tv_voicescore1);
        secondCommentLayout = (RelativeLayout) findViewById(R.id.ly_secondcomment);
        secondCommentUserCover = (CircleImageView) findViewById(R.id.iv_comment_usercover2);
        secondCommentUsername = (TextView) findViewById(R.id.tv_comment_username2);
        secondCommentTime = (TextView) findViewById(R.id.tv_comment_time2);
        secondCommentContent = (TextView) findViewById(R.id.tv_comment_content2);
        secondScoreStar1 = (ImageView) findViewById(R.id.iv_secondscorestar1);
        secondScoreStar2 = (ImageView) findViewById(R.id.iv_secondscorestar2);
        secondScoreStar3 = (ImageView) findViewById(R.id.iv_secondscorestar3);
        secondScoreStar4 = (ImageView) findViewById(R.id.iv_secondscorestar4);
        secondScoreStar5 = (ImageView) findViewById(R.id.iv_secondscorestar5);
        voiceScore2 = (TextView) findViewById(R.id.tv_voicescore2);
        httpEmptyView = findViewById(R.id.ly_http_empty);
        httpErrorView = findViewById(R.id.ly_http_error);
    }

    @Override
    protected void initData() {
        // context must be set before loadArguments, whose DAOs are built with it, and setupHeadBar
        // needs the views found in initViews.
        context = this;
        loadArguments();
        setupHeadBar();
        bindListeners();
        // BaseActivity.onCreate runs loadData next; a call here too asked for everything twice.
    }

    /**
     * Request code -1 means chapter path loaded. When it has data, it replaces voicePlayInfo, which onPause,
     * onDestroy and the chapter buttons all read. Until the first response arrives, voicePlayInfo
     * is null.
     */
    public void onVoiceDataLoaded(int requestCode, BaseDataEntity<VoicePlayInfo> response) {
        switch (requestCode) {
            case -1:
                if (response.getData() != null) {
                    voicePlayInfo = response.getData();
                    bindChapterInfo();
                }
                break;
            default:break;
        }
    }

    protected void loadArguments() {
        bookId = getIntent().getStringExtra("bookid");
        voiceName = getIntent().getStringExtra("voice_name");
        voiceCover = getIntent().getStringExtra("voice_cover");
        // Defaults to 0 when the extra is missing.
        chapterId = getIntent().getIntExtra("voice_chapterid", 0);

        authorPhotos = new LinkedList<>();
        rewards = new LinkedList<>();
        comments = new LinkedList<>();
        voiceHistoryDao = new VoiceHistoryDao(context);
        voicePlayInfoDao = new VoiceChapterDao(context);

        // Example: a stored progress of 45 restores savedProgress to 45, while 0 or 100, which
        // onComplete stores for a finished chapter, gives 0 so playback starts from the beginning.
        VoicePlayInfo historyVoicePlayInfo = voicePlayInfoDao.findByChapterId(chapterId);
        if (historyVoicePlayInfo != null) {
            final int historyProgress = historyVoicePlayInfo.getProgress();
            if (historyProgress > 0 && historyProgress < 100) {
                savedProgress = historyProgress;
            } else if (historyProgress == 0 || historyProgress == 100) {
                savedProgress = 0;
            }
        }
    }

    protected void setupHeadBar() {
        headBar.setTitle(voiceName);
        binding.progressBar.setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams lp = binding.banner.getLayoutParams();
        // The banner keeps a 1.28:1 width-to-height ratio, e.g. a 1080 px wide screen gives a
        // height of 843 px after the cast drops the fraction.
        lp.height = (int) (ScreenUtils.getScreenWidth(this) / 1.28f);
        // The player is created here, before loadData, so it exists when the chapter-path response
        // calls prepare.
        setupAudioPlayer();
    }

    protected void bindListeners() {
        headBar.setHeadBarListener(this);
        binding.fansRankDetail.setOnClickListener(this);
        binding.giftButton.setOnClickListener(this);
        binding.commentButton.setOnClickListener(this);
        binding.directoryButton.setOnClickListener(this);
        binding.moreCommentLayout.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivLastChapter.setOnClickListener(this);
        binding.ivNextChapter.setOnClickListener(this);
        binding.authorLayout.setOnClickListener(this);
    }

    protected void loadData() {
        // The two requests are independent; the content and the audio can arrive in either order.
        requestVoicePlay();
        loadChapter(String.valueOf(chapterId));
    }

    private void requestVoicePlay() {
        // The content stays hidden until a response with a body reaches showContent, so a null
        // body or a failure leaves only the toast.
        showLoading();
        Call<HttpResult<BaseDataEntity<VoicePlay>>> call = api.getVoiceContent(
                UserSession.getUserId(), UserSession.computeSign(), bookId, String.valueOf(chapterId), "1");
        call.enqueue(new Callback<HttpResult<BaseDataEntity<VoicePlay>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseDataEntity<VoicePlay>>> call, Response<HttpResult<BaseDataEntity<VoicePlay>>> response) {
                if (response.body() == null) {
                    ToastUtils.showToast("网络链接不可用，请稍后重试");
                    return;
                }
                VoicePlay voicePlay = response.body().getContent().getData();
                voiceAuthorInfo = voicePlay.getAuthor();
                // addAll appends, so the lists hold a single response only because this request is
                // made once per loadData.
                rewards.addAll(voicePlay.getReward());
                authorPhotos.addAll(voicePlay.getAuthor_photo());
                comments.addAll(voicePlay.getComment());

                // showContent comes before the binders so the scroll view is visible as the data
                // is filled in.
                showContent();
                setupBanner();
                bindAuthor();
                bindRewards();
                bindComments();
            }

            @Override
            public void onFailure(Call<HttpResult<BaseDataEntity<VoicePlay>>> call, Throwable t) {
                ToastUtils.showToast("网络链接不可用，请稍后重试");
            }
        });
    }

    private void bindAuthor() {
        ImageLoader.loadUserImage(voiceAuthorInfo.getCover_url(), binding.authorPortrait);
        binding.authorNickname.setText(voiceAuthorInfo.getAuthor_name());
    }

    private void bindRewards() {

        // At most three reward slots exist; a slot's layout is made visible only when that entry
        // exists, and the empty tip appears only when there are none. Example: two rewards show
        // slots 1 and 2 and leave slot 3 as the layout defines it.
        if (rewards.size() > 0) {
            rewardLayout1.setVisibility(View.VISIBLE);
            ImageLoader.loadUserImage(rewards.get(0).getUser_image(), rewardCover1);
            rewardUsername1.setText(rewards.get(0).getNick_name());
            rewardDescription1.setText(getString(R.string.voice_reward_text, rewards.get(0).getScore()));
        } else {
            binding.emptyRewardTips.setVisibility(View.VISIBLE);
        }

        if (rewards.size() > 1) {
            rewardLayout2.setVisibility(View.VISIBLE);
            ImageLoader.loadUserImage(rewards.get(1).getUser_image(), rewardCover2);
            rewardUsername2.setText(rewards.get(1).getNick_name());
            rewardDescription2.setText(getString(R.string.voice_reward_text, rewards.get(1).getScore()));
        }

        if (rewards.size() > 2) {
            rewardLayout3.setVisibility(View.VISIBLE);
            ImageLoader.loadUserImage(rewards.get(2).getUser_image(), rewardCover3);
            rewardUsername3.setText(rewards.get(2).getNick_name());
            rewardDescription3.setText(rewards.get(2).getScore());
            rewardDescription3.setText(getString(R.string.voice_reward_text, rewards.get(2).getScore()));
        }
    }

    private void bindComments() {

        // The first two comments are shown; only the first slot has an empty-state tip.
        if (comments.size() > 0) {
            firstCommentLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadUserImage(comments.get(0).getUser_image(), commentUserCover1);
            commentUsername1.setText(comments.get(0).getNick_name());
            commentContent1.setText(comments.get(0).getContent());
            commentTime1.setText(FuzzyTimeUtils.formatSecondsAgo(context, comments.get(0).getCreate_date()));

            ArrayList<View> scoreStarList = new ArrayList<>();
            scoreStarList.add(firstScoreStar1);
            scoreStarList.add(firstScoreStar2);
            scoreStarList.add(firstScoreStar3);
            scoreStarList.add(firstScoreStar4);
            scoreStarList.add(firstScoreStar5);
            for (int i = 0; i < scoreStarList.size(); i++) {
                // A star is selected when its index is below the score, e.g. a score of 3 selects
                // stars 0, 1 and 2 and clears 3 and 4.
                if (i <= comments.get(0).getScore() - 1) {
                    scoreStarList.get(i).setSelected(true);
                } else {
                    scoreStarList.get(i).setSelected(false);
                }
            }

            // Only scores 0 to 5 have a label; any other value leaves the text as it was.
            switch (comments.get(0).getScore()) {
                case 0:
                    voiceScore1.setText("没有评分");
                    break;
                case 1:
                    voiceScore1.setText("不好");
                    break;
                case 2:
                    voiceScore1.setText("一般");
                    break;
                case 3:
                    voiceScore1.setText("还行");
                    break;
                case 4:
                    voiceScore1.setText("不错");
                    break;
                case 5:
                    voiceScore1.setText("力荐");
                    break;
                default:
                    break;
            }
        } else {
            binding.emptyCommentTips.setVisibility(View.VISIBLE);
        }

        if (comments.size() > 1) {
            secondCommentLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadUserImage(comments.get(1).getUser_image(), secondCommentUserCover);
            secondCommentUsername.setText(comments.get(1).getNick_name());
            secondCommentContent.setText(comments.get(1).getContent());
            secondCommentTime.setText(FuzzyTimeUtils.formatSecondsAgo(context, comments.get(1).getCreate_date()));

            ArrayList<View> scoreStarList = new ArrayList<>();
            scoreStarList.add(secondScoreStar1);
            scoreStarList.add(secondScoreStar2);
            scoreStarList.add(secondScoreStar3);
            scoreStarList.add(secondScoreStar4);
            scoreStarList.add(secondScoreStar5);
            for (int i = 0; i < scoreStarList.size(); i++) {
                if (i <= comments.get(1).getScore() - 1) {
                    scoreStarList.get(i).setSelected(true);
                } else {
                    scoreStarList.get(i).setSelected(false);
                }
            }

            switch (comments.get(1).getScore()) {
                case 0:
                    voiceScore2.setText("没有评分");
                    break;
                case 1:
                    voiceScore2.setText("不好");
                    break;
                case 2:
                    voiceScore2.setText("一般");
                    break;
                case 3:
                    voiceScore2.setText("还行");
                    break;
                case 4:
                    voiceScore2.setText("不错");
                    break;
                case 5:
                    voiceScore2.setText("力荐");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.fansRankDetail) {
            VCRewardActivity.start(context, bookId);
        } else if (v == binding.moreCommentLayout) {
            VCCommentActivity.start(context, bookId);
        } else if (v == binding.giftButton) {
            BookInfo bookInfo = new BookInfo();
            // parseInt throws if bookId is not numeric, and voiceAuthorInfo is only set once the
            // getVoiceContent response has arrived.
            bookInfo.setBook_id(Integer.parseInt(bookId));
            bookInfo.setBook_name(voiceName);
            bookInfo.setCover_url(voiceCover);
            bookInfo.setAuthor_name(voiceAuthorInfo.getAuthor_name());
            bookInfo.setIs_vc(true);

            RewardDialog rewardDialog = new RewardDialog(context, bookInfo);
            rewardDialog.show();
        } else if (v == binding.commentButton) {
            VCAddCommentActivity.start(context, bookId);
        } else if (v == binding.directoryButton) {
            // The dialog is built once with this activity as its listener, so later opens keep the
            // already loaded chapter pages.
            if (chapterListDialog == null) {
                chapterListDialog = new VoiceChapterDialog(context, R.style.ThirdShareDialog, bookId);
                chapterListDialog.setChapterListener(this);
            }
            chapterListDialog.show();
        } else if (v == binding.ivPlay) {
            // isPlaying tracks the user's toggle rather than asking the player for its state.
            if (isPlaying) {
                isPlaying = false;
                audioPlayer.pause();
                binding.ivPlay.setSelected(true);
            } else {
                isPlaying = true;
                audioPlayer.play();
                binding.ivPlay.setSelected(false);
            }
        } else if (v == binding.ivNextChapter) {
            // voicePlayInfo is set only after the first chapter-path response; loadChapter makes
            // no request when the id text is "false".
            loadChapter(String.valueOf(voicePlayInfo.getNext_chapterid()));
        } else if (v == binding.ivLastChapter) {
            loadChapter(String.valueOf(voicePlayInfo.getPre_chapterid()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner advances every 3000 ms while the activity is in the foreground and stops in
        // onPause.
        binding.banner.startTurning(3000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.banner.stopTurning();

        // Saves the listening position on every pause, once a chapter has come (a sold chapter
        // answered unpaid brings none).
        if (voicePlayInfo == null) {
            return;
        }
        VoiceHistory voiceHistory = new VoiceHistory();
        voiceHistory.setBook_id(bookId);
        voiceHistory.setUser_id(UserSession.getUserId());
        voiceHistory.setHistorychapter_id(String.valueOf(voicePlayInfo.getCurrent_chapterid()));
        voiceHistory.setExtra(voicePlayInfo.getChapter_name());
        voiceHistoryDao.save(voiceHistory);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released on both paths; with no chapter loaded there is nothing to save.
        if (voicePlayInfo == null) {
            audioPlayer.release();
            return;
        }

        // The bar's current value is stored as the chapter's progress, which loadArguments
        // restores next time if it lies between 1 and 99.
        voicePlayInfo.setProgress(binding.progressBar.getProgress());
        voicePlayInfoDao.save(voicePlayInfo);

        BookData bookData = new BookData();
        bookData.setBook_id(Integer.parseInt(bookId));
        bookData.setBook_name(voiceName);
        bookData.setCover_url(voiceCover);
        bookData.setLast_read_chapter_name(voicePlayInfo.getChapter_name());
        bookData.setLast_read_chapter_id(voicePlayInfo.getCurrent_chapterid());
        // The chapter is also written to the text reading history with the values shown here, so
        // it can appear alongside book reading records.
        bookData.setBook_status("9");
        TextHistoryDao textHistoryDao = new TextHistoryDao(this);
        textHistoryDao.addTextHistoryInfo(bookData);

        audioPlayer.release();
    }

    private void setupBanner() {
        binding.banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return createBannerHolder();
            }


            public VoiceAuthorPhotoBannerHolder createBannerHolder() {
                return new VoiceAuthorPhotoBannerHolder();
            }
        }, authorPhotos).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        // With a single photo looping is turned off.
        if (authorPhotos.size() == 1) {
            binding.banner.setCanLoop(false);
        }
    }

    private void loadChapter(String voiceChapterId) {
        // The id text "false" stops the request, so the previous and next buttons and auto-advance
        // do nothing when the id converts to that text.
        if (!"false".equals(voiceChapterId)) {
            request(-1, api.getVoicePath(
                    UserSession.getUserId(), UserSession.computeSign(), bookId, String.valueOf(voiceChapterId), "1"));
        }
    }

    /**
     * Called for each chapter-path response, so switching chapters re-prepares the player with the
     * new file.
     */
    private void bindChapterInfo() {
        binding.chapterName.setText(voicePlayInfo.getChapter_name());
        fileUrl = voicePlayInfo.getFile_url();
        nextChapterId = String.valueOf(voicePlayInfo.getNext_chapterid());
        preChapterId = String.valueOf(voicePlayInfo.getPre_chapterid());
        audioPlayer.prepare(fileUrl);
    }

    private void setupAudioPlayer() {
        audioPlayer = new VoicePlayer(binding.progressBar);
        audioPlayer.setOnPlayListener(this);
        audioPlayer.initPlayer();
    }

    public void showContent() {
        binding.contentScroll.setVisibility(View.VISIBLE);
        httpEmptyView.setVisibility(View.GONE);
        httpErrorView.setVisibility(View.GONE);
    }

    public void showLoading() {
        binding.contentScroll.setVisibility(View.GONE);
        httpEmptyView.setVisibility(View.GONE);
        httpErrorView.setVisibility(View.GONE);
    }

    @Override
    public void onChapterSelected(int chapterId) {
        // Sends the same chapter-path request as loadChapter, but without the "false" check, then
        // closes the list.
        request(-1, api.getVoicePath(
                UserSession.getUserId(), UserSession.computeSign(), bookId, String.valueOf(chapterId), "1"));
        chapterListDialog.dismiss();
    }

    @Override
    public void onComplete() {
        // Marking the chapter finished at 100 makes loadArguments reset its saved progress to 0 if
        // it is opened again.
        voicePlayInfo.setPlaystatus(1);
        voicePlayInfo.setProgress(100);
        voicePlayInfoDao.save(voicePlayInfo);

        loadChapter(voicePlayInfo.getNext_chapterid());
    }

    @Override
    public void onPrepared2() {
        binding.ivPlay.setSelected(false);
        binding.progressBar.setProgress(0);
        binding.progressBar.setSecondaryProgress(0);
        // A restored position is used once: savedProgress is cleared after the seek, so chapters
        // reached later start at 0.
        final int historyVoiceProgress = audioPlayer.progressToPosition(savedProgress);
        if (historyVoiceProgress > 0) {
            audioPlayer.seekTo(historyVoiceProgress);
            savedProgress = 0;
        } else {
            audioPlayer.seekTo(0);
        }
    }

    @Override
    public void onError2(String error) {
        ToastUtils.showToast("播放错误");
        // A playback error moves on to the next chapter, subject to the same "false" check in
        // loadChapter.
        loadChapter(String.valueOf(voicePlayInfo.getNext_chapterid()));
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // The share text and type are fixed, so one dialog is built and reused.
        if (shareDialog == null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareText(getString(com.hw.cbread.share.R.string.task_share));
            shareInfo.setShareType(1);
            shareDialog = new ShareDialog(this, shareInfo);
        }
        shareDialog.show();
    }

}
