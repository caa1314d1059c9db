/*
 * Shows the author's creation page from one request for creation data. The response fills a
 * welfare list and a book list. If there are books, the author header is inflated with a gallery
 * of them; if not, a user header with a create-book button is shown, and the banner fragment is
 * placed in both cases. Picking a gallery item sets currentBook. loadCover then fetches that
 * book's cover with Glide and posts the bitmap to CoverHandler, which blurs it and cross-fades it
 * into the toolbar background. The static placeholderDrawables array is shared by loadCover and
 * the handler: loadCover writes slot 0 and the handler writes slot 1.
 */
package com.hw.cbread.creation.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.adapter.BookGalleryAdapter;
import com.hw.cbread.creation.binding.ActivityCreationBinding;
import com.hw.cbread.creation.binding.CreationHadBookBinding;
import com.hw.cbread.creation.entity.Creation;
import com.hw.cbread.creation.entity.MenageBookInfo;
import com.hw.cbread.creation.entity.Welfare;
import com.hw.cbread.creation.fragment.WelfareFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.ui.GalleryRecylerView;
import com.hw.cbread.lib.utils.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 创作页Activity
 */
public class CreationActivity extends BaseNetActivity<ICreationApi, Creation> implements View.OnClickListener, BookGalleryAdapter.CheckListener {
    ActivityCreationBinding binding;
    CreationHadBookBinding contentBinding;
    GalleryRecylerView galleryView;
    /**
     * Created on the main thread at construction, so cover messages are handled on the main
     * looper; it holds the activity only weakly.
     */
    CoverHandler handler = new CoverHandler(this);
    BookGalleryAdapter adapter;
    Context context;
    /**
     * Stays null until setupGallery runs. The click cases that read it (manage, preview, new
     * chapter) get listeners only when the author header is inflated, and that inflation is
     * followed right away by setupGallery.
     */
    MenageBookInfo currentBook;
    private final int defaultFlag = -1;
    private ArrayList<MenageBookInfo> bookList;
    private ArrayList<Welfare> welfareList;
    /**
     * Static, so every instance of the activity shares it. It gets two slots (colour placeholder,
     * blurred cover) when the author header is first inflated, and loadCover writes into it, so it
     * must exist before any cover loads.
     */
    private static Drawable[] placeholderDrawables;

    @Override
    public void onApiSuccess(int flag, Creation data) {
        handleCreationData(flag, data);
    }

