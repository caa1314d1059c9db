package com.hw.cbread.category.comic.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.category.R;
import com.hw.cbread.category.activity.VCCommentActivity;
import com.hw.cbread.category.activity.VCRewardActivity;
import com.hw.cbread.category.binding.ComicDetailBinding;
import com.hw.cbread.category.comic.activity.ComicDetailActivity;
import com.hw.cbread.category.comic.entity.SameNameComic;
import com.hw.cbread.category.entity.VCBookCommentInfo;
import com.hw.cbread.category.entity.VoiceRewardInfo;
import com.hw.cbread.comment.fragment.BaseBindingFragment;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.lib.utils.FuzzyTimeUtils;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The album page's details tab (fragment_comicdetail): the comic's introduction, up to three
 * rewards given, three comments and three other comics, as its screen (ComicDetailActivity) has
 * loaded them. A comic opens its album page; the fans rank and more comments open their lists.
 */
public class ComicDetailFragment extends BaseBindingFragment<ComicDetailBinding> implements View.OnClickListener {
    /** The other comics shown, in their rows' order. */
    private List<SameNameComic> shownComics = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comicdetail;
    }

    @Override
    protected void initData() {
        binding.recommendLayout1.setOnClickListener(this);
        binding.recommendLayout2.setOnClickListener(this);
        binding.recommendLayout3.setOnClickListener(this);
        binding.fansRankDetail.setOnClickListener(this);
        binding.moreCommentLayout.setOnClickListener(this);
        showDetails();
    }

    /** What the screen has loaded so far (nothing before the tab has its views). */
    public void showDetails() {
        if (binding == null || getActivity() == null) {
            return;
        }
        ComicDetailActivity screen = (ComicDetailActivity) getActivity();
        binding.comicContent.setText(screen.getComic() == null ? "" : screen.getComic().getDescription());

        View[] rewardRows = {binding.rewardLayout1, binding.rewardLayout2, binding.rewardLayout3};
        CircleImageView[] rewardImages = {binding.comicAnchorImg1, binding.comicAnchorImg2, binding.comicAnchorImg3};
        TextView[] rewardNames = {binding.comicAnchor1, binding.comicAnchor2, binding.comicAnchor3};
        TextView[] rewardSums = {binding.comicPay1, binding.comicPay2, binding.comicPay3};
        List<VoiceRewardInfo> rewards = screen.getRewards();
        for (int i = 0; i < rewardRows.length; i++) {
            rewardRows[i].setVisibility(i < rewards.size() ? View.VISIBLE : View.GONE);
            if (i < rewards.size()) {
                ImageLoader.loadUserImage(rewards.get(i).getUser_image(), rewardImages[i]);
                rewardNames[i].setText(rewards.get(i).getNick_name());
                rewardSums[i].setText(getString(R.string.voice_reward_text, rewards.get(i).getScore()));
            }
        }
        binding.emptyRewardTips.setVisibility(rewards.isEmpty() ? View.VISIBLE : View.GONE);

        View[] commentRows = {binding.commentLayout1, binding.commentLayout2, binding.commentLayout3};
        CircleImageView[] commentImages = {binding.comicUserImg1, binding.comicUserImg2, binding.comicUserImg3};
        TextView[] commentUsers = {binding.comicUser1, binding.comicUser2, binding.comicUser3};
        TextView[] commentTimes = {binding.comicTime1, binding.comicTime2, binding.comicTime3};
        ViewGroup[] commentStars = {binding.starBar1, binding.starBar2, binding.starBar3};
        TextView[] commentGrades = {binding.comicGrade1, binding.comicGrade2, binding.comicGrade3};
        TextView[] commentTexts = {binding.comicComment1, binding.comicComment2, binding.comicComment3};
        List<VCBookCommentInfo> comments = screen.getComments();
        for (int i = 0; i < commentRows.length; i++) {
            commentRows[i].setVisibility(i < comments.size() ? View.VISIBLE : View.GONE);
            if (i < comments.size()) {
                VCBookCommentInfo comment = comments.get(i);
                ImageLoader.loadUserImage(comment.getUser_image(), commentImages[i]);
                commentUsers[i].setText(comment.getNick_name());
                commentTimes[i].setText(FuzzyTimeUtils.formatSecondsAgo(getActivity(), comment.getCreate_date()));
                // The first stars, as many as the score, are lit.
                for (int star = 0; star < commentStars[i].getChildCount(); star++) {
                    commentStars[i].getChildAt(star).setSelected(star < comment.getScore());
                }
                commentGrades[i].setText(String.valueOf(comment.getScore()));
                commentTexts[i].setText(comment.getContent());
            }
        }
        binding.emptyCommentTips.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        binding.moreCommentLayout.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);

        shownComics.clear();
        for (SameNameComic comic : screen.getRecommends()) {
            if (!comic.getBook_id().equals(screen.getBookId()) && shownComics.size() < 3) {
                shownComics.add(comic);
            }
        }
        View[] comicRows = {binding.recommendLayout1, binding.recommendLayout2, binding.recommendLayout3};
        ImageView[] comicImages = {binding.comicImage1, binding.comicImage2, binding.comicImage3};
        TextView[] comicTitles = {binding.comicTitle1, binding.comicTitle2, binding.comicTitle3};
        TextView[] comicContents = {binding.comicContent1, binding.comicContent2, binding.comicContent3};
        for (int i = 0; i < comicRows.length; i++) {
            comicRows[i].setVisibility(i < shownComics.size() ? View.VISIBLE : View.GONE);
            if (i < shownComics.size()) {
                ImageLoader.loadBookCover(shownComics.get(i).getCover_url(), comicImages[i]);
                comicTitles[i].setText(shownComics.get(i).getBook_name());
                comicContents[i].setText(shownComics.get(i).getLast_update_chapter_name());
            }
        }
    }

    @Override
    public void onClick(View v) {
        String bookId = ((ComicDetailActivity) getActivity()).getBookId();
        if (v == binding.fansRankDetail) {
            VCRewardActivity.start(getActivity(), bookId);
        } else if (v == binding.moreCommentLayout) {
            VCCommentActivity.start(getActivity(), bookId);
        } else {
            int row = v == binding.recommendLayout1 ? 0 : v == binding.recommendLayout2 ? 1 : 2;
            startActivity(new Intent(getActivity(), ComicDetailActivity.class)
                    .putExtra("bookid", shownComics.get(row).getBook_id()));
        }
    }
}
