/*
 * Shows one audio album's detail page. start passes the book id as the "bookid" extra, initViews
 * reads it and finds the views, and loadData hides the content area and sends a single request
 * with code -1. When the reply arrives, onDataLoaded shows the content, keeps the book info and
 * turns the author, recommend and reward parts into JSON strings. fillViews then draws the header
 * and builds two tabs: an introduction fragment fed those strings, and a chapter directory.
 * Chapter taps, the read button and the gift and comment buttons all use the stored voiceInfo and
 * bookId to open the play, reward or comment screens.
 */
package com.hw.cbread.category.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.R;
import com.hw.cbread.category.binding.ActivityVoiceDetailBinding;
import com.hw.cbread.category.voice.VoiceHistoryDao;
import com.hw.cbread.category.fragment.VoiceDirectoryFragment;
import com.hw.cbread.category.fragment.VoiceIntroductionFragment;
import com.hw.cbread.category.entity.VoiceAuthorInfo;
import com.hw.cbread.category.entity.VoiceComment;
import com.hw.cbread.category.entity.VoiceHistory;
import com.hw.cbread.category.entity.VoiceInfo;
import com.hw.cbread.category.entity.VoiceRecommendInfo;
import com.hw.cbread.category.entity.VoiceRewardInfo;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.entity.BaseDataEntity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.adapter.TabPagerAdapter;
import com.hw.cbread.lib.entity.BookInfo;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.reading.view.widget.RewardDialog;
import com.hw.cbread.share.ShareDialog;
import com.hw.cbread.share.ShareInfo;

import java.util.ArrayList;

