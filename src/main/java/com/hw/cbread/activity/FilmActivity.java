/*
 * Shows a film recommendation screen: a pull-to-refresh scroll view holding an auto-turning image
 * banner and three fixed groups of book slots, all filled from one GET request. loadData sends the
 * first request and the pull listener sends later ones. Both end in handleResponse, which appends
 * the parsed banner entries and recommendation groups to the shared lists, then calls setupBanner
 * and the bind method for each group that arrived. Each bind method copies one group's books into
 * its own list and fills up to three slots; onClick later reads those lists by the same index to
 * open a book or a "more" list.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hw.cbread.R;
import com.hw.cbread.banner.BannerHolder;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.entity.BannerInfo;
import com.hw.cbread.entity.BookRecommend;
import com.hw.cbread.recomment.lib.BookRecommendData;
import com.hw.cbread.recomment.lib.BookRecommendInfo;
import com.hw.cbread.ui.TitleBack;
import com.hw.cbread.utils.ImageLoader;
import com.hw.cbread.whole.CBApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FilmActivity extends BaseActivity implements View.OnClickListener,OnItemClickListener {

	/**
	 * These view fields are not assigned in this class; FilmActivity_ looks each one up by id when
	 * the content view is set, so they are null before that.
	 */
	PullToRefreshScrollView refreshScrollView;
	TitleBack titleBack;
	ConvenientBanner banner;

	RelativeLayout seventhBook1Layout;
	ImageView seventhBookCover1;
	TextView seventhBookName1;
	TextView seventhBookAuthor1;
	TextView seventhBookDescription1;
	ImageView seventhBookSign1;

	RelativeLayout firstRecommendMoreLayout;
	LinearLayout firstBook1Layout;
	TextView firstBookName1;
	ImageView firstBookMonthSign1;
	ImageView firstBookCover1;
	LinearLayout firstBook2Layout;
	TextView firstBookName2;
	ImageView firstBookCover2;
	ImageView firstBookMonthSign2;
	LinearLayout firstBook3Layout;
	TextView firstBookName3;
	ImageView firstBookCover3;
	ImageView firstBookMonthSign3;
	
	RelativeLayout fifthBook1Layout;
	TextView fifthBookName1;
	TextView fifthBookDescription1;
	TextView fifthBookAuthor1;
	ImageView fifthBookCover1;
	ImageView fifthBookSign1;
	RelativeLayout fifthBook2Layout;
	TextView fifthBookName2;
	TextView fifthBookDescription2;
	TextView fifthBookAuthor2;
	ImageView fifthBookCover2;
	ImageView fifthBookSign2;
	RelativeLayout fifthBook3Layout;
	TextView fifthBookName3;
	TextView fifthBookDescription3;
	TextView fifthBookAuthor3;
	ImageView fifthBookCover3;
	ImageView fifthBookSign3;
	RelativeLayout fifthMoreLayout;
	
	/**
	 * Image URLs for the banner, kept in the same order as bannerInfos so that one banner position
	 * indexes both lists.
	 */
	private List<String> bannerImages;
	private List<BannerInfo> bannerInfos;
	/**
	 * Recommendation groups in server order: index 0 feeds the single seventh slot, index 1 the
	 * first-row slots and its "more" link, and index 2 the fifth-row slots and the fifth "more"
	 * link.
	 */
	private LinkedList<BookRecommendData> recommendList;
	
	/**
	 * Filled by the bind methods and read by onClick at the slot index to get the book id.
	 */
	private ArrayList<BookRecommendInfo> seventhBooks;
	private ArrayList<BookRecommendInfo> firstBooks;
	private ArrayList<BookRecommendInfo> fifthBooks;
	
	/**
	 * Set by the pull listener; while it is true, handleResponse clears every list before
	 * appending, so a refresh replaces the content instead of adding a second copy. The first load
	 * runs with it false, into empty lists.
	 */
	private boolean refreshing=false;
	
	@Override
	protected void initData() {
		bannerImages=new ArrayList<String>();
		bannerInfos=new ArrayList<BannerInfo>();
		recommendList=new LinkedList<BookRecommendData>();
		
		seventhBooks = new ArrayList<BookRecommendInfo>();
		firstBooks = new ArrayList<BookRecommendInfo>();
		fifthBooks = new ArrayList<BookRecommendInfo>();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_film;
	}

	@Override
	protected void initView() {
		titleBack.showTitle(getString(R.string.film_text));
	}

	/**
	 * The screen is marked as refreshing before the request so that handleResponse clears the old
	 * data. The timestamp label changes at once, not when the response arrives.
	 */
	@Override
	protected void setListener() {
		refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				refreshing=true;
				requestData();
				updateRefreshLabel();
			}
		});
	}

	@Override
	protected void loadData() {
		requestData();
	}
	
	private void updateRefreshLabel() {
		String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	}
	
	/**
	 * The banner turns every 3000 ms only while the activity is resumed; onPause stops it.
	 */
	@Override
	public void onResume() {
		super.onResume();
		banner.startTurning(3000);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		banner.stopTurning();
	}

	/**
	 * position indexes bannerInfos because bannerImages was built from it in the same order. Link
	 * type "1" opens book detail, "2" opens a web view with the link URL, and "3" opens a book
	 * collection with its id and title. Any other type does nothing.
	 */
	@Override
	public void onItemClick(int position) {
		String type=bannerInfos.get(position).getLink_type();
		if(type.equals("1")){
			startActivity(new Intent(context, BookDetailActivity_.class).putExtra("bookid", bannerInfos.get(position).getBook_id()));
		}else if(type.equals("2")){
			startActivity(new Intent(context,WebViewActivity_.class).putExtra("linkurl", bannerInfos.get(position).getLink_url()));
		}else if(type.equals("3")){
			startActivity(new Intent(context, BookCollectDetailActivity_.class).putExtra("bookcollectid",bannerInfos.get(position).getBrid()).putExtra("bookcollectname", bannerInfos.get(position).getTitle()));
		}
	}
	private void setupBanner(){
		banner.setPages(new CBViewHolderCreator<BannerHolder>() {
			@Override
			public BannerHolder createHolder() {
				return new BannerHolder();
			}
		}, bannerImages)
				.setPageIndicator(new int[] { R.mipmap.banner_dot__unselected, R.mipmap.banner_dot_selected })
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
				.setOnItemClickListener(this);
		// For example, a response with one banner entry gives a one-page banner that does not wrap
		// around.
		if(bannerImages.size()==1){
			banner.setCanLoop(false);
		}
	}
	
	/**
	 * Shows the loading state, then sends a GET with the user id, the signed user key and devos
	 * "1", tagged with this activity. The callback hides the loading state and passes the raw body
	 * on.
	 */
	private void requestData(){
		showLoading();
		OkHttpUtils.get()
		.url("https://api.bookapp.example/newclient/movies")
		.tag(this)
		.addParams("user_id", CBApplication.getUserIdString())
		.addParams("user_sign",CBApplication.getMd5UserSignKey())
		.addParams("devos", "1")
		.build()
		.execute(new ResponseCallback() {
			@Override
			public void onResponse(String response) {
				hideLoading();
				handleResponse(response);
			}
		});
	}
	
	/**
	 * Data is read only when "flag" is true, but onRefreshComplete runs in both cases, so the pull
	 * header is released either way. A JSONException is printed and skips the rest of the method.
	 */
	private void handleResponse(String response){
		try {
			JSONObject responseObject=new JSONObject(response);
			Boolean flag=responseObject.getBoolean("flag");
			if(flag){
				if(refreshing){
					bannerInfos.clear();
					recommendList.clear();
					bannerImages.clear();
					seventhBooks.clear();
					firstBooks.clear();
					fifthBooks.clear();
				}
				// The payload at content.data is mapped by fastjson onto BookRecommend.
				JSONObject dataObject=responseObject.getJSONObject("content").getJSONObject("data");
				BookRecommend bookRecommendInfo=JSON.parseObject(dataObject.toString(),BookRecommend.class);
				if(bookRecommendInfo!=null){
					bannerInfos.addAll(bookRecommendInfo.getBanner());
					recommendList.addAll(bookRecommendInfo.getList());
					// bannerInfos is empty at the start or was cleared above, so this loop leaves
					// exactly one URL per entry, at the same index.
					for (int i = 0; i < bannerInfos.size(); i++) {
						bannerImages.add(bannerInfos.get(i).getImg_url());
					}
				}
				
				// setupBanner runs before the bind calls; each bind call runs only when
				// recommendList holds the group it reads.
				setupBanner();
				// For example, two groups bind the seventh and first slots and leave the fifth
				// slots as they were.
				if(recommendList.size() > 0) bindSeventhBooks();
				if(recommendList.size() > 1) bindFirstBooks();
				if(recommendList.size() > 2) bindFifthBooks();

			}
			refreshScrollView.onRefreshComplete();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies group 1's booklist and fills up to three slots with cover, name and the month sign.
	 * When the sign is hidden it is set INVISIBLE, which keeps its space. A slot with no book
	 * keeps its old content and gets no listener; for example, two books fill slots 1 and 2 only.
	 * A null booklist leaves the slots and the "more" link untouched.
	 */
	private void bindFirstBooks(){
    	if(recommendList.get(1).getBooklist()!=null){
			firstBooks.addAll(recommendList.get(1).getBooklist());
			if( firstBooks.size() > 0){
				//Month_vip 1：月租
				if (firstBooks.get(0).getMonth_vip().equals("1")) {
					firstBookMonthSign1.setVisibility(View.VISIBLE);
				} else {
					firstBookMonthSign1.setVisibility(View.INVISIBLE);
				}
				ImageLoader.loadBookCover(firstBooks.get(0).getCover_url(),firstBookCover1);
				firstBookName1.setText(firstBooks.get(0).getBook_name());
				firstBook1Layout.setOnClickListener(this);
			}
			if(firstBooks.size() > 1){
				if (firstBooks.get(1).getMonth_vip().equals("1")) {
					firstBookMonthSign2.setVisibility(View.VISIBLE);
				} else {
					firstBookMonthSign2.setVisibility(View.INVISIBLE);
				}
				ImageLoader.loadBookCover(firstBooks.get(1).getCover_url(),firstBookCover2);
				firstBookName2.setText(firstBooks.get(1).getBook_name());
				firstBook2Layout.setOnClickListener(this);
			}
			if(firstBooks.size() > 2){
				if (firstBooks.get(2).getMonth_vip().equals("1")) {
					firstBookMonthSign3.setVisibility(View.VISIBLE);
				} else {
					firstBookMonthSign3.setVisibility(View.INVISIBLE);
				}
				ImageLoader.loadBookCover(firstBooks.get(2).getCover_url(),firstBookCover3);
				firstBookName3.setText(firstBooks.get(2).getBook_name());
				firstBook3Layout.setOnClickListener(this);
			}
			// The "more" link is enabled whenever the group has a booklist, even an empty one.
			firstRecommendMoreLayout.setOnClickListener(this);
    	}
   }

	/**
	 * Follows the same pattern as bindFirstBooks for group 2, and also sets the description and
	 * author in each slot.
	 */
	private void bindFifthBooks(){
		if(recommendList.get(2).getBooklist()!=null){
			fifthBooks.addAll(recommendList.get(2).getBooklist());
			if( fifthBooks.size() > 0){
				if (fifthBooks.get(0).getMonth_vip().equals("1")) {
					fifthBookSign1.setVisibility(View.VISIBLE);
				} else {
					fifthBookSign1.setVisibility(View.INVISIBLE);
				}
				ImageLoader.loadBookCover(fifthBooks.get(0).getCover_url(),fifthBookCover1);
				fifthBookName1.setText(fifthBooks.get(0).getBook_name());
				fifthBookDescription1.setText(fifthBooks.get(0).getDescription());
				fifthBookAuthor1.setText(fifthBooks.get(0).getAuthor_name());
				fifthBook1Layout.setOnClickListener(this);
			}
			if(fifthBooks.size() > 1){
				if (fifthBooks.get(1).getMonth_vip().equals("1")) {
					fifthBookSign2.setVisibility(View.VISIBLE);
				} else {
					fifthBookSign2.setVisibility(View.INVISIBLE);
				}
				ImageLoader.loadBookCover(fifthBooks.get(1).getCover_url(),fifthBookCover2);
				fifthBookName2.setText(fifthBooks.get(1).getBook_name());
				fifthBookDescription2.setText(fifthBooks.get(1).getDescription());
				fifthBookAuthor2.setText(fifthBooks.get(1).getAuthor_name());
				fifthBook2Layout.setOnClickListener(this);
			}
			if(fifthBooks.size() > 2){
				if (fifthBooks.get(2).getMonth_vip().equals("1")) {
					fifthBookSign3.setVisibility(View.VISIBLE);
				} else {
					fifthBookSign3.setVisibility(View.INVISIBLE);
				}
				ImageLoader.loadBookCover(fifthBooks.get(2).getCover_url(),fifthBookCover3);
				fifthBookName3.setText(fifthBooks.get(2).getBook_name());
				fifthBookDescription3.setText(fifthBooks.get(2).getDescription());
				fifthBookAuthor3.setText(fifthBooks.get(2).getAuthor_name());
				fifthBook3Layout.setOnClickListener(this);
			}
			fifthMoreLayout.setOnClickListener(this);
		}
   }

	/**
	 * Group 0 has one slot, filled from its first book. Any further books are copied into
	 * seventhBooks but not shown.
	 */
	private void bindSeventhBooks(){
		if(recommendList.get(0).getBooklist()!=null){
			seventhBooks.addAll(recommendList.get(0).getBooklist());
			if( seventhBooks.size() > 0){
				if (seventhBooks.get(0).getMonth_vip().equals("1")) {
					seventhBookSign1.setVisibility(View.VISIBLE);
				} else {
					seventhBookSign1.setVisibility(View.INVISIBLE);
				}
				ImageLoader.loadBookCover(seventhBooks.get(0).getCover_url(),seventhBookCover1);
				seventhBookName1.setText(seventhBooks.get(0).getBook_name());
				seventhBookDescription1.setText(seventhBooks.get(0).getDescription());
				seventhBookAuthor1.setText(seventhBooks.get(0).getAuthor_name());
				seventhBook1Layout.setOnClickListener(this);
			}
		}

   }

	@Override
	public void onClick(View v){
		// Each case reads the same index that the matching bind method filled. A listener stays
		// attached after a refresh that returns fewer books, so each index is checked first.
		switch (v.getId()){
		case R.id.ly_firstbook1 :	
			if(firstBooks.size() > 0) openBookDetail(String.valueOf(firstBooks.get(0).getBook_id()));
			break;
		case R.id.ly_firstbook2 :	
			if(firstBooks.size() > 1) openBookDetail(String.valueOf(firstBooks.get(1).getBook_id()));
			break;
		case R.id.ly_firstbook3 :	
			if(firstBooks.size() > 2) openBookDetail(String.valueOf(firstBooks.get(2).getBook_id()));
			break;
		case R.id.ly_seventhbook1 :
			if(seventhBooks.size() > 0) openBookDetail(String.valueOf(seventhBooks.get(0).getBook_id()));
			break;
		case R.id.ly_fifthbook1 :
			if(fifthBooks.size() > 0) openBookDetail(String.valueOf(fifthBooks.get(0).getBook_id()));
			break;
		case R.id.ly_fifthbook2 :
			if(fifthBooks.size() > 1) openBookDetail(String.valueOf(fifthBooks.get(1).getBook_id()));
			break;
		case R.id.ly_fifthbook3 :
			if(fifthBooks.size() > 2) openBookDetail(String.valueOf(fifthBooks.get(2).getBook_id()));
			break;
		case R.id.ly_fifthmore ://查看更多
			// Group 2's type id, as a string, and its type name go to openMoreList;
			// FilmMoreAcitivty uses that id to choose its endpoint.
			openMoreList(String.valueOf(recommendList.get(2).getType_id()),recommendList.get(2).getType_name());
			break;
		case R.id.ly_firstrecommend_more :
			openMoreList(String.valueOf(recommendList.get(1).getType_id()),recommendList.get(1).getType_name());
			break;
		}
	}
		private void  openBookDetail(String bookid){
			startActivity(new Intent(context,BookDetailActivity_.class).putExtra("bookid", bookid));
		}

	/**
	 * Passes the "typeid" and "typename" extras, which FilmMoreAcitivty.initData reads for its
	 * endpoint and title.
	 */
	private void openMoreList(String typeId,String typeName){
			startActivity(new Intent(context,FilmMoreAcitivty_.class).putExtra("typeid",typeId).putExtra("typename",typeName));
	}
}
