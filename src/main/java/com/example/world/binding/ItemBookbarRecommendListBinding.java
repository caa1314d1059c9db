/*
 * Fills a recommended-post row from a PostsInfo and forwards row clicks to a ViewEventListener
 * through onViewEvent. Here the item owns bit 0x1 and the handler bit 0x2 of dirtyFlags, so the
 * text test uses mask 0x5, and invalidateAll sets 0x4. executeBindings writes only the nick name
 * and title from the item. The avatar, time, content, image rows and counter views are located and
 * exposed for callers. Clicks read the handler and item current at click time.
 */
package com.example.world.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.world.bookbar.entity.PostsInfo;
import com.hw.cbread.comment.listener.ViewEventListener;

public class ItemBookbarRecommendListBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsById = new SparseIntArray();

    private PostsInfo postsInfo;
    public final LinearLayout itemDivider;
    public final CircleImageView avatar;
    public final TextView barTop;
    public final LinearLayout imageLayout1;
    public final LinearLayout imageLayout2;
    public final TextView readCommentLike;
    public final LinearLayout rootLayout;
    public final TextView content;
    public final TextView postTime;
    public final TextView title;
    public final TextView nickName;
    /**
     * Built once with source id 1, and it sends clicks to _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;
    private ViewEventListener eventHandler;
    /**
     * Starts with all bits set, so bindings are pending until the first pass; the constructor
     * narrows it to 4.
     */
    private long dirtyFlags = -1;

    static {
        viewsById.put(R.id.item_divider, 3);
        viewsById.put(R.id.iv_bar_userimage, 4);
        viewsById.put(R.id.tv_bar_posttime, 5);
        viewsById.put(R.id.ly_bar_top, 6);
        viewsById.put(R.id.tv_bar_content, 7);
        viewsById.put(R.id.ly_postimg_line1, 8);
        viewsById.put(R.id.ly_postimg_line2, 9);
        viewsById.put(R.id.read_comment_like, 10);
    }

    public ItemBookbarRecommendListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 is the root, 1 and 2 are the nick name and title, and 3 to 10 come from
        // the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsById);
        this.itemDivider = (LinearLayout) bindings[3];
        this.avatar = (CircleImageView) bindings[4];
        this.barTop = (TextView) bindings[6];
        this.imageLayout1 = (LinearLayout) bindings[8];
        this.imageLayout2 = (LinearLayout) bindings[9];
        this.readCommentLike = (TextView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.content = (TextView) bindings[7];
        this.postTime = (TextView) bindings[5];
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.nickName = (TextView) bindings[1];
        this.nickName.setTag(null);
        setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 27 takes the handler and id 44 the item, and other ids return false. A value of the
        // wrong class fails at the cast.
        switch(variableId) {
            case 27:
                setEventHandler((ViewEventListener) variable);
                break;
            case 44:
                setPostsInfo((PostsInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPostsInfo(PostsInfo postsInfo) {
        // Bit 0x1 passes the 0x5 test, so the next pass rewrites the title and nick name.
        this.postsInfo = postsInfo;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setEventHandler(ViewEventListener eventHandler) {
        // Bit 0x2 fails both the 0x5 and the 0x4 test, so a handler change writes no view.
        this.eventHandler = eventHandler;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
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
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset happen under one lock, so a change arriving mid-pass is kept for
            // the next pass.
            this.dirtyFlags = 0;
        }
        String postsinfoNickName = null;
        ViewEventListener eventhandler = this.eventHandler;
        PostsInfo postsinfo = this.postsInfo;
        String postsinfoTitle = null;


        // For example, after setPostsInfo the flags are 1, and 1 & 5 = 1, so the strings are read.
        // After setEventHandler alone they are 2, and 2 & 5 = 0, so nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves both strings null, which clears the title and nick name
                // views.
                if (postsinfo != null) {
                    // read postsInfo.nick_name
                    postsinfoNickName = postsinfo.getNick_name();
                    // read postsInfo.title
                    postsinfoTitle = postsinfo.getTitle();
                }
        }
        // The listener is set on a full pass only and then stays on the root.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, postsinfoTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, postsinfoNickName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // eventHandler != null
        boolean eventhandlerAndroidDatabindingCollectionsDynamicUtilIsNotNull = false;
        // eventHandler
        ViewEventListener eventhandler = this.eventHandler;
        // postsInfo
        PostsInfo postsinfo = this.postsInfo;


        // A null handler makes the click do nothing; the item is passed even when it is null.
        eventhandlerAndroidDatabindingCollectionsDynamicUtilIsNotNull = (eventhandler) != (null);
        if (eventhandlerAndroidDatabindingCollectionsDynamicUtilIsNotNull) {





            eventhandler.onViewEvent(callbackArg_0, postsinfo);
        }
    }
    public static ItemBookbarRecommendListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this row's layout tag, and shows the tag it found.
        if (!"layout/item_bookbar_recommend_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookbarRecommendListBinding(bindingComponent, view);
    }
}
