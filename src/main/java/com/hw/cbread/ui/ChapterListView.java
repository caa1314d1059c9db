/*
 * Shows a book's chapter table as a scrolling list and fills it page by page from a remote
 * chapter-list service. `initListView` must run first, because it builds the adapter and
 * `ListView` that every other method uses; the four-argument constructor calls it, and the
 * two-argument one does not. `loadChapterListData(ReadInfo)` is the entry point: it scrolls to the
 * current chapter if it is already loaded, or else starts a fresh request. `handleResponse` either
 * prepends an earlier page while keeping the scroll position, or appends a later one, and it
 * widens the `minPage`..`maxPage` window. Scroll callbacks record the visible range and ask for
 * the neighbouring page when the list comes to rest near either end; `isLoadData` allows only one
 * request at a time.
 */
package com.hw.cbread.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hw.cbread.R;
import com.hw.cbread.adapter.ChapterListAdapter;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.view.ReadTheme;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.whole.CBApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChapterListView extends FrameLayout implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener{
	
	private ListView listView = null;
	private ChapterListAdapter mListAdapter = null;
	private OnChapterClickListener mListener;
	/**
	 * Sent as page_size; it is also the number of rows one response can add.
	 */
	private int pageSize=100;
	/**
	 * -1 marks the first load around the current chapter; any other value is the explicit page
	 * number asked for.
	 */
	private int currentPage=-1;
	private int totalPage=0;
	/**
	 * Lowest and highest pages held in the adapter; minPage 0 means no lower bound has been
	 * recorded yet.
	 */
	private int minPage=0;
	private int maxPage=1;
	private int bookId=0;
	private ReadTheme mTheme;
	/**
	 * True while a request is in flight; it is cleared in onError or at the end of handleResponse.
	 */
	private boolean isLoadData=false;
	private boolean needSelected=true;
	String mFilePath=null;
	private ReadInfo mReadInfo;
	/**
	 * Adapter index of the reader's current chapter, or -1 when it is not known.
	 */
	private int lastPid=-1;
	private int lastNewPid=-1;
	private Resources res;
	private String bookName = "";
	private int lastItemIndex;/* 最下面的item  */	
	/**
	 * First visible index and visible row count, written by onScroll and read by isChapterShow.
	 */
	private int firVisible = -1;
	private int visibleCount = 0;
	private int scrollState = 0;
	boolean visible;
	private int dirType;
	private DisapearThread disapearThread;
	private final int requestConst = 12;
	private String headStr = null;
	private String tailStr = null;
	private TextView showTextView = null;
	private RelativeLayout updateRelativeExp = null;
	private TextView updateToTextView = null;
	private TextView updateTimeText = null;
	
	private int lastFirstVisibleItem = 0;
	private boolean isShow = false;
	private final int time = 1100,time2 = 10;
	private Activity mActivity = null;
	
	int mBookType;

	public ChapterListView(Activity activity, AttributeSet attrs, ReadInfo readInfo,ReadTheme theme) {
		super(activity, attrs);
		mActivity = activity;
		initListView( readInfo, theme);	
		
	}
	public ChapterListView(Activity activity, AttributeSet attrs) {
		super(activity, attrs);
		mActivity = activity;
	}
	private class DisapearThread implements Runnable{

		public void run() {
			if(scrollState == 0){
			}
		}
		
	}
	public void initListView( ReadInfo readInfo, ReadTheme theme) {
		mTheme = theme;
		mReadInfo=readInfo;
		res = mActivity.getResources();
		disapearThread = new DisapearThread();
		mListAdapter = new ChapterListAdapter(getContext(),R.layout.item_chapter_list_info);
		mListAdapter.setBookType(readInfo.getBook_type());
		mListAdapter.setChapterId(readInfo.getChapter_id());
		if(mTheme!=null){
			mListAdapter.setTheme(mTheme);
		}
		listView = new ListView(getContext());
		listView.setAdapter(mListAdapter);
		listView.setCacheColorHint(0);
		listView.setDividerHeight(DensityUtils.dp2px(mActivity, 0.5f));
		listView.setDivider(getDividerByColor(res.getColor(android.R.color.transparent),res.getColor(R.color.booklist_v_color)));
		listView.setFastScrollEnabled(false);
		listView.setVerticalScrollBarEnabled(false);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		listView.setFadingEdgeLength(0);
		addView(listView);
	}
	/**
	 * When rows are already loaded, a chapter found among them is scrolled to without any network
	 * call. A chapter that is missing means the loaded pages do not cover it, so the list and the
	 * page window are reset and a first-load request (page -1) is sent.
	 */
	public void loadChapterListData(ReadInfo readInfo) {
		mReadInfo=readInfo;
		mListAdapter.setChapterId(readInfo.getChapter_id());
		if(mListAdapter.getCount()>0){
			lastPid=getPosition(readInfo.getChapter_id());
			if(lastPid<0){
				mListAdapter.clear();
				minPage=0;
				maxPage=1;
				totalPage=0;
				loadChapterListData(false, -1);
			}else{
				jumpChapter(lastPid);
			}
		}else{
			loadChapterListData(false, -1);
		}
	}
	/**
	 * 获取当前章节在列表中的位置
	 */
	private int getPosition(int chapterId){
		// Linear scan that returns the index of the first row with a matching chapter id, or -1
		// when there is none or the adapter is empty.
		int position=-1;
		for (int i = 0; i < mListAdapter.getCount(); i++) {
			ChapterInfo chapterInfo=mListAdapter.getItem(i);
			if(chapterInfo.getChapter_id()==chapterId){
				position=i;
				break;
			}
		}
		return position;
	}
	
	private void jumpChapter(final int pid){
		// The scroll target is computed from the lastPid field, and both callers pass lastPid. The
		// target puts the chapter about five rows below the top: lastPid 3 gives -2, which is
		// clamped to 0. Posting defers setSelection until the list has laid out its new rows.
		if(!isChapterShow(pid)){
			listView.post(new Runnable() {			
				public void run() {
					int ptop = lastPid-5;
					if(ptop<0) 
						ptop =0;
					listView.setSelection(ptop);
				}
			});
		}
		// Refreshes every time, so the adapter can redraw the current-chapter highlight set
		// through setChapterId.
		reView();
	}
	/**
	 * 是否显示改章节
	 */
	private boolean isChapterShow(int pid){
		// Half-open range: with firVisible 10 and visibleCount 8, indices 10 to 17 count as shown
		// and 18 does not.
		if(pid>=firVisible&&pid<(firVisible+visibleCount)){
			return true;
		}else{
			return false;
		}
	}
	public void loadChapterListData(boolean isPrev){
		loadChapterListData(isPrev, -1);
	}
	public void loadChapterListData(boolean isPrev,int pagenow){
		// A call made while a request is pending is dropped, not queued.
		if(!isLoadData){
			isLoadData=true;
			int downflag=-1;
			currentPage=pagenow;
			if (isPrev){
				// down_flag is -2 when fetching an earlier page and -1 otherwise. min_chapter_id
				// always carries the current chapter, so with page_now -1 the server picks the
				// page around it.
				downflag=-2;
			}
			OkHttpUtils
				.get()
				.url("https://api.novel-reader.example/client/chapterlist")
				.tag(this)
				.addParams("user_id",CBApplication.getCurrentUserId())
				.addParams("user_sign",CBApplication.getMd5UserSignKey())
				.addParams("book_id",Integer.toString(mReadInfo.getBook_id()))
				.addParams("min_chapter_id",Integer.toString(mReadInfo.getChapter_id()))
				.addParams("down_flag",Integer.toString(downflag))
				.addParams("page_now",Integer.toString(pagenow))
				.addParams("page_size",Integer.toString(pageSize))
				.addParams("devos","1")
				.build()				
				.execute(new StringCallback() {
					// Only the busy flag is reset, so a failed page can be asked for again on the
					// next idle scroll.
					@Override
					public void onError(Call call, Exception e) {
						isLoadData=false;
					}
					@Override
					public void onResponse(String response) {
						handleResponse(response);
					}
				});
		}
	}
	/**
	 * Expects {flag, content:{totalpage, minpage, maxpage, data[]}}. A false flag or a zero total
	 * leaves the list untouched, and isLoadData is cleared at the end in every path, including
	 * after a JSONException.
	 */
	private void handleResponse(String response){
		Log.d("========","ReadHelpView handleResponse");
		try {
			JSONObject jsonObject= new JSONObject(response);
			Boolean flag=jsonObject.getBoolean("flag");
			if(flag){
				JSONObject contentObject=jsonObject.getJSONObject("content");
				int totalpage=contentObject.getInt("totalpage");
				int minpage=contentObject.getInt("minpage");
				int maxpage=contentObject.getInt("maxpage");
				Log.d("========","ReadHelpView handleResponse totalpage"+totalpage+" minpage="+minpage+" maxpage="+maxpage);
				JSONArray chapterArray=contentObject.getJSONArray("data");
				if(totalpage>0 && chapterArray!=null){
					totalPage=totalpage;
					// A page below the current minimum is treated as a prepend. On the first load
					// minPage is 0, so this test is false and the rows are appended.
					if(minpage>0&&minpage<minPage){
						mListAdapter.setNotifyOnChange(false);
						// Walks the array backwards while inserting at 0, which keeps the server's
						// order. Change notifications are batched so the list redraws once.
						for (int i=chapterArray.length()-1;i>-1;i--) {
							JSONObject chapterObject=chapterArray.getJSONObject(i);
							String data=chapterObject.toString();
							ChapterInfo chapterInfo=JSON.parseObject(data, ChapterInfo.class);
							mListAdapter.insert(chapterInfo, 0);
						}
						mListAdapter.setNotifyOnChange(true);
						mListAdapter.notifyDataSetChanged();
						// Keeps the same rows on screen after the insert: 100 new rows with row 5
						// on top selects row 105.
						final int ptop = chapterArray.length()+lastFirstVisibleItem;
						listView.post(new Runnable() {			
							public void run() {
								listView.setSelection(ptop);
							}
						});
					}else{
						for (int i=0;i<chapterArray.length();i++) {
							JSONObject chapterObject=chapterArray.getJSONObject(i);
							String data=chapterObject.toString();
							ChapterInfo chapterInfo=JSON.parseObject(data, ChapterInfo.class);
							mListAdapter.add(chapterInfo);
							// Only during the first load does the row matching the reader's
							// chapter set lastPid.
							if(currentPage==-1 && chapterInfo.getChapter_id()==mReadInfo.getChapter_id()){
								lastPid=mListAdapter.getPosition(chapterInfo);
							}
						}
					}	
					
					// minPage 0 is treated as unset, so the first positive minpage is always
					// taken; after that the window only widens.
					if(minpage>0&&(minpage<minPage||minPage==0)){
						minPage=minpage;
					}
					if(maxpage>0&&maxpage>maxPage){
						maxPage=maxpage;
					}
					
					// Jumps only after a first load. lastPid must be greater than 1, so rows 0 and
					// 1 stay where they are.
					if(lastPid>1&&currentPage==-1){
						jumpChapter(lastPid);
					}
				}else{
					Log.d("========","ChapterListView.handleResponse totalPage 0");
				}
			}else{
				Log.d("========","ChapterListView.handleResponse flag false");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		isLoadData=false;
	}
	public void updateTheme(ReadTheme theme) {
		mTheme = theme;
		if(theme != null)
			listView.setDivider(getDividerByColor(res.getColor(android.R.color.transparent), theme.dividerColor));
		mListAdapter.setTheme(theme);
	}
   /**
    * Builds a line-shaped drawable filled with color1 and stroked with color2 in 6-pixel dashes
    * and gaps, with an intrinsic height of 2.
    */
   public static Drawable getDividerByColor(int color1, int color2) {
       GradientDrawable divider = new GradientDrawable();
       divider.setShape(GradientDrawable.LINE);
       divider.setColor(color1);
  
       divider.setStroke(-1, color2, 6f, 6f);
       divider.setSize(-1, 2);
       return divider;
  
   }


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Writes the chosen chapter into the shared mReadInfo with open_pos 2 and is_buy 0 before
		// the listener sees it, so the caller and this view hold the same updated object.
		if (mListener!=null&&position<=parent.getCount()&&position>=0) {
			ChapterInfo chapterInfo=mListAdapter.getItem(position);
			mReadInfo.setBook_id(chapterInfo.getBook_id());
			mReadInfo.setChapter_id(chapterInfo.getChapter_id());
			mReadInfo.setChapter_name(chapterInfo.getChapter_name());
			mReadInfo.setOpen_pos(2);
			mReadInfo.setIs_buy(0);
			lastPid=position;
			mListener.onChapterClick(mReadInfo);
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Log.d("========","ReadHelpView onScrollStateChanged lastItemIndex="+lastItemIndex+" lastFirstVisibleItem="+lastFirstVisibleItem+" maxpage="+maxPage+" minpage="+minPage);
		if (scrollState ==AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// When the list comes to rest within 15 rows of the end and more pages exist, the next
			// page is loaded. For example, with 100 rows, lastItemIndex 90 exceeds 85.
			if(lastItemIndex >mListAdapter.getCount()-15&& !isLoadData&&maxPage<totalPage){
				loadChapterListData(false, maxPage+1);
			}
		}
		if (scrollState ==AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// When the first visible row is below 15 and earlier pages exist, the previous page is
			// loaded. If both tests pass, the second call is ignored because isLoadData is already
			// set.
			if(lastFirstVisibleItem<15&& !isLoadData&&minPage>1){
				loadChapterListData(true, minPage-1);
			}
		}
		visible = true;
		this.scrollState = scrollState;
		// When idle, the runnable is reposted with a 1100 ms delay; while scrolling it is reposted
		// with a 10 ms delay. Removing it first keeps only one pending post.
		if(scrollState == 0){			
			visible = false;
			listView.removeCallbacks(disapearThread);
			listView.postDelayed (disapearThread, time); 
			
		}else{
			listView.removeCallbacks(disapearThread);
			listView.postDelayed (disapearThread, time2); 
		}
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		// Index of the last visible row, which onScrollStateChanged uses to decide when to fetch
		// the next page.
		lastItemIndex = firstVisibleItem + visibleItemCount - 1;
		if(firstVisibleItem!=firVisible){
			int diffCha =  firstVisibleItem - lastFirstVisibleItem;
			// isShow records a jump of eight or more rows since the previous first-visible row.
			if(Math.abs(diffCha)>=8){
				isShow = true;
			}else{
				isShow = false;
			}
			
			// lastFirstVisibleItem feeds the scroll restore after a prepend and the near-top test
			// that loads earlier pages.
			lastFirstVisibleItem = firstVisibleItem;
			firVisible = firstVisibleItem;
			visibleCount = visibleItemCount;

			int i = firstVisibleItem/10 * 10;				
			if (visible) {
				listView.removeCallbacks(disapearThread);
				listView.postDelayed (disapearThread, time2); 
			}else{	
				visible = false;
				listView.removeCallbacks(disapearThread);
				listView.postDelayed (disapearThread, time); 
				if(scrollState ==0){
				}
			}
		}
	}
	public void setOnChapterClickListener(OnChapterClickListener mListener) {
		this.mListener = mListener;
	}
	public interface OnChapterClickListener {
		public void onChapterClick(ReadInfo readInfo); 
	}
	/**
	 * Safe to call before initListView, because it checks the adapter for null.
	 */
	public void reView() {
		if(mListAdapter != null){
			mListAdapter.notifyDataSetChanged();
		}
	}
}
