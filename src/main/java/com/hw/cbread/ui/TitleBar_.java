/*
 * A generated subclass of TitleBar that inflates the title bar layout into itself, binds the view
 * fields and wires their clicks. Each constructor registers the instance with its own
 * OnViewChangedNotifier. onFinishInflate then inflates the layout once and fires that notifier,
 * which calls onViewChanged. onViewChanged looks the views up, attaches the click listeners and
 * finally calls afterViews. Instances must reach onFinishInflate, either by being inflated from
 * XML or through build(), or every view field stays null.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TitleBar_ extends TitleBar implements OnViewChangedListener {

    /**
     * Guards against a second inflation, so a repeated onFinishInflate call does not add the
     * layout's children twice.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier, so only this view's onViewChanged runs when its layout is inflated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public TitleBar_(Context context) {
        super(context);
        init_();
    }

    public TitleBar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TitleBar_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * The guard covers only the inflate-and-notify step; the superclass call runs every time.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to this view.
            inflate(getContext(), R.layout.layout_title_bar, this);
            // A View can't implement HasViews (View's findViewById is final and generic), so the
            // notifier is handed one that looks views up in this one.
            onViewChangedNotifier_.notifyViewChanged(new HasViews() {
                public View findViewById(int id) {
                    return TitleBar_.this.findViewById(id);
                }
            });
        }
        super.onFinishInflate();
    }



    /**
     * replaceNotifier installs this instance's notifier as the current one and returns the one it
     * replaced. Registering in between puts this view on its own notifier, and restoring the
     * previous one afterwards leaves any enclosing registration untouched.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * A view made in code is never inflated by the framework, so build calls onFinishInflate
     * itself to inflate the layout and bind the fields.
     */
    public static TitleBar build(Context context) {
        TitleBar_ instance = new TitleBar_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static TitleBar build(Context context, AttributeSet attrs, int defStyle) {
        TitleBar_ instance = new TitleBar_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static TitleBar build(Context context, AttributeSet attrs) {
        TitleBar_ instance = new TitleBar_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * findViewById returns null for an id the layout lacks; such a field stays null and gets no
     * listener, but the TitleBar visibility methods would still throw on it.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        ivBack = ((ImageView) hasViews.findViewById(R.id.iv_back));
        ivIcon = ((ImageView) hasViews.findViewById(R.id.iv_icon));
        ivDelete = ((ImageView) hasViews.findViewById(R.id.iv_delete));
        tvTitle = ((TextView) hasViews.findViewById(R.id.tv_title));
        ivEdit = ((ImageView) hasViews.findViewById(R.id.iv_edit));
        ivSeleted = ((ImageView) hasViews.findViewById(R.id.iv_select));
        ivSearch = ((ImageView) hasViews.findViewById(R.id.iv_search));
        ivLogo = ((ImageView) hasViews.findViewById(R.id.iv_logo));
        // Each click is forwarded to the matching TitleBar handler; the back arrow goes to
        // ivLeftButton. ivIcon, tvTitle and ivLogo get no click listener.
        if (ivEdit != null) {
            ivEdit.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    TitleBar_.this.onEditButtonClick();
                }

            });
        }
        if (ivBack != null) {
            ivBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TitleBar_.this.ivLeftButton();
                }

            });
        }
        if (ivDelete != null) {
            ivDelete.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    TitleBar_.this.onDeleteButtonClick();
                }

            });
        }
        if (ivSeleted != null) {
            ivSeleted.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    TitleBar_.this.onSelectButtonClick();
                }

            });
        }
        if (ivSearch != null) {
            ivSearch.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    TitleBar_.this.onSearchButtonClick();
                }

            });
        }
        // Called last so the hook sees every field bound and every listener attached.
        afterViews();
    }


}
