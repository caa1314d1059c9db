/*
 * Binds comments into item_comment, drawing each comment's replies ("storeys") inside its
 * moreComment container. The reply listener is static and shared by every instance, so the last
 * one set receives clicks from all lists. Top comments show the host marker instead of the right
 * arrow.
 */
package com.hw.cbread.creation.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.ViewTypes;
import com.hw.cbread.creation.binding.ItemCommentBinding;
import com.hw.cbread.creation.entity.CommentInfo;
import com.hw.cbread.creation.entity.StoreyInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseBindingAdapter<CommentInfo> {
	private Context context;
	private ArrayList<StoreyInfo> storeys;
	/**
	 * Static, so it outlives any one adapter and is read at click time.
	 */
	public static CommentListener listener2;

	public static void setCommentListener(CommentListener listener) {
		listener2 = listener;
	}

	public CommentAdapter(Context context, List<CommentInfo> datas) {
		super(datas);
		this.context = context;
	}

	@Override
	protected int getVariableId() {
		return ViewTypes.COMMENT;
	}
	@Override
	protected int getListenerVariableId() {
		return ViewTypes.COMMENT_LISTENER;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_comment;
	}

	@Override
	protected void onBindItem(ViewDataBinding viewDataBinding,
			final CommentInfo data) {
		// Overwritten on every bind, so it only holds the replies of the comment being bound.
		this.storeys = data.getStorey();
		ItemCommentBinding dataBinding = (ItemCommentBinding) viewDataBinding;

		// Both branches set both views, so a recycled row does not keep the previous comment's
		// state.
		if(data.isTop()) {
			dataBinding.host.setVisibility(View.VISIBLE);
			dataBinding.ivRight.setVisibility(View.GONE);
		}else {
			dataBinding.host.setVisibility(View.GONE);
			dataBinding.ivRight.setVisibility(View.VISIBLE);
		}

		ImageLoader.loadUserImage(data.getUser_image(), dataBinding.ivUserImage);

		// Cleared first because rows are recycled; without this, replies would pile up across
		// binds.
		dataBinding.moreComment.removeAllViews();
		final int commentCount = storeys.size();
		if (commentCount > 0) {
			for (int i = 0;i<storeys.size();i++) {
				final StoreyInfo storeyInfo = storeys.get(i);

				View view = LayoutInflater.from(context).inflate(R.layout.item_storey_ly, null);
				TextView text = (TextView) view.findViewById(R.id.storey_text);
				text.setText(storeyInfo.getContent());
				// Each reply view passes its parent comment id and its own StoreyInfo to the
				// shared listener.
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener2 != null) {
							listener2.onStoreyClick(data.getId(),storeyInfo);
						}
					}
				});
				dataBinding.moreComment.addView(view);
			}
			// A list of exactly 3 replies gets a trailing "more replies" view; 2 or 4 replies get
			// none.
			if(storeys.size()==3){
				View morelook = LayoutInflater.from(context).inflate(R.layout.item_more_reply, null);
				dataBinding.moreComment.addView(morelook);
			}
		}else{
			dataBinding.moreComment.removeAllViews();//清空
		}
	}

	public interface CommentListener{
		 void onStoreyClick(String commentId,StoreyInfo storeyInfo);
	}
}
