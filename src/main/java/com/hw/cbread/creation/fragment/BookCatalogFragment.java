/*
 * Shows the chapter catalog of one of the user's own books: a header card built from the
 * MenageBookInfo given to newInstance, above a paged chapter list from
 * ICreationApi.getCatalogList. After each result, getApiClass looks up a locally cached draft
 * (chapter id -1). A titled draft goes to the top of the list as a status-4 row, and the
 * chapterInfo field always ends up as the draft template handed to AddNewChapterActivity. Row
 * clicks branch on the row status: open the reader, edit, report the chapter as blocked, or resume
 * the draft. initView must run before any click or result, because every path reads
 * menageBookInfo.
 */
package com.hw.cbread.creation.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.activity.AddNewChapterActivity;
import com.hw.cbread.creation.activity.CompileProductActivity;
import com.hw.cbread.creation.activity.IncomeDetailActivity;
import com.hw.cbread.creation.adapter.BookCatalogAdapter;
import com.hw.cbread.creation.binding.HeadMenagebookBinding;
import com.hw.cbread.creation.entity.BookCatalog;
import com.hw.cbread.creation.entity.MenageBookInfo;
import com.hw.cbread.creation.utils.NewChapterEditMenuItem;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.listener.IReadMenuItem;
import com.hw.cbread.reading.manager.BookReading;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.view.menu.BookCommentMenuItem;
import com.hw.cbread.reading.view.menu.BookShareMenuItem;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class BookCatalogFragment extends BaseListFragment<ICreationApi, BaseListEntity<BookCatalog>, RefreshRecyclerviewBinding> implements ViewEventListener{
    /**
     * Binding for the header card; it is inflated separately and attached with
     * recyclerView.setHeaderView, not through the adapter.
     */
    HeadMenagebookBinding binding2;
    private String bookId;
    /**
     * Book summary read from the arguments; it supplies the id, name, cover, VIP flag and
     * published chapter count for every ChapterInfo and ReadInfo built here.
     */
    MenageBookInfo menageBookInfo;
    /**
     * Shared draft template, set by getApiClass and reused by the add-chapter button and by
     * status-4 rows, so changes made to it carry over between launches.
     */
    ChapterInfo chapterInfo;
    private final int defaultValue = -1;
    /**
     * Request code used by every AddNewChapterActivity launch from this fragment.
     */
    private final int requestCode = 21845;

    @Override
    public void onApiSuccess(int flag, Object result) {
        // The base class delivers an untyped result, so it is cast back to the list entity before
        // handleResult runs.
        handleResult(flag,(BaseListEntity)result);
    }

    @Override
    public void onViewEvent(View view, Object data) {
        // Adapter events arrive as Object; each one is taken to carry the BookCatalog of the
        // tapped row.
        handleItemClick(view,(BookCatalog)data);
    }

    /**
     * Packs the book id and the Serializable MenageBookInfo into the arguments, where initView
     * reads them back under the same keys.
     */
    public static BookCatalogFragment newInstance(String bookid, MenageBookInfo menageBookInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("bookid", bookid);

        bundle.putSerializable("menagebook_info", menageBookInfo);
        BookCatalogFragment fragment = new BookCatalogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Arguments are read after super.initView() and before the header is built, because the
        // header needs menageBookInfo straight away.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookId = bundle.getString("bookid");
            menageBookInfo = (MenageBookInfo) bundle.getSerializable("menagebook_info");
        }
        // Inflated with the list container as parent but attachToRoot false, so the layout params
        // fit the container while the view is only added as a header.
        binding2 = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.head_menagebok, ((RefreshRecyclerviewBinding) binding).container, false);
        binding2.setMenageBookInfo(menageBookInfo);
        ImageLoader.loadBookCover(menageBookInfo.getCover_url(), binding2.bookImage);
        // The published count is shown inside the label, e.g. a chapter_count of "12" puts 12
        // between the fixed text.
        String str = "(目录 已发布" + menageBookInfo.getChapter_count() + "章节）";
        binding2.chapterCountText.setText(str);

        binding2.productText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chapter count is parsed as a decimal integer, so chapter_count must hold
                // plain digits.
                CompileProductActivity.start(getActivity(), bookId, Integer.parseInt(menageBookInfo.getChapter_count()));
            }
        });
        binding2.bookImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompileProductActivity.start(getActivity(), bookId, Integer.parseInt(menageBookInfo.getChapter_count()));
            }
        });
        binding2.addChapterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), AddNewChapterActivity.class);
                // Passes the shared draft template, which is only set once handleResult has run
                // getApiClass.
                i.putExtra("chapterInfo", chapterInfo);
                startActivityForResult(i, requestCode);
            }
        });
        binding2.incomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), IncomeDetailActivity.class);
                intent.putExtra("KEY_BOOK_ID", bookId);
                startActivity(intent);
            }
        });
        recyclerView.setHeaderView(binding2.getRoot());
    }

    /**
     * Loads the cached draft for this book, puts it in front of the list as a status-4 row, and
     * always leaves chapterInfo non-null with cindex set to the next chapter number.
     */
    private void getApiClass() {
        ChapterInfo draft = new ChapterInfo();
        draft.setBook_id(Integer.parseInt(menageBookInfo.getBook_id()));
        // Chapter id -1 is the key under which a draft is cached, as opposed to a published
        // chapter.
        draft.setChapter_id(-1);
        try {
            chapterInfo = ChapterCache.loadChapter(getActivity(), draft);
            if (chapterInfo != null) {
                String title = chapterInfo.getChapter_name();
                BookCatalog localBook = new BookCatalog();
                // The draft row is numbered one past the published chapters: with chapter_count
                // "12" it is labelled as chapter 13 followed by the draft title.
                String booktitle = String.valueOf(Integer.parseInt(menageBookInfo.getChapter_count()) + 1);
                localBook.setChapter_name("第" + booktitle + "章: " + title);
                localBook.setStatus(4);
                // A cached draft without a title still becomes the template, but gets no row.
                if (title != null) {
                    dataList.add(0,localBook);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (chapterInfo == null) {
            chapterInfo = new ChapterInfo();
            chapterInfo.setBook_id(Integer.parseInt(menageBookInfo.getBook_id()));
            chapterInfo.setChapter_id(-1);
            chapterInfo.setBook_name(menageBookInfo.getBook_name());
            chapterInfo.setBook_cover(menageBookInfo.getCover_url());
            // "Y" maps to 1 and "N" to 0; any other value leaves is_vip at the ChapterInfo
            // default.
            if (menageBookInfo.getIs_vip().equals("Y")) {
                chapterInfo.setIs_vip(1);
            } else if (menageBookInfo.getIs_vip().equals("N")) {
                chapterInfo.setIs_vip(0);
            }
        }
        // Runs on both paths, so the template always targets the next chapter (count 12 gives
        // "13").
        chapterInfo.setCindex(String.valueOf(Integer.parseInt(menageBookInfo.getChapter_count()) + 1));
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
    public void loadData(int flag, boolean showDialog) {
        // The showDialog argument is ignored; catalog loads always pass false.
        request(flag, ((ICreationApi) api).getCatalogList(buildCatalogParams()), false);
    }

    private HashMap<String, String> buildCatalogParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getUserId());
        params.put("user_sign", UserSession.computeSign());
        params.put("devos", "1");
        params.put("book_id", bookId);
        // page is kept by the base list fragment; each request asks for 10 rows of that page.
        params.put("page_now", String.valueOf(page));
        params.put("page_size", String.valueOf(10));
        params.put("version", "4.0");
        return params;
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        // The adapter shares dataList, so the draft row inserted by getApiClass shows up without
        // building a new adapter.
        BookCatalogAdapter adapter = new BookCatalogAdapter(dataList);
        adapter.setListener(this);
        return adapter;
    }

    public void handleItemClick(View v, BookCatalog data) {
        // The edit icon always opens the editor on that row's chapter with status 1, whatever the
        // row's own status.
        if (v.getId() == R.id.iv_edit) {
            ChapterInfo chapterInfo = new ChapterInfo();
            chapterInfo.setBook_name(menageBookInfo.getBook_name());
            chapterInfo.setBook_id(Integer.parseInt(menageBookInfo.getBook_id()));
            chapterInfo.setBook_cover(menageBookInfo.getCover_url());
            chapterInfo.setChapter_id(Integer.parseInt(data.getChapter_id()));
            chapterInfo.setStatus(1);
            Intent i = new Intent(getActivity(), AddNewChapterActivity.class);
            i.putExtra("chapterInfo", chapterInfo);
            startActivityForResult(i, requestCode);
        } else {
            // 1 opens the chapter in the reader, 2 opens it for editing, 3 is refused with a
            // toast, and 4 is the local draft row; other values do nothing.
            switch (data.getStatus()) {
                case 1:
                    ReadInfo readInfo = new ReadInfo();
                    readInfo.setBook_id(Integer.parseInt(bookId));
                    readInfo.setChapter_id(Integer.parseInt(data.getChapter_id()));
                    readInfo.setStart_word(-1);
                    readInfo.setOpen_pos(0);
                    readInfo.setRead_flag(2);
                    readInfo.setCover_url(menageBookInfo.getCover_url());
                    readInfo.setBook_name(menageBookInfo.getBook_name());
                    ReadingManager readingManager = new ReadingManager(getActivity());
                    readingManager.setiBookReading(new BookReading());
                    readingManager.setReadInfo(readInfo);

                    ArrayList<IReadMenuItem> menuItems = new ArrayList<>();
                    menuItems.add(new BookShareMenuItem());
                    menuItems.add(new BookCommentMenuItem());
                    // Only chapters whose isEdit flag is set get the extra edit entry in the
                    // reader menu.
                    if (data.isEdit() == true) {
                        menuItems.add(new NewChapterEditMenuItem());
                    }
                    readingManager.setMenuItems(menuItems);
                    readingManager.openBookReading();
                    break;
                case 2:
                    Intent i = new Intent(getActivity(), AddNewChapterActivity.class);
                    // A separate object is built here, so the shared draft template keeps its own
                    // chapter id and status for later clicks.
                    ChapterInfo editInfo = new ChapterInfo();
                    editInfo.setBook_name(menageBookInfo.getBook_name());
                    editInfo.setBook_id(Integer.parseInt(menageBookInfo.getBook_id()));
                    editInfo.setBook_cover(menageBookInfo.getCover_url());
                    editInfo.setChapter_id(Integer.parseInt(data.getChapter_id()));
                    editInfo.setStatus(data.getStatus());
                    i.putExtra("chapterInfo", editInfo);
                    startActivityForResult(i, requestCode);
                    break;
                case 3:
                    ToastUtils.showToast("该章节已被屏蔽");
                    break;
                case 4:
                    Intent intent = new Intent(getActivity(), AddNewChapterActivity.class);
                    // cindex is computed again from chapter_count, in case menageBookInfo changed
                    // after getApiClass ran.
                    chapterInfo.setCindex(String.valueOf(Integer.parseInt(menageBookInfo.getChapter_count()) + 1));
                    chapterInfo.setStatus(data.getStatus());
                    intent.putExtra("chapterInfo", chapterInfo);
                    startActivityForResult(intent, requestCode);
                    break;
            }
        }
    }

    @Override
    public void handleResult(int flag, BaseListEntity result) {
        super.handleResult(flag, result);
        if (dataList.size() > 0) {
            BookCatalog catalog = (BookCatalog) dataList.get(0);
            if (catalog.getStatus() != 4) {
                getApiClass();
            }
        } else {
            getApiClass();
        }
    }

    @Override
    public void onEmptyData() {
        // With no data, a new layout manager and adapter are set on the list.
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(createAdapter());
    }
}
