/*
 * Holds direct references to the views of the comic detail screen, so callers can fill and show
 * them without looking each one up by id. The static block builds a map from resource id to array
 * slot. The constructor passes that map to mapBindings, which walks the inflated tree once and
 * returns a 60-slot array, then casts each slot into a final field. No variables or observed
 * fields are declared, so the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings writes nothing into the views.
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

import com.hw.cbread.category.R;
import com.hw.cbread.lib.ui.CircleImageView;

public class ComicDetailBinding extends ViewDataBinding {
    /**
     * Stays null in the static block because this layout has no included sub-layouts to bind.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slots 0 to 4 are not
     * listed here and are filled from the root and the tagged wrappers instead.
     */
    private static final SparseIntArray viewIdMap;
    public final TextView comicAnchor1;
    public final TextView comicAnchor2;
    public final TextView comicAnchor3;
    public final CircleImageView comicAnchorImg1;
    public final CircleImageView comicAnchorImg2;
    public final CircleImageView comicAnchorImg3;
    public final TextView comicComment1;
    public final TextView comicComment2;
    public final TextView comicComment3;
    public final TextView comicContent;
    public final TextView comicContent1;
    public final TextView comicContent2;
    public final TextView comicContent3;
    public final TextView comicGrade1;
    public final TextView comicGrade2;
    public final TextView comicGrade3;
    public final ImageView comicImage1;
    public final ImageView comicImage2;
    public final ImageView comicImage3;
    public final TextView comicPay1;
    public final TextView comicPay2;
    public final TextView comicPay3;
    public final TextView comicTime1;
    public final TextView comicTime2;
    public final TextView comicTime3;
    public final TextView comicTitle1;
    public final TextView comicTitle2;
    public final TextView comicTitle3;
    public final TextView comicUser1;
    public final TextView comicUser2;
    public final TextView comicUser3;
    public final CircleImageView comicUserImg1;
    public final CircleImageView comicUserImg2;
    public final CircleImageView comicUserImg3;
    public final RelativeLayout moreCommentLayout;
    public final RelativeLayout commentLayout1;
    public final RelativeLayout commentLayout2;
    public final RelativeLayout commentLayout3;
    public final RelativeLayout rewardLayout1;
    public final RelativeLayout rewardLayout2;
    public final RelativeLayout rewardLayout3;
    public final RelativeLayout recommendLayout1;
    public final RelativeLayout recommendLayout2;
    public final RelativeLayout recommendLayout3;
    public final LinearLayout starBar1;
    public final LinearLayout starBar2;
    public final LinearLayout starBar3;
    public final TextView comicMoreComment;
    public final TextView emptyCommentTips;
    public final TextView emptyRewardTips;
    public final TextView fansRankDetail;
    public final View rewardView1;
    public final View rewardView2;
    public final View commentView1;
    public final View commentView2;
    private final NestedScrollView rootScroll;
    private final LinearLayout wrapperOne;
    private final LinearLayout wrapperTwo;
    private final LinearLayout wrapperThree;
    private final LinearLayout wrapperFour;
    /**
     * Bitmask of pending work; any non-zero value means a rebind is outstanding, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags;

    /**
     * Accepts only a root whose tag is exactly this layout tag string; equals returns false for a
     * null tag, so an untagged view or a view from another layout ends in a RuntimeException
     * naming the tag found.
     */
    public static ComicDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_comicdetail_0".equals(view.getTag())) {
            return new ComicDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ComicDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no observable fields are tracked, which matches the
        // empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Starts with every bit set; the invalidateAll call at the end of the constructor narrows
        // it to 1.
        this.dirtyFlags = -1L;
        // 60 is the array size, one past the highest slot (59) in viewIdMap; a mapped id that is
        // not found in the tree leaves its slot null, and the matching field is then null.
        Object[] bindings = mapBindings(bindingComponent, root, 60, includedLayouts, viewIdMap);
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with ClassCastException; for example, the view with id comic_anchor1 is mapped to slot 9
        // and cast to TextView here.
        this.comicAnchor1 = (TextView) bindings[9];
        this.comicAnchor2 = (TextView) bindings[14];
        this.comicAnchor3 = (TextView) bindings[19];
        this.comicAnchorImg1 = (CircleImageView) bindings[8];
        this.comicAnchorImg2 = (CircleImageView) bindings[13];
        this.comicAnchorImg3 = (CircleImageView) bindings[18];
        this.comicComment1 = (TextView) bindings[28];
        this.comicComment2 = (TextView) bindings[36];
        this.comicComment3 = (TextView) bindings[44];
        this.comicContent = (TextView) bindings[5];
        this.comicContent1 = (TextView) bindings[51];
        this.comicContent2 = (TextView) bindings[55];
        this.comicContent3 = (TextView) bindings[59];
        this.comicGrade1 = (TextView) bindings[27];
        this.comicGrade2 = (TextView) bindings[35];
        this.comicGrade3 = (TextView) bindings[43];
        this.comicImage1 = (ImageView) bindings[49];
        this.comicImage2 = (ImageView) bindings[53];
        this.comicImage3 = (ImageView) bindings[57];
        this.comicPay1 = (TextView) bindings[10];
        this.comicPay2 = (TextView) bindings[15];
        this.comicPay3 = (TextView) bindings[20];
        this.comicTime1 = (TextView) bindings[25];
        this.comicTime2 = (TextView) bindings[33];
        this.comicTime3 = (TextView) bindings[41];
        this.comicTitle1 = (TextView) bindings[50];
        this.comicTitle2 = (TextView) bindings[54];
        this.comicTitle3 = (TextView) bindings[58];
        this.comicUser1 = (TextView) bindings[24];
        this.comicUser2 = (TextView) bindings[32];
        this.comicUser3 = (TextView) bindings[40];
        this.comicUserImg1 = (CircleImageView) bindings[23];
        this.comicUserImg2 = (CircleImageView) bindings[31];
        this.comicUserImg3 = (CircleImageView) bindings[39];
        this.moreCommentLayout = (RelativeLayout) bindings[46];
        this.commentLayout1 = (RelativeLayout) bindings[22];
        this.commentLayout2 = (RelativeLayout) bindings[30];
        this.commentLayout3 = (RelativeLayout) bindings[38];
        // Reward rows start five slots apart (7, 12, 17), comment rows eight apart (22, 30, 38)
        // and recommend rows four apart (48, 52, 56), because each row's child views fill the
        // slots between those starts in the static block.
        this.rewardLayout1 = (RelativeLayout) bindings[7];
        this.rewardLayout2 = (RelativeLayout) bindings[12];
        this.rewardLayout3 = (RelativeLayout) bindings[17];
        this.rootScroll = (NestedScrollView) bindings[0];
        // The root and the four wrappers hold slots 0 to 4 through their marker tags rather than
        // through viewIdMap, so each tag is cleared once the view has been placed.
        this.rootScroll.setTag(null);
        this.wrapperOne = (LinearLayout) bindings[1];
        this.wrapperOne.setTag(null);
        this.wrapperTwo = (LinearLayout) bindings[2];
        this.wrapperTwo.setTag(null);
        this.wrapperThree = (LinearLayout) bindings[3];
        this.wrapperThree.setTag(null);
        this.wrapperFour = (LinearLayout) bindings[4];
        this.wrapperFour.setTag(null);
        this.recommendLayout1 = (RelativeLayout) bindings[48];
        this.recommendLayout2 = (RelativeLayout) bindings[52];
        this.recommendLayout3 = (RelativeLayout) bindings[56];
        this.starBar1 = (LinearLayout) bindings[26];
        this.starBar2 = (LinearLayout) bindings[34];
        this.starBar3 = (LinearLayout) bindings[42];
        this.comicMoreComment = (TextView) bindings[47];
        this.emptyCommentTips = (TextView) bindings[45];
        this.emptyRewardTips = (TextView) bindings[6];
        this.fansRankDetail = (TextView) bindings[21];
        this.rewardView1 = (View) bindings[11];
        this.rewardView2 = (View) bindings[16];
        this.commentView1 = (View) bindings[29];
        this.commentView2 = (View) bindings[37];
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags against a concurrent executeBindings; requestRebind is called
        // after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings has reset the flags to 0 under this same lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
        long dirtyFlags;
        // Resetting the flags to 0 under the lock is the method's only effect, because no
        // variables feed any view property.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Ids come from both the category module's R and the app-level com.hw.cbread.R; each one
        // must resolve to the id used in the layout, or its slot stays null.
        viewIdMap.put(R.id.comic_content, 5);
        viewIdMap.put(com.hw.cbread.R.id.tv_empty_reward_tips, 6);
        viewIdMap.put(R.id.lyreward1, 7);
        viewIdMap.put(R.id.comic_anchor_img1, 8);
        viewIdMap.put(R.id.comic_anchor1, 9);
        viewIdMap.put(R.id.comic_pay1, 10);
        viewIdMap.put(R.id.view_reward1, 11);
        viewIdMap.put(R.id.lyreward2, 12);
        viewIdMap.put(R.id.comic_anchor_img2, 13);
        viewIdMap.put(R.id.comic_anchor2, 14);
        viewIdMap.put(R.id.comic_pay2, 15);
        viewIdMap.put(R.id.view_reward2, 16);
        viewIdMap.put(R.id.lyreward3, 17);
        viewIdMap.put(R.id.comic_anchor_img3, 18);
        viewIdMap.put(R.id.comic_anchor3, 19);
        viewIdMap.put(R.id.comic_pay3, 20);
        viewIdMap.put(com.hw.cbread.R.id.tv_fansrankdetail, 21);
        viewIdMap.put(R.id.ly_comment1, 22);
        viewIdMap.put(R.id.comic_user_img1, 23);
        viewIdMap.put(R.id.comic_user1, 24);
        viewIdMap.put(R.id.comic_time1, 25);
        viewIdMap.put(R.id.starbar1, 26);
        viewIdMap.put(R.id.comic_grade1, 27);
        viewIdMap.put(R.id.comic_comment1, 28);
        viewIdMap.put(R.id.viewcomment1, 29);
        viewIdMap.put(R.id.ly_comment2, 30);
        viewIdMap.put(R.id.comic_user_img2, 31);
        viewIdMap.put(R.id.comic_user2, 32);
        viewIdMap.put(R.id.comic_time2, 33);
        viewIdMap.put(R.id.starbar2, 34);
        viewIdMap.put(R.id.comic_grade2, 35);
        viewIdMap.put(R.id.comic_comment2, 36);
        viewIdMap.put(R.id.viewcomment2, 37);
        viewIdMap.put(R.id.ly_comment3, 38);
        viewIdMap.put(R.id.comic_user_img3, 39);
        viewIdMap.put(R.id.comic_user3, 40);
        viewIdMap.put(R.id.comic_time3, 41);
        viewIdMap.put(R.id.starbar3, 42);
        viewIdMap.put(R.id.comic_grade3, 43);
        viewIdMap.put(R.id.comic_comment3, 44);
        viewIdMap.put(R.id.tv_empty_comment_tips, 45);
        viewIdMap.put(R.id.ly_comicmorecomment, 46);
        viewIdMap.put(R.id.tv_comicmorecomment, 47);
        viewIdMap.put(R.id.recommend1, 48);
        viewIdMap.put(R.id.comic_image1, 49);
        viewIdMap.put(R.id.comic_title1, 50);
        viewIdMap.put(R.id.comic_content1, 51);
        viewIdMap.put(R.id.recommend2, 52);
        viewIdMap.put(R.id.comic_image2, 53);
        viewIdMap.put(R.id.comic_title2, 54);
        viewIdMap.put(R.id.comic_content2, 55);
        viewIdMap.put(R.id.recommend3, 56);
        viewIdMap.put(R.id.comic_image3, 57);
        viewIdMap.put(R.id.comic_title3, 58);
        viewIdMap.put(R.id.comic_content3, 59);
    }
}
