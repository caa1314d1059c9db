/*
 * Shows a channel screen: a pull-to-refresh book list with an image banner as its header. The
 * intent extra channeltype picks the title and is sent as the type parameter of every request.
 * Data goes from requestData to handleResponse, which fills the shared lists banners, bannerImages
 * and bookList; the adapter and the banner both read those lists. A pull sets refreshing, so the
 * next successful response replaces the lists instead of appending to them. The banner only turns
 * between onResume and onPause.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.cbread.R;
import com.hw.cbread.banner.BannerHolder;
import com.hw.cbread.banner.BookRecommendAdapter;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.entity.OldBookRecommend;
import com.hw.cbread.ui.TitleLayout;
import com.hw.cbread.whole.CBApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道详情
 */
public class ChannelActivity extends BaseActivity implements OnItemClickListener {

	/**
	 * Set by ChannelActivity_.onViewChanged when the content view is set, and null before that, so
	 * initView has to run after setContentView.
	 */
	TitleLayout titleLayout;

	/** 列表数据 */
	PullToRefreshListView refreshListView;
	/** 广告位 */
	private ConvenientBanner banner;

	/**
	 * Created with bookList in beforeInit; handleResponse changes that same list and then calls
	 * notifyDataSetChanged instead of making a new adapter.
	 */
	private BookRecommendAdapter adapter;

	/**
	 * Holds one image URL for each entry of banners, at the same index; the banner pages show
	 * these, while onItemClick reads banners by the clicked position.
	 */
	private List<String> bannerImages;
	private List<OldBookRecommend.BannerInfo> banners;
	/**
	 * Shared with the adapter; it is cleared only when refreshing is set, and otherwise new
	 * results are appended.
	 */
	private LinkedList<OldBookRecommend.BookData> bookList;
	/** 是否下拉刷新 */
	private boolean refreshing = false;

	/**
	 * Raw intent value: 2 and 3 choose the titles R.string.boychannel_text and girlchannel_text,
	 * and the value is also sent as the request's type parameter.
	 */
	private String channelType;
	private String channelCode;

	@Override
	protected int getLayoutId() {
		return R.layout.refreshlist_with_title;
	}

	@Override
	protected void beforeInit() {
		// 初始化数据（initView 用到频道类型和 adapter，须在其前）
		channelType = getIntent().getStringExtra("channeltype");
		bannerImages = new ArrayList<String>();
		banners = new ArrayList<OldBookRecommend.BannerInfo>();
		bookList = new LinkedList<OldBookRecommend.BookData>();
		adapter = new BookRecommendAdapter(context, bookList);
	}

	@Override
	protected void initView() {

		// Any value other than 2 or 3 leaves the title unset and channelCode null.
		if (channelType.equals("2")) {
			titleLayout.showBack(getString(R.string.boychannel_text));
			channelCode = "14";
		} else if (channelType.equals("3")) {
			titleLayout.showBack(getString(R.string.girlchannel_text));
			channelCode = "13";
		}

		// 广告位
		View headView = LayoutInflater.from(context).inflate(
				R.layout.layout_banner, null);
		// The header is inflated with no parent, and addHeaderView gets null data with
		// isSelectable false, so the banner row is not a selectable list item.
		banner = (ConvenientBanner) headView
				.findViewById(R.id.convenient_banner);
		// 添加广告位到LISTVIEW头部
		refreshListView.getRefreshableView().addHeaderView(headView, null,
				false);

		// The adapter is set after the header is added, because older ListView versions need
		// addHeaderView to come before setAdapter.
		refreshListView.setAdapter(adapter);
		refreshListView.getRefreshableView().setDivider(null);
	}

