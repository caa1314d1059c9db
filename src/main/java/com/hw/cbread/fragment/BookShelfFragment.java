/*
 * Shows the user's bookshelf as a grid or list of books backed by a local history database, kept
 * in step with the server's shelf and read records. Server results come back through the base list
 * fragment's request callbacks under a flag: -1 and -4 fetch the shelf, which is merged into the
 * database and then shown from it, and -3 fetches recommended books shown when the shelf is empty.
 * Each list set by setBookList ends with an add-book placeholder row, and switching between grid
 * and list rebuilds the adapter around the same shared dataList. An edit mode lets rows be
 * selected and deleted locally and on the server; deletions made offline are kept in preferences
 * and sent on the next shelf result. The toolbar also offers search, a menu popup and a check-in
 * button whose state is fetched on each shelf load.
 */
package com.hw.cbread.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.adapter.BookshelfAdapter;
import com.hw.cbread.adapter.BookshelfAdapter2;
import com.hw.cbread.adapter.BookshelfAltAdapter;
import com.hw.cbread.activity.LoginActivity;
import com.hw.cbread.activity.SearchHomeActivity;
import com.hw.cbread.activity.SignInActivity;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.bookshelfdb.TextHistoryHelper;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseDataEntity;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.custompopupwindow.AddBookPopup;
import com.hw.cbread.customdialog.RecommendWholeDialog;
import com.hw.cbread.customdialog.data.WholeBookInfo;
import com.hw.cbread.databinding.FragmentBookshelfBinding;
import com.hw.cbread.entity.CheckinInfo;
import com.hw.cbread.entity.RBookshelfEntity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.lib.utils.ScreenUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.reader.BookReader;
import com.hw.cbread.reading.reader.EncryptHelper;
import com.hw.cbread.reading.reader.LoadingDialog;
import com.hw.cbread.reading.reader.ReadFileStore;
import com.hw.cbread.ui.BookShelfMenuPop;
import com.hw.cbread.utils.BookShelfConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主页书架页
 */

public class BookShelfFragment extends BaseListFragment<ApiService, BaseListEntity, ViewDataBinding> implements View.OnClickListener {

    /**
     * 是否处于编辑模式
     */
    public boolean isEditMode;
    /**
     * Set from the hosting activity in initView before initViews runs, which reads the display
     * preference through it; adapters and the menu popup are also built with it.
     */
    Context context;
    /**
     * Row appended after every book list by setBookList; a new instance is made on each loadShelf
     * call. deleteBooks treats a dataList of size 1 as holding only this row.
     */
    BookData addBookPlaceholder;
    /**
     * Replaced every time getApiClass runs, so it refers to the adapter most recently set on the
     * recycler by setupRecycler or switchLayout.
     */
    public BookshelfAdapter adapter;
    /**
     * Built on the first menu tap made with a network and reused afterwards; its rows send their
     * clicks back into this fragment's onClick.
     */
    BookShelfMenuPop menuPop;
    /**
     * Local shelf store, created in initViews and read through getTextHistoryByTime whenever the
     * shelf is shown from local data.
     */
    private TextHistoryDao historyDao;
    /**
     * Found through the activity rather than the fragment binding; shown only in edit mode, where
     * it acts as the confirm-delete button.
     */
    private RelativeLayout deleteLayout;
    private TextView deleteText;
    /**
     * Chooses both the adapter class and the layout manager; overwritten in initViews from the
     * saved preference and written back by saveDisplayMode.
     */
    private boolean isGridMode = true;
    private boolean isFirstLoad = false;// 是否第一次加载
    /**
     * Created in onCreate on the thread that creates the fragment, and used by the chapter parse
     * callbacks to post the loading dialog runnables.
     */
    private Handler handler;

    private RecommendWholeDialog wholeBookDialog; // 全本推荐

    /**
     * Left empty; shelf requests go through loadData(int, boolean), started by loadShelf,
     * loadLocalHistory and the result handlers.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Both result callbacks cast the response to RBookshelfEntity, so a response of any other type
     * would throw ClassCastException here.
     */
    @Override
    public void onApiSuccess(int flag, Object response) {
        handleBookshelfResult(flag, (RBookshelfEntity) response);
    }

