/*
 * Binds one reading-record entry into a banner page. createView inflates the page and keeps its
 * child views in fields, and UpdateUI, called afterwards with the record for a position, fills in
 * the cover, title, read count, chapter and serial status.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.hw.cbread.R;
import com.hw.cbread.entity.ReadRecordInfo;
import com.hw.cbread.lib.utils.ImageLoader;

public class ReadRecordHolderView implements Holder<ReadRecordInfo> {

    private View bannerLayout;
    ImageView ivFirstBookCover;
    TextView tvFirstBookName,tvRead,tvIsFinish,tvChaptername;
    private int bookId;

    @Override
    public View createView(Context context) {
        // With a null parent, layout attributes on the layout's root view are not applied.
        bannerLayout = LayoutInflater.from(context).inflate(R.layout.item_first_record, null);
        ivFirstBookCover = (ImageView) bannerLayout.findViewById(R.id.iv_firstrecommendbookcover);
        tvFirstBookName = (TextView) bannerLayout.findViewById(R.id.tv_firstrecommendbookname);
        tvIsFinish = (TextView) bannerLayout.findViewById(R.id.tv_is_finish);
        tvRead = (TextView) bannerLayout.findViewById(R.id.tv_read);
        tvChaptername = (TextView) bannerLayout.findViewById(R.id.tv_chaptername);
        return bannerLayout;
    }

    @Override
    public void UpdateUI(Context context, int position, ReadRecordInfo readRecordInfo) {
        ImageLoader.loadBookCover(readRecordInfo.getCover_url(),ivFirstBookCover);
        // Integer.parseInt throws NumberFormatException if the id's text is not a plain int.
        bookId = Integer.parseInt(String.valueOf(readRecordInfo.getBook_id()));
        tvFirstBookName.setText(readRecordInfo.getBook_name());
        tvRead.setText("已读"+readRecordInfo.getRead());
        tvChaptername.setText("读至: "+readRecordInfo.getChapter_name());
        // Only the exact string "Y" marks a finished book; any other value shows it as ongoing.
        if(readRecordInfo.getIs_finish().equals("Y")){
            tvIsFinish.setText("完结");
        } else {
            tvIsFinish.setText("连载");
        }
    }

}
