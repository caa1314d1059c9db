/*
 * Lists a book's chapters page by page, 20 per request, under a header with the chapter count, a
 * finished or serialising status, an order toggle and a continue-reading link. The arguments
 * supply book id, count and status. loadData sends bookId, chapterOrder and page, and handleResult
 * merges each response into dataList according to its request code. Toggling the order resets page
 * to 1, clears the list and reloads through the initial path, which rebuilds the adapter. The
 * continue-reading link is filled from TextHistoryDao on resume and opens the reader at the stored
 * chapter; tapping a chapter only notifies the registered OnChapterClickListener.
 */
package com.hw.cbread.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.adapter.ChapterDirectoryAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.manager.BookReading;
import com.hw.cbread.reading.manager.ReadingManager;

import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

/*
*   查看目录Fragment
* */
public class BookDirectoryFragment extends BaseListFragment<ApiService, BaseListEntity<ChapterInfo>, RefreshRecyclerviewBinding> implements View.OnClickListener, ViewEventListener {
    private View splitLine;//看过：之前的分割线
    private TextView historyChapterName;//看过：上次阅读到的章节名
    private TextView orderButton;//排序按钮
    private String chapterCount;//章节总数
    private String lastReadChapterName;//看过

    /**
     * Starts at "1"; the order toggle switches it between "1" and "0", and it is sent unchanged to
     * getChapterList.
     */
    private String chapterOrder = "1";//排序标示
    private String bookId;//书籍ID
    /**
     * Used both as the requested page size and to decide whether more may follow: a response of
     * exactly 20 items enables load more.
     */
    private int pageSize = 20;//每页显示多少条数据
    private boolean isFinish;//是否完结

    private OnChapterClickListener chapterClickListener;//章节点击事件
    private TextHistoryDao textHistoryDao;//看过：记录上次阅读的章节
    private BookData bookData;//看过
    @Override
    public void onApiSuccess(int vt, Object data) {
        // The response is cast to a raw BaseListEntity and routed by request code in handleResult.
        handleResult(vt,(BaseListEntity) data);
    }

