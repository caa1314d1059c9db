/*
 * A title bar that inflates title_new into itself, caches its children in fields, and switches
 * between five header modes through its show methods. Each mode sets the visibility of the same
 * eleven child views and the background of lyMain, so the mode called last decides which of them
 * appear. The modes can be called in any order and as often as needed. Each mode that shows
 * tvTitle or tvUsername also sets its text, so none of them shows text left over from an earlier
 * mode.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class NewTitleLayout extends LinearLayout implements View.OnClickListener {
	/**
	 * Inflating with this as root adds the layout's children to this view, so the findViewById
	 * calls that follow, all made on this, can find them; the lookups must stay after the inflate.
	 */
	public NewTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.title_new, this);

		ivSpaceFirst = (ImageView) findViewById(R.id.iv_title_space1);
		ivTitleLogo = (ImageView) findViewById(R.id.iv_title_logo);
		ivBookShelfMenu = (ImageView) findViewById(R.id.iv_bookshelf_menu);
		tvTitleCertain = (TextView) findViewById(R.id.tv_title_certain);
		tvTitleCancel = (TextView) findViewById(R.id.tv_title_cancel);
		ivTitleSearch = (ImageView) findViewById(R.id.iv_title_search);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		lyTitleSearch = (LinearLayout) findViewById(R.id.ly_title_search);
		lyTitleNews = (RelativeLayout) findViewById(R.id.ly_title_news);
		lyUsername = (LinearLayout) findViewById(R.id.ly_username);
		tvUsername = (TextView) findViewById(R.id.tv_username);
		ivTitleSetting = (ImageView) findViewById(R.id.iv_title_setting);
		lyMain = (LinearLayout) findViewById(R.id.ly_main);
	}

	/**
	 * Filled once by the constructor and never reassigned; every show method dereferences them, so
	 * each id looked up must exist in title_new.
	 */
	ImageView ivSpaceFirst, ivTitleLogo, ivBookShelfMenu, ivTitleSearch, ivTitleSetting;
	TextView tvTitleCertain, tvTitleCancel, tvUsername, tvTitle;
	LinearLayout lyUsername, lyMain;
	RelativeLayout lyTitleNews;
	LinearLayout lyTitleSearch;

	@Override
	public void onClick(View v) {
		v.getId();
	}

	public void showTitle(String title) {

		ivTitleLogo.setVisibility(GONE);
		ivBookShelfMenu.setVisibility(GONE);
		tvTitleCertain.setVisibility(GONE);
		tvTitleCancel.setVisibility(GONE);
		lyTitleSearch.setVisibility(GONE);
		ivTitleSearch.setVisibility(GONE);

		ivSpaceFirst.setVisibility(GONE);
		tvTitle.setVisibility(VISIBLE);
		tvTitle.setText(title);

		lyTitleNews.setVisibility(GONE);
		lyUsername.setVisibility(GONE);
		ivTitleSetting.setVisibility(GONE);

		lyMain.setBackgroundResource(R.color.primary_bg);
	}

	public void showHome() {

		ivSpaceFirst.setVisibility(GONE);
		ivTitleLogo.setVisibility(VISIBLE);
		ivBookShelfMenu.setVisibility(GONE);
		tvTitleCertain.setVisibility(GONE);
		tvTitleCancel.setVisibility(GONE);
		lyTitleSearch.setVisibility(VISIBLE);
		ivTitleSearch.setVisibility(VISIBLE);

		tvTitle.setVisibility(GONE);

		ivSpaceFirst.setVisibility(GONE);
		lyTitleNews.setVisibility(GONE);
		lyUsername.setVisibility(GONE);
		ivTitleSetting.setVisibility(GONE);

		lyMain.setBackgroundResource(R.color.primary_bg);
	}

	/**
	 * Unlike the other modes, tvTitleCertain and ivSpaceFirst are INVISIBLE, not GONE, so they
	 * still take up space in the row without being drawn.
	 */
	public void showBookShelf(String title) {

		ivTitleLogo.setVisibility(GONE);
		ivBookShelfMenu.setVisibility(VISIBLE);

		tvTitleCertain.setVisibility(INVISIBLE);
		tvTitleCancel.setVisibility(GONE);
		lyTitleSearch.setVisibility(GONE);
		ivTitleSearch.setVisibility(VISIBLE);

		ivSpaceFirst.setVisibility(INVISIBLE);
		tvTitle.setVisibility(VISIBLE);
		tvTitle.setText(title);

		lyTitleNews.setVisibility(GONE);
		lyUsername.setVisibility(GONE);
		ivTitleSetting.setVisibility(GONE);

		lyMain.setBackgroundResource(R.color.primary_bg);
	}

	/**
	 * Same as showTitle, except that tvTitleCertain and tvTitleCancel are shown beside the title.
	 */
	public void showBookShelfEidt(String title) {

		ivTitleLogo.setVisibility(GONE);
		ivBookShelfMenu.setVisibility(GONE);
		tvTitleCertain.setVisibility(VISIBLE);
		tvTitleCancel.setVisibility(VISIBLE);
		lyTitleSearch.setVisibility(GONE);
		ivTitleSearch.setVisibility(GONE);

		ivSpaceFirst.setVisibility(GONE);
		tvTitle.setVisibility(VISIBLE);
		tvTitle.setText(title);

		lyTitleNews.setVisibility(GONE);
		lyUsername.setVisibility(GONE);
		ivTitleSetting.setVisibility(GONE);

		lyMain.setBackgroundResource(R.color.primary_bg);
	}

	/**
	 * The only mode that puts the passed string into tvUsername instead of tvTitle, shows
	 * lyTitleNews and ivTitleSetting, and sets lyMain to the platform white; every other mode sets
	 * primary_bg again.
	 */
	public void showAccount(String title) {

		ivTitleLogo.setVisibility(GONE);
		ivBookShelfMenu.setVisibility(GONE);
		tvTitleCertain.setVisibility(GONE);
		tvTitleCancel.setVisibility(GONE);
		lyTitleSearch.setVisibility(GONE);
		ivTitleSearch.setVisibility(GONE);

		ivSpaceFirst.setVisibility(GONE);
		tvTitle.setVisibility(GONE);

		lyUsername.setVisibility(VISIBLE);
		tvUsername.setText(title);

		lyTitleNews.setVisibility(VISIBLE);
		ivTitleSetting.setVisibility(VISIBLE);

		lyMain.setBackgroundResource(android.R.color.white);
	}

}
