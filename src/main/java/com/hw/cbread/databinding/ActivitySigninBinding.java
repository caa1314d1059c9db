/*
 * Collects the views of a layout tagged "layout/activity_signin_0", whose root is a ScrollView.
 * The layout has a header with background, coin and sign texts and a back image, and a date
 * section with a head image, month text and a RecommentRecyclerView. Below those come bottom and
 * award sections and a mission section with three rows. mapBindings fills a thirty-slot array from
 * the id table; the constructor casts each slot, tags the root and requests a rebind, which only
 * clears the dirty flags since no variables are declared.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.recomment.lib.RecommentRecyclerView;

public class ActivitySigninBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView backImage;
    public final FrameLayout backgroundLayout;
    public final ImageView bottomImage;
    public final RelativeLayout awardLayout;
    public final RelativeLayout bottomLayout;
    public final ImageView headAwardImage;
    public final RelativeLayout dateLayout;
    public final ImageView headImage;
    public final RelativeLayout headLayout;
    public final RelativeLayout headDateLayout;
    public final ImageView headMissionImage;
    public final View line1;
    public final View line2;
    public final LinearLayout missionContentLayout;
    public final ImageView missionFinish1Image;
    public final ImageView missionFinish2Image;
    public final ImageView missionFinish3Image;
    public final FrameLayout redBackgroundLayout;
    public final RelativeLayout missionLayout;
    public final RecommentRecyclerView recyclerView;
    public final ScrollView rootScrollView;
    public final TextView getCoin;
    public final TextView goFinish1;
    public final TextView goFinish2;
    public final TextView goFinish3;
    public final TextView missionContent1;
    public final TextView missionContent2;
    public final TextView missionContent3;
    public final TextView month;
    public final TextView sign;
    /**
     * Starts at the default 0 and is set to -1 as the constructor's first step, before the views
     * are mapped.
     */
    private long mDirtyFlags;

    static {
        // Slot 0 is the root scroll view, which has no entry here. Mission rows use three
        // consecutive indices each (content text, go-finish text, finish image): 21 to 23, 24 to
        // 26 and 27 to 29.
        sViewsWithIds.put(R.id.ry_head, 1);
        sViewsWithIds.put(R.id.fy_bg, 2);
        sViewsWithIds.put(R.id.tv_get_coin, 3);
        sViewsWithIds.put(R.id.tv_sign, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.ry_date, 6);
        sViewsWithIds.put(R.id.ry_head_date, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.tv_month, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
        sViewsWithIds.put(R.id.ry_buttom, 11);
        sViewsWithIds.put(R.id.iv_buttom, 12);
        sViewsWithIds.put(R.id.viewline, 13);
        sViewsWithIds.put(R.id.ry_award, 14);
        sViewsWithIds.put(R.id.iv_head_award, 15);
        sViewsWithIds.put(R.id.fy_red_bg, 16);
        sViewsWithIds.put(R.id.viewline2, 17);
        sViewsWithIds.put(R.id.ry_mission, 18);
        sViewsWithIds.put(R.id.iv_head_mission, 19);
        sViewsWithIds.put(R.id.ly_mission_content, 20);
        sViewsWithIds.put(R.id.tv_mission_content1, 21);
        sViewsWithIds.put(R.id.tv_go_finish1, 22);
        sViewsWithIds.put(R.id.iv_mission_finish1, 23);
        sViewsWithIds.put(R.id.tv_mission_content2, 24);
        sViewsWithIds.put(R.id.tv_go_finish2, 25);
        sViewsWithIds.put(R.id.iv_mission_finish2, 26);
        sViewsWithIds.put(R.id.tv_mission_content3, 27);
        sViewsWithIds.put(R.id.tv_go_finish3, 28);
        sViewsWithIds.put(R.id.iv_mission_finish3, 29);
    }

    public ActivitySigninBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sets every bit so hasPendingBindings reports true until the first executeBindings;
        // invalidateAll below narrows the flags to 0x1.
        this.mDirtyFlags = -1;
        // 30 slots cover indices 0 to 29, the highest being the third mission finish image.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.backgroundLayout = (FrameLayout) bindings[2];
        this.redBackgroundLayout = (FrameLayout) bindings[16];
        this.backImage = (ImageView) bindings[5];
        this.bottomImage = (ImageView) bindings[12];
        this.headImage = (ImageView) bindings[8];
        this.headAwardImage = (ImageView) bindings[15];
        this.headMissionImage = (ImageView) bindings[19];
        this.missionFinish1Image = (ImageView) bindings[23];
        this.missionFinish2Image = (ImageView) bindings[26];
        this.missionFinish3Image = (ImageView) bindings[29];
        this.missionContentLayout = (LinearLayout) bindings[20];
        // Cast to RecommentRecyclerView, so the view with id recyclerview in this layout must be
        // that class.
        this.recyclerView = (RecommentRecyclerView) bindings[10];
        this.awardLayout = (RelativeLayout) bindings[14];
        this.bottomLayout = (RelativeLayout) bindings[11];
        this.rootScrollView = (ScrollView) bindings[0];
        // The root here is a ScrollView, and its plain tag is cleared once it is captured.
        this.rootScrollView.setTag(null);
        this.dateLayout = (RelativeLayout) bindings[6];
        this.headLayout = (RelativeLayout) bindings[1];
        this.headDateLayout = (RelativeLayout) bindings[7];
        this.missionLayout = (RelativeLayout) bindings[18];
        this.getCoin = (TextView) bindings[3];
        this.goFinish1 = (TextView) bindings[22];
        this.goFinish2 = (TextView) bindings[25];
        this.goFinish3 = (TextView) bindings[28];
        this.missionContent1 = (TextView) bindings[21];
        this.missionContent2 = (TextView) bindings[24];
        this.missionContent3 = (TextView) bindings[27];
        this.month = (TextView) bindings[9];
        this.sign = (TextView) bindings[4];
        this.line1 = (View) bindings[13];
        this.line2 = (View) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock, then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * A matching tag returns a new binding; any other tag, null included, falls through to the
     * exception.
     */
    public static ActivitySigninBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_signin_0".equals(view.getTag())) {
            return new ActivitySigninBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
