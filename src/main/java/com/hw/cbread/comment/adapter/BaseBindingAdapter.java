/*
 * RecyclerView adapter that inflates each row from a data-binding layout and binds the item at a
 * position to a layout variable. It can also bind an optional event listener. Subclasses give the
 * layout id and, by overriding, the variable ids. The list passed in is kept as the same object,
 * so the item count follows later changes to it once the view is notified.
 */
package com.hw.cbread.comment.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hw.cbread.comment.listener.ViewEventListener;

import java.util.List;

public abstract class BaseBindingAdapter<D> extends RecyclerView.Adapter {


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder, which returns a
        // BindingViewHolder.
        bindItem((BindingViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingHolder(parent, viewType);
    }

    /**
     * 获取ViewHolder的Layout ID
     * @return Resource ID of layout
     */
    public abstract int getLayoutId();

    private List<D> items;
    private ViewEventListener listener;

    public BaseBindingAdapter(List<D> datas) {
        this.items = datas;
    }

    public BaseBindingAdapter(Context ctx, List<D> datas) {
        this.items = datas;
    }

    public D getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
       // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
       ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);

        BindingViewHolder recyclerVH = new BindingViewHolder(viewDataBinding.getRoot());
        recyclerVH.setBinding(viewDataBinding);
        return recyclerVH;
    }

    public void bindItem(BindingViewHolder holder, int position) {
        D data = getItem(position);
         ViewDataBinding binding = holder.getBinding();

        // Integer.MIN_VALUE is the sentinel for "no variable"; the ids default to it unless a
        // subclass overrides them.
        if (getLayoutId() != Integer.MIN_VALUE) binding.setVariable(getVariableId(), data);
        onBindItem(binding,data);
        // The listener is bound only when setListener has been called and getListenerVariableId is
        // overridden.
        if (listener != null)
            if (getListenerVariableId() != Integer.MIN_VALUE) {
                holder.getBinding().setVariable(getListenerVariableId(), listener);
            }
        // Runs the pending bindings now, so the row shows the new item at once rather than on a
        // later frame; this matters when a holder is reused.
        binding.executePendingBindings();
    }

    /**
     * 获取要绑定数据的Variable ID，子类可以重写此方法，需要和Layout对应
     * @see #getListenerVariableId()
     * @return Variable ID
     */
    protected int getVariableId() {
        return Integer.MIN_VALUE;
    }

    /**
     * 获取要设置的 View Listener ，子类可以重写此方法，需要和Layout对应
     * @see #getVariableId()
     */
    protected int getListenerVariableId() {
        return Integer.MIN_VALUE;
    }

    /*activity  fragment适配器中重写该方法*/
    protected void onBindItem(ViewDataBinding binding ,D data){};


    public void setListener(ViewEventListener event){
        this.listener = event;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        public  ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        private  ViewDataBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