    @Override
    protected void initView() {
        context = this;
        bookList = new ArrayList<>();
        welfareList = new ArrayList<>();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_creation);
        // Flag -1 is the first load and builds the views. Flag -4 from the refresh button
        // refills the lists and updates the gallery.
        request(defaultFlag,
                api.getCreationData(UserSession.getUserId(), UserSession.computeSign()));
        // initListeners reads contentBinding, so it has to be set here during initView.
        contentBinding = binding.includedHadBook;
    }

    @Override
    protected void initListeners() {
        contentBinding.creationTitlebar.ivTitleBack.setOnClickListener(this);
        contentBinding.creationTitlebar.ivTitleCreate.setOnClickListener(this);
        binding.lyAuthor.setOnClickListener(this);
        binding.lyCheck.setOnClickListener(this);
        contentBinding.creationTitlebar.ivCreateRefresh.setOnClickListener(this);
    }


    /**
     * replace swaps out any banner already in the container, so calling this again does not stack
     * fragments.
     */
    private void showBannerFragment() {
        WelfareFragment fragment = new WelfareFragment(welfareList);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.creation_banner, fragment);
        transaction.commit();
    }


    /**
     * Reads index 0 without a size check; the only caller runs it after checking that bookList is
     * not empty. It runs on every first-load response that has books, and it sets the adapter and
     * selection listener again each time.
     */
    private void setupGallery() {
        final TextView bookName = (TextView) contentBinding.getRoot().findViewById(R.id.bookname);
        currentBook = bookList.get(0);
        galleryView = (GalleryRecylerView) contentBinding.getRoot().findViewById(R.id.ly_gallery);
        galleryView.setCanAlpha(true);
        galleryView.setCanScale(true);
        // Base scale 0.25 and base alpha 0.1 go to the gallery view, which uses them for its scale
        // and fade effects.
        galleryView.setBaseScale(0.25f);
        galleryView.setBaseAlpha(0.1f);
        galleryView.setAdapter(adapter);
        galleryView.setOnViewSelectedListener(new GalleryRecylerView.OnViewSelectedListener() {
            @Override
            public void onViewSelected(View view, int position) {
                currentBook = bookList.get(position);
                loadCover(currentBook.getCover_url());
                bookName.setText(currentBook.getBook_name());
            }
        });
        loadCover(currentBook.getCover_url());
        bookName.setText(currentBook.getBook_name());
    }

    /**
     * Slot 0 is reset on every call. On API 23+ it is holo_blue_dark; below that the colour stays
     * 0, which makes ColorDrawable fully transparent. The cross-fade then starts from that colour.
     */
    private void loadCover(String path) {
        int color = 0;
        // The getColor(int, Theme) overload exists only from API 23 (M), so older devices keep the
        // transparent default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = context.getResources().getColor(android.R.color.holo_blue_dark, context.getTheme());
        }
        placeholderDrawables[0] = new ColorDrawable(color);
        Glide.with(getApplicationContext())
                .load(path)
                .asBitmap()
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        onBitmapLoaded(resource, glideAnimation);
                    }

                    // Hands the bitmap to the handler in a Bundle under "bitmap", so the blur and
                    // view update happen in CoverHandler.handleMessage.
                    public void onBitmapLoaded(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bitmap", resource);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                });
    }

    /**
     * Each id is tested in turn. View ids are distinct, so at most one branch runs per click.
     */
    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.megementbook) {
            MenageBookActivity.start(this,
                    currentBook.getBook_id(),
                    currentBook.getBook_name());
        }
        if (vid == R.id.ly_author) {
            startActivity(new Intent(context, AuthorNoticeActivity.class));
        }
        if (vid == R.id.ly_check) {
            startActivity(new Intent(context, IncomeActivity.class));
        }
        if (vid == R.id.iv_create_refresh) {
            request(-4,
                    api.getCreationData(UserSession.getUserId(), UserSession.computeSign()));
        }
        if (vid == R.id.preview) {
            Intent i = new Intent("android.intent.action.cbread_bookdetail");
            i.putExtra("bookid", currentBook.getBook_id());
            startActivity(i);
        }
        if (vid == R.id.iv_title_back) {
            finish();
        }
        if (vid == R.id.iv_title_create) {
            CreationFirstActivity.start(context);
        }
        // Builds a ChapterInfo for a new chapter. Chapter id is -1 and the book id is parsed as an
        // int, so a non-numeric id throws NumberFormatException. is_vip "Y" maps to 1 and "N" to
        // 0; any other value leaves it unset.
        if (vid == R.id.new_chapter) {
            Intent intent = new Intent(this, AddNewChapterActivity.class);
            ChapterInfo mChapterInfo = new ChapterInfo();
            mChapterInfo.setBook_id(Integer.parseInt(currentBook.getBook_id()));
            mChapterInfo.setChapter_id(-1);
            mChapterInfo.setBook_name(currentBook.getBook_name());
            mChapterInfo.setBook_cover(currentBook.getCover_url());
            if (currentBook.getIs_vip().equals("Y")){
                mChapterInfo.setIs_vip(1);
            }else if (currentBook.getIs_vip().equals("N")){
                mChapterInfo.setIs_vip(0);
            }
            // The next chapter index is one past the current count: a chapter_count of "12" gives
            // cindex "13".
            mChapterInfo.setCindex(String.valueOf(Integer.parseInt(currentBook.getChapter_count()) + 1));
            intent.putExtra("chapterInfo", mChapterInfo);
            startActivity(intent);
        }
        if(vid == R.id.iv_createbook){
            CreationFirstActivity.start(context);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending cover message, so the handler does not touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Only flags -1 and -4 are handled; any other flag falls through and is ignored.
     */
    public void handleCreationData(int flag, Creation data) {
        switch (flag) {
            case defaultFlag:
                welfareList.clear();
                bookList.clear();
                welfareList.addAll(data.getFuli());
                bookList.addAll(data.getData());
                // Example: three books inflate the author header (only the first time), build the
                // adapter over bookList and show the first book. Zero books instead inflate the
                // user header with the create-book button.
                if (bookList.size() > 0) {
                    // isInflated guards the ViewStub, so the header, adapter, drawable array and
                    // listeners are created only once, even if this branch runs again.
                    if (!contentBinding.headAuthor.isInflated()) {
                        contentBinding.headAuthor.getViewStub().inflate();
                        adapter = new BookGalleryAdapter(context, bookList);
                        adapter.setCheckListener(this);
                        placeholderDrawables = new Drawable[2];
                        contentBinding.getRoot().findViewById(R.id.megementbook).setOnClickListener(this);
                        contentBinding.getRoot().findViewById(R.id.preview).setOnClickListener(this);
                        contentBinding.getRoot().findViewById(R.id.new_chapter).setOnClickListener(this);
                    }
                    setupGallery();
                } else {
                    // Whether the author stub is inflated decides this check, and the user stub is
                    // what gets inflated.
                    if (!contentBinding.headAuthor.isInflated()) {
                        contentBinding.headUser.getViewStub().inflate();
                        contentBinding.getRoot().findViewById(R.id.iv_createbook).setOnClickListener(this);
                    }
                }
                showBannerFragment();
                break;
            // Refresh refills both lists and tells the gallery adapter. The banner is not told
            // that the data changed.
            case -4:
                welfareList.clear();
                bookList.clear();
                welfareList.addAll(data.getFuli());
                bookList.addAll(data.getData());
                // adapter stays null when the first load had no books. In that case a refresh
                // updates the lists but does not rebuild any view.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onBookChecked(MenageBookInfo bookInfo) {
        // Opens the book that was checked.
        MenageBookActivity.start(this,
                bookInfo.getBook_id(),
                bookInfo.getBook_name());
    }

    /**
     * Static, with a WeakReference, so queued messages do not keep the activity alive. A message
     * that arrives after the activity is collected is dropped.
     */
    private static class CoverHandler extends Handler {
        private WeakReference<Context> weakContext;

        public CoverHandler(Context context) {
            weakContext = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            CreationActivity activity = (CreationActivity) weakContext.get();
            if (activity == null) {
                return;
            }
            Bitmap bitmap = (Bitmap) msg.getData().getParcelable("bitmap");
            // The bitmap goes through ImageUtils.blurBitmap with 2f and fills slot 1. The
            // BitmapDrawable is built with null Resources.
            placeholderDrawables[1] = new BitmapDrawable(null, ImageUtils.blurBitmap(activity, bitmap, 2f));
            TransitionDrawable transitionDrawable = new TransitionDrawable(placeholderDrawables);
            transitionDrawable.setCrossFadeEnabled(true);
            // Cross-fades over 2000 ms from the colour in slot 0 to the blurred cover in slot 1.
            transitionDrawable.startTransition(2000);
            ((ImageView) activity.binding.getRoot().findViewById(R.id.toolbar_bg)).setImageDrawable(transitionDrawable);
        }
    }
}
