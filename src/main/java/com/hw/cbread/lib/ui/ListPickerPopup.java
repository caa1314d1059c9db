package com.hw.cbread.lib.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hw.cbread.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 底部单选列表
 * <p/>
 * A full-width popup listing the given strings with a cancel row below. A tap on a row reports
 * the picker's flag, the row's position and its text to the OnItemPickListener, which closes the
 * popup when it is done; cancel closes it without a pick. The list is copied when the popup is
 * made, so later changes to the caller's list don't show.
 */
public class ListPickerPopup extends PopupWindow {

    private final List<String> items;
    private OnItemPickListener onItemPickListener;
    private int flag;

    public ListPickerPopup(Context context, List<String> items) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_list_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.items = new ArrayList<>(items);
        View content = getContentView();
        ListView listView = (ListView) content.findViewById(R.id.lv_picker_items);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_list_picker, this.items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemPickListener != null) {
                    onItemPickListener.onItemPick(flag, position, ListPickerPopup.this.items.get(position));
                }
            }
        });
        content.findViewById(R.id.tv_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * @param flag handed back with each pick, so one listener can serve several pickers
     */
    public void setOnItemPickListener(OnItemPickListener listener, int flag) {
        this.onItemPickListener = listener;
        this.flag = flag;
    }

    public interface OnItemPickListener {
        void onItemPick(int flag, int position, String item);
    }
}
