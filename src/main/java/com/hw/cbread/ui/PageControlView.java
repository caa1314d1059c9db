/*
 * Draws one indicator image per page in a row. When the scroll view reports a new page, it redraws
 * them with the current page highlighted and shows that page's title. Before the first redraw,
 * callers set the count and the title TextView and add one title per page.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

import java.util.ArrayList;
import java.util.List;

public class PageControlView extends LinearLayout implements ImageScrollView.ScrollToScreenCallback{
	private Context context;
	private int count;
	
	private List<String> listTitle = new ArrayList<String>();
    private TextView txtTitleTextView;
	public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
 
        this.context = context;
    }
    @Override
    public void callback(int cur) {
        generatePageControl(cur);
    }
    /**
     * Rebuilds from scratch each time: with count 3 and currentIndex 1 it adds unselect, select,
     * unselect. listTitle is never null, so the title lookup always runs and needs
     * txtTitleTextView set and a title at currentIndex.
     */
    public void generatePageControl(int currentIndex) {
        this.removeAllViews();
        
        if(listTitle!=null){
        	txtTitleTextView.setText(listTitle.get(currentIndex));
        }
        for (int index = 0; index < count; index++) {
            ImageView imageView = new ImageView(context);
            if (currentIndex == index) {
                imageView.setImageResource(R.mipmap.guide_select);
            } else {
            	imageView.setImageResource(R.mipmap.guide_unselect);
            }
            LayoutParams layoutParams2 = new  
                    LinearLayout.LayoutParams(1, 0);  
            imageView.setLayoutParams(layoutParams2);   
            LayoutParams layParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, so the spacing does not scale with screen density.
            layParams.leftMargin = 8;
            layParams.rightMargin = 8;
            imageView.setLayoutParams(layParams);
            addView(imageView);
        }
    }
    
    public void setCount(int count) {
        this.count = count;
    }
    
    public void setPicTitle(TextView txttitle){
    	this.txtTitleTextView = txttitle;
    }
    
    public void addPicTitle(String titlestr){
    	this.listTitle.add(titlestr);
    }
    
}
