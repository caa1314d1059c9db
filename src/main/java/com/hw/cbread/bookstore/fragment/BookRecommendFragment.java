/*
 * Builds the bookstore recommendation home: a header with channel shortcuts, a banner and one
 * child fragment per recommendation section, all placed above a paged list run by
 * BaseListFragment. Results arrive through onListSuccess or onApiSuccess and go to updateView.
 * Flag -1 resets the adapter, removes earlier section fragments and recreates the containers,
 * while flag -4 reshuffles each section and hands the new data to the existing fragment with the
 * same type id. Each section container is a FrameLayout whose view id is the section's type id,
 * and RecommendFragmentFactory chooses the fragment placed in it. The app bar offset drives the
 * toolbar fade and whether swipe refresh is enabled.
 */
package com.hw.cbread.bookstore.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hw.cbread.R;
import com.hw.cbread.activity.SearchHomeActivity;
import com.hw.cbread.adapter.RecommendAdapter;
import com.hw.cbread.banner.BannerFragment;
import com.hw.cbread.entity.BannerInfo;
import com.hw.cbread.bookstore.api.IBookstoreApi;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.databinding.FragmentBookrecommendBinding;
import com.hw.cbread.databinding.FragmentBookrecommendHeadviewBinding;
import com.hw.cbread.entity.BookRecommend;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.recomment.lib.BaseRecommendFragment;
import com.hw.cbread.recomment.lib.BookRecommendData;
import com.hw.cbread.recomment.lib.BookRecommendInfo;
import com.hw.cbread.recomment.lib.RecommendFragmentFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Offset changes drive the toolbar fade, clicks come from the header, search and error views, and
 * ViewEventListener receives item taps from the adapter.
 */
public class BookRecommendFragment extends BaseListFragment<IBookstoreApi, BookRecommend, FragmentBookrecommendBinding> implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, ViewEventListener {
    private Context context;
    private ArrayList<BannerInfo> banners;
    /**
     * Sections of the latest response; both -1 and -4 clear it before refilling, so it never mixes
     * two responses.
     */
    private LinkedList<BookRecommendData> recommendDatas;
    private RecommendAdapter adapter;

    /**
     * Inflated in initView and installed as the recycler header, so it exists before initData
     * attaches its listeners.
     */
    FragmentBookrecommendHeadviewBinding headBinding;
    //设置FrameLayout作为当前容器
    FrameLayout currentBlock = null;

    //存放所有的模块Fragment
    ArrayList<BaseRecommendFragment> moduleFragments = new ArrayList<BaseRecommendFragment>();

    /**
     * Set at the end of initView; loadData clears firstLoad only after this setup has run.
     */
    private boolean ready;
    /**
     * Stays false until the first -4 result and is never reset. A later -1 therefore also passes
     * true, but since -1 has just emptied moduleFragments, bindSections falls back to creating the
     * fragments.
     */
    private boolean refreshing = false;
    private boolean firstLoad = true;


    /**
     * List results are cast to BookRecommend and go through the same updateView path as plain API
     * results.
     */
    public void onListSuccess(int flag, BaseListEntity entity) {
        updateView(flag, (BookRecommend) entity);
    }

    @Override
    public void onApiSuccess(int flag, Object response) {
        updateView(flag, (BookRecommend) response);
    }

    @Override
    public void onViewEvent(View view, Object data) {
        // The adapter hands over the tapped item's BookRecommendInfo.
        openBookDetail(view, (BookRecommendInfo) data);
    }

    @Override
    protected void initView() {
        super.initView();
        // Inflated with contentLayout as parent only for its layout params (attachToRoot is
        // false); setHeaderView then places it in the recycler.
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_bookrecommend_headview, ((FragmentBookrecommendBinding) binding).contentLayout, false);
        recyclerView.setHeaderView(headBinding.getRoot());
        //注册类型

