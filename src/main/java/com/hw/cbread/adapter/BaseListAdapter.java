/*
 * Holds items in a LinkedList for RecyclerView adapters, takes the item count from that list and
 * uses each position as its item id. No constructor sets context, inflater or items, so subclasses
 * fill them.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.LinkedList;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    protected LinkedList<T> items;

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Creates the list on the first add, so an adapter built without a list still accepts items.
     * Each add redraws the whole list.
     */
    public void addItem(T i) {
        if (null == items) {
            items = new LinkedList<T>();
        }
        items.add(i);

        notifyDataSetChanged();
    }
}
