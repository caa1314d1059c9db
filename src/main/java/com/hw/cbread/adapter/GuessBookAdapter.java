/*
 * Renders guessed-book recommendations through HeaderAdapter's item hooks. createItemViewHolder
 * inflates item_guessbook into a GuessBookViewHolder. bindItemViewHolder fills that holder from
 * one CommonBookInfo with the name, description, cover, month-VIP badge, finish status and
 * category, and hides the divider at position 0.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.LinkedList;

/**
 * Filename:     GuessBookAdapter
 * Description: 书籍书籍 适配器
 */
public class GuessBookAdapter extends HeaderAdapter<CommonBookInfo>{
  /**
   * Sets the inherited inflater, context and items fields directly rather than passing them to a
   * HeaderAdapter constructor.
   */
  public GuessBookAdapter(Context context, LinkedList<CommonBookInfo> dataList){
     inflater =  LayoutInflater.from(context);
     this.context = context;
     items = dataList;
}

  @Override
  public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    View itemView = inflater.inflate(R.layout.item_guessbook,parent,false);
    return new GuessBookViewHolder(itemView);
  }

  @Override
  public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position, CommonBookInfo commonBookInfo) {
    GuessBookViewHolder itemViewHolder = (GuessBookViewHolder)viewHolder;
    itemViewHolder.nameText.setText(commonBookInfo.getBook_name());
    itemViewHolder.descriptionText.setText(commonBookInfo.getDescription());
    ImageLoader.loadBookCover(commonBookInfo.getCover_url(),itemViewHolder.coverImage);
    // A month_vip of exactly "0" hides the VIP badge; any other string shows it.
    if(commonBookInfo.getMonth_vip().equals("0")){
      itemViewHolder.vipImage.setVisibility(View.GONE);
    }else{
      itemViewHolder.vipImage.setVisibility(View.VISIBLE);
    }
    // Position 0, as HeaderAdapter passes it in, hides the top divider so that row has no line
    // above it.
    if(position == 0){
      itemViewHolder.topLine.setVisibility(View.INVISIBLE);
    }else{
      itemViewHolder.topLine.setVisibility(View.VISIBLE);
    }
    // Only "Y" counts as finished (完结); every other value shows serialising (连载).
    if(commonBookInfo.getIs_finish().equals("Y")){
      itemViewHolder.statusText.setText("状态： 完结");
    }else{
      itemViewHolder.statusText.setText("状态： 连载");
    }
    itemViewHolder.categoryText.setText("分类： " + commonBookInfo.getCategory_name());
  }


  /**
   * Looks up the seven child views once per inflated row, so binding does not repeat the
   * findViewById calls.
   */
  class GuessBookViewHolder extends HeaderAdapter.HeaderViewHolder{

    ImageView coverImage;
    ImageView vipImage;
    TextView nameText;
    TextView descriptionText;
    View topLine;
    TextView statusText;
    TextView categoryText;
    public GuessBookViewHolder(View itemView) {
      super(itemView);
      coverImage = (ImageView) itemView.findViewById(R.id.iv_firstbookcover);
      vipImage = (ImageView) itemView.findViewById(R.id.iv_monthvip);
      nameText = (TextView) itemView.findViewById(R.id.tv_firstbookname);
      descriptionText = (TextView) itemView.findViewById(R.id.tv_firstbookdescription);
      topLine = itemView.findViewById(R.id.vw_topline);
      statusText = (TextView) itemView.findViewById(R.id.tv_is_finish);
      categoryText = (TextView) itemView.findViewById(R.id.tv_category);
    }
  }

 }
