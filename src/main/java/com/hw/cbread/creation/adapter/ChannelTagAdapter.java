/*
 * Grid adapter over a list of tag strings. The type given to the constructor picks the layout: 1
 * uses item_tag_my, 2 uses item_tag_other, and any other value makes getView return null. An item
 * keeps its slot but shows blank text when it is the selected position, or when it is the last
 * item while showLast is false. The list is shared with the caller, so addChannel and
 * removeSelected change the caller's list directly.
 */
package com.hw.cbread.creation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hw.cbread.creation.R;

import java.util.List;

/**
 * <pre>
 *     desc   : 作品的标签分组适配器
 * </pre>
 */
public class ChannelTagAdapter extends BaseAdapter {

	/**
	 * Kept by reference, not copied; getCount treats null as empty.
	 */
	public List<String> channels;
	private TextView itemText;
	boolean showLast = true;
	private Context context;// 上下文对象  
	private int type;// 参数类型  
	/**
	 * -1 means no item is selected.
	 */
	public int selectedPosition = -1;
	private final int myType = 1;
	private final int otherType = 2;

	@Override
	public Object getItem(int position) {
		return getChannel(position);
	}

	/** 
	 * @param context 上下文; 
	 */
	public ChannelTagAdapter(Context context, List<String> channelList, int businessType) {
		type =  businessType;
		this.context = context;
		channels = channelList;
	}

	// 获取频道数量
	@Override
	public int getCount() {
		return channels == null ? 0 : channels.size();
	}

	// 获取频道对应的项目
	public String getChannel(int position) {
		// Returns null for an empty or null list; otherwise position must be in range.
		if (channels == null || channels.size() == 0) {
			return null;
		} else {
			return channels.get(position);
		}

	}

	// 获取频道Item的id
	@Override
	public long getItemId(int position) {

		return position;
	}

	/**
	 * @return 显示的View对象
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflates a new view on every call and ignores convertView, so no recycled state carries
		// over.
		View convertView2 = null;
		
		if (type ==  myType) {
			convertView2 = LayoutInflater.from(context).inflate(R.layout.item_tag_my, null);

			itemText = (TextView) convertView2.findViewById(R.id.text_item_my);

			String channel = getChannel(position);

			itemText.setText(channel);

			// Blanking the text instead of removing the row keeps the grid's positions stable.
			if (!showLast && position == (channels.size() - 1)) {// 如果最后一行，隐藏
				itemText.setText("");
			}

			if (selectedPosition == position) {

				itemText.setText("");
			}

		} else if (type == otherType) {
			convertView2 = LayoutInflater.from(context).inflate(R.layout.item_tag_other, null);
			itemText = (TextView) convertView2.findViewById(R.id.text_item_other);

			String channel = getChannel(position);

			itemText.setText(channel);

			if (!showLast && position == (channels.size() - 1)) {// 如果最后一行，隐藏
				itemText.setText("");
			}

			if (selectedPosition == position) {

				itemText.setText("");
			}
		}
		return convertView2;
	}

	// 添加频道列表
	public void addChannel(String string) {
		channels.add(string);
		notifyDataSetChanged();
	}

	// 设置选中的position,用于隐藏该项
	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
		notifyDataSetChanged();
	}

	//选中的项移除
	public void removeSelected(){
		// Needs a valid selectedPosition: with -1, List.remove throws IndexOutOfBoundsException.
		// Afterwards the selection resets to none.
		channels.remove(selectedPosition);
		selectedPosition = -1;
		notifyDataSetChanged();
	}

	/**
	 * 设置最后一个item为是否显示
	 * @param boo true显示
	 */
	public void setShowLast(boolean boo){
		// Does not notify the adapter, so the change shows on the next refresh.
		showLast = boo ;
	}
}
