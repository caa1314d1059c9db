/*
 * Paged list fragment for one audio channel. newInstance stores the channel type, initView reads
 * it back, and loadData sends it with the current page to getVoiceRecommend, while the base class
 * fills dataList for VoiceChannelAdapter. Tapping an item reaches onViewEvent through the adapter
 * listener and opens VoiceDetailActivity for that item's book id.
 */
package com.hw.cbread.category.fragment;

import android.os.Bundle;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.activity.VoiceDetailActivity;
import com.hw.cbread.category.adapter.VoiceChannelAdapter;
import com.hw.cbread.category.entity.VoiceChannelInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class VoiceChannelFragment extends BaseListFragment<CategoryApi, BaseListEntity<VoiceChannelInfo>, RefreshRecyclerviewBinding>
        implements ViewEventListener {
    private String channelType;

    @Override
    public void onViewEvent(View view, Object o) {
        openVoiceDetail(view, (VoiceChannelInfo) o);
    }

    public static VoiceChannelFragment newInstance(String channelType) {
        Bundle args = new Bundle();
        // Stored under the key type, which initView must read back unchanged.
        args.putString("type", channelType);
        VoiceChannelFragment fragment = new VoiceChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Guards against a fragment created without arguments, in which case channelType stays
        // null.
        if(bundle != null) {
            channelType = bundle.getString("type");
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    public void loadData(int tag, boolean showLoadingBg) {
        // The session user id and sign are read fresh on each call. page comes from the base
        // class, so refresh and load-more share this method.
        request(tag, ((CategoryApi) api).getVoiceRecommend(UserSession.getUserId(),
                UserSession.computeSign(), "1", channelType,
                String.valueOf(10), String.valueOf(page), "4.0"), showLoadingBg);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        VoiceChannelAdapter fullChannelAdapter = new VoiceChannelAdapter(getActivity(), dataList);
        // Without this listener, item taps would never reach onViewEvent.
        fullChannelAdapter.setListener(this);
        return fullChannelAdapter;
    }

    public void openVoiceDetail(View view, VoiceChannelInfo bookInfo) {
        // Navigation is delegated to VoiceDetailActivity, which receives only the item's book id.
        VoiceDetailActivity.start(getActivity(),bookInfo.getBook_id());
    }
}
