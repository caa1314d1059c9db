/*
 * Binds a list of CartoonChapter items to catalog rows showing a cover, name, release date and a
 * VIP or free label. The list is kept by reference, so a caller that changes the list and notifies
 * sees the change here. onCreateViewHolder and onBindViewHolder pass straight to inflateViewHolder
 * and bindChapter. A row tap sends that chapter's id to ChapterClickListener.
 */
package com.hw.cbread.cartoon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.cartoon.R;
import com.hw.cbread.cartoon.entity.CartoonChapter;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.ArrayList;

public class ChapterAdapter extends RecyclerView.Adapter {
    private ArrayList<CartoonChapter> chapters;
    public ChapterClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row is a ChapterViewHolder, because inflateViewHolder only creates that type.
        bindChapter((ChapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Gets the string chapter id of the tapped row.
     */
    public interface ChapterClickListener {
        void onChapterClick(String chapterId);
    }

    public void setListener(ChapterClickListener listener) {
        this.listener = listener;
    }

    public ChapterAdapter(ArrayList<CartoonChapter> chapters) {
        this.chapters = chapters;
    }

    public ChapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent; viewType is not used because there is only one row layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cartoon_chapter, null);
        return new ChapterViewHolder(itemView);
    }

    public void bindChapter(ChapterViewHolder holder, int position) {
        CartoonChapter chapter = chapters.get(position);
        ImageLoader.loadBitmapNoAnimation(chapter.getCover_url(), holder.cover);
        holder.chapterName.setText(chapter.getChapter_name());
        holder.releaseDate.setText(chapter.getRelease_date());
        // The listener field is read at click time, so a listener set after binding still gets the
        // event, and a null listener means the tap does nothing.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChapterClick(chapter.getChapter_id());
                }
            }
        });
        // Paid chapters show "VIP" and all others show "免费"; both branches set the text so a
        // reused holder never keeps the old label.
        if (chapter.isPay()) {
            holder.vipLabel.setText("VIP");
        } else {
            holder.vipLabel.setText("免费");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return chapters != null ? chapters.size() : 0;
    }

    static class ChapterViewHolder extends RecyclerView.ViewHolder {
        TextView chapterName;
        TextView releaseDate;
        ImageView cover;
        TextView vipLabel;
        RelativeLayout container;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            chapterName = (TextView) itemView.findViewById(R.id.tvChapterName);
            releaseDate = (TextView) itemView.findViewById(R.id.tv_date);
            cover = (ImageView) itemView.findViewById(R.id.chapter_cover);
            vipLabel = (TextView) itemView.findViewById(R.id.tv_isvip);
            container = (RelativeLayout) itemView.findViewById(R.id.ly_content);
        }
    }
}
