/*
 * A title bar that inflates title_back into itself, closes the hosting Activity when its back icon
 * is tapped and lets callers set the title text. showTitle and showTitleWithShare differ only in
 * whether the share icon is visible; no click handler for the share icon is set here.
 */
package com.hw.cbread.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class TitleBack extends LinearLayout implements View.OnClickListener {
    private TextView tvTitleText;
    private ImageView ivTitleBack;
    private ImageView ivTitleShare;

    /**
     * Only this two-argument form exists, the one the layout inflater calls when the view is
     * declared in XML.
     */
    public TitleBack(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_back, this);
        ivTitleBack = (ImageView) findViewById(R.id.iv_title_back);
        tvTitleText = (TextView) findViewById(R.id.tv_title_text);
        ivTitleShare = (ImageView) findViewById(R.id.iv_title_share);

        ivTitleBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cast requires the view's context to be the Activity itself; a wrapped context
            // throws ClassCastException here.
            case R.id.iv_title_back:
                ((Activity) getContext()).finish();
                break;
            default:
                break;
        }
    }

    public void showTitle(String title){
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitleText.setVisibility(View.VISIBLE);
        tvTitleText.setText(title);
        // INVISIBLE rather than GONE keeps the space the icon takes in the layout while hiding it.
        ivTitleShare.setVisibility(View.INVISIBLE);
    }

    public void showTitleWithShare(String title){
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitleText.setVisibility(View.VISIBLE);
        tvTitleText.setText(title);
        ivTitleShare.setVisibility(View.VISIBLE);
    }
}
