/*
 * Shows a fixed instructions screen: initLayout sets the layout and initView binds nothing, so no
 * data is loaded.
 */
package com.hw.cbread.recharge.activity;

import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.recharge.R;

public class InstructionsActivity extends BaseActivity {
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_instruction);
    }

    @Override
    protected void initView() {
    }
}
