// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh): a vertical layout that wraps
// a scrollable view (getRefreshableView()) between a loading header and a loading footer. Pulling
// down while the view is at its top (or up while it is at its bottom) opens the header (footer);
// letting go past the threshold starts a refresh: the header stays open with the refreshing label
// and the listener runs, until onRefreshComplete() closes it. setMode restricts the directions; an
// XML attribute named ptrMode (disabled, pullFromStart, pullFromEnd, both, or 0..3) sets it too.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING }

    /** Called for a refresh from either end. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Called with the end the refresh was pulled from. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int touchSlop;
    private final int threshold;
    private boolean building = true;
    private Mode mode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private float initialY;
    private Boolean dragFromStart;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = Math.round(60 * getResources().getDisplayMetrics().density);
        header = new LoadingLayout(context, "下拉刷新", "松开刷新");
        footer = new LoadingLayout(context, "上拉加载", "松开加载");
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(View.NO_ID); // the id from XML stays on this wrapper
        setPadding(0, 0, 0, 0); // XML padding applies to the wrapped view
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        building = false;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("ptrMode".equals(attrs.getAttributeName(i))) {
                    setMode(parseMode(attrs.getAttributeValue(i)));
                }
            }
        }
    }

    /** Makes the wrapped view; attrs are the wrapper's own XML attributes. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    private static Mode parseMode(String value) {
        if (value == null) return Mode.PULL_FROM_START;
        try {
            int flags = Integer.decode(value.trim());
            return Mode.values()[flags & 3];
        } catch (NumberFormatException e) {
            switch (value) {
                case "disabled": return Mode.DISABLED;
                case "pullFromEnd": case "pullUpFromBottom": return Mode.PULL_FROM_END;
                case "both": return Mode.BOTH;
                default: return Mode.PULL_FROM_START;
            }
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
        this.listener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener2 = listener;
        this.listener = null;
    }

    public void setMode(Mode mode) {
        this.mode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public Mode getMode() {
        return mode;
    }

    public State getState() {
        return state;
    }

    public boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    /** Ends the running refresh: the header or footer closes and pulls are taken again. */
    public void onRefreshComplete() {
        if (state == State.REFRESHING) reset();
    }

    /** Sets the labels of both the header and the footer. */
    public ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override public void setLastUpdatedLabel(CharSequence label) {
                header.setLastUpdatedLabel(label);
                footer.setLastUpdatedLabel(label);
            }

            @Override public void setPullLabel(CharSequence label) {
                header.setPullLabel(label);
                footer.setPullLabel(label);
            }

            @Override public void setReleaseLabel(CharSequence label) {
                header.setReleaseLabel(label);
                footer.setReleaseLabel(label);
            }

            @Override public void setRefreshingLabel(CharSequence label) {
                header.setRefreshingLabel(label);
                footer.setRefreshingLabel(label);
            }
        };
    }

    /** Children from XML go into the wrapped view (e.g. the content of a ScrollView). */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (building) {
            super.addView(child, index, params);
        } else if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("the refreshable view takes no children");
        }
    }

    private Boolean pullDirection(float dy) {
        if (dy > touchSlop && mode.allowsStart() && !refreshableView.canScrollVertically(-1)) return Boolean.TRUE;
        if (dy < -touchSlop && mode.allowsEnd() && !refreshableView.canScrollVertically(1)) return Boolean.FALSE;
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || state == State.REFRESHING) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragFromStart = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragFromStart == null) dragFromStart = pullDirection(ev.getY() - initialY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragFromStart = null;
                break;
        }
        return dragFromStart != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || state == State.REFRESHING) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragFromStart = null;
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (dragFromStart == null) dragFromStart = pullDirection(ev.getY() - initialY);
                if (dragFromStart == null) return true;
                float dy = dragFromStart ? ev.getY() - initialY : initialY - ev.getY();
                int pulled = Math.max(0, Math.round(dy / FRICTION));
                LoadingLayout layout = dragFromStart ? header : footer;
                layout.setOpenHeight(pulled);
                state = pulled >= threshold ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
                layout.show(state);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                Boolean fromStart = dragFromStart;
                dragFromStart = null;
                if (fromStart != null && state == State.RELEASE_TO_REFRESH
                        && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefreshing(fromStart);
                } else {
                    reset();
                }
                return true;
            }
        }
        return false;
    }

    private void startRefreshing(boolean fromStart) {
        state = State.REFRESHING;
        LoadingLayout layout = fromStart ? header : footer;
        layout.setOpenHeight(threshold);
        layout.show(state);
        if (listener != null) {
            listener.onRefresh(this);
        } else if (listener2 != null) {
            if (fromStart) listener2.onPullDownToRefresh(this);
            else listener2.onPullUpToRefresh(this);
        }
    }

    private void reset() {
        state = State.RESET;
        header.setOpenHeight(0);
        footer.setOpenHeight(0);
        header.show(state);
        footer.show(state);
    }

    /** The header or footer: a main label and an optional second line, opened by its height. */
    static final class LoadingLayout extends LinearLayout implements ILoadingLayout {
        private final TextView label;
        private final TextView subLabel;
        private CharSequence pullLabel;
        private CharSequence releaseLabel;
        private CharSequence refreshingLabel = "正在加载...";
        private State shown = State.RESET;

        LoadingLayout(Context context, CharSequence pullLabel, CharSequence releaseLabel) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            this.pullLabel = pullLabel;
            this.releaseLabel = releaseLabel;
            label = new TextView(context);
            subLabel = new TextView(context);
            subLabel.setTextSize(12);
            subLabel.setVisibility(GONE);
            addView(label);
            addView(subLabel);
            show(State.RESET);
        }

        void setOpenHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = height;
            setLayoutParams(lp);
        }

        void show(State state) {
            shown = state;
            label.setText(state == State.RELEASE_TO_REFRESH ? releaseLabel
                    : state == State.REFRESHING ? refreshingLabel : pullLabel);
        }

        @Override public void setLastUpdatedLabel(CharSequence text) {
            subLabel.setText(text);
            subLabel.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }

        @Override public void setPullLabel(CharSequence text) {
            pullLabel = text;
            show(shown);
        }

        @Override public void setReleaseLabel(CharSequence text) {
            releaseLabel = text;
            show(shown);
        }

        @Override public void setRefreshingLabel(CharSequence text) {
            refreshingLabel = text;
            show(shown);
        }
    }
}
