/*
 * Adapts a list of MeetBookInfo to RecyclerView rows for MeetBookActivity. onCreateViewHolder
 * inflates rows through createHolder, and BookViewHolder caches each row's child views.
 * onBindViewHolder casts the holder and hands it to bindBook, which fills cover, name,
 * description, author, status and month icon from the book at that position. The start-read text
 * opens the book detail screen with the book id. Whole-row clicks reach clickListener only when
 * one is set.
 */
package com.hw.cbread.world.meetbook;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.ArrayList;

/**
 * 遇见书吧adapter
 */
public class MeetBookAdapter extends RecyclerView.Adapter {


    // 存放数据
    private ArrayList<MeetBookInfo> books;
    //inflater
    private LayoutInflater inflater;
    //上下文
    private Context context;
    //监听器
    private  ItemClickListener clickListener;
    /**
     * Receives the clicked row view and the row's layout position at the moment of the click.
     */
    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only BookViewHolder instances.
        bindBook((MeetBookAdapter.BookViewHolder) holder, position);
    }

    @Override
    public MeetBookAdapter.BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public MeetBookAdapter(Context context, ArrayList<MeetBookInfo> datas) {

        //获取Inflater实例
        inflater = LayoutInflater.from(context);
        // The adapter keeps the caller's list object itself, so later changes to that list appear
        // after a notify call.
        this.books = datas;
        this.context = context;
    }

    public BookViewHolder createHolder(ViewGroup parent, int viewType) {
        //获取itemview
        View view = inflater.inflate(R.layout.fragment_findbookdetail,parent,false);
        return new BookViewHolder(view);
    }

    public void bindBook(final BookViewHolder holder, final int position) {
        //绑定数据到itemview
        ImageLoader.loadBookCover(books.get(position).getCover_url(),holder.coverImage);
        //书籍名称
        holder.nameText.setText(books.get(position).getBook_name());
        //书籍简介
        holder.descriptionText.setText(books.get(position).getDescription());
        //作者
        holder.authorText.setText(books.get(position).getAuthor_name());

        //连载完结状态
        if (books.get(position).getIs_finish().equals("Y")){
            // Only the exact value "Y" counts as finished. Any other value, such as "N", takes the
            // serial branch with the second background.
            holder.statusText.setText("完结");
            holder.statusText.setBackgroundResource(R.drawable.shape_first_bookstatus);
        }else {
            holder.statusText.setText("连载");
            holder.statusText.setBackgroundResource(R.drawable.shape_second_bookstatus);
        }
        //是否是月票
        if (books.get(position).getMonth_vip().equals("0")){
            // View.INVISIBLE keeps the icon's space in the layout.
            holder.monthSignImage.setVisibility(View.INVISIBLE);
        }else {
            // Any month_vip value other than "0", for example "1", shows the month-ticket icon.
            holder.monthSignImage.setVisibility(View.VISIBLE);
        }
        //点击开启详情页
        holder.startReadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the position captured when the row was bound, while the row click
                // below reads the holder's position when tapped.
                openBookDetail(books.get(position).getBook_id());
            }
        });

        // Click and long-click listeners are attached only if clickListener is non-null at bind
        // time.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    clickListener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // The row count follows the held list, so that list must be non-null whenever the
        // RecyclerView asks for it.
        return books.size();
    }
    //itemview
    class BookViewHolder extends RecyclerView.ViewHolder {
        //封面图
        ImageView coverImage;
        //月票标志
        ImageView monthSignImage;
        //书籍名称
        TextView nameText;
        //描述
        TextView descriptionText;
        //作者或出版社
        TextView authorText;
        //书籍连载或者完结
        TextView statusText;
        //开始阅读
        TextView startReadText;


        /**
         * Each child view is looked up once per row, so binding does not repeat findViewById. The
         * ids must exist in fragment_findbookdetail.
         */
        public BookViewHolder(View view) {
            super(view);
            coverImage = (ImageView) view.findViewById(R.id.iv_bookcover);
            monthSignImage = (ImageView) view.findViewById(R.id.iv_bookmonthsign1);
            nameText = (TextView) view.findViewById(R.id.tv_bookname);
            statusText = (TextView) view.findViewById(R.id.tv_bookstatus);
            authorText = (TextView) view.findViewById(R.id.tv_bookauthor);
            descriptionText = (TextView)view.findViewById(R.id.tv_bookdescription);
            startReadText = (TextView) view.findViewById(R.id.tv_startread);

        }
    }

    private void openBookDetail(String id) {
        // Starts the activity that handles this custom action through the adapter's context,
        // passing the book id under the "bookid" extra.
        context.startActivity(new Intent("android.intent.action.cbread_bookdetail")
                .putExtra("bookid",id));
    }

}
