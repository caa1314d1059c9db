/*
 * Binds the views of a book recommendation screen to fields declared on
 * RecommendManChannelActivity, using the AndroidAnnotations view-change API. During onCreate, the
 * activity installs its own OnViewChangedNotifier and registers itself as a listener, then
 * restores the previous notifier. Each setContentView overload calls the parent first and then
 * notifies that notifier, which calls onViewChanged. onViewChanged looks up every view by resource
 * id and stores it in the inherited fields. onKeyDown adds back-key handling for platform versions
 * below API 5.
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
 * Final subclass that acts both as the view source (HasViews) and as the listener
 * (OnViewChangedListener) for its own notifier, so the superclass can use its view fields once a
 * content view has been set.
 */
public final class RecommendManChannelActivity_ extends RecommendManChannelActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity instance; it holds the listeners registered during onCreate and is
     * notified by every setContentView override.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the process-wide current notifier and returns the old one, so any
        // registration made until the restore below goes to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers this activity on the notifier that is current at this moment, which is
        // onViewChangedNotifier_ because of the swap above; calling it before the swap would
        // attach the listener to some other notifier.
        registerNotifier(savedInstanceState);
        // The parent onCreate runs while the notifier is swapped in, so a setContentView call made
        // inside it reaches the override below and binds the fields before the parent method
        // returns.
        super.onCreate(savedInstanceState);
        // Restores whatever notifier was current before, so later registrations by other
        // components do not land on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The parent call comes first so the layout is inflated and attached before
        // notifyViewChanged runs; notifying earlier would leave every findViewById lookup
        // returning null.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Same order as the layout-id overload: attach the view first, then notify so the fields
        // are rebound from the new hierarchy.
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        // Each setContentView overload notifies, so every call to any of the three rebinds all
        // fields from the current content view.
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Devices below API 5 do not call onBackPressed on their own
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        // The event is still passed to the parent even after onBackPressed has run here, so the
        // return value always comes from the parent's handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is set from its R.id lookup. A cast to the wrong view type throws
        // ClassCastException, and an id missing from the current layout leaves the field null. The
        // lookups are independent, so their order does not matter.
        thirdBookCover3 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcover3));
        fourthBookName3 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookname3));
        thirdBookVip5 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookmonthsign5));
        thirdBookLayout3 = ((LinearLayout) hasViews.findViewById(R.id.ly_thirdbook3));
        // The binding follows the resource id, not the field name: firstBookAuthor2 receives the
        // view with id tv_ninthbookauthor2, and the same pattern holds for the other firstBook
        // fields in this method.
        firstBookAuthor2 = ((TextView) hasViews.findViewById(R.id.tv_ninthbookauthor2));
        // topBanner and secondBanner (convenient_banner and cv_second) are both ConvenientBanner
        // instances from the same library.
        topBanner = ((ConvenientBanner) hasViews.findViewById(R.id.convenient_banner));
        firstBookCover2 = ((ImageView) hasViews.findViewById(R.id.iv_ninthbookcover2));
        fourthBookLayout1 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fourthbook1));
        extraLayout4 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fourthrank));
        thirdBookVip2 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookmonthsign2));
        thirdBookCover2 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcover2));
        // fourthBookStatus is bound to tv_fourthbookauthor1, so anything written to this field
        // appears in that TextView.
        fourthBookStatus = ((TextView) hasViews.findViewById(R.id.tv_fourthbookauthor1));
        // The secondHeader, thirdHeader and firstHeader fields map to the firstbook ids ending in
        // 2, 3 and 1, for example secondHeaderIcon to iv_firstbookcover2.
        secondHeaderIcon = ((ImageView) hasViews.findViewById(R.id.iv_firstbookcover2));
        fifthBookLayout3 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fifthbook3));
        fifthBookCover3 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbookcover3));
        // titleBar is the custom TitleBack view with id ly_title; the cast requires the layout to
        // declare that exact type at this id.
        titleBar = ((TitleBack) hasViews.findViewById(R.id.ly_title));
        firstBookLayout2 = ((RelativeLayout) hasViews.findViewById(R.id.ly_ninthbook2));
        authorName1 = ((TextView) hasViews.findViewById(R.id.tv_eigthauthor1));
        fourthBookName2 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookname2));
        authorItemLayout4 = ((RelativeLayout) hasViews.findViewById(R.id.ly_eigthauthor4));
        thirdBookTitle1 = ((TextView) hasViews.findViewById(R.id.tv_thirdbookname1));
        thirdBookCover5 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcover5));
        thirdBookVip6 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookmonthsign6));
        fifthMoreLayout = ((RelativeLayout) hasViews.findViewById(R.id.ly_fifthmore));
        fourthBookCategory3 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookclassify3));
        secondHeaderTitle = ((TextView) hasViews.findViewById(R.id.tv_firstbookname2));
        extraIcon1 = ((ImageView) hasViews.findViewById(R.id.iv_firstrankcover));
        thirdBookLayout6 = ((LinearLayout) hasViews.findViewById(R.id.ly_thirdbook6));
        thirdHeaderLayout = ((LinearLayout) hasViews.findViewById(R.id.ly_firstbook3));
        extraLayout3 = ((RelativeLayout) hasViews.findViewById(R.id.ly_thirdrank));
        // The tab_layout view must be a support-library TabLayout, which is the type imported
        // here.
        tabLayout = ((TabLayout) hasViews.findViewById(R.id.tab_layout));
        authorName4 = ((TextView) hasViews.findViewById(R.id.tv_eigthauthor4));
        firstBookLayout1 = ((RelativeLayout) hasViews.findViewById(R.id.ly_ninthbook1));
        fifthBookName3 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookname3));
        thirdBookCover4 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcover4));
        authorName2 = ((TextView) hasViews.findViewById(R.id.tv_eigthauthor2));
        thirdBookVip1 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookmonthsign1));
        fourthBookCategory4 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookclassify4));
        thirdBookVip3 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookmonthsign3));
        // The authorAvatar fields are cast to CircleImageView, so the eigthheadimage ids must be
        // that custom type in the layout, not a plain ImageView.
        authorAvatar3 = ((CircleImageView) hasViews.findViewById(R.id.iv_eigthheadimage3));
        fourthBookVip = ((ImageView) hasViews.findViewById(R.id.iv_fourthbooksign1));
        extraTitle4 = ((TextView) hasViews.findViewById(R.id.tv_fourthrankname));
        thirdBookCover1 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcover1));
        extraIcon3 = ((ImageView) hasViews.findViewById(R.id.iv_thirdrankcover));
        authorAvatar1 = ((CircleImageView) hasViews.findViewById(R.id.iv_eigthheadimage1));
        authorItemLayout2 = ((RelativeLayout) hasViews.findViewById(R.id.ly_eigthauthor2));
        fourthBookDesc2 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookdescription2));
        fourthBookCover = ((ImageView) hasViews.findViewById(R.id.iv_fourthbookcover1));
        thirdBookCover6 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookcover6));
        firstBookAuthor1 = ((TextView) hasViews.findViewById(R.id.tv_ninthbookauthor1));
        ninthBookSign2 = ((ImageView) hasViews.findViewById(R.id.iv_ninthbooksign2));
        fifthBookDesc2 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookdescription2));
        extraIcon2 = ((ImageView) hasViews.findViewById(R.id.iv_secondrankcover));
        secondHeaderLayout = ((LinearLayout) hasViews.findViewById(R.id.ly_firstbook2));
        fifthBookDesc3 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookdescription3));
        authorItemLayout3 = ((RelativeLayout) hasViews.findViewById(R.id.ly_eigthauthor3));
        fifthBookVip1 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbooksign1));
        secondMoreLayout = ((RelativeLayout) hasViews.findViewById(R.id.ly_secondbookmore));
        // sv_refresh is cast to the PullToRefreshScrollView class from the pull-to-refresh
        // library.
        refreshScrollView = ((PullToRefreshScrollView) hasViews.findViewById(R.id.sv_refresh));
        extraLayout2 = ((RelativeLayout) hasViews.findViewById(R.id.ly_secondrank));
        thirdBookLayout4 = ((LinearLayout) hasViews.findViewById(R.id.ly_thirdbook4));
        fifthBookName1 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookname1));
        extraTitle1 = ((TextView) hasViews.findViewById(R.id.tv_firstrankname));
        thirdBookLayout1 = ((LinearLayout) hasViews.findViewById(R.id.ly_thirdbook1));
        fourthBookDesc1 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookdescription1));
        thirdBookVip4 = ((ImageView) hasViews.findViewById(R.id.iv_thirdbookmonthsign4));
        authorAvatar2 = ((CircleImageView) hasViews.findViewById(R.id.iv_eigthheadimage2));
        fifthBookDesc1 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookdescription1));
        // fourthMoreLayout is bound to ly_fourthchange, while fifthMoreLayout and secondMoreLayout
        // use ids containing "more".
        fourthMoreLayout = ((RelativeLayout) hasViews.findViewById(R.id.ly_fourthchange));
        thirdBookLayout2 = ((LinearLayout) hasViews.findViewById(R.id.ly_thirdbook2));
        fifthBookName2 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookname2));
        fourthBookName1 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookname1));
        fourthBookName4 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookname4));
        extraTitle3 = ((TextView) hasViews.findViewById(R.id.tv_thirdrankname));
        fourthBookDesc3 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookdescription3));
        thirdBookLayout5 = ((LinearLayout) hasViews.findViewById(R.id.ly_thirdbook5));
        authorItemLayout1 = ((RelativeLayout) hasViews.findViewById(R.id.ly_eigthauthor1));
        thirdHeaderTitle = ((TextView) hasViews.findViewById(R.id.tv_firstbookname3));
        extraLayout1 = ((RelativeLayout) hasViews.findViewById(R.id.ly_firstrank));
        firstBookCover1 = ((ImageView) hasViews.findViewById(R.id.iv_ninthbookcover1));
        fifthBookLayout2 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fifthbook2));
        thirdBookTitle6 = ((TextView) hasViews.findViewById(R.id.tv_thirdbookname6));
        fifthBookAuthor2 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookauthor2));
        firstBookName2 = ((TextView) hasViews.findViewById(R.id.tv_ninthbookname2));
        thirdHeaderIcon = ((ImageView) hasViews.findViewById(R.id.iv_firstbookcover3));
        fourthBookLayout4 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fourthbook4));
        firstBookVip1 = ((ImageView) hasViews.findViewById(R.id.iv_ninthbooksign1));
        fifthBookAuthor1 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookauthor1));
        fourthBookDesc4 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookdescription4));
        fifthBookAuthor3 = ((TextView) hasViews.findViewById(R.id.tv_fifthbookauthor3));
        thirdBookTitle2 = ((TextView) hasViews.findViewById(R.id.tv_thirdbookname2));
        firstHeaderLayout = ((LinearLayout) hasViews.findViewById(R.id.ly_firstbook1));
        fourthBookLayout2 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fourthbook2));
        fifthBookCover1 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbookcover1));
        extraIcon4 = ((ImageView) hasViews.findViewById(R.id.iv_fourthrankcover));
        thirdBookTitle5 = ((TextView) hasViews.findViewById(R.id.tv_thirdbookname5));
        firstBookName1 = ((TextView) hasViews.findViewById(R.id.tv_ninthbookname1));
        fifthBookLayout1 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fifthbook1));
        firstHeaderTitle = ((TextView) hasViews.findViewById(R.id.tv_firstbookname1));
        secondBanner = ((ConvenientBanner) hasViews.findViewById(R.id.cv_second));
        firstHeaderIcon = ((ImageView) hasViews.findViewById(R.id.iv_firstbookcover1));
        fifthBookCover2 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbookcover2));
        thirdBookTitle3 = ((TextView) hasViews.findViewById(R.id.tv_thirdbookname3));
        authorAvatar4 = ((CircleImageView) hasViews.findViewById(R.id.iv_eigthheadimage4));
        authorName3 = ((TextView) hasViews.findViewById(R.id.tv_eigthauthor3));
        firstBookDesc2 = ((TextView) hasViews.findViewById(R.id.tv_ninthbookdescription2));
        extraTitle2 = ((TextView) hasViews.findViewById(R.id.tv_secondrankname));
        fifthBookVip3 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbooksign3));
        fifthBookVip2 = ((ImageView) hasViews.findViewById(R.id.iv_fifthbooksign2));
        firstBookDesc1 = ((TextView) hasViews.findViewById(R.id.tv_ninthbookdescription1));
        thirdBookTitle4 = ((TextView) hasViews.findViewById(R.id.tv_thirdbookname4));
        fourthBookCategory2 = ((TextView) hasViews.findViewById(R.id.tv_fourthbookclassify2));
        // After this last assignment every listed field refers to a view in the current content
        // view, or is null where the id is missing. This holds until the next setContentView call
        // rebinds them.
        fourthBookLayout3 = ((RelativeLayout) hasViews.findViewById(R.id.ly_fourthbook3));
    }

}
