/*
 * Extends FilmActivity to bind its view fields. During onCreate it installs its own view-change
 * notifier and registers itself on it. Each setContentView overload then fires that notifier,
 * which calls onViewChanged to look up every widget by id and store it in the inherited field. The
 * back key is also routed to onBackPressed on very old platform levels.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hw.cbread.R;
import com.hw.cbread.ui.TitleBack;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FilmActivity_ extends FilmActivity implements HasViews, OnViewChangedListener {

    /**
     * A per-instance notifier; onCreate registers this activity on it, and each setContentView
     * override fires it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so that registerNotifier attaches the
        // listener to it. Registering before super.onCreate means that a content view set inside
        // that call already reaches onViewChanged. The saved notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * The superclass installs the view first and only then is the notifier fired; a lookup done
     * before the view is installed would find nothing.
     */
    @Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view,
			android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	/**
	 * Below SDK level 5, a first back press (repeat count 0) calls onBackPressed. The event still
	 * goes on to the superclass in every case.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

    /**
     * Assigns every view field that FilmActivity uses, by layout id; an id missing from the
     * inflated layout leaves its field null. The ly_ ids given to the clickable layouts are the
     * same ids that FilmActivity.onClick switches on. The order of the assignments has no effect.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        fifthBookAuthor3 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookauthor3));
        firstBookName3 = ((TextView) hasViews.findViewById(R.id.tv_firstbookname3));
        seventhBookCover1 = ((ImageView) hasViews.findViewById(R.id.iv_seventhbookcover1));
        fifthBookDescription3 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookdescription3));
        firstBookName1 = ((TextView) hasViews.findViewById(R.id.tv_firstbookname1));
        seventhBookSign1 = ((ImageView) hasViews.findViewById(R.id.iv_seventhbooksign1));
        fifthBookAuthor1 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookauthor1));
        firstRecommendMoreLayout = ((RelativeLayout) hasViews.findViewById(R.id.ly_firstrecommend_more));
        fifthBookAuthor2 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookauthor2));
        firstBookMonthSign2 = ((ImageView) hasViews.findViewById(R.id.iv_firstbookmonthsign2));
        fifthBook2Layout = ((RelativeLayout) hasViews.findViewById(R.id.ly_fifthbook2));
        firstBook2Layout = ((LinearLayout) hasViews.findViewById(R.id.ly_firstbook2));
        firstBookMonthSign1 = ((ImageView) hasViews.findViewById(R.id.iv_firstbookmonthsign1));
        fifthBook3Layout = ((RelativeLayout) hasViews.findViewById(R.id.ly_fifthbook3));
        fifthBookDescription1 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookdescription1));
        fifthBookCover1 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbookcover1));
        firstBookCover3 = ((ImageView) hasViews.findViewById(R.id.iv_firstbookcover3));
        banner = ((ConvenientBanner) hasViews.findViewById(R.id.convenient_banner));
        fifthBookName2 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookname2));
        fifthMoreLayout = ((RelativeLayout) hasViews.findViewById(R.id.ly_fifthmore));
        seventhBook1Layout = ((RelativeLayout) hasViews.findViewById(R.id.ly_seventhbook1));
        fifthBookSign1 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbooksign1));
        fifthBookName3 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookname3));
        firstBookName2 = ((TextView) hasViews.findViewById(R.id.tv_firstbookname2));
        fifthBookDescription2 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookdescription2));
        firstBook3Layout = ((LinearLayout) hasViews.findViewById(R.id.ly_firstbook3));
        fifthBookCover3 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbookcover3));
        firstBookCover2 = ((ImageView) hasViews.findViewById(R.id.iv_firstbookcover2));
        seventhBookName1 = ((TextView) hasViews.findViewById(R.id.tv_seventhbookname1));
        seventhBookDescription1 = ((TextView) hasViews.findViewById(R.id.tv_seventhbookdescription1));
        fifthBookCover2 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbookcover2));
        fifthBookName1 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookname1));
        titleBack = ((TitleBack) hasViews.findViewById(R.id.ly_title));
        refreshScrollView = ((PullToRefreshScrollView) hasViews.findViewById(R.id.sv_refresh));
        fifthBookSign3 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbooksign3));
        firstBookMonthSign3 = ((ImageView) hasViews.findViewById(R.id.iv_firstbookmonthsign3));
        fifthBook1Layout = ((RelativeLayout) hasViews.findViewById(R.id.ly_fifthbook1));
        firstBookCover1 = ((ImageView) hasViews.findViewById(R.id.iv_firstbookcover1));
        firstBook1Layout = ((LinearLayout) hasViews.findViewById(R.id.ly_firstbook1));
        seventhBookAuthor1 = ((TextView) hasViews.findViewById(R.id.tv_seventhbookauthor1));
        fifthBookSign2 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbooksign2));
    }

}
