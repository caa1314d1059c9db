/*
 * Shows the entries of a popup menu as RecyclerView rows and routes a tap back to the menu's
 * listener. Each row is inflated from one item layout. It is then bound with an optional icon, its
 * label and a pressed background chosen by whether the row is first, last or in between. A tap
 * dismisses the owning PopupMenu and then reports the entry id and row position. setMenuItems and
 * setShowIcon swap state and call notifyDataSetChanged so every row rebinds.
 */
package com.hw.cbread.lib.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.lib.R;
import com.hw.cbread.lib.entity.BasePopupEntity;
import com.hw.cbread.lib.ui.PopupMenu;

import java.util.List;

public class PopupMenuAdapter extends RecyclerView.Adapter {

    private List<BasePopupEntity> menuItems;
    private PopupMenu.MenuItemListener itemListener;
    private Context context;
    private boolean showIcon;
    private PopupMenu topRightMenu;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int realPosition) {
        // The cast holds because onCreateViewHolder only creates MenuViewHolder instances.
        final MenuViewHolder holder = (MenuViewHolder) baseHolder;
        bindMenuItem(holder, realPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent, viewType);
    }

    public PopupMenuAdapter(Context context,PopupMenu topRightMenu, List<BasePopupEntity> menuItemList, boolean showIcon) {
        this.context = context;
        this.topRightMenu=topRightMenu;
        this.menuItems = menuItemList;
        this.showIcon = showIcon;
    }

    public void setMenuItems(List<BasePopupEntity> menuItems) {
        this.menuItems = menuItems;
        notifyDataSetChanged();
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        notifyDataSetChanged();
    }

    public MenuViewHolder createMenuViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.trm_item_popup_menu_list, parent, false);
        return new MenuViewHolder(view);
    }

    public void bindMenuItem(MenuViewHolder holder, final int realPosition) {
        final BasePopupEntity menuItem = menuItems.get(realPosition);

        if (showIcon) {
            holder.iconView.setVisibility(View.VISIBLE);
            // A negative icon id becomes 0, which leaves the image view without a drawable instead
            // of looking up an invalid resource.
            holder.iconView.setImageResource(menuItem.getIcon() < 0 ? 0 : menuItem.getIcon());
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        holder.labelView.setText(menuItem.getLabel());
        // 首项、末项与中间项使用不同的按下背景
        if(realPosition==0){
            // In a one-item list, position 0 is also the last position, but this first branch
            // wins, so that row gets the top background.
            holder.itemContainer.setBackgroundDrawable(createBackground(context, -1,R.drawable.trm_popup_top_pressed));
        }
        else if(realPosition==menuItems.size()-1){
            holder.itemContainer.setBackgroundDrawable(createBackground(context,-1, R.drawable.trm_popup_bottom_pressed));
        }
        else{
            holder.itemContainer.setBackgroundDrawable(createBackground(context, -1,R.drawable.trm_popup_middle_pressed));

        }


        // Read once here and captured by the click handler, so the reported position is the one
        // the row had when it was last bound.
        final int pos = holder.getAdapterPosition();

        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing and the menu stays open. With one, the
                // menu is dismissed before the callback runs.
                if (itemListener != null) {
                    topRightMenu.dismiss();
                    itemListener.onMenuItemClick(menuItem.getId(), pos);
                }
            }
        });
    }

    // -1 表示该状态不设置背景
    private StateListDrawable createBackground(Context context, int normalColorAttr, int pressedColorAttr) {
        // The pressed state is added first because a StateListDrawable uses the first entry whose
        // states match. The empty state set matches every state, so it must come last as the
        // fallback. Callers here pass drawable resource ids, with -1 for the normal state, so an
        // unpressed row has no background drawable.
        StateListDrawable sd = new StateListDrawable();
        Drawable normalDrawable = null;
        Drawable pressDrawable = null;
        if (normalColorAttr != -1) {
            normalDrawable = context.getResources().getDrawable(normalColorAttr);
        }
        if (pressedColorAttr != -1) {
            pressDrawable = context.getResources().getDrawable(pressedColorAttr);
        }
        sd.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        sd.addState(new int[]{}, normalDrawable);
        return sd;
    }

    @Override
    public int getItemCount() {
        return menuItems == null ? 0 : menuItems.size();
    }


    public void setItemListener(PopupMenu.MenuItemListener listener) {
        itemListener = listener;
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        ViewGroup itemContainer;
        ImageView iconView;
        TextView labelView;
        MenuViewHolder(View itemView) {
            super(itemView);
            // The item layout's root view serves as the container, so that root must be a
            // ViewGroup or this cast fails.
            itemContainer = (ViewGroup) itemView;
            iconView = (ImageView) itemView.findViewById(R.id.trm_menu_item_icon);
            labelView = (TextView) itemView.findViewById(R.id.trm_menu_item_text);
        }

    }
}
