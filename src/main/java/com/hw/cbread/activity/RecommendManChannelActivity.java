/*
 * Builds a recommendation channel screen from one GET request: a top image banner, a row of tabs
 * that open category rank screens, and up to six sections of books and authors. A first load
 * through loadData or a pull through the refresh listener runs requestData, whose callback passes
 * the body to handleResponse. That method parses the banner list and section list, then calls a
 * bind method for each section index the response holds. Each bind method copies its section into
 * a field list and fills a fixed number of view slots, attaching this activity as click listener
 * only to the slots it filled. onClick and onItemClick later read those same lists by index, so
 * the lists and slot listeners must change together, as handleResponse does when it clears both on
 * refresh.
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
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hw.cbread.R;
import com.hw.cbread.banner.BookBannerHolder;
import com.hw.cbread.banner.BannerHolder;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every section slot and as the item listener for the top banner;
 * the second banner gets its own anonymous listener instead.
 */
public class RecommendManChannelActivity extends BaseActivity implements
        View.OnClickListener, OnItemClickListener {

    /**
     * Creates the empty lists that handleResponse fills and that the bind methods and click
     * handlers read; they must exist before the first response arrives, because that response
     * appends without clearing.
     */
    @Override
    protected void initData() {
        bannerUrls = new ArrayList();
        banners = new ArrayList();
        sections = new LinkedList();

        ninthBooks = new ArrayList();
        secondBooks = new ArrayList();
        thirdBooks = new ArrayList();
        fourthBooks = new ArrayList();
        fifthBooks = new ArrayList();

        // Holds section index 3, whose entries are author records carrying a user id, name and
        // portrait URL.
        eighthAuthors = new ArrayList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommendmanchannel;
    }

    @Override
    protected void initViews() {
        titleBar.showTitle(getString(R.string.boychannel_text));

        // Tabs are added in array order, so tab position i matches array index i; the selection
        // switch below depends on that order.
        String[] classifies = getResources().getStringArray(R.array.boychannel);
        for (int i=0; i<classifies.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(classifies[i]));
        }
        // Scrollable mode lets the tabs keep their natural width and scroll sideways instead of
        // being squeezed into the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    protected void initListeners() {
        // A pull sets isRefreshing before requesting, so the next successful response clears all
        // lists and slot listeners instead of appending to the old data; the last-updated label is
        // stamped when the pull starts, not when the data arrives.
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isRefreshing = true;

                requestData();
                updateRefreshTime();
            }
        });

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 1 to 6 each open the rank screen with a fixed type id and a name
                // string, and the ids do not follow tab order: position 1 sends "3", position 2
                // sends "1", position 3 sends "2". Position 0 has no case, so selecting it opens
                // nothing.
                switch (tab.getPosition()) {
                    case 1:
                        openBookTypeRank("3", null, getString(R.string.first_boyclassify_name));
                        break;
                    case 2:
                        openBookTypeRank("1", null, getString(R.string.second_boyclassify_name));
                        break;
                    case 3:
                        openBookTypeRank("2", null, getString(R.string.third_boyclassify_name));
                        break;
                    case 4:
                        openBookTypeRank("4", null, getString(R.string.fourth_boyclassify_name));
                        break;
                    case 5:
                        openBookTypeRank("5", null, getString(R.string.fifth_boyclassify_name));
                        break;
                    case 6:
                        openBookTypeRank("6", null, getString(R.string.sixth_boyclassify_name));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Left empty, so tapping the tab that is already selected does nothing; onResume moves
            // the selection back to position 0 so a category tab can be tapped again after
            // returning.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Same request as a pull, but isRefreshing is still false here, so the response appends into
     * the empty lists without clearing them.
     */
    @Override
    protected void loadData() {
        requestData();
    }

    /**
     * Formats the current time with date and time, abbreviated, in the device locale, and shows it
     * as the pull header's last-updated label.
     */
    private void updateRefreshTime() {
        String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel(
                label);
    }

    /**
     * 请求网络数据
     */
    private void requestData() {
        // The loading indicator shown here is hidden in the callback before parsing; the request
        // is tagged with this activity, which OkHttpUtils can use to cancel it by tag.
        showLoading();

        // Sends the current user id and user signature plus devos=1 as query parameters; the whole
        // page, banners and sections, comes from this one response.
        OkHttpUtils
                .get()
                .url("https://api.bookapp.example/newclient/man_recommend")
                .tag(this)
                .addParams("user_id", CBApplication.getUserIdString())
                .addParams("user_sign", CBApplication.getMd5UserSignKey())
                .addParams("devos","1")
                .build()
                .execute(new ResponseCallback() {
                    // hideLoading runs before handleResponse, so the indicator goes away even when
                    // the body then fails to parse.
                    @Override
                    public void refreshResponse(String response) {
                        hideLoading();

                        handleResponse(response);
                    }
                });

    }


    /**
     * 处理响应
     */
    private void handleResponse(String response) {
        // Expects an object with a boolean flag and, when flag is true, content.data holding the
        // banner list and the section list; a missing key throws JSONException, which is caught
        // and only printed, and the views keep what they showed.
        try {
            JSONObject jsonObject = new JSONObject(response);
            Boolean ok = jsonObject.getBoolean("flag");
            // With flag false nothing is cleared, parsed or bound, so the screen keeps the
            // previous data.
            if (ok) {
                // isRefreshing starts false and is only ever set to true, so after the first pull
                // every later successful response takes this branch; on the first load the lists
                // are empty anyway.
                if (isRefreshing) {
                    banners.clear();
                    sections.clear();
                    bannerUrls.clear();

                    ninthBooks.clear();
                    secondBooks.clear();
                    thirdBooks.clear();
                    fourthBooks.clear();
                    fifthBooks.clear();

                    eighthAuthors.clear();

                    // Removing the listeners keeps the rule that a slot answers clicks only while
                    // its list holds its index: if the new response has fewer items, a leftover
                    // slot keeps its old text and cover but can no longer send onClick past the
                    // end of the shorter list.
                    for (View slot : new View[]{firstBookLayout1, firstBookLayout2,
                            thirdBookLayout1, thirdBookLayout2, thirdBookLayout3, thirdBookLayout4, thirdBookLayout5, thirdBookLayout6,
                            fourthBookLayout1, fourthBookLayout2, fourthBookLayout3, fourthBookLayout4,
                            fifthBookLayout1, fifthBookLayout2, fifthBookLayout3,
                            authorItemLayout1, authorItemLayout2, authorItemLayout3, authorItemLayout4}) {
                        slot.setOnClickListener(null);
                    }
                }

                JSONObject content = jsonObject.getJSONObject("content");
                JSONObject data = content.getJSONObject("data");
                // fastjson maps the data object onto BookRecommend by field name; its banner list
                // and section list are appended below.
                BookRecommend bookRecommendInfo = JSON.parseObject(data.toString(), BookRecommend.class);

                // When parsing yields null, nothing is added, and the binds below run only for the
                // sections held.
                if (bookRecommendInfo != null) {
                    banners.addAll(bookRecommendInfo.getBanner());
                    sections.addAll(bookRecommendInfo.getList());

                    // bannerUrls is built in the same order as banners, so a page position
                    // reported by topBanner indexes both lists alike, which onItemClick relies on.
                    for (int i=0; i<banners.size(); i++) {
                        bannerUrls.add(banners.get(i).getImg_url());
                    }
                }

                //设置banner
                initBanner();
                // The binds run in the order 0, 2, 1, 4, 5, 3, each guarded by the section count;
                // for example a response with four sections binds indices 0, 2, 1 and 3 and leaves
                // the blocks for indices 4 and 5 unbound.
                if (sections.size() > 0) bindFirstSection();
                if (sections.size() > 2) bindSecondSection();
                if (sections.size() > 1) bindThirdSection();
                if (sections.size() > 4) bindFourthSection();
                if (sections.size() > 5) bindFifthSection();
                if (sections.size() > 3) bindAuthorSection();

            }

            // Closes the pull-to-refresh header; reached whether flag was true or false.
            refreshScrollView.onRefreshComplete();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 第一部分
     */
    private void bindFirstSection() {
        // Reads sections.get(0); the bind methods index sections 0 to 5 and run only when the
        // response holds their index. The section order is fixed by the response, not by the
        // names of the lists: index 0 fills ninthBooks and the "first" views.
        if (sections.get(0).getBooklist() != null) {
            ninthBooks.addAll(sections.get(0).getBooklist());

            // Only two slots exist for this section; items past index 1 stay in ninthBooks but are
            // not shown. Each slot's listener is attached only after its views are filled.
            if (ninthBooks.size() > 0) {
                ImageLoader.loadBookCover(ninthBooks.get(0).getCover_url(), firstBookCover1);

                firstBookName1.setText(ninthBooks.get(0).getBook_name());
                firstBookAuthor1.setText(ninthBooks.get(0).getAuthor_name());
                firstBookDesc1.setText(ninthBooks.get(0).getDescription());

                firstBookLayout1.setOnClickListener(this);

                // month_vip is compared as the string "1"; the badge is set INVISIBLE rather than
                // GONE, so the slot keeps its layout space either way.
                if (ninthBooks.get(0).getMonth_vip().equals("1")) {
                    firstBookVip1.setVisibility(View.VISIBLE);
                } else {
                    firstBookVip1.setVisibility(View.INVISIBLE);
                }
            }

            if (ninthBooks.size() > 1) {
                ImageLoader.loadBookCover(ninthBooks.get(1).getCover_url(), firstBookCover2);

                firstBookName2.setText(ninthBooks.get(1).getBook_name());
                firstBookAuthor2.setText(ninthBooks.get(1).getAuthor_name());
                firstBookDesc2.setText(ninthBooks.get(1).getDescription());

                firstBookLayout2.setOnClickListener(this);

                if (ninthBooks.get(1).getMonth_vip().equals("1")) {
                    firstBookVip2.setVisibility(View.VISIBLE);
                } else {
                    firstBookVip2.setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    /**
     * 第三部分
     */
    private void bindThirdSection() {
        // Section index 1 fills thirdBooks and up to six slots of badge, cover and title; with
        // four books, slots 1 to 4 are filled and slots 5 and 6 keep whatever they showed before,
        // with no listener.
        if (sections.get(1).getBooklist() != null) {
            thirdBooks.addAll(sections.get(1).getBooklist());

            if (thirdBooks.size() > 0) {
                if (thirdBooks.get(0).getMonth_vip().equals("1")) {
                    thirdBookVip1.setVisibility(View.VISIBLE);
                } else  {
                    thirdBookVip1.setVisibility(View.INVISIBLE);
                }

                ImageLoader.loadBookCover(thirdBooks.get(0).getCover_url(), thirdBookCover1);
                thirdBookTitle1.setText(thirdBooks.get(0).getBook_name());

                thirdBookLayout1.setOnClickListener(this);
            }

            if (thirdBooks.size() > 1) {
                if (thirdBooks.get(1).getMonth_vip().equals("1")) {
                    thirdBookVip2.setVisibility(View.VISIBLE);
                } else {
                    thirdBookVip2.setVisibility(View.INVISIBLE);
                }

                ImageLoader.loadBookCover(thirdBooks.get(1).getCover_url(), thirdBookCover2);
                thirdBookTitle2.setText(thirdBooks.get(1).getBook_name());

                thirdBookLayout2.setOnClickListener(this);
            }

            if (thirdBooks.size() > 2) {
                if (thirdBooks.get(2).getMonth_vip().equals("1")) {
                    thirdBookVip3.setVisibility(View.VISIBLE);
                } else {
                    thirdBookVip3.setVisibility(View.INVISIBLE);
                }

                ImageLoader.loadBookCover(thirdBooks.get(2).getCover_url(), thirdBookCover3);
                thirdBookTitle3.setText(thirdBooks.get(2).getBook_name());

                thirdBookLayout3.setOnClickListener(this);
            }

            if (thirdBooks.size() > 3) {
                if (thirdBooks.get(3).getMonth_vip().equals("1")) {
                    thirdBookVip4.setVisibility(View.VISIBLE);
                } else {
                    thirdBookVip4.setVisibility(View.INVISIBLE);
                }

                ImageLoader.loadBookCover(thirdBooks.get(3).getCover_url(), thirdBookCover4);
                thirdBookTitle4.setText(thirdBooks.get(3).getBook_name());

                thirdBookLayout4.setOnClickListener(this);
            }

            if (thirdBooks.size() > 4) {
                if (thirdBooks.get(4).getMonth_vip().equals("1")) {
                    thirdBookVip5.setVisibility(View.VISIBLE);
                } else {
                    thirdBookVip5.setVisibility(View.INVISIBLE);
                }

                ImageLoader.loadBookCover(thirdBooks.get(4).getCover_url(), thirdBookCover5);
                thirdBookTitle5.setText(thirdBooks.get(4).getBook_name());

                thirdBookLayout5.setOnClickListener(this);
            }

            if (thirdBooks.size() > 5) {
                if (thirdBooks.get(5).getMonth_vip().equals("1")) {
                    thirdBookVip6.setVisibility(View.VISIBLE);
                } else {
                    thirdBookVip6.setVisibility(View.INVISIBLE);
                }

                ImageLoader.loadBookCover(thirdBooks.get(5).getCover_url(), thirdBookCover6);
                thirdBookTitle6.setText(thirdBooks.get(5).getBook_name());

                thirdBookLayout6.setOnClickListener(this);
            }
        }
    }


    /**
     *  第二部分
     */
    private void bindSecondSection() {
        // The banner uses the first image for unselected dots and the second for the selected dot.
        int[] realImgRes = new int[]{
                R.mipmap.freebook_dot_unselected,
                R.mipmap.freebook_dot_selected
        };


        if (sections.get(2).getBooklist() != null) {
            List<BookRecommendInfo> recommendInfos = new ArrayList<>();
            secondBooks.addAll(sections.get(2).getBooklist());

            if (secondBooks.size() > 0) {
                // Pages are drawn by BookBannerHolder from secondBooks; setPages is called again
                // on every successful response with the same list object.
                secondBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public BookBannerHolder createHolder() {
                        BookBannerHolder bookBannerHolder = new BookBannerHolder();
                        return bookBannerHolder;
                    }
                }, secondBooks).setPageIndicator(realImgRes)
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Reads the tapped book from section 2's own list rather than secondBooks;
                        // both hold the same items in the same order, since secondBooks was filled
                        // from that list.
                        openBookDetail(String.valueOf(sections.get(2).getBooklist().get(position).getBook_id()));
                    }
                });

            }

            // The more layout's listener is set whenever section 2 has a list, even an empty one.
            secondMoreLayout.setOnClickListener(this);
        }
    }

    /**
     * 作家情况
     */
    private void bindAuthorSection() {
        // Section index 3 fills up to four author slots with a round portrait and name; a tap
        // opens the author screen with that entry's user id and name.
        if (sections.get(3).getBooklist() != null) {
            eighthAuthors.addAll(sections.get(3).getBooklist());

            if (eighthAuthors.size() > 0) {
                ImageLoader.loadPortrait(eighthAuthors.get(0).getUser_image(), authorAvatar1);
                authorName1.setText(eighthAuthors.get(0).getName());

                authorItemLayout1.setOnClickListener(this);
            }

            if (eighthAuthors.size() > 1) {
                ImageLoader.loadPortrait(eighthAuthors.get(1).getUser_image(), authorAvatar2);
                authorName2.setText(eighthAuthors.get(1).getName());

                authorItemLayout2.setOnClickListener(this);
            }

            if (eighthAuthors.size() > 2) {
                ImageLoader.loadPortrait(eighthAuthors.get(2).getUser_image(), authorAvatar3);
                authorName3.setText(eighthAuthors.get(2).getName());

                authorItemLayout3.setOnClickListener(this);
            }

            if (eighthAuthors.size() > 3) {
                ImageLoader.loadPortrait(eighthAuthors.get(3).getUser_image(), authorAvatar4);
                authorName4.setText(eighthAuthors.get(3).getName());

                authorItemLayout4.setOnClickListener(this);
            }
        }
    }

    /**
     * 第四部分
     */
    private void bindFourthSection() {
        // Section index 4 has one full slot, with cover, badge, description and a status line,
        // plus three text-only slots showing name, description and category.
        if (sections.get(4).getBooklist() != null) {
            fourthBooks.addAll(sections.get(4).getBooklist());

            if (fourthBooks.size() > 0) {
                // Written as "1".equals(...), so a null month_vip hides the badge instead of being
                // dereferenced.
                if ("1".equals(fourthBooks.get(0).getMonth_vip())) {
                    fourthBookVip.setVisibility(View.VISIBLE);
                } else {
                    fourthBookVip.setVisibility(View.INVISIBLE);
                }

                ImageLoader.loadBookCover(fourthBooks.get(0).getCover_url(), fourthBookCover);
                fourthBookName1.setText(fourthBooks.get(0).getBook_name());
                fourthBookDesc1.setText(fourthBooks.get(0).getDescription());
                // third_bookstatus is a format string that takes the author name and the category
                // name as its two arguments.
                fourthBookStatus.setText(getString(R.string.third_bookstatus,
                        fourthBooks.get(0).getAuthor_name(),
                        fourthBooks.get(0).getCategory_name()));

                fourthBookLayout1.setOnClickListener(this);
            }

            if (fourthBooks.size() > 1) {
                fourthBookName2.setText(fourthBooks.get(1).getBook_name());
                fourthBookDesc2.setText(fourthBooks.get(1).getDescription());
                fourthBookCategory2.setText(fourthBooks.get(1).getCategory_name());

                fourthBookLayout2.setOnClickListener(this);
            }

            if (fourthBooks.size() > 2) {
                fourthBookName3.setText(fourthBooks.get(2).getBook_name());
                fourthBookDesc3.setText(fourthBooks.get(2).getDescription());
                fourthBookCategory3.setText(fourthBooks.get(2).getCategory_name());

                fourthBookLayout3.setOnClickListener(this);
            }

            if (fourthBooks.size() > 3) {
                fourthBookName4.setText(fourthBooks.get(3).getBook_name());
                fourthBookDesc4.setText(fourthBooks.get(3).getDescription());
                fourthBookCategory4.setText(fourthBooks.get(3).getCategory_name());

                fourthBookLayout4.setOnClickListener(this);
            }

            // Attached whenever section 4 has a list, independent of how many slots were filled.
            fourthMoreLayout.setOnClickListener(this);
        }
    }

    /**
     * 第五部分
     */
    private void bindFifthSection() {
        // Section index 5 fills up to three slots with badge, cover, name, description and author.
        if (sections.get(5).getBooklist() != null) {
            fifthBooks.addAll(sections.get(5).getBooklist());

            if (fifthBooks.size() > 0) {
                if (fifthBooks.get(0).getMonth_vip().equals("1")) {
                    fifthBookVip1.setVisibility(View.VISIBLE);
                } else {
                    fifthBookVip1.setVisibility(View.INVISIBLE);
                }

                ImageLoader.loadBookCover(fifthBooks.get(0).getCover_url(), fifthBookCover1);
                fifthBookName1.setText(fifthBooks.get(0).getBook_name());
                fifthBookDesc1.setText(fifthBooks.get(0).getDescription());
                fifthBookAuthor1.setText(fifthBooks.get(0).getAuthor_name());

                fifthBookLayout1.setOnClickListener(this);
            }

            if (fifthBooks.size() > 1) {
                if (fifthBooks.get(1).getMonth_vip().equals("1")) {
                    fifthBookVip2.setVisibility(View.VISIBLE);
                } else {
                    fifthBookVip2.setVisibility(View.INVISIBLE);
                }

                ImageLoader.loadBookCover(fifthBooks.get(1).getCover_url(), fifthBookCover2);
                fifthBookName2.setText(fifthBooks.get(1).getBook_name());
                fifthBookDesc2.setText(fifthBooks.get(1).getDescription());
                fifthBookAuthor2.setText(fifthBooks.get(1).getAuthor_name());

                fifthBookLayout2.setOnClickListener(this);
            }

            if (fifthBooks.size() > 2) {
                if (fifthBooks.get(2).getMonth_vip().equals("1")) {
                    fifthBookVip3.setVisibility(View.VISIBLE);
                } else {
                    fifthBookVip3.setVisibility(View.INVISIBLE);
                }

                ImageLoader.loadBookCover(fifthBooks.get(2).getCover_url(), fifthBookCover3);
                fifthBookName3.setText(fifthBooks.get(2).getBook_name());
                fifthBookDesc3.setText(fifthBooks.get(2).getDescription());
                fifthBookAuthor3.setText(fifthBooks.get(2).getAuthor_name());

                fifthBookLayout3.setOnClickListener(this);
            }

            fifthMoreLayout.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both banners auto-advance every 3000 ms only while the screen is resumed; onPause stops
        // them.
        topBanner.startTurning(3000L);
        secondBanner.startTurning(3000L);
        // Position 0 has no case in the tab switch, so this opens nothing; it moves the highlight
        // off the category tab that started a rank screen, so tapping that tab again fires
        // onTabSelected instead of the empty onTabReselected.
        tabLayout.getTabAt(0).select();
    }

    @Override
    public void onPause() {
        super.onPause();
        topBanner.stopTurning();
        secondBanner.stopTurning();
    }

    /**
     * 打开图书详情
     */
    private void openBookDetail(String bookId) {
        // Shared by the second banner and the book slots in onClick; the book id travels as a
        // string under the bookid extra.
        context.startActivity(new Intent(context, BookDetailActivity_.class).putExtra("bookid", bookId));
    }

    /**
     * 初始化Banner与监听器
     */
    private void initBanner() {
        // topBanner shows one page per image URL, with its dots aligned right, and reports taps to
        // onItemClick below.
        topBanner.setPages(new CBViewHolderCreator() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, bannerUrls).setPageIndicator(new int[] {
                R.mipmap.banner_dot__unselected,
                R.mipmap.banner_dot_selected
        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).setOnItemClickListener(this);

        // With exactly one image, looping is switched off; for any other count the banner's
        // looping setting is left as it was.
        if (bannerUrls.size() == 1) {
            topBanner.setCanLoop(false);
        }
    }

    @Override
    public void onItemClick(int position) {
        // position is the page index in bannerUrls, which matches banners. link_type picks the
        // target: "1" opens book detail with book_id, "2" opens a web view with link_url, "3"
        // opens a book collection with brid and title; any other value does nothing.
        String linkType = banners.get(position).getLink_type();
        if (linkType.equals("1")) {
            //链接图书
            startActivity(new Intent(context, BookDetailActivity_.class).putExtra("bookid", banners.get(position).getBook_id()));
        }else if (linkType.equals("2")){
            //链接网址
            startActivity(new Intent(context, WebViewActivity_.class).putExtra("linkurl", banners.get(position).getLink_url()));
        }else if (linkType.equals("3")){
            //书集
            startActivity(new Intent(context, BookCollectDetailActivity_.class).putExtra("bookcollectid", banners.get(position).getBrid())
                    .putExtra("bookcollectname", banners.get(position).getTitle()));
        }

    }


    @Override
    public void onClick(View v) {
        // Each slot reads its list by fixed index; the listener is only set on a slot once its
        // list reached that size, and it is removed when the lists are cleared, so these reads
        // stay in range.
        switch (v.getId()) {
            case R.id.ly_thirdbook1:
                openBookDetail(String.valueOf(thirdBooks.get(0).getBook_id()));
                break;

            case R.id.ly_thirdbook2:
                openBookDetail(String.valueOf(thirdBooks.get(1).getBook_id()));
                break;

            case R.id.ly_thirdbook3:
                openBookDetail(String.valueOf(thirdBooks.get(2).getBook_id()));
                break;

            case R.id.ly_thirdbook4:
                openBookDetail(String.valueOf(thirdBooks.get(3).getBook_id()));
                break;

            case R.id.ly_thirdbook5:
                openBookDetail(String.valueOf(thirdBooks.get(4).getBook_id()));
                break;

            case R.id.ly_thirdbook6:
                openBookDetail(String.valueOf(thirdBooks.get(5).getBook_id()));
                break;

            // Fourth-section slots read fourthBooks by index after any shuffle, so a tap opens the
            // book the slot currently shows.
            case R.id.ly_fourthbook1:
                openBookDetail(String.valueOf(fourthBooks.get(0).getBook_id()));
                break;

            case R.id.ly_fourthbook2:
                openBookDetail(String.valueOf(fourthBooks.get(1).getBook_id()));
                break;

            case R.id.ly_fourthbook3:
                openBookDetail(String.valueOf(fourthBooks.get(2).getBook_id()));
                break;

            case R.id.ly_fourthbook4:
                openBookDetail(String.valueOf(fourthBooks.get(3).getBook_id()));
                break;

            case R.id.ly_fifthbook1:
                openBookDetail(String.valueOf(fifthBooks.get(0).getBook_id()));
                break;

            case R.id.ly_fifthbook2:
                openBookDetail(String.valueOf(fifthBooks.get(1).getBook_id()));
                break;

            case R.id.ly_fifthbook3:
                openBookDetail(String.valueOf(fifthBooks.get(2).getBook_id()));
                break;

            // Author slots pass the entry's user id and name instead of a book id.
            case R.id.ly_eigthauthor1:
                openAuthorDetail(String.valueOf(eighthAuthors.get(0).getUser_id()), eighthAuthors.get(0).getName());
                break;

            case R.id.ly_eigthauthor2:
                openAuthorDetail(String.valueOf(eighthAuthors.get(1).getUser_id()), eighthAuthors.get(1).getName());
                break;

            case R.id.ly_eigthauthor3:
                openAuthorDetail(String.valueOf(eighthAuthors.get(2).getUser_id()), eighthAuthors.get(2).getName());
                break;

            case R.id.ly_eigthauthor4:
                openAuthorDetail(String.valueOf(eighthAuthors.get(3).getUser_id()), eighthAuthors.get(3).getName());
                break;

            case R.id.ly_secondbookmore:
                startActivity(new Intent(context, FreeBookActivity_.class));
                break;

            case R.id.ly_fifthmore:
                startActivity(new Intent(context, FullChannelActivity_.class));
                break;

            // Reorders the fourth section's list in place and repaints its slots.
            case R.id.ly_fourthchange:
                shuffleFourthBooks();
                break;

            // These two cases read ninthBooks, which holds section index 0.
            case R.id.ly_ninthbook1:
                openBookDetail(String.valueOf(ninthBooks.get(0).getBook_id()));
                break;

            case R.id.ly_ninthbook2:
                openBookDetail(String.valueOf(ninthBooks.get(1).getBook_id()));
                break;
        }
    }

    /**
     * 打乱顺序
     */
    private void shuffleFourthBooks() {

        // Shuffles in place, so onClick reads the new order; slot listeners stay valid because the
        // list size does not change. An empty or one-item list repaints the same content.
        Collections.shuffle(fourthBooks);

        if (fourthBooks.size() > 0) {
            if (fourthBooks.get(0).getMonth_vip().equals("1")) {
                fourthBookVip.setVisibility(View.VISIBLE);
            } else {
                fourthBookVip.setVisibility(View.INVISIBLE);
            }

            ImageLoader.loadBookCover(fourthBooks.get(0).getCover_url(), fourthBookCover);
            fourthBookName1.setText(fourthBooks.get(0).getBook_name());
            fourthBookDesc1.setText(fourthBooks.get(0).getDescription());
            fourthBookStatus.setText(fourthBooks.get(0).getAuthor_name());
        }

        if (fourthBooks.size() > 1) {
            fourthBookName2.setText(fourthBooks.get(1).getBook_name());
            fourthBookDesc2.setText(fourthBooks.get(1).getDescription());
            fourthBookCategory2.setText(fourthBooks.get(1).getCategory_name());
        }

        if (fourthBooks.size() > 2) {
            fourthBookName3.setText(fourthBooks.get(2).getBook_name());
            fourthBookDesc3.setText(fourthBooks.get(2).getDescription());
            fourthBookCategory3.setText(fourthBooks.get(2).getCategory_name());
        }

        if (fourthBooks.size() > 3) {
            fourthBookName4.setText(fourthBooks.get(3).getBook_name());
            fourthBookDesc4.setText(fourthBooks.get(3).getDescription());
            fourthBookCategory4.setText(fourthBooks.get(3).getCategory_name());
        }
    }

    /**
     * Sends the author's user id under typeid and the name under typename.
     */
    private void openAuthorDetail(String typeId, String typeName) {
        startActivity(new Intent(context, AuthorDetailActivty_.class).putExtra("typeid", typeId).putExtra("typename", typeName));
    }


    /**
     * 打开分类排行榜
     */
    private void openBookTypeRank(String bookTypeTid, String bookTypeFid, String bookTypeName) {
        // Every call in the tab switch passes null for the booktypefid extra, so the rank screen
        // receives only the type id and the display name.
        context.startActivity(new Intent(context, BookTypeRankActivity_.class).putExtra("booktypename", bookTypeName).putExtra("booktypetid", bookTypeTid).putExtra("booktypefid", bookTypeFid));
    }


    /**
     * The view fields below are filled by the bind methods by slot number, and the layout fields
     * in each group carry the slot listeners.
     */
    TitleBack titleBar;

    /**
     * topBanner shows the images from bannerUrls; secondBanner pages through section index 2. Both
     * are started in onResume and stopped in onPause.
     */
    ConvenientBanner topBanner;

    ConvenientBanner secondBanner;

    /**
     * Its last-updated label is set by updateRefreshTime, and handleResponse calls
     * onRefreshComplete on it to close the header.
     */
    PullToRefreshScrollView refreshScrollView;

    TabLayout tabLayout;


    /**
     * 第三部分
     */
    LinearLayout thirdBookLayout1;

    LinearLayout thirdBookLayout2;

    LinearLayout thirdBookLayout3;

    LinearLayout thirdBookLayout4;

    LinearLayout thirdBookLayout5;

    LinearLayout thirdBookLayout6;

    ImageView thirdBookCover1;

    ImageView thirdBookCover2;

    ImageView thirdBookCover3;

    ImageView thirdBookCover4;

    ImageView thirdBookCover5;

    ImageView thirdBookCover6;

    TextView thirdBookTitle1;

    TextView thirdBookTitle2;

    TextView thirdBookTitle3;

    TextView thirdBookTitle4;

    TextView authorName1;

    TextView authorName2;

    TextView authorName3;

    TextView authorName4;

    CircleImageView authorAvatar4;

    CircleImageView authorAvatar3;

    RelativeLayout authorItemLayout1;

    RelativeLayout authorItemLayout2;

    RelativeLayout authorItemLayout3;

    RelativeLayout authorItemLayout4;

    TextView thirdBookTitle5;

    TextView thirdBookTitle6;

    ImageView thirdBookVip1;

    ImageView thirdBookVip2;

    ImageView thirdBookVip3;

    ImageView thirdBookVip4;

    ImageView thirdBookVip5;

    ImageView thirdBookVip6;

    RelativeLayout extraLayout1;

    RelativeLayout extraLayout2;

    RelativeLayout extraLayout3;

    RelativeLayout extraLayout4;

    ImageView extraImage1;

    ImageView extraImage2;

    ImageView extraImage3;

    ImageView extraImage4;

    TextView extraText1;

    TextView extraText2;

    TextView extraText3;

    TextView extraText4;

    /**
     * 第四部分
     */
    RelativeLayout fourthBookLayout1;

    RelativeLayout fourthBookLayout2;

    RelativeLayout fourthBookLayout3;

    RelativeLayout fourthBookLayout4;

    /**
     * Slot 1's status line: bindFourthSection fills it from third_bookstatus with author and
     * category, while shuffleFourthBooks sets the author name alone.
     */
    TextView fourthBookStatus;

    /**
     * Only slot 1 of the fourth section has a cover and a VIP badge; slots 2 to 4 are text only.
     */
    ImageView fourthBookCover;

    ImageView fourthBookVip;

    TextView fourthBookCategory2;

    TextView fourthBookCategory3;

    TextView fourthBookCategory4;

    TextView fourthBookName1;

    TextView fourthBookName2;

    TextView fourthBookName3;

    TextView fourthBookName4;

    TextView fourthBookDesc1;

    TextView fourthBookDesc2;

    TextView fourthBookDesc3;

    TextView fourthBookDesc4;

    RelativeLayout fourthMoreLayout;

    /**
     * 第五部分
     */
    RelativeLayout fifthBookLayout1;

    RelativeLayout fifthBookLayout2;

    RelativeLayout fifthBookLayout3;

    TextView fifthBookName1;

    TextView fifthBookName2;

    TextView fifthBookName3;

    ImageView fifthBookVip1;

    ImageView fifthBookVip2;

    ImageView fifthBookVip3;

    ImageView fifthBookCover1;

    ImageView fifthBookCover2;

    ImageView fifthBookCover3;

    TextView fifthBookDesc1;

    TextView fifthBookDesc2;

    TextView fifthBookDesc3;

    TextView fifthBookAuthor1;

    TextView fifthBookAuthor2;

    TextView fifthBookAuthor3;

    RelativeLayout fifthMoreLayout;



    RelativeLayout secondMoreLayout;


    /**
     * 第一部分
     */
    RelativeLayout firstBookLayout1;

    ImageView firstBookCover1;

    TextView firstBookName1;

    TextView firstBookAuthor1;

    TextView firstBookDesc1;

    ImageView firstBookVip1;

    RelativeLayout firstBookLayout2;

    ImageView firstBookCover2;

    TextView firstBookName2;

    TextView firstBookAuthor2;

    TextView firstBookDesc2;

    ImageView firstBookVip2;

    ImageView firstHeaderIcon, secondHeaderIcon, thirdHeaderIcon;
    TextView firstHeaderTitle, secondHeaderTitle, thirdHeaderTitle;
    LinearLayout firstHeaderLayout, secondHeaderLayout, thirdHeaderLayout;

    /**
     * 作家
     */
    CircleImageView authorAvatar1;

    CircleImageView authorAvatar2;

    /**
     * While true, each successful response clears the lists and slot listeners before appending
     * new data.
     */
    private boolean isRefreshing = false;
    /**
     * Image URLs handed to topBanner, index-aligned with banners.
     */
    private List<String> bannerUrls;
    /**
     * Banner entries whose link_type, book_id, link_url, brid and title decide what onItemClick
     * opens.
     */
    private List<BannerInfo> banners;
    /**
     * Sections of the latest response, appended after a clear on refresh or into the empty list on
     * first load.
     */
    private LinkedList<BookRecommendData> sections;

    /**
     * Per-section copies behind the slots: ninthBooks from index 0, thirdBooks from 1, secondBooks
     * from 2, fourthBooks from 4, fifthBooks from 5; onClick reads them by slot number.
     */
    private ArrayList<BookRecommendInfo> ninthBooks;
    private ArrayList<BookRecommendInfo> secondBooks;
    private ArrayList<BookRecommendInfo> thirdBooks;
    private ArrayList<BookRecommendInfo> fourthBooks;
    private ArrayList<BookRecommendInfo> fifthBooks;
    private ArrayList<BookRecommendInfo> eighthAuthors;
}
