/*
 * A tab strip that shows a row of equal-width text titles, a TabBar slider beneath them and a
 * bottom divider line, all inside the inflated nalayout. LoadData stores the titles, then reuses
 * or creates one TextView per title, trims extras, sizes the slider cursor for the count and
 * selects tab 0. A tapped title moves the slider with animation, recolours the titles and notifies
 * onTabClickListenser. onScrollPosition follows a HorizonScrollLayout: it snaps to a tab on exact
 * page boundaries and drags the cursor in proportion between them. Methods that read
 * btnTexts.size() need LoadData to have run first.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.reading.view.screen.HorizonScrollLayout.OnScrollPositionListener;
import com.hw.cbread.whole.GlobalValue;

import java.util.List;

public class NavigationView extends LinearLayout implements View.OnClickListener,OnScrollPositionListener {		
	// 分割线top
	View dividerLineTop = null;

	// 分割线bet
	View dividerLineBottom = null;

	// 滑块
	TabBar tb = null;

	// 存放标题的控件
	LinearLayout lyContent = null;

	// 标题控件的文本
	List<String> btnTexts = null;
	//cursor
	private Drawable cursorDrawable = null;
	// 当前选中标签
	private int curPosition = 0;
	// 标签按钮点击事件
	private onTabClickListenser tabClickListenser = null;
	// 文字被选中的颜色
	private int selColor = getContext().getResources().getColor(R.color.navigation_text_sel);
	// 文字未被选中的颜色
	private int unSelColor =  getContext().getResources().getColor(R.color.navigation_text_unsel);
	/**
	 * Starts as this view; init replaces it with the inflated nalayout child, which all sections
	 * are added to.
	 */
	private LinearLayout layout = this;

	/**
	 * 标题的被点击事件
	 *
	 */
	public interface onTabClickListenser {
		public void onclick(int position, View view);
	}

	public void setOnTabClickListenser(onTabClickListenser listenser) {
		tabClickListenser = listenser;
	}

	/**
	 * 只初始化界面，不给标题赋值
	 */
	public NavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 初始化控件位置
		init();
	}
	
	/**
	 * 初始化界面的位置
	 *
	 */
	public void init() {	
        // The inflated layout is attached to this view, and everything below goes into its
        // nalayout child, not into this view directly.
        inflate(getContext(), R.layout.mb_navigation_layout, this);
        layout = (LinearLayout) findViewById(R.id.nalayout);
	
		dividerLineTop = new View(getContext());
		dividerLineTop.setBackgroundColor(0xff223b73);

		LinearLayout.LayoutParams dlpt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		dlpt.height = (int) getContext().getResources().getDimension(
				R.dimen.navigation_top_v_height);

		lyContent = new LinearLayout(getContext());
		lyContent.setOrientation(LinearLayout.HORIZONTAL);
		// The title row gets a fixed navigation_height in pixels; setHight_wrap_content later
		// reads this value.
		LinearLayout.LayoutParams lpc = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,	getResources().getDimensionPixelSize(R.dimen.navigation_height));
		lpc.weight = 1;
		layout.addView(lyContent, lpc);

		tb = new TabBar(getContext());
		LinearLayout.LayoutParams lptb = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,	LinearLayout.LayoutParams.WRAP_CONTENT);		
		lptb.weight = 1;
		lptb.height = (int) getContext().getResources().getDimension(R.dimen.navigation_slider_height);
		layout.addView(tb, lptb);

		dividerLineBottom = new View(getContext());
		dividerLineBottom.setBackgroundColor(getContext().getResources().getColor(R.color.primary_color));
		LinearLayout.LayoutParams dlpb = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		dlpb.height=dlpt.height = (int) getContext().getResources()
				.getDimension(R.dimen.navigation_top_v_height);
		layout.addView(dividerLineBottom, dlpb);
		
	}

	public void setDividerLineColor(int color) {
		dividerLineTop.setBackgroundColor(color);
	}
	
	public void setTabBarHeight(int height) {
		LinearLayout.LayoutParams lptb = (LayoutParams) tb.getLayoutParams();
		lptb.height = height;
	}
	
	public void setNavigationStyle(Drawable bgdb, Drawable cusordb, int tcNormal, int tcSelected) {
		setBackgroundDrawable(bgdb);
		// Needs btnTexts to be loaded, because the cursor is sized for the number of titles.
		tb.initCursor(cusordb, btnTexts.size());
		unSelColor = tcNormal;
		selColor = tcSelected;
		refreshTab();
	}
	
	public void setTabBarBackgroundColor(int color) {
        tb.setBackgroundColor(color);
    }
	
	public void setSelColor(int color){
		selColor = color;
	    refreshTab();
	}
	
	public void setUnselColor(int color){
		unSelColor = color;
		refreshTab();
	}	
	
	/**
	 * 设置滑块Drawable
	 */
	public void setTabBarLineDrawableById(int resourcesId) {
		tb.initCursor(resourcesId, btnTexts.size());	
	}
	
	/**
	 * 设置滑块Drawable
	 */
	public void setTabBarLineDrawableById(Drawable resourcesId) {
		tb.initCursor(resourcesId, btnTexts.size());	
	}


	/**
	 * 标题初始化
	 * @param list 标题文字列表
	 */
	public void LoadData(List<String> list) {
		btnTexts = list;
		NotifyDataSetChange();
		setPosition(0, true);
	}

	// 根据数据，刷新标题
	public void NotifyDataSetChange() {
		// With no titles nothing happens, and existing title views are left as they are.
		int count = 0;
		if (btnTexts != null) {
			count = btnTexts.size();
		}
		if (count > 0) {
			int i = 0;
			for (; i < count; i++) {
				// Child i is reused when it exists and a new one is created otherwise, so views
				// are recycled across reloads.
				getView(i < lyContent.getChildCount() ? lyContent.getChildAt(i)
						: null, i).setVisibility(View.VISIBLE);
			}
			// 移除多余的标题控件
			for (; i < lyContent.getChildCount(); ) {
				lyContent.removeViewAt(i);
			}
			tb.initCursor(cursorDrawable,btnTexts.size());
		}
	}

	/**
	 * 改变滑块的位置
	 * @param pos 滑块位置
	 */
	protected void SetPosition(int pos) {
		// Skips the work when the tab is already selected, unlike setPosition, which always moves
		// and recolours.
		if (curPosition != pos) {
			setPosition(pos, true);
		}
	}

	/**
	 * 改变滑块的位置
	 * @param pos 滑块位置
	 * @param anim 是否包含移动动画
	 */
	protected void setPosition(int pos, boolean anim) {
		curPosition = pos;
		tb.scrollToTab(curPosition, anim);
		refreshTab();
	}

	/**
	 * 更新被选文字颜色
	 */
	protected void refreshTab() {
		// Every child of lyContent is cast to TextView, which holds only because getView is the
		// sole place that adds children.
		for (int i = 0; i < lyContent.getChildCount(); i++) {
			TextView v = (TextView) lyContent.getChildAt(i);
			if (i == curPosition) {
				v.setTextColor(selColor);
			} else {
				v.setTextColor(unSelColor);
			}
		}
	}	
	/**
	 * 向lyContent中添加文字控件
	 * @param convertView 标题文字控件
	 * @param position 文字索引
	 * @return 标题文字控件
	 */
	public View getView(View convertView, int position) {
		TextView tv;
		if (convertView == null) {
			tv = new TextView(getContext());
			convertView = tv;
			// Weight 1 with full size makes all titles share the row width equally.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1f);			
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			tv.setPadding(0, GlobalValue.dip2px(getContext(), 2), 0, 0);
			tv.getPaint().setTextSize(getResources().getDimension(R.dimen.navigation_textsize));
			tv.setOnClickListener(this);
			tv.setGravity(Gravity.CENTER);
			lyContent.addView(tv, lp);
		} else {
			tv = (TextView) convertView;
		}
		// The tag carries the index, which onClick reads back as an Integer.
		tv.setTag(position);
		tv.setText(btnTexts.get(position));		
		return convertView;
	}

	/**
	 * 标题被点击
	 */
	@Override
	public void onClick(View v) {
		int pos = (Integer) v.getTag();
		SetPosition(pos);
		if (tabClickListenser != null) {
			tabClickListenser.onclick(pos, v);
		}
	}	
	
	public void setHight_wrap_content(){
		// Height becomes the title row height plus read_dir_nv_v_height; it returns early until
		// both views have layout params.
		if(getLayoutParams()==null  || lyContent.getLayoutParams()==null)
			return;
		int h = lyContent.getLayoutParams().height;
		LinearLayout.LayoutParams tp = (LayoutParams) getLayoutParams();
		
		tp.height = (int)(h + getContext().getResources().getDimension(R.dimen.read_dir_nv_v_height));
		setLayoutParams(tp);
	}
	
	/**
	 * 设置背景透明并显示顶部分割线
	 */
	public void setBackgroundAlp() {
		if (layout != null) {
			layout.setBackgroundColor(Color.parseColor("#00ffffff"));
			dividerLineTop.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onScrollPosition(int pageWidth, int pageHeight,
			int lastScrollX, int curScrollX, int lastScrollY, int curScrollY) {
		// pageWidth must be nonzero. An exact multiple selects that page without animation, so
		// 1440 with width 720 gives tab 2.
		if(curScrollX%pageWidth==0){
			int pos = curScrollX/pageWidth;
			setPosition(pos, false);
		}else{
			// Between boundaries the cursor moves by the same fraction of its width as the page
			// moved: a delta of 72 on width 720 with a 200-pixel cursor gives scrollBy(-20),
			// because scrollBy moves content opposite to its sign.
			int deltaX = curScrollX - lastScrollX;
			float scale = (float)deltaX/pageWidth;
			
			int barW = tb.getCursor().getWidth();
			
			int mDeltaX = (int)(barW*scale);
			
			tb.scrollBy(-mDeltaX, 0);
		}
	}
	
	public void setTabLayoutBackground(int ColorId){
		if (lyContent != null) {
			lyContent.setBackgroundColor(ColorId);
		}
	}
	
	public void setDividerLineBottom(int ColorId){
		dividerLineBottom.setBackgroundColor(ColorId);
	}
}
