/*
 * Paged list fragment that shows the books of one ranking channel and opens a book's detail screen
 * on tap. The channel type arrives through the arguments. Each load sends it with the current page
 * to getFinishBooks, and the base class feeds the results into dataList, which FullChannelAdapter
 * shows. Taps in the adapter come back through onViewEvent, which turns the item into a detail
 * intent.
 */
package com.hw.cbread.category.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.adapter.FullChannelAdapter;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.CommonBookInfo;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class BookRankChannelFragment extends BaseListFragment<CategoryApi, BaseListEntity<CommonBookInfo>, RefreshRecyclerviewBinding>
        implements ViewEventListener {
    private String channelType;


    @Override
    public void onViewEvent(View view, Object o) {
        // The adapter passes the tapped item as the Object, so the cast holds for items of this
        // list's CommonBookInfo type.
        openBookDetail(view, (CommonBookInfo)o);
    }
    public static BookRankChannelFragment newInstance(String channelType) {
        Bundle args = new Bundle();
        args.putString("bookranktypechannel", channelType);
        BookRankChannelFragment fragment = new BookRankChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Without arguments, channelType stays null and is sent that way in loadData.
        if(bundle != null) {
            channelType = bundle.getString("bookranktypechannel");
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
        // page is kept by the base class, so refresh and load-more both come through here with the
        // same channel.
        request(tag, ((CategoryApi) api).getFinishBooks(UserSession.getUserId(),
                UserSession.computeSign(), "1", channelType,
                String.valueOf(10), String.valueOf(page), "4.0"), showLoadingBg);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        FullChannelAdapter fullChannelAdapter = new FullChannelAdapter(dataList);
        // Registering this fragment is what routes item taps to onViewEvent.
        fullChannelAdapter.setListener(this);
        return fullChannelAdapter;
    }

    public void openBookDetail(View view, CommonBookInfo bookInfo) {
        // Started by an implicit action string, so the activity that declares that action receives
        // the book id under the key bookid.
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", bookInfo.getBook_id());
        startActivity(intent);
    }
}
