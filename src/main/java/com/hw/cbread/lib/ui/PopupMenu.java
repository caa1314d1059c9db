package com.hw.cbread.lib.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hw.cbread.lib.R;
import com.hw.cbread.lib.adapter.PopupMenuAdapter;
import com.hw.cbread.lib.entity.BasePopupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 标题栏右上角的弹出菜单
 * <p/>
 * Lists BasePopupEntity items (icon and label) in a popup window dropped below an anchor. A tap
 * on an item closes the menu and reports the item's id and position to the MenuItemListener.
 * Setters return the menu so calls chain; the aliases are the names the screens use.
 */
public class PopupMenu {

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final RecyclerView recyclerView;
    private final PopupMenuAdapter adapter;
    private final List<BasePopupEntity> menuItems = new ArrayList<>();
    private float textSizeSp;

    public PopupMenu(Activity activity) {
        this.activity = activity;
        View content = LayoutInflater.from(activity).inflate(R.layout.trm_popup_menu, null);
        recyclerView = (RecyclerView) content.findViewById(R.id.trm_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PopupMenuAdapter(activity, this, menuItems, true);
        recyclerView.setAdapter(adapter);
        // The item views are made by the adapter; the text size, when set, is applied to each as
        // it is attached.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                applyTextSize(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        popupWindow = new PopupWindow(content,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140,
                        activity.getResources().getDisplayMetrics()),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background lets a touch outside the menu close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    private void applyTextSize(View itemView) {
        if (textSizeSp > 0) {
            TextView label = (TextView) itemView.findViewById(R.id.trm_menu_item_text);
            if (label != null) {
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            }
        }
    }

    public PopupMenu setItems(List<BasePopupEntity> items) {
        menuItems.clear();
        if (items != null) {
            menuItems.addAll(items);
        }
        adapter.setMenuItems(menuItems);
        return this;
    }

    public PopupMenu setEntries(List<BasePopupEntity> items) {
        return setItems(items);
    }

    public PopupMenu setEntities(List<BasePopupEntity> items) {
        return setItems(items);
    }

    public PopupMenu setMenuItems(List<BasePopupEntity> items) {
        return setItems(items);
    }

    public PopupMenu setMenuItemListener(MenuItemListener listener) {
        adapter.setItemListener(listener);
        return this;
    }

    public PopupMenu setItemListener(MenuItemListener listener) {
        return setMenuItemListener(listener);
    }

    public PopupMenu setOnItemClickListener(MenuItemListener listener) {
        return setMenuItemListener(listener);
    }

    /**
     * @param width the menu's width in pixels
     */
    public PopupMenu setWidth(int width) {
        popupWindow.setWidth(width);
        return this;
    }

    public PopupMenu setPopupWidth(int width) {
        return setWidth(width);
    }

    /**
     * @param sp the labels' text size in sp
     */
    public PopupMenu setTextSize(int sp) {
        textSizeSp = sp;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            applyTextSize(recyclerView.getChildAt(i));
        }
        return this;
    }

    public PopupMenu setShowIcon(boolean showIcon) {
        adapter.setShowIcon(showIcon);
        return this;
    }

    public PopupMenu showAsDropDown(View anchor, int xoff, int yoff) {
        if (!activity.isFinishing() && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
        return this;
    }

    public PopupMenu show(View anchor, int xoff, int yoff) {
        return showAsDropDown(anchor, xoff, yoff);
    }

    public PopupMenu showAt(View anchor) {
        return showAsDropDown(anchor, 0, 0);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface MenuItemListener {
        /**
         * @param id       the id of the BasePopupEntity tapped
         * @param position its position in the menu
         */
        void onMenuItemClick(int id, int position);
    }
}
