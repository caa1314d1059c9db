/*
 * ListView with a pull-to-refresh header and a load-more footer. A header measured once in init
 * sits above the top edge through negative top padding. onTouchEvent turns vertical drags into the
 * states DONE, PULL_To_REFRESH, RELEASE_To_REFRESH and REFRESHING, and updateHeaderState applies
 * each state's padding, arrow animation and text. Releasing past the threshold calls
 * OnRefreshListener, and the owner ends the refresh with onRefreshComplete. onScroll watches for
 * the last row coming into view, shows a loading footer and calls OnLoadMoreListener. The show and
 * hide footer methods always swap in a fresh footerView, so the list keeps at most one footer from
 * this class.
 */
package com.hw.cbread.record;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.utils.AppLog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <br>描述:自定义下拉刷新ListView
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
	private final static String TAG = "RefreshListView";
	

	
	private boolean fastScrollEnabled = false;
	private OnRefreshListener refreshListener;
	private OnSizeChangeListener sizeChangeListener;
	/**
	 * 加载更多监听
	 */
	private OnLoadMoreListener loadMoreListener;
	// 实现下拉刷新需要的一些属性
	private final static int RELEASE_To_REFRESH = 0;
	private final static int PULL_To_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	private final static int LOADING = 4;
	private final int minItemCount = 10; // load more only when totalItemCount > minItemCount

	/**
	 * Starts at DONE from init. Touch moves switch it between DONE, PULL_To_REFRESH and
	 * RELEASE_To_REFRESH, ACTION_UP turns RELEASE_To_REFRESH into REFRESHING, and
	 * onRefreshComplete returns it to DONE. Touch does not change it while it is REFRESHING or
	 * LOADING.
	 */
	private int state;
	private LayoutInflater inflater;
	private LinearLayout headerView;
	private TextView headerText;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private SharedPreferences preferences;
	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;
	private TextView updateTimeText;
	/**
	 * Y of the touch where the current pull began; every drag distance is currentY - startY.
	 */
	private int startY;
	/**
	 * Set when a move enters RELEASE_To_REFRESH, so that moving back to PULL_To_REFRESH plays the
	 * flip-down once; cleared by that flip and on ACTION_UP.
	 */
	private boolean pendingFlip;
	/**
	 * True from the first DOWN or MOVE that sees item 0 on top until ACTION_UP.
	 */
	private boolean pullStarted; // 下拉刷新

	/**
	 * Set by onScroll and setFirstItem; a pull can only start while it is 0.
	 */
	private int firstVisibleItem; // 当前屏幕看到的listItem
	private boolean reachedBottom; // last row was visible in the previous scroll callback
	private int headerWidth;
	/**
	 * Hidden header padding is -headerHeight, and the release threshold is a drag of 3 *
	 * headerHeight.
	 */
	private int headerHeight;
	private Context context;
	/**
	 * Stays false until setonRefreshListener is called; while false, onTouchEvent skips all pull
	 * handling.
	 */
	private boolean refreshEnabled;
	/**
	 * The footer this class last attached; each show or hide call removes it and adds a new one.
	 */
	private LinearLayout footerView;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context);
	}

	public RefreshListView(Context context) {
		super(context);
		this.context = context;
		init(context);
	}

	private void init(Context context) {
		// The stored screenHeight picks the arrow size, and a missing value counts as 800, which
		// selects the smaller 25 x 18 size.
		preferences = this.context.getSharedPreferences("cbread_preferences",
				Context.MODE_PRIVATE);
		setCacheColorHint(context.getResources().getColor(R.color.transparent));
		// 将RefreshListView布局文件初始化一个view对象
		inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(
				R.layout.pull_to_refresh_header, null);

		arrowImage = (ImageView) headerView
				.findViewById(R.id.pull_to_refresh_image);
		// 设置箭头尺寸
		if (preferences.getInt("screenHeight", 800) > 800) {
			arrowImage.setMinimumWidth(70);
			arrowImage.setMinimumHeight(50);
		} else {
			arrowImage.setMinimumWidth(25);
			arrowImage.setMinimumHeight(18);
		}
		progressBar = (ProgressBar) headerView
				.findViewById(R.id.pull_to_refresh_progress);
		headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
		updateTimeText = (TextView) headerView
				.findViewById(R.id.pull_to_refresh_updated_at);
		// 获取下拉刷新控件headerView的高度，由于一开始是不显示的,如果直接getHeight的话后面返回的会是0所以这里调用measureView触发绘制
		measureView(headerView);
		// 获取高度
		headerHeight = headerView.getMeasuredHeight();
		// 获取宽度
		headerWidth = headerView.getMeasuredWidth();
		// 将RefreshListView头对象向上移出屏幕
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		// Added before any setAdapter call, as older Android versions require, so the header is
		// list position 0 and firstVisibleItem == 0 means the top.
		addHeaderView(headerView);
		// Registers the list for its own scroll callbacks, which drive load-more in onScroll.
		super.setOnScrollListener(this);
		// 箭头旋转动画
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		// Flip-up turns the arrow 0 to -180 degrees about its centre in 250 ms; fillAfter keeps
		// the final angle.
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);
		// The reverse turn, -180 back to 0 degrees, in 200 ms.
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);
		state = DONE;

		// Pull-to-refresh stays off until a refresh listener is set.
		refreshEnabled = false;
		
		if (fastScrollEnabled) {
			setFastScrollEnabled(true);
			fixFastScrollThumb();
		}
	}

	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		// Views inflated with a null parent have no layout params, so fill width and wrap height
		// are used instead.
		if (p == null) {
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// A parent spec of 0 is UNSPECIFIED with size 0, so no parent limit applies to the width.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		// A fixed positive height is measured exactly. A wrap or fill height is left unspecified,
		// so getMeasuredHeight gives the content's natural height, for example 60 for a header
		// whose rows total 60 px.
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 通过反射重新设置快速滚动条的滑块
	 */
	private void fixFastScrollThumb() {
		// Reads AbsListView's private mFastScroller and its mThumbDrawable through reflection; any
		// exception, such as a field missing on some platform version, is caught and printed.
		try {
			Field f = AbsListView.class.getDeclaredField("mFastScroller");
			f.setAccessible(true);
			Object scroller = f.get(this);
			f = f.getType().getDeclaredField("mThumbDrawable");
			f.setAccessible(true);
			Drawable thumb = (Drawable) f.get(scroller);

			f.set(scroller, thumb);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新header状态
	 */
	private void updateHeaderState() {
		// Reads state, so callers assign state before calling this.
		switch (state) {
		case RELEASE_To_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			headerText.setVisibility(View.VISIBLE);
			updateTimeText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(flipUpAnimation);// 松开刷新
			headerText.setText("松开刷新");

			break;
		case PULL_To_REFRESH:
			progressBar.setVisibility(View.GONE);
			headerText.setVisibility(View.VISIBLE);
			updateTimeText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);

			// pendingFlip is true only when coming back from RELEASE_To_REFRESH, where the arrow
			// was turned up, so it is turned back down; a pull that starts from DONE shows the
			// arrow with no animation.
			if (pendingFlip) {
				pendingFlip = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipDownAnimation);// 下拉刷新动画.箭头旋转180度
				headerText.setText("下拉刷新");
			} else {
				headerText.setText("下拉刷新");
			}

			break;

		case REFRESHING:
			// Zero padding shows the whole header while the refresh runs.
			headerView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			headerText.setText("正在刷新...");
			updateTimeText.setVisibility(View.VISIBLE);

			break;
		case DONE:
			// Padding of -headerHeight pushes the header back above the top edge.
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.ic_pulltorefresh_arrow);
			headerText.setText("下拉刷新");
			updateTimeText.setVisibility(View.VISIBLE);

			break;
		}
	}

	/**
	 * 通知容器正在刷新，执行刷新方法
	 */
	private void notifyRefresh() {
		// Runs once per release from RELEASE_To_REFRESH; with a null listener the header still
		// stays in REFRESHING until onRefreshComplete.
		AppLog.i(TAG, "refresh");
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/**
	 * 获取当前时间
	 * 
	 * @return
	 */
	private String getDataTime() {
		Date nowTime = new Date();
		// A new formatter is made on each call and uses the default locale and time zone; HH is
		// 24-hour time, for example 14:05:09.
		SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return timeFormat.format(nowTime);
	}

	/**
	 * 在ListView底部添加一个LOADING..控件
	 */
	public void showLoadingFooter() {
		// A footer that is already there is removed before a new one is inflated; a
		// NullPointerException from the removal is only logged.
		if (this.getFooterViewsCount() > 0) {
			try {
				this.removeFooterView(footerView);
				
			} catch (NullPointerException e) {
				AppLog.i(TAG, footerView == null ? "footerView is null" : "other exception");
			}
		}
		footerView = (LinearLayout) inflater.inflate(R.layout.list_footerview, null);
		
		measureView(footerView);
		footerView.invalidate();
		if (footerView != null) {
			// isSelectable false keeps the footer row from being selected or clicked.
			addFooterView(footerView, null, false);
		}
	}

	/**
	 * 在尾部显示信息
	 * 
	 * @param message
	 */
	public void showFooterMessage(Object message) {
		String msg = null;
		// Takes literal text or a string resource id, for example R.string.loading, which arrives
		// boxed as an Integer and is resolved with getString; any other type leaves msg null.
		if (message instanceof String) {
			msg = message.toString();
		} else if (message instanceof Integer) {
			msg = context.getString(Integer.parseInt(message.toString()));
		}
		if (getFooterViewsCount() > 0) {
			this.removeFooterView(footerView);
		}
		footerView = (LinearLayout) inflater.inflate(R.layout.list_footerview, null);
		// Null or empty text keeps the layout's own text in dot_txt.
		if (msg != null && !"".equals(msg)) {
			TextView dot_txt = (TextView) footerView.findViewById(R.id.dot_txt);
			dot_txt.setText(msg);
			
		}
		measureView(footerView);
		footerView.invalidate();
		if (footerView != null) {
			addFooterView(footerView, null, false);
		}
	}

	/**
	 * 隐藏footerview
	 */
	public void hideFooter() {
		if (this.getFooterViewsCount() > 0) {
			this.removeFooterView(footerView);
		}
		// An empty LinearLayout is attached instead of no footer, so getFooterViewsCount stays
		// above zero and the next show call removes it through footerView.
		footerView = new LinearLayout(this.getContext());
		addFooterView(footerView, null, false);
	}

	/**
	 * RefreshListView已经刷新完毕，界面进行一些初始化操作
	 */
	public void onRefreshComplete() {
		// BaseActivity.finishRefresh calls this; it stamps the update time and hides the header in
		// the DONE state.
		state = DONE;
		updateTimeText.setText("最近更新:" + getDataTime());
		updateHeaderState();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Stored for onTouchEvent, which starts a pull only at the top.
		this.firstVisibleItem = firstVisibleItem;

		// True when the last row is on screen and the list holds more than minItemCount rows. For
		// example, first 5 + visible 8 == total 13, and 13 > 10, gives true; with a total of 9 it
		// is never true.
		boolean loadMore = firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount > minItemCount;
		// Keeps the previous result, so only a change from not-at-bottom to at-bottom triggers.
		boolean wasAtBottom = reachedBottom;
		reachedBottom = loadMore;
		if (loadMore && !wasAtBottom && loadMoreListener != null) {
			showLoadingFooter();
			// Moves the selection one past the last visible row so that the new loading footer
			// scrolls into view.
			setSelection(getLastVisiblePosition() + 1);
			// This fires once each time the list reaches the bottom; it fires again only after
			// the last row has left the screen.
			loadMoreListener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Forwards the new size after ListView has handled it, but only when a listener is set.
		if (sizeChangeListener != null) {
			sizeChangeListener.onSizeChanged(w, h, oldw, oldh);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without a refresh listener, every touch goes straight to ListView.
		if (!refreshEnabled) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:// 按下
			// A pull is armed only while the header row is first and no pull is in progress;
			// startY becomes the base for later moves.
			if (firstVisibleItem == 0 && !pullStarted) {
				pullStarted = true;
				 startY = (int) event.getY();
				AppLog.v(TAG, "在down时候记录当前位置‘");
			}
			break;
		case MotionEvent.ACTION_MOVE:// 移动

			int currentY = (int) event.getY();
			// If the finger went down while the list was scrolled away from the top, the pull arms
			// on the first move that sees the top and measures from there.
			if (!pullStarted && firstVisibleItem == 0) {
				AppLog.v(TAG, "在move时候记录下位置");
				pullStarted = true;
				startY = currentY;
			}
			// The blocks below run one after another within a single event, so one move can go
			// from DONE to PULL_To_REFRESH and set its padding at once.
			if (state != REFRESHING && pullStarted && state != LOADING) {
				if (state == RELEASE_To_REFRESH) {
					// setSelection(0) keeps the list pinned to the header while the pull is
					// adjusted.
					setSelection(0);
					// The drag counts at one third. With headerHeight 60, a 150 px drag gives 50,
					// which is under 60, so the state drops back to PULL_To_REFRESH.
					if ( ((currentY - startY) / 3 < headerHeight)
							&& (currentY - startY) > 0) {
						state = PULL_To_REFRESH;
						updateHeaderState();
						AppLog.v(TAG, "由松开刷新状态转变到下拉刷新状态");
					} else if ((currentY - startY) <= 0) {
						state = DONE;
						updateHeaderState();
						AppLog.v(TAG, "由松开刷新状态转变到done状态");
					} else {
						// 不用进行特别的操作，只用更新paddingTop的值就行了
					}
				}
				if (state == PULL_To_REFRESH) {
					setSelection(0);
					// A drag of 3 * headerHeight, for example 180 px for a 60 px header, arms the
					// refresh.
					if ( ((currentY - startY) / 3 >= headerHeight)) {
						state = RELEASE_To_REFRESH;
						pendingFlip = true;
						updateHeaderState();
						AppLog.v(TAG, "由done或者下拉刷新状态转变到松开刷新");
					} else if ((currentY - startY) <= 0) {
						state = DONE;
						updateHeaderState();
						AppLog.v(TAG, "由DOne或者下拉刷新状态转变到done状态");
					}
				}
				if (state == DONE) {
					if ((currentY - startY) > 0) {
						state = PULL_To_REFRESH;
						updateHeaderState();

					}
				}
				if (state == PULL_To_REFRESH) {
					// Padding grows from -headerHeight by one third of the drag: 150 px on a 60 px
					// header gives -60 + 50 = -10, so almost all of the header shows.
					int topPadding = (-1 * headerHeight)
							+ (currentY - startY)/3;
				 headerView.setPadding(0, topPadding, 0, 0);
				}
				if (state == RELEASE_To_REFRESH) {
					// Past the threshold, the header is pushed further down: 240 px gives 80 - 60
					// = 20 px of space above it.
					int topPadding = (currentY - startY)/3 - headerHeight;

				 headerView.setPadding(0, topPadding, 0, 0);
				}

			}
			break;
		case MotionEvent.ACTION_UP:// 抬起
			// A release during REFRESHING or LOADING changes nothing.
			if (!(state == REFRESHING || state == LOADING)) {
				// Letting go before the threshold cancels the pull; letting go past it starts the
				// refresh and notifies the listener.
				if (state == PULL_To_REFRESH) {
					state = DONE;
					updateHeaderState();
					AppLog.v(TAG, "由下拉刷新状态，到done状态");
				}
				if (state == RELEASE_To_REFRESH) {
					state = REFRESHING;
					updateHeaderState();
					notifyRefresh();
					AppLog.v(TAG, "由松开刷新状态，到done状态");
				}
			}
			// Pull tracking resets on every release, so the next gesture measures from a new
			// startY.
			pullStarted = false;
			pendingFlip = false;
			break;
		default:
			break;
		}
		// The event always reaches ListView as well, so normal scrolling continues during a pull.
		return super.onTouchEvent(event);
	}
	public void setAdapter(BaseAdapter adapter){
		// This overload takes a BaseAdapter, so only calls whose argument is statically a
		// BaseAdapter stamp the update time before delegating.
		updateTimeText.setText("最近更新:"+getDataTime());
		super.setAdapter(adapter);
	}
	/**
	 * 设置当前第一个可见列表项
	 */
	public void setFirstItem(int firstItem) {
		// Lets an owner set the position that onTouchEvent checks before starting a pull; the next
		// onScroll overwrites it.
		this.firstVisibleItem = firstItem;
	}

	/**
	 * 加载更多事件监听
	 * 
	 * @param listener
	 */
	public void setonLoadMoreListener(OnLoadMoreListener listener) {
		// With no load-more listener, onScroll neither shows the loading footer nor calls back.
		this.loadMoreListener = listener;
	}

	/**
	 * 下拉刷新事件监听
	 * 
	 * @param listener
	 */
	public void setonRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
		// Setting any listener, even null, turns on pull handling in onTouchEvent.
		refreshEnabled = true;
	}

	public void setonSizeChangeListener(OnSizeChangeListener listener) {
		this.sizeChangeListener = listener;
	}

}
