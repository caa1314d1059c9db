package com.hw.cbread.activity;

import android.databinding.DataBindingUtil;

import com.hw.cbread.R;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.databinding.MonthBinding;
import com.hw.cbread.fragment.MonthFragment;

/**
 * 包月书库
 */
public class MonthActivity extends BaseActivity {

    MonthBinding binding;

    @Override
    protected void initLayout() {
        binding = (MonthBinding) DataBindingUtil.setContentView(this, R.layout.activity_month);
    }

    @Override
    protected void setup() {
        binding.headBar.setTitle(getString(R.string.binding_month));
        getSupportFragmentManager().beginTransaction().replace(R.id.fy_month, new MonthFragment()).commit();
    }
}
