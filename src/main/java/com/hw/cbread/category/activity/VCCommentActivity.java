/*
 * Shows the comment list for one book and opens VCAddCommentActivity when the comment bar is
 * tapped. The book id arrives in the "bookid" extra set by start. initViews reads it, and
 * setupContent hands it to a BookCommentFragment placed in the content container.
 */
package com.hw.cbread.category.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.hw.cbread.category.R;
import com.hw.cbread.category.fragment.BookCommentFragment;
import com.hw.cbread.comment.activity.BaseActivity;

public class VCCommentActivity extends BaseActivity implements View.OnClickListener {

    private String bookId;

    LinearLayout commentLayout;

    public static void start(Context context, String bookId) {
        Intent it = new Intent(context, VCCommentActivity.class);
        it.putExtra("bookid", bookId);
        context.startActivity(it);
    }

    @Override
    public void onClick(View v) {
        if (v == commentLayout) {
            VCAddCommentActivity.start(this, bookId);
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_vccomment);
        // Read here because setupContent builds the fragment from bookId.
        bookId = getIntent().getStringExtra("bookid");
        commentLayout = (LinearLayout) findViewById(R.id.ly_comment);
        commentLayout.setOnClickListener(this);
    }


    @Override
    protected void setupContent() {
        BookCommentFragment fragment = BookCommentFragment.newInstance(bookId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ly_content, fragment);
        // A plain commit, which runs during setup rather than from a network response.
        transaction.commit();
    }


}
