/*
 * Final, fourth step of the signing flow. It sets the shared head bar to "(4/4)" with an empty
 * right button, and shows the activity's step row with steps two through four visible.
 */
package com.hw.cbread.creation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.comment.fragment.BaseBindingFragment;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.FragmentSixthBinding;

public class SignDoneFragment extends BaseBindingFragment<FragmentSixthBinding> implements HeadBar.HeadBarListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sixth;
    }

    @Override
    protected void initData() {
        // 设置标题栏内容
        HeadBar headBar = (HeadBar) getActivity().findViewById(R.id.headBar);
        headBar.setHeadBarListener(this);
        headBar.setTitle("申请签约" + "(4/4)");
        // The right text is cleared and onRightClick does nothing, so back is the only head-bar
        // action on this step.
        headBar.setRightText("");

        TextView textView = (TextView) getActivity().findViewById(R.id.tv_top);
        // tv_top is hidden here while SignStateFragment shows it, so each step sets this
        // visibility itself rather than relying on the previous step.
        textView.setVisibility(View.GONE);

        LinearLayout signStep = (LinearLayout) getActivity().findViewById(R.id.ll_step);
        signStep.setVisibility(View.VISIBLE);

        FrameLayout fl_step2 = (FrameLayout) getActivity().findViewById(R.id.rl_step2);
        fl_step2.setVisibility(View.VISIBLE);

        FrameLayout fl_step3 = (FrameLayout) getActivity().findViewById(R.id.rl_step3);
        fl_step3.setVisibility(View.VISIBLE);

        FrameLayout fl_step4 = (FrameLayout) getActivity().findViewById(R.id.rl_step4);
        fl_step4.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onBackClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