        RecommendFragmentFactory.registerFragments();
        context = getActivity();
        banners = new ArrayList<>();
        recommendDatas = new LinkedList<>();
        ready = true;
        // Logs one general event, one of first or repeat visit from the stored "newuser_first"
        // flag, and one of new or old user from UserSession.
        logEvents();
    }


    private void logEvents() {
        MobclickAgent.onEvent(context, "um_event_bookstore");
        if (PrefsUtils.getBoolean(context, "newuser_first")) {
            MobclickAgent.onEvent(context, "um_event_first_bookstore");
        } else {
            MobclickAgent.onEvent(context, "um_event_times_bookstore");
        }
        if (UserSession.hasFinishedStep()) {
            MobclickAgent.onEvent(context, "um_event_new_bookstore");
        } else {
            MobclickAgent.onEvent(context, "um_event_old_bookstore");
        }
    }


    @Override
    public void loadData(int tag, boolean isLoading) {
        // Pages through the list using the current page field; refreshes and retries always
        // request page 1.
        request(tag, ((IBookstoreApi) api)
                .getBookRecommendDatas(UserSession.getUserId(), UserSession.computeSign(), page), isLoading);
    }


    @Override
    public BaseBindingAdapter createAdapter() {
        // The adapter is kept in a field and wired to this fragment so that item taps reach
        // onViewEvent.
        adapter = new RecommendAdapter(dataList);
        adapter.setListener(BookRecommendFragment.this);
        return adapter;
    }


    //打开书籍详情界面
    public void openBookDetail(View view, BookRecommendInfo data) {
        MobclickAgent.onEvent(getActivity(), "um_event_recommend_finish");
        // Opens the detail screen through an implicit intent action, with the book id passed as a
        // string under "bookid".
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", String.valueOf(data.getBook_id()));
        getActivity().startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    protected void loadData() {
        // The base class loads first; firstLoad is cleared only once initView has marked the
        // fragment ready.
        super.loadData();
        if (ready && firstLoad) {
            firstLoad = false;
        }
    }

    //通过请求的flag来更新view
    public void updateView(int flag, BookRecommend data) {
        switch (flag) {
            case -1:
                // Flag -1 is the first page. The adapter, layout manager and banner are set up
                // only here, so results of an earlier -1 are cleared first.
                recyclerView.setAdapter(createAdapter());
                // The adapter and layout manager are recreated only on -1; a -4 result leaves them
                // in place.
                recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                banners.clear();
                recommendDatas.clear();
                // Old section fragments are removed in one transaction before their containers are
                // dropped below, so that new fragments with the same type ids target fresh
                // containers.
                if (!moduleFragments.isEmpty()) {
                    FragmentTransaction clearTransaction = getFragmentManager().beginTransaction();
                    for (BaseRecommendFragment oldFragment : moduleFragments) {
                        clearTransaction.remove(oldFragment);
                    }
                    clearTransaction.commitAllowingStateLoss();
                    moduleFragments.clear();
                }
                headBinding.bookRecommendLayout.removeAllViews();
                banners.addAll(data.getBanner());
                BannerFragment bannerFragment = new BannerFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("BANNER_KEY", banners);
                bannerFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.bannerfragment, bannerFragment);
                // commitAllowingStateLoss lets the commit go ahead even after the activity has
                // saved its state, at the cost of the change not surviving a restore.
                transaction.commitAllowingStateLoss();

                addRecommendSections(data, refreshing);
                showContent();
                break;
            case -4:
                // From here on, each later call to addRecommendSections updates existing fragments
                // instead of creating new ones.
                refreshing = true;
                recommendDatas.clear();
                addRecommendSections(data, refreshing);
                ((FragmentBookrecommendBinding) binding).swipeRefresh.setRefreshing(false);
                showContent();
                break;
        }
        // Every flag, including those not matched above, is passed on to the base class.
        super.handleResult(flag, data);
    }


    public void refreshRecommendData() {
        // A refresh always asks for page 1 with flag -4 and passes true as the loading argument.
        request(-4, ((IBookstoreApi) api).getBookRecommendDatas(UserSession.getUserId(), UserSession.computeSign(), 1), true);
    }


    //添加数据
    private void addRecommendSections(BookRecommend response, boolean refresh) {
        List<BookRecommendData> bookRecommend = response.getList();
        if (bookRecommend != null) {
            // Sections are appended, so each caller clears recommendDatas first.
            recommendDatas.addAll(bookRecommend);
        }
        bindSections(refresh);
        ((FragmentBookrecommendBinding) binding).swipeRefresh.setRefreshing(false);
    }


    private void bindSections(boolean refresh) {

        // A section whose book list is null or empty gets neither a container nor a fragment.
        for (BookRecommendData bookRecommendData : recommendDatas) {
            //跳过没有书籍的模块
            if (bookRecommendData.getBooklist() == null || bookRecommendData.getBooklist().size() <= 0) {
                continue;
            }
            //随机打乱list集合
            Collections.shuffle(bookRecommendData.getBooklist());
            if (!refresh) {
                // The container is added first and carries the type id, which is the view id the
                // following replace targets.
                headBinding.bookRecommendLayout.addView(createSectionContainer(bookRecommendData));
                // The factory can return null for a section it has no fragment for; the empty
                // container is then left in the header.
                BaseRecommendFragment mCurrentFragment = RecommendFragmentFactory.createFragment(bookRecommendData);
                if (mCurrentFragment != null) {
                    moduleFragments.add(mCurrentFragment);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(bookRecommendData.getType_id(), mCurrentFragment);
                    transaction.commitAllowingStateLoss();
                }

            } else {
                if (moduleFragments.size() > 0) {
                    // Linear search for the first fragment with the same type id. A section with
                    // no matching fragment gets no update.
                    for (int i = 0; i < moduleFragments.size(); i++) {
                        BaseRecommendFragment frag = moduleFragments.get(i);
                        if (frag.getTypeId() == bookRecommendData.getType_id()) {
                            frag.setData(bookRecommendData);
                            break;
                        }
                    }
                } else {
                    //还没有创建模块时，按首次加载重新创建
                    bindSections(false);
                }
            }
        }

    }

    /**
     * Each call makes a new FrameLayout that also overwrites currentBlock. It spans the full width
     * with a 10 dp top margin, converted to pixels by DensityUtils.
     */
    private FrameLayout createSectionContainer(BookRecommendData bookRecommendData) {
        currentBlock = new FrameLayout(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //每个模块间隔10dp的空间
        int spaceBlock = DensityUtils.dp2px(getActivity(), 10.0f);
        layoutParams.setMargins(0, spaceBlock, 0, 0);
        currentBlock.setLayoutParams(layoutParams);
        currentBlock.setId(bookRecommendData.getType_id());
        return currentBlock;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_boychannel:
                MobclickAgent.onEvent(getActivity(), "um_event_bookstore_man");
                Intent intent = new Intent("android.intent.action.cbread_man_channel");
                // Both channel buttons start the same action; type 1 is sent for the boy channel
                // and 0 for the girl channel.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_girlchannel:
                MobclickAgent.onEvent(getActivity(), "um_event_bookstore_female");
                Intent intent1 = new Intent("android.intent.action.cbread_man_channel");
                intent1.putExtra("type", 0);
                startActivity(intent1);
                break;
            case R.id.tv_rank:
                MobclickAgent.onEvent(getActivity(), "um_event_bookstore_rank_click");
                Intent intent2 = new Intent("android.intent.action.cbread_rank");
                startActivity(intent2);
                break;
            case R.id.tv_month:
                MobclickAgent.onEvent(context, "um_event_bookstore_month");
                Intent intent3 = new Intent("android.intent.action.cbread_month");
                startActivity(intent3);
                break;
            case R.id.tv_endbook:
                MobclickAgent.onEvent(getActivity(), "um_event_bookstore_free");
                Intent intent7 = new Intent("android.intent.action.cbread_free_book");
                startActivity(intent7);
                break;
            case R.id.tv_search:
                SearchHomeActivity.start(getActivity());
                MobclickAgent.onEvent(getActivity(), "um_event_home_search");
                break;
            case R.id.Neterror:
                // Retries as a first load: flag -1 for page 1. When offline, a toast is shown and
                // the error view stays.
                if (KeyboardUtils.isNetworkAvailable(context)) {
                    hideAllStates();
                    request(-1, ((IBookstoreApi) api).getBookRecommendDatas(UserSession.getUserId(), UserSession.computeSign(), 1));
                } else {
                    ToastUtils.showToastResource(R.string.network_tips);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {
        // The error screen replaces the content only when page 1 fails; a failed later page keeps
        // what is already shown.
        if (page == 1)
            showError();
        super.onApiFailure(flag, code, errorMsg);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookrecommend;
    }

    @Override
    protected void initData() {
        // The base setup runs first; the header listeners rely on headBinding from initView.
        super.initData();
        headBinding.boyChannel.setOnClickListener(this);
        headBinding.girlChannel.setOnClickListener(this);
        headBinding.endBook.setOnClickListener(this);
        headBinding.rank.setOnClickListener(this);
        headBinding.month.setOnClickListener(this);
        ((FragmentBookrecommendBinding) binding).netError.setOnClickListener(this);
        ((FragmentBookrecommendBinding) binding).searchText.setOnClickListener(this);
        ((FragmentBookrecommendBinding) binding).appBar.addOnOffsetChangedListener(this);
    }


    /**
     * Swipe refresh works only when the bar is fully expanded (offset 0). The toolbar alpha grows
     * with |offset| / range, and full collapse switches the search box to the grey background and
     * white icon.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ((FragmentBookrecommendBinding) binding).swipeRefresh.setEnabled(verticalOffset == 0);
        //设置透明度渐变效果
        ((FragmentBookrecommendBinding) binding).toolbar.setBackgroundColor(blendColor(getResources().getColor(R.color.colorPrimary), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
        if (Math.abs(verticalOffset) == Math.abs(appBarLayout.getTotalScrollRange())) {
            ((FragmentBookrecommendBinding) binding).rechargeLayout.setBackgroundResource(R.drawable.shape_search_grey);
            ((FragmentBookrecommendBinding) binding).searchIcon.setImageResource(R.mipmap.recommend_search_white);
            ((FragmentBookrecommendBinding) binding).searchText.setHintTextColor(Color.WHITE);
        } else {
            ((FragmentBookrecommendBinding) binding).rechargeLayout.setBackgroundResource(R.drawable.shape_search_white);
            ((FragmentBookrecommendBinding) binding).searchIcon.setImageResource(R.mipmap.recommend_search_grey);
            ((FragmentBookrecommendBinding) binding).searchText.setHintTextColor(Color.parseColor("#cccccc"));
        }
    }


    /**
     * Keeps the RGB of color1 and scales only its alpha. For example, an opaque colour with ratio
     * 0.5 gets alpha (int) 127.5 = 127, and ratio 0 gives a fully transparent colour.
     */
    public int blendColor(int color1, float ratio) {
        int r = Color.red(color1);
        int g = Color.green(color1);
        int b = Color.blue(color1);
        int a = (int) (Color.alpha(color1) * ratio);
        return Color.argb(a, r, g, b);
    }

    /**
     * netError is the only state view here; showContent and showError each make one of the two
     * visible.
     */
    public void showContent() {
        ((FragmentBookrecommendBinding) binding).contentLayout.setVisibility(View.VISIBLE);
        ((FragmentBookrecommendBinding) binding).netError.setVisibility(View.GONE);
    }

    /**
     * Hides both views while a retry request is in flight.
     */
    public void hideAllStates() {
        ((FragmentBookrecommendBinding) binding).contentLayout.setVisibility(View.GONE);
        ((FragmentBookrecommendBinding) binding).netError.setVisibility(View.GONE);
    }

    public void showError() {
        ((FragmentBookrecommendBinding) binding).contentLayout.setVisibility(View.GONE);
        ((FragmentBookrecommendBinding) binding).netError.setVisibility(View.VISIBLE);
    }


}
