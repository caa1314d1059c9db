/*
 * A custom title bar that inflates the title layout into itself and offers one method per screen
 * style. Each method sets the title text and flips the visibility of back, icon, logo, edit,
 * select, delete, search and share views. showTitle, showTitleWithSearch, showLogo, showEdit and
 * showMessage set all eleven views. showBook, showBack, showSearch and showSelect set only some of
 * them, so a view left visible by an earlier call stays visible. The back button finishes the
 * hosting Activity.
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

public class TitleLayout extends LinearLayout implements View.OnClickListener{

	/**
	 * Child views of the inflated layout, looked up once in the constructor and afterwards only
	 * shown, hidden or given text by the show methods.
	 */
	ImageView ivTitleBack;
	ImageView ivTitleIcon;
	ImageView ivTitleLogo;
	ImageView ivTitleEdit;
	TextView tvTitleSelect;
	TextView tvTitleDelete;
	ImageView ivTitleSearch;
	TextView tvTitleText;
	TextView tvTitleSearch;
	ImageView ivTitleShare;
	LinearLayout lyTitleSearch;
	public TitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this as root attaches the children directly to this layout, so the
		// findViewById calls below find them; they must run after this line or they return null.
		LayoutInflater.from(context).inflate(
				R.layout.title, this);
		ivTitleBack=(ImageView)findViewById(R.id.iv_title_back);
		ivTitleIcon=(ImageView)findViewById(R.id.iv_title_icon);
		ivTitleLogo=(ImageView)findViewById(R.id.iv_title_logo);
		ivTitleEdit=(ImageView)findViewById(R.id.iv_title_edit);
		tvTitleSelect=(TextView)findViewById(R.id.tv_title_select);
		tvTitleDelete=(TextView)findViewById(R.id.tv_title_delete);
		ivTitleSearch=(ImageView)findViewById(R.id.iv_title_search);
		tvTitleText=(TextView)findViewById(R.id.tv_title_text);
		tvTitleSearch=(TextView)findViewById(R.id.tv_search);
		ivTitleShare=(ImageView)findViewById(R.id.iv_title_share);
		lyTitleSearch=(LinearLayout)findViewById(R.id.ly_title_search);
		// Only back and share send clicks to onClick; a share click reaches the default branch and
		// does nothing here.
		ivTitleBack.setOnClickListener(this);
		ivTitleShare.setOnClickListener(this);
	}
	/*展示书籍详情*/
	public void showBook(String title){
		ivTitleBack.setVisibility(View.VISIBLE);
		tvTitleText.setVisibility(View.VISIBLE);
		tvTitleText.setText(title);
		// Leaves logo, icon, edit, select, delete and the search box as an earlier call set them.
		ivTitleSearch.setVisibility(View.GONE);
		ivTitleShare.setVisibility(View.VISIBLE);
		
	}
	/*展示通用Title*/
	public void showBack(String title){
		ivTitleBack.setVisibility(View.VISIBLE);
		tvTitleText.setVisibility(View.VISIBLE);
		tvTitleText.setText(title);
		// INVISIBLE, unlike GONE, keeps the search icon's space, so the title keeps its position.
		ivTitleSearch.setVisibility(View.INVISIBLE);
		ivTitleShare.setVisibility(View.GONE);
	}
	
	/*展示通用Title*/
	public void showTitle(String title){
		ivTitleBack.setVisibility(View.GONE);
		tvTitleText.setVisibility(View.VISIBLE);
		tvTitleText.setText(title);
		ivTitleSearch.setVisibility(View.GONE);
		ivTitleIcon.setVisibility(View.GONE);
		ivTitleLogo.setVisibility(View.GONE);
		ivTitleEdit.setVisibility(View.GONE);
		tvTitleSelect.setVisibility(View.GONE);
		tvTitleDelete.setVisibility(View.GONE);
		ivTitleShare.setVisibility(View.GONE);
		tvTitleSearch.setVisibility(View.GONE);
		lyTitleSearch.setVisibility(View.GONE);
	}

	/*展示通用Title*/
	public void showTitleWithSearch(String title){
		// The back icon is INVISIBLE rather than GONE, so the title sits where it would with a
		// back button.
		ivTitleBack.setVisibility(View.INVISIBLE);
		tvTitleText.setVisibility(View.VISIBLE);
		tvTitleText.setText(title);
		ivTitleSearch.setVisibility(View.VISIBLE);
		ivTitleIcon.setVisibility(View.GONE);
		ivTitleLogo.setVisibility(View.GONE);
		ivTitleEdit.setVisibility(View.GONE);
		tvTitleSelect.setVisibility(View.GONE);
		tvTitleDelete.setVisibility(View.GONE);
		ivTitleShare.setVisibility(View.GONE);
		tvTitleSearch.setVisibility(View.GONE);
		lyTitleSearch.setVisibility(View.GONE);
	}
	
	/*主页*/
	public void showLogo(){
		ivTitleIcon.setVisibility(View.GONE);
		ivTitleSearch.setVisibility(View.VISIBLE);
		ivTitleLogo.setVisibility(View.VISIBLE);
		ivTitleBack.setVisibility(View.GONE);
		// The title text is hidden here, so any text set earlier stays but is not shown; the
		// search box and its text take its place.
		tvTitleText.setVisibility(View.GONE);
		ivTitleEdit.setVisibility(View.GONE);
		tvTitleSelect.setVisibility(View.GONE);
		tvTitleDelete.setVisibility(View.GONE);
		ivTitleShare.setVisibility(View.GONE);
		tvTitleSearch.setVisibility(View.VISIBLE);
		
		lyTitleSearch.setVisibility(View.VISIBLE);
	}
	/*搜索框*/
	public void showSearch(){
		// Touches only five views; title text, logo, edit, select and delete keep whatever an
		// earlier call left.
		ivTitleSearch.setVisibility(View.VISIBLE);
		tvTitleSearch.setVisibility(View.VISIBLE);
		ivTitleBack.setVisibility(View.VISIBLE);
		ivTitleShare.setVisibility(View.GONE);
		
		lyTitleSearch.setVisibility(View.VISIBLE);
	}
	/*展示编辑框*/
	public void showEdit(String title){
		ivTitleBack.setVisibility(View.GONE);
		tvTitleText.setVisibility(View.VISIBLE);
		tvTitleText.setText(title);
		ivTitleSearch.setVisibility(View.VISIBLE);
		ivTitleIcon.setVisibility(View.GONE);
		ivTitleLogo.setVisibility(View.GONE);
		ivTitleEdit.setVisibility(View.VISIBLE);
		tvTitleSelect.setVisibility(View.GONE);
		// Delete is reserved as INVISIBLE so it keeps its slot until showSelect makes it VISIBLE.
		tvTitleDelete.setVisibility(View.INVISIBLE);
		ivTitleShare.setVisibility(View.GONE);
		tvTitleSearch.setVisibility(View.GONE);
		lyTitleSearch.setVisibility(View.GONE);
	}
	/* 消息 */
	public void showMessage(String title) {
		// Matches showEdit except that back is shown and the search icon is removed.
		ivTitleBack.setVisibility(View.VISIBLE);
		tvTitleText.setVisibility(View.VISIBLE);
		tvTitleText.setText(title);
		ivTitleSearch.setVisibility(View.GONE);
		ivTitleIcon.setVisibility(View.GONE);
		ivTitleLogo.setVisibility(View.GONE);
		ivTitleEdit.setVisibility(View.VISIBLE);
		tvTitleSelect.setVisibility(View.GONE);
		tvTitleDelete.setVisibility(View.INVISIBLE);
		ivTitleShare.setVisibility(View.GONE);
		tvTitleSearch.setVisibility(View.GONE);
		lyTitleSearch.setVisibility(View.GONE);
	}
	/*展示多选框*/
	public void showSelect(){
		ivTitleBack.setVisibility(View.GONE);
	    // No setText call, so the current title text stays; the search text and search box are not
	    // touched.
	    tvTitleText.setVisibility(View.VISIBLE);
		ivTitleSearch.setVisibility(View.GONE);
		ivTitleIcon.setVisibility(View.GONE);
		ivTitleLogo.setVisibility(View.GONE);
		ivTitleEdit.setVisibility(View.GONE);
		tvTitleSelect.setVisibility(View.VISIBLE);
		tvTitleDelete.setVisibility(View.VISIBLE);
		ivTitleShare.setVisibility(View.GONE);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back:
			((Activity)getContext()).finish();
			break;
		
		default:
			break;
		}
	}

}
