/*
 * Binds the reading menu layout to fields of ReadMenuViewEx and sends clicks on its buttons, icons
 * and panels to the inherited handleClick. The constructor registers this view as a listener on a
 * private OnViewChangedNotifier. Later, onFinishInflate inflates layout_reading_menu into this
 * view and fires that notifier, which calls onViewChanged. onViewChanged looks up each child by
 * id, stores it in an inherited field, attaches click listeners to the children it finds, and then
 * calls setupListeners. These fields stay null until onViewChanged runs, so inherited code must
 * not use them earlier.
 */
package com.hw.cbread.reading.view.screen;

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

import com.hw.cbread.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds view lookup and click wiring to ReadMenuViewEx; it is itself the HasViews given to
 * onViewChanged, so findViewById searches this view's own inflated children.
 */
public final class ReadMenuViewEx_
        extends ReadMenuViewEx
        implements HasViews, OnViewChangedListener {

    /**
     * Makes onFinishInflate inflate the layout and fire the notifier at most once per instance,
     * even if it is called again.
     */
    private boolean inflated = false;

    /**
     * Per-instance notifier whose only listener is this view, so firing it binds this view's
     * fields and no other view's.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * Handler on the main looper, so any Runnable posted through it runs on the UI thread
     * whichever thread posts it.
     */
    private Handler uiHandler;

    {
        // The instance initializer runs after the superclass constructor returns and before the
        // rest of this constructor, so the handler exists before applySystemBrightness.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Constructor used when the view is built from XML; the children are not inflated yet, so it
     * only registers the listener.
     */
    public ReadMenuViewEx_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before onFinishInflate, because notifyViewChanged reaches only listeners
        // already registered on viewNotifier.
        applySystemBrightness();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Inflates the menu layout with this view as parent, so its children are attached here
            // and can be found with findViewById.
            inflate(getContext(), R.layout.layout_reading_menu, this);
            // Calls onViewChanged on this view, binding fields and listeners right after
            // inflation.
            viewNotifier.notifyViewChanged((HasViews) this);
        }
        // Runs after binding, so the superclass onFinishInflate already sees the assigned fields.
        super.onFinishInflate();
    }

    private void applySystemBrightness() {
        // Registers this view with its own notifier, then restores the previously active one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Registers with whichever notifier is current, which here is viewNotifier because of the
        // swap on the line before.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Restoring the saved notifier leaves the shared current notifier as it was, so listeners
        // registered later by other code are not attached to this view's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Each lookup returns null when the id is missing from the inflated layout, and every listener
     * is set only after a null check, so a layout without one of these views does not fail here.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        topPanel = ((LinearLayout) hasViews.findViewById(R.id.ly_reading_menu_back));
        fontPanel = ((LinearLayout) hasViews.findViewById(R.id.lyFont));
        altFontText = ((TextView) hasViews.findViewById(R.id.tvTF_Xinhei));
        lightButton = ((TextView) hasViews.findViewById(R.id.tv_reading_menu_light));
        themeMoreArrow = ((ImageView) hasViews.findViewById(R.id.btn_theme_more));
        themeContainer = ((LinearLayout) hasViews.findViewById(R.id.ly_theme));
        titleText = ((TextView) hasViews.findViewById(R.id.tvTitle));
        markButton = ((TextView) hasViews.findViewById(R.id.tv_reading_menu_setting));
        lightIcon = ((ImageView) hasViews.findViewById(R.id.iv_reading_menu_reward));
        fontButton = ((TextView) hasViews.findViewById(R.id.tv_reading_menu_font));
        lightPanel = ((LinearLayout) hasViews.findViewById(R.id.lyLight));
        themeScrollView = ((HorizontalScrollView) hasViews.findViewById(R.id.hsv_theme));
        bottomPanel = ((LinearLayout) hasViews.findViewById(R.id.lyButtonMenu));
        settingTitleText = ((TextView) hasViews.findViewById(R.id.tvMoreSetting));
        arrowIndicator = ((ImageView) hasViews.findViewById(R.id.ivArrow));
        defaultFontText = ((TextView) hasViews.findViewById(R.id.tvTF_defalut));
        tipText = ((TextView) hasViews.findViewById(R.id.progressTip));
        secondBottomPanel = ((LinearLayout) hasViews.findViewById(R.id.lyProgress));
        orientationText = ((TextView) hasViews.findViewById(R.id.tvOrientation));
        lightSeekBar = ((SeekBar) hasViews.findViewById(R.id.seek_light));
        daynightButton = ((TextView) hasViews.findViewById(R.id.tv_reading_menu_daynight));
        sysLightText = ((TextView) hasViews.findViewById(R.id.tv_sys_light));
        fontIcon = ((ImageView) hasViews.findViewById(R.id.iv_reading_menu_download));
        settingPanel = ((LinearLayout) hasViews.findViewById(R.id.lySetting));
        readSeekBar = ((SeekBar) hasViews.findViewById(R.id.seek_progress));
        listText = ((TextView) hasViews.findViewById(R.id.tv_reading_menu_list));
        daynightIcon = ((ImageView) hasViews.findViewById(R.id.iv_reading_menu_mark));
        fontNameText = ((TextView) hasViews.findViewById(R.id.tf_progress));
        progressText = ((TextView) hasViews.findViewById(R.id.tv_progress));
        // Views with no field are looked up into the reused local variable and only get a click
        // listener: the empty area, the font minus and plus buttons, and the light minus and plus
        // buttons.
        View view = hasViews.findViewById(R.id.ly_reading_menu_empty);
        if (view != null) {
            // Every listener in this method passes the clicked view to handleClick, so handleClick
            // must tell the controls apart from that view alone.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        // Field-backed views are checked through the field just assigned, so a missing id leaves
        // the field null and no listener is set.
        if (topPanel != null) {
            topPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        if (listText != null) {
            listText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        if (fontButton != null) {
            fontButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        if (lightButton != null) {
            lightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        if (daynightButton != null) {
            daynightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        if (markButton != null) {
            markButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        // Reassigning view drops only the local reference; the listener already attached to the
        // earlier view stays on it.
        view = hasViews.findViewById(R.id.ivFontMinus);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        view = hasViews.findViewById(R.id.ivFontPlus);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        view = hasViews.findViewById(R.id.btn_light_miuns);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        view = hasViews.findViewById(R.id.btn_light_plus);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        // The system light text gets the same forwarding listener as the light minus and plus
        // buttons above.
        if (sysLightText != null) {
            sysLightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        if (themeMoreArrow != null) {
            themeMoreArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        if (orientationText != null) {
            orientationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        if (daynightIcon != null) {
            daynightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        if (lightIcon != null) {
            lightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        if (fontIcon != null) {
            fontIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        if (settingTitleText != null) {
            settingTitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMenuViewEx_.this.handleClick(view);
                }
            });
        }
        // Called last, after every field is assigned and every click listener is set, so
        // setupListeners can use the bound views, except any that stayed null.
        setupListeners();
    }
}
