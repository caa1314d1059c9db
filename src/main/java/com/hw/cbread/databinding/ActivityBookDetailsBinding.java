/*
 * Holds typed references to the views of the activity_bookdetails layout, which the constructor
 * takes from the 54-slot array mapBindings fills using the id-to-slot table. No variables or
 * observable fields are bound, so setVariable returns false for every id, onFieldChange never
 * requests a rebind, and executeBindings does nothing beyond clearing dirtyFlags. That flag is
 * read and written under the object's lock by invalidateAll, hasPendingBindings and
 * executeBindings. Callers get an instance from bind, which refuses a root whose tag is not the
 * expected layout string.
 */
package com.hw.cbread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.CommentScrollView;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.ui.StarBarView;
import com.hw.cbread.recomment.lib.RecommentRecyclerView;
import com.hw.cbread.ui.ExpandableTextView;

public class ActivityBookDetailsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 through 53; slot 0 is the root and slot 1 the inner LinearLayout, both
     * absent from this table and both cast directly in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nested_scrollview, 2);
        sViewsWithIds.put(R.id.ly_book, 3);
        sViewsWithIds.put(R.id.iv_background, 4);
        sViewsWithIds.put(R.id.tv_bookname, 5);
        sViewsWithIds.put(R.id.tv_bookfinishstatus, 6);
        sViewsWithIds.put(R.id.tv_bookauthor, 7);
        sViewsWithIds.put(R.id.tv_bookwordcount, 8);
        sViewsWithIds.put(R.id.tv_bookreadnum, 9);
        sViewsWithIds.put(R.id.ly_bookcover, 10);
        sViewsWithIds.put(R.id.iv_bookcover, 11);
        sViewsWithIds.put(R.id.iv_bookmonthsign, 12);
        sViewsWithIds.put(R.id.ly_freetips, 13);
        sViewsWithIds.put(R.id.tv_freesign, 14);
        sViewsWithIds.put(R.id.tv_freetips, 15);
        sViewsWithIds.put(R.id.ly_willfreetips, 16);
        sViewsWithIds.put(R.id.tv_willfreesign, 17);
        sViewsWithIds.put(R.id.tv_willfreetips, 18);
        sViewsWithIds.put(R.id.expandable_text, 19);
        sViewsWithIds.put(R.id.id_source_textview, 20);
        sViewsWithIds.put(R.id.id_expand_textview, 21);
        sViewsWithIds.put(R.id.tv_monthviptips, 22);
        sViewsWithIds.put(R.id.bookdirectory, 23);
        sViewsWithIds.put(R.id.tv_directory, 24);
        sViewsWithIds.put(R.id.text2, 25);
        sViewsWithIds.put(R.id.current_chapter, 26);
        sViewsWithIds.put(R.id.update_time, 27);
        sViewsWithIds.put(R.id.iv_list_item_more, 28);
        sViewsWithIds.put(R.id.iv_voice_sign, 29);
        sViewsWithIds.put(R.id.iv_cartoon_sign, 30);
        sViewsWithIds.put(R.id.iv_sign, 31);
        sViewsWithIds.put(R.id.title_comment, 32);
        sViewsWithIds.put(R.id.comment_count, 33);
        sViewsWithIds.put(R.id.starbar, 34);
        sViewsWithIds.put(R.id.tv_starmark, 35);
        sViewsWithIds.put(R.id.tv_empty_comment_tips, 36);
        sViewsWithIds.put(R.id.recyclerview_comment, 37);
        sViewsWithIds.put(R.id.ly_commentmore, 38);
        sViewsWithIds.put(R.id.ly_fans, 39);
        sViewsWithIds.put(R.id.iv_fans, 40);
        sViewsWithIds.put(R.id.title_fans, 41);
        sViewsWithIds.put(R.id.tv_fans, 42);
        sViewsWithIds.put(R.id.tv_empty_reward_tips, 43);
        sViewsWithIds.put(R.id.ly_reward, 44);
        sViewsWithIds.put(R.id.tv_reward, 45);
        sViewsWithIds.put(R.id.title, 46);
        sViewsWithIds.put(R.id.recyclerview_recommend, 47);
        sViewsWithIds.put(R.id.ry_change, 48);
        sViewsWithIds.put(R.id.foot_text, 49);
        sViewsWithIds.put(R.id.rb_offlinedown, 50);
        sViewsWithIds.put(R.id.rb_addbookshelf, 51);
        sViewsWithIds.put(R.id.rb_read, 52);
        // Slot 53, the last, holds the head bar; the array size passed to mapBindings must stay
        // one above this highest slot.
        sViewsWithIds.put(R.id.head_bar, 53);
    }
    public final TextView authorText;
    public final ImageView backgroundImage;
    public final RelativeLayout bookCoverLayout;
    public final ImageView bookCoverImage;
    public final TextView bookNameText;
    public final ImageView bookMonthSignImage;
    public final RelativeLayout directoryLayout;
    public final TextView directoryText;
    public final ImageView cartoonSignImage;
    public final TextView commentCountText;
    public final RecommentRecyclerView commentRecyclerView;
    public final TextView commentTitleText;
    public final CommentScrollView nestedScrollView;
    public final TextView currentChapterText;
    public final RelativeLayout changeLayout;
    public final RelativeLayout commentMoreLayout;
    /**
     * Private, unlike the other views: only the constructor touches it, to clear its tag.
     */
    private final LinearLayout contentLayout;
    public final RecommentRecyclerView recommendRecyclerView;
    public final TextView footText;
    public final RadioButton addBookshelfButton;
    public final RadioButton offlineDownButton;
    public final RelativeLayout bookLayout;
    public final FrameLayout rootLayout;
    public final RelativeLayout readLayout;
    public final LinearLayout rewardLayout;
    public final ExpandableTextView expandableText;
    public final ImageView listItemMoreImage;
    public final RelativeLayout fansLayout;
    public final TextView fansTitleText;
    public final HeadBar headBar;
    /**
     * Taken from slot 21, the view with id id_expand_textview, and cast to ImageView.
     */
    public final ImageView expandImage;
    public final TextView sourceTextView;
    public final ImageView fansImage;
    public final RelativeLayout freeTipsLayout;
    public final TextView finishStatusText;
    public final StarBarView starBar;
    public final TextView starMarkText;
    /**
     * Filled from slot 15, the view with id tv_freetips, and cast to CountdownView; slot 18
     * (tv_willfreetips) feeds willFreeCountdown the same way.
     */
    public final CountdownView freeCountdown;
    public final TextView freeSignText;
    public final RelativeLayout willFreeTipsLayout;
    public final CountdownView willFreeCountdown;
    public final TextView willFreeSignText;
    public final ImageView signImage;
    public final ImageView voiceSignImage;
    public final TextView septionText;
    public final TextView titleText;
    public final TextView emptyCommentTipsText;
    public final TextView fansText;
    public final TextView emptyRewardTipsText;
    public final TextView monthVipTipsText;
    public final TextView rewardText;
    public final TextView readNumText;
    public final TextView updateTimeText;
    public final TextView wordCountText;
    /**
     * All bits set at first, so hasPendingBindings is true until the first executeBindings pass
     * clears it.
     */
    private long dirtyFlags = -1;
    public ActivityBookDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
        // Each assignment casts a slot to the field's type, so the layout's view at that slot must
        // be of that class or construction throws ClassCastException.
        this.authorText = (TextView) bindings[7];
        this.backgroundImage = (ImageView) bindings[4];
        this.bookCoverLayout = (RelativeLayout) bindings[10];
        this.bookCoverImage = (ImageView) bindings[11];
        this.bookNameText = (TextView) bindings[5];
        this.bookMonthSignImage = (ImageView) bindings[12];
        this.directoryLayout = (RelativeLayout) bindings[23];
        this.directoryText = (TextView) bindings[24];
        this.cartoonSignImage = (ImageView) bindings[30];
        this.commentCountText = (TextView) bindings[33];
        this.commentRecyclerView = (RecommentRecyclerView) bindings[37];
        this.commentTitleText = (TextView) bindings[32];
        this.nestedScrollView = (CommentScrollView) bindings[2];
        this.currentChapterText = (TextView) bindings[26];
        this.changeLayout = (RelativeLayout) bindings[48];
        this.commentMoreLayout = (RelativeLayout) bindings[38];
        // The content layout sits at slot 1 without an id mapping; its tag is cleared right after
        // the cast, as the root's is below.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.recommendRecyclerView = (RecommentRecyclerView) bindings[47];
        this.footText = (TextView) bindings[49];
        this.addBookshelfButton = (RadioButton) bindings[51];
        this.offlineDownButton = (RadioButton) bindings[50];
        this.bookLayout = (RelativeLayout) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.readLayout = (RelativeLayout) bindings[52];
        this.rewardLayout = (LinearLayout) bindings[44];
        this.expandableText = (ExpandableTextView) bindings[19];
        this.listItemMoreImage = (ImageView) bindings[28];
        this.fansLayout = (RelativeLayout) bindings[39];
        this.fansTitleText = (TextView) bindings[41];
        this.freeCountdown = (CountdownView) bindings[15];
        this.headBar = (HeadBar) bindings[53];
        this.expandImage = (ImageView) bindings[21];
        this.fansImage = (ImageView) bindings[40];
        this.freeTipsLayout = (RelativeLayout) bindings[13];
        this.freeSignText = (TextView) bindings[14];
        this.finishStatusText = (TextView) bindings[6];
        this.sourceTextView = (TextView) bindings[20];
        this.starBar = (StarBarView) bindings[34];
        this.starMarkText = (TextView) bindings[35];
        this.willFreeCountdown = (CountdownView) bindings[18];
        this.willFreeTipsLayout = (RelativeLayout) bindings[16];
        this.willFreeSignText = (TextView) bindings[17];
        this.signImage = (ImageView) bindings[31];
        this.septionText = (TextView) bindings[25];
        this.titleText = (TextView) bindings[46];
        this.voiceSignImage = (ImageView) bindings[29];
        this.emptyCommentTipsText = (TextView) bindings[36];
        this.fansText = (TextView) bindings[42];
        this.emptyRewardTipsText = (TextView) bindings[43];
        this.monthVipTipsText = (TextView) bindings[22];
        this.rewardText = (TextView) bindings[45];
        this.readNumText = (TextView) bindings[9];
        this.updateTimeText = (TextView) bindings[27];
        this.wordCountText = (TextView) bindings[8];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the single flag bit and schedules a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the one bit this binding ever uses; invalidating resets the flags to
                // exactly that value rather than adding to them.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock executeBindings uses to clear the flags, so a concurrent
        // pass and query see a consistent value.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Every variable id reaches default, so any value passed in is ignored and false tells the
        // caller it was not taken.
        switch(variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: the constructor passes 0 as the observed field count, so nothing is
        // registered and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and zeroes them under the lock; no view is written, so the copied
        // value goes unused.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityBookDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_bookdetails_0; any other tag, or none,
        // throws RuntimeException quoting the tag found.
        if (!"layout/activity_bookdetails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBookDetailsBinding(bindingComponent, view);
    }

}