public class VoiceDetailActivity extends BaseNetActivity<CategoryApi, BaseDataEntity<VoiceComment>>
        implements View.OnClickListener, VoiceDirectoryFragment.ChapterClickListener, HeadBar.HeadBarListener {
    ActivityVoiceDetailBinding binding;
    Context context;
    private final int mode = 1;
    private String bookId;
    /**
     * Set by onDataLoaded; fillViews, onChapterSelected and the onClick branches that use album
     * fields all read it.
     */
    private VoiceInfo voiceInfo;
    private String description;
    /**
     * JSON text of the reply's author, recommend and reward parts, handed as plain strings to the
     * introduction fragment.
     */
    private String authorJson;
    private String recommendJson;
    private String rewardJson;
    private RadioButton giftButton;
    private RelativeLayout readLayout;
    private RadioButton commentButton;
    private HeadBar headBar;
    /**
     * Built on the first share click and reused on later clicks.
     */
    private ShareDialog shareDialog;

    public static void start(Context context, String bookId) {
        Intent intent = new Intent(context, VoiceDetailActivity.class);
        // The "bookid" key must match the one initViews reads back.
        intent.putExtra("bookid", bookId);
        context.startActivity(intent);
    }

    @Override
    public void onApiSuccess(int reqCode, BaseDataEntity<VoiceComment> model) {
        // Every success is forwarded, but onDataLoaded acts only on request code -1.
        onDataLoaded(reqCode, model);
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voicedetail);
        bookId = getIntent().getStringExtra("bookid");
        headBar = (HeadBar) findViewById(R.id.headbar);
        giftButton = (RadioButton) findViewById(R.id.rb_voicegift);
        readLayout = (RelativeLayout) findViewById(R.id.rb_read);
        commentButton = (RadioButton) findViewById(R.id.rb_voicecomment);
    }

    @Override
    protected void initData() {
        context = this;
        // Here getApiClass only sets the head bar title, so it needs headBar, which initViews
        // looks up.
        getApiClass();
        bindListeners();
        // BaseActivity.onCreate runs loadData next; a call here too asked for the details twice.
    }

    public void onDataLoaded(int reqCode, BaseDataEntity<VoiceComment> result) {
        // Only -1, the code requestDetail sends, is handled; replies with any other code are
        // ignored.
        switch (reqCode) {
            case -1: {
                // Makes visible again the content area that loadData hid before the request.
                showLoading();
                VoiceAuthorInfo voiceAuthorInfo = result.getData().getAuthor();
                authorJson = new Gson().toJson(voiceAuthorInfo);
                ArrayList<VoiceRecommendInfo> recommendInfoList = result.getData().getRecommend();
                recommendJson = new Gson().toJson(recommendInfoList);
                ArrayList<VoiceRewardInfo> rewardInfoList = result.getData().getReward();
                rewardJson = new Gson().toJson(rewardInfoList);
                voiceInfo = result.getData().getBookinfo();
                description = voiceInfo.getDescription();
                fillViews();
                break;
            }
        }
    }

    protected void getApiClass() {
        headBar.setTitle("专辑详情");
    }

    protected void bindListeners() {
        headBar.setHeadBarListener(this);
        binding.rbVoiceGift.setOnClickListener(this);
        binding.rbRead.setOnClickListener(this);
        binding.rbVoiceComment.setOnClickListener(this);
    }

    protected void loadData() {
        // Keeps the content hidden until onDataLoaded shows it with the filled data.
        hideLoading();
        requestDetail();
    }

    private void requestDetail() {
        // Sends the user id and sign from UserSession, the book id, and a fixed "1".
        request(-1, api
                .getVoiceBookInfo(UserSession.getUserId(), UserSession.computeSign(), bookId, "1"));
    }

    private void fillViews() {
        ImageLoader.loadImageCropped(voiceInfo.getCover_url(), binding.voiceCoverImage);
        binding.voiceNameText.setText(voiceInfo.getBook_name());
        binding.voiceAuthorText.setText(voiceInfo.getAuthor_name());
        binding.voiceClickNumText.setText(getString(R.string.voicedetail_clicknum, voiceInfo.getAll_click()));
        ArrayList<View> scoreStarList = new ArrayList<>();
        scoreStarList.add(binding.voiceStar1);
        scoreStarList.add(binding.voiceStar2);
        scoreStarList.add(binding.voiceStar3);
        scoreStarList.add(binding.voiceStar4);
        scoreStarList.add(binding.voiceStar5);
        // Light up as many stars as the score
        for (int i = 0; i < scoreStarList.size(); i++) {
            if (i <= (voiceInfo.getScore() - 1)) {
                scoreStarList.get(i).setSelected(true);
            } else {
                scoreStarList.get(i).setSelected(false);
            }
        }
        // Each score from 0 to 5 has its own label; any other value leaves the text unchanged.
        switch (voiceInfo.getScore()) {
            case 0:
                binding.voiceScoreText.setText("没有评分");
                break;
            case 1:
                binding.voiceScoreText.setText("不好");
                break;
            case 2:
                binding.voiceScoreText.setText("一般");
                break;
            case 3:
                binding.voiceScoreText.setText("还行");
                break;
            case 4:
                binding.voiceScoreText.setText("不错");
                break;
            case 5:
                binding.voiceScoreText.setText("力荐");
                break;
        }

        // The introduction tab gets the description and the three JSON strings built in
        // onDataLoaded.
        VoiceIntroductionFragment voiceIntroductionFragment = new VoiceIntroductionFragment().newInstance(
                bookId, description, authorJson, recommendJson, rewardJson);
        VoiceDirectoryFragment voiceDirectoryFragment = new VoiceDirectoryFragment();
        voiceDirectoryFragment = VoiceDirectoryFragment.newInstance(bookId, voiceInfo.getChapter_count());
        // Taps on a chapter in the directory come back to onChapterSelected.
        voiceDirectoryFragment.setChapterClickListener(this);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(voiceIntroductionFragment);
        fragmentList.add(voiceDirectoryFragment);
        ArrayList<String> tabNameList = new ArrayList<>();
        tabNameList.add(getString(R.string.voice_detail));
        // The second tab title embeds the chapter count, the same value given to the directory
        // fragment.
        tabNameList.add(getString(R.string.voice_directory, voiceInfo.getChapter_count()));
        binding.tabViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager())
                .setFragments(fragmentList).setTitles(tabNameList));
        // The tabs take their titles from the adapter, so this call follows setAdapter.
        binding.tabLayout.setupWithViewPager(binding.tabViewPager);

    }

    @Override
    public void onChapterSelected(ChapterInfo info) {
        // Opens the player at the tapped chapter, passing the album name and cover for display.
        VoicePlayActivity.start(context, bookId, voiceInfo.getBook_name(), info.getChapter_id(), voiceInfo.getCover_url());
    }

    @Override
    public void onClick(View view) {
        if (view == binding.rbVoiceGift) {
            BookInfo bookInfo = new BookInfo();
            // parseInt needs bookId to be a plain integer string.
            bookInfo.setBook_id(Integer.parseInt(bookId));
            bookInfo.setBook_name(voiceInfo.getBook_name());
            bookInfo.setCover_url(voiceInfo.getCover_url());
            bookInfo.setAuthor_name(voiceInfo.getAuthor_name());
            bookInfo.setIs_vc(true);
            RewardDialog rewardDialog = new RewardDialog(context, bookInfo);
            rewardDialog.show();
        } else if (view == binding.rbVoiceComment) {
            VCAddCommentActivity.start(context, bookId);
        } else if (view == binding.rbRead) {
            VoiceHistoryDao voiceHistoryDao = new VoiceHistoryDao(context);
            VoiceHistory voiceHistory = voiceHistoryDao.findByBookId(bookId);//根据书ID获取历史浏览记录
            // "0" means no saved position and stays in place when there is no history record for
            // this book.
            String historychapter_id = "0";
            if (voiceHistory != null) {
                historychapter_id = voiceHistory.getHistorychapter_id();
            }
            // A saved chapter id other than 0 resumes there; for example, "12" starts at chapter
            // id 12. Otherwise playback starts at the album's first chapter id.
            if (Integer.valueOf(historychapter_id) != 0) {
                VoicePlayActivity.start(context, bookId, voiceInfo.getBook_name(), Integer.valueOf(historychapter_id), voiceInfo.getCover_url());
            } else {
                VoicePlayActivity.start(context, bookId, voiceInfo.getBook_name(), voiceInfo.getFirst_chapterid(), voiceInfo.getCover_url());
            }
        }
    }


    public void showLoading() {
        // Shows both contentLayout and rootContent together; hideLoading hides the same pair.
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.rootContent.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        binding.contentLayout.setVisibility(View.GONE);
        binding.rootContent.setVisibility(View.GONE);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Builds the share dialog with the shared title and type 1 only on the first click.
        if (shareDialog == null) {
            ShareInfo info = new ShareInfo();
            info.setTitle(getString(com.hw.cbread.share.R.string.task_share));
            info.setType(1);
            shareDialog = new ShareDialog(this, info);
        }
        shareDialog.show();
    }
}
