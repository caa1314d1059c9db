/*
 * Shows a ranking list as cover images with rank badges, using a plain RecyclerView.Adapter
 * instead of the binding base class. onCreateViewHolder and onBindViewHolder delegate to
 * createRankBookViewHolder and bindHolder. Tapping a cover opens the book detail screen through an
 * implicit intent. An optional OnItemClickListener receives clicks on the whole row.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.entity.RankBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

/**
 * Filename:     RankBookAdapter
 * Description:- 榜单 适配器
 */
public class RankBookAdapter extends RecyclerView.Adapter {

  private List<RankBookInfo> datas;
  private LayoutInflater inflater;
  private Context context;
  /**
   * Optional row click callback; bindHolder wires row clicks only when this is not null.
   */
  private OnItemClickListener listener;


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    // The cast holds because onCreateViewHolder returns only RankBookViewHolder instances.
    bindHolder((RankBookViewHolder) viewHolder, i);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return createRankBookViewHolder(viewGroup, i);
  }


  public RankBookAdapter(Context context, List<RankBookInfo> datas) {
    inflater = LayoutInflater.from(context);
    this.datas = datas;
    this.context = context;
  }

  public RankBookViewHolder createRankBookViewHolder(ViewGroup viewGroup, int i) {
    return new RankBookViewHolder(
        inflater.inflate(R.layout.item_rankbook, viewGroup, false));
  }

  class RankBookViewHolder extends RecyclerView.ViewHolder {

    ImageView coverImage;
    TextView rankSign;

    public RankBookViewHolder(View view) {
      super(view);
      coverImage = (ImageView) view.findViewById(R.id.iv_bookcover);
      rankSign = (TextView) view.findViewById(R.id.tv_booksign);
    }
  }

  public void bindHolder(final RankBookViewHolder holder, final int i) {
    ImageLoader.loadBookCover(datas.get(i).getCover_url(), holder.coverImage);
    holder.coverImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Uses the index captured at bind time, unlike the row click handler below.
        openBookDetail(datas.get(i).getBook_id());
      }
    });
    // Positions 0, 1 and 2 all get first_rank_sign; positions from 3 onward get other_rank_sign.
    switch (i) {
      case 0:
        holder.rankSign.setBackgroundResource(R.mipmap.first_rank_sign);
        break;
      case 1:
        holder.rankSign.setBackgroundResource(R.mipmap.first_rank_sign);
        break;
      case 2:
        holder.rankSign.setBackgroundResource(R.mipmap.first_rank_sign);
        break;
      default:
        holder.rankSign.setBackgroundResource(R.mipmap.other_rank_sign);
        break;
    }
    // The badge shows the 1-based rank: index 0 shows "1" and index 9 shows "10".
    holder.rankSign.setText(String.valueOf(i + 1));


    if (listener != null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Reads the position at click time, so it reflects layout changes made after binding.
          int pos = holder.getLayoutPosition();
          listener.onItemClick(holder.itemView, pos);
        }
      });
      holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override public boolean onLongClick(View view) {
          // Returning false leaves the long press unconsumed.
          return false;
        }
      });

    }



  }

  @Override
  public int getItemCount() {
    return datas.size();
  }

  public interface OnItemClickListener {

    void onItemClick(View view, int position);
  }

  /**
   * Sends the book id as the "bookid" extra with the cbread_bookdetail action.
   */
  private void openBookDetail(String book_id) {
    Intent intent = new Intent("android.intent.action.cbread_bookdetail");
    intent.putExtra("bookid", book_id);
    context.startActivity(intent);
  }

}
