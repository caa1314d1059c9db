/*
 * Shows the free-book page: a banner carousel and up to six recommendation sections, each drawn
 * into fixed view slots. loadData and the pull-to-refresh listener both call requestFreeBooks,
 * whose GET response goes to parseResponse. That method reaches content.data with org.json, maps
 * it to BookRecommend with fastjson, fills the shared lists, then calls setupBanner and one binder
 * per section present. The binders copy each section's books into their own list and write two or
 * three of them into the views. onClick and onItemClick later read those same lists by position to
 * open a book detail, web page or book list screen.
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

import cn.iwgang.countdownview.CountdownView;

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

public class FreeBookActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener{
    TitleBack titleBar;
    PullToRefreshScrollView scrollRefresh;
    ConvenientBanner bannerView;
    RelativeLayout ninthBookLayout1;
    ImageView ninthBookCover1;
    TextView ninthBookTitle1;
    TextView ninthBookAuthor1;
    TextView ninthBookDescription1;
    RelativeLayout ninthBookLayout2;
    ImageView ninthBookCover2;
    TextView ninthBookTitle2;
    TextView ninthBookAuthor2;
    TextView ninthBookDescription2;
    CountdownView ninthCountdown;
    ImageView ninthVip1;
    ImageView ninthVip2;
    LinearLayout secondBookLayout1;
    ImageView secondBookCover1;
    TextView secondBookTitle1;
    ImageView secondVip1;
    LinearLayout secondBookLayout2;
    ImageView secondBookCover2;
    TextView secondBookTitle2;
    ImageView secondVip2;
    LinearLayout secondBookLayout3;
    ImageView secondBookCover3;
    TextView secondBookTitle3;
    ImageView secondVip3;
    CountdownView secondCountdown1;
    CountdownView secondCountdown2;
    LinearLayout thirdBookLayout1;
    ImageView thirdBookCover1;
    TextView thirdBookTitle1;
    ImageView thirdVip1;
    LinearLayout thirdBookLayout2;
    ImageView thirdBookCover2;
    TextView thirdBookTitle2;
    ImageView thirdVip2;
    LinearLayout thirdBookLayout3;
    ImageView thirdBookCover3;
    TextView thirdBookTitle3;
    ImageView thirdVip3;
    CountdownView thirdCountdown1;
    CountdownView thirdCountdown2;
    LinearLayout fourthBookLayout1;
    ImageView fourthBookCover1;
    TextView fourthBookTitle1;
    ImageView fourthVip1;
    LinearLayout fourthBookLayout2;
    ImageView fourthBookCover2;
    TextView fourthBookTitle2;
    ImageView fourthVip2;
    LinearLayout fourthBookLayout3;
    ImageView fourthBookCover3;
    TextView fourthBookTitle3;
    ImageView fourthVip3;
    CountdownView fourthCountdown1;
    CountdownView fourthCountdown2;
    RelativeLayout fifthBookLayout1;
    TextView fifthBookTitle1;
    ImageView fifthBookCover1;
    TextView fifthBookDescription1;
    TextView fifthBookAuthor1;
    RelativeLayout fifthBookLayout2;
    TextView fifthBookTitle2;
    ImageView fifthBookCover2;
    TextView fifthBookDescription2;
    TextView fifthBookAuthor2;
    RelativeLayout fifthBookLayout3;
    TextView fifthBookTitle3;
    ImageView fifthBookCover3;
    TextView fifthBookDescription3;
    TextView fifthBookAuthor3;
    CountdownView fifthCountdown;
    ImageView fifthVip1;
    ImageView fifthVip2;
    ImageView fifthVip3;
    LinearLayout sixthBookLayout1;
    ImageView sixthBookCover1;
    TextView sixthBookTitle1;
    ImageView sixthVip1;
    LinearLayout sixthBookLayout2;
    ImageView sixthBookCover2;
    TextView sixthBookTitle2;
    ImageView sixthVip2;
    LinearLayout sixthBookLayout3;
    ImageView sixthBookCover3;
    TextView sixthBookTitle3;
    ImageView sixthVip3;
    //轮播图
    private List<String> bannerImages;
    /**
     * Banner entries from the last parse. Entry i supplies bannerImages entry i and is the one
     * looked up when banner page i is clicked, so both lists must be filled in the same order.
     */
    private List<BannerInfo> banners;
    //书籍系列
    private LinkedList<BookRecommendData> recommendSections;
    /**
     * Books of section 0, filled by bindFirstSection; only indexes 0 and 1 are shown and
     * clickable.
     */
    private ArrayList<BookRecommendInfo> ninthBooks;
    /**
     * Books of section 1; its slots and onClick use indexes 0 to 2. thirdBooks, fourthBooks and
     * sixthBooks follow the same three-slot pattern for sections 2, 3 and 5.
     */
    private ArrayList<BookRecommendInfo> secondBooks;
    private ArrayList<BookRecommendInfo> thirdBooks;
    private ArrayList<BookRecommendInfo> fourthBooks;
    /**
     * Books of section 4; like the section 0 list it also feeds author and description views, but
     * it has three slots.
     */
    private ArrayList<BookRecommendInfo> fifthBooks;
    private ArrayList<BookRecommendInfo> sixthBooks;

    //下拉刷新
    private boolean refreshing = false;
    @Override
    protected void initLists() {
        // The lists are created here and afterwards only cleared or appended to in parseResponse,
        // never reassigned.
        bannerImages = new ArrayList<>();
        banners = new ArrayList<>();

        recommendSections = new LinkedList<>();
        ninthBooks = new ArrayList<>();
        secondBooks = new ArrayList<>();
        thirdBooks = new ArrayList<>();
        fourthBooks = new ArrayList<>();
        fifthBooks = new ArrayList<>();
        sixthBooks = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freebook;
    }

    @Override
    protected void initTitle() {
        titleBar.showTitle(getString(R.string.freebook_text));
    }

    @Override
    protected void setRefreshListener() {
        scrollRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Set before the request so its response clears the old data before appending. The
                // flag is not set back to false anywhere here, so every later successful response
                // also clears first.
                refreshing = true;
                requestFreeBooks();
                // Runs as soon as the request is sent, not when it returns, so the label shows
                // when the pull happened.
                updateRefreshTime();
            }
        });
    }

    @Override
    protected void loadData() {
        // First load: refreshing is still false, so parseResponse appends into the empty lists
        // without clearing them.
        requestFreeBooks();
    }

    private void updateRefreshTime(){
        // The combined flags give both date and time in abbreviated form, used as the header's
        // last-updated text.
        String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        scrollRefresh.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    }

    private void requestFreeBooks(){
        // onRequestStart here is matched by onRequestEnd in onResponse, which runs before the body
        // is parsed.
        onRequestStart();
        // Sends user_id and user_sign from CBApplication, plus devos=1, as query parameters.
        OkHttpUtils.get().url("https://api.bookapp.example/newclient/free_book").tag(this)
                .addParams("user_id", CBApplication.getUserId())
                .addParams("user_sign", CBApplication.getMd5UserSignKey())
                .addParams("devos", "1")
                .build().execute(new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                onRequestEnd();
                parseResponse(response);
            }
        });
    }
    private void parseResponse(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing flag key throws JSONException, caught below. When flag is false nothing is
            // cleared or redrawn: lists and views keep the previous response.
            Boolean flag = jsonObject.getBoolean("flag");
            if (flag) {
                // Clearing matters because each binder reads by fixed index. Without it, new books
                // would be appended after the old ones and slots 0 to 2 would keep showing the
                // first response.
                if(refreshing){
                    banners.clear();
                    recommendSections.clear();
                    bannerImages.clear();
                    ninthBooks.clear();
                    secondBooks.clear();
                    thirdBooks.clear();
                    fourthBooks.clear();
                    fifthBooks.clear();
                    sixthBooks.clear();
                }
                // The payload sits at content.data; it is turned back into a string so fastjson
                // can map it onto BookRecommend.
                JSONObject contentObject = jsonObject.getJSONObject("content");
                JSONObject dataObject = contentObject.getJSONObject("data");
                BookRecommend bookRecommendInfo = JSON.parseObject(dataObject.toString(), BookRecommend.class);
                // If mapping yields null, the lists stay as they are (empty after a refresh
                // clear), and setupBanner and the binders below still run on them.
                if (bookRecommendInfo != null) {
                    banners.addAll(bookRecommendInfo.getBanner());
                    recommendSections.addAll(bookRecommendInfo.getList());
                    // Builds the image URL list in banner order. For example, three banners give
                    // three URLs at positions 0, 1 and 2, matching banners.
                    for (int i = 0; i < banners.size(); i++) {
                        bannerImages.add(banners.get(i).getImg_url());
                    }
                }
                // Called on every successful response, so the carousel is rebuilt from the current
                // bannerImages each time.
                setupBanner();
                // Each binder reads its section by fixed index 0 to 5, and runs only when the
                // response holds that section.
                if (recommendSections.size() > 0) bindFirstSection();
                if (recommendSections.size() > 1) bindSecondSection();
                if (recommendSections.size() > 2) bindThirdSection();
                if (recommendSections.size() > 3) bindFourthSection();
                if (recommendSections.size() > 4) bindFifthSection();
                if (recommendSections.size() > 5) bindSixthSection();
            }
            // Ends the pull-to-refresh animation after both successful and flag-false responses.
            scrollRefresh.onRefreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Draws section 0 into two large slots with cover, title, author and description. A slot whose
     * index is past the list is left untouched and keeps whatever an earlier response put there. A
     * null book list skips the whole section, countdown included.
     */
    private void bindFirstSection() {
        if(recommendSections.get(0).getBooklist() != null){
            ninthBooks.addAll(recommendSections.get(0).getBooklist());
            // Each slot is guarded by list size, so a section with one book fills only slot 1, and
            // one with two books fills both.
            if(ninthBooks.size() > 0){
                ImageLoader.loadBookCover(ninthBooks.get(0).getCover_url(), ninthBookCover1);
                ninthBookTitle1.setText(ninthBooks.get(0).getBook_name());
                ninthBookAuthor1.setText(ninthBooks.get(0).getAuthor_name());
                ninthBookDescription1.setText(ninthBooks.get(0).getDescription());
                ninthBookLayout1.setOnClickListener(this);
                // The VIP badge shows only when month_vip is "1". INVISIBLE rather than GONE keeps
                // the badge's layout space.
                if(ninthBooks.get(0).getMonth_vip().equals("1")){
                    ninthVip1.setVisibility(View.VISIBLE);
                }else{
                    ninthVip1.setVisibility(View.INVISIBLE);
                }
            }
            if(ninthBooks.size() > 1){
                ImageLoader.loadBookCover(ninthBooks.get(1).getCover_url(), ninthBookCover2);
                ninthBookTitle2.setText(ninthBooks.get(1).getBook_name());
                ninthBookAuthor2.setText(ninthBooks.get(1).getAuthor_name());
                ninthBookDescription2.setText(ninthBooks.get(1).getDescription());
                ninthBookLayout2.setOnClickListener(this);
                if(ninthBooks.get(1).getMonth_vip().equals("1")){
                    ninthVip2.setVisibility(View.VISIBLE);
                }else{
                    ninthVip2.setVisibility(View.INVISIBLE);
                }
            }
            //设置倒计时
            ninthCountdown.a(recommendSections.get(0).getTime() * 1000);
        }
    }
    /**
     * Section 1 fills three compact slots with cover and title only. Unlike sections 0 and 4, its
     * two countdowns are set outside the null check, with fixed values 43,200,000 (12*60*60*1000)
     * and 50,400,000 (14*60*60*1000), not taken from the response.
     */
    private void bindSecondSection() {
        if(recommendSections.get(1).getBooklist() != null){
            // After a refresh this list was cleared, so indexes 0 to 2 match the new response.
            secondBooks.addAll(recommendSections.get(1).getBooklist());
            if(secondBooks.size() > 0){
                ImageLoader.loadBookCover(secondBooks.get(0).getCover_url(), secondBookCover1);
                secondBookTitle1.setText(secondBooks.get(0).getBook_name());
                secondBookLayout1.setOnClickListener(this);
                if(secondBooks.get(0).getMonth_vip().equals("1")){
                    secondVip1.setVisibility(View.VISIBLE);
                }else{
                    secondVip1.setVisibility(View.INVISIBLE);
                }
            }
            if(secondBooks.size() > 1){
                ImageLoader.loadBookCover(secondBooks.get(1).getCover_url(), secondBookCover2);
                secondBookTitle2.setText(secondBooks.get(1).getBook_name());
                secondBookLayout2.setOnClickListener(this);
                if(secondBooks.get(1).getMonth_vip().equals("1")){
                    secondVip2.setVisibility(View.VISIBLE);
                }else{
                    secondVip2.setVisibility(View.INVISIBLE);
                }
            }
            if(secondBooks.size() > 2){
                ImageLoader.loadBookCover(secondBooks.get(2).getCover_url(), secondBookCover3);
                secondBookTitle3.setText(secondBooks.get(2).getBook_name());
                secondBookLayout3.setOnClickListener(this);
                if(secondBooks.get(2).getMonth_vip().equals("1")){
                    secondVip3.setVisibility(View.VISIBLE);
                }else{
                    secondVip3.setVisibility(View.INVISIBLE);
                }
            }
        }
        //设置倒计时
        secondCountdown1.b(12 * 60 * 60 * 1000);
        secondCountdown2.b(14 * 60 * 60 * 1000);
    }
    /**
     * Same three-slot pattern for section 2. Its countdowns get fixed values 72,000,000
     * (20*60*60*1000) and 79,200,000 (22*60*60*1000) whenever the section exists, even with a null
     * book list.
     */
    private void bindThirdSection() {
        if(recommendSections.get(2).getBooklist() != null){
            thirdBooks.addAll(recommendSections.get(2).getBooklist());
            if(thirdBooks.size() > 0){
                ImageLoader.loadBookCover(thirdBooks.get(0).getCover_url(), thirdBookCover1);
                thirdBookTitle1.setText(thirdBooks.get(0).getBook_name());
                thirdBookLayout1.setOnClickListener(this);
                if(thirdBooks.get(0).getMonth_vip().equals("1")){
                    thirdVip1.setVisibility(View.VISIBLE);
                }else{
                    thirdVip1.setVisibility(View.INVISIBLE);
                }
            }
            if(thirdBooks.size() > 1){
                ImageLoader.loadBookCover(thirdBooks.get(1).getCover_url(), thirdBookCover2);
                thirdBookTitle2.setText(thirdBooks.get(1).getBook_name());
                thirdBookLayout2.setOnClickListener(this);
                if(thirdBooks.get(1).getMonth_vip().equals("1")){
                    thirdVip2.setVisibility(View.VISIBLE);
                }else{
                    thirdVip2.setVisibility(View.INVISIBLE);
                }
            }
            if(thirdBooks.size() > 2){
                ImageLoader.loadBookCover(thirdBooks.get(2).getCover_url(), thirdBookCover3);
                thirdBookTitle3.setText(thirdBooks.get(2).getBook_name());
                thirdBookLayout3.setOnClickListener(this);
                if(thirdBooks.get(2).getMonth_vip().equals("1")){
                    thirdVip3.setVisibility(View.VISIBLE);
                }else{
                    thirdVip3.setVisibility(View.INVISIBLE);
                }
            }
        }
        //设置倒计时
        thirdCountdown1.b(20 * 60 * 60 * 1000);
        thirdCountdown2.b(22 * 60 * 60 * 1000);
    }
    /**
     * Section 3 follows the same pattern. Its countdowns get 79,200,000 and 86,400,000 (22 and 24
     * times 60*60*1000), both within int range.
     */
    private void bindFourthSection() {
        if(recommendSections.get(3).getBooklist() != null){
            fourthBooks.addAll(recommendSections.get(3).getBooklist());
            if(fourthBooks.size() > 0){
                ImageLoader.loadBookCover(fourthBooks.get(0).getCover_url(), fourthBookCover1);
                fourthBookTitle1.setText(fourthBooks.get(0).getBook_name());
                fourthBookLayout1.setOnClickListener(this);
                if(fourthBooks.get(0).getMonth_vip().equals("1")){
                    fourthVip1.setVisibility(View.VISIBLE);
                }else{
                    fourthVip1.setVisibility(View.INVISIBLE);
                }
            }
            if(fourthBooks.size() > 1){
                ImageLoader.loadBookCover(fourthBooks.get(1).getCover_url(), fourthBookCover2);
                fourthBookTitle2.setText(fourthBooks.get(1).getBook_name());
                fourthBookLayout2.setOnClickListener(this);
                if(fourthBooks.get(1).getMonth_vip().equals("1")){
                    fourthVip2.setVisibility(View.VISIBLE);
                }else{
                    fourthVip2.setVisibility(View.INVISIBLE);
                }
            }
            if(fourthBooks.size() > 2){
                ImageLoader.loadBookCover(fourthBooks.get(2).getCover_url(), fourthBookCover3);
                fourthBookTitle3.setText(fourthBooks.get(2).getBook_name());
                fourthBookLayout3.setOnClickListener(this);
                if(fourthBooks.get(2).getMonth_vip().equals("1")){
                    fourthVip3.setVisibility(View.VISIBLE);
                }else{
                    fourthVip3.setVisibility(View.INVISIBLE);
                }
            }
        }
        //设置倒计时
        fourthCountdown1.b(22 * 60 * 60 * 1000);
        fourthCountdown2.b(24 * 60 * 60 * 1000);
    }
    /**
     * Section 4 uses three large slots with description and author. Like section 0, its countdown
     * comes from the response and is set only when the book list is non-null.
     */
    private void bindFifthSection() {
        if(recommendSections.get(4).getBooklist() != null){
            fifthBooks.addAll(recommendSections.get(4).getBooklist());
            if(fifthBooks.size() > 0){
                ImageLoader.loadBookCover(fifthBooks.get(0).getCover_url(), fifthBookCover1);
                fifthBookTitle1.setText(fifthBooks.get(0).getBook_name());
                fifthBookDescription1.setText(fifthBooks.get(0).getDescription());
                fifthBookAuthor1.setText(fifthBooks.get(0).getAuthor_name());
                fifthBookLayout1.setOnClickListener(this);
                if(fifthBooks.get(0).getMonth_vip().equals("1")){
                    fifthVip1.setVisibility(View.VISIBLE);
                }else{
                    fifthVip1.setVisibility(View.INVISIBLE);
                }
            }
            if(fifthBooks.size() > 1){
                ImageLoader.loadBookCover(fifthBooks.get(1).getCover_url(), fifthBookCover2);
                fifthBookTitle2.setText(fifthBooks.get(1).getBook_name());
                fifthBookDescription2.setText(fifthBooks.get(1).getDescription());
                fifthBookAuthor2.setText(fifthBooks.get(1).getAuthor_name());
                fifthBookLayout2.setOnClickListener(this);
                if(fifthBooks.get(1).getMonth_vip().equals("1")){
                    fifthVip2.setVisibility(View.VISIBLE);
                }else{
                    fifthVip2.setVisibility(View.INVISIBLE);
                }
            }
            if(fifthBooks.size() > 2){
                ImageLoader.loadBookCover(fifthBooks.get(2).getCover_url(), fifthBookCover3);
                fifthBookTitle3.setText(fifthBooks.get(2).getBook_name());
                fifthBookDescription3.setText(fifthBooks.get(2).getDescription());
                fifthBookAuthor3.setText(fifthBooks.get(2).getAuthor_name());
                fifthBookLayout3.setOnClickListener(this);
                if(fifthBooks.get(2).getMonth_vip().equals("1")){
                    fifthVip3.setVisibility(View.VISIBLE);
                }else{
                    fifthVip3.setVisibility(View.INVISIBLE);
                }
            }
            // Passes the section's time multiplied by 1000; for example, 7200 becomes 7,200,000.
            fifthCountdown.a(recommendSections.get(4).getTime() * 1000);
        }
    }
    /**
     * Section 5 has three compact slots and no countdown.
     */
    private void bindSixthSection() {
        if(recommendSections.get(5).getBooklist() != null){
            sixthBooks.addAll(recommendSections.get(5).getBooklist());
            if(sixthBooks.size() > 0){
                ImageLoader.loadBookCover(sixthBooks.get(0).getCover_url(), sixthBookCover1);
                sixthBookTitle1.setText(sixthBooks.get(0).getBook_name());
                sixthBookLayout1.setOnClickListener(this);
                if(sixthBooks.get(0).getMonth_vip().equals("1")){
                    sixthVip1.setVisibility(View.VISIBLE);
                }else{
                    sixthVip1.setVisibility(View.INVISIBLE);
                }
            }
            if(sixthBooks.size() > 1){
                ImageLoader.loadBookCover(sixthBooks.get(1).getCover_url(), sixthBookCover2);
                sixthBookTitle2.setText(sixthBooks.get(1).getBook_name());
                sixthBookLayout2.setOnClickListener(this);
                if(sixthBooks.get(1).getMonth_vip().equals("1")){
                    sixthVip2.setVisibility(View.VISIBLE);
                }else{
                    sixthVip2.setVisibility(View.INVISIBLE);
                }
            }
            if(sixthBooks.size() > 2){
                ImageLoader.loadBookCover(sixthBooks.get(2).getCover_url(), sixthBookCover3);
                sixthBookTitle3.setText(sixthBooks.get(2).getBook_name());
                sixthBookLayout3.setOnClickListener(this);
                if(sixthBooks.get(2).getMonth_vip().equals("1")){
                    sixthVip3.setVisibility(View.VISIBLE);
                }else{
                    sixthVip3.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
    /**
     * Rebuilds the carousel pages from bannerImages. BannerHolder creates each page view, a
     * two-image dot indicator sits at the right, and this activity receives page clicks.
     */
    private void setupBanner() {
        bannerView.setPages(new CBViewHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, bannerImages)
                .setPageIndicator(new int[]{R.mipmap.banner_dot__unselected, R.mipmap.banner_dot_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(this);
        //设置只有一张背景图时，取消轮播
        if (bannerImages.size() == 1) {
            // Only this case touches looping; with zero or several images the banner keeps its
            // current loop setting.
            bannerView.setCanLoop(false);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll, every 3000 ms, runs only between onResume and onPause, where it is stopped.
        bannerView.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerView.stopTurning();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes banners directly, relying on bannerImages having been built in the same
        // order. Link type "1" opens book detail with book_id, "2" opens a web page with link_url,
        // and "3" opens a book list with brid and title. Any other type does nothing.
        String type = banners.get(position).getLink_type();
        if (type.equals("1")) {//跳转到书籍详情
            startActivity(new Intent(context, BookDetailActivity_.class).putExtra("bookid", banners.get(position).getBook_id()));
        } else if (type.equals("2")) {//跳转到推广页
            startActivity(new Intent(context, WebViewActivity_.class).putExtra("linkurl", banners.get(position).getLink_url()));
        } else if (type.equals("3")) {//跳转到书单
            startActivity(new Intent(context, BookCollectDetailActivity_.class).putExtra("bookcollectid", banners.get(position).getBrid())
                    .putExtra("bookcollectname", banners.get(position).getTitle()));
        }
    }

    @Override
    public void onClick(View view) {
        // Each slot reads its list by fixed index; a slot bound by an earlier response may point
        // past the refreshed list, so such a click is ignored.
        try {
        // Section 0 slots use indexes 0 and 1 only, matching its two slots; any unlisted view id
        // falls to default and does nothing.
        switch (view.getId()){
            case R.id.ly_fifthbook1:
                openBookDetail(String.valueOf(fifthBooks.get(0).getBook_id()));
                break;
            case R.id.ly_fifthbook2:
                openBookDetail(String.valueOf(fifthBooks.get(1).getBook_id()));
                break;
            case R.id.ly_fifthbook3:
                openBookDetail(String.valueOf(fifthBooks.get(2).getBook_id()));
                break;
            case R.id.ly_secondbook1:
                openBookDetail(String.valueOf(secondBooks.get(0).getBook_id()));
                break;
            case R.id.ly_secondbook2:
                openBookDetail(String.valueOf(secondBooks.get(1).getBook_id()));
                break;
            case R.id.ly_secondbook3:
                openBookDetail(String.valueOf(secondBooks.get(2).getBook_id()));
                break;
            case R.id.ly_thirdbook1:
                openBookDetail(String.valueOf(thirdBooks.get(0).getBook_id()));
                break;
            case R.id.ly_thirdbook2:
                openBookDetail(String.valueOf(thirdBooks.get(1).getBook_id()));
                break;
            case R.id.ly_thirdbook3:
                openBookDetail(String.valueOf(thirdBooks.get(2).getBook_id()));
                break;
            case R.id.ly_fourthbook1:
                openBookDetail(String.valueOf(fourthBooks.get(0).getBook_id()));
                break;
            case R.id.ly_fourthbook2:
                openBookDetail(String.valueOf(fourthBooks.get(1).getBook_id()));
                break;
            case R.id.ly_fourthbook3:
                openBookDetail(String.valueOf(fourthBooks.get(2).getBook_id()));
                break;
            case R.id.ly_sixthbook1:
                openBookDetail(String.valueOf(sixthBooks.get(0).getBook_id()));
                break;
            case R.id.ly_sixthbook2:
                openBookDetail(String.valueOf(sixthBooks.get(1).getBook_id()));
                break;
            case R.id.ly_sixthbook3:
                openBookDetail(String.valueOf(sixthBooks.get(2).getBook_id()));
                break;
            case R.id.ly_ninthbook1:
                openBookDetail(String.valueOf(ninthBooks.get(0).getBook_id()));
                break;
            case R.id.ly_ninthbook2:
                openBookDetail(String.valueOf(ninthBooks.get(1).getBook_id()));
                break;
            default:
                break;
        }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
    /**
     * Every slot click reaches here with the id already converted by String.valueOf, so the bookid
     * extra is a String.
     */
    private void openBookDetail(String bookid){
        startActivity(new Intent(context, BookDetailActivity_.class).putExtra("bookid", bookid));
    }
}
