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
import com.hw.cbread.databinding.BookshelfItem2Binding;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.FuzzyDateUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.reading.reader.ReadFileStore;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BookshelfAltAdapter extends  BookshelfAdapter {

    private final Map<View, ViewGroup.LayoutParams> coverParams = new WeakHashMap<>();

    private ViewGroup.LayoutParams originalCoverParams(View cover) {
        if (!coverParams.containsKey(cover)) {
            coverParams.put(cover, cover.getLayoutParams());
        }
        return coverParams.get(cover);
    }


    public BookshelfAltAdapter(Context context, List<BookData> data) {
        super(context, data);
    }

    @Override
    public int getItemLayout(){
        return R.layout.item_bookshelf2;
    }

    @Override
    public void bindShelfItem(ViewDataBinding binding, BookData bookData) {
        // Places the row's 18dp checkbox at the right, centred vertically, 20dp from
        // the right edge.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context,18), DensityUtils.dp2px(context,18));
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);

        lp.setMargins(0,0,DensityUtils.dp2px(context,20),0);
        ((BookshelfItem2Binding) binding).selectCheckBox.setLayoutParams(lp);

        BookshelfItem2Binding bind2 = (BookshelfItem2Binding)binding;
        bind2.rootLayout.setTag(bookData);
        bind2.selectCheckBox.setTag(bookData);

        // A book id of zero or less is a placeholder slot, not a real book.
        if (bookData.getBook_id()>0){
            bind2.rootLayout.setVisibility(View.VISIBLE);

            bind2.finishFlag.setVisibility(View.VISIBLE);
            //编辑模式下删除框展示
            if (this.showDelete){
                //判断是否选中状态
                if (bind2.selectCheckBox.isChecked()){
                    bind2.deleteLayout.setVisibility(View.VISIBLE);
                    bind2.panel.setVisibility(View.GONE);
                }else {
                    bind2.deleteLayout.setVisibility(View.VISIBLE);
                    bind2.panel.setVisibility(View.VISIBLE);
                }
            }else {
                bind2.panel.setVisibility(View.GONE);
                bind2.deleteLayout.setVisibility(View.GONE);
            }

            //判断书籍类型
            bind2.voiceSign.setVisibility(View.GONE);
            bind2.talkSign.setVisibility(View.GONE);
            bind2.cartoonSign.setVisibility(View.GONE);
            bind2.bookCover.setLayoutParams(originalCoverParams(bind2.bookCover));
            if (bookData.getBook_status()!=null){
                if (bookData.getBook_status().equals("9")){
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 60), DensityUtils.dp2px(context, 60));
                    lp1.addRule(RelativeLayout.CENTER_VERTICAL);
                    bind2.bookCover.setLayoutParams(lp1);
                    bind2.voiceSign.setVisibility(View.VISIBLE);
                }else if (bookData.getBook_status().equals("8")){
                    bind2.talkSign.setVisibility(View.VISIBLE);
                }else if (bookData.getBook_status().equals("10")){
                    bind2.cartoonSign.setVisibility(View.VISIBLE);
                }else {
                    bind2.voiceSign.setVisibility(View.GONE);
                    bind2.talkSign.setVisibility(View.GONE);
                    bind2.cartoonSign.setVisibility(View.GONE);
                }
            }

            //判断是否推荐或者是月票书籍
            if (bookData.getIsRecommend()){
                bind2.recommendSign.setVisibility(View.VISIBLE);
                bind2.monthSign.setVisibility(View.GONE);
            }else if (bookData.getIsMonthVip()){
                bind2.monthSign.setVisibility(View.VISIBLE);
                bind2.recommendSign.setVisibility(View.GONE);
            }else {
                bind2.monthSign.setVisibility(View.GONE);
                bind2.recommendSign.setVisibility(View.GONE);
            }
            //判断书籍是否有更新
            if(FuzzyDateUtils.isNewerOrSame(bookData.getLast_read_time(),bookData.getLast_update_chapter_date())){
                //有更新，小红点显示
                Drawable drawableLeft = ContextCompat.getDrawable(context, R.drawable.shape_oval_primarycolor);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                bind2.bookName.setCompoundDrawables(drawableLeft,null,null,null);
                bind2.bookName.setCompoundDrawablePadding(DensityUtils.dp2px(context,6));
            }else {
                bind2.bookName.setCompoundDrawables(null, null, null, null);
            }

            //加载阅读进度
            if (bookData.getCindex()!=0){
                bind2.readProgress.setText(context.getString( R.string.readprogress1,formatProgress(bookData.getAll_chapter(),bookData.getCindex())));
            }else {
                bind2.readProgress.setText(context.getString( R.string.readstatus_false));
            }

            //第一项不显示顶部分割线
            if (this.bookList.get(0)==bookData){
                bind2.topLine.setVisibility(View.INVISIBLE);
            }else {
                bind2.topLine.setVisibility(View.VISIBLE);
            }
            //书籍来自SD存储卡
            if(bookData.isFromSD() ){
                //使用本地书籍封面
                bind2.bookCover.setImageResource(R.mipmap.book_sd_cover);
                // Must init for this book before reading length and position from ReadFileStore.
                ReadFileStore.init(context,bookData.getBook_id()+"");
                // A zero length is skipped so progress never divides by zero.
                if(ReadFileStore.getBookLength()!=0 && ReadFileStore.isRead()){
                    bind2.readProgress.setText("已读: "+formatProgress(ReadFileStore.getBookLength(), ReadFileStore.getReadPosition())+"%");
                }
            }else {
                ImageLoader.loadBookCover(bookData.getCover_url(),bind2.bookCover);
            }
        }else {
            // Placeholders in edit mode stay invisible but keep their space.
            if (this.showDelete){
                bind2.rootLayout.setVisibility(View.INVISIBLE);
            }else {
                bind2.rootLayout.setVisibility(View.VISIBLE);
                //所有数据恢复初始
                //加载更多图标
                Glide.with(context.getApplicationContext()).load(R.mipmap.bookshelflist_item_more).centerCrop().into(bind2.bookCover);
                //清空文字
                bind2.bookName.setText(null);
                bind2.authorName.setText(null);
                bind2.deleteLayout.setOnClickListener(null);
                bind2.deleteLayout.setVisibility(View.GONE);
                bind2.finishFlag.setVisibility(View.INVISIBLE);
                bind2.readProgress.setText(null);
                // The top line is GONE here, unlike INVISIBLE for the first real book.
                bind2.topLine.setVisibility(View.GONE);
                bind2.monthSign.setVisibility(View.GONE);
                bind2.recommendSign.setVisibility(View.GONE);
                bind2.bookName.setCompoundDrawables(null, null, null, null);
            }
        }
    }


}
