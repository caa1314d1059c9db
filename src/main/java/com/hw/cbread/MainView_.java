/*
 * Builds the reading menu inside this view and sends its clicks to one handler. The constructor
 * registers this view as the listener of its own notifier. onFinishInflate inflates the menu
 * layout into this view once, then fires that notifier. That calls onViewChanged, which looks up
 * each child by id into the parent's fields and attaches click listeners. Every click goes to
 * onInflated(View) with the clicked view, and setupListeners runs last. Fields stay null until
 * onFinishInflate has run, so nothing may touch them earlier.
 */
package com.hw.cbread;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainView_ extends MainView
    implements OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that a repeated call does not inflate the menu layout a
     * second time and add duplicate children to this view.
     */
    private boolean layoutInflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * This is the XML constructor. Registration has to happen here, before onFinishInflate.
     * Otherwise notifyViewChanged would have no listener to reach and no field would be bound.
     */
    public MainView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAnnotations();
    }

    @Override
    public void onFinishInflate()
    {
        if(!layoutInflated)
        {
            layoutInflated = true;
            // Passing this view as root attaches the layout's children under it, so findViewById
            // on this view finds them from now on.
            inflate(getContext(), R.layout.layout_reading_menu_ex, this);
            // Fields are bound before super.onFinishInflate runs, so code in the parent's
            // onFinishInflate can already use them.
            // A View can't implement HasViews (View's findViewById is final and generic), so the
            // notifier is handed one that looks views up in this one.
            viewNotifier.notifyViewChanged(new HasViews() {
                public View findViewById(int id) {
                    // Ids resolve against this view's subtree, which at this point holds the
                    // freshly inflated menu.
                    return MainView_.this.findViewById(id);
                }
            });
        }
        super.onFinishInflate();
    }

    /**
     * OnViewChangedNotifier keeps a static current notifier, and registerOnViewChangedListener
     * adds to whichever one is current. Swapping viewNotifier in only for the registration means
     * an activity still being created, with its own notifier current, gets that notifier back
     * untouched.
     */
    private void initAnnotations()
    {
        // register this view with our own notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // A lookup returns null when the id is absent from the inflated layout. A cast throws
        // ClassCastException if an id names a view of a different type than its field.
        secondaryPanel = (LinearLayout)hasViews.findViewById(R.id.lyProgress);
        defaultFontButton = (TextView)hasViews.findViewById(R.id.tvTF_defalut);
        subtitleText = (TextView)hasViews.findViewById(R.id.tvMoreSetting);
        lightSeekBar = (SeekBar)hasViews.findViewById(R.id.seek_light);
        arrowImage = (ImageView)hasViews.findViewById(R.id.iv_reading_menu_mark);
        lightPanel = (LinearLayout)hasViews.findViewById(R.id.lyLight);
        tipText = (TextView)hasViews.findViewById(R.id.progressTip);
        themeContainer = (LinearLayout)hasViews.findViewById(R.id.ly_theme);
        topPanel = (LinearLayout)hasViews.findViewById(R.id.ly_reading_menu_back);
        pageLabel = (TextView)hasViews.findViewById(R.id.tv_progress);
        orientationLabel = (TextView)hasViews.findViewById(R.id.tvOrientation);
        otherFontButton = (TextView)hasViews.findViewById(R.id.tvTF_Xinhei);
        bottomPanel = (LinearLayout)hasViews.findViewById(R.id.lyButtonMenu);
        dayNightButton = (TextView)hasViews.findViewById(R.id.tv_reading_menu_daynight);
        themeScroll = (HorizontalScrollView)hasViews.findViewById(R.id.hsv_theme);
        fontTab = (TextView)hasViews.findViewById(R.id.tv_reading_menu_setting);
        indicator = (ImageView)hasViews.findViewById(R.id.ivArrow);
        fontLabel = (TextView)hasViews.findViewById(R.id.tv_title);
        readProgressSeekBar = (SeekBar)hasViews.findViewById(R.id.seek_progress);
        themePanel = (LinearLayout)hasViews.findViewById(R.id.lySetting);
        fontPanel = (LinearLayout)hasViews.findViewById(R.id.lyFont);
        dayNightLabel = (TextView)hasViews.findViewById(R.id.tv_reading_menu_list);
        lightTab = (TextView)hasViews.findViewById(R.id.tv_reading_menu_light);
        scrollMoreIcon = (ImageView)hasViews.findViewById(R.id.btn_theme_more);
        systemLightLabel = (TextView)hasViews.findViewById(R.id.tv_sys_light);
        textLabel = (TextView)hasViews.findViewById(R.id.tf_progress);
        // Controls with no field of their own are looked up into this reused local only to attach
        // a listener.
        View view = hasViews.findViewById(R.id.ly_reading_menu_empty);
        // Each listener is attached only when its view exists, so a layout lacking an id leaves
        // that control inert instead of throwing.
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    // All fifteen listeners in this method forward here with the same call.
                    // onInflated can only tell the controls apart through the view it receives.
                    onInflated(view);
                }

            });
        if(topPanel != null)
            topPanel.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        if(dayNightLabel != null)
            dayNightLabel.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        if(lightTab != null)
            lightTab.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        if(dayNightButton != null)
            dayNightButton.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        if(fontTab != null)
            fontTab.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        // The local is looked up afresh for each of the next four ids, so a missing control ends
        // up with no listener instead of reusing the previous view.
        view = hasViews.findViewById(R.id.ivFontMinus);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        view = hasViews.findViewById(R.id.ivFontPlus);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        view = hasViews.findViewById(R.id.btn_light_miuns);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        view = hasViews.findViewById(R.id.btn_light_plus);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        if(systemLightLabel != null)
            systemLightLabel.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        if(scrollMoreIcon != null)
            scrollMoreIcon.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        if(orientationLabel != null)
            orientationLabel.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        if(arrowImage != null)
            arrowImage.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        if(subtitleText != null)
            subtitleText.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onInflated(view);
                }

            });
        // Runs only after every field and click listener is in place, so setupListeners can rely
        // on them. Any id missing from the layout still leaves its field null here.
        setupListeners();
    }
}
