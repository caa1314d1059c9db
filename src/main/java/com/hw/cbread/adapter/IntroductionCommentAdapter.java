package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.IntroductionCommentBinding;
import com.hw.cbread.entity.BookCommentInfo;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.ArrayList;

/**
 *  评论数据适配器
 */
public class IntroductionCommentAdapter extends BaseBindingAdapter<BookCommentInfo> {
	/**
	 * Kept so onBindItem can fetch the member badge drawables and convert dp padding.
	 */
	private Context context;
	private ArrayList<BookCommentInfo> datas;
	private String bookId;
	
	public IntroductionCommentAdapter(Context context, ArrayList<BookCommentInfo> datas,String bookId) {
		super(context, datas);
		this.context = context;
		this.datas = datas;
		this.bookId = bookId;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.item_introduction_comment;
	}
	
	// 数据绑定变量 id
	@Override
	protected int getListenerVariableId() {
		// Both ids must match the variable ids generated for item_introduction_comment; a mismatch
		// leaves the listener or item unbound in the layout.
		return 27;
	}
	
	@Override
	protected int getVariableId() {
		return 21;
	}
	
	@Override
	protected void onBindItem(ViewDataBinding binding, BookCommentInfo data) {
		super.onBindItem(binding,data);
		IntroductionCommentBinding mBinding = (IntroductionCommentBinding)binding;
		ImageLoader.loadUserImage(data.getUser_image(),mBinding.ivUserImage);
		//处理会员标识
		if(data.getVip_flag().equals("1")){
			//月票会员
			Drawable vipSign = ContextCompat.getDrawable(context, R.mipmap.month_vip_sign);
			// setCompoundDrawables draws nothing without bounds, so bounds are set to the
			// drawable's intrinsic minimum size.
			vipSign.setBounds(0,0,vipSign.getMinimumWidth(),vipSign.getMinimumHeight());
			mBinding.tvNickName.setCompoundDrawables(null, null, vipSign, null);
			mBinding.tvNickName.setCompoundDrawablePadding(DensityUtils.dp2px(context,6));
		}else if(data.getVip_flag().equals("2")){
			//年票会员
			Drawable vipSign = ContextCompat.getDrawable(context, R.mipmap.year_vip_sign);
			vipSign.setBounds(0,0,vipSign.getMinimumWidth(),vipSign.getMinimumHeight());
			mBinding.tvNickName.setCompoundDrawables(null, null, vipSign, null);
			mBinding.tvNickName.setCompoundDrawablePadding(DensityUtils.dp2px(context,6));
		}else {
			// Clearing is required because recycled rows may still carry a badge from a previous
			// member.
			mBinding.tvNickName.setCompoundDrawables(null, null, null, null);
		}
		
		// Both branches set visibility so a reused row never keeps the author mark of an earlier
		// item.
		if(data.is_author()){
			mBinding.ivAuthor.setVisibility(View.VISIBLE);
		}else {
			mBinding.ivAuthor.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);

	}
	
}
