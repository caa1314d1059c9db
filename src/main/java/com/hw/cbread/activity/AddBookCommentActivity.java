/*
 * Collects a star rating and written review for one book and posts them to the server. The book id
 * comes from the "bookid" intent extra. Each star change updates both the text label and the score
 * field, which starts at "5" to match the five stars preset on the bar. Pressing the head bar's
 * right button checks the login state, then validates the text and sends the request through the
 * api's addComment call with its own callback. The screen closes with RESULT_OK only when the
 * response body carries a set flag.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.ui.StarBarView;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBookCommentActivity extends BaseNetActivity<ApiService, Object> implements View.OnClickListener,HeadBar.HeadBarListener {

    Context context;
    private String bookId;
    /**
     * Sent as the rating. showScoreText overwrites it with a rounded star count, so it never holds
     * a fraction.
     */
    private String score = "5";
    /**
     * sourceId and targetId are only set here, so this screen sends "0" for both.
     */
    private String sourceId = "0";
    private String targetId = "0";

    private HeadBar headBar;
    private FrameLayout scoreLayout;
    private EditText commentInput;
    private TextView scoreLabel;
    private StarBarView starBar;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_vcaddcomment);
        headBar = (HeadBar) findViewById(R.id.mheadbar);
        scoreLayout = (FrameLayout) findViewById(R.id.ly_score_content);
        commentInput = (EditText) findViewById(R.id.edt_score_content);
        scoreLabel = (TextView) findViewById(R.id.tv_scorestar);
        starBar = (StarBarView) findViewById(R.id.starbar);
        // Starts at five stars so the bar agrees with the default score of "5" before the user
        // touches it.
        starBar.setStarMark(5.0f);
        starBar.setIntegerMark(true);
        commentInput.setHint("对作品的人物、情节、作者文笔，更新速度等，你的评价如何？");
    }

    @Override
    protected void initViews() {
        super.initViews();
        headBar.setRightText("发送");
        headBar.setTitle("评论作品");
    }

    @Override
    protected void initData() {
        context = this;
        readBookId();
        initHeadBarListener();
        bindListeners();
        onSetupHook();
    }

    @Override
    public void onApiSuccess(int flag, Object result) {
        switch (flag) {
            case -1:
                ToastUtils.showToast("评论成功");
                this.finish();
                break;
        }
    }

    protected void readBookId() {
        bookId = getIntent().getStringExtra("bookid");
    }

    protected void initHeadBarListener() {
        headBar.setHeadBarListener(this);
    }

    protected void bindListeners() {
        scoreLayout.setOnClickListener(this);
        starBar.setOnStarChangeListener(new StarBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(float starCount) {
                // Rounds the bar's float to the nearest whole star, e.g. 3.6 becomes 4, which
                // picks the label and becomes the submitted score.
                showScoreText(Math.round(starCount));
            }
        });
    }

    protected void onSetupHook(){

    }

    @Override
    public void onClick(View view){
        if(view == scoreLayout){
            // Only the score area reacts: a tap on it brings up the keyboard for the comment box,
            // and other views passed here are ignored.
            KeyboardUtils.showKeyboard(commentInput, context);
        }
    }

    /**
     * A count outside 1 to 5, such as 0, still updates score but leaves the label text as it was.
     */
    private void showScoreText(int score) {
        this.score = String.valueOf(score);
        switch (score) {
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
        String commentContentStr = commentInput.getText().toString();
        boolean isLoggedIn = UserSession.isLoggedIn();
        // Logged-out users are sent to the login screen through an implicit action instead, and
        // the typed text stays in the box.
        if (isLoggedIn) {
            if (validateComment(commentContentStr, score)) {
                sendComment();
            }
        }else {
            Intent intent = new Intent("android.intent.action.cbread_login");
            startActivity(intent);
            ToastUtils.showToast("请先登录后再进行评论");
        }
    }

    private void sendComment(){
        // The user's name is read from the session's user info at send time, which submitComment
        // guards with its login check. The comment text is read again from the box rather than
        // reusing the validated string.
        Call<HttpResult<Object>> call = api.addComment(UserSession.getUserId(), UserSession.computeSign(), bookId,sourceId ,targetId , commentInput.getText().toString(),UserSession.getUserInfo().getUser_name(), score, "1");
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                // onResponse runs for any HTTP reply, including error statuses; only a body with
                // its flag set means the comment was saved.
                if (response.body() == null || !response.body().isFlag()) {
                    ToastUtils.showToast("评论失败");
                    return;
                }
                ToastUtils.showToast("评论成功");
                KeyboardUtils.hideKeyboard(commentInput, context);
                // RESULT_OK lets a caller that started this screen for a result know that a
                // comment was added.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

            }
        });
    }

    private boolean validateComment(String commentContentStr, String scoreStr) {
        // Both must be empty for this message. Because score is never an empty string, an empty
        // box falls through to the length check and gets the five-character message instead.
        if (TextUtils.isEmpty(commentContentStr)&&TextUtils.isEmpty(scoreStr)) {
            ToastUtils.showToast("请输入评论内容");
        } else if (commentContentStr.length()<5) {
            ToastUtils.showToast("评论内容不少于5个字");
        } else {
            return true;
        }
        return  false;
    }

    @Override
    protected void onPause() {
        // Hides the keyboard whenever the screen leaves the foreground, including when the login
        // screen is opened from submitComment.
        KeyboardUtils.hideKeyboard(commentInput, context);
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
