/*
 * Introduction page for an audio book, showing its description, an author card, up to three
 * recommended titles and up to three top rewarders. All data arrives as strings in the arguments:
 * the author as one JSON object, and the recommendations and rewards as JSON arrays.
 * parseArguments turns these into authorInfo and two lists. bindViews then looks up each view and
 * fills fixed slots from those lists. Clicking a recommendation slot opens VoiceDetailActivity for
 * that title, and the fans-rank link opens VCRewardActivity for this book.
 */
package com.hw.cbread.category.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hw.cbread.category.R;
import com.hw.cbread.category.activity.VCRewardActivity;
import com.hw.cbread.category.activity.VoiceDetailActivity;
import com.hw.cbread.category.entity.VoiceAuthorInfo;
import com.hw.cbread.category.entity.VoiceRecommendInfo;
import com.hw.cbread.category.entity.VoiceRewardInfo;
import com.hw.cbread.comment.fragment.BaseBindingFragment;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;

public class VoiceIntroductionFragment extends BaseBindingFragment implements View.OnClickListener {
    /**
     * Read from the arguments and passed to VCRewardActivity from the fans-rank click.
     */
    private String bookId;
    private String description;
    /**
     * Filled by parseArguments. bindViews and onClick read at most its first three entries.
     */
    private LinkedList<VoiceRecommendInfo> recommendList;
    /**
     * Filled by parseArguments. Entries past the third are never shown.
     */
    private LinkedList<VoiceRewardInfo> rewardList;
    private VoiceAuthorInfo authorInfo;

    /**
     * The view references below are assigned in bindViews and are null until it runs.
     */
    TextView descriptionView;
    ImageView authorPortraitView;
    TextView authorNicknameView;
    TextView authorDescriptionView;
    View recommend1Layout;
    ImageView recommend1Cover;
    TextView recommend1AuthorView;
    TextView recommend1NameView;
    View authorLayout;
    View recommend2Layout;
    TextView recommend2AuthorView;
    ImageView recommend2Cover;
    TextView recommend2NameView;
    View recommend3Layout;
    ImageView recommend3Cover;
    TextView recommend3AuthorView;
    TextView recommend3NameView;
    View recommendSplit1;
    View recommendSplit2;
    RelativeLayout reward1Layout;
    CircleImageView reward1Cover;
    TextView reward1NameView;
    TextView reward1DescView;
    RelativeLayout reward2Layout;
    CircleImageView reward2Cover;
    TextView reward2NameView;
    TextView reward2DescView;
    RelativeLayout reward3Layout;
    CircleImageView reward3Cover;
    TextView reward3NameView;
    TextView reward3DescView;
    View fansRankDetailView;
    TextView emptyRewardTipsView;

    /**
     * Returns a new fragment that carries the five strings under the keys parseArguments reads.
     * The fragment it is called on is not changed.
     */
    public VoiceIntroductionFragment newInstance(String bookIdStr, String voiceDescriptionStr, String authorStr, String recommendStr, String rewardStr) {
        Bundle bundle = new Bundle();
        bundle.putString("voice_bookid", bookIdStr);
        bundle.putString("voice_description", voiceDescriptionStr);
        bundle.putString("voiceauthor_info", authorStr);
        bundle.putString("voicerecommend_info", recommendStr);
        bundle.putString("voicereward_info", rewardStr);
        VoiceIntroductionFragment newVoiceIntroductionFragment = new VoiceIntroductionFragment();
        newVoiceIntroductionFragment.setArguments(bundle);
        return newVoiceIntroductionFragment;
    }

    protected int getLayoutId() {
        return R.layout.fragment_voicedeintroduction;
    }

    protected void initData() {
        // fansRankDetailView is found in bindViews, so initView must run before this for the
        // listener to attach.
        fansRankDetailView.setOnClickListener(this);
    }

    protected void initView() {
        // Parsing must come first because bindViews reads authorInfo and both lists. getView must
        // already return the inflated layout at this point.
        parseArguments();
        bindViews(getView());
    }

