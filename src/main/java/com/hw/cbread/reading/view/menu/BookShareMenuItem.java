/*
 * Reader menu button that opens a drop-down of four actions for the current book: open its details
 * page, show a reward dialog, add it to the bookshelf, or share it. The popup and its listener are
 * built on the first click and reused, and the book is read from the ReadMenuListener each time an
 * entry is chosen. Adding to the bookshelf writes a local shelf row, starts a chapter download and
 * reports the addition to the server, showing a toast when the call returns.
 */
package com.hw.cbread.reading.view.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.chapterdownload.manager.ChapterManager;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BasePopupEntity;
import com.hw.cbread.lib.entity.BookInfo;
import com.hw.cbread.lib.ui.PopupMenu;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.ReadingEnv;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.db.BookShelfDao;
import com.hw.cbread.reading.listener.IReadMenuItem;
import com.hw.cbread.reading.listener.ReadMenuListener;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.view.api.ReadingApi;
import com.hw.cbread.reading.view.widget.RewardDialog;
import com.hw.cbread.share.ShareDialog;
import com.hw.cbread.share.ShareInfo;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookShareMenuItem implements IReadMenuItem {
    private static final long serialVersionUID = 2L;

    private ImageView icon;
    /**
     * Replaced on every click, so the popup's listener uses the context of the latest click for
     * its dialogs and activities.
     */
    private Context context;
    /**
     * Created on the first share and then reused, so its text and links stay those of the first
     * book shared.
     */
    private ShareDialog shareDialog=null;
    private PopupMenu popupMenu;

    @Override
    public void onMenuItemClick(final Context ctx, final ReadInfo data, final ReadMenuListener iReadMenuView) {

        context = ctx;
        // The popup is built only once and later clicks just show it again. Its listener keeps the
        // ReadMenuListener from the first click, not the one passed in later.
        if (popupMenu == null){
            ArrayList<BasePopupEntity> popupList = new ArrayList<>();
            BasePopupEntity item11 = new BasePopupEntity(-1, R.mipmap.read_menu_bookdetail, "作品详情");
            BasePopupEntity item12 = new BasePopupEntity(-2, R.mipmap.read_menu_bookreward, "打赏");
            BasePopupEntity item13 = new BasePopupEntity(-3, R.mipmap.read_menu_addbookshelf, "加入书架");
            BasePopupEntity item14 = new BasePopupEntity(0, R.mipmap.ic_post_share, "分享");

            popupList.add(item11);
            popupList.add(item12);
            popupList.add(item13);
            popupList.add(item14);

            // ctx must be an Activity here, or the cast throws ClassCastException.
            popupMenu = new PopupMenu((Activity) ctx);
            popupMenu
                    .setWidth(320)
                    .setItems(popupList)
                    .setOnItemClickListener(new PopupMenu.MenuItemListener() {
                        @Override
                        public void onMenuItemClick(int itemId, int position) {
                            BookInfo bookInfo=iReadMenuView.getBookInfo();
                            // Entry ids set above: -3 adds the book to the shelf, -2 shows the
                            // reward dialog, -1 opens the details page and 0 shares; any other id
                            // does nothing.
                            switch (itemId) {
                                case -3:
                                    addToBookshelf(bookInfo);
                                    break;
                                case -2:
                                    RewardDialog rewardDialog=new RewardDialog(context,bookInfo);
                                    rewardDialog.show();
                                    break;
                                case -1:
                                    Intent intent = new Intent("android.intent.action.cbread_bookdetail");
                                    String bookid = String.valueOf(bookInfo.getBook_id());
                                    intent.putExtra("bookid", bookid);
                                    context.startActivity(intent);
                                    break;
                                case 0:
                                    if (shareDialog == null){
                                        String bookId=String.valueOf(bookInfo.getBook_id());
                                        String bookName=bookInfo.getBook_name();
                                        ShareInfo info=new ShareInfo();
                                        // The content, title and link come from string resources
                                        // formatted with the book name, the book id or both.
                                        info.setContent(context.getString(com.hw.cbread.share.R.string.share_bookinfo,bookName,bookId));
                                        info.setImageUrl(bookInfo.getCover_url());
                                        info.setTitle(context.getString(com.hw.cbread.share.R.string.share_bookname,bookName));
                                        info.setUrl(context.getString(com.hw.cbread.share.R.string.share_bookurl,bookId));
                                        info.setAppName("阅读乐园");
                                        info.setAppUrl("http://m.bookstore.example");
                                        info.setShareType(4);
                                        shareDialog = new ShareDialog(context, info);
                                    }
                                    shareDialog.show();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        }

        // Anchored under the icon and shifted 225 px to the left. menuItemView must have run first
        // so that icon is set.
        popupMenu.showAsDropDown(icon, -225, 0);

    }


    @Override
    public View menuItemView(Context ctx) {
        if (icon == null) {
            icon = new ImageView(ctx);
            int w = ReaderConfig.dipToPx(ctx, 48);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(w,w);
            icon.setLayoutParams(lp);
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setImageResource(R.mipmap.reading_menu_share_day);
        }

        return icon;
    }

    @Override
    public void onSwitchDayOrNight(int day) {
        switch (day) {
            case 1:
                icon.setImageResource(R.mipmap.reading_menu_share_day);
                break;
            case 2:
                icon.setImageResource(R.mipmap.reading_menu_share_night);
                break;
        }
    }

    /**
     *  把书加入书架
     */
    private void addToBookshelf(Object data){
        // A null book skips all the shelf work but still reaches the dismiss below.
        if (data!=null) {

            BookInfo bookInfo= (BookInfo) data;

            //后台的BookData类
            BookData bookData=new BookData();
            bookData.setBook_id(bookInfo.getBook_id());
            bookData.setBook_name(bookInfo.getBook_name());
            bookData.setCover_url(bookInfo.getCover_url());
            // A new shelf row starts with start word -1, chapter index 0, zero surplus, the
            // current time as its last update and the book's chapter count as its total.
            bookData.setStart_word(-1);
            bookData.setCindex(0);
            bookData.setSurplus(0);
            bookData.setLast_update_chapter_date(new Date());
            bookData.setAll_chapter(bookInfo.getChapter_count());

            //插入数据库
            BookShelfDao bookshelfDao=new BookShelfDao(UserSession.appContext);
            // Built with the application context, so the insert does not depend on the activity
            // that opened the menu.
            bookshelfDao.insert(bookData);

            //缓存
            bookInfo.setFirst_chapter_id(0);
            // The first chapter id is reset to 0 just before this. The manager is initialised with
            // the current context before each download request, which is made with flag 1 and no
            // callback.
            ChapterManager.getInstance().init(context);
            ChapterManager.getInstance().downloadByFlag(bookInfo,1,null);

            //更新书架接口
            ReadingApi api = ApiFactory.create(ReadingApi.class);

            // The book id, the chapter id and the final flag are sent as strings. enqueue returns
            // at once, and a toast appears when the request completes.
            Call<HttpResult<Object>> call = api.addBookshelf(ReadingEnv.getUserId(),ReadingEnv.getUserSign(),Integer.toString(bookData.getBook_id()),Integer.toString(bookData.getLast_read_chapter_id()),Integer.toString(1));
            call.enqueue(new Callback<HttpResult<Object>>() {
                // Any HTTP response, whatever its status code, takes this branch; only a failure
                // to get a response reaches onFailure.
                @Override
                public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                    ToastUtils.showToast("添加书架成功");
                }

                @Override
                public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                    ToastUtils.showToast("已加入书架");
                }
            });
        }
        // Whatever happened above, a share dialog that exists is dismissed.
        if (shareDialog!=null){
            shareDialog.dismiss();
        }
    }
}
