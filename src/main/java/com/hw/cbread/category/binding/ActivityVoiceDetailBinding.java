/*
 * Binds the voice detail screen's layout to typed fields through a 28-slot array. The layout is a
 * coordinator with a collapsing toolbar, a cover image, five score stars, tabs with a pager, and a
 * bottom menu. Slots 0 and 1 are absent from sViewsWithIds, so mapBindings places those two from
 * their binding tags; slots 2 to 27 come from view ids. bind() checks the root's layout tag. No
 * variables are declared, so invalidateAll and executeBindings only set and clear the dirty flag.
 */
package com.hw.cbread.category.binding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.category.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityVoiceDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * No includes; every slot comes either from a binding tag or from the id table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final  AppBarLayout appBar;
    public final  CoordinatorLayout rootCoordinator;
    public final  HeadBar headBar;
    public final  ImageView voiceStar1;
    public final  ImageView voiceStar2;
    public final  ImageView voiceStar3;
    public final  ImageView voiceStar4;
    public final  ImageView voiceStar5;
    public final  ImageView voiceCoverImage;
    public final  LinearLayout bottomMenuLayout;
    public final  LinearLayout contentLayout;
    public final  LinearLayout rootContent;
    public final  LinearLayout scoreContainer;
    public final  LinearLayout voiceAuthorLayout;
    public final  LinearLayout voiceTypeLayout;
    public final  RelativeLayout rbRead;
    public final  RadioButton rbVoiceComment;
    public final  RadioButton rbVoiceGift;
    public final  TabLayout tabLayout;
    public final  ViewPager tabViewPager;
    public final  Toolbar toolbar;
    public final  CollapsingToolbarLayout toolbarLayout;
    public final  LinearLayout topContainer;
    public final  TextView voiceAuthorText;
    public final  TextView voiceClickNumText;
    public final  TextView voiceNameText;
    public final  TextView voiceScoreText;
    public final  TextView voiceTypeText;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    private long dirtyFlags = -1;

    public ActivityVoiceDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twenty-eight slots for indexes 0 to 27; each cast assumes the layout keeps that view's
        // type.
        final  Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[2];
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        // Slot 0 is the coordinator root. Its marker tag is cleared before setRootTag records this
        // binding on the view.
        this.rootCoordinator.setTag(null);
        this.headBar = (HeadBar) bindings[21];
        // The stars occupy consecutive slots 13 to 17 in order, e.g. iv_scorestar3 maps to slot 15
        // and so to voiceStar3.
        this.voiceStar1 = (ImageView) bindings[13];
        this.voiceStar2 = (ImageView) bindings[14];
        this.voiceStar3 = (ImageView) bindings[15];
        this.voiceStar4 = (ImageView) bindings[16];
        this.voiceStar5 = (ImageView) bindings[17];
        this.voiceCoverImage = (ImageView) bindings[5];
        this.bottomMenuLayout = (LinearLayout) bindings[24];
        this.contentLayout = (LinearLayout) bindings[4];
        // Slot 1 has no id entry, so mapBindings found it by its binding tag, which is cleared
        // here just as the root's is.
        this.rootContent = (LinearLayout) bindings[1];
        this.rootContent.setTag(null);
        this.scoreContainer = (LinearLayout) bindings[12];
        this.voiceAuthorLayout = (LinearLayout) bindings[8];
        this.voiceTypeLayout = (LinearLayout) bindings[10];
        this.rbRead = (RelativeLayout) bindings[27];
        // The field order differs from the slot order: rbVoiceComment is at slot 26 and
        // rbVoiceGift is at slot 25.
        this.rbVoiceComment = (RadioButton) bindings[26];
        this.rbVoiceGift = (RadioButton) bindings[25];
        this.tabLayout = (TabLayout) bindings[22];
        this.tabViewPager = (ViewPager) bindings[23];
        this.toolbar = (Toolbar) bindings[19];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[3];
        this.topContainer = (LinearLayout) bindings[20];
        this.voiceAuthorText = (TextView) bindings[9];
        this.voiceClickNumText = (TextView) bindings[7];
        this.voiceNameText = (TextView) bindings[6];
        this.voiceScoreText = (TextView) bindings[18];
        this.voiceTypeText = (TextView) bindings[11];
        setRootTag(root);
        
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock; requestRebind then asks the base class to
                // schedule executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Any non-zero flag, including the initial -1, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so the result is false for any id.
        boolean variableSet = false;
        return variableSet;
    }
    
    

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag under the lock is the whole binding pass; no view is written.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    // maps view ids to their slots in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Unqualified R is the category module's R. The ly_voiceauthor, ly_score_content, headbar,
        // rb_voicegift, rb_voicecomment and rb_read ids come from com.hw.cbread's R instead.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.ly_content1, 4);
        sViewsWithIds.put(R.id.iv_voicecover, 5);
        sViewsWithIds.put(R.id.tv_voicename, 6);
        sViewsWithIds.put(R.id.tv_voiceclicknum, 7);
        sViewsWithIds.put(com.hw.cbread.R.id.ly_voiceauthor, 8);
        sViewsWithIds.put(R.id.tv_voiceauthor, 9);
        sViewsWithIds.put(R.id.ly_voicetype, 10);
        sViewsWithIds.put(R.id.tv_voicetype, 11);
        sViewsWithIds.put(com.hw.cbread.R.id.ly_score_content, 12);
        // Each slot number here must match the index the constructor reads, e.g. iv_scorestar1 at
        // slot 13 becomes voiceStar1.
        sViewsWithIds.put(R.id.iv_scorestar1, 13);
        sViewsWithIds.put(R.id.iv_scorestar2, 14);
        sViewsWithIds.put(R.id.iv_scorestar3, 15);
        sViewsWithIds.put(R.id.iv_scorestar4, 16);
        sViewsWithIds.put(R.id.iv_scorestar5, 17);
        sViewsWithIds.put(R.id.tv_voicescore, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.top_container, 20);
        sViewsWithIds.put(com.hw.cbread.R.id.headbar, 21);
        sViewsWithIds.put(R.id.tab_layout, 22);
        sViewsWithIds.put(R.id.tab_vp, 23);
        sViewsWithIds.put(R.id.ly_bottom_menu, 24);
        // The two radio buttons and rb_read take the last three slots, 25 to 27, so a view added
        // later needs the constructor's count of 28 raised.
        sViewsWithIds.put(com.hw.cbread.R.id.rb_voicegift, 25);
        sViewsWithIds.put(com.hw.cbread.R.id.rb_voicecomment, 26);
        sViewsWithIds.put(com.hw.cbread.R.id.rb_read, 27);
    }

    public static ActivityVoiceDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check happens before the constructor, so a view from another layout, or with a
        // null tag, fails with the tag shown in the message.
        if (!"layout/activity_voicedetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVoiceDetailBinding(bindingComponent, view);
    }
    
    
    
}
