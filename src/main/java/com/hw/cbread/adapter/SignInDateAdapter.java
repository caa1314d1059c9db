/*
 * Binds SignInDateInfo days into item_signin_date cells, changing the gold image, the day text
 * colour and the badge visibility according to sign_status.
 */
package com.hw.cbread.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.SignInDateItemBinding;
import com.hw.cbread.entity.SignInDateInfo;

import java.util.List;

public class SignInDateAdapter extends BaseBindingAdapter<SignInDateInfo> {

    public SignInDateAdapter(List<SignInDateInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_signin_date;
    }

    @Override
    protected int getVariableId() {
        return 56;
    }

    @Override
    protected int getListenerVariableId() {
        return 27;
    }

    @Override
    protected void onBindItem(ViewDataBinding viewBinding, SignInDateInfo data) {
        super.onBindItem(viewBinding, data);
        SignInDateItemBinding bind = (SignInDateItemBinding) viewBinding;
        // Status 2 and 3 only make views visible, so the badges and date are reset first and a
        // recycled row does not keep a badge from an earlier item.
        bind.repairImage.setVisibility(View.GONE);
        bind.boxImage.setVisibility(View.GONE);
        bind.dateLayout.setVisibility(View.VISIBLE);
        // Status 0 shows gold_date_blink with #ee7865 text and status 1 shows gold_date_black with
        // #a0a0a0 text. Status 2 shows the repair badge. Status 3 shows the box badge and hides
        // the date area while keeping its space. Statuses 2, 3 and any other value leave the gold
        // image and text colour as they were.
        if (data.getSign_status() == 0) {
            bind.goldImage.setImageResource(R.mipmap.gold_date_blink);
            bind.signDayText.setTextColor(Color.parseColor("#ee7865"));

        } else if (data.getSign_status() == 1) {
            bind.goldImage.setImageResource(R.mipmap.gold_date_black);
            bind.signDayText.setTextColor(Color.parseColor("#a0a0a0"));

        } else if (data.getSign_status() == 2){
            bind.repairImage.setVisibility(View.VISIBLE);
        }else if (data.getSign_status() == 3){
            bind.boxImage.setVisibility(View.VISIBLE);
            bind.dateLayout.setVisibility(View.INVISIBLE);
        }
    }
}
