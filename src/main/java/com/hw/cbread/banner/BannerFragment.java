package com.hw.cbread.banner;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hw.cbread.R;
import com.hw.cbread.banner.binding.FragmentBannerBinding;
import com.hw.cbread.banner.command.CommandDispatcher;
import com.hw.cbread.comment.fragment.BaseBindingFragment;
import com.hw.cbread.entity.BannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of the BannerInfo list passed under "BANNER_KEY"; a click runs the command registered
 * for the banner's link type.
 */
public class BannerFragment extends BaseBindingFragment<FragmentBannerBinding> implements OnItemClickListener {
    private ArrayList<BannerInfo> banners;
    private List<String> bannerImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banner;
    }

    @Override
    protected void initData() {
        banners = getArguments().getParcelableArrayList("BANNER_KEY");
        for (BannerInfo bannerInfo : banners) {
            bannerImages.add(bannerInfo.getImg_url());
        }
        binding.banner.setPages(new CBViewHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, bannerImages)
                .setPageIndicator(new int[]{R.mipmap.freebook_dot_unselected, R.mipmap.freebook_dot_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(this);
        // With one picture, looping would page onto the same picture.
        if (bannerImages.size() == 1) {
            binding.banner.setCanLoop(false);
        }
    }

    @Override
    public void onItemClick(int position) {
        CommandDispatcher.dispatch(getActivity(), banners.get(position));
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.banner.startTurning(3000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.banner.stopTurning();
    }
}
