/*
 * Lists one chapter's page images top to bottom, one full-screen-width ImageView for each image
 * URL. selectedPosition is a page index the reader stores as the chapter's progress.
 */
package com.hw.cbread.category.comic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hw.cbread.category.R;
import com.hw.cbread.category.comic.entity.StringHolder;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ScreenUtils;

import java.util.List;

public class ComicListAdapter extends RecyclerView.Adapter {

    /**
     * Starts at 0 and changes only through setSelectedPosition; ComicReadActivity sets it from the
     * first visible page when finishing and reads it when flipping chapters.
     */
    private int selectedPosition;

    private Context context;
    private List<StringHolder> items;
    private LayoutInflater inflater;

    public ComicListAdapter(Context context, List<StringHolder> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * @see #createComicViewHolder(ViewGroup, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return createComicViewHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ComicViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public ComicViewHolder createComicViewHolder(ViewGroup parent, int type) {
        // With no parent given to inflate, the layout_ attributes on the item's root are not
        // applied; the list's layout manager sets the item's layout.
        return new ComicViewHolder(
                inflater.inflate(R.layout.comic_list_item, null, false)
        );
    }

    public void bindViewHolder(ComicViewHolder holder, int position) {
        // Each row loads its image from the URL held in that page's StringHolder.
        ImageLoader.loadBitmapNoAnimation(items.get(position).getValue(), holder.coverView);
    }

    class ComicViewHolder extends RecyclerView.ViewHolder {

        ImageView coverView;

        public ComicViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.comic_item);
            ViewGroup.LayoutParams params = coverView.getLayoutParams();
            int screenWidth = ScreenUtils.getScreenWidth(context);
            // The image is made as wide as the screen in pixels, on the params object the view
            // already holds.
            params.width = screenWidth;
            coverView.setMaxWidth(screenWidth);
        }
    }

}
