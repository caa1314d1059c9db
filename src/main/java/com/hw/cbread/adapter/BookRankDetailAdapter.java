package com.hw.cbread.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.BookRankDetailBinding;
import com.hw.cbread.lib.entity.BookRankDetailInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class BookRankDetailAdapter extends BaseBindingAdapter<BookRankDetailInfo> {
    //当前item的位置
    private int currentPosition;

    public BookRankDetailAdapter(List<BookRankDetailInfo> datas) {
        super(datas);
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        // Records the position being bound for onBindItem, which receives no position.
        this.currentPosition = position;
        super.bindItem(holder, position);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_bookrankdetail;
    }

    // 数据绑定变量 id
    @Override
    protected int getVariableId() {
        return 45;
    }

    @Override
    protected int getListenerVariableId() {
        return 27;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, BookRankDetailInfo data) {
        BookRankDetailBinding mBinding = (BookRankDetailBinding)binding;

        mBinding.bookName.setText(data.getBook_name());

        mBinding.authorName.setText(data.getAuthor_name());

        mBinding.description.setText(data.getDescription());

        // 3*2+1 is 7, so only positions 8 and later (ninth rank on) can show the monthly VIP icon.
        // getMonth_vip must not be null there.
        if (currentPosition>(3*2+1)){
            //第9名及以后，根据vip标识的有无决定vip图标显示与否

            if (data.getMonth_vip().equals("0")){
                mBinding.monthVipIcon.setVisibility(View.GONE);
            }else {
                mBinding.monthVipIcon.setVisibility(View.VISIBLE);
            }
        }else {
            //排名前8名，不显示vip图标
            mBinding.monthVipIcon.setVisibility(View.GONE);
        }

        //根据不同的排名，动态的改变排名标志
        switch (currentPosition){
            // Positions 0-2 share the top-rank badge and 3-7 the other badge; the text is
            // position+1, e.g. position 4 shows "5".
            case 0:
                mBinding.firstBookSign.setBackgroundResource(R.mipmap.first_rank_sign);
                mBinding.firstBookSign.setText(String.valueOf(currentPosition+1));
                break;
            case 1:
                mBinding.firstBookSign.setBackgroundResource(R.mipmap.first_rank_sign);
                mBinding.firstBookSign.setText(String.valueOf(currentPosition+1));
                break;
            case 2:
                mBinding.firstBookSign.setBackgroundResource(R.mipmap.first_rank_sign);
                mBinding.firstBookSign.setText(String.valueOf(currentPosition+1));
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                mBinding.firstBookSign.setBackgroundResource(R.mipmap.other_rank_sign);
                mBinding.firstBookSign.setText(String.valueOf(currentPosition+1));
                break;
            // Rank nine and beyond clears background and text, since recycled views may hold a
            // badge.
            default:
                mBinding.firstBookSign.setBackgroundResource(0);
                mBinding.firstBookSign.setText(null);
                break;
        }

        ImageLoader.loadBookCover(data.getCover_url(),mBinding.firstBookCover);
        //第一项不显示顶部分割线
        if (currentPosition==0){
            mBinding.topLine.setVisibility(View.INVISIBLE);
        }else {
            mBinding.topLine.setVisibility(View.VISIBLE);
        }

    }

}
