/*
 * Collects the views of a layout tagged "layout/activity_rank_0": a head bar, a content frame
 * holding a swipe-refresh scroll view with seven rank entries, and a network-error layout. Entries
 * one and two each pair a name text with a RecyclerView of books, while entries three to seven
 * pair a name text with a single book text. The constructor reads each view from the array
 * mapBindings fills using the id table, then tags the root and requests the first rebind. With no
 * variables declared, that rebind only resets the dirty flags.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityRankBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout netErrorLayout;
    public final HeadBar headBar;
    public final RelativeLayout fifthRankItem;
    public final TextView fifthRankBook;
    public final TextView fifthRankName;
    public final LinearLayout firstRankItem;
    public final RecyclerView firstRankBook;
    public final TextView firstRankName;
    public final RelativeLayout fourthRankItem;
    public final TextView fourthRankBook;
    public final TextView fourthRankName;
    private final LinearLayout rootLayout;
    public final FrameLayout contentLayout;
    public final LinearLayout secondRankItem;
    public final RecyclerView secondRankBook;
    public final TextView secondRankName;
    public final ScrollView refreshScrollView;
    public final RelativeLayout seventhRankItem;
    public final TextView seventhRankBook;
    public final TextView seventhRankName;
    public final RelativeLayout sixthRankItem;
    public final TextView sixthRankBook;
    public final TextView sixthRankName;
    public final RelativeLayout thirdRankItem;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView thirdRankBook;
    public final TextView thirdRankName;

    /**
     * -1 marks every bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        // Indices 0x1 to 0x4 are the head bar, content frame, refresh layout and scroll view. Each
        // rank entry then takes three consecutive indices (item layout, name, books); for example,
        // the first uses 0x5, 0x6 and 0x7.
        sViewsWithIds.put(R.id.headBar, 0x1);
        sViewsWithIds.put(R.id.ly_content, 0x2);
        sViewsWithIds.put(R.id.swiperefresh, 0x3);
        sViewsWithIds.put(R.id.sv_refresh, 0x4);
        sViewsWithIds.put(R.id.ly_first_rank_item, 0x5);
        sViewsWithIds.put(R.id.tv_first_rankname, 0x6);
        sViewsWithIds.put(R.id.rv_first_rank_book, 0x7);
        sViewsWithIds.put(R.id.ly_second_rank_item, 0x8);
        sViewsWithIds.put(R.id.tv_second_rankname, 0x9);
        sViewsWithIds.put(R.id.rv_second_rank_book, 0xa);
        sViewsWithIds.put(R.id.ly_third_rank_item, 0xb);
        sViewsWithIds.put(R.id.tv_third_rankname, 0xc);
        sViewsWithIds.put(R.id.tv_third_rankbook, 0xd);
        sViewsWithIds.put(R.id.ly_fourth_rank_item, 0xe);
        sViewsWithIds.put(R.id.tv_fourth_rankname, 0xf);
        sViewsWithIds.put(R.id.tv_fourth_rankbook, 0x10);
        sViewsWithIds.put(R.id.ly_fifth_rank_item, 0x11);
        sViewsWithIds.put(R.id.tv_fifth_rankname, 0x12);
        sViewsWithIds.put(R.id.tv_fifth_rankbook, 0x13);
        sViewsWithIds.put(R.id.ly_sixth_rank_item, 0x14);
        sViewsWithIds.put(R.id.tv_sixth_rankname, 0x15);
        sViewsWithIds.put(R.id.tv_sixth_rankbook, 0x16);
        sViewsWithIds.put(R.id.ly_seventh_rank_item, 0x17);
        sViewsWithIds.put(R.id.tv_seventh_rankname, 0x18);
        sViewsWithIds.put(R.id.tv_seventh_rankbook, 0x19);
        // The network-error layout takes the last index, 0x1a (26).
        sViewsWithIds.put(R.id.Neterror, 0x1a);
    }

    public ActivityRankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0x1b (27) slots cover indices 0 to 0x1a; slot 0 is the root layout, which has no table
        // entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 0x1b, sIncludes, sViewsWithIds);
        this.netErrorLayout = (LinearLayout) bindings[0x1a];
        this.headBar = (HeadBar) bindings[0x1];
        this.contentLayout = (FrameLayout) bindings[0x2];
        // Items 0x5 and 0x8 are cast to LinearLayout and the other five to RelativeLayout, so the
        // layout's views must be of those classes or the cast throws ClassCastException.
        this.fifthRankItem = (RelativeLayout) bindings[0x11];
        this.firstRankItem = (LinearLayout) bindings[0x5];
        this.fourthRankItem = (RelativeLayout) bindings[0xe];
        this.secondRankItem = (LinearLayout) bindings[0x8];
        this.seventhRankItem = (RelativeLayout) bindings[0x17];
        this.sixthRankItem = (RelativeLayout) bindings[0x14];
        this.thirdRankItem = (RelativeLayout) bindings[0xb];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only ranks one and two hold RecyclerViews; ranks three to seven read their books into
        // TextViews below.
        this.firstRankBook = (RecyclerView) bindings[0x7];
        this.secondRankBook = (RecyclerView) bindings[0xa];
        this.refreshScrollView = (ScrollView) bindings[0x4];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0x3];
        this.fifthRankBook = (TextView) bindings[0x13];
        this.fifthRankName = (TextView) bindings[0x12];
        this.firstRankName = (TextView) bindings[0x6];
        this.fourthRankBook = (TextView) bindings[0x10];
        this.fourthRankName = (TextView) bindings[0xf];
        this.secondRankName = (TextView) bindings[0x9];
        this.seventhRankBook = (TextView) bindings[0x19];
        this.seventhRankName = (TextView) bindings[0x18];
        this.sixthRankBook = (TextView) bindings[0x16];
        this.sixthRankName = (TextView) bindings[0x15];
        this.thirdRankBook = (TextView) bindings[0xd];
        this.thirdRankName = (TextView) bindings[0xc];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock, then schedules executeBindings through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityRankBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws with the tag in the message.
        if (!"layout/activity_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRankBinding(bindingComponent, view);
    }
}
