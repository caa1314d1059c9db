/*
 * A dialog, built on b, that offers three download choices for one book. onCreate inflates
 * dialog_readdownload, recolours the background, title, divider and items from
 * GlobalValue.skinSetting, and attaches itself to the three items. A tap hands the book and the
 * number of the choice to the shared ReadDataManager and then closes the dialog.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.b;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.entity.BookInfo;
import com.hw.cbread.reading.data.manager.ReadDataManager;
import com.hw.cbread.whole.GlobalValue;

public class ReadDownloadDialog extends b implements View.OnClickListener {
    private Context mContext;

    private TextView tv_readdownload_item1;

    private TextView tv_readdownload_item2;

    private TextView tv_readdownload_item3;

    /**
     * Passed as is to every download request; no other code in this class reads it.
     */
    private BookInfo mBookInfo;

    /**
     * The book is fixed for each dialog instance, so a different book needs a new dialog.
     */
    public ReadDownloadDialog(Context context, int theme, BookInfo bookInfo) {
        super(context, theme);

        this.mContext = context;
        this.mBookInfo = bookInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_readdownload);

        initPageView();

        initPageViewListener();

    }

    private void initPageView() {

        tv_readdownload_item1 = (TextView) findViewById(R.id.tv_readdownload_item1);
        tv_readdownload_item2 = (TextView) findViewById(R.id.tv_readdownload_item2);
        tv_readdownload_item3 = (TextView) findViewById(R.id.tv_readdownload_item3);

        LinearLayout ly_main = (LinearLayout) findViewById(R.id.ly_main);
        TextView tv_readdownload_title = (TextView) findViewById(R.id.tv_readdownload_title);
        View download_line1 = findViewById(R.id.download_line1);

        // Only the values 2 and 1 are handled: 2 gives a white background and 1 the night theme
        // colour. Any other value leaves the colours from the layout file. In each branch all
        // three items share one text colour.
        if (GlobalValue.skinSetting == 2) {
            ly_main.setBackgroundResource(android.R.color.white);

            tv_readdownload_title.setTextColor(ContextCompat.b(mContext, R.color.primary_color));
            download_line1.setBackgroundResource(R.color.first_split_color);
            tv_readdownload_item1.setTextColor(ContextCompat.b(mContext, R.color.third_color));
            tv_readdownload_item2.setTextColor(ContextCompat.b(mContext, R.color.third_color));
            tv_readdownload_item3.setTextColor(ContextCompat.b(mContext, R.color.third_color));

        } else if (GlobalValue.skinSetting == 1) {
            ly_main.setBackgroundResource(R.color.nightmode_theme_color);

            tv_readdownload_title.setTextColor(ContextCompat.b(mContext, R.color.download_first_night_color));
            download_line1.setBackgroundResource(R.color.third_color);
            tv_readdownload_item1.setTextColor(ContextCompat.b(mContext, R.color.download_first_night_color));
            tv_readdownload_item2.setTextColor(ContextCompat.b(mContext, R.color.download_first_night_color));
            tv_readdownload_item3.setTextColor(ContextCompat.b(mContext, R.color.download_first_night_color));
        }

    }

    private void initPageViewListener() {
        tv_readdownload_item1.setOnClickListener(this);
        tv_readdownload_item2.setOnClickListener(this);
        tv_readdownload_item3.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The item's position becomes the second downloadBook argument (item1 gives 1, item3 gives
        // 3), and the third argument is always true. init is called with this dialog's context
        // right before each request.
        switch (v.getId()) {
            case R.id.tv_readdownload_item1:
                ReadDataManager.getInstance().init(mContext);
                ReadDataManager.getInstance().downloadBook(mBookInfo, 1, true);
                break;
            case R.id.tv_readdownload_item2:
                ReadDataManager.getInstance().init(mContext);
                ReadDataManager.getInstance().downloadBook(mBookInfo, 2, true);
                break;
            case R.id.tv_readdownload_item3:
                ReadDataManager.getInstance().init(mContext);
                ReadDataManager.getInstance().downloadBook(mBookInfo, 3, true);
                break;

            default:
                break;
        }
        // Runs after every click handled here, so each item closes the dialog once its request is
        // made; the isShowing check keeps dismiss from running on a dialog that is already closed.
        if (isShowing()) {
            dismiss();
        }
    }

}
