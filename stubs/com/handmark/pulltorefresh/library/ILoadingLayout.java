// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh): the labels of the loading
// header and footer that a pull shows.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    /** Second line under the main label, e.g. the time of the last refresh; empty hides it. */
    void setLastUpdatedLabel(CharSequence label);

    /** Shown while the user pulls but has not pulled far enough to refresh. */
    void setPullLabel(CharSequence pullLabel);

    /** Shown once the pull is far enough that letting go starts a refresh. */
    void setReleaseLabel(CharSequence releaseLabel);

    /** Shown while the refresh runs, until onRefreshComplete(). */
    void setRefreshingLabel(CharSequence refreshingLabel);
}
