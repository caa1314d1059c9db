/*
 * Chapter list for one audio book, loaded page by page under a header that holds the chapter
 * count, a sort-order toggle and a continue-listening link. The arguments supply the book id and
 * chapter count. initView reads them and opens a VoiceHistoryDao, initData builds the header, and
 * loadData requests chapters in the current orderType and then refreshes the history link from the
 * DAO. Chapter taps, whether from the adapter or from the history link, go to an outside
 * ChapterClickListener and are not handled here.
 */
package com.hw.cbread.category.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.category.R;
import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.adapter.VoiceChapterAdapter;
import com.hw.cbread.category.voice.VoiceHistoryDao;
import com.hw.cbread.category.entity.VoiceHistory;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.DensityUtils;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class VoiceDirectoryFragment extends BaseListFragment<CategoryApi, BaseListEntity<ChapterInfo>, RefreshRecyclerviewBinding> implements View.OnClickListener, ViewEventListener {
    private String bookId;
    private String chapterNum;

    /**
     * Sort order sent with each chapter request. It starts at "0", and onClick flips it between
     * "0" and "1".
     */
    private String orderType = "0";
    /**
     * The last history record read in updateHistoryView. A click on the history link builds its
     * chapter from this record.
     */
    private VoiceHistory historyChapter;

    private View splitLineView;
    private TextView historyChapterNameView;
    TextView chapterCountView;
    TextView chapterOrderView;
    private VoiceHistoryDao historyManager;

    @Override
    public void onApiSuccess(int tag, Object o) {
        // Every successful API result is routed through handleResult below.
        this.handleResult(tag, (BaseListEntity) o);
    }

    @Override
    public void onViewEvent(View view, Object o) {
        onChapterClick(view, (ChapterInfo) o);
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            this.bookId = bundle.getString("voice_bookid");
            this.chapterNum = bundle.getString("voice_chapternum");
        }
        // Created here so that updateHistoryView, reached from loadData and onResume, has a DAO to
        // query.
        historyManager = new VoiceHistoryDao(getActivity());
    }

    @Override
    protected void initData() {
        super.initData();

        // Inflated with no parent because the list attaches it as its header below.
        View headView = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_voicedirectory_head, null, false);
        TextView chapterCountView = (TextView) headView.findViewById(R.id.tv_chaptercount);
        this.chapterCountView = chapterCountView;
        TextView chapterOrderView = (TextView)headView.findViewById(R.id.tv_chapterorder);
        this.chapterOrderView = chapterOrderView;
        View splitLineView = headView.findViewById(R.id.vw_split_line);
        this.splitLineView = splitLineView;
        TextView historyChapterNameView = (TextView)headView.findViewById(R.id.historychapter_name);
        this.historyChapterNameView = historyChapterNameView;
        historyChapterNameView.setOnClickListener(this);
        // Fills the count text from the chapter-count argument through a format string.
        this.chapterCountView.setText(this.getActivity().getString(R.string.chaptercount_text, new Object[]{this.chapterNum}));
        this.recyclerView.setHeaderView(headView);
        this.chapterOrderView.setOnClickListener(this);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    public void loadData(int tag, boolean showLoadingBg) {
        request(tag, ((CategoryApi) api).getChapterList(UserSession.getUserId(), UserSession.computeSign(),
                "1", bookId, "1", orderType, String.valueOf(10),
                String.valueOf(page), "4.0"), showLoadingBg);
        // Runs right after the request is queued, so the history link shows the stored record
        // before the page arrives.
        updateHistoryView();
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        VoiceChapterAdapter voiceChapterAdapter = new VoiceChapterAdapter(getActivity(), dataList);
        voiceChapterAdapter.setListener(this);
        return voiceChapterAdapter;
    }
    /**
     * Set by the owner of this fragment. While it is null, chapter taps are ignored.
     */
    private ChapterClickListener chapterClickListener;
    public void onChapterClick(View view, ChapterInfo chapterInfo) {
        if(chapterClickListener != null) {
            chapterClickListener.onChapterSelected(chapterInfo);
        }
    }

    public interface ChapterClickListener {
        public void onChapterSelected(ChapterInfo chapterInfo);
    }

    public void setChapterClickListener(ChapterClickListener chapterClickListener) {
        this.chapterClickListener = chapterClickListener;
    }

    public static VoiceDirectoryFragment newInstance(String bookId, String chapterNum) {
        Bundle args = new Bundle();
        args.putString("voice_bookid", bookId);
        args.putString("voice_chapternum", chapterNum);
        VoiceDirectoryFragment fragment = new VoiceDirectoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if(v == this.chapterOrderView) {
            // Example: from "0" the order becomes "1", page resets to 1, the icon switches to
            // bookdirectory_order0, and the list is cleared and reloaded from its first page. The
            // next tap reverses each of these steps.
            if("0".equals(this.orderType)) {
                this.orderType = "1";
                this.page = 1;
                Drawable drawableRight = ContextCompat.getDrawable(this.getActivity(), R.mipmap.bookdirectory_order0);
                // setCompoundDrawables draws a drawable at its own bounds, so they are first set
                // to its minimum size. Without this it would draw at zero size.
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                this.chapterOrderView.setCompoundDrawables(null, null, drawableRight, null);
                this.chapterOrderView.setCompoundDrawablePadding(DensityUtils.dp2px(this.getActivity(), 4.0F));
                // Rows in the previous order are dropped before the first page in the new order is
                // requested.
                this.dataList.clear();
                // Passing false for showLoadingBg makes the reload run without the loading
                // background.
                this.loadData(-1, false);
            } else if("1".equals(this.orderType)) {
                this.orderType = "0";
                this.page = 1;
                Drawable drawableRight = ContextCompat.getDrawable(this.getActivity(), R.mipmap.bookdirectory_order1);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                this.chapterOrderView.setCompoundDrawables(null, null, drawableRight, null);
                this.chapterOrderView.setCompoundDrawablePadding(DensityUtils.dp2px(this.getActivity(), 4.0F));
                this.dataList.clear();
                this.loadData(-1, false);
            }
        } else if(v == this.historyChapterNameView) {
            ChapterInfo chapterInfo = new ChapterInfo();
            // Builds a minimal ChapterInfo from the history record: the stored id string parsed to
            // an int, with the chapter name taken from extra.
            chapterInfo.setChapter_id(Integer.valueOf(this.historyChapter.getHistorychapter_id()));
            chapterInfo.setChapter_name(this.historyChapter.getExtra());
            if(this.chapterClickListener != null) {
                this.chapterClickListener.onChapterSelected(chapterInfo);
            }
        }

    }

    @Override
    public void handleResult(int tag, BaseListEntity baseListEntity) {
        // The base class handles the result before the adapter notification.
        super.handleResult(tag, baseListEntity);
        this.createAdapter().notifyDataSetChanged();
    }

    public void refreshData() {
        this.createAdapter().notifyDataSetChanged();
        // Re-reads the history record so the continue link matches what was last stored.
        this.updateHistoryView();
    }

    public void updateHistoryView() {
        // Skipped until initData has created the header views, so a load before then leaves the
        // link untouched.
        if(this.historyChapterNameView != null) {
            this.historyChapter = this.historyManager.findByBookId(this.bookId);
            if(this.historyChapter != null) {
                if(this.historyChapter.getHistorychapter_id() != null) {
                    int historyChapterId = Integer.valueOf(this.historyChapter.getHistorychapter_id());
                    // An id of 0 hides the link and its divider. A missing record or a null id
                    // leaves their visibility as it was.
                    if(historyChapterId != 0) {
                        String historyChapterNameStr = this.historyChapter.getExtra();
                        // Example: when extra holds a chapter name, continue_voice is formatted
                        // with that name and both the link and the divider are shown.
                        this.historyChapterNameView.setText(this.getString(R.string.continue_voice, new Object[]{historyChapterNameStr}));
                        this.historyChapterNameView.setVisibility(View.VISIBLE);
                        this.splitLineView.setVisibility(View.VISIBLE);
                    } else {
                        this.historyChapterNameView.setVisibility(View.GONE);
                        this.splitLineView.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up history written while another screen was in front.
        this.refreshData();
    }
}
