/*
 * Binds the view fields of RecommendWomanActivity as soon as a content view is set. During
 * onCreate it makes its own OnViewChangedNotifier the current one, registers itself as a listener,
 * runs the superclass onCreate and then puts the earlier notifier back. Every setContentView
 * override calls the superclass first and then notifies, which calls onViewChanged; that method
 * looks up each widget by id and stores it in an inherited field. Until the superclass sets a
 * content view, all of those fields stay null, so superclass code that touches them must run after
 * that call.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hw.cbread.R;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.ui.TitleBack;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Declared final, so nothing extends this binding layer. It also implements HasViews, so
 * onViewChanged can be handed this activity as the source of its lookups.
 */
public final class RecommendWomanActivity_ extends RecommendWomanActivity
		implements HasViews, OnViewChangedListener {

	/**
	 * Listeners are registered on whichever notifier is current, so this one holds only what
	 * registers while onCreate has it installed; notifyViewChanged on it calls those listeners.
	 */
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier returns the notifier that was current, which is kept so it can be put
		// back afterwards; while viewNotifier is current, the registration in init lands on it.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		// Registration must come before super.onCreate: if the superclass sets its content view
		// there, a listener added later would miss that notification and every bound field would
		// stay null.
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Putting back the earlier notifier means later registrations go to it and not to this
		// activity's notifier.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private void init(Bundle savedInstanceState) {
		// Adds this activity to the current notifier, which here is always viewNotifier, because
		// init is only called from onCreate after the swap.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		// The superclass call comes first so the layout is inflated before onViewChanged looks up
		// its ids; notifying first would give null for every lookup.
		super.setContentView(layoutResID);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On SDK levels below 5 the first press of the back key (repeat count 0) calls
		// onBackPressed; auto-repeats such as repeat count 1 are skipped. In every case the event
		// still goes on to the superclass.
		if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public View findViewById(int id) {
		// Passes straight through to the activity's own lookup, so the view found depends on the
		// layout most recently set.
		return super.findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each lookup is cast to the type of its field. An id missing from the current layout
		// leaves that field null, and an id that belongs to a view of another type throws
		// ClassCastException here. The fields are rebound on every setContentView, so a second
		// layout replaces all of them.
		this.titlebarWoman = ((TitleBack) hasViews.findViewById(R.id.titlebar_woman));
		this.banner1 = ((ConvenientBanner) hasViews.findViewById(R.id.banner1));
		this.banner2 = ((ConvenientBanner) hasViews.findViewById(R.id.banner2));
		this.indicatorWoman = ((TabLayout) hasViews.findViewById(R.id.indicator_woman));
		this.psvWomanChannelRecommend = ((PullToRefreshScrollView) hasViews.findViewById(R.id.psv_woman_channel_recommend));
		// The assignments are independent of one another, so their order doesn't matter; adding a
		// field only needs one more lookup line with a matching cast.
		this.ly_ninthbook1 = ((RelativeLayout) hasViews.findViewById(R.id.ly_ninthbook1));
		this.ly_ninthbook2 = ((RelativeLayout) hasViews.findViewById(R.id.ly_ninthbook2));
		this.iv_ninthbookcover1 = ((ImageView) hasViews.findViewById(R.id.iv_ninthbookcover1));
		this.iv_ninthbookcover2 = ((ImageView) hasViews.findViewById(R.id.iv_ninthbookcover2));
		this.iv_ninthbookvip1 = ((ImageView) hasViews.findViewById(R.id.iv_ninthbookvip1));
		this.iv_ninthbookvip2 = ((ImageView) hasViews.findViewById(R.id.iv_ninthbookvip2));
		this.tv_ninthbookname1 = ((TextView) hasViews.findViewById(R.id.tv_ninthbookname1));
		this.tv_ninthbookauthor1 = ((TextView) hasViews.findViewById(R.id.tv_ninthbookauthor1));
		this.tv_ninthbookdes1 = ((TextView) hasViews.findViewById(R.id.tv_ninthbookdes1));
		this.tv_ninthbookname2 = ((TextView) hasViews.findViewById(R.id.tv_ninthbookname2));
		this.tv_ninthbookauthor2 = ((TextView) hasViews.findViewById(R.id.tv_ninthbookauthor2));
		this.tv_ninthbookdes2 = ((TextView) hasViews.findViewById(R.id.tv_ninthbookdes2));
		this.ly_thirdbook1 = ((LinearLayout) hasViews.findViewById(R.id.ly_thirdbook1));
		this.ly_thirdbook2 = ((LinearLayout) hasViews.findViewById(R.id.ly_thirdbook2));
		this.ly_thirdbook3 = ((LinearLayout) hasViews.findViewById(R.id.ly_thirdbook3));
		this.ly_thirdbook4 = ((LinearLayout) hasViews.findViewById(R.id.ly_thirdbook4));
		this.ly_thirdbook5 = ((LinearLayout) hasViews.findViewById(R.id.ly_thirdbook5));
		this.ly_thirdbook6 = ((LinearLayout) hasViews.findViewById(R.id.ly_thirdbook6));
		this.iv_thirdbookcover1 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcover1));
		this.iv_thirdbookcover2 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcover2));
		this.iv_thirdbookcover3 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcover3));
		this.iv_thirdbookcover4 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcover4));
		this.iv_thirdbookcover5 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcover5));
		this.iv_thirdbookcover6 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcover6));
		this.iv_thirdbookvip1 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookvip1));
		this.iv_thirdbookvip2 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookvip2));
		this.iv_thirdbookvip3 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookvip3));
		this.iv_thirdbookvip4 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookvip4));
		this.iv_thirdbookvip5 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookvip5));
		this.iv_thirdbookvip6 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookvip6));
		this.tv_thirdbookname1 = ((TextView) hasViews.findViewById(R.id.tv_thirdbookname1));
		this.tv_thirdbookname2 = ((TextView) hasViews.findViewById(R.id.tv_thirdbookname2));
		this.tv_thirdbookname3 = ((TextView) hasViews.findViewById(R.id.tv_thirdbookname3));
		this.tv_thirdbookname4 = ((TextView) hasViews.findViewById(R.id.tv_thirdbookname4));
		this.tv_thirdbookname5 = ((TextView) hasViews.findViewById(R.id.tv_thirdbookname5));
		this.tv_thirdbookname6 = ((TextView) hasViews.findViewById(R.id.tv_thirdbookname6));
		this.tv_thirdauthorname1 = ((TextView) hasViews.findViewById(R.id.tv_thirdauthorname1));
		this.tv_thirdauthorname2 = ((TextView) hasViews.findViewById(R.id.tv_thirdauthorname2));
		this.tv_thirdauthorname3 = ((TextView) hasViews.findViewById(R.id.tv_thirdauthorname3));
		this.tv_thirdauthorname4 = ((TextView) hasViews.findViewById(R.id.tv_thirdauthorname4));
		// Only these two avatars are cast to CircleImageView, so the layout must use that view
		// class for these ids.
		this.iv_thirdauthoravatar3 = ((CircleImageView) hasViews.findViewById(R.id.iv_thirdauthoravatar3));
		this.iv_thirdauthoravatar4 = ((CircleImageView) hasViews.findViewById(R.id.iv_thirdauthoravatar4));
		this.tv_secondvip = ((TextView) hasViews.findViewById(R.id.tv_secondvip));
		this.tv_thirduptext = ((TextView) hasViews.findViewById(R.id.tv_thirduptext));
		this.tv_thirdmiddletext = ((TextView) hasViews.findViewById(R.id.tv_thirdmiddletext));
		this.tv_thirdbottomtext = ((TextView) hasViews.findViewById(R.id.tv_thirdbottomtext));
		// These three option covers are plain ImageView lookups, separate from the six numbered
		// covers above.
		this.iv_thirdbookcoveroption1 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcoveroption1));
		this.iv_thirdbookcoveroption2 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcoveroption2));
		this.iv_thirdbookcoveroption3 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcoveroption3));
		this.ly_secondbookmore = ((RelativeLayout) hasViews.findViewById(R.id.ly_secondbookmore));
		this.ly_secondbook1 = ((LinearLayout) hasViews.findViewById(R.id.ly_secondbook1));
		this.ly_secondbook2 = ((LinearLayout) hasViews.findViewById(R.id.ly_secondbook2));
		this.ly_secondbook3 = ((LinearLayout) hasViews.findViewById(R.id.ly_secondbook3));
		this.tv_fourthbookstatus = ((TextView) hasViews.findViewById(R.id.tv_fourthbookstatus));
		this.tv_fourthbookname1 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookname1));
		this.tv_fourthbookdesc1 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookdesc1));
		this.tv_fourthbookname2 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookname2));
		this.tv_fourthbookdesc2 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookdesc2));
		this.tv_fourthbookname3 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookname3));
		this.tv_fourthbookdesc3 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookdesc3));
		this.tv_fourthbookname4 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookname4));
		this.tv_fourthbookdesc4 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookdesc4));
		this.tv_fourthbookcategory2 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookcategory2));
		this.tv_fourthbookcategory3 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookcategory3));
		this.tv_fourthbookcategory4 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookcategory4));
		this.iv_fourthbookcover1 = ((ImageView) hasViews.findViewById(R.id.iv_fourthbookcover1));
		this.iv_fourthbookvip1 = ((ImageView) hasViews.findViewById(R.id.iv_fourthbookvip1));
		this.ly_fourthchange = ((RelativeLayout) hasViews.findViewById(R.id.ly_fourthchange));
		this.ly_fourthbook1 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fourthbook1));
		this.ly_fourthbook2 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fourthbook2));
		this.ly_fourthbook3 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fourthbook3));
		this.ly_fourthbook4 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fourthbook4));
		// The ids keep the spelling used in R, such as eigthauthor and fourthauhtoravatar;
		// renaming one means changing the layout id, the R reference and this line together.
		this.ly_eigthauthor1 = ((RelativeLayout) hasViews.findViewById(R.id.ly_eigthauthor1));
		this.ly_eigthauthor2 = ((RelativeLayout) hasViews.findViewById(R.id.ly_eigthauthor2));
		this.ly_eigthauthor3 = ((RelativeLayout) hasViews.findViewById(R.id.ly_eigthauthor3));
		this.ly_eigthauthor4 = ((RelativeLayout) hasViews.findViewById(R.id.ly_eigthauthor4));
		this.iv_fourthauhtoravatar1 = ((CircleImageView) hasViews.findViewById(R.id.iv_fourthauhtoravatar1));
		this.iv_fourthauhtoravatar2 = ((CircleImageView) hasViews.findViewById(R.id.iv_fourthauhtoravatar2));
		// The lookups from here to the end of the method follow the same rule: a missing id gives
		// null and a wrong view type throws.
		this.ly_fifthbook1 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fifthbook1));
		this.ly_fifthbook2 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fifthbook2));
		this.ly_fifthbook3 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fifthbook3));
		this.ly_fifthmore = ((RelativeLayout) hasViews.findViewById(R.id.ly_fifthmore));
		this.tv_fifthbookname1 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookname1));
		this.tv_fifthbookname2 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookname2));
		this.tv_fifthbookname3 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookname3));
		this.iv_fifthbookvip1 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbookvip1));
		this.iv_fifthbookvip2 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbookvip2));
		this.iv_fifthbookvip3 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbookvip3));
		this.iv_fifthbookcover1 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbookcover1));
		this.iv_fifthbookcover2 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbookcover2));
		this.iv_fifthbookcover3 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbookcover3));
		this.tv_fifthbookdesc1 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookdesc1));
		this.tv_fifthbookdesc2 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookdesc2));
		this.tv_fifthbookdesc3 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookdesc3));
		this.tv_fifthbookauthor1 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookauthor1));
		this.tv_fifthbookauthor2 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookauthor2));
		this.tv_fifthbookauthor3 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookauthor3));
	}

}
