/*
 * Inflates a fixed layout into this RelativeLayout and keeps the tip text and background image
 * views it contains, so callers can show an empty-page placeholder. After construction they can
 * change its picture, text and text color. Both constructors run init, so the setters work on any
 * built instance.
 */
package com.hw.cbread.reading.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.reading.R;

/**
 * Function: 空页面显示
 */
public class EmptyView extends RelativeLayout {

	private LayoutInflater inflater;
	private TextView tipsText = null;
	private ImageView bgImage = null;

	public EmptyView(Context context) {
		super(context);
		init();
	}

	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	protected void init() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(params);
		inflater = LayoutInflater.from(this.getContext());

		// Passing this as the root attaches the inflated views as children, which is why
		// findViewById on this view finds both ids right after.
		inflater.inflate(R.layout.view_empty_layout, this);
		tipsText = (TextView) findViewById(R.id.txt_empty_tips);
		bgImage = (ImageView) findViewById(R.id.iv_empty_bg);

	}

	public ImageView getImg() {
		return bgImage;
	}

	/**
	 * 设置背景图片
	 * @param resid
	 */
	public void setImgDrawable(int resid) {
		bgImage.setBackgroundResource(resid);
	}

	/**
	 * 设置文本颜色
	 * @param color
	 */
	public void setTextColor(int color) {
		tipsText.setTextColor(color);
	}

	/**
	 * 设置提示文本
	 * @param text
	 */
	public void setTipsText(String text) {
		tipsText.setText(text);
	}

}