    protected void parseArguments() {
        // Both lists are created before the bundle check, so bindViews always gets a list, which
        // is empty when there are no arguments.
        this.recommendList = new LinkedList<VoiceRecommendInfo>();
        this.rewardList = new LinkedList<VoiceRewardInfo>();
        Bundle bundle = getArguments();
        if(bundle != null) {
            this.bookId = bundle.getString("voice_bookid");
            this.description = bundle.getString("voice_description");
            String authorInfoStr = bundle.getString("voiceauthor_info");
            String voiceRecommendInfoStr = bundle.getString("voicerecommend_info");
            String rewardInfoStr = bundle.getString("voicereward_info");

            // One Gson instance serves the author object and every array element.
            Gson gson = new Gson();
            // A null or empty author string leaves authorInfo null, and bindViews then skips the
            // author fields.
            this.authorInfo = gson.fromJson(authorInfoStr, VoiceAuthorInfo.class);

            try {
                // The reward array is parsed first. A malformed reward string throws before the
                // recommendations are parsed, leaving both lists empty, while a malformed
                // recommendation string keeps the rewards already added.
                JSONArray rewardInfoArray = new JSONArray(rewardInfoStr);

                for(int i = 0; i < rewardInfoArray.length(); ++i) {
                    // Each element is turned back into JSON text and then mapped by Gson onto the
                    // entity type.
                    VoiceRewardInfo voiceRewardInfo = gson.fromJson(rewardInfoArray.get(i).toString(), VoiceRewardInfo.class);
                    this.rewardList.add(voiceRewardInfo);
                }

                JSONArray recommendVoiceArray = new JSONArray(voiceRecommendInfoStr);

                for(int i = 0; i < recommendVoiceArray.length(); ++i) {
                    VoiceRecommendInfo voiceRecommendInfo = gson.fromJson(recommendVoiceArray.get(i).toString(), VoiceRecommendInfo.class);
                    this.recommendList.add(voiceRecommendInfo);
                }

            } catch (JSONException exception) {
                // Parse errors are only logged, and the page still binds with whatever entries
                // were added.
                exception.printStackTrace();
            }
        }
    }

