/*
 * Shows a paged list of `AttentionUpdate` posts from bar_update_list, filtered by a type string
 * that `newInstance` stores in the arguments. `initView` reads the type back and each load puts it
 * in the query map. Tapping a row opens `PostHostActivity` with that post's bar id and post id.
 */
package com.hw.cbread.world.bookbar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.world.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.bookbar.activity.PostHostActivity;
import com.hw.cbread.world.bookbar.adapter.AttentionUpdateAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.AttentionUpdate;

import java.util.HashMap;

import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class PostListFragment extends BaseListFragment<IBookBar, BaseListEntity<AttentionUpdate>, RefreshRecyclerviewBinding> implements ViewEventListener {

    private String postType;

    @Override
    public void onViewEvent(View v, Object data) {
        openAttentionUpdate(v, (AttentionUpdate) data);
    }

    public static PostListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("posttype", type);
        PostListFragment fragment = new PostListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            postType = bundle.getString("posttype");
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
    public void loadData(int flag, boolean showLoading) {
        // A new parameter map is built for every load, so each request carries the current page.
        request(flag, ((IBookBar) api).getBarUpdateList(buildParams()), showLoading);
    }

    /**
     * The page size is fixed at 10 and the version at "4.0", and the page comes from the inherited
     * field; page 3 is sent as page_now "3".
     */
    private HashMap<String, String> buildParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", UserSession.getUserId());
        map.put("user_sign", UserSession.computeSign());
        map.put("devos", "1");
        map.put("page_now", String.valueOf(page));
        map.put("page_size", String.valueOf(10));
        map.put("type", postType);
        map.put("version", "4.0");
        return map;
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        AttentionUpdateAdapter mAdapter = new AttentionUpdateAdapter(dataList);
        // Row taps come back to `onViewEvent`, which casts the data to `AttentionUpdate`.
        mAdapter.setListener(this);
        return mAdapter;
    }

    public void openAttentionUpdate(View view, AttentionUpdate update) {
        Intent intent = new Intent(getActivity(), PostHostActivity.class);
        // The post screen gets the bar id under "barid" and the post id under "postid".
        intent.putExtra("barid", update.getBid());
        intent.putExtra("postid", update.getId());
        startActivity(intent);
    }
}
