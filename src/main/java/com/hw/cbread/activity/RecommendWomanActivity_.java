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
 * Subclass that wires every view field of RecommendWomanActivity from the layout; the fields stay
 * null until a setContentView overload runs and onViewChanged is called back.
 */
public final class RecommendWomanActivity_ extends RecommendWomanActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static notifier is swapped in before super.onCreate so that
		// registerOnViewChangedListener in init attaches this activity to its own notifier, and
		// the previous one is restored afterwards so other instances are not affected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		// init must run before super.onCreate, because super.onCreate may call setContentView, and
		// the listener has to be registered by then or the fields are never bound.
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Fields are bound only after the layout is inflated; the same notification follows each
		// of the three setContentView overloads.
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
		// Only below SDK 5 is back dispatched here by hand, once per press because repeats are
		// ignored; on newer systems the platform calls onBackPressed itself. Key code 4 is the
		// back key.
		if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each lookup returns null if the id is missing from the inflated layout, and the cast throws
	 * if the view type differs, so layout ids and field types must match one to one.
	 */
	@Override
	public void onViewChanged(HasViews hasViews) {
		// Field names do not follow the ids: the firstBook fields read the ninthbook ids,
		// textSection and imageSection read the firstbook ids, and fourthBookStatus reads
		// tv_fourthbookauthor1.
		this.textSection1 = ((TextView) hasViews
				.findViewById(R.id.tv_firstbookname1));
		this.fifthBookDesc1 = ((TextView) hasViews
				.findViewById(R.id.tv_fifthbookdescription1));
		this.layoutSection3 = ((LinearLayout) hasViews
				.findViewById(R.id.ly_firstbook3));
		this.imageSection3 = ((ImageView) hasViews
				.findViewById(R.id.iv_firstbookcover3));
		this.firstBookAuthor2 = ((TextView) hasViews
				.findViewById(R.id.tv_ninthbookauthor2));
		this.thirdBookName2 = ((TextView) hasViews
				.findViewById(R.id.tv_thirdbookname2));
		this.fifthBookCover1 = ((ImageView) hasViews
				.findViewById(R.id.iv_fifthbookcover1));
		this.topBanner = ((ConvenientBanner) hasViews
				.findViewById(R.id.convenient_banner));
		this.textSection2 = ((TextView) hasViews
				.findViewById(R.id.tv_firstbookname2));
		this.firstBookCover1 = ((ImageView) hasViews
				.findViewById(R.id.iv_ninthbookcover1));
		this.thirdBookVip3 = ((ImageView) hasViews
				.findViewById(R.id.iv_thirdbookmonthsign3));
		this.firstBookAuthor1 = ((TextView) hasViews
				.findViewById(R.id.tv_ninthbookauthor1));
		this.fifthBookAuthor1 = ((TextView) hasViews
				.findViewById(R.id.tv_fifthbookauthor1));
		// The unusedBook fields are bound from the rank views, ly_firstrank through ly_fourthrank.
		this.unusedBookLayout1 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_firstrank));
		this.fifthBookName2 = ((TextView) hasViews
				.findViewById(R.id.tv_fifthbookname2));
		this.unusedBookName2 = ((TextView) hasViews
				.findViewById(R.id.tv_secondrankname));
		this.fourthBookLayout4 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_fourthbook4));
		this.fourthBookVip1 = ((ImageView) hasViews
				.findViewById(R.id.iv_fourthbooksign1));
		this.imageSection2 = ((ImageView) hasViews
				.findViewById(R.id.iv_firstbookcover2));
		this.thirdBookLayout5 = ((LinearLayout) hasViews
				.findViewById(R.id.ly_thirdbook5));
		this.authorLayout3 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_eigthauthor3));
		this.authorName2 = ((TextView) hasViews
				.findViewById(R.id.tv_eigthauthor2));
		this.unusedBookCover2 = ((ImageView) hasViews
				.findViewById(R.id.iv_secondrankcover));
		this.unusedBookLayout2 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_secondrank));
		this.imageSection1 = ((ImageView) hasViews
				.findViewById(R.id.iv_firstbookcover1));
		this.authorName1 = ((TextView) hasViews
				.findViewById(R.id.tv_eigthauthor1));
		this.thirdBookLayout1 = ((LinearLayout) hasViews
				.findViewById(R.id.ly_thirdbook1));
		this.unusedBookCover4 = ((ImageView) hasViews
				.findViewById(R.id.iv_fourthrankcover));
		// titleBack is cast to TitleBack here, whereas ResetPasswordActivity_ binds a field of the
		// same name as an ImageView.
		this.titleBack = ((TitleBack) hasViews.findViewById(R.id.ly_title));
		this.authorAvatar1 = ((CircleImageView) hasViews
				.findViewById(R.id.iv_eigthheadimage1));
		this.fifthBookAuthor2 = ((TextView) hasViews
				.findViewById(R.id.tv_fifthbookauthor2));
		this.fifthBookLayout1 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_fifthbook1));
		this.fourthBookDesc4 = ((TextView) hasViews
				.findViewById(R.id.tv_fourthbookdescription4));
		this.unusedBookLayout4 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_fourthrank));
		this.thirdBookName3 = ((TextView) hasViews
				.findViewById(R.id.tv_thirdbookname3));
		this.fifthBookDesc2 = ((TextView) hasViews
				.findViewById(R.id.tv_fifthbookdescription2));
		this.firstBookName1 = ((TextView) hasViews
				.findViewById(R.id.tv_ninthbookname1));
		this.unusedBookCover3 = ((ImageView) hasViews
				.findViewById(R.id.iv_thirdrankcover));
		this.fourthBookStatus = ((TextView) hasViews
				.findViewById(R.id.tv_fourthbookauthor1));
		this.moreSection3 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_secondbookmore));
		this.authorLayout2 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_eigthauthor2));
		this.thirdBookCover6 = ((ImageView) hasViews
				.findViewById(R.id.iv_thirdbookcover6));
		this.fourthBookLayout2 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_fourthbook2));
		this.unusedBookName3 = ((TextView) hasViews
				.findViewById(R.id.tv_thirdrankname));
		this.unusedBookName1 = ((TextView) hasViews
				.findViewById(R.id.tv_firstrankname));
		this.thirdBookName5 = ((TextView) hasViews
				.findViewById(R.id.tv_thirdbookname5));
		this.fourthBookName2 = ((TextView) hasViews
				.findViewById(R.id.tv_fourthbookname2));
		this.firstBookDesc2 = ((TextView) hasViews
				.findViewById(R.id.tv_ninthbookdescription2));
		this.fifthBookVip2 = ((ImageView) hasViews
				.findViewById(R.id.iv_fifthbooksign2));
		this.thirdBookVip4 = ((ImageView) hasViews
				.findViewById(R.id.iv_thirdbookmonthsign4));
		this.fifthBookCover3 = ((ImageView) hasViews
				.findViewById(R.id.iv_fifthbookcover3));
		this.fourthBookCategory4 = ((TextView) hasViews
				.findViewById(R.id.tv_fourthbookclassify4));
		this.fourthBookLayout3 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_fourthbook3));
		this.authorLayout4 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_eigthauthor4));
		this.thirdBookLayout2 = ((LinearLayout) hasViews
				.findViewById(R.id.ly_thirdbook2));
		this.thirdBookName4 = ((TextView) hasViews
				.findViewById(R.id.tv_thirdbookname4));
		this.authorAvatar3 = ((CircleImageView) hasViews
				.findViewById(R.id.iv_eigthheadimage3));
		this.fourthBookName1 = ((TextView) hasViews
				.findViewById(R.id.tv_fourthbookname1));
		this.fourthBookCategory2 = ((TextView) hasViews
				.findViewById(R.id.tv_fourthbookclassify2));
		this.authorAvatar2 = ((CircleImageView) hasViews
				.findViewById(R.id.iv_eigthheadimage2));
		this.unusedBookName4 = ((TextView) hasViews
				.findViewById(R.id.tv_fourthrankname));
		this.middleBanner = ((ConvenientBanner) hasViews
				.findViewById(R.id.cv_second));
		this.layoutSection2 = ((LinearLayout) hasViews
				.findViewById(R.id.ly_firstbook2));
		this.thirdBookCover5 = ((ImageView) hasViews
				.findViewById(R.id.iv_thirdbookcover5));
		this.firstBookVip2 = ((ImageView) hasViews
				.findViewById(R.id.iv_ninthbooksign2));
		this.firstBookVip1 = ((ImageView) hasViews
				.findViewById(R.id.iv_ninthbooksign1));
		this.fourthBookCover1 = ((ImageView) hasViews
				.findViewById(R.id.iv_fourthbookcover1));
		this.thirdBookVip5 = ((ImageView) hasViews
				.findViewById(R.id.iv_thirdbookmonthsign5));
		this.textSection3 = ((TextView) hasViews
				.findViewById(R.id.tv_firstbookname3));
		this.fourthBookCategory3 = ((TextView) hasViews
				.findViewById(R.id.tv_fourthbookclassify3));
		this.thirdBookLayout4 = ((LinearLayout) hasViews
				.findViewById(R.id.ly_thirdbook4));
		this.thirdBookCover1 = ((ImageView) hasViews
				.findViewById(R.id.iv_thirdbookcover1));
		this.authorName3 = ((TextView) hasViews
				.findViewById(R.id.tv_eigthauthor3));
		this.authorAvatar4 = ((CircleImageView) hasViews
				.findViewById(R.id.iv_eigthheadimage4));
		this.thirdBookCover4 = ((ImageView) hasViews
				.findViewById(R.id.iv_thirdbookcover4));
		this.thirdBookVip6 = ((ImageView) hasViews
				.findViewById(R.id.iv_thirdbookmonthsign6));
		this.fourthBookDesc2 = ((TextView) hasViews
				.findViewById(R.id.tv_fourthbookdescription2));
		this.thirdBookCover3 = ((ImageView) hasViews
				.findViewById(R.id.iv_thirdbookcover3));
		this.thirdBookName6 = ((TextView) hasViews
				.findViewById(R.id.tv_thirdbookname6));
		this.fifthBookCover2 = ((ImageView) hasViews
				.findViewById(R.id.iv_fifthbookcover2));
		this.refreshScrollView = ((PullToRefreshScrollView) hasViews
				.findViewById(R.id.sv_refresh));
		this.fifthBookLayout2 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_fifthbook2));
		this.firstBookName2 = ((TextView) hasViews
				.findViewById(R.id.tv_ninthbookname2));
		this.fourthMoreLayout = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_fourthchange));
		this.fourthBookDesc1 = ((TextView) hasViews
				.findViewById(R.id.tv_fourthbookdescription1));
		this.firstBookLayout1 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_ninthbook1));
		this.fourthBookLayout1 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_fourthbook1));
		this.authorLayout1 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_eigthauthor1));
		this.thirdBookVip2 = ((ImageView) hasViews
				.findViewById(R.id.iv_thirdbookmonthsign2));
		this.authorName4 = ((TextView) hasViews
				.findViewById(R.id.tv_eigthauthor4));
		this.fourthBookName4 = ((TextView) hasViews
				.findViewById(R.id.tv_fourthbookname4));
		this.firstBookLayout2 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_ninthbook2));
		this.thirdBookLayout6 = ((LinearLayout) hasViews
				.findViewById(R.id.ly_thirdbook6));
		this.unusedBookLayout3 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_thirdrank));
		this.fifthMoreLayout = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_fifthmore));
		this.fifthBookLayout3 = ((RelativeLayout) hasViews
				.findViewById(R.id.ly_fifthbook3));
		this.categoryTabs = ((TabLayout) hasViews
				.findViewById(R.id.tab_layout));
		this.firstBookCover2 = ((ImageView) hasViews
				.findViewById(R.id.iv_ninthbookcover2));
		this.fifthBookVip1 = ((ImageView) hasViews
				.findViewById(R.id.iv_fifthbooksign1));
		this.fifthBookName3 = ((TextView) hasViews
				.findViewById(R.id.tv_fifthbookname3));
		this.fifthBookDesc3 = ((TextView) hasViews
				.findViewById(R.id.tv_fifthbookdescription3));
		this.thirdBookLayout3 = ((LinearLayout) hasViews
				.findViewById(R.id.ly_thirdbook3));
		this.fifthBookName1 = ((TextView) hasViews
				.findViewById(R.id.tv_fifthbookname1));
		this.firstBookDesc1 = ((TextView) hasViews
				.findViewById(R.id.tv_ninthbookdescription1));
		this.fifthBookVip3 = ((ImageView) hasViews
				.findViewById(R.id.iv_fifthbooksign3));
		this.fourthBookName3 = ((TextView) hasViews
				.findViewById(R.id.tv_fourthbookname3));
		this.thirdBookCover2 = ((ImageView) hasViews
				.findViewById(R.id.iv_thirdbookcover2));
		this.unusedBookCover1 = ((ImageView) hasViews
				.findViewById(R.id.iv_firstrankcover));
		this.layoutSection1 = ((LinearLayout) hasViews
				.findViewById(R.id.ly_firstbook1));
		this.fifthBookAuthor3 = ((TextView) hasViews
				.findViewById(R.id.tv_fifthbookauthor3));
		this.fourthBookDesc3 = ((TextView) hasViews
				.findViewById(R.id.tv_fourthbookdescription3));
		this.thirdBookVip1 = ((ImageView) hasViews
				.findViewById(R.id.iv_thirdbookmonthsign1));
		this.thirdBookName1 = ((TextView) hasViews
				.findViewById(R.id.tv_thirdbookname1));
	}

}
