/*
 * Shows an author's profile above a list of their books. launch passes the author id under
 * "typeid". initLayout sets the layout, reads that id and looks up the views. initView wires the
 * back button and requests the author's book info with tag -1. On success, handleDataResult reads
 * userinfo and the size of the returned list. showUserInfo then fills the header, loads a blurred
 * background and places an AuthorDetailFragment, which requests the same author's books again to
 * show the list.
 */
package com.hw.cbread.world.famous;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.world.R;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.world.WorldApi;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PersonalInfoActivity extends BaseNetActivity<WorldApi, CommentFamousData> implements View.OnClickListener {
    private String authorId;
    private TextView titleView;
    private ImageView backButton;
    private ImageView blurPortrait;
    private CircleImageView portraitImage;
    private TextView usernameView;
    private FrameLayout bookListContainer;
    private TextView userIdView;
    private TextView creationNumView;
    private TextView bookTypeView;
    private TextView readNumView;
    private TextView bookNumView;
    private AuthorDetailFragment authorDetailFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_personalinfo);
        // The extra key "typeid" matches the one launch writes.
        authorId = getIntent().getStringExtra("typeid");
        // Despite its name, getApiClass only looks up the views. It has to run after
        // setContentView, or every findViewById returns null.
        getApiClass();
    }

    @Override
    protected void initView() {
        // setListeners uses backButton, which getApiClass assigns in initLayout.
        setListeners();
        loadBooks();
    }

    protected void getApiClass() {
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_title_back);
        blurPortrait = (ImageView) findViewById(R.id.iv_userportrait_blur);
        portraitImage = (CircleImageView) findViewById(R.id.iv_userportrait);
        usernameView = (TextView) findViewById(R.id.tv_username);
        bookListContainer = (FrameLayout) findViewById(R.id.fl_booklist);
        userIdView = (TextView) findViewById(R.id.tv_userid);
        creationNumView = (TextView) findViewById(R.id.tv_creationnum);
        bookTypeView = (TextView) findViewById(R.id.tv_booktype);
        readNumView = (TextView) findViewById(R.id.tv_readnum);
        bookNumView = (TextView) findViewById(R.id.tv_booknum);
    }

    protected void setListeners() {
        backButton.setOnClickListener(this);
    }

    /**
     * The static helper puts the author id in the "typeid" extra, which initLayout reads back.
     */
    public static void launch(Context context, String author_id) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra("typeid", author_id);
        context.startActivity(intent);
    }

    private void loadBooks() {
        // Tag -1 is the only flag that handleDataResult acts on, so the profile header is filled
        // only from this request.
        request(-1, api.getCommonBookInfo(UserSession.getUserId(), UserSession.computeSign(), authorId));
    }

    private void showUserInfo(PersonalInfo userinfo, int bookNum) {
        // Users without an own portrait get the blurred placeholder image as background
        if (userinfo.getUser_image().contains("default")) {
            // The placeholder image is blurred with a radius of 25 and set as the view's
            // background, not its image content.
            Glide.with(this).load(R.mipmap.userimage_default).bitmapTransform(new BlurTransformation(this, 25)).into(new SimpleTarget<GlideDrawable>() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    setBlurredBackground(resource, glideAnimation);
                }

                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                public void setBlurredBackground(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    blurPortrait.setBackground(resource);
                }
            });

        }

        else {
            // The user's own portrait URL is loaded with the same blur radius of 25, and the
            // result is again set as the background of blurPortrait.
            Glide.with(this).load(userinfo.getUser_image()).bitmapTransform(new BlurTransformation(this, 25)).into(new SimpleTarget<GlideDrawable>() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    setBlurredBackground(resource, glideAnimation);
                }

                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                public void setBlurredBackground(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    blurPortrait.setBackground(resource);
                }
            });
        }
        usernameView.setText(userinfo.getNick_name());
        // The user id is wrapped in a fixed label. For example, id "100" is shown as "(读者ID:100)".
        userIdView.setText("(读者ID:" + userinfo.getUser_id() + ")");
        // The word and read counts come as text from userinfo and are shown without any
        // formatting.
        creationNumView.setText(userinfo.getAll_word_count());
        readNumView.setText(userinfo.getRead_count());
        // The book count is the size of the list in this response. For example, 3 books are shown
        // as "(3本)".
        bookNumView.setText("(" + String.valueOf(bookNum) + "本)");
        bookTypeView.setText(userinfo.getMain_create_type());
        // The sharp circular portrait uses the same user image URL that chose the blurred
        // background above.
        ImageLoader.loadUserImage(userinfo.getUser_image(), portraitImage);
        // The fragment is created afresh each time this runs and replaces whatever fragment the
        // container already holds, including one restored after recreation.
        authorDetailFragment = new AuthorDetailFragment();
        // newInstance passes authorId, so the fragment lists this author's books.
        authorDetailFragment = AuthorDetailFragment.newInstance(authorId);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Replacing into fl_booklist leaves only the new fragment in the container.
        fragmentTransaction.replace(R.id.fl_booklist, authorDetailFragment);
        fragmentTransaction.commit();
    }

    /**
     * Only flag -1 is handled, and any other flag is ignored.
     */
    public void handleDataResult(int flag, CommentFamousData data) {
        switch (flag) {
            case -1:
                PersonalInfo userInfo = data.getUserinfo();
                // The profile and the list size are both taken from the same response.
                showUserInfo(userInfo, data.getData().size());
                break;
        }
    }

    @Override
    public void onApiSuccess(int flag, CommentFamousData result) {
        handleDataResult(flag, result);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back button has this activity as its listener, and a click on it closes the
        // screen.
        if (id == R.id.iv_title_back) {
            finish();
        }
    }
}
