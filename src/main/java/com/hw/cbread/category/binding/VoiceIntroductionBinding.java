/*
 * Binds the voice introduction layout, which has a description, an author block and three
 * recommendation rows, so callers reach those views through final fields instead of id lookups.
 * mapBindings fills a 24-slot array: slots 0 and 1 come from the scroll root and its tagged inner
 * layout, and slots 2 to 23 come from viewIdMap. The constructor then casts each slot into a
 * field. Most ids come from com.hw.cbread.R, and the sign text's id comes from the category
 * module's R. No variables or observed fields exist, so the dirty flag only records whether a
 * rebind is pending.
 */
package com.hw.cbread.category.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.ui.CircleImageView;

public class VoiceIntroductionBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    /**
     * Fills slots 2 to 23. The recommendation rows start at 10, 15 and 20, five views apart
     * (layout, cover, name, author, split line); the third row has no split line, so it ends at
     * 23.
     */
    private static final SparseIntArray viewIdMap;
    public final ImageView recommendCover1;
    public final ImageView recommendCover2;
    public final ImageView recommendCover3;
    public final CircleImageView authorPortrait;
    public final RelativeLayout recommendLayout1;
    public final RelativeLayout recommendLayout2;
    public final RelativeLayout recommendLayout3;
    public final LinearLayout authorLayout;
    public final TextView emptyRewardTips;
    public final TextView fansRankDetail;
    public final TextView recommendAuthor1;
    public final TextView recommendAuthor2;
    public final TextView recommendAuthor3;
    public final TextView recommendName1;
    public final TextView recommendName2;
    public final TextView recommendName3;
    public final TextView description;
    public final TextView authorDescription;
    public final TextView authorNickname;
    public final TextView authorSign;
    public final View recommendSplit1;
    public final View recommendSplit2;
    private final NestedScrollView rootScroll;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    /**
     * Only a root tagged with this exact string is accepted; any other tag, or none, throws a
     * RuntimeException that names the tag found.
     */
    public static VoiceIntroductionBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_voicedeintroduction_0".equals(view.getTag())) {
            return new VoiceIntroductionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public VoiceIntroductionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 24 is one past the highest mapped slot, 23.
        Object[] bindings = mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap);
        // For example, tv_recommendvoicename2 maps to slot 17 and is cast to TextView as
        // recommendName2; a type mismatch at any slot throws ClassCastException during
        // construction.
        this.recommendCover1 = (ImageView) bindings[11];
        this.recommendCover2 = (ImageView) bindings[16];
        this.recommendCover3 = (ImageView) bindings[21];
        this.authorPortrait = (CircleImageView) bindings[4];
        this.recommendLayout1 = (RelativeLayout) bindings[10];
        this.recommendLayout2 = (RelativeLayout) bindings[15];
        this.recommendLayout3 = (RelativeLayout) bindings[20];
        this.authorLayout = (LinearLayout) bindings[3];
        this.rootScroll = (NestedScrollView) bindings[0];
        // The root and the inner layout are located by their marker tags, not by id, so those tags
        // are cleared after mapping.
        this.rootScroll.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.emptyRewardTips = (TextView) bindings[8];
        this.fansRankDetail = (TextView) bindings[9];
        this.recommendAuthor1 = (TextView) bindings[13];
        this.recommendAuthor2 = (TextView) bindings[18];
        this.recommendAuthor3 = (TextView) bindings[23];
        this.recommendName1 = (TextView) bindings[12];
        this.recommendName2 = (TextView) bindings[17];
        this.recommendName3 = (TextView) bindings[22];
        this.description = (TextView) bindings[2];
        this.authorDescription = (TextView) bindings[7];
        this.authorNickname = (TextView) bindings[5];
        this.authorSign = (TextView) bindings[6];
        this.recommendSplit1 = (View) bindings[14];
        this.recommendSplit2 = (View) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses; executeBindings sets it back to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, since the layout declares no variables to accept.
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
        // Clearing the flags under the lock is all this method does; nothing is written to the
        // views.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_voice_description, 2);
        viewIdMap.put(R.id.ly_voiceauthor, 3);
        viewIdMap.put(R.id.iv_voiceauthor_portrait, 4);
        viewIdMap.put(R.id.tv_voiceauthor_nickname, 5);
        // This is the only id here taken from the category module's R; all the others use the
        // app-level R imported above.
        viewIdMap.put(com.hw.cbread.category.R.id.tv_voiceauthor_sign, 6);
        viewIdMap.put(R.id.tv_voiceauthor_description, 7);
        viewIdMap.put(R.id.tv_empty_reward_tips, 8);
        viewIdMap.put(R.id.tv_fansrankdetail, 9);
        viewIdMap.put(R.id.ly_recommendvoice1, 10);
        viewIdMap.put(R.id.iv_recommendvoicecover1, 11);
        viewIdMap.put(R.id.tv_recommendvoicename1, 12);
        viewIdMap.put(R.id.tv_recommendvoiceauthor1, 13);
        viewIdMap.put(R.id.vw_recommend_split1, 14);
        viewIdMap.put(R.id.ly_recommendvoice2, 15);
        viewIdMap.put(R.id.iv_recommendvoicecover2, 16);
        viewIdMap.put(R.id.tv_recommendvoicename2, 17);
        viewIdMap.put(R.id.tv_recommendvoiceauthor2, 18);
        viewIdMap.put(R.id.vw_recommend_split2, 19);
        viewIdMap.put(R.id.ly_recommendvoice3, 20);
        viewIdMap.put(R.id.iv_recommendvoicecover3, 21);
        viewIdMap.put(R.id.tv_recommendvoicename3, 22);
        viewIdMap.put(R.id.tv_recommendvoiceauthor3, 23);
    }
}
