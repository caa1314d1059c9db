/*
 * Popup window that wraps a view supplied by the caller, holding eight formatting buttons. Every
 * button click goes to one caller-supplied listener, which must tell the buttons apart by view id.
 * The constructor stores the fields, sets size and touch behaviour, looks up the buttons in the
 * content view and then attaches the listener. The buttons must be found before the listener is
 * bound, or bindListeners would act on null fields.
 */
package com.hw.cbread.world.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.world.R;

/**
 * 设置字符格式弹出窗(H1，H2，H3，H4，B，I，引用，删除线)
 */
public class TextFormatPopup extends PopupWindow {
    
    private Context context;
    private View contentView;
    private View.OnClickListener listener;
    
    private ImageView h1Button;
    private ImageView h2Button;
    private ImageView h3Button;
    private ImageView h4Button;
    
    private ImageView boldButton;
    private ImageView italicButton;
    private ImageView deleteButton;
    private ImageView quoteButton;

    public TextFormatPopup(Context context, View contentView, View.OnClickListener listener) {
        super(context);
        this.context = context;
        this.contentView = contentView;
        this.listener = listener;
        
        setContentView(contentView);
        //窗口宽度包裹内容
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        //窗口高度包裹内容
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable, here an empty ColorDrawable, works with setOutsideTouchable so
        // that touches outside the popup can dismiss it.
        setBackgroundDrawable(new ColorDrawable());

        setTouchable(true);
        // Being focusable makes the popup take key input, so the back key dismisses it instead of
        // reaching the window below.
        setFocusable(true);
        setOutsideTouchable(true);
        //初始化布局
        initViews();
        //绑定监听器
        bindListeners();
    }

    /**
     * Reads from the contentView field, which the constructor assigns before calling this. Every
     * id must exist in that view, or the setOnClickListener calls that follow meet a null button.
     */
    private void initViews() {
        boldButton = (ImageView) contentView.findViewById(R.id.iv_bold);
        italicButton = (ImageView) contentView.findViewById(R.id.iv_italic);
        deleteButton = (ImageView) contentView.findViewById(R.id.iv_deltet_txt);
        quoteButton = (ImageView) contentView.findViewById(R.id.iv_quote);
        h1Button = (ImageView) contentView.findViewById(R.id.iv_h1);
        h2Button = (ImageView) contentView.findViewById(R.id.iv_h2);
        h3Button = (ImageView) contentView.findViewById(R.id.iv_h3);
        h4Button = (ImageView) contentView.findViewById(R.id.iv_h4);
    }

    private void bindListeners() {
        boldButton.setOnClickListener(listener);
        italicButton.setOnClickListener(listener);
        deleteButton.setOnClickListener(listener);
        quoteButton.setOnClickListener(listener);
        h1Button.setOnClickListener(listener);
        h2Button.setOnClickListener(listener);
        h3Button.setOnClickListener(listener);
        h4Button.setOnClickListener(listener);
    }

}
