/*
 * Edits a book introduction. start launches this screen for a result with the current text,
 * initView puts that text in the edit box, and both head-bar buttons return the edited text under
 * the same key with RESULT_OK, then finish.
 */
package com.hw.cbread.creation.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.ActivityModifyIntroBinding;

/**
 * 说明：修改简介
 */
public class ModifyIntroActivity extends BaseActivity implements HeadBar.HeadBarListener {

    ActivityModifyIntroBinding binding;
    private String introduction;


    /**
     * Uses startActivityForResult, so the caller receives the edited text in onActivityResult with
     * the given request code.
     */
    public static void start(Activity context, String introduction, int requestCode) {
        Intent intent = new Intent(context, ModifyIntroActivity.class);
        intent.putExtra("book_introduct", introduction);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_modifyintro);
        introduction=getIntent().getStringExtra("book_introduct");
    }

    @Override
    protected void initView() {
        binding.headBar.setHeadBarListener(this);
        binding.editIntroduct.setText(introduction);
    }

    /**
     * The result is set before finish is called, so it is delivered to the caller.
     */
    private void returnIntroResult() {
        final Intent intent = new Intent();
        intent.putExtra("book_introduct", binding.editIntroduct.getText().toString());
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onBackClick() {
        // The back button also returns RESULT_OK with the current text, so edits are kept whether
        // the user taps back or the right button.
        returnIntroResult();
        finish();
    }

    @Override
    public void onRightClick() {
        returnIntroResult();
        finish();
    }
}
