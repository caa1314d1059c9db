/*
 * Binds the free-book screen's views into fields declared by FreeBookActivity, so the parent can
 * use them once its layout is set. During onCreate this class installs its own
 * OnViewChangedNotifier as the current one and registers itself with it, then lets the parent
 * create. Every setContentView override then calls notifyViewChanged, which runs onViewChanged and
 * looks up each view by id. The fields are state shared with the parent: this class assigns them
 * only after a content view is set, and each later setContentView call rebinds all of them. A
 * back-key shim covers platforms older than API level 5.
 */
package com.hw.cbread.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hw.cbread.R;
import com.hw.cbread.ui.TitleBack;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Final, so it ends the subclass chain; the binding below only happens when this class, not
 * FreeBookActivity itself, is the activity that runs.
 */
public final class FreeBookActivity_ extends FreeBookActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity instance; it holds the listener registered in onCreate and is what
     * the setContentView overrides fire.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // replaceNotifier makes this notifier the current one and returns the previous one, so the
        // registration on the next line lands here rather than on another object's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        // Any setContentView call made while the parent's onCreate runs therefore reaches
        // onViewChanged and fills the fields before the parent's later code reads them.
        super.onCreate(bundle);
        // Restoring the previous notifier right after creation keeps this one from collecting
        // listeners meant for objects created later.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerNotifier(Bundle bundle)
    {
        // Registers with whichever notifier is current, which is this activity's own only while
        // onCreate has swapped it in; called at another time it would register elsewhere.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        // The parent attaches the layout first; notifying only afterwards is what lets
        // findViewById in onViewChanged see the new views.
        super.setContentView(i);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        // Same order for a view with explicit layout params: set it, then rebind every field.
        super.setContentView(view, layoutparams);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        // Same for a bare view; because each variant rebinds, swapping the layout later replaces
        // every field with the new tree's view or null.
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Below API level 5 the platform does not route the
        // back key to onBackPressed, so a first press (repeat count 0, not an auto-repeat) calls
        // it here; on API 5 and later this branch never runs.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0) {
            onBackPressed();
        }
        // The event is passed on to the parent in every case, including after the onBackPressed
        // call above, and its result is returned.
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Each lookup casts to the field's type: an id missing from the current layout leaves that
        // field null, and an id bound to a view of another type throws ClassCastException here.
        // The id decides which view a field gets, so keep ids and casts in step when editing the
        // layout.
        ninthBookCover1 = (ImageView)hasViews.findViewById(R.id.iv_ninthbookcover1);
        sixthBookCover3 = (ImageView)hasViews.findViewById(R.id.iv_sixthbookcover3);
        fifthBookDescription1 = (TextView)hasViews.findViewById(R.id.tv_fifthbookdescription1);
        fifthBookCover1 = (ImageView)hasViews.findViewById(R.id.iv_fifthbookcover1);
        // Countdown views come in start/end pairs per section, with 1 taking the _start id and 2
        // the _end id: here fourthCountdown2 gets cv_fourth_end, and the second and third sections
        // follow the same rule.
        fourthCountdown2 = (CountdownView)hasViews.findViewById(R.id.cv_fourth_end);
        ninthBookDescription1 = (TextView)hasViews.findViewById(R.id.tv_ninthbookdescription1);
        thirdBookCover1 = (ImageView)hasViews.findViewById(R.id.iv_thirdbookcover1);
        thirdBookCover3 = (ImageView)hasViews.findViewById(R.id.iv_thirdbookcover3);
        ninthVip2 = (ImageView)hasViews.findViewById(R.id.iv_ninthbooksign2);
        fourthBookLayout1 = (LinearLayout)hasViews.findViewById(R.id.ly_fourthbook1);
        fifthBookAuthor3 = (TextView)hasViews.findViewById(R.id.tv_fifthbookauthor3);
        // Fifth and ninth book slots are RelativeLayout while the second, third, fourth and sixth
        // slots are LinearLayout; changing a slot's root type in the layout means changing this
        // cast too.
        fifthBookLayout1 = (RelativeLayout)hasViews.findViewById(R.id.ly_fifthbook1);
        sixthBookTitle1 = (TextView)hasViews.findViewById(R.id.tv_sixthbookname1);
        fourthVip2 = (ImageView)hasViews.findViewById(R.id.iv_fourthbooksign2);
        secondBookCover2 = (ImageView)hasViews.findViewById(R.id.iv_secondbookcover2);
        sixthBookLayout1 = (LinearLayout)hasViews.findViewById(R.id.ly_sixthbook1);
        secondBookLayout3 = (LinearLayout)hasViews.findViewById(R.id.ly_secondbook3);
        ninthBookTitle2 = (TextView)hasViews.findViewById(R.id.tv_ninthbookname2);
        secondBookTitle2 = (TextView)hasViews.findViewById(R.id.tv_secondbookname2);
        thirdCountdown1 = (CountdownView)hasViews.findViewById(R.id.cv_third_start);
        sixthVip3 = (ImageView)hasViews.findViewById(R.id.iv_sixthbooksign3);
        secondVip2 = (ImageView)hasViews.findViewById(R.id.iv_secondbooksign2);
        fifthBookCover2 = (ImageView)hasViews.findViewById(R.id.iv_fifthbookcover2);
        sixthBookTitle3 = (TextView)hasViews.findViewById(R.id.tv_sixthbookname3);
        ninthBookTitle1 = (TextView)hasViews.findViewById(R.id.tv_ninthbookname1);
        // The fifth section has a single countdown, a recommend one, rather than a start/end pair;
        // the ninth-named field below works the same way.
        fifthCountdown = (CountdownView)hasViews.findViewById(R.id.cv_fifth_recommend);
        sixthVip1 = (ImageView)hasViews.findViewById(R.id.iv_sixthbooksign1);
        fifthVip2 = (ImageView)hasViews.findViewById(R.id.iv_fifthbooksign2);
        fourthBookCover3 = (ImageView)hasViews.findViewById(R.id.iv_fourthbookcover3);
        fourthBookCover2 = (ImageView)hasViews.findViewById(R.id.iv_fourthbookcover2);
        secondBookCover1 = (ImageView)hasViews.findViewById(R.id.iv_secondbookcover1);
        secondCountdown2 = (CountdownView)hasViews.findViewById(R.id.cv_second_end);
        sixthBookCover2 = (ImageView)hasViews.findViewById(R.id.iv_sixthbookcover2);
        ninthBookLayout1 = (RelativeLayout)hasViews.findViewById(R.id.ly_ninthbook1);
        fourthBookLayout2 = (LinearLayout)hasViews.findViewById(R.id.ly_fourthbook2);
        thirdCountdown2 = (CountdownView)hasViews.findViewById(R.id.cv_third_end);
        fifthBookTitle3 = (TextView)hasViews.findViewById(R.id.tv_fifthbookname3);
        thirdBookLayout3 = (LinearLayout)hasViews.findViewById(R.id.ly_thirdbook3);
        secondVip1 = (ImageView)hasViews.findViewById(R.id.iv_secondbooksign1);
        fifthBookTitle2 = (TextView)hasViews.findViewById(R.id.tv_fifthbookname2);
        fifthBookAuthor2 = (TextView)hasViews.findViewById(R.id.tv_fifthbookauthor2);
        fifthVip1 = (ImageView)hasViews.findViewById(R.id.iv_fifthbooksign1);
        fifthBookDescription3 = (TextView)hasViews.findViewById(R.id.tv_fifthbookdescription3);
        thirdVip1 = (ImageView)hasViews.findViewById(R.id.iv_thirdbooksign1);
        thirdVip3 = (ImageView)hasViews.findViewById(R.id.iv_thirdbooksign3);
        sixthBookLayout3 = (LinearLayout)hasViews.findViewById(R.id.ly_sixthbook3);
        fifthBookAuthor1 = (TextView)hasViews.findViewById(R.id.tv_fifthbookauthor1);
        secondCountdown1 = (CountdownView)hasViews.findViewById(R.id.cv_second_start);
        secondBookCover3 = (ImageView)hasViews.findViewById(R.id.iv_secondbookcover3);
        secondBookLayout1 = (LinearLayout)hasViews.findViewById(R.id.ly_secondbook1);
        fourthCountdown1 = (CountdownView)hasViews.findViewById(R.id.cv_fourth_start);
        fourthVip3 = (ImageView)hasViews.findViewById(R.id.iv_fourthbooksign3);
        // The banner is looked up once per setContentView like every other field, not on each use,
        // so code holding it must not assume it survives a layout change.
        bannerView = (ConvenientBanner)hasViews.findViewById(R.id.convenient_banner);
        fourthVip1 = (ImageView)hasViews.findViewById(R.id.iv_fourthbooksign1);
        fifthBookCover3 = (ImageView)hasViews.findViewById(R.id.iv_fifthbookcover3);
        fifthBookLayout3 = (RelativeLayout)hasViews.findViewById(R.id.ly_fifthbook3);
        sixthVip2 = (ImageView)hasViews.findViewById(R.id.iv_sixthbooksign2);
        thirdBookLayout1 = (LinearLayout)hasViews.findViewById(R.id.ly_thirdbook1);
        secondBookTitle1 = (TextView)hasViews.findViewById(R.id.tv_secondbookname1);
        fourthBookTitle1 = (TextView)hasViews.findViewById(R.id.tv_fourthbookname1);
        // titleBar is cast to TitleBack from id ly_title; other screens bind the same id to
        // TitleLayout or NewTitleLayout, so the cast depends on which layout file is set.
        titleBar = (TitleBack)hasViews.findViewById(R.id.ly_title);
        sixthBookTitle2 = (TextView)hasViews.findViewById(R.id.tv_sixthbookname2);
        fourthBookLayout3 = (LinearLayout)hasViews.findViewById(R.id.ly_fourthbook3);
        ninthBookAuthor1 = (TextView)hasViews.findViewById(R.id.tv_ninthbookauthor1);
        ninthBookDescription2 = (TextView)hasViews.findViewById(R.id.tv_ninthbookdescription2);
        // Code in the parent that configures this pull-to-refresh scroll view has to run after
        // this binding, or it meets an unassigned field.
        scrollRefresh = (PullToRefreshScrollView)hasViews.findViewById(R.id.sv_refresh);
        fifthBookDescription2 = (TextView)hasViews.findViewById(R.id.tv_fifthbookdescription2);
        ninthBookLayout2 = (RelativeLayout)hasViews.findViewById(R.id.ly_ninthbook2);
        ninthBookCover2 = (ImageView)hasViews.findViewById(R.id.iv_ninthbookcover2);
        fourthBookTitle2 = (TextView)hasViews.findViewById(R.id.tv_fourthbookname2);
        sixthBookLayout2 = (LinearLayout)hasViews.findViewById(R.id.ly_sixthbook2);
        fifthBookTitle1 = (TextView)hasViews.findViewById(R.id.tv_fifthbookname1);
        secondBookTitle3 = (TextView)hasViews.findViewById(R.id.tv_secondbookname3);
        fourthBookTitle3 = (TextView)hasViews.findViewById(R.id.tv_fourthbookname3);
        fourthBookCover1 = (ImageView)hasViews.findViewById(R.id.iv_fourthbookcover1);
        thirdBookTitle1 = (TextView)hasViews.findViewById(R.id.tv_thirdbookname1);
        fifthVip3 = (ImageView)hasViews.findViewById(R.id.iv_fifthbooksign3);
        secondBookLayout2 = (LinearLayout)hasViews.findViewById(R.id.ly_secondbook2);
        secondVip3 = (ImageView)hasViews.findViewById(R.id.iv_secondbooksign3);
        thirdBookCover2 = (ImageView)hasViews.findViewById(R.id.iv_thirdbookcover2);
        sixthBookCover1 = (ImageView)hasViews.findViewById(R.id.iv_sixthbookcover1);
        thirdBookLayout2 = (LinearLayout)hasViews.findViewById(R.id.ly_thirdbook2);
        // ninthCountdown is bound to id cv_first_recommend, not a ninth-numbered id; use this id
        // when locating the view in the layout.
        ninthCountdown = (CountdownView)hasViews.findViewById(R.id.cv_first_recommend);
        ninthBookAuthor2 = (TextView)hasViews.findViewById(R.id.tv_ninthbookauthor2);
        fifthBookLayout2 = (RelativeLayout)hasViews.findViewById(R.id.ly_fifthbook2);
        thirdBookTitle3 = (TextView)hasViews.findViewById(R.id.tv_thirdbookname3);
        thirdVip2 = (ImageView)hasViews.findViewById(R.id.iv_thirdbooksign2);
        thirdBookTitle2 = (TextView)hasViews.findViewById(R.id.tv_thirdbookname2);
        ninthVip1 = (ImageView)hasViews.findViewById(R.id.iv_ninthbooksign1);
    }
}
