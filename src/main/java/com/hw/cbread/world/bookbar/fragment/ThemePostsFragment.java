/*
 * Lists theme book-bar posts page by page and opens one through the posts-host intent action when
 * a row is tapped. Requests go to getPosts with the session's user id and sign and the current
 * page, and results flow through handleResult to the base class. A StatusLayoutManager overlay is
 * created on the first empty result or failure and shows the empty or error view. Each later
 * successful result switches the overlay back to content. Its retry view reloads the list through
 * loadData.
 */
package com.hw.cbread.world.bookbar.fragment;

import android.content.Intent;
import android.view.View;

import com.example.world.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.statuslayout.OnRetryListener;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.bookbar.adapter.ThemeBookBarAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.ThemeBookBar;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class ThemePostsFragment extends BaseListFragment<IBookBar, BaseListEntity<ThemeBookBar>, RefreshRecyclerviewBinding> implements ViewEventListener {

    /**
     * Stays null until the first empty or failed load; handleResult checks for null because a
     * successful first load never creates it.
     */
    private StatusLayoutManager statusLayout;

    @Override
    public void onApiSuccess(int tag, Object data) {
        handleResult(tag, (BaseListEntity) data);
    }

    @Override
    public void onViewEvent(View view, Object extra) {
        openPostHost(view, (ThemeBookBar) extra);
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
    public void loadData(int page, boolean showDialog) {
        request(page, ((IBookBar) api).getPosts(UserSession.getUserId(), UserSession.computeSign(), "1", String.valueOf(this.page)), showDialog);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        ThemeBookBarAdapter adapter = new ThemeBookBarAdapter(dataList);
        adapter.setListener(this);
        return adapter;
    }

    public void openPostHost(View view, ThemeBookBar data) {
        // The target screen is resolved by the action string, not by class, and receives only the
        // pid as "postid".
        Intent intent = new Intent("android.intent.action.cbread_posts_host");
        intent.putExtra("postid", data.getPid());
        startActivity(intent);
    }

    @Override
    public void onEmptyData() {
        initStatusLayout();
        statusLayout.showEmpty();
    }

    @Override
    public void handleResult(int tag, BaseListEntity data) {
        // Switching to content first means a success after an error or empty state hides that
        // overlay.
        if (statusLayout != null) statusLayout.showContent();
        super.handleResult(tag, data);
    }

    @Override
    public void onApiFailure(int tag, int code, String errorStr) {
        initStatusLayout();
        // The error view is shown before the base class processes the failure.
        statusLayout.showError();
        super.onApiFailure(tag, code, errorStr);
    }

    private void initStatusLayout() {
        // The null check builds the overlay and inserts it into the container only once, however
        // many empty or failed loads occur.
        if (statusLayout == null) {
            statusLayout = StatusLayoutManager.newBuilder(getActivity())
                    .setEmptyLayout(R.layout.vw_empty)
                    .setErrorLayout(R.layout.vw_error)
                    .setRetryViewId(R.id.Neterror)
                    .setOnRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // Retry reloads with page -1 and with the loading dialog shown.
                            loadData(-1, true);
                        }
                    })
                    .build();
            RefreshRecyclerviewBinding viewBinding = (RefreshRecyclerviewBinding) binding;
            // Inserted at index 1, after the container's first child, so the overlay is drawn
            // above that child.
            viewBinding.container.addView(statusLayout.getRootView(), 1);
        }
    }
}
