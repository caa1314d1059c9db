/*
 * Shows one like entry: the bound Like's nick name and submit time fill two text views, and a tap
 * on the private root layout calls the handler's openPostHost with that entry. Bit 1 marks a new
 * handler and bit 2 a new entry. executeBindings takes and clears the bits under the lock,
 * rewrites both texts for bits 2 or 4, and attaches the listener only for bit 4. The avatar,
 * attention layout and attention text are exposed but never written here.
 */
package com.example.world.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.world.bookbar.activity.LikeActivity;
import com.hw.cbread.world.bookbar.entity.Like;

public class LikeItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private LikeActivity handler;
    private Like like;
    // flag 1: handler, 2: like, 4: click listener setup
    private long dirtyFlags = -1;
    public final TextView attentionContent;
    public final LinearLayout attentionLayout;
    private final LinearLayout root;
    public final TextView nickName;
    public final CircleImageView userImage;
    public final TextView submitTime;
    private final View.OnClickListener clickListener;

    static {
        viewsWithIds.put(R.id.attention_layout, 3);
        viewsWithIds.put(R.id.attention_user_image, 4);
        viewsWithIds.put(R.id.attention_content, 5);
    }

    public LikeItemBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // Six slots: 0 is root, 1 nickName, 2 submitTime, and 3 to 5 the three ids listed in
        // viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, rootView, 6, includes, viewsWithIds);
        this.attentionContent = (TextView) bindings[5];
        this.attentionLayout = (LinearLayout) bindings[3];
        this.nickName = (TextView) bindings[1];
        this.nickName.setTag(null);
        this.userImage = (CircleImageView) bindings[4];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.submitTime = (TextView) bindings[2];
        this.submitTime.setTag(null);
        setRootTag(rootView);
        // The single callback id comes back as sourceId and is ignored there.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops a pending like bit, but both texts still refresh because mask 6
            // includes bit 4.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True even if only the handler bit is set, though that pass changes no view.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 27 takes the handler and 33 the like; other ids return false.
        switch (variableId) {
            case 27:
                setHandler((LikeActivity) variable);
                break;
            case 33:
                setLike((Like) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(LikeActivity Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setLike(Like Like) {
        this.like = Like;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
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
            // Taking and clearing together under the lock means a setter racing this pass sets its
            // bit afterwards and gets a later pass.
            this.dirtyFlags = 0;
        }
        LikeActivity handler = this.handler;
        Like like = this.like;
        String likeSubmitTime = null;
        String likeNickName = null;
        // Example: setLike gives flags 2, so both texts are rewritten and the listener stays as
        // is. A null like writes null into both texts.
        if ((6 & dirtyFlags) != 0) {
            if (like != null) {
                likeSubmitTime = like.getSubmit_time();
                likeNickName = like.getNick_name();
            }
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nickName, likeNickName);
            TextViewBindingAdapter.setText(this.submitTime, likeSubmitTime);
        }
        if ((4 & dirtyFlags) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LikeActivity handler = this.handler;
        Like like = this.like;
        boolean hasHandler = true;
        // The handler and like are read at tap time. With no handler the tap is dropped, while a
        // null like is passed on.
        if (handler == null) {
            hasHandler = false;
        }
        if (hasHandler) {
            handler.openPostHost(callbackArg_0, like);
        }
    }

    public static LikeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, null included, ends in a RuntimeException that quotes it.
        if ("layout/item_like_list_0".equals(view.getTag())) {
            return new LikeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
