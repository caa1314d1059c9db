/*
 * Fetches a discovery page payload and fills two optional sections, a row of voice books and a
 * list of book collections, while a set of fixed entry tiles each open another screen. initData
 * stores the activity as context, binds every fixed tile and the retry view to this listener, then
 * requests with flag -1. Success goes to showDiscoverData and failure reveals the retry view.
 * Dynamic items are inflated per entry, tagged with their data object and routed to the same
 * onClick, which reads the tag back to build the intent for the chosen book collection or voice
 * book.
 */
package com.hw.cbread.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.category.entity.VoiceChannelInfo;
import com.hw.cbread.category.entity.VoiceHistory;
import com.hw.cbread.category.voice.VoiceHistoryDao;
import com.hw.cbread.comment.fragment.BaseNetFragment;
import com.hw.cbread.databinding.FragmentDiscoverBinding;
import com.hw.cbread.entity.BookCollectInfo;
import com.hw.cbread.entity.DiscoverData;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class DiscoverFragment extends BaseNetFragment<ApiService, DiscoverData, ViewDataBinding> implements View.OnClickListener {
    /**
     * Set first in initData, before listeners or the request, because the click handler and the
     * voice history lookup use it.
     */
    private Context context;

    @Override
    public void onApiSuccess(int flag, DiscoverData data) {
        showDiscoverData(flag, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initData() {
        context = getActivity();
        getApiClass();
        loadDiscoverData();
    }


    /**
     * Binds nine views to one listener; onClick tells them apart only by view id, so a tapped view
     * whose id has no case there does nothing.
     */
    private void getApiClass() {
        ((FragmentDiscoverBinding)binding).filmLayout.setOnClickListener(this);
        ((FragmentDiscoverBinding)binding).meetBookLayout.setOnClickListener(this);
        ((FragmentDiscoverBinding)binding).shubaImage.setOnClickListener(this);
        ((FragmentDiscoverBinding)binding).famousImage.setOnClickListener(this);
        ((FragmentDiscoverBinding)binding).fuliImage.setOnClickListener(this);
        ((FragmentDiscoverBinding)binding).authorReadLayout.setOnClickListener(this);
        ((FragmentDiscoverBinding)binding).secondTopicLayout.setOnClickListener(this);
        ((FragmentDiscoverBinding)binding).Neterror.setOnClickListener(this);
        ((FragmentDiscoverBinding)binding).cartoonLayout.setOnClickListener(this);
    }

    private void loadDiscoverData() {
        ((FragmentDiscoverBinding)binding).Neterror.setVisibility(View.GONE);
        // The retry view is hidden before sending, so it only reappears if this request fails
        // again.
        request(-1, api.getDiscoverData(UserSession.getUserId(), UserSession.computeSign(), "1"));
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_meetbook:
                MobclickAgent.onEvent(context, "um_event_world_meetbook");
                startActivity(new Intent("android.intent.action.cbread_meetbook"));
                break;
            case R.id.Neterror:
                // Retries only when a network is reported; otherwise a toast is shown and the
                // retry view stays as it is.
                if (KeyboardUtils.isNetworkAvailable(context)) {
                    loadDiscoverData();
                } else
                    ToastUtils.showToastResource(R.string.network_tips);
                break;
            case R.id.ly_second_topic:
                // This tile opens its screen without an analytics event, as does the voice channel
                // tile below.
                startActivity(new Intent("android.intent.action.bookcollectmore"));
                break;
            case R.id.ly_film:
                MobclickAgent.onEvent(context, "um_event_world_film");
                startActivity(new Intent("android.intent.action.cbread_film"));
                break;
            case R.id.ly_cartoon: //漫画专区
                MobclickAgent.onEvent(context, "um_event_discover_cartoon");
                startActivity(new Intent("android.intent.action.cbread_cartoon_area"));
                break;
            case R.id.ly_author_read: //播音专区
                startActivity(new Intent("android.intent.action.cbread_voice_channel"));
                break;
            case R.id.ly_shuba: //书吧
                MobclickAgent.onEvent(context, "um_event_world_bookbar");
                startActivity(new Intent("android.intent.action.cbread_bookbar"));
                break;
            case R.id.ly_famous: //名人推荐
                MobclickAgent.onEvent(context, "um_event_discover_famous");
                startActivity(new Intent("android.intent.action.cbread_famous"));
                break;
            case R.id.ly_fulishe:
                MobclickAgent.onEvent(context, "um_event_world_welfare");
                startActivity(new Intent("android.intent.action.cbread_welfare"));
                break;
            case R.id.ly_secondbookcollect1: //书单详情
                MobclickAgent.onEvent(context, "um_event_discover_bookcollect");
                // The tag is set in fillBookCollects; the collection id and title travel as
                // extras.
                BookCollectInfo bookCollect = (BookCollectInfo) view.getTag();
                Intent intent = new Intent("android.intent.action.book_collect_detail");
                intent.putExtra("bookcollectid", bookCollect.getId());
                intent.putExtra("bookcollectname", bookCollect.getTitle());
                context.startActivity(intent);
                break;
            case R.id.ly_discover_voice: //听主播的书
                MobclickAgent.onEvent(context, "um_event_discover_voice");
                VoiceChannelInfo info = (VoiceChannelInfo) view.getTag();
                // Looks up local playback history for this book to choose the starting chapter.
                VoiceHistoryDao voiceHistoryDao=new VoiceHistoryDao(context);
                VoiceHistory voiceHistory=voiceHistoryDao.findByBookId(info.getBook_id());
                // resume from the last played chapter, or start at chapter 0
                String chapterId="0";
                if(voiceHistory!=null){
                    chapterId=voiceHistory.getHistorychapter_id();
                }
                Intent intent2=new Intent("android.intent.action.cbread_voiceplay");
                intent2.putExtra("bookid", info.getBook_id());
                intent2.putExtra("voice_name",info.getBook_name());
                // The chapter id must be a decimal integer string. With no history it is 0, a
                // stored value of "12" gives 12, and a non-numeric value makes parseInt throw
                // NumberFormatException.
                intent2.putExtra("voice_chapterid",Integer.parseInt(chapterId));
                intent2.putExtra("voice_cover",info.getCover_url());
                startActivity(intent2);
                break;
        }
    }

    /**
     * Each section is made visible and filled only when its isShow flag is true; otherwise its
     * container keeps the visibility from the layout. flag is ignored, and getVc and getBr must
     * both return non-null objects.
     */
    public void showDiscoverData(int flag, DiscoverData data) {
        if(data.getVc().isShow()){
            ((FragmentDiscoverBinding)binding).linearLayout2.setVisibility(View.VISIBLE);
            fillVoiceChannels(data.getVc().getData());
        }
        if(data.getBr().isShow()){
            ((FragmentDiscoverBinding)binding).clTop.setVisibility(View.VISIBLE);
            fillBookCollects(data.getBr().getData());
        }
    }


    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {
        ((FragmentDiscoverBinding)binding).Neterror.setVisibility(View.VISIBLE);
        // Runs after the retry view has been made visible.
        super.onApiFailure(flag, code, errorMsg);
    }

    /**
     * Adds one card per voice book to the voiceBook container, inflated against that parent for
     * its layout params but attached by addView. A null list adds nothing, and cards are appended
     * after any already present.
     */
    private void fillVoiceChannels(ArrayList<VoiceChannelInfo> mData) {
        if (mData != null) {
            int length = mData.size();
            for (int index = 0; index < length; index++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_discover_voice, ((FragmentDiscoverBinding)binding).voiceBook, false);
                ImageView imageview = (ImageView) view.findViewById(R.id.iv_voice_cover);
                TextView tvbookname = (TextView) view.findViewById(R.id.tv_bookname);
                TextView tvauhtor = (TextView) view.findViewById(R.id.tv_authorname);
                VoiceChannelInfo info = mData.get(index);
                // The cover is loaded cropped, while collection images go through their own
                // loader.
                ImageLoader.loadImageCropped(info.getCover_url(), imageview);
                tvbookname.setText(info.getBook_name());
                tvauhtor.setText(info.getAuthor_name());
                view.setTag(info);
                view.setOnClickListener(this);
                ((FragmentDiscoverBinding)binding).voiceBook.addView(view);
            }
        }
    }

    /**
     * Adds one row per collection to clTop, the same container showDiscoverData makes visible; a
     * null list adds nothing.
     */
    private void fillBookCollects(ArrayList<BookCollectInfo> collectInfos) {
        if (collectInfos != null) {
            int length = collectInfos.size();
            for (int index = 0; index < length; index++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_discover_bookcollect, ((FragmentDiscoverBinding)binding).clTop, false);
                // the last item has no divider
                if (index == length - 1) {
                    // INVISIBLE rather than GONE keeps the divider's space, so the last row has
                    // the same height as the others. With three items, only index 2 is affected.
                    view.findViewById(R.id.view).setVisibility(View.INVISIBLE);
                }
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_secondbookcollect1);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView textView = (TextView) view.findViewById(R.id.description);
                BookCollectInfo bookCollect = collectInfos.get(index);
                ImageLoader.loadBookCollect(bookCollect.getImages(),imageView);
                tvTitle.setText(bookCollect.getTitle());
                textView.setText(bookCollect.getDescription());

                // onClick reads this tag back in the ly_secondbookcollect1 case.
                view.setTag(bookCollect);
                view.setOnClickListener(this);
                ((FragmentDiscoverBinding)binding).clTop.addView(view);
            }
        }
    }
}
