package com.hw.cbread.comment.widgets.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description: 带头部和加载更多的RecyclerView
 * <p/>
 * Sits in a SwipeRefreshLayout, which does the pull to refresh; this list adds what paging needs.
 * The adapter given to setAdapter is wrapped: an optional header view (setHeaderView) comes
 * before its items and an optional footer (setFooterResource, a layout id; -1 for none) after
 * them, both a whole row wide in a grid. With load more enabled, scrolling towards the end until
 * the last row shows calls the OnLoadMoreListener once; it is not called again until notifyData
 * reports the new page (or load more is turned off and on again).
 */
public class RefreshRecyclerView extends RecyclerView {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private View headerView;
    private int footerResource = -1;
    private boolean loadMoreEnable;
    private boolean loadingMore;
    private OnLoadMoreListener onLoadMoreListener;
    private WrapAdapter wrapAdapter;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx > 0 || dy > 0) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        loadingMore = false;
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        applySpanSizeLookup();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applySpanSizeLookup();
    }

    /**
     * Shows the view above the items; null removes the header.
     */
    public void setHeaderView(View view) {
        if (headerView == view) {
            return;
        }
        boolean replaced = headerView != null && view != null;
        headerView = view;
        if (wrapAdapter != null) {
            if (replaced) {
                // A held header row can't take another view: start over with a new wrapper.
                setAdapter(wrapAdapter.inner);
            } else {
                if (view == null) {
                    getRecycledViewPool().setMaxRecycledViews(TYPE_HEADER, 0);
                }
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the layout below the items; -1 (or 0) removes the footer.
     */
    public void setFooterResource(int layoutId) {
        int resource = layoutId > 0 ? layoutId : -1;
        if (resource == footerResource) {
            return;
        }
        boolean replaced = resource != -1;
        footerResource = resource;
        if (wrapAdapter != null) {
            if (replaced) {
                getRecycledViewPool().setMaxRecycledViews(TYPE_FOOTER, 0);
            }
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        loadingMore = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * Redraws the list after its data changed, and lets the next scroll to the end load more.
     */
    public void notifyData() {
        loadingMore = false;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    private void checkLoadMore() {
        if (!loadMoreEnable || loadingMore || onLoadMoreListener == null || wrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int lastPosition = NO_POSITION;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            lastPosition = Math.max(lastPosition, getChildAdapterPosition(child));
        }
        if (lastPosition >= wrapAdapter.getItemCount() - 1) {
            loadingMore = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    private void applySpanSizeLookup() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup given = grid.getSpanSizeLookup();
        if (given instanceof WrapSpanSizeLookup) {
            return;
        }
        grid.setSpanSizeLookup(new WrapSpanSizeLookup(grid, given));
    }

    private class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup given;

        WrapSpanSizeLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup given) {
            this.grid = grid;
            this.given = given;
        }

        @Override
        public int getSpanSize(int position) {
            if (wrapAdapter == null) {
                return given.getSpanSize(position);
            }
            int type = wrapAdapter.getItemViewType(position);
            if (type == TYPE_HEADER || type == TYPE_FOOTER) {
                return grid.getSpanCount();
            }
            return given.getSpanSize(position - wrapAdapter.headerCount());
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + headerCount() + i, toPosition + headerCount() + i);
                }
            }
        };
        private boolean observing;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        int headerCount() {
            return headerView == null ? 0 : 1;
        }

        private int footerCount() {
            return footerResource == -1 ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return headerCount() + inner.getItemCount() + footerCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCount()) {
                return TYPE_HEADER;
            }
            int innerPosition = position - headerCount();
            if (innerPosition >= inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(innerPosition);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                if (headerView.getLayoutParams() == null) {
                    headerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return fullSpan(new EdgeHolder(headerView));
            }
            if (viewType == TYPE_FOOTER) {
                View footer = LayoutInflater.from(parent.getContext()).inflate(footerResource, parent, false);
                return fullSpan(new EdgeHolder(footer));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        private ViewHolder fullSpan(ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams slp = lp == null
                        ? new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                        : new StaggeredGridLayoutManager.LayoutParams(lp);
                slp.setFullSpan(true);
                holder.itemView.setLayoutParams(slp);
            }
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof EdgeHolder) {
                return;
            }
            inner.onBindViewHolder(holder, position - headerCount());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof EdgeHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (!observing) {
                inner.registerAdapterDataObserver(observer);
                observing = true;
            }
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            if (observing) {
                inner.unregisterAdapterDataObserver(observer);
                observing = false;
            }
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }

    private static class EdgeHolder extends ViewHolder {
        EdgeHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
