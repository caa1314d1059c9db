/*
 * A reading-menu dialog that shares the current book through ShareSDK and also offers book
 * details, reward and add-to-bookshelf actions. onCreate inflates dialog_readshare, applies day or
 * night backgrounds from GlobalValue.skinSetting, and wires up clicks, which depend on the network
 * state. Share clicks build platform-specific ShareParams in showShare and pass them to ShareSDK,
 * which reports the result back to this object's PlatformActionListener methods, each showing a
 * toast. Reward and bookshelf actions go through the ReadController supplied by the caller.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.b;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hw.cbread.R;
import com.hw.cbread.activity.BookDetailActivity_;
import com.hw.cbread.entity.BookInfo;
import com.hw.cbread.reading.controller.ReadController;
import com.hw.cbread.reading.data.manager.ReadDataManager;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.utils.Utils;
import com.hw.cbread.whole.GlobalValue;

import java.util.HashMap;

public class ReadShareDialog extends b implements View.OnClickListener, PlatformActionListener {

    private Context mContext;

    private TextView tv_share_wechat;
    private TextView tv_share_wechatmoments;
    private TextView tv_share_sinaweibo;
    private TextView tv_share_qzone;
    private TextView tv_read_menu_bookdetail;
    private TextView tv_read_menu_bookreward;
    private TextView tv_read_menu_findfault;
    private TextView tv_read_menu_addbookshelf;
    private TextView tv_cancel;

    /**
     * Supplies the book id, name and cover for sharing and for the details screen; those cases use
     * it without a null check, so it must be set whenever they can be reached.
     */
    private ReadInfo mReadInfo;

    /**
     * Unlike the other dialogs, the theme is the last argument here. The controller may be null,
     * in which case the reward and bookshelf items do nothing.
     */
    public ReadShareDialog(Context context, ReadController mController, ReadInfo readInfo, int theme) {
        super(context, theme);
        this.mContext = context;
        this.mReadInfo = readInfo;
        this.mController = mController;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_readshare);

        initPageView();

        initPageViewListener();

    }

    private void initPageView() {
        tv_share_wechat = (TextView) findViewById(R.id.tv_share_wechat);
        tv_share_wechatmoments = (TextView) findViewById(R.id.tv_share_wechatmoments);
        tv_share_sinaweibo = (TextView) findViewById(R.id.tv_share_sinaweibo);
        tv_share_qzone = (TextView) findViewById(R.id.tv_share_qzone);
        tv_read_menu_bookdetail = (TextView) findViewById(R.id.tv_read_menu_bookdetail);
        tv_read_menu_bookreward = (TextView) findViewById(R.id.tv_read_menu_bookreward);
        tv_read_menu_findfault = (TextView) findViewById(R.id.tv_read_menu_findfault);
        tv_read_menu_addbookshelf = (TextView) findViewById(R.id.tv_read_menu_addbookshelf);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        LinearLayout layout = (LinearLayout) findViewById(R.id.ly_main);
        LinearLayout ly_main1 = (LinearLayout) findViewById(R.id.ly_main1);
        LinearLayout ly_main2 = (LinearLayout) findViewById(R.id.ly_main2);

        View divider1 = findViewById(R.id.divider1);
        View divider2 = findViewById(R.id.divider2);

        // Same convention as ReadDownloadDialog: 2 selects the day drawables and white, 1 the
        // night drawables and night colour, and any other value keeps the layout's own
        // backgrounds.
        if (GlobalValue.skinSetting == 2) {

            tv_cancel.setBackgroundResource(R.drawable.shape_day_reading_share_cancel);
            ly_main1.setBackgroundResource(R.drawable.shape_day_second_reading_share_layout);
            ly_main2.setBackgroundResource(android.R.color.white);

            divider1.setBackgroundResource(R.color.first_split_color);
            divider2.setBackgroundResource(R.color.first_split_color);

        } else if (GlobalValue.skinSetting == 1) {
            tv_cancel.setBackgroundResource(R.drawable.shape_night_reading_share_cancel);
            ly_main1.setBackgroundResource(R.drawable.shape_night_second_reading_share_layout);
            ly_main2.setBackgroundResource(R.color.nightmode_theme_color);

            divider1.setBackgroundResource(R.color.third_color);
            divider2.setBackgroundResource(R.color.third_color);
        }
    }

    private void initPageViewListener() {

        // When offline, none of the share or menu items gets a listener, so tapping them does
        // nothing. The add-to-bookshelf item is also hidden with INVISIBLE, which keeps its space
        // in the row. The cancel item is wired in both cases, so the dialog can always be closed
        // with it.
        if (!Utils.isNetworkConnected(mContext)) {
            tv_read_menu_addbookshelf.setVisibility(View.INVISIBLE);
        } else {
            tv_share_wechat.setOnClickListener(this);
            tv_share_wechatmoments.setOnClickListener(this);
            tv_share_sinaweibo.setOnClickListener(this);
            tv_share_qzone.setOnClickListener(this);
            tv_read_menu_bookdetail.setOnClickListener(this);
            tv_read_menu_bookreward.setOnClickListener(this);
            tv_read_menu_findfault.setOnClickListener(this);
            tv_read_menu_addbookshelf.setOnClickListener(this);
        }
        tv_cancel.setOnClickListener(this);
    }

    /**
     * Set once in the constructor; may be null.
     */
    ReadController mController;

    @Override
    public void onClick(View v) {
        // Every listener registered above points here. The share items close the dialog after
        // starting a share, while reward and add-to-bookshelf leave it open.
        int id = v.getId();
        switch (id) {
            case R.id.tv_share_wechat:
                // Both WeChat targets first check that the app's package is installed; if it is
                // not, a share_wechat_false toast is shown and the dialog stays open, so another
                // target can be picked.
                if (Utils.isPkgInstalled(mContext, "com.tencent.mm")) {
                    showShare(Wechat.NAME, mReadInfo.getBook_id(), mReadInfo.getBook_name(),
                            mReadInfo.getCover_url());
                    dismiss();
                } else {
                    ToastUtils.showShort(mContext.getString(R.string.share_wechat_false));
                }
                break;
            case R.id.tv_share_wechatmoments:
                if (Utils.isPkgInstalled(mContext, "com.tencent.mm")) {
                    showShare(WechatMoments.NAME, mReadInfo.getBook_id(), mReadInfo.getBook_name(),
                            mReadInfo.getCover_url());
                    dismiss();
                } else {
                    ToastUtils.showShort(mContext.getString(R.string.share_wechat_false));
                }
                break;
            case R.id.tv_share_sinaweibo:
                // Weibo and QZone have no install check. The dialog is dismissed right after share
                // is called, so the result toast comes later through mContext, not through the
                // dialog.
                showShare(SinaWeibo.NAME, mReadInfo.getBook_id(), mReadInfo.getBook_name(), mReadInfo.getCover_url());
                dismiss();
                break;
            case R.id.tv_share_qzone:
                showShare(QZone.NAME, mReadInfo.getBook_id(), mReadInfo.getBook_name(), mReadInfo.getCover_url());
                dismiss();
                break;
            case R.id.tv_read_menu_bookdetail:
                // The int book id is sent as a String extra under "bookid".
                mContext.startActivity(
                        new Intent(mContext, BookDetailActivity_.class).putExtra("bookid",
                                String.valueOf(mReadInfo.getBook_id())));
                dismiss();
                break;
            case R.id.tv_read_menu_bookreward:
                if (mController != null) {
                    mController.showReward();
                }
                break;
            case R.id.tv_read_menu_addbookshelf:
                if (mController != null) {
                    // After the controller adds the book, a download is requested for a new
                    // BookInfo that holds only the book id and a first chapter id of 0. The
                    // request uses choice 1 and false as the last flag, whereas ReadDownloadDialog
                    // passes true.
                    boolean isok = mController.addToBookShelf();
                    if (isok) {
                        ToastUtils.showShort(R.string.reading_book_shelf_tips1);
                    } else {
                        ToastUtils.showShort(R.string.reading_book_shelf_tips1);
                    }

                    if (mReadInfo != null) {
                        BookInfo bookInfo = new BookInfo();
                        bookInfo.setFirst_chapter_id(0);
                        bookInfo.setBook_id(mReadInfo.getBook_id());

                        ReadDataManager.getInstance().init(mContext);
                        ReadDataManager.getInstance().downloadBook(bookInfo, 1, false);

                    }
                }
                break;

            case R.id.tv_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Fills ShareParams for each platform. QQ and QZone get a title, title link, text and image,
     * and QZone also gets a site name and site link. Sina Weibo gets only text and image. Both
     * WeChat targets get the webpage type with a title, text, image and url. A platform name that
     * matches none of these leaves the params empty. The same formatted resources are used
     * throughout: share_bookinfo takes the name and id, share_bookname the name and share_bookurl
     * the id, so for book 42 the link is share_bookurl formatted with 42.
     */
    private void showShare(String platform, int bookId, String bookName, String bookCover) {
        Platform.ShareParams sp = new Platform.ShareParams();
        if (platform.equals(QQ.NAME)) {
            //有标题、摘要、链接和缩略图
            sp.setImageUrl(bookCover);
            sp.setText(mContext.getString(R.string.share_bookinfo, bookName, bookId));
            sp.setTitle(mContext.getString(R.string.share_bookname, bookName));
            sp.setTitleUrl(mContext.getString(R.string.share_bookurl, bookId));
        } else if (platform.equals(QZone.NAME)) {
            //有摘要、链接、图片
            sp.setText(mContext.getString(R.string.share_bookinfo, bookName, bookId));
            sp.setImageUrl(bookCover);
            sp.setTitle(mContext.getString(R.string.share_bookname, bookName));
            sp.setTitleUrl(mContext.getString(R.string.share_bookurl, bookId));
            sp.setSite(mContext.getString(R.string.app_name));
            sp.setSiteUrl("http://m.reader.example");
        } else if (platform.equals(SinaWeibo.NAME)) {
            //有描述、图片
            sp.setText(mContext.getString(R.string.share_bookinfo, bookName, bookId));
            sp.setImageUrl(bookCover);
        } else if (platform.equals(Wechat.NAME)) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            //有标题、描述、图片和链接
            sp.setText(mContext.getString(R.string.share_bookinfo, bookName, bookId));
            sp.setTitle(mContext.getString(R.string.share_bookname, bookName));
            sp.setImageUrl(bookCover);
            sp.setUrl(mContext.getString(R.string.share_bookurl, bookId));
        } else if (platform.equals(WechatMoments.NAME)) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            //有标题、描述、图片和链接
            sp.setText(mContext.getString(R.string.share_bookinfo, bookName, bookId));
            sp.setTitle(mContext.getString(R.string.share_bookname, bookName));
            sp.setImageUrl(bookCover);
            sp.setUrl(mContext.getString(R.string.share_bookurl, bookId));
        }

        // The listener is attached before share is called, so the outcome of this share reaches
        // the three callbacks below.
        Platform plat = ShareSDK.getPlatform(platform);
        plat.setPlatformActionListener(this);
        plat.share(sp);
    }

    /**
     * Each callback only shows a toast; the action code and the result map are not examined.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort(mContext.getString(R.string.share_true_text));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort(mContext.getString(R.string.share_false_text));
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort(mContext.getString(R.string.share_cancel_text));
    }

}
