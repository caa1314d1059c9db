/*
 * Shows book covers in a RecyclerView, with a sign badge for signed books. The adapter holds the
 * list it was given, so changes to that list show up after the caller notifies it. A tap on a
 * cover passes that book to the CheckListener, if one is set.
 */
package com.hw.cbread.creation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hw.cbread.creation.R;
import com.hw.cbread.creation.entity.MenageBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.ArrayList;

public class BookGalleryAdapter extends RecyclerView.Adapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<MenageBookInfo> books;
	private CheckListener checkListener;

	public void setCheckListener(CheckListener checkListener) {
		this.checkListener = checkListener;
	}

	public BookGalleryAdapter(Context context, ArrayList<MenageBookInfo> datas) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		books = datas;
	}

	/**
	 * A fresh BookViewHolder finds the cover and badge views once, and each bind reuses them.
	 */
	public BookViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_gallery_list, null);
		return new BookViewHolder(view);
	}

	public void bindHolder(BookViewHolder holder, int position) {
		final MenageBookInfo createBook = books.get(position);
		ImageLoader.loadBookCover(createBook.getCover_url(), holder.cover);
		// Both branches set the badge, so a recycled holder never keeps the previous book's state.
		if (createBook.is_sign()) {
			holder.signImage.setVisibility(View.VISIBLE);
		}else {
			holder.signImage.setVisibility(View.GONE);
		}
		// The listener field is read at click time, so a listener set after binding still gets
		// clicks, and without one the tap does nothing.
		holder.cover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkListener != null) {
					checkListener.onBookChecked(createBook);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return books.size();
	}

	public interface CheckListener {
		void onBookChecked(MenageBookInfo book);
	}

	/**
	 * 书籍的ViewHolder
	 */
	class BookViewHolder extends RecyclerView.ViewHolder {

		ImageView cover;
		ImageView signImage;

		public BookViewHolder(View itemView) {
			super(itemView);
			cover = (ImageView) itemView.findViewById(R.id.bookimage);
			signImage = (ImageView) itemView.findViewById(R.id.booksign);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because every holder comes from createHolder.
		bindHolder((BookViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
}
