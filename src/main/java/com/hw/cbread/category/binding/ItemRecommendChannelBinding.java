/*
 * Binds one channel entry: a ChannelRemmend supplies the channel name shown in a TextView, and a
 * tap on that text calls the RecommendManChannelActivity with the channel. setVariable routes id
 * 27 to setActivity and id 12 to setChannel. Each setter marks a bit and requests a rebind, and
 * executeBindings reads and clears the bits. The click callback looks up the activity and channel
 * at tap time, so it always acts on the current values.
 */
package com.hw.cbread.category.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hw.cbread.category.activity.RecommendManChannelActivity;
import com.hw.cbread.category.entity.ChannelRemmend;

public class ItemRecommendChannelBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final TextView channelName;
    private final android.view.View.OnClickListener clickCallback;
    private final FrameLayout frameLayout;
    private ChannelRemmend channel;
    private RecommendManChannelActivity activity;
    /**
     * Bit 1 is the activity, bit 2 the channel and bit 4 a full rebind; invalidateAll in the
     * constructor turns the initial -1 into 4.
     */
    private long dirtyFlags = -1L;
    /**
     * No id-only views: both slots, the frame root at 0 and the name at 1, are views the bindings
     * touch.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public ItemRecommendChannelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.channelName = (TextView)bindings[1];
        this.channelName.setTag(null);
        setRootTag(root);
        // There is one clickable view, so the source id 1 is never checked.
        this.clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Exactly 4 is set, so the first pass attaches the listener and writes the channel name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting pending bits with 4 is enough, since 4 passes both the 4 and 6 masks.
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids match those the setters pass to notifyPropertyChanged; the wrong type throws
        // ClassCastException, and other ids return false.
        switch(variableId) {
            case 27:
                this.setActivity((RecommendManChannelActivity)variable);
                break;
            case 12:
                this.setChannel((ChannelRemmend)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(RecommendManChannelActivity RecommendManChannelActivity) {
        this.activity = RecommendManChannelActivity;
        synchronized(this) {
            // Bit 1 alone passes neither mask (1 & 6 = 0), so a new activity changes no view.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setChannel(ChannelRemmend ChannelRemmend) {
        this.channel = ChannelRemmend;
        synchronized(this) {
            // Flags 2 give 2 & 6 = 2, so the name is rewritten, while the listener is not
            // reattached.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(12);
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
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step keeps a concurrent setter's bit for
            // a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RecommendManChannelActivity activity = this.activity;
        ChannelRemmend channel = this.channel;
        String channelChannel_name = null;
        if((dirtyFlags & 6L) != 0L) {
            // A null channel leaves the name null, and it is still written to the TextView.
            if(channel != null) {
                channelChannel_name = channel.getChannel_name();
            }
        }

        if((dirtyFlags & 4L) != 0L) {
            // Only the name text is clickable, not the surrounding frame.
            this.channelName.setOnClickListener(this.clickCallback);
        }

        if((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.channelName, channelChannel_name);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RecommendManChannelActivity activity = this.activity;
        ChannelRemmend channel = this.channel;
        boolean activityJavaLangObjectNull = false;
        activityJavaLangObjectNull = activity != null;
        // If no activity has been set the tap is ignored; a null channel is still passed on.
        if(activityJavaLangObjectNull) {
            activity.onChannelClick(callbackArg_0, channel);
        }

    }

    public static ItemRecommendChannelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged with this layout's marker throws, naming the tag found.
        if(!"layout/item_recommend_channel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemRecommendChannelBinding(bindingComponent, view);
        }
    }
}
