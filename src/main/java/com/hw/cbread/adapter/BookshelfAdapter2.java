package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.hw.cbread.R;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.databinding.BookshelfItemBinding;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.FuzzyDateUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.reading.reader.ReadFileStore;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BookshelfAdapter2 extends BookshelfAdapter {

    private final Map<View, ViewGroup.LayoutParams> originalCoverParams = new WeakHashMap<>();

    public BookshelfAdapter2(Context context, List<BookData> data) {
        super(context, data);

    }

    @Override
    public int getItemLayout(){
        return R.layout.item_bookshelf;
    }

    @Override
    public void bindShelfItem(ViewDataBinding binding, BookData bookData) {
        // The row's checkbox gets a fixed 18dp size at the bottom, offset 82dp from the left and
        // 5dp up.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context,18), DensityUtils.dp2px(context,18));
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        lp.setMargins(DensityUtils.dp2px(context,82),0, 0,DensityUtils.dp2px(context,5));
        ((BookshelfItemBinding) binding).selectCheckBox.setLayoutParams(lp);

        BookshelfItemBinding bind1 = (BookshelfItemBinding)binding;
        bind1.rootLayout.setTag(bookData);
        bind1.selectCheckBox.setTag(bookData);

        // 用户推荐书单部分
        if (bookList.get(0).getType_id()!=null){
            ImageLoader.loadBookCover(bookData.getCover_url(),bind1.bookCover);
            bind1.finishFlag.setVisibility(View.GONE);
            bind1.readProgress.setVisibility(View.GONE);
            bind1.recommendSign.setVisibility(View.VISIBLE);

            // Long press is disabled in recommended lists.
            bind1.rootLayout.setOnLongClickListener(null);

                // An item without a book name acts as the "more" entry and replaces the cover with
                // the more icon.
                if (bookData.getBook_name()==null){//更多按钮交互

                    //更多按钮
                    bind1.rootLayout.setVisibility(View.VISIBLE);
                    //加载更多图标
                    Glide.with(context.getApplicationContext()).load(R.mipmap.bookshelflist_item_more).centerCrop().into(bind1.bookCover);
                    //清空文字
                    bind1.bookName.setText(null);
                    bind1.monthSign.setVisibility(View.GONE);
                    bind1.recommendSign.setVisibility(View.GONE);
                    bind1.bookName.setCompoundDrawables(null, null, null, null);
                }
        } else {//正常图书内容
            // A book id of zero or less marks a placeholder slot rather than a real book.
            if (bookData.getBook_id()>0){
                bind1.rootLayout.setVisibility(View.VISIBLE);

                bind1.finishFlag.setVisibility(View.VISIBLE);
                //编辑模式下删除框展示
                if (this.showDelete){
                    //判断是否选中状态
                    if (bind1.selectCheckBox.isChecked()){
                        bind1.deleteLayout.setVisibility(View.VISIBLE);
                        bind1.panel.setVisibility(View.GONE);
                    }else {
                        bind1.deleteLayout.setVisibility(View.VISIBLE);
                        bind1.panel.setVisibility(View.VISIBLE);
                    }
                }else {
                    bind1.panel.setVisibility(View.GONE);
                    bind1.deleteLayout.setVisibility(View.GONE);
                }
                //判断书籍类型
                bind1.voiceSign.setVisibility(View.GONE);
                bind1.talkSign.setVisibility(View.GONE);
                bind1.cartoonSign.setVisibility(View.GONE);
                ViewGroup.LayoutParams coverLp = originalCoverParams.remove(bind1.bookCover);
                if (coverLp != null){
                    bind1.bookCover.setLayoutParams(coverLp);
                }
                if (bookData.getBook_status()!=null){
                    if (bookData.getBook_status().equals("9")){
                        originalCoverParams.put(bind1.bookCover, bind1.bookCover.getLayoutParams());
                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 90), DensityUtils.dp2px(context, 90));
                        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
                        bind1.bookCover.setLayoutParams(lp1);
                        bind1.voiceSign.setVisibility(View.VISIBLE);
                    }else if (bookData.getBook_status().equals("8")){
                        bind1.talkSign.setVisibility(View.VISIBLE);
                    }else if (bookData.getBook_status().equals("10")){
                        bind1.cartoonSign.setVisibility(View.VISIBLE);
                    }else {
                        bind1.voiceSign.setVisibility(View.GONE);
                        bind1.talkSign.setVisibility(View.GONE);
                        bind1.cartoonSign.setVisibility(View.GONE);
                    }
                }
                //判断是否推荐或者是月票书籍
                if (bookData.getIsRecommend()){
                    bind1.recommendSign.setVisibility(View.VISIBLE);
                    bind1.monthSign.setVisibility(View.GONE);
                }else if (bookData.getIsMonthVip()){
                    bind1.monthSign.setVisibility(View.VISIBLE);
                    bind1.recommendSign.setVisibility(View.GONE);
                }else {
                    bind1.monthSign.setVisibility(View.GONE);
                    bind1.recommendSign.setVisibility(View.GONE);
                }
                //加载阅读进度
                if (bookData.getCindex()!=0){
                    bind1.readProgress.setText(context.getString( R.string.readprogress1,formatProgress(bookData.getAll_chapter(),bookData.getCindex())));
                }else {
                    bind1.readProgress.setText(context.getString( R.string.readstatus_false));
                }
                //判断书籍是否有更新
                if(FuzzyDateUtils.isNewerOrSame(bookData.getLast_read_time(),bookData.getLast_update_chapter_date())){
                    //有更新，小红点显示
                    Drawable drawableLeft = ContextCompat.getDrawable(context, R.drawable.shape_oval_primarycolor);
                    // Without bounds the red dot would not draw.
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    bind1.bookName.setCompoundDrawables(drawableLeft,null,null,null);
                    bind1.bookName.setCompoundDrawablePadding(DensityUtils.dp2px(context,6));
                }else {
                    bind1.bookName.setCompoundDrawables(null, null, null, null);
                }
                //书籍来自SD存储卡，
                if(bookData.isFromSD() ){
                    /**使用本地书籍封面*/
                    bind1.bookCover.setImageResource(R.mipmap.book_sd_cover);
                    // ReadFileStore is initialised per book id before its length and position are
                    // read; the getters reflect the last init call.
                    ReadFileStore.init(context,bookData.getBook_id()+"");
                    // A zero length is skipped, so formatProgress never divides by an empty file.
                    if(ReadFileStore.getBookLength()!=0 && ReadFileStore.isRead()){
                        bind1.readProgress.setText("已读: "+formatProgress(ReadFileStore.getBookLength(), ReadFileStore.getReadPosition())+"%");
                    }
                }else {
                    ImageLoader.loadBookCover(bookData.getCover_url(),bind1.bookCover);
                }
            }else {
                // In edit mode placeholders become invisible yet keep their space in the grid.
                if (this.showDelete){
                    bind1.rootLayout.setVisibility(View.INVISIBLE);
                }else {
                    bind1.rootLayout.setVisibility(View.VISIBLE);
                    //所有数据恢复初始
                    //加载更多图标
                    Glide.with(context.getApplicationContext()).load(R.mipmap.bookshelflist_item_more).centerCrop().into(bind1.bookCover);
                    //清空文字
                    bind1.bookName.setText(null);
                    bind1.deleteLayout.setVisibility(View.GONE);
                    bind1.deleteLayout.setOnClickListener(null);
                    bind1.finishFlag.setVisibility(View.INVISIBLE);
                    bind1.readProgress.setText(null);
                    bind1.monthSign.setVisibility(View.GONE);
                    bind1.recommendSign.setVisibility(View.GONE);
                    bind1.bookName.setCompoundDrawables(null, null, null, null);
                }
            }
        }
    }
}