	@Override
	protected void initListener() {

		/**
		 * 下拉刷新
		 */
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							final PullToRefreshBase<ListView> refreshView) {
						// Marks this load as a refresh, so handleResponse clears the old banners
						// and books before it adds the new ones.
						refreshing = true;
						requestData();
						// The request is asynchronous, so this runs as soon as the request is
						// sent, and the label shows when the refresh started, not when the data
						// arrived.
						updateLastUpdatedLabel();
					}
				});
	}

	@Override
	protected void loadData() {
		requestData();
	}

	private void updateLastUpdatedLabel() {
		// Formats the current time with both date and time, with month and weekday names
		// abbreviated, in the device locale.
		String label = DateUtils.formatDateTime(context,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	}

	/**
	 * 开始轮播
	 */
	@Override
	public void onResume() {
		// After the superclass runs, the banner starts turning one page every 3000 ms; onPause
		// stops it, so pages only move while the screen is visible.
		super.onResume();
		// 开始自动翻页
		banner.startTurning(3000);
	}

	/**
	 * 停止轮播
	 */
	@Override
	public void onPause() {
		super.onPause();
		// 停止翻页
		banner.stopTurning();
	}

	/**
	 * 请求接口
	 */
	private void requestData() {
		// The loading indicator shown here is hidden in onResponse before the body is parsed;
		// tag(this) labels the request with this activity.
		showLoading();
		OkHttpUtils.get()
				.url("http://api.novel.example/client/index_recommend")
				.tag(this)
				.addParams("user_id", CBApplication.getCurrentUserId())
				.addParams("user_sign", CBApplication.getMd5UserSignKey())
				.addParams("type", channelType).addParams("devos", "1").build()
				.execute(new ResponseCallback() {
					@Override
					public void onResponse(Object response) {
						hideLoading();
						// The response comes in as Object and is cast to String, so
						// ResponseCallback has to deliver the raw body text.
						handleResponse((String) response);
					}
				});
	}

	/**
	 * 初始化广告位并开始播放
	 */
	private void setupBanner() {
		// 自定义你的Holder，实现更多复杂的界面，不一定是图片翻页，其他任何控件翻页亦可。
		banner.setPages(new CBViewHolderCreator<BannerHolder>() {
			// The banner calls this for its pages, and each page gets its own new BannerHolder.
			@Override
			public BannerHolder createHolder() {
				return new BannerHolder();
			}
		}, bannerImages)
		// 设置指示器及其方向
				.setPageIndicator(
						new int[] { R.mipmap.banner_dot__unselected,
								R.mipmap.banner_dot_selected })
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
				.setOnItemClickListener(this);
		// Only a single image turns looping off; for example, one BannerInfo in the response gives
		// bannerImages.size() == 1.
		if (bannerImages.size() == 1) {
			// 是否开启自动翻页
			banner.setCanLoop(false);
		}
	}

	/**
	 * 广告跳转
	 */
	@Override
	public void onItemClick(int position) {
		// position indexes banners directly, which relies on bannerImages being built in the same
		// order. Link type 1 opens book details with book_id, 2 opens a web view with link_url, 3
		// opens a book collection with brid and title, and any other value does nothing.
		String type = banners.get(position).getLink_type();
		if (type.equals("1")) {
			startActivity(new Intent(context, BookDetailsActivity.class).putExtra(
					"bookid", banners.get(position).getBook_id()));
		} else if (type.equals("2")) {
			startActivity(new Intent(context, com.hw.cbread.basic.webview.WebViewActivity.class).putExtra(
					"linkurl", banners.get(position).getLink_url()));
		} else if (type.equals("3")) {
			startActivity(new Intent(context, BookCollectDetailActivity.class)
					.putExtra("bookcollectid",
							banners.get(position).getBrid()).putExtra(
							"bookcollectname",
							banners.get(position).getTitle()));
		}
	}

	/**
	 * 处理结果
	 * 
	 * @param response
	 */
	private void handleResponse(String response) {
		try {
			JSONObject responseObject = new JSONObject(response);
			// When flag is false, all list changes and setupBanner are skipped, but
			// onRefreshComplete below still runs.
			final Boolean flag = responseObject.getBoolean("flag");
			if (flag) {
				// The lists are cleared only after a successful response, so a failed refresh
				// keeps the old content on screen.
				if (refreshing) {
					banners.clear();
					bookList.clear();
					bannerImages.clear();
				}
				JSONObject contentObject = responseObject
						.getJSONObject("content");
				// The content object is turned back into a string so fastjson can map it onto
				// OldBookRecommend.
				OldBookRecommend bookRecommendInfo = JSON.parseObject(
						contentObject.toString(), OldBookRecommend.class);
				if (bookRecommendInfo != null) {
					banners.addAll(bookRecommendInfo.getBanner());
					bookList.addAll(bookRecommendInfo.getData());
					// This walks banners from index 0; on a first load or after the clear above,
					// each image gets the same index as its BannerInfo.
					for (int i = 0; i < banners.size(); i++) {
						bannerImages.add(banners.get(i).getImg_url());
					}
					adapter.notifyDataSetChanged();
				}
				// Runs once the lists are filled, and also when parsing gave null, so setPages
				// always sees the current bannerImages.
				setupBanner();
			}
			// Ends the pull-to-refresh animation; the first load, which has no pull, also passes
			// through here.
			refreshListView.onRefreshComplete();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
