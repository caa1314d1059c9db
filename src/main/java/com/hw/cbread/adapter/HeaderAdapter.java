/*
 * Adds an optional header view as row 0 in front of the items kept by BaseListAdapter. With a
 * header present, adapter positions run one ahead of list indices: getItemViewType reports the
 * header row, getItemCount adds one and getRealPosition subtracts one. onBindViewHolder binds only
 * item rows, passing the list index and item to the subclass and wiring an optional click
 * listener. Subclasses create and bind the item holders; the header row gets no binding here.
 */
package com.hw.cbread.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class HeaderAdapter<T> extends BaseListAdapter<T> {
    private View headerView;

    public void setHeaderView(View view) {
        headerView = view;

        // The header adds (or replaces) row 0 and moves every item down, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public interface PositionClickListener<T> {
        public void onItemClick(int position, T item);
    }

    protected PositionClickListener itemClickListener;

    public void setOnItemClickListener(PositionClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Uses the holder's layout position minus one when a header exists, so layout position 3 with
     * a header maps to list index 2.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();

        if (headerView != null) {
            --position;
        }

        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and 1 is an item. Without a header every row is type 1, position 0
        // included.
        if (position == 0 && headerView != null) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same headerView instance is wrapped each time a header holder is created.
        if (headerView != null && viewType == 0) {
            return new HeaderViewHolder(headerView);
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemCount() {
        // items must already be set here. Three items plus a header give four rows.
        return headerView == null ? items.size() : items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 1: {
                // pos is a list index, so the subclass and the click callback receive it rather
                // than the adapter position.
                final int pos = getRealPosition(holder);
                final T data = items.get(pos);
                bindItemViewHolder(holder, pos, data);

                // The listener is attached at bind time. One set after rows are bound reaches them
                // only on their next bind, and each row keeps the pos and data captured at that
                // bind.
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(pos, data);
                        }
                    });
                }
                break;
            }

            default:
                break;
        }
    }

    abstract public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int itemType);

    abstract public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, T item);


    /**
     * Plain holder that wraps the header view; SearchBookAdapter's item holder also extends it.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


}