    protected void bindViews(View view) {
        // Every lookup is made against the view passed in, which initView supplies from getView.
        descriptionView = (TextView) view.findViewById(R.id.tv_voice_description);
        authorPortraitView = (ImageView) view.findViewById(R.id.iv_voiceauthor_portrait);
        authorNicknameView = (TextView) view.findViewById(R.id.tv_voiceauthor_nickname);
        authorDescriptionView = (TextView) view.findViewById(R.id.tv_voiceauthor_description);
        authorLayout = view.findViewById(R.id.ly_voiceauthor);
        descriptionView = (TextView) view.findViewById(R.id.tv_voice_description);
        recommend1Layout = view.findViewById(R.id.ly_recommendvoice1);
        recommend1Cover = (ImageView) view.findViewById(R.id.iv_recommendvoicecover1);
        recommend1NameView = (TextView)view.findViewById(R.id.tv_recommendvoicename1);
        recommend1AuthorView = (TextView)view.findViewById(R.id.tv_recommendvoiceauthor1);
        recommend2Layout = view.findViewById(R.id.ly_recommendvoice2);
        recommend2Cover = (ImageView)view.findViewById(R.id.iv_recommendvoicecover2);
        recommend2NameView = (TextView)view.findViewById(R.id.tv_recommendvoicename2);
        recommend2AuthorView = (TextView)view.findViewById(R.id.tv_recommendvoiceauthor2);
        recommend3Layout = view.findViewById(R.id.ly_recommendvoice3);
        recommend3Cover = (ImageView)view.findViewById(R.id.iv_recommendvoicecover3);
        recommend3NameView = (TextView)view.findViewById(R.id.tv_recommendvoicename3);
        recommend3AuthorView = (TextView)view.findViewById(R.id.tv_recommendvoiceauthor3);
        recommendSplit1 = view.findViewById(R.id.vw_recommend_split1);
        recommendSplit2 = view.findViewById(R.id.vw_recommend_split2);
        reward1Layout = (RelativeLayout)view.findViewById(R.id.ly_rewarduser1);
        reward1Cover = (CircleImageView)view.findViewById(R.id.iv_rewardusercover1);
        reward1NameView = (TextView)view.findViewById(R.id.tv_rewardusername1);
        reward1DescView = (TextView)view.findViewById(R.id.tv_rewarddescription1);
        reward2Layout = (RelativeLayout)view.findViewById(R.id.ly_rewarduser2);
        reward2Cover = (CircleImageView)view.findViewById(R.id.iv_rewardusercover2);
        reward2NameView = (TextView)view.findViewById(R.id.tv_rewardusername2);
        reward2DescView = (TextView)view.findViewById(R.id.tv_rewarddescription2);
        reward3Layout = (RelativeLayout)view.findViewById(R.id.ly_rewarduser3);
        reward3Cover = (CircleImageView)view.findViewById(R.id.iv_rewardusercover3);
        reward3NameView = (TextView)view.findViewById(R.id.tv_rewardusername3);
        reward3DescView = (TextView)view.findViewById(R.id.tv_rewarddescription3);
        emptyRewardTipsView = (TextView)view.findViewById(R.id.tv_empty_reward_tips);
        fansRankDetailView = view.findViewById(R.id.tv_fansrankdetail);

        // When the description argument is absent, TextView treats the null text as empty.
        descriptionView.setText(description);
        if(authorInfo != null) {
            authorNicknameView.setText(authorInfo.getAuthor_name());
            authorDescriptionView.setText(authorInfo.getDescription());
            authorLayout.setOnClickListener(this);
            ImageLoader.loadImageSimple(authorInfo.getCover_url(), authorPortraitView);
        }

        // Each recommendation slot is shown, and given its click listener, only when the list is
        // long enough, so onClick's get(index) always has an element. Example: with 2 entries,
        // slots 1 and 2 and the first divider are shown, while slot 3 and the second divider keep
        // the visibility set in the layout.
        if(recommendList.size() > 0) {
            recommend1Layout.setVisibility(View.VISIBLE);
            recommend1Layout.setOnClickListener(this);
            this.recommend1AuthorView.setText(recommendList.get(0).getAuthor_name());
            recommend1NameView.setText(recommendList.get(0).getBook_name());
            ImageLoader.loadImageSimple(recommendList.get(0).getCover_url(), recommend1Cover);
        }
        if(recommendList.size() > 1) {
            // The divider before a slot is shown together with that slot, so a single
            // recommendation has no divider.
            this.recommendSplit1.setVisibility(View.VISIBLE);
            this.recommend2Layout.setVisibility(View.VISIBLE);
            this.recommend2Layout.setOnClickListener(this);
            this.recommend2AuthorView.setText(recommendList.get(1).getAuthor_name());
            this.recommend2NameView.setText(recommendList.get(1).getBook_name());
            ImageLoader.loadImageSimple(recommendList.get(1).getCover_url(), recommend2Cover);
        }

        if(recommendList.size() > 2) {
            this.recommendSplit2.setVisibility(View.VISIBLE);
            this.recommend3Layout.setVisibility(View.VISIBLE);
            this.recommend3Layout.setOnClickListener(this);
            this.recommend3AuthorView.setText(recommendList.get(2).getAuthor_name());
            this.recommend3NameView.setText(recommendList.get(2).getBook_name());
            ImageLoader.loadImageSimple(recommendList.get(2).getCover_url(), recommend3Cover);
        }

        // Rewards fill their slots the same way. An empty list shows the empty-tips text in place
        // of the first slot.
        if(rewardList.size() > 0) {
            this.reward1Layout.setVisibility(View.VISIBLE);
            // Reward avatars are loaded through loadUserImage, while covers and the author
            // portrait use loadImageSimple.
            ImageLoader.loadUserImage(rewardList.get(0).getUser_image(), reward1Cover);
            this.reward1NameView.setText(rewardList.get(0).getNick_name());
            // The score is inserted into the voice_reward_text format string.
            this.reward1DescView.setText(this.getString(R.string.voice_reward_text,
                    new Object[]{rewardList.get(0).getScore()}));
        } else {
            this.emptyRewardTipsView.setVisibility(View.VISIBLE);
        }

        // Slots 2 and 3 appear only when there are 2 or 3 rewards. The empty tip depends only on
        // the first slot.
        if(rewardList.size() > 1) {
            this.reward2Layout.setVisibility(View.VISIBLE);
            ImageLoader.loadUserImage(rewardList.get(1).getUser_image(), this.reward2Cover);
            this.reward2NameView.setText(rewardList.get(1).getNick_name());
            this.reward2DescView.setText(this.getString(R.string.voice_reward_text,
                    new Object[]{rewardList.get(1).getScore()}));
        }

        if(rewardList.size() > 2) {
            this.reward3Layout.setVisibility(View.VISIBLE);
            ImageLoader.loadUserImage(rewardList.get(2).getUser_image(), this.reward3Cover);
            this.reward3NameView.setText(rewardList.get(2).getNick_name());
            this.reward3DescView.setText(rewardList.get(2).getScore());
            this.reward3DescView.setText(this.getString(R.string.voice_reward_text,
                    new Object[]{rewardList.get(2).getScore()}));
        }
    }

    /**
     * Slot indices match the layouts: recommendation slot n opens the title at index n-1, and the
     * fans-rank link opens the reward screen for bookId.
     */
    public void onClick(View view) {
        if(view == this.recommend1Layout) {
            VoiceDetailActivity.start(getActivity(),recommendList.get(0).getBook_id());
        } else if(view == this.recommend2Layout) {
            VoiceDetailActivity.start(getActivity(),recommendList.get(1).getBook_id());
        } else if(view == this.recommend3Layout) {
            VoiceDetailActivity.start(getActivity(),recommendList.get(2).getBook_id());
        } else if(view == this.fansRankDetailView) {
            VCRewardActivity.start(getActivity(),this.bookId);
        }
    }
}