    @Override
    public void handleResult(int flag, BaseListEntity response) {
        handleBookshelfResult(flag, (RBookshelfEntity) response);
    }

    /**
     * The base list fragment takes its adapter from getApiClass, which also stores it in the
     * adapter field and attaches the row listener.
     */
    @Override
    public BaseBindingAdapter createAdapter() {
        return getApiClass();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the next loadShelf as the first one, which is the only case that goes to the
        // server; handleBookshelfResult clears it after the first shelf result.
        isFirstLoad = true;
        handler = new Handler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment reloads on resume; a hidden one reloads in onHiddenChanged
        // instead. Reloading also leaves edit mode and restores the normal toolbar.
        if (isVisible()) {
            reloadData();
            setEditMode(false);
            showNormalToolbar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs on both hiding and showing, since the hidden argument is not checked.
        reloadData();
        setEditMode(false);
        showNormalToolbar();
        // A pending user change forces a -4 shelf request for the new user; the flag is cleared
        // right after, so it triggers once per change.
        if (PrefsUtils.getBoolean(getActivity(), "ischangeuser")) {
            loadData(-4, false);
            PrefsUtils.putBoolean(getActivity(), "ischangeuser", false);
        }
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        // Order matters: initViews reads preferences through context, sets isGridMode and finds
        // deleteLayout before setupRecycler builds the adapter and bindClickListeners attaches to
        // deleteLayout, and loadShelf runs last once the recycler has its adapter.
        super.initView();
        BookShelfConfig.init(getActivity());
        context = getActivity();
        initViews();
        setupRecycler();
        bindClickListeners();
        loadShelf();
    }

    @Override
    public void loadData(int actionId, boolean isLoadMore) {
        // Every shelf request uses the same getBookshelf call; actionId only labels the result so
        // handleBookshelfResult can tell a first load (-1), a reload (-4) and a recommendation
        // fetch (-3) apart. isLoadMore is not used.
        request(actionId, ((ApiService) api).getBookshelf(createRequestParams()), false);
    }

    /**
     * Builds a new adapter over the shared dataList, BookshelfAdapter2 for grid and
     * BookshelfAltAdapter for list, and stores it in the adapter field before returning it.
     */
    public BookshelfAdapter getApiClass() {
        if (isGridMode) {
            adapter = new BookshelfAdapter2(context, dataList);
        } else {
            adapter = new BookshelfAltAdapter(context, dataList);
        }

        adapter.setActionListener(new BookshelfAdapter.BookshelfActionListener() {
            @Override
            public void onItemClick(View v) {
                BookData bookdata = (BookData) v.getTag();
                // Taps do nothing in edit mode; selection changes arrive through
                // onItemCheckedChanged instead.
                if (!isEditMode) {
                    // Records under the key "-1" whether the book being opened is a local file.
                    PrefsUtils.putBoolean(getActivity(), "-1", bookdata.isFromSD());
                    if (!bookdata.isFromSD()) {
                        // A book with a non-positive id opens no reader; the tap switches the host
                        // activity to its store tab instead.
                        if (bookdata.getBook_id() > 0) {
                            // 友盟事件统计
                            MobclickAgent.onEvent(getActivity(), "um_event_bookshelf_book");
                            ReadInfo readInfo = buildReadInfo(bookdata);
                            // Statuses "8", "9" and "10" open through openDefault; any other
                            // status opens through openFromBookShelf.
                            switch (bookdata.getBook_status()) {
                                case "9":
                                case "8":
                                case "10":
                                    ReadingManager.openDefault(getActivity(), readInfo, null);
                                    break;
                                default:
                                    ReadingManager.openFromBookShelf(getActivity(), readInfo, null);
                                    break;
                            }
                        } else {
                            getActivity().findViewById(R.id.rbBookstore).performClick();
                        }
                    } else {
                        // Local files are read by BookReader; chapters are parsed once before the
                        // first open, and later opens go straight to openSDBook.
                        BookReader bookReader = new BookReader(getActivity(), bookdata.getBook_id());
                        if (bookReader.fileExists()) {
                            if (!bookReader.hasChapters()) {
                                try {
                                    bookReader.openFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                bookReader.parseChapters(new BookReader.BookReaderListener() {
                                    @Override
                                    public void onParseStart() {
                                        // The parse callbacks post the dialog runnables through
                                        // handler, so the dialog is shown and dismissed on that
                                        // handler's thread.
                                        handler.post(showLoadingRunnable);
                                    }

                                    @Override
                                    public void onChapterFound() {

                                    }

                                    @Override
                                    public void onParseEnd() {
                                        handler.post(hideLoadingRunnable);
                                        // The book opens only from onParseEnd, after the loading
                                        // dialog's dismissal has been posted.
                                        openSDBook(bookdata);
                                    }
                                });
                            } else {
                                openSDBook(bookdata);
                            }
                        } else {
                            // A file that no longer exists is dropped from both the database and
                            // the visible list, and a fresh layout manager is set as after other
                            // list changes here.
                            ToastUtils.showToast("该文件不存在,可能被删除或被移动到其它位置");
                            historyDao.deleteBook(bookdata.getBook_id());
                            dataList.remove(bookdata);
                            adapter.notifyDataSetChanged();
                            recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                        }
                    }
                }
            }


            @Override
            public void onItemLongClick(View v) {
                BookData bookdata = (BookData) v.getTag();
                // Long press enters edit mode only for rows that have a name and no type id; any
                // other row ignores it.
                if (bookdata.getBook_name() != null && bookdata.getType_id() == null) {
                    adapter.notifyDataSetChanged();
                    setEditMode(true);
                    showEditToolbar();
                    updateDeleteButton();
                }
            }


            @Override
            public void onItemCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox's tag carries its BookData, and the selection flag is kept on that
                // object, which getSelectedBooks later reads.
                BookData bk = (BookData) buttonView.getTag();
                buttonView.setChecked(isChecked);
                bk.setSelected(isChecked);
                // Rebinding a recycled row sets its checkbox and lands here inside a layout pass,
                // where the recycler refuses a change notice; it is posted to follow the layout.
                recyclerView.post(adapter::notifyDataSetChanged);
                updateDeleteButton();
            }
        });
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        if (isGridMode) {
            // Three columns, with the span lookup giving position 0 the whole row. For example,
            // with five rows, row 0 fills the first line, rows 1 to 3 the second, and row 4 starts
            // the third.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            // 第一项占满一行
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? 3 : 1;
                }
            });
            return layoutManager;
        } else {
            // List mode uses the base fragment's layout manager.
            return super.createLayoutManager(context);
        }
    }

    /**
     * @param pFlag 标识
     * @param data  网络返回的数据
     */
    public void handleBookshelfResult(final int pFlag, RBookshelfEntity data) {
        RBookshelfEntity rbEntity = null;

        ArrayList<BookData> dataArray;

        // -1 and -4 carry the user's shelf and -3 carries recommended books; any other flag only
        // stops the refresh indicator.
        switch (pFlag) {
            case -4:
            case -1:
                rbEntity = data;
                // Deletions made offline are saved as comma-joined ids. When some are pending,
                // they are cleared, sent to the server and the shelf is requested again as -4,
                // returning before this result is shown, so the refresh indicator keeps running
                // until that reload ends.
                String delStr = PrefsUtils.getString(getActivity(), "bookshelf_nonet_delete");
                if (delStr != null) {
                    PrefsUtils.putString(getActivity(), "bookshelf_nonet_delete", null);
                    deleteBooks(delStr);
                    loadData(-4, false);
                    return;
                }

                //提取存在readRecord中的书籍
                dataArray = new ArrayList<>();

                // The read records come first and the shelf books follow, and the merged list
                // keeps that order when it is written to the database.
                if (rbEntity.getRead_record().getData() != null && rbEntity.getRead_record().getData().size() > 0) {
                    dataArray.addAll(rbEntity.getRead_record().getData());
                }
                if (rbEntity.getData() != null && rbEntity.getData().size() > 0) {
                    dataArray.addAll(rbEntity.getData());
                }
                // The books' getBookStr values are joined and encrypted into a signature; when
                // dataList already has rows and the signature equals the stored one, the database
                // write and redraw are skipped.
                if (dataArray.size() > 0) {
                    String rrString = null;
                    for (int i = 0; i < dataArray.size(); i++) {
                        rrString += dataArray.get(i).getBookStr().toString();
                    }
                    rrString = EncryptHelper.getInstance().encrypt(rrString);
                    if (dataList.size() == 0 || !rrString.equals(
                            BookShelfConfig.getbookDataList())) {// 判断如果上次查询记录存在并且和这次查询结果相同，就不进行下一步处理
                        // On a change, the signature is stored, the merged books are written
                        // through TextHistoryHelper, and the shelf is rebuilt from what
                        // getTextHistoryByTime returns rather than from the server list.
                        BookShelfConfig.setBookDataList(rrString);
                        TextHistoryHelper.addBookList(getActivity(), dataArray);
                        dataArray.clear();
                        dataArray.addAll(historyDao.getTextHistoryByTime(""));
                        if (dataArray.size() > 0) {
                            setBookList(dataArray);
                        }
                    }
                }

                // 第一次加载后再从本地加载一次
                if (isFirstLoad) {
                    // After the first server result the shelf is shown again from the database,
                    // which also asks for recommendations when the database is empty and a network
                    // is present.
                    isFirstLoad = false;
                    loadLocalHistory();
                }
                break;
            case -3:
                rbEntity = data;
                // Recommendations, when present, hide the menu and title spacer, force grid mode
                // and replace the list; an empty recommendation list falls back to a -1 shelf
                // request.
                if (rbEntity.getRbook() != null && rbEntity.getRbook().size() > 0) {
                    ((FragmentBookshelfBinding) binding).bookshelfMenu.setVisibility(View.GONE);
                    ((FragmentBookshelfBinding) binding).titleSpace.setVisibility(View.GONE);
                    switchLayout(true);
                    dataList.clear();
                    dataArray = new ArrayList<>();
                    dataArray.addAll(rbEntity.getRbook());
                    if (dataArray.size() > 0) {
                        setBookList(dataArray);
                    }
                } else {
                    loadData(-1, false);
                }
                break;
            default:
                break;
        }

        // Reached by every flag except the early return for pending offline deletions.
        refreshLayout.setRefreshing(false);
    }

    /**
     * 网络监听回调
     */
    @Override
    public void onApiFailure(int pFlag, int errorType, String errorMsg) {
        super.onApiFailure(pFlag, errorType, errorMsg);
        // On a shelf request failure the shelf falls back to the local history database. A failed
        // recommendation request (-3) does not fall back, since that would request it again.
        if (pFlag != -3) {
            loadLocalHistory();
        }
        refreshLayout.setRefreshing(false);
    }

    private void initViews() {
        // 本地数据源
        historyDao = new TextHistoryDao(getActivity());
        // The delete bar lives in the activity's layout, not in the fragment's binding.
        deleteLayout = (RelativeLayout) getActivity().findViewById(R.id.ry_delete);
        deleteText = (TextView) getActivity().findViewById(R.id.tv_delete);

        // 获取显示模式：grid或列表
        String displayMode = PrefsUtils.getString(context, "key_bookshelf_display");
        // An unset or unknown preference keeps the current value, which is grid mode on first
        // creation.
        if ("key_bookshelf_display_gridview".equals(displayMode)) {
            isGridMode = true;
        } else if ("key_bookshelf_display_listview".equals(displayMode)) {
            isGridMode = false;
        }

        // 第一次打开时弹出全本推荐
        boolean notFirstOpen = PrefsUtils.getBoolean(getActivity(), "first_home");
        // first_home is set before the dialog is requested, so the recommendation is tried only on
        // the first open, even if that request fails.
        if (!notFirstOpen) {
            PrefsUtils.putBoolean(getActivity(), "first_home", true);
            // 全本推荐
            showWholeBookDialog();
        }
    }

    /**
     * 全本推荐
     */
    private void showWholeBookDialog() {
        // Uses its own ApiFactory client rather than the base fragment's api, and a failed request
        // is ignored.
        ApiService apiService = ApiFactory.create(ApiService.class);
        Call<HttpResult<BaseListEntity<WholeBookInfo>>> call = apiService.getDiscountRecommendBooks(UserSession.getUserId(), UserSession.computeSign());
        call.enqueue(new Callback<HttpResult<BaseListEntity<WholeBookInfo>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseListEntity<WholeBookInfo>>> call, Response<HttpResult<BaseListEntity<WholeBookInfo>>> response) {
                if (response.body() != null && response.body().getContent() != null) {
                    ArrayList<WholeBookInfo> datas = new ArrayList<WholeBookInfo>();
                    datas.addAll(response.body().getContent().getData());
                    // The reply can arrive after the fragment leaves its activity, so the dialog
                    // is built only while getActivity is non-null and shown only while the
                    // activity is not finishing.
                    if (datas.size() > 0 && getActivity() != null) {
                        wholeBookDialog = new RecommendWholeDialog(getContext(), datas, R.style.dialog_tran);
                        if (!getActivity().isFinishing()) {
                            wholeBookDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<BaseListEntity<WholeBookInfo>>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog from staying up after the screen is left; the field
        // is nulled so a later pause does nothing.
        if (wholeBookDialog != null) {
            wholeBookDialog.dismiss();
            wholeBookDialog = null;
        }
    }

    private void setupRecycler() {
        // getApiClass replaces the adapter made by createAdapter, and the chosen mode is saved at
        // once, so a first run stores grid mode.
        recyclerView.setAdapter(getApiClass());
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        saveDisplayMode();
    }

    private void bindClickListeners() {
        // 查询、设置选择、返回
        ((FragmentBookshelfBinding) binding).bookshelfMenu.setOnClickListener(this);
        ((FragmentBookshelfBinding) binding).titleSearch.setOnClickListener(this);
        ((FragmentBookshelfBinding) binding).cancelText.setOnClickListener(this);
        ((FragmentBookshelfBinding) binding).certainText.setOnClickListener(this);
        ((FragmentBookshelfBinding) binding).signIn.setOnClickListener(this);
        ((FragmentBookshelfBinding) binding).signSuccess.setOnClickListener(this);
        // All toolbar views and the delete bar send their clicks to onClick, which switches on the
        // view id.
        deleteLayout.setOnClickListener(this);
    }

    private HashMap<String, String> createRequestParams() {
        // Sent with every shelf request; the signature is recomputed on each call.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getUserId());
        params.put("user_sign", UserSession.computeSign());
        params.put("devos", "1");
        return params;
    }

    private void loadShelf() {
        // A new placeholder per load; rows from an earlier list keep the old one until setBookList
        // replaces them.
        addBookPlaceholder = new BookData();
        // Only the first load with a network goes to the server; later loads and offline loads
        // read the database, which asks for recommendations when it is empty and online.
        if (KeyboardUtils.isNetworkAvailable(getActivity())) {
            if (isFirstLoad) {// 第一次加载进来，从服务器获取数据
                loadData(-1, false);
            } else {// 否则初始化 从本地取数据
                loadLocalHistory();
            }
        } else {
            loadLocalHistory();
        }

        // Check-in state is fetched on every shelf load, whatever the network state or data
        // source.
        loadCheckinStatus();
    }

    private void loadLocalHistory() {
        // The list is emptied even when the database turns out empty; offline, nothing is added
        // back.
        if (dataList.size() > 0) {
            dataList.clear();
        }
        ArrayList<BookData> dataArray = new ArrayList<>();
        //从数据库中得到数据
        dataArray.addAll(historyDao.getTextHistoryByTime(""));
        if (dataArray.size() > 0) {// 从本地加载
            ((FragmentBookshelfBinding) binding).bookshelfMenu.setVisibility(View.VISIBLE);
            ((FragmentBookshelfBinding) binding).titleSpace.setVisibility(View.VISIBLE);
            setBookList(dataArray);
        } else {// 显示推荐书籍
            if (KeyboardUtils.isNetworkAvailable(getActivity())) {
                // An empty database with a network shows recommended books through a -3 request.
                loadData(-3, false);
            }
        }
    }

    /**
     * Full shelf reload, used on resume and on every visibility change.
     */
    public void reloadData() {
        loadShelf();
    }

    /**
     * 设置为编辑模式
     */
    public void setEditMode(boolean tag) {
        // The layout manager is replaced after toggling the adapter's delete mode; pull-to-refresh
        // is off and the delete bar shown only while editing.
        isEditMode = tag;
        adapter.setShowDelete(tag);
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        if (tag) {
            refreshLayout.setEnabled(false);
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setEnabled(true);
            deleteLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 编辑模式下删除按钮的样式
     */
    public void updateDeleteButton() {
        // With any book selected the bar turns orange with an icon and a count, so two selected
        // books read "删除 (2）"; with none it goes grey with a prompt.
        if (getSelectedBooks().size() != 0) {
            deleteLayout.setBackgroundResource(R.drawable.item_selector_orange);
            Drawable bmp = getActivity().getResources().getDrawable(R.mipmap.bookshelf_delete);
            deleteText.setCompoundDrawablesWithIntrinsicBounds(bmp, null, null, null);
            deleteText.setCompoundDrawablePadding(DensityUtils.dp2px(getActivity(), 10f));
            deleteText.setTextColor(Color.parseColor("#ffffff"));
            deleteText.setText("删除 (" + getSelectedBooks().size() + "）");
        } else {
            deleteLayout.setBackgroundResource(R.drawable.item_selector);
            deleteText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            deleteText.setTextColor(Color.parseColor("#666666"));
            deleteText.setText("请选择要删除的书籍");
        }
    }

    /**
     * 获取选中状态的书籍
     *
     * @return 选中状态的列表
     */
    public ArrayList<BookData> getSelectedBooks() {
        // Scans every row, the placeholder included, and returns a new list, so callers can remove
        // from dataList while looping over the result.
        ArrayList<BookData> dataList = this.dataList;
        ArrayList<BookData> selectDatas = new ArrayList<>();
        for (BookData data : dataList) {
            if (data.isSelected()) {
                selectDatas.add(data);
            }
        }
        return selectDatas;
    }

    /**
     * 往书架中添加书籍
     *
     * @param dataList 书籍列表
     */
    public void setBookList(List<BookData> dataList) {
        // Replaces the rows and appends the placeholder, so dataList ends with it after this call;
        // a new layout manager is set before the adapter is notified.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.dataList.add(addBookPlaceholder);
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        adapter.notifyDataSetChanged();
    }

    private ReadInfo buildReadInfo(BookData bookdata) {
        // Read flag 2 and open position 0 are fixed for every open from the shelf, and the chapter
        // comes from the book's last read chapter id.
        ReadInfo readInfo = new ReadInfo();
        readInfo.setBook_id(bookdata.getBook_id());
        readInfo.setBook_name(bookdata.getBook_name());
        readInfo.setChapter_id(bookdata.getLast_read_chapter_id());
        readInfo.setCover_url(bookdata.getCover_url());
        readInfo.setStart_word(bookdata.getStart_word());
        readInfo.setRead_flag(2);
        readInfo.setOpen_pos(0);
        readInfo.setLast_update_chapter_id(bookdata.getLast_update_chapter_id());
        return readInfo;
    }

    private void openSDBook(BookData bookdata) {
        // Local books carry only id, name and the SD flag, with the same read flag and open
        // position as server books.
        ReadInfo readInfo = new ReadInfo();
        readInfo.setBook_id(bookdata.getBook_id());
        readInfo.setBook_name(bookdata.getBook_name());
        readInfo.setFromSD(true);
        readInfo.setRead_flag(2);
        readInfo.setOpen_pos(0);
        ReadingManager.goSDReading(getActivity(), readInfo);
    }

    /**
     * 保存书籍展示状态
     */
    public void saveDisplayMode() {
        // Stores the mode under key_bookshelf_display, the key initViews reads on the next start.
        if (isGridMode) {
            PrefsUtils.putString(context, "key_bookshelf_display", "key_bookshelf_display_gridview");
        } else {
            PrefsUtils.putString(context, "key_bookshelf_display", "key_bookshelf_display_listview");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 跳到搜索页面
            case R.id.iv_title_search:
                SearchHomeActivity.start(context);
                break;
            // 确定删除
            case R.id.ry_delete:
                // 删除当前书架的内容
                String deleteids = "";
                // Selected ids are joined with commas and the trailing comma cut, so ids 12 and 34
                // give "12,34"; with nothing selected the string stays empty.
                for (BookData bk : getSelectedBooks()) {
                    deleteids += bk.getBook_id() + ",";
                }
                if (deleteids.length() > 1) {
                    deleteids = deleteids.substring(0, deleteids.length() - 1);
                }
                // Offline, the ids are appended to the pending list in preferences: with "5"
                // already pending, deleting 12 and 34 stores "5,12,34". The next -1 or -4 result
                // sends them.
                if (!KeyboardUtils.isNetworkAvailable(getActivity()) && deleteids.length() > 0) {
                    String pendingIds = PrefsUtils.getString(getActivity(), "bookshelf_nonet_delete");
                    PrefsUtils.putString(getActivity(), "bookshelf_nonet_delete",
                            pendingIds != null && pendingIds.length() > 0 ? pendingIds + "," + deleteids : deleteids);
                }
                // Local removal happens whatever the network state, and local-file books also have
                // their stored read data cleared; the server delete that follows is sent in every
                // case, even with an empty id string.
                for (BookData data : getSelectedBooks()) {
                    if (data.isFromSD()) {
                        ReadFileStore.init(getActivity(), String.valueOf(data.getBook_id()));
                        ReadFileStore.clearFileData();
                    }

                    historyDao.deleteBook(data.getBook_id());
                    dataList.remove(data);
                }
                // 提交数据到服务器
                deleteBooks(deleteids);
                // The delete bar is refreshed from the now shorter selection, and a new layout
                // manager is set after the change notice.
                updateDeleteButton();
                adapter.notifyDataSetChanged();
                recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                break;
            // 出现删除按钮
            case R.id.tv_title_certain:
                // Shows the row delete controls without changing isEditMode or the delete bar's
                // visibility.
                updateDeleteButton();
                adapter.setShowDelete(true);
                recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                break;
            case R.id.tv_title_cancel:
                cancelEdit();
                break;
            // 书架图标
            case R.id.iv_bookshelf_menu:
                // The menu opens only with a network; the popup, one third of the screen wide, is
                // built once and shown below the menu icon on each tap.
                if (KeyboardUtils.isNetworkAvailable(context)) {
                    if (menuPop == null) {
                        View contentview = LayoutInflater.from(context).inflate(R.layout.menu_bookshelf, null);
                        menuPop = new BookShelfMenuPop(context, contentview, ScreenUtils.getScreenWidth(context) / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true, this);
                        menuPop.showAsDropDown(((FragmentBookshelfBinding) binding).bookshelfMenu);
                    } else {
                        menuPop.showAsDropDown(((FragmentBookshelfBinding) binding).bookshelfMenu);
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.bookshelf_no_newwork_tips));
                }
                break;
            case R.id.tv_empty_tips:
                // Switches the host activity to its store tab.
                getActivity().findViewById(R.id.rbBookstore).performClick();
                break;
            // 签到
            case R.id.iv_signin:
            case R.id.iv_sign_success:// 点击后重新签到
                MobclickAgent.onEvent(getActivity(), "um_event_bookshelf_sign");
                // Signed-in users open the check-in screen; others see a prompt and are sent to
                // login.
                if (UserSession.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), SignInActivity.class));
                } else {
                    ToastUtils.showToast(getString(R.string.must_login_tips5));
                    LoginActivity.launch(context);
                }
                break;
            // pop框点击
            case R.id.ly_pack_bookshelf:
                // Popup row ids arrive here because the popup was built with this fragment as its
                // listener; each row closes the popup after acting.
                setEditMode(true);
                menuPop.dismiss();
                showEditToolbar();
                updateDeleteButton();
                break;
            case R.id.ly_add_book:
                AddBookPopup bookShelfPopupWindow = new AddBookPopup(getActivity());
                bookShelfPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.ly_content),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                menuPop.dismiss();
                break;
            // 网格图片
            case R.id.ly_grid_bookshelf:
                switchLayout(true);
                menuPop.dismiss();
                break;
            // 书架图片
            case R.id.ly_list_bookshelf:
                switchLayout(false);
                menuPop.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the adapter of the matching type over the same dataList, sets it with a new layout
     * manager, and saves the mode.
     */
    private void switchLayout(boolean isGridLayout) {
        isGridMode = isGridLayout;
        recyclerView.setAdapter(getApiClass());
        adapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        saveDisplayMode();
    }

    /**
     * 正常模式下的toolbar样式
     */
    public void showNormalToolbar() {
        ((FragmentBookshelfBinding) binding).bookshelfMenu.setVisibility(View.VISIBLE);
        ((FragmentBookshelfBinding) binding).certainText.setVisibility(View.INVISIBLE);
        ((FragmentBookshelfBinding) binding).cancelText.setVisibility(View.GONE);
        ((FragmentBookshelfBinding) binding).titleSearch.setVisibility(View.VISIBLE);
        ((FragmentBookshelfBinding) binding).titleSpace.setVisibility(View.INVISIBLE);
        // Only the view matching the stored check-in flag is made visible here; the other keeps
        // its current visibility, which loadCheckinStatus sets explicitly.
        if (PrefsUtils.getBoolean(context, "bookshelf_checkin_today")) {
            ((FragmentBookshelfBinding) binding).signSuccess.setVisibility(View.VISIBLE);
        } else {
            ((FragmentBookshelfBinding) binding).signIn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 编辑模式下的toolbar样式
     */
    public void showEditToolbar() {
        ((FragmentBookshelfBinding) binding).bookshelfMenu.setVisibility(View.GONE);
        ((FragmentBookshelfBinding) binding).signIn.setVisibility(View.GONE);
        ((FragmentBookshelfBinding) binding).signSuccess.setVisibility(View.GONE);
        ((FragmentBookshelfBinding) binding).certainText.setVisibility(View.VISIBLE);
        ((FragmentBookshelfBinding) binding).cancelText.setVisibility(View.VISIBLE);
        ((FragmentBookshelfBinding) binding).titleSearch.setVisibility(View.GONE);
        ((FragmentBookshelfBinding) binding).titleSpace.setVisibility(View.GONE);
    }

    public void cancelEdit() {
        // Leaves edit mode and restores the normal toolbar.
        setEditMode(false);
        adapter.setShowDelete(false);
        showNormalToolbar();
    }

    /**
     * 删除服务器端的书籍
     */
    public void deleteBooks(String deleteids) {
        // Sends the comma-joined ids; any reply, error bodies included, runs the check below,
        // while a network failure is ignored.
        Call<HttpResult<Object>> call = ((ApiService) api).deleteBookshelfBook(UserSession.getUserId(), UserSession.computeSign(), deleteids, "1");
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                // 执行刷新
                if (dataList.size() == 1/* 只剩添加书籍占位项 */) {
                    // When only the placeholder remains, the shelf switches to grid, asks for
                    // recommendations with -3 and leaves edit mode.
                    switchLayout(true);
                    loadData(-3, false);
                    showNormalToolbar();
                    setEditMode(false);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * 加载签到数据信息
     */
    private void loadCheckinStatus() {
        // A failed request is ignored, leaving the sign views as showNormalToolbar set them.
        Call<HttpResult<BaseDataEntity<CheckinInfo>>> call = ((ApiService) api).getCheckinInfo(UserSession.getUserId(), UserSession.computeSign(), "1");
        call.enqueue(new Callback<HttpResult<BaseDataEntity<CheckinInfo>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseDataEntity<CheckinInfo>>> call, Response<HttpResult<BaseDataEntity<CheckinInfo>>> response) {
                if (response.body() != null && response.body().getContent() != null) {
                    CheckinInfo checkinInfo = response.body().getContent().getData();
                    // The reply's is_sign value is saved as bookshelf_checkin_today, which
                    // showNormalToolbar reads later, and exactly one of the two sign views is left
                    // visible.
                    PrefsUtils.putBoolean(context, "bookshelf_checkin_today", checkinInfo.is_sign());
                    if (!checkinInfo.is_sign()) {// 未签到
                        ((FragmentBookshelfBinding) binding).signIn.setVisibility(View.VISIBLE);
                        ((FragmentBookshelfBinding) binding).signSuccess.setVisibility(View.GONE);
                    } else {
                        ((FragmentBookshelfBinding) binding).signIn.setVisibility(View.GONE);
                        ((FragmentBookshelfBinding) binding).signSuccess.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<BaseDataEntity<CheckinInfo>>> call, Throwable t) {

            }
        });
    }

    /**
     * Posted from the parse callbacks; the dialog is shown only when LoadingDialog reports the
     * activity usable.
     */
    Runnable showLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (LoadingDialog.isActivityUsable(getActivity())) {
                LoadingDialog.showLoading(getActivity(), "获取目录中...");
            }
        }
    };
    /**
     * Dismisses without the usability check made when showing.
     */
    Runnable hideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            LoadingDialog.dismissLoading(getActivity());
        }
    };
}