    @Override
    public void onViewEvent(View view, Object data) {
        onChapterClick(view,(ChapterInfo)data);
    }


    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookId = bundle.getString("bookid");
            chapterCount = bundle.getString("chaptercount");
            // isfinish defaults to false when absent, which shows the serialising status.
            isFinish = bundle.getBoolean("isfinish", false);
        }

        // Created here because getApiClass, called next and again on each resume, reads the
        // reading history through it.
        textHistoryDao = new TextHistoryDao(getActivity());

        // Does nothing until initData has set historyChapterName, because getApiClass first checks
        // that view for null; onResume repeats the call.
        getApiClass();
    }

    @Override
    protected void initData() {
        super.initData();
        // Inflated with no parent, so the root's XML layout params are not applied; it is attached
        // as the list header below.
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.item_bookdirectory_head, null, false);
        TextView tvChapterCount = (TextView) head.findViewById(R.id.tv_chaptercount);
        TextView tvBookState = (TextView) head.findViewById(R.id.tv_status);

        // chapterCount comes straight from the arguments and is formatted into chaptercount_text;
        // it is null if no arguments were given.
        tvChapterCount.setText(getString(R.string.chaptercount_text, chapterCount));
        if (isFinish) {
            tvBookState.setText("完结");
        } else {
            tvBookState.setText("连载");
        }

        splitLine=head.findViewById(R.id.vw_split_line);
        historyChapterName = (TextView) head.findViewById(R.id.historychapter_name);

        orderButton = (TextView) head.findViewById(R.id.tv_chapterorder);
        recyclerView.setHeaderView(head);

        orderButton.setOnClickListener(this);
        historyChapterName.setOnClickListener(this);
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
    public void loadData(int vt, boolean showLoading) {
        // Every query value is a string, so pageSize and page are converted; chapterOrder decides
        // the order in which chapters come back.
        request(vt, ((ApiService) api).getChapterList(UserSession.getUserId(),UserSession.computeSign(),"1", bookId,chapterOrder,String.valueOf(pageSize),String.valueOf(page),"4.0"),showLoading);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        ChapterDirectoryAdapter adapter = new ChapterDirectoryAdapter(dataList);
        adapter.setListener(this);
        return adapter;
    }

    public void onChapterClick(View v, ChapterInfo data) {
        if(chapterClickListener != null) {
            // Does nothing unless a listener was set through setOnChapterClickListener.
            chapterClickListener.onChapterSelected(data);
        }
    }

    public interface OnChapterClickListener {
        void onChapterSelected( ChapterInfo data);
    }

    public void setOnChapterClickListener(OnChapterClickListener chapterClickListener) {
        this.chapterClickListener = chapterClickListener;
    }

    /**
     * The keys written here are the ones initView reads back.
     */
    public BookDirectoryFragment newInstance(String chaptercount, String bookid, boolean isfinish) {
        Bundle bundle = new Bundle();
        bundle.putString("chaptercount", chaptercount);
        bundle.putString("bookid", bookid);
        bundle.putBoolean("isfinish", isfinish);
        BookDirectoryFragment bookDirectoryFragment = new BookDirectoryFragment();
        bookDirectoryFragment.setArguments(bundle);
        return bookDirectoryFragment;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chapterorder://点击顺序或逆序
                Drawable drawable;
                // Each branch flips chapterOrder, resets page to 1, swaps the arrow icon and
                // reloads with code -1. setBounds is needed because setCompoundDrawables uses the
                // bounds already on the drawable, and an unset drawable has empty bounds.
                if ("1".equals(chapterOrder)) {
                    chapterOrder = "0";
                    page=1;
                    drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.bookdirectory_order1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    orderButton.setCompoundDrawables(null, null, drawable, null);
                    orderButton.setCompoundDrawablePadding(DensityUtils.dp2px(getActivity(), 4));
                    // Cleared before the request so the -1 branch of handleResult appends to an
                    // empty list and its size check sees only the new first page.
                    dataList.clear();
                    loadData(-1,false);
                } else {
                    chapterOrder = "1";
                    page=1;
                    drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.bookdirectory_order0);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    orderButton.setCompoundDrawables(null, null, drawable, null);
                    orderButton.setCompoundDrawablePadding(DensityUtils.dp2px(getActivity(), 4));
                    dataList.clear();
                    loadData(-1,false);
                }
                break;
            case R.id.historychapter_name://点击打开看过记录
                // Opens the reader using bookData, which getApiClass loaded.
                openLastReadChapter();
                break;
        }
    }

    @Override
    public void handleResult(int vt,BaseListEntity data) {

        switch (vt) {
            // Refresh replaces the list. Load more is switched on only for a full page: 20 items
            // enables it, while 7 items leaves the current setting as it was. Null or empty data
            // clears the list, and the spinner is stopped either way.
            case -4://刷新
                if (data != null && data.getData().size() > 0) {
                    if (data.getData().size()==pageSize) {
                        recyclerView.setLoadMoreEnable(true);
                        recyclerView.setFooterResource(getLoadMoreLayoutId());
                    }
                    dataList.clear();
                    dataList.addAll(data.getData());
                }else {
                    dataList.clear();
                }
                recyclerView.notifyData();
                refreshLayout.setRefreshing(false);
                break;
            case -3://加载历史数据
                // Appends the next page; a short page, for example 13 of 20, turns load more off
                // and removes the footer by passing -1.
                dataList.addAll(data.getData());
                recyclerView.notifyData();
                if (data.getData().size() != pageSize) {
                    recyclerView.setLoadMoreEnable(false);
                    recyclerView.setFooterResource(-1);
                }
                break;
            case -1://默认状态
                // Initial load and order toggle: a new layout manager and a fresh adapter over
                // dataList are set. Load more is enabled when the whole list equals pageSize,
                // which after a clear means the first page came back full.
                if (data != null && data.getData().size() > 0) {
                    dataList.addAll(data.getData());
                    recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                    if (dataList.size()==pageSize) {
                        recyclerView.setLoadMoreEnable(true);
                        recyclerView.setFooterResource(getLoadMoreLayoutId());
                    }
                    recyclerView.setAdapter(createAdapter());
                } else {
                    // Null data or no chapters shows the base class's empty state.
                    onEmptyData();
                }
                break;
        }
    }

    /*
    *
    * 打开阅读界面，上次阅读的章节
    * */
    private void openLastReadChapter(){
        // bookId must parse as an integer, or valueOf throws NumberFormatException; the chapter id
        // comes from the stored history, and the remaining fields are fixed values handed to
        // ReadingManager.openDefault with a new BookReading.
        ReadInfo readInfo=new ReadInfo();
        readInfo.setBook_id(Integer.valueOf(bookId));
        readInfo.setChapter_id(bookData.getLast_read_chapter_id());
        readInfo.setIs_buy(0);
        readInfo.setStart_word(-1);
        readInfo.setRead_flag(2);
        readInfo.setOpen_pos(1);
        ReadingManager.openDefault(getActivity(),readInfo,new BookReading());
    }

    public void getApiClass(){
        // The header views exist only after initData, so before that this method is a no-op.
        if (historyChapterName!=null){

            // Queried again on every call so that returning from the reader shows the latest
            // chapter.
            bookData = textHistoryDao.getTextHistoryInfo(bookId);
            if (bookData!=null){
                // A chapter id of 0 hides the row and its split line; when no history record
                // exists at all, their visibility is left unchanged.
                if (bookData.getLast_read_chapter_id()!=0) {
                    lastReadChapterName=bookData.getLast_read_chapter_name();
                    historyChapterName.setText(getString(R.string.continue_read, lastReadChapterName));
                    historyChapterName.setVisibility(View.VISIBLE);
                    splitLine.setVisibility(View.VISIBLE);
                }else {
                    historyChapterName.setVisibility(View.GONE);
                    splitLine.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the continue-reading row, for example after the reader has saved a new
        // position.
        getApiClass();
    }

}
