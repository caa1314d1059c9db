/*
 * Shows a cartoon home area with a grid of hot titles and a grid of ranked titles, both filled
 * from one recommendation request. initViews binds the two grids and the two links that open
 * MoreCartoonActivity. initListeners sends the request with tag -1, and onApiSuccess hands the
 * CartoonArea result to onAreaLoaded, which splits it into the hot list and the rank list. Each
 * cell carries its Cartoon as its view tag, and a tap goes through openReader. openReader starts
 * from the last chapter recorded in the reading history, or from chapter "0" when none is
 * recorded.
 */
package com.hw.cbread.cartoon.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.cartoon.R;
import com.hw.cbread.cartoon.api.CartoonApi;
import com.hw.cbread.cartoon.entity.Cartoon;
import com.hw.cbread.cartoon.entity.CartoonArea;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ScreenUtils;

import java.util.ArrayList;

public class CartoonAreaActivity extends BaseNetActivity<CartoonApi, CartoonArea> {
    private TextView moreCartoonText;
    private TextView lookMoreText;
    private GridLayout ranksGrid;
    private GridLayout hotsGrid;
    /**
     * Top-badge drawables for rank cells; showRanks cycles through these four by index.
     */
    private int[] rankTopIcons;

    /**
     * Forwards every successful result to onAreaLoaded; the tag is passed on but not read there.
     */
    @Override
    public void onApiSuccess(int tag, CartoonArea model) {
        onAreaLoaded(tag, model);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_cartoonarea);
        moreCartoonText = (TextView) findViewById(R.id.tv_morecartoon);
        moreCartoonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CartoonAreaActivity.this, MoreCartoonActivity.class));
            }
        });

        lookMoreText = (TextView) findViewById(R.id.tv_lookmore);
        lookMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CartoonAreaActivity.this, MoreCartoonActivity.class));
            }
        });
        ranksGrid = (GridLayout) findViewById(R.id.loRanks);
        hotsGrid = (GridLayout) findViewById(R.id.loHots);

        // Filled here, before any rank cells are built, because showRanks indexes it for every
        // rank cell.
        rankTopIcons = new int[]{R.mipmap.icon_top1, R.mipmap.icon_top2,
                R.mipmap.icon_top3, R.mipmap.icon_top4};
    }

    /**
     * Sends the single area request with tag -1; the literal "1" is passed unchanged as the last
     * argument of fetchRecommend.
     */
    @Override
    protected void initListeners() {
        request(-1, api.fetchRecommend(UserSession.getUserId(),
                UserSession.computeSign(), "1"));
    }

    /**
     * Both lists come from the same response, and each show method skips its grid when its list is
     * null or empty.
     */
    public void onAreaLoaded(int tag, CartoonArea data) {
        ArrayList<Cartoon> hots = data.getData();
        ArrayList<Cartoon> ranks = data.getRank();
        showHots(hots);
        showRanks(ranks);
    }

    private void showHots(ArrayList<Cartoon> hots) {
        if (hots != null && hots.size() > 0) {
            int sum = hots.size();
            // Rounds up so a partial last row still gets a row: 7 hots gives 7 % 3 = 1, so 7 / 3 +
            // 1 = 3 rows; 6 hots gives 2.
            int row = sum % 3 == 0 ? sum / 3 : (sum / 3 + 1);
            hotsGrid.setRowCount(row);

            for (int i = 0; i < sum; i++) {
                // Inflated with a null parent, so the size comes only from the LayoutParams set
                // further down.
                View view = getLayoutInflater().inflate(R.layout.item_realman, null);
                ImageView ivHot = (ImageView) view.findViewById(R.id.ivHot);
                TextView tvName = (TextView) view.findViewById(R.id.tvName);

                // The listener reads the Cartoon back from the view tag set further down, so one
                // listener shape serves every cell without capturing the loop variable.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Cartoon cartoon = (Cartoon) v.getTag();
                        openReader(cartoon);
                    }
                });
                Cartoon cartoon = hots.get(i);
                tvName.setText(cartoon.getBook_name());
                ImageLoader.loadBookCover(cartoon.getCover_url(), ivHot);

                // Each hot cell is one third of the screen width, which matches the three items
                // per row used for the row count.
                LinearLayout.LayoutParams mp = new LinearLayout
                        .LayoutParams(ScreenUtils.getScreenWidth(this) / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(mp);
                view.setTag(cartoon);

                hotsGrid.addView(view);
            }
        }
    }

    private void showRanks(ArrayList<Cartoon> ranks) {
        // 10dp side margin in pixels, computed once and reused for every rank cell.
        int dp10 = DensityUtils.dp2px(this, 10);
        if (ranks != null && ranks.size() > 0) {
            int sum = ranks.size();

            for (int i = 0; i < sum; i++) {
                View view = getLayoutInflater().inflate(R.layout.item_cartoon_rank, null);

                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = dp10;
                lp.leftMargin = dp10;
                view.setLayoutParams(lp);

                ImageView ivRank = (ImageView) view.findViewById(R.id.ivRank);
                ImageView ivTop = (ImageView) view.findViewById(R.id.ivTop);
                TextView tvName = (TextView) view.findViewById(R.id.tvName);
                TextView tvCount = (TextView) view.findViewById(R.id.tvCount);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Cartoon cartoon = (Cartoon) v.getTag();
                        openReader(cartoon);
                    }
                });

                // i % 4 wraps the badge index, so the fifth rank (i = 4) shows icon_top1 again and
                // the sixth shows icon_top2.
                ivTop.setImageResource(rankTopIcons[i % 4]);
                Cartoon cartoon = ranks.get(i);
                tvName.setText(cartoon.getBook_name());
                tvCount.setText(cartoon.getAll_click());
                ImageLoader.loadBookCover(cartoon.getCover_url(), ivRank);
                view.setTag(cartoon);

                // Each rank cell is half the screen width; these params are what the cell carries
                // when it is added to ranksGrid.
                FrameLayout.LayoutParams mp = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(this) / 2, FrameLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(mp);

                ranksGrid.addView(view);
            }
        }
    }

    /**
     * 打开一本漫画 进入阅读页面
     */
    private void openReader(Cartoon cartoon) {
        // The reading history is looked up by book id; with no record, chapterId stays "0". With a
        // record, the reader gets its last read chapter id as a string, for example 57 becomes
        // "57".
        TextHistoryDao textHistoryDao = new TextHistoryDao(this);
        BookData bookData = textHistoryDao.getTextHistoryInfo(
                cartoon.getBook_id());
        String chapterId = "0";
        if (bookData != null) {
            chapterId = String.valueOf(bookData.getLast_read_chapter_id());
        }

        // The "bookid" and "chapterId" extra keys match the ones CartoonDetailActivity uses when
        // it opens CartoonReadActivity.
        Intent intent = new Intent(this,CartoonReadActivity.class);
        intent.putExtra("bookid",cartoon.getBook_id());
        intent.putExtra("chapterId",chapterId);
        startActivity(intent);
    }
}
