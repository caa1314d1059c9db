/*
 * Binds recommended book-bar posts. Each row shows the content as one line, a
 * read/comment/collection count line, the avatar, a relative post time, up to six images in two
 * rows, and one badge chosen from the top, official and good flags. onBindItem stores the row
 * binding in a field. bindItem then reads that field to hide the divider on the first row, so the
 * two methods depend on each other through it.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.world.R;
import com.example.world.ViewTypes;
import com.example.world.binding.ItemBookbarRecommendListBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.FuzzyDateUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.world.bookbar.entity.PostsInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookBarRecommendAdapter extends BaseBindingAdapter<PostsInfo> {
    Context context;
    public BookBarRecommendAdapter(Context context,List<PostsInfo> dataList) {
        super(context,dataList);
        this.context = context;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.bookBarRecommend;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookbar_recommend_list;
    }
    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        // super.bindItem runs first because the binding field is read right after it. Position 0
        // uses GONE, so its divider takes no space.
        super.bindItem(holder, position);
        if(position==0){
            binding.itemDivider.setVisibility(View.GONE);
        }else {
            binding.itemDivider.setVisibility(View.VISIBLE);
        }
    }
    ItemBookbarRecommendListBinding binding;
    @Override
    protected void onBindItem(ViewDataBinding binding, PostsInfo data) {
        super.onBindItem(binding, data);
        this.binding = (ItemBookbarRecommendListBinding) binding;
        // Removing every newline shows the post as a single run of text; a null content throws
        // here.
        this.binding.content.setText(data.getContent().replaceAll("\n",""));
        // The three counts fill the placeholders of tv_read_comment_like in order: read, comment,
        // collection.
        this.binding.readCommentLike.setText(context.getString(R.string.tv_read_comment_like, data.getRead_num(), data.getComment_num(), data.getCollection_num()));
        ImageLoader.loadUserImage(data.getUser_image(),this.binding.avatar);
        try {
            // submit_time must match yyyy-MM-dd HH:mm:ss exactly. Otherwise ParseException is only
            // printed, and postTime keeps whatever text the row had.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date postDate = format.parse(data.getSubmit_time());
            String timeago = FuzzyDateUtils.formatDateAgo(context, postDate);
            this.binding.postTime.setText(timeago);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //加载图片
        if (data.getImg_url()!=null){
            this.binding.imageLayout1.removeAllViews();
            this.binding.imageLayout2.removeAllViews();
            ArrayList<String> arrImg = data.getImg_url();
            int l =arrImg.size();
            for (int i = 0; i < l; i++) {
                if (i<6){
                    View pictureView = LayoutInflater.from(context).inflate(R.layout.item_postslist_image, null);
                    // Post images here are loaded with loadUserImage, the same loader used for the
                    // avatar.
                    ImageLoader.loadUserImage(arrImg.get(i).toString(), (ImageView) pictureView.findViewById(R.id.posts_image));
                    if (i<3){
                        this.binding.imageLayout1.addView(pictureView);
                    }else {
                        this.binding.imageLayout2.addView(pictureView);
                    }
                }

            }
        }else {
            this.binding.imageLayout1.removeAllViews();
            this.binding.imageLayout2.removeAllViews();
        }
        // Precedence is top, then official, then good. Anything other than the string "1" counts
        // as unset, and with no flag set the badge is hidden.
        if("1".equals(data.getIs_top())){
            //置顶
            this.binding.barTop.setVisibility(View.VISIBLE);
            this.binding.barTop.setText(context.getString(R.string.tv_istop));
        }
        else if("1".equals(data.getIs_official())){
            //官方
            this.binding.barTop.setVisibility(View.VISIBLE);
            this.binding.barTop.setText(context.getString(R.string.tv_isoffical));
        }
        else if("1".equals(data.getIs_good())){
            //精华
            this.binding.barTop.setVisibility(View.VISIBLE);
            this.binding.barTop.setText(context.getString(R.string.tv_isgood));
        }
        else{
            this.binding.barTop.setVisibility(View.GONE);
        }
    }
}
