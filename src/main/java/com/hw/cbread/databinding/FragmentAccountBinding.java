/*
 * Binds the account screen's inflated view tree to typed fields so callers skip repeated view
 * lookups. The constructor passes the static id table to mapBindings, which walks the tree once
 * and fills an array of views, and then casts each field from a fixed slot of that array. The
 * layout declares no variables or observed fields, so executeBindings only clears the dirty flags
 * that invalidateAll sets. bind is the entry point for an already inflated view and rejects a view
 * whose tag does not name this layout.
 */
package com.hw.cbread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.ui.CircleImageView;

public class FragmentAccountBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included layouts whose bindings must be built together with
     * this one.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout view id to its slot in the array that mapBindings returns. For example,
     * R.id.ivAvatar maps to 6, and the constructor casts bindings[6] to CircleImageView as avatar.
     * The values here must agree with the indices the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_title_news, 1);
        sViewsWithIds.put(R.id.iv_title_news, 2);
        sViewsWithIds.put(R.id.iv_title_news_sign, 3);
        sViewsWithIds.put(R.id.ivSetting, 4);
        sViewsWithIds.put(R.id.loUser1, 5);
        sViewsWithIds.put(R.id.ivAvatar, 6);
        sViewsWithIds.put(R.id.month_sign, 7);
        sViewsWithIds.put(R.id.tvRegister, 8);
        sViewsWithIds.put(R.id.loUserinfo, 9);
        sViewsWithIds.put(R.id.tvNick, 10);
        sViewsWithIds.put(R.id.tvUid, 11);
        sViewsWithIds.put(R.id.loRecharge, 12);
        sViewsWithIds.put(R.id.iv_recharge, 13);
        sViewsWithIds.put(R.id.tv_recharge, 14);
        sViewsWithIds.put(R.id.tvCoin, 15);
        sViewsWithIds.put(R.id.iv_list_item_more, 16);
        sViewsWithIds.put(R.id.cb_recharge, 17);
        sViewsWithIds.put(R.id.iv_cbrecharge, 18);
        sViewsWithIds.put(R.id.tv_recharge, 19);
        sViewsWithIds.put(R.id.btn_recharge, 20);
        sViewsWithIds.put(R.id.iv_list_item_more, 21);
        sViewsWithIds.put(R.id.tvMonth1, 22);
        sViewsWithIds.put(R.id.ly_mymessage, 23);
        sViewsWithIds.put(R.id.iv_recharge, 24);
        sViewsWithIds.put(R.id.tv_recharge, 25);
        sViewsWithIds.put(R.id.iv_post_sign, 26);
        sViewsWithIds.put(R.id.iv_list_item_more, 27);
        sViewsWithIds.put(R.id.book_creation, 28);
        sViewsWithIds.put(R.id.iv_clear_cache, 29);
        sViewsWithIds.put(R.id.tv_bookcreation, 30);
        sViewsWithIds.put(R.id.new_sign, 31);
        sViewsWithIds.put(R.id.textView3, 32);
        sViewsWithIds.put(R.id.tvBookCityTask, 33);
        sViewsWithIds.put(R.id.tv_readhobby, 34);
    }
    // views
    public final RelativeLayout bookCreation;
    public final TextView btnRecharge;
    public final RelativeLayout cbRecharge;
    public final CircleImageView avatar;
    public final ImageView cbRechargeIcon;
    public final ImageView clearCacheIcon;
    public final ImageView cbRechargeMore;
    public final ImageView btnRechargeMore;
    public final ImageView bookCreationMore;
    public final TextView postSignText;
    public final ImageView rechargeIcon;
    public final ImageView myMessageRechargeIcon;
    public final ImageView setting;
    public final ImageView titleNews;
    public final ImageView titleNewsSign;
    public final RelativeLayout rechargeLayout;
    public final RelativeLayout userLayout;
    public final LinearLayout userInfoLayout;
    public final RelativeLayout myMessageLayout;
    public final RelativeLayout titleNewsLayout;
    public final ImageView monthSign;
    public final ImageView newSign;
    public final ScrollView rootScrollView;
    public final TextView textView3;
    public final TextView bookCityTask;
    public final TextView bookCreationText;
    public final TextView coin;
    public final TextView monthOne;
    public final TextView nick;
    public final TextView readHobby;
    public final TextView rechargeText;
    public final TextView rechargeLabel;
    public final TextView rechargeHint;
    public final TextView register;
    public final TextView uid;

    /**
     * Pending-work flags, guarded by this object's lock. They start with every bit set,
     * invalidateAll narrows them to 0x1, and executeBindings resets them to 0, so
     * hasPendingBindings stays true until a binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable fields this binding tracks, and zero
        // matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // 35 is the array length, one more than the highest slot in sViewsWithIds (34); slot 0
        // holds the root view itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.bookCreation = (RelativeLayout) bindings[28];
        this.btnRecharge = (TextView) bindings[20];
        this.cbRecharge = (RelativeLayout) bindings[17];
        this.avatar = (CircleImageView) bindings[6];
        this.cbRechargeIcon = (ImageView) bindings[18];
        this.clearCacheIcon = (ImageView) bindings[29];
        this.cbRechargeMore = (ImageView) bindings[16];
        this.btnRechargeMore = (ImageView) bindings[21];
        this.bookCreationMore = (ImageView) bindings[27];
        this.postSignText = (TextView) bindings[26];
        this.rechargeIcon = (ImageView) bindings[13];
        this.myMessageRechargeIcon = (ImageView) bindings[24];
        this.setting = (ImageView) bindings[4];
        this.titleNews = (ImageView) bindings[2];
        this.titleNewsSign = (ImageView) bindings[3];
        this.rechargeLayout = (RelativeLayout) bindings[12];
        this.userLayout = (RelativeLayout) bindings[5];
        this.userInfoLayout = (LinearLayout) bindings[9];
        this.myMessageLayout = (RelativeLayout) bindings[23];
        this.titleNewsLayout = (RelativeLayout) bindings[1];
        this.monthSign = (ImageView) bindings[7];
        this.newSign = (ImageView) bindings[31];
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the layout-name tag that bind checked on this root view, so passing the same view
        // to bind a second time fails that check.
        this.rootScrollView.setTag(null);
        this.textView3 = (TextView) bindings[32];
        this.bookCityTask = (TextView) bindings[33];
        this.bookCreationText = (TextView) bindings[30];
        this.coin = (TextView) bindings[15];
        this.monthOne = (TextView) bindings[22];
        this.nick = (TextView) bindings[10];
        this.readHobby = (TextView) bindings[34];
        this.rechargeText = (TextView) bindings[14];
        this.rechargeLabel = (TextView) bindings[19];
        this.rechargeHint = (TextView) bindings[25];
        this.register = (TextView) bindings[8];
        this.uid = (TextView) bindings[11];
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because there are no variables or observed fields that need
            // bits of their own.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; the flag is written first so that the scheduled pass sees it
        // set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id reaches default and false reports
        // that it was not accepted.
        switch (variableId) {
        default:
            return false;
        }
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
        // Snapshots and clears the flags in one locked step, so an invalidateAll racing with this
        // pass either lands before the snapshot or leaves a new flag for the next pass. No views
        // are written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentAccountBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Confirms the view came from the account layout. Any other tag, including one cleared by
        // an earlier binding, raises a RuntimeException that shows the tag found.
        if (!"layout/fragment_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountBinding(bindingComponent, view);
    }
}
