/*
 * Shows a category's books as an auto-turning image banner in place of the base fragment's list.
 * The base initView calls configureLayout, then setupRecyclerView. The first empties the content
 * container and sets the header and footer. The second builds a ConvenientBanner, fills its pages
 * from recommendData's book list and opens a book detail screen when a page is tapped. Turning
 * runs between onResume and onPause. The footer opens a free-book screen instead of rotating the
 * list.
 */
package com.hw.cbread.recomment.lib;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.binding.RecommendFragmentBinding;
import com.umeng.analytics.MobclickAgent;

public class BannerRecommendFragment extends BaseRecommendFragment{
    private ConvenientBanner banner;
    @Override
    protected void configureLayout() {
        // Leaves the banner added in setupRecyclerView as the container's only child.
        if (binding.contentContainer.getChildCount() > 0) {
            binding.contentContainer.removeAllViews();
        }
        setHeader(R.mipmap.topic_green);
        setFooter("更多", R.mipmap.recomment_more);
    }

    @Override
    protected void onItemAction(View view, BookRecommendInfo data) {
    }

    @Override
    protected void setupRecyclerView() {
        banner = new ConvenientBanner(getActivity(), true);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), 135.0F));
        banner.setLayoutParams(layoutParams);
        banner.setBackgroundColor(Color.WHITE);
        binding.contentContainer.addView(banner);

        banner.setPages(new CBViewHolderCreator(){
            @Override
            public RecommendBannerHolder createHolder() {
                return new RecommendBannerHolder();
            }
        }, recommendData.getBooklist())
                .setPageIndicator(new int[]{R.mipmap.freebook_dot_unselected, R.mipmap.freebook_dot_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // A single page is not looped; several pages keep the banner's default.
        if (recommendData.getBooklist().size() == 1) {
            banner.setCanLoop(false);
        }

        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent("android.intent.action.cbread_bookdetail");
                MobclickAgent.onEvent(getActivity(), "um_event_recommend_free");
                // position indexes the same booklist that was given to setPages. The id is put as
                // a String extra.
                intent.putExtra("bookid", "" + recommendData.getBooklist().get(position).getBook_id());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected void onFooterClick(View v, int type_id) {
        Intent intent = new Intent("android.intent.action.cbread_free_book");
        startActivity(intent);
    }

    @Override
    protected BaseBindingAdapter createAdapter() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns every 3000 ms. This relies on setupRecyclerView having created banner during
        // initView.
        banner.startTurning(3000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }
}
