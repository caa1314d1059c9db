/*
 * Builds a recommendation page with a title bar, a scrolling tab strip whose tabs open category
 * pages, an image banner, and several fixed blocks of books and authors, all filled from one GET
 * request. The same request runs again on a pull-down refresh. parseResponse splits the JSON into
 * banner entries and an ordered list of recommendation groups. Each bind method then copies one
 * group into its own list, writes it into fixed view slots, and makes this activity the click
 * listener of each filled slot. onClick and onItemClick later map a tapped slot back to the same
 * list index to open a book, author, web or collection page, so the lists and the views must stay
 * in step.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hw.cbread.R;
import com.hw.cbread.banner.BannerHolder;
import com.hw.cbread.banner.BookBannerHolder;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.entity.BannerInfo;
import com.hw.cbread.entity.BookRecommend;
import com.hw.cbread.recomment.lib.BookRecommendData;
import com.hw.cbread.recomment.lib.BookRecommendInfo;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.ui.TitleBack;
import com.hw.cbread.utils.ImageLoader;
import com.hw.cbread.whole.CBApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

// 推荐-女生
@EActivity
public class RecommendWomanActivity extends BaseActivity implements
        View.OnClickListener, com.bigkoo.convenientbanner.listener.OnItemClickListener {
    @ViewById TitleBack titlebarWoman;// 标题栏

    /**
     * banner1 pages through the image URLs taken from the response's banner entries; banner2 pages
     * through the books of group 2, one BookBannerHolder page per book.
     */
    @ViewById ConvenientBanner banner1, banner2; // 轮播图
    /**
     * Tab positions here must match the switch in onTabSelected, where position 0 opens nothing
     * and positions 1 to 6 each open a category page.
     */
    @ViewById TabLayout indicatorWoman;// 女频频道tab栏
    /**
     * Pulling this view down reruns the request through the listener set in initListener.
     */
    @ViewById PullToRefreshScrollView psvWomanChannelRecommend;

    // 第一板块
    @ViewById RelativeLayout ly_ninthbook1, ly_ninthbook2;
    /**
     * Cover, VIP badge and text slots for the first two books of group 0, filled by
     * bindFirstSection.
     */
    @ViewById ImageView iv_ninthbookcover1, iv_ninthbookcover2, iv_ninthbookvip1, iv_ninthbookvip2;
    @ViewById TextView tv_ninthbookname1, tv_ninthbookauthor1, tv_ninthbookdes1,
            tv_ninthbookname2, tv_ninthbookauthor2, tv_ninthbookdes2;

    // 第三板块
    @ViewById LinearLayout ly_thirdbook1, ly_thirdbook2, ly_thirdbook3, ly_thirdbook4,
            ly_thirdbook5, ly_thirdbook6;

    /**
     * Despite the "third" in their names, these six covers and badges, the six title views and
     * ly_thirdbook1 to 6 show group 1 and are bound by bindSecondSection; onClick also resolves
     * them against secondSectionBooks.
     */
    @ViewById ImageView iv_thirdbookcover1, iv_thirdbookcover2, iv_thirdbookcover3,
            iv_thirdbookcover4, iv_thirdbookcover5, iv_thirdbookcover6, iv_thirdbookvip1,
            iv_thirdbookvip2, iv_thirdbookvip3, iv_thirdbookvip4, iv_thirdbookvip5, iv_thirdbookvip6;
    /**
     * tv_thirdauthorname1 to 4 hold the names of group 3's authors, written by bindAuthorSection.
     */
    @ViewById TextView tv_thirdbookname1, tv_thirdbookname2, tv_thirdbookname3, tv_thirdbookname4,
            tv_thirdbookname5, tv_thirdbookname6, tv_thirdauthorname1, tv_thirdauthorname2,
            tv_thirdauthorname3, tv_thirdauthorname4;
    /**
     * Avatars for the third and fourth authors; the first two authors use iv_fourthauhtoravatar1
     * and 2.
     */
    @ViewById CircleImageView iv_thirdauthoravatar3, iv_thirdauthoravatar4;
    @ViewById TextView tv_secondvip;
    // 第二板块
    @ViewById TextView tv_thirduptext, tv_thirdmiddletext, tv_thirdbottomtext;
    @ViewById ImageView iv_thirdbookcoveroption1, iv_thirdbookcoveroption2, iv_thirdbookcoveroption3;
    /**
     * "More" row of the book banner block; onClick opens the free book list from it.
     */
    @ViewById RelativeLayout ly_secondbookmore;
    @ViewById LinearLayout ly_secondbook1, ly_secondbook2, ly_secondbook3;

    /**
     * Text for the four entries of group 4: entry 0 also gets a cover, a badge and a combined
     * author and category status line, while entries 1 to 3 show only name, description and
     * category.
     */
    @ViewById TextView tv_fourthbookstatus, tv_fourthbookname1, tv_fourthbookdesc1,
            tv_fourthbookname2, tv_fourthbookdesc2, tv_fourthbookname3, tv_fourthbookdesc3,
            tv_fourthbookname4, tv_fourthbookdesc4, tv_fourthbookcategory2, tv_fourthbookcategory3,
            tv_fourthbookcategory4;
    @ViewById ImageView iv_fourthbookcover1, iv_fourthbookvip1;
    /**
     * ly_fourthchange is the shuffle button; the four ly_fourthbook rows open fourthSectionBooks
     * entries 0 to 3.
     */
    @ViewById RelativeLayout ly_fourthchange, ly_fourthbook1, ly_fourthbook2, ly_fourthbook3,
            ly_fourthbook4;
    /**
     * Four author rows; a tap opens the author at the same index in authorList.
     */
    @ViewById RelativeLayout ly_eigthauthor1, ly_eigthauthor2, ly_eigthauthor3, ly_eigthauthor4;
    @ViewById CircleImageView iv_fourthauhtoravatar1, iv_fourthauhtoravatar2;

    // 第四板块
    @ViewById RelativeLayout ly_fifthbook1, ly_fifthbook2, ly_fifthbook3;
    /**
     * "More" row of group 5, which opens the full channel page.
     */
    @ViewById RelativeLayout ly_fifthmore;
    @ViewById TextView tv_fifthbookname1, tv_fifthbookname2, tv_fifthbookname3;
    @ViewById ImageView iv_fifthbookvip1, iv_fifthbookvip2, iv_fifthbookvip3, iv_fifthbookcover1,
            iv_fifthbookcover2, iv_fifthbookcover3;
    @ViewById TextView tv_fifthbookdesc1, tv_fifthbookdesc2, tv_fifthbookdesc3,
            tv_fifthbookauthor1, tv_fifthbookauthor2, tv_fifthbookauthor3;

    /**
     * Chooses whether parseResponse clears old data before adding new; the shown code sets it true
     * on the first pull and never back, so every response after the first pull clears first.
     */
    private boolean isRefreshing = false;// 正在加载

    /**
     * Kept parallel to bannerInfos, so image i belongs to banner entry i.
     */
    private List<String> bannerImageUrls;// 轮播图地址链接
    private List<BannerInfo> bannerInfos;

    /**
     * Groups in response order; each section reads one fixed index, as listed above the bind calls
     * in parseResponse.
     */
    private LinkedList<BookRecommendData> recommendGroups;// 推荐板块集合
    /**
     * Per-section copies of the groups' book lists; onClick reads these by position, so a book's
     * index in its list is what links a slot to the book it shows.
     */
    private ArrayList<BookRecommendInfo> firstSectionBooks, secondSectionBooks,
            thirdSectionBooks, fourthSectionBooks, fifthSectionBooks;
    /**
     * Author entries use the book entry type; only user image, name and user id are read from them
     * here.
     */
    private ArrayList<BookRecommendInfo> authorList;// 作者推荐列表

    @Override
    protected void initData() {
        // Every list is created once here and afterwards only cleared or appended to, so listeners
        // built earlier always read the current contents.
        bannerImageUrls = new ArrayList<>();
        bannerInfos = new ArrayList<>();
        recommendGroups = new LinkedList<>();
        firstSectionBooks = new ArrayList<>();
        secondSectionBooks = new ArrayList<>();
        thirdSectionBooks = new ArrayList<>();
        fourthSectionBooks = new ArrayList<>();
        fifthSectionBooks = new ArrayList<>();
        authorList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommendwomanchannel;
    }

    @Override
    protected void initView() {
        titlebarWoman.showTitle(getString(R.string.girlchannel_text));

        // One tab per entry of the string array, in array order; with fewer than seven entries the
        // higher cases in onTabSelected are never reached.
        String[] array = getResources().getStringArray(R.array.girlchannel);// 设置频道indicator文字
        for (int i = 0; i < array.length; i++) {
            indicatorWoman.addTab(indicatorWoman.newTab().setText(array[i]));
        }
        // Scrollable mode lets all the channel tabs stay at their natural width instead of being
        // squeezed to fit the screen.
        indicatorWoman.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    protected void initListener() {
        // A pull-down marks the load as a refresh, so parseResponse clears old data instead of
        // appending.
        psvWomanChannelRecommend
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                        // 下拉执行刷新功能
                        isRefreshing = true;// 正在刷新
                        loadRecommendData();
                        // The request is asynchronous, so the label shows when the refresh
                        // started, not when its data arrived.
                        updateRefreshTime();// 更新下拉刷新时间
                    }
                });

        // Selecting a tab only opens another page; the content of this activity does not change
        // with the tab.
        indicatorWoman.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 1:
                        // Tabs 1 to 3 pass an id as the first of the two ids and null as the
                        // second, tabs 4 to 6 the reverse, so each call carries exactly one id.
                        openBookTypeRank("8", null, getString(R.string.first_girlclassify_name));
                        break;
                    case 2:
                        openBookTypeRank("9", null, getString(R.string.second_girlclassify_name));
                        break;
                    case 3:
                        openBookTypeRank("10", null, getString(R.string.third_girlclassify_name));
                        break;
                    case 4:
                        openBookTypeRank(null, "104", getString(R.string.fourth_girlclassify_name));
                        break;
                    case 5:
                        openBookTypeRank(null, "108", getString(R.string.fifth_girlclassify_name));
                        break;
                    case 6:
                        openBookTypeRank(null, "109", getString(R.string.sixth_girlclassify_name));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already selected tab opens the book depository for any tab except 0.
                // Because onResume moves the selection back to tab 0, a tab picked before leaving
                // fires onTabSelected again on return instead of this.
                if (tab.getPosition() != 0) {
                    startActivity(new Intent(context, com.hw.cbread.category.activity.BookDepositoryActivity.class));
                }
            }
        });

    }

    @Override
    protected void loadData() {
        // The first load runs with isRefreshing false, so its results are appended to the empty
        // lists made in initData.
        loadRecommendData();
    }

    // 更新下拉刷新时间
    private void updateRefreshTime() {
        // Date and time, both abbreviated, in the device's locale, shown as the pull header's
        // last-updated text.
        String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        psvWomanChannelRecommend.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    }

    // 加载页面推荐数据
    private void loadRecommendData() {
        // Paired with hideLoading in the response callback.
        showLoading();
        // GET with user id, signature and a device type of "1"; the response arrives in the
        // callback below.
        OkHttpUtils.get().url("https://api.novelapp.example/newclient/woman_recommend").tag(this)
                .addParams("user_id", CBApplication.getCurrentUserId())// 用户id
                .addParams("user_sign", CBApplication.getMd5UserSignKey())// 用户签名
                .addParams("devos", "1")// 设备类型
                .build()
                .execute(new ResponseCallback() {

                    @Override
                    public void onResponse(Object response) {
                        // The callback hands the body over as an Object; it is treated as the JSON
                        // text of the response.
                        String res = (String) response;
                        handleRefreshResponse(res);// 处理结果
                    }

                    public void handleRefreshResponse(String res) {
                        // The indicator is hidden before parsing, so it goes away even if the JSON
                        // turns out to be invalid.
                        hideLoading();
                        parseResponse(res);// 解析数据
                    }
                });
    }

    // 解析接口数据
    private void parseResponse(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            // When flag is false nothing is cleared or bound, and the pull-down is still ended
            // below.
            Boolean flag = jsonObject.getBoolean("flag");
            if (flag) {
                // 下拉刷新时清空旧数据
                if (isRefreshing) {
                    // Without this clearing on refresh, recommendGroups.get(0) would keep
                    // returning the previous response's first group and each section list would
                    // keep growing.
                    bannerInfos.clear();
                    recommendGroups.clear();
                    bannerImageUrls.clear();
                    firstSectionBooks.clear();
                    secondSectionBooks.clear();
                    thirdSectionBooks.clear();
                    fourthSectionBooks.clear();
                    fifthSectionBooks.clear();
                    authorList.clear();
                    // 清除旧的点击监听，由各板块按新数据重新设置
                    for (View slot : new View[] {
                            ly_ninthbook1, ly_ninthbook2, ly_thirdbook1, ly_thirdbook2,
                            ly_thirdbook3, ly_thirdbook4, ly_thirdbook5, ly_thirdbook6,
                            ly_fourthbook1, ly_fourthbook2, ly_fourthbook3, ly_fourthbook4,
                            ly_fifthbook1, ly_fifthbook2, ly_fifthbook3, ly_eigthauthor1,
                            ly_eigthauthor2, ly_eigthauthor3, ly_eigthauthor4
                    }) {
                        // A slot the new response no longer fills keeps no listener. For example,
                        // if group 1 drops from 6 books to 4, ly_thirdbook5 and 6 are not
                        // re-bound, so a tap on them does nothing instead of reading index 4 of a
                        // 4-entry list.
                        slot.setOnClickListener(null);
                    }
                }
                // Data is read from content.data; a missing key throws JSONException and skips the
                // rest of this method.
                JSONObject contentObj = jsonObject.getJSONObject("content");
                JSONObject dataObj = contentObj.getJSONObject("data");
                // The data object is turned back into text and mapped by fastjson onto
                // BookRecommend, which holds the banner list and the group list.
                BookRecommend recommend = JSON.parseObject(dataObj.toString(), BookRecommend.class);
                if (recommend != null) {
                    bannerInfos.addAll(recommend.getBanner());
                    recommendGroups.addAll(recommend.getList());// 添加到推荐板块集合中
                    // Built in the same order as bannerInfos, so the page at index i shows entry
                    // i's image.
                    for (int i = 0; i < bannerInfos.size(); i++) {
                        bannerImageUrls.add(bannerInfos.get(i).getImg_url());// 添加轮播图图片地址
                    }
                }
                // Each bind method reads a fixed slot of recommendGroups: 0 first, 1 second, 2
                // third (the scrolling book banner), 3 authors, 4 fourth, 5 fifth; one whose slot
                // the response lacks is skipped. The call order does not matter, because each
                // method reads only its own slot.
                setupBanner();// 配置轮播图
                // Each guard needs the group count to exceed the slot's index. For example, with 4
                // groups the first, third, second and author sections bind, while the fourth and
                // fifth are skipped and keep their previous text.
                if (recommendGroups.size() > 0) bindFirstSection();// 第一板块配置
                if (recommendGroups.size() > 2) bindThirdSection();// 第二板块
                if (recommendGroups.size() > 1) bindSecondSection();// 第三板块
                if (recommendGroups.size() > 4) bindFourthSection();// 第四板块
                if (recommendGroups.size() > 5) bindFifthSection();// 第五板块
                if (recommendGroups.size() > 3) bindAuthorSection();// 作者推荐
            }
            // Runs whether flag was true or false, but not after a JSONException, because it sits
            // inside the try.
            psvWomanChannelRecommend.onRefreshComplete();// 结束下拉刷新功能
        } catch (JSONException e) {
            // A parse failure is only printed; the lists keep whatever they held before.
            e.printStackTrace();
        }
    }

    // 配置第一板块显示
    private void bindFirstSection() {
        // A null book list skips the whole section. Only the first two books are shown, even when
        // the list holds more.
        if (recommendGroups.get(0).getBooklist() != null) {
            firstSectionBooks.addAll(recommendGroups.get(0).getBooklist());
            if (firstSectionBooks.size() > 0) {
                ImageLoader.loadBookCover(firstSectionBooks.get(0).getCover_url(),
                        iv_ninthbookcover1);
                tv_ninthbookname1.setText(firstSectionBooks.get(0).getBook_name());
                tv_ninthbookauthor1.setText(firstSectionBooks.get(0).getAuthor_name());
                tv_ninthbookdes1.setText(firstSectionBooks.get(0).getDescription());
                ly_ninthbook1.setOnClickListener(this);
                // A month_vip of "1" shows the badge; any other value hides it with INVISIBLE,
                // which keeps its layout space so the text does not shift.
                if (firstSectionBooks.get(0).getMonth_vip().equals("1")) {
                    iv_ninthbookvip1.setVisibility(View.VISIBLE);
                } else {
                    iv_ninthbookvip1.setVisibility(View.INVISIBLE);
                }
            }
            if (firstSectionBooks.size() > 1) {
                ImageLoader.loadBookCover(firstSectionBooks.get(1).getCover_url(),
                        iv_ninthbookcover2);
                tv_ninthbookname2.setText(firstSectionBooks.get(1).getBook_name());
                tv_ninthbookauthor2.setText(firstSectionBooks.get(1).getAuthor_name());
                tv_ninthbookdes2.setText(firstSectionBooks.get(1).getDescription());
                ly_ninthbook2.setOnClickListener(this);
                if (firstSectionBooks.get(1).getMonth_vip().equals("1")) {
                    iv_ninthbookvip2.setVisibility(View.VISIBLE);
                } else {
                    iv_ninthbookvip2.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    // 配置第二板块显示
    private void bindSecondSection() {
        // Fills up to six slots in order; the slots past the list's size keep no listener after a
        // refresh.
        if (recommendGroups.get(1).getBooklist() != null) {
            secondSectionBooks.addAll(recommendGroups.get(1).getBooklist());
            if (secondSectionBooks.size() > 0) {
                if (secondSectionBooks.get(0).getMonth_vip().equals("1")) {
                    iv_thirdbookvip1.setVisibility(View.VISIBLE);
                } else {
                    iv_thirdbookvip1.setVisibility(View.INVISIBLE);
                }
                ImageLoader.loadBookCover(secondSectionBooks.get(0).getCover_url(),
                        iv_thirdbookcover1);
                tv_thirdbookname1.setText(secondSectionBooks.get(0).getBook_name());
                ly_thirdbook1.setOnClickListener(this);
            }
            if (secondSectionBooks.size() > 1) {
                if (secondSectionBooks.get(1).getMonth_vip().equals("1")) {
                    iv_thirdbookvip2.setVisibility(View.VISIBLE);
                } else {
                    iv_thirdbookvip2.setVisibility(View.INVISIBLE);
                }
                ImageLoader.loadBookCover(secondSectionBooks.get(1).getCover_url(),
                        iv_thirdbookcover2);
                tv_thirdbookname2.setText(secondSectionBooks.get(1).getBook_name());
                ly_thirdbook2.setOnClickListener(this);
            }
            if (secondSectionBooks.size() > 2) {
                if (secondSectionBooks.get(2).getMonth_vip().equals("1")) {
                    iv_thirdbookvip3.setVisibility(View.VISIBLE);
                } else {
                    iv_thirdbookvip3.setVisibility(View.INVISIBLE);
                }
                ImageLoader.loadBookCover(secondSectionBooks.get(2).getCover_url(),
                        iv_thirdbookcover3);
                tv_thirdbookname3.setText(secondSectionBooks.get(2).getBook_name());
                ly_thirdbook3.setOnClickListener(this);
            }
            if (secondSectionBooks.size() > 3) {
                if (secondSectionBooks.get(3).getMonth_vip().equals("1")) {
                    iv_thirdbookvip4.setVisibility(View.VISIBLE);
                } else {
                    iv_thirdbookvip4.setVisibility(View.INVISIBLE);
                }
                ImageLoader.loadBookCover(secondSectionBooks.get(3).getCover_url(),
                        iv_thirdbookcover4);
                tv_thirdbookname4.setText(secondSectionBooks.get(3).getBook_name());
                ly_thirdbook4.setOnClickListener(this);
            }
            if (secondSectionBooks.size() > 4) {
                if (secondSectionBooks.get(4).getMonth_vip().equals("1")) {
                    iv_thirdbookvip5.setVisibility(View.VISIBLE);
                } else {
                    iv_thirdbookvip5.setVisibility(View.INVISIBLE);
                }
                ImageLoader.loadBookCover(secondSectionBooks.get(4).getCover_url(),
                        iv_thirdbookcover5);

                tv_thirdbookname5.setText(secondSectionBooks.get(4).getBook_name());
                ly_thirdbook5.setOnClickListener(this);
            }
            if (secondSectionBooks.size() > 5) {
                if (secondSectionBooks.get(5).getMonth_vip().equals("1")) {
                    iv_thirdbookvip6.setVisibility(View.VISIBLE);
                } else {
                    iv_thirdbookvip6.setVisibility(View.INVISIBLE);
                }
                ImageLoader.loadBookCover(secondSectionBooks.get(5).getCover_url(),
                        iv_thirdbookcover6);
                tv_thirdbookname6.setText(secondSectionBooks.get(5).getBook_name());
                ly_thirdbook6.setOnClickListener(this);
            }
        }
    }

    // 配置第三板块显示
    private void bindThirdSection() {
        // Group 2 becomes the scrolling book banner rather than fixed slots; one page is created
        // per book.
        if (recommendGroups.get(2).getBooklist() != null) {
            List<BookRecommendInfo> third_section;
            third_section = new ArrayList<>();
            // The group's own list replaces the new ArrayList, and its books are what get copied
            // into thirdSectionBooks.
            third_section = recommendGroups.get(2).getBooklist();
            thirdSectionBooks.addAll(third_section);
            if (thirdSectionBooks.size() > 0) {
                // The pages are built from thirdSectionBooks, one BookBannerHolder per entry, with
                // a centred dot indicator.
                banner2.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new BookBannerHolder();
                    }

                }, thirdSectionBooks)
                        .setPageIndicator(new int[] {
                                R.mipmap.freebook_dot_unselected,
                                R.mipmap.freebook_dot_selected
                        })
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {

                            @Override
                            public void onItemClick(int index) {
                                // The page index is resolved against group 2's own list, which has
                                // the same order as the banner pages when thirdSectionBooks
                                // started empty.
                                String bookId = String.valueOf(recommendGroups.get(2).getBooklist()
                                        .get(index).getBook_id());
                                openBookDetail(bookId);
                            }
                        });
            }
            // The "more" row is made clickable whenever group 2 has a list, even an empty one.
            ly_secondbookmore.setOnClickListener(this);
        }
    }

    // 配置第四板块显示
    private void bindFourthSection() {
        // Fills the four fourth-block entries from group 4 in order.
        if (recommendGroups.get(4).getBooklist() != null) {
            fourthSectionBooks.addAll(recommendGroups.get(4).getBooklist());
            if (fourthSectionBooks.size() > 0) {
                if (fourthSectionBooks.get(0).getMonth_vip().equals("1")) {
                    iv_fourthbookvip1.setVisibility(View.VISIBLE);
                } else {
                    iv_fourthbookvip1.setVisibility(View.INVISIBLE);
                }
                ImageLoader.loadBookCover(fourthSectionBooks.get(0).getCover_url(),
                        iv_fourthbookcover1);
                tv_fourthbookname1.setText(fourthSectionBooks.get(0).getBook_name());
                tv_fourthbookdesc1.setText(fourthSectionBooks.get(0).getDescription());
                // The status line is the third_bookstatus resource filled with the author name and
                // then the category name.
                tv_fourthbookstatus.setText(getString(R.string.third_bookstatus, fourthSectionBooks
                        .get(0).getAuthor_name(), fourthSectionBooks.get(0).getCategory_name()));
                ly_fourthbook1.setOnClickListener(this);
            }
            if (fourthSectionBooks.size() > 1) {
                tv_fourthbookname2.setText(fourthSectionBooks.get(1).getBook_name());
                tv_fourthbookdesc2.setText(fourthSectionBooks.get(1).getDescription());
                tv_fourthbookcategory2.setText(fourthSectionBooks.get(1).getCategory_name());
                ly_fourthbook2.setOnClickListener(this);
            }
            if (fourthSectionBooks.size() > 2) {
                tv_fourthbookname3.setText(fourthSectionBooks.get(2).getBook_name());
                tv_fourthbookdesc3.setText(fourthSectionBooks.get(2).getDescription());
                tv_fourthbookcategory3.setText(fourthSectionBooks.get(2).getCategory_name());
                ly_fourthbook3.setOnClickListener(this);
            }
            if (fourthSectionBooks.size() > 3) {
                tv_fourthbookname4.setText(fourthSectionBooks.get(3).getBook_name());
                tv_fourthbookdesc4.setText(fourthSectionBooks.get(3).getDescription());
                tv_fourthbookcategory4.setText(fourthSectionBooks.get(3).getCategory_name());
                ly_fourthbook4.setOnClickListener(this);
            }
            // The shuffle button is enabled whenever group 4 has a list; shuffleFourthSection
            // redraws from the same list.
            ly_fourthchange.setOnClickListener(this);
        }
    }

    // 配置第五板块显示
    private void bindFifthSection() {
        // Fills up to three entries of group 5 with badge, cover, name, description and author.
        if (recommendGroups.get(5).getBooklist() != null) {
            fifthSectionBooks.addAll(recommendGroups.get(5).getBooklist());
            if (fifthSectionBooks.size() > 0) {
                if (fifthSectionBooks.get(0).getMonth_vip().equals("1")) {
                    iv_fifthbookvip1.setVisibility(View.VISIBLE);
                } else {
                    iv_fifthbookvip1.setVisibility(View.INVISIBLE);
                }
                ImageLoader.loadBookCover(fifthSectionBooks.get(0).getCover_url(),
                        iv_fifthbookcover1);
                tv_fifthbookname1.setText(fifthSectionBooks.get(0).getBook_name());
                tv_fifthbookdesc1.setText(fifthSectionBooks.get(0).getDescription());
                tv_fifthbookauthor1.setText(fifthSectionBooks.get(0).getAuthor_name());
                ly_fifthbook1.setOnClickListener(this);
            }
            if (fifthSectionBooks.size() > 1) {
                if (fifthSectionBooks.get(1).getMonth_vip().equals("1")) {
                    iv_fifthbookvip2.setVisibility(View.VISIBLE);
                } else {
                    iv_fifthbookvip2.setVisibility(View.INVISIBLE);
                }
                ImageLoader.loadBookCover(fifthSectionBooks.get(1).getCover_url(),
                        iv_fifthbookcover2);
                tv_fifthbookname2.setText(fifthSectionBooks.get(1).getBook_name());
                tv_fifthbookdesc2.setText(fifthSectionBooks.get(1).getDescription());
                tv_fifthbookauthor2.setText(fifthSectionBooks.get(1).getAuthor_name());
                ly_fifthbook2.setOnClickListener(this);
            }

            if (fifthSectionBooks.size() > 2) {
                if (fifthSectionBooks.get(2).getMonth_vip().equals("1")) {
                    iv_fifthbookvip3.setVisibility(View.VISIBLE);
                } else {
                    iv_fifthbookvip3.setVisibility(View.INVISIBLE);
                }
                ImageLoader.loadBookCover(fifthSectionBooks.get(2).getCover_url(),
                        iv_fifthbookcover3);
                tv_fifthbookname3.setText(fifthSectionBooks.get(2).getBook_name());
                tv_fifthbookdesc3.setText(fifthSectionBooks.get(2).getDescription());
                tv_fifthbookauthor3.setText(fifthSectionBooks.get(2).getAuthor_name());
                ly_fifthbook3.setOnClickListener(this);
            }
            // The "more" row is made clickable whenever group 5 has a list.
            ly_fifthmore.setOnClickListener(this);
        }
    }

    // 配置作者推荐
    private void bindAuthorSection() {
        // Fills up to four author rows from group 3, using the portrait loader instead of the
        // cover loader.
        if (recommendGroups.get(3).getBooklist() != null) {
            authorList.addAll(recommendGroups.get(3).getBooklist());
            if (authorList.size() > 0) {
                ImageLoader.loadPortrait(authorList.get(0).getUser_image(),
                        iv_fourthauhtoravatar1);
                tv_thirdauthorname1.setText(authorList.get(0).getName());

                ly_eigthauthor1.setOnClickListener(this);
            }
            if (authorList.size() > 1) {
                ImageLoader.loadPortrait(authorList.get(1).getUser_image(),
                        iv_fourthauhtoravatar2);
                tv_thirdauthorname2.setText(authorList.get(1).getName());
                ly_eigthauthor2.setOnClickListener(this);
            }
            if (authorList.size() > 2) {
                ImageLoader.loadPortrait(authorList.get(2).getUser_image(),
                        iv_thirdauthoravatar3);
                tv_thirdauthorname3.setText(authorList.get(2).getName());
                ly_eigthauthor3.setOnClickListener(this);
            }
            if (authorList.size() > 3) {
                ImageLoader.loadPortrait(authorList.get(3).getUser_image(),
                        iv_thirdauthoravatar4);
                tv_thirdauthorname4.setText(authorList.get(3).getName());
                ly_eigthauthor4.setOnClickListener(this);
            }
        }
    }

    // 配置轮播图
    private void setupBanner() {
        // This is the activity's own click callback onItemClick(int), so a tap on a page is resolved against
        // bannerInfos by index.
        banner1.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                // Each page view comes from BannerHolder, fed one image URL per page.
                return new BannerHolder();
            }

        }, bannerImageUrls).setPageIndicator(new int[] {
                R.mipmap.banner_dot__unselected, R.mipmap.banner_dot_selected
        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(RecommendWomanActivity.this);
        // With a single image, looping is turned off, so the banner does not scroll from the one
        // page back to itself.
        if (bannerImageUrls.size() == 1) {
            banner1.setCanLoop(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both banners page every 3000 ms while the activity is in front.
        banner1.startTurning(3000L);
        banner2.startTurning(3000L);
        // Resets the selection to tab 0 on each return, so the tab that opened another page is no
        // longer the selected one.
        indicatorWoman.getTabAt(0).select();// 默认选中第一个选项
    }

    // 停止翻滚
    @Override
    public void onPause() {
        super.onPause();
        // Stops both banners' paging timers while the activity is not visible.
        banner1.stopTurning();
        banner2.stopTurning();
    }

    /**
     * Book ids are passed as strings under "bookid"; callers convert numeric ids with
     * String.valueOf.
     */
    private void openBookDetail(String id) {
        context.startActivity(new Intent(context, BookDetailsActivity.class).putExtra("bookid",
                id));
    }

    // 轮播图点击
    @Override
    public void onItemClick(int i) {
        // Banner entries choose their target by link type: "1" opens a book, "2" opens a web page,
        // "3" opens a collection, and any other value does nothing.
        String link_type = bannerInfos.get(i).getLink_type();
        if (link_type.equals("1")) {
            // 书籍详情
            startActivity(new Intent(context, BookDetailsActivity.class).putExtra("bookid",
                    bannerInfos.get(i).getBook_id()));
        } else if (link_type.equals("2")) {
            // 跳转网页
            startActivity(new Intent(context, com.hw.cbread.basic.webview.WebViewActivity.class).putExtra("linkurl",
                    bannerInfos.get(i).getLink_url()));
        } else if (link_type.equals("3")) {
            // 作品集
            startActivity(new Intent(context, BookCollectDetailActivity.class)
                    .putExtra("bookcollectid", bannerInfos.get(i).getBrid())
                    .putExtra("bookcollectname", bannerInfos.get(i).getTitle()));
        }
    }

    /**
     * Each slot id maps to a fixed index in its section list. For example, ly_fourthbook2 opens
     * fourthSectionBooks index 1, which after a shuffle is the book now shown in that row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_fifthbook1:
                openBookDetail(String.valueOf(fifthSectionBooks.get(0).getBook_id()));
                break;
            case R.id.ly_fifthbook2:
                openBookDetail(String.valueOf(fifthSectionBooks.get(1).getBook_id()));
                break;
            case R.id.ly_fifthbook3:
                openBookDetail(String.valueOf(fifthSectionBooks.get(2).getBook_id()));
                break;
            // The three "more" and shuffle rows open pages or shuffle without reading any list
            // entry.
            case R.id.ly_fifthmore:
                // 第四板块更多
                startActivity(new Intent(context, com.hw.cbread.category.activity.FullChannelActivity.class));
                break;
            case R.id.ly_thirdbook1:
                openBookDetail(String.valueOf(secondSectionBooks.get(0).getBook_id()));
                break;
            case R.id.ly_thirdbook2:
                openBookDetail(String.valueOf(secondSectionBooks.get(1).getBook_id()));
                break;
            case R.id.ly_thirdbook3:
                openBookDetail(String.valueOf(secondSectionBooks.get(2).getBook_id()));
                break;
            case R.id.ly_fourthbook1:
                openBookDetail(String.valueOf(fourthSectionBooks.get(0).getBook_id()));
                break;
            case R.id.ly_fourthbook2:
                openBookDetail(String.valueOf(fourthSectionBooks.get(1).getBook_id()));
                break;
            case R.id.ly_fourthbook3:
                openBookDetail(String.valueOf(fourthSectionBooks.get(2).getBook_id()));
                break;
            case R.id.ly_secondbookmore:
                // 第二板块点击更多
                startActivity(new Intent(context, com.hw.cbread.category.activity.FreeBookActivity.class));
                break;
            case R.id.ly_thirdbook4:
                openBookDetail(String.valueOf(secondSectionBooks.get(3).getBook_id()));
                break;
            case R.id.ly_thirdbook5:
                openBookDetail(String.valueOf(secondSectionBooks.get(4).getBook_id()));
                break;
            case R.id.ly_thirdbook6:
                openBookDetail(String.valueOf(secondSectionBooks.get(5).getBook_id()));
                break;
            case R.id.ly_eigthauthor1:
                // 打开作者详情
                openAuthorDetail(String.valueOf(authorList.get(0).getUser_id()),
                        authorList.get(0).getName());
                break;
            case R.id.ly_eigthauthor2:
                openAuthorDetail(String.valueOf(authorList.get(1).getUser_id()),
                        authorList.get(1).getName());
                break;
            case R.id.ly_eigthauthor3:
                openAuthorDetail(String.valueOf(authorList.get(2).getUser_id()),
                        authorList.get(2).getName());
                break;
            case R.id.ly_eigthauthor4:
                openAuthorDetail(String.valueOf(authorList.get(3).getUser_id()),
                        authorList.get(3).getName());
                break;
            case R.id.ly_fourthbook4:
                openBookDetail(String.valueOf(fourthSectionBooks.get(3).getBook_id()));
                break;
            // The shuffle changes the list in place, so the existing row listeners then open the
            // books newly shown in their rows.
            case R.id.ly_fourthchange:
                // 换一换
                shuffleFourthSection();
                break;
            case R.id.ly_ninthbook1:
                openBookDetail(String.valueOf(firstSectionBooks.get(0).getBook_id()));
                break;
            case R.id.ly_ninthbook2:
                openBookDetail(String.valueOf(firstSectionBooks.get(1).getBook_id()));
                break;
            default:
                break;
        }
    }

    // 换一换 打乱集合数据
    private void shuffleFourthSection() {
        // Shuffles the whole list, not just the four shown entries. For example, with 6 books any
        // of the 6 can land in row 1, while entries 4 and 5 stay off screen.
        Collections.shuffle(fourthSectionBooks);
        if (fourthSectionBooks.size() > 0) {
            if (fourthSectionBooks.get(0).getMonth_vip().equals("1")) {
                iv_fourthbookvip1.setVisibility(View.VISIBLE);
            } else {
                iv_fourthbookvip1.setVisibility(View.INVISIBLE);
            }
            ImageLoader.loadBookCover(fourthSectionBooks.get(0).getCover_url(),
                    iv_fourthbookcover1);
            tv_fourthbookname1.setText(fourthSectionBooks.get(0).getBook_name());
            tv_fourthbookdesc1.setText(fourthSectionBooks.get(0).getDescription());
            tv_fourthbookstatus.setText(getString(R.string.third_bookstatus, fourthSectionBooks
                    .get(0).getAuthor_name(), fourthSectionBooks.get(0).getCategory_name()));
        }
        if (fourthSectionBooks.size() > 1) {
            tv_fourthbookname2.setText(fourthSectionBooks.get(1).getBook_name());
            tv_fourthbookdesc2.setText(fourthSectionBooks.get(1).getDescription());
            tv_fourthbookcategory2.setText(fourthSectionBooks.get(1).getCategory_name());
        }
        if (fourthSectionBooks.size() > 2) {
            tv_fourthbookname3.setText(fourthSectionBooks.get(2).getBook_name());
            tv_fourthbookdesc3.setText(fourthSectionBooks.get(2).getDescription());
            tv_fourthbookcategory3.setText(fourthSectionBooks.get(2).getCategory_name());
        }
        if (fourthSectionBooks.size() > 3) {
            tv_fourthbookname4.setText(fourthSectionBooks.get(3).getBook_name());
            tv_fourthbookdesc4.setText(fourthSectionBooks.get(3).getDescription());
            tv_fourthbookcategory4.setText(fourthSectionBooks.get(3).getCategory_name());
        }
    }

    // 打开作者详情
    private void openAuthorDetail(String userId, String name) {
        // The author's user id and name go under the "typeid" and "typename" keys.
        startActivity(new Intent(context, AuthorDetailActivty.class).putExtra("typeid", userId)
                .putExtra("typename", name));
    }

    /**
     * Both ids are always put as extras, one of them null in every call from onTabSelected.
     */
    private void openBookTypeRank(String booktypetid, String booktypefid, String booktypename) {
        context.startActivity(new Intent(context, com.hw.cbread.category.activity.BookTypeDetailActivity.class)
                .putExtra("booktypename", booktypename).putExtra("booktypetid", booktypetid)
                .putExtra("booktypefid", booktypefid));
    }
}
