/*
 * Lets the user rate a book with one to five stars and write a review, then sends it from the
 * header's right button. The star bar keeps score up to date, and submitComment checks the text
 * and posts it with request code -1. A success response shows a toast and closes the screen. The
 * book id comes from the "bookid" extra that start puts in the intent.
 */
package com.hw.cbread.category.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.R;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.ui.StarBarView;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;

public class VCAddCommentActivity extends BaseNetActivity<CategoryApi, Object> implements View.OnClickListener, HeadBar.HeadBarListener {

    private HeadBar head;
    Context context;
    /**
     * 内容布局
     */
    private FrameLayout scoreLayout;
    /**
     * 用户评论内容
     */
    private EditText contentEdit;
    private TextView scoreLabel;
    private StarBarView starBar;
    private String bookId;
    /**
     * Sent as the rating; stays "0" until the star bar reports a change.
     */
    private String score = "0";

    /**
     * Launch helper; readBookId reads the id back from the "bookid" extra.
     */
    public static void start(Context context, String bookId) {
        Intent it = new Intent(context, VCAddCommentActivity.class);
        it.putExtra("bookid", bookId);
        context.startActivity(it);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_vcaddcomment);
        head = (HeadBar) findViewById(R.id.mheadbar);
        scoreLayout = (FrameLayout) findViewById(R.id.ly_score_content);
        contentEdit = (EditText) findViewById(R.id.edt_score_content);
        scoreLabel = (TextView) findViewById(R.id.tv_scorestar);
        starBar = (StarBarView) findViewById(R.id.starbar);
        starBar.setIntegerMark(true);

    }

    @Override
    protected void initData() {
        super.initData();
        // The right header text acts as the send button; onRightClick submits.
        head.setRightText("发送");
        head.setTitle("评论作品");
    }


    @Override
    protected void setupContent() {
        context = this;
        readBookId();
        bindHeadBar();
        bindListeners();
        loadData();
    }


    @Override
    public void onApiSuccess(int requestCode, Object entity) {
        // Only the add-comment request (code -1) is handled.
        switch (requestCode) {
            case -1:
                ToastUtils.showToast("评论成功");
                finish();
                break;
        }
    }

    protected void readBookId() {
        bookId = getIntent().getStringExtra("bookid");
    }

    protected void bindHeadBar() {
        head.setHeadBarListener(this);
    }


    protected void bindListeners() {
        scoreLayout.setOnClickListener(this);
        starBar.setOnStarChangeListener(new StarBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The float mark is rounded to an int before it is stored and labelled; for
                // example, 3.6 becomes 4.
                setScoreText(Math.round(mark));
            }
        });
    }


    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        if (v == scoreLayout) {
            KeyboardUtils.openKeyboard(contentEdit, context);
        }
    }

    /**
     * 赋值评分
     *
     * @param starNum 星级
     */
    private void setScoreText(int starNum) {
        // The score is stored for any value, but only 1 to 5 change the label, so 0 leaves the
        // previous text.
        score = String.valueOf(starNum);
        switch (starNum) {
            case 1:
                scoreLabel.setText("不好");
                break;
            case 2:
                scoreLabel.setText("一般");
                break;
            case 3:
                scoreLabel.setText("还行");
                break;
            case 4:
                scoreLabel.setText("不错");
                break;
            case 5:
                scoreLabel.setText("力荐");
                break;
        }
    }

    private void submitComment() {
        String commentContentStr = contentEdit.getText().toString();
        if (checkComment(commentContentStr, score)) {
            // Posts the user id, signature, user name, book id, text, score and a fixed "1" under
            // code -1.
            request(-1, api.addComment(UserSession.getUserId(),
                    UserSession.computeSign(), UserSession.getUserInfo().getUser_name(), bookId, commentContentStr, score, "1"));
        }
    }

    private boolean checkComment(String commentContentStr, String scoreStr) {
        boolean canAdd = false;
        // score is never empty here because it starts as "0", so this branch needs both to be
        // empty. An empty comment falls through to the length check and gets the five-character
        // message.
        if (TextUtils.isEmpty(commentContentStr) && TextUtils.isEmpty(scoreStr)) {
            ToastUtils.showToast("请输入评论内容");
        } else if (commentContentStr.length() >= 5) {
            canAdd = true;
        } else {
            ToastUtils.showToast("评论内容不少于5个字");
        }
        return canAdd;
    }


    @Override
    protected void onPause() {
        // Closes the soft keyboard on the edit box so it is not left open while the screen is
        // paused.
        KeyboardUtils.closeKeyboard(contentEdit, context);
        super.onPause();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        submitComment();
    }
}
