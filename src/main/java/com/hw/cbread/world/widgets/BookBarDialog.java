/*
 * Dialog that shows a book bar's introduction and its post count. Both values are given to the
 * constructor and applied in onCreate when the dialog is first created.
 */
package com.hw.cbread.world.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.world.R;

/**
 * 书吧对话框(显示书吧简介，帖子数)
 */
public class BookBarDialog extends AlertDialog {
    
    private Context context;
    private String intro;
    private String number;
    
    private TextView introText;
    private TextView postNumberText;
    
    public BookBarDialog(Context context, String intro, String number) {
        super(context);
        this.context = context;
        this.intro = intro;
        this.number = number;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //对话框位置
        getWindow().setGravity(Gravity.CENTER);
        //点击对话框外部消失
        setCanceledOnTouchOutside(true);
        //扩充布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bookbar, null);
        // Setting the inflated view after super.onCreate replaces the AlertDialog's own content,
        // and the lookups below search this view.
        setContentView(view);

        introText = (TextView)view.findViewById(R.id.tv_bar_intro);
        postNumberText = (TextView)view.findViewById(R.id.tv_bar_postnumber);
        
        // The intro is shown as given. The post count below requires number to be a decimal
        // integer string such as "12", since Integer.parseInt throws NumberFormatException
        // otherwise. That integer fills the tv_postnumber format string.
        introText.setText(intro);
        //帖子数(国际化)
        postNumberText.setText(context.getString(R.string.tv_postnumber, Integer.parseInt(number)));
    }
    
}
